package com.mivorio.dev393814.app388028;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Runnable that starts the given {@link Animation} on the specified
 * {@link View}, unless the view is gone or no longer referenced.
 */
final class AnimationStarter implements Runnable {
    /**
     * Held weakly so the delayed post does not keep the view alive. If the view has been
     * collected, run does nothing.
     */
    private final WeakReference<View> viewRef;
    private final Animation animation;

    /**
     * @param view {@link View} to animate
     * @param a {@link Animation} to apply
     * @see Animation
     */
    public AnimationStarter(final View view, final Animation a) {
        super();
        this.viewRef = new WeakReference<View>(view);
        this.animation = a;
    }

    @Override
    public final void run() {
        final View view = viewRef.get();
        final Animation a = animation;
        // A view set to GONE during the delay is not animated, so it stays hidden.
        if (view != null && a != null && view.getVisibility() != View.GONE) {
            view.startAnimation(a);
        }
    }

}
