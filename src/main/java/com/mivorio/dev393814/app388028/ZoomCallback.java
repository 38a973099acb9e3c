/*
 * Package-private one-method listener that takes a scale factor and the focus coordinates.
 */
package com.mivorio.dev393814.app388028;

/**
 * Receives each scale step of a pinch: the step's scale and its focus.
 */
interface ZoomCallback {
    boolean onZoom(float scale, float centerX, float centerY);
}
