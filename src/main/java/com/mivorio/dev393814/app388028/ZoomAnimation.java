package com.mivorio.dev393814.app388028;

/**
 * Scales an {@link ImageViewTouchBase} view linearly over time around a fixed
 * focus point.
 * @see {@link ImageViewTouchBase}, {@link CenterAnimation}, Runnable
 */
final class ZoomAnimation implements Runnable {

    /** Animation duration. */
    final float duration;
    /** Parent view. */
    final ImageViewTouchBase view;
    /** Start scale to set. */
    final float startScale;
    /** Scale change per millisecond. */
    final float scaleRate;
    /** Focus X pivot during animation. */
    final float focusX;
    /** Focus Y pivot during animation. */
    final float focusY;
    /** Start time to reference (milliseconds). */
    final long startTime;

    /**
     * Creates object which includes all details needed to perform animation.
     * @param view Parent view to set
     * @param duration Animation duration in milliseconds
     * @param startTime Animation start time in milliseconds
     * @param startScale Scale to set in the beginning of animation
     * @param scaleRate Scale change per millisecond
     * @param focusX Focus X used while animating
     * @param focusY Focus Y used while animating
     * @see {@link ImageViewTouchBase}
     */
    ZoomAnimation(
            final ImageViewTouchBase view,
            final float duration,
            final long startTime,
            final float startScale,
            final float scaleRate,
            final float focusX,
            final float focusY) {
        super();
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        // A per-millisecond rate, not an end scale: start 1, rate 0.005 and duration 200 end at 2.
        this.scaleRate = scaleRate;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public final void run() {
        final long now = System.currentTimeMillis();
        // The cap makes the final scale exactly startScale + scaleRate * duration.
        final float currentMs = Math.min(this.duration, (float) (now - this.startTime));
        final float newScale = this.startScale + this.scaleRate * currentMs;

        final ImageViewTouchBase v = this.view;
        v.zoomTo(newScale, this.focusX, this.focusY);

        // Reposts itself until the duration has elapsed; the last frame has already applied the
        // final scale.
        if (currentMs < this.duration) {
            v.handler.post(this);
        }
    }
    
}
