/*
 * Declares the callback MultiTouchTracker invokes on each pinch move.
 */
package com.mivorio.dev393814.app388028;

public interface ScaleGestureListener {
    boolean onScale(MultiTouchTracker tracker);
}
