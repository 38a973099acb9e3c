/*
 * Base for ad banners. A subclass says whether it is enabled, which layout to use and how to fill
 * it. show then inflates that layout, lets the subclass populate it and adds it to a container.
 * For DOWN and UP configs, show also schedules a slide-out animation with a HideAfterAnimation
 * listener to start twenty seconds later. AdFallbackManager sets active and manager when it picks
 * a banner, and the lifecycle hooks do nothing unless a subclass overrides them.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdBannerBase {

    /**
     * Is ad active?
     */
    boolean active = false;
    private boolean initialized = false;

    /**
     * Controller for this banner; AdFallbackManager sets it to itself, together with active, when
     * it picks the banner.
     */
    AdController manager;

    /**
     * When false, show inflates nothing and returns false.
     */
    protected abstract boolean isEnabled();

    /**
     * Inflated by show; AdFallbackManager also passes it to ViewUtils.findChildView to locate an
     * existing view.
     */
    protected abstract int getLayoutResId();

    protected abstract boolean populateView(Activity activity, View containerView);

    protected void onActivityCreated(Activity activity) {
    }

    protected void onActivityResumed(Activity activity) {
    }

    protected void onActivityPaused(Activity activity) {
    }

    /**
     * Returns false for a null activity or container, a disabled banner or a failed inflate;
     * otherwise the view is added and true is returned. A null adConfig throws once a view exists.
     */
    public boolean show(Activity activity, ViewGroup adContainer, AdConfig adConfig) {
        if (activity == null || adContainer == null) {
            return false;
        }

        final LayoutInflater layoutInflater = activity.getLayoutInflater();
        final int layoutResId = getLayoutResId();
        View view = null;
        if (isEnabled() && layoutInflater != null) {
            view = layoutInflater.inflate(layoutResId, null);
            if (view != null) {
                populateView(activity, view);
            }
        }

        // Only proceed with animations when we have a view
        if (view != null) {
            adContainer.addView(view);
            switch (adConfig) {
                case DOWN: {
                    if (ActivityUtils.isUsable(activity)) {
                        // The Handler binds to the calling thread's Looper, so show must run on a
                        // thread that has one, such as the UI thread.
                        final Handler handler = new Handler();
                        // toY 1.0 relative to self slides the view one full height down, so a 50
                        // px banner moves 50 px over 500 ms.
                        final TranslateAnimation translateAnimation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 1.0f
                        );
                        translateAnimation.setDuration(500);
                        translateAnimation.setInterpolator(new AccelerateInterpolator(1f));
                        translateAnimation.setAnimationListener(new HideAfterAnimation(view));
                        // AnimationStarter holds the view weakly and skips it if the view is gone
                        // or collected when the 20000 ms delay ends.
                        handler.postDelayed(new AnimationStarter(view, translateAnimation), 20000);
                    }
                    break;
                }
                case UP: {
                    if (ActivityUtils.isUsable(activity)) {
                        final Handler handler = new Handler();
                        // Mirror of DOWN: toY -1.0 slides the view one full height upward.
                        final TranslateAnimation translateAnimation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, -1.0f
                        );
                        translateAnimation.setDuration(500);
                        translateAnimation.setInterpolator(new AccelerateInterpolator(1f));
                        translateAnimation.setAnimationListener(new HideAfterAnimation(view));
                        handler.postDelayed(new AnimationStarter(view, translateAnimation), 20000);
                    }
                    break;
                }
                case NONE:
                default: {
                    // Do nothing
                    break;
                }
            }
            return true;
        }

        return false;
    }

}
