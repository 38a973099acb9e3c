package com.mivorio.dev393814.app388028;

import android.graphics.RectF;

/**
 * Moves the content of an {@link ImageViewTouchBase} view by the given distances
 * with cubic ease-out over a fixed duration, then re-centers it if needed.
 * @see {@link ImageViewTouchBase}, {@link ZoomAnimation}, Runnable
 */
final class CenterAnimation implements Runnable {

    /** Parent view. */
    final ImageViewTouchBase view;
    /** Animation duration. */
    final float duration;
    /** Start time in milliseconds. */
    final long startTime;
    /** Total distance to move along X. */
    final float targetX;
    /** Total distance to move along Y. */
    final float targetY;
    /** Distance moved so far along X. */
    float currentX;
    /** Distance moved so far along Y. */
    float currentY;

    /**
     * Creates animation with specified parent view to act with used properties.
     * @param view View to set as parent
     * @param startTime Moment of animation launch (in milliseconds)
     * @param targetX Distance to move along X
     * @param targetY Distance to move along Y
     */
    CenterAnimation(
            final ImageViewTouchBase view,
            final long startTime,
            final float targetX,
            final float targetY) {
        super();
        this.view = view;
        // A fixed 500 ms, not taken from the caller.
        this.duration = 500.0f;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.currentX = 0.0f;
        this.currentY = 0.0f;
    }

    @Override
    public final void run() {
        final long now = System.currentTimeMillis();
        // Elapsed time is capped at duration, so the last frame lands exactly on targetX and
        // targetY.
        final float currentMs = Math.min(this.duration, (float) (now - this.startTime));
        final float newX = EasingFunctions.easeOutCubic(currentMs, this.targetX, this.duration);
        final float newY = EasingFunctions.easeOutCubic(currentMs, this.targetY, this.duration);

        final ImageViewTouchBase v = this.view;
        // panBy gets only the step since the last frame. With targetX 100, the frame at 250 ms
        // eases to 87.5, so it pans 87.5 minus currentX.
        v.panBy(newX - this.currentX, newY - this.currentY);

        this.currentX = newX;
        this.currentY = newY;

        if (currentMs < this.duration) {
            // Reposts itself on the view's handler until the full duration has elapsed.
            v.handler.post(this);
        } else {
            RectF centerRect = v.getCenter();

            // After the last frame, any offset left by getCenter is scrolled away in one step.
            if (centerRect.left != 0 || centerRect.top != 0) {
                v.scrollBy(centerRect.left, centerRect.top);
            }
        }
    }
}
