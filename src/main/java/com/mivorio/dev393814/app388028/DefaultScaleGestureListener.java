/*
 * Accepts every scale step, so MultiTouchTracker always advances its previous event.
 */
package com.mivorio.dev393814.app388028;

public class DefaultScaleGestureListener implements ScaleGestureListener {
    @Override
    public boolean onScale(MultiTouchTracker multiTouchTracker) {
        return true;
    }
}
