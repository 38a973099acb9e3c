package com.mivorio.dev393814.app388028;

/**
 * Used to get notified about different zoom events in the pinch gesture.
 */
final class ZoomListener implements ZoomCallback {

    /**
     * Parent view.
     */
    final ImageViewTouch view;

    /**
     * Creates object which is used get notifications from given {@code view}
     * parent view.
     * @param view Parent view to set
     * @see {@link ImageViewTouch}
     */
    private ZoomListener(final ImageViewTouch view) {
        super();
        this.view = view;
    }

    /**
     * The byte parameter only selects this package-private constructor and is ignored.
     */
    ZoomListener(final ImageViewTouch view, final byte ignored) {
        this(view);
    }

    @Override
    public final boolean onZoom(
            final float scale,
            final float centerX,
            final float centerY) {
        final ImageViewTouch v = this.view;
        // Setting this stops ImageGestureListener.onLongPress from performing the long click.
        v.userScaled = true;

        // Scale is applied relative to the stored factor and clamped to [0.9, maxZoom]. For
        // example, a factor of 2 with scale 1.5 gives 3 unless maxZoom is lower.
        float target = v.scaleFactor * scale;
        target = Math.min(v.getMaxZoom(), Math.max(target, 0.9f));
        v.zoomTo(target, centerX, centerY);

        v.scaleFactor = target;

        v.zoomDirection = 1;
        v.invalidate();

        return true;
    }

}
