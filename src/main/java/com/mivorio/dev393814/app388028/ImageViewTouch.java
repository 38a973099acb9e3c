/*
 * Feeds each touch to a pinch tracker and, when no pinch is running, to a gesture detector. Pinch
 * steps go to the zoom callback with their scale ratio and focus point; the gesture listener,
 * given this view, handles double taps, scrolls and flings, which end in animateZoomTo and
 * flingBy. Both post their animations to the base class handler, and the fields here carry pinch
 * and double-tap state from one gesture to the next.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * An image view that zooms with a pinch or a double tap and pans with a scroll or a fling.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    final MultiTouchTracker scaleDetector;
    private final GestureDetector gestureDetector;
    private final ZoomCallback zoomListener = new ZoomListener(this, (byte) 0);
    /** Set by a pinch; a long press then performs no long click. */
    boolean userScaled;
    /** The zoom that pinches and double taps go on from. */
    float scaleFactor = 1.0f;
    /** 1: the next double tap zooms in; -1: it goes back to 1. */
    int zoomDirection = 1;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new MultiTouchTracker(context, new DefaultScaleGestureListener() {
            @Override
            public boolean onScale(MultiTouchTracker tracker) {
                // Gives the ratio of the finger span to its previous value: spreading from 100 to
                // 110 pixels passes 1.1, about the pinch focus.
                return zoomListener.onZoom(tracker.getCurrentSpan() / tracker.getPreviousSpan(), tracker.focusX, tracker.focusY);
            }
        });
        gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
        // Without this the view produces no long clicks at all.
        setLongClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The gesture detector sees nothing during a pinch, so two fingers don't also scroll or
        // double tap.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always true, so this view keeps getting the rest of each gesture.
        return true;
    }

    /**
     * The zoom a double tap goes to: twice the current one up to maxZoom, and from there back to 1.
     */
    final float computeDoubleTapScale(float scale, float maxZoom) {
        // With zoomDirection 1, scale 1 and maxZoom 3, a tap gives 2 and flips the direction; the
        // next tap resets it and gives 1. At scale 2.5 the first tap gives min(3, 5) = 3.
        if (zoomDirection == 1 && scale < maxZoom) {
            zoomDirection = -1;
            return Math.min(maxZoom, scale * 2.0f);
        }
        zoomDirection = 1;
        return 1.0f;
    }

    final void animateZoomTo(float scale, float x, float y, float durationMs) {
        float startScale = getScale();
        // The rate is scale change per millisecond: from 1 to 2 over 200 ms gives 0.005.
        handler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), startScale,
                (scale - startScale) / durationMs, x, y));
    }

    final void flingBy(float dx, float dy) {
        handler.post(new CenterAnimation(this, System.currentTimeMillis(), dx, dy));
    }

    static void onLongPressPerformed() {
        SharedCounters.primaryCount++;
    }
}
