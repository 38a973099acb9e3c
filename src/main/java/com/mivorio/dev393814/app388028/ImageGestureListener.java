package com.mivorio.dev393814.app388028;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Listener used get notified about different gesture in the Image view.
 */
final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Target view.
     */
    final ImageViewTouch view;

    /**
     * Creates object with specified view as target.
     * @param view View to set as target
     * @see {@link ImageViewTouch}
     */
    ImageGestureListener(final ImageViewTouch view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent e) {
        final ImageViewTouch v = this.view;
        final float scale = v.getScale();
        // Clamped to [0.9, maxZoom], so a computed target of 0.5 becomes 0.9. It is stored in
        // scaleFactor so later pinches continue from it.
        final float target = v.computeDoubleTapScale(scale, v.getMaxZoom());
        final float nTarget = Math.min(v.getMaxZoom(), Math.max(target, 0.9f));
        v.scaleFactor = nTarget;
        // Animated over 200 ms around the tap point.
        v.animateZoomTo(nTarget, e.getX(), e.getY(), 200.0f);
        v.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onFling(
            final MotionEvent e1,
            final MotionEvent e2,
            final float velocityX,
            final float velocityY) {
        final ImageViewTouch v = this.view;
        boolean result = false;
        // Only single-pointer flings move the image, and only when no pinch is in progress.
        // The first event may be null, and then nothing flings.
        // Velocity is divided by 3, so 3000 px/s becomes 1000.
        if (e1 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
            if (!v.scaleDetector.isInProgress()) {
                v.flingBy(velocityX / 3, velocityY / 3);
                v.invalidate();
                result = super.onFling(e1, e2, velocityX, velocityY);
            }
        }
        return result;
    }

    @Override
    public final void onLongPress(final MotionEvent e) {
        super.onLongPress(e);
        final ImageViewTouch v = this.view;
        // After the user has pinched, a long press no longer triggers the long click.
        if (!v.userScaled) {
            v.performLongClick();
            ImageViewTouch.onLongPressPerformed();
        }
    }

    @Override
    public final boolean onScroll(
            final MotionEvent e1,
            final MotionEvent e2,
            final float distanceX,
            final float distanceY) {
        final ImageViewTouch v = this.view;
        boolean result = false;
        // The first event may be null, and then nothing scrolls.
        if (e1 != null && e2 != null) {
            if (e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
                if (!v.scaleDetector.isInProgress()) {
                    // Nothing scrolls at a scale of exactly 1.0. The distances are negated because
                    // GestureDetector reports them as the previous position minus the current one.
                    if (v.getScale() != 1.0f) {
                        v.scrollBy(-distanceX, -distanceY);
                        v.invalidate();
                        result = super.onScroll(e1, e2, distanceX, distanceY);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent e) {
        boolean result;
        // A handled click consumes the tap; otherwise the superclass result is returned.
        if (this.view.performClick()) {
            result = true;
        } else {
            result = super.onSingleTapConfirmed(e);
        }
        return result;
    }
}
