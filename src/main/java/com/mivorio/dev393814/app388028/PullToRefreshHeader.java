/*
 * Header view for a pull-to-refresh list that inflates a layout holding a text label, an arrow
 * image and a progress spinner, then swaps between three label strings as the pull moves on.
 * Callers drive it through showPulling, showReleasing, showRefreshing and resetHeader. The arrow
 * flips up 180 degrees on release and back down on reset, using two 150 ms rotations that keep
 * their end pose. The label setters only store the new text, so it appears on the next state call
 * that sets the title.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {
    private final TextView titleView;
    private final ImageView arrowImage;
    private final ProgressBar progressBar;
    private final Animation rotateUpAnimation;
    private final Animation rotateDownAnimation;

    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;

    public PullToRefreshHeader(final Context context, final int mode, final String releaseLabel,
            final String pullLabel, final String refreshingLabel) {
        super(context);

        // Inflating with this as the root attaches the layout's children to this FrameLayout and
        // returns this, so the findViewById calls below search those new children.
        final ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.pull_to_refresh_header, this);
        this.titleView = (TextView) container.findViewById(R.id.pull_to_refresh_text);
        this.arrowImage = (ImageView) container.findViewById(R.id.pull_to_refresh_image);
        this.progressBar = (ProgressBar) container.findViewById(R.id.pull_to_refresh_progress);

        final LinearInterpolator interpolator = new LinearInterpolator();
        // Both rotations pivot on the arrow's center (0.5 of its own width and height) and share
        // one linear interpolator, so the turn runs at constant speed.
        this.rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.rotateUpAnimation.setInterpolator(interpolator);
        this.rotateUpAnimation.setDuration(150);
        // Fill-after keeps the arrow at its end angle once the 150 ms run ends; without it the
        // arrow would snap back to 0 degrees the moment the flip finished.
        this.rotateUpAnimation.setFillAfter(true);
        this.rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.rotateDownAnimation.setInterpolator(interpolator);
        this.rotateDownAnimation.setDuration(150);
        this.rotateDownAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // Mode 2 picks the upward arrow image; every other mode value, including 0 and 1, falls to
        // the downward arrow.
        switch (mode) {
            case 2:
                this.arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            default:
                this.arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    public final void showPulling()
    {
        this.titleView.setText(pullLabel);
        // This restores the arrow hidden by showRefreshing but leaves its rotation alone, so an
        // arrow flipped by showReleasing stays flipped until resetHeader runs.
        this.arrowImage.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }

    public final void showReleasing()
    {
        this.titleView.setText(releaseLabel);
        // Clearing first cancels any rotation still running, so the flip always starts cleanly
        // from 0 and ends at -180 degrees.
        this.arrowImage.clearAnimation();
        this.arrowImage.startAnimation(this.rotateUpAnimation);
    }

    public final void showRefreshing()
    {
        this.titleView.setText(refreshingLabel);
        this.arrowImage.clearAnimation();
        // INVISIBLE rather than GONE keeps the arrow's space in the layout while the spinner takes
        // its turn.
        this.arrowImage.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public final void resetHeader()
    {
        this.titleView.setText(pullLabel);
        this.arrowImage.clearAnimation();
        // This rotates from -180 back to 0 but does not touch visibility, so after showRefreshing
        // the arrow stays hidden and the spinner stays shown until showPulling runs.
        this.arrowImage.startAnimation(this.rotateDownAnimation);
    }

    public final void setPullLabel(final String pullLabel)
    {
        // The stored text shows only when showPulling or resetHeader next sets the title.
        this.pullLabel = pullLabel;
    }

    public final void setRefreshingLabel(final String refreshingLabel)
    {
        this.refreshingLabel = refreshingLabel;
    }

    public final void setReleaseLabel(final String releaseLabel)
    {
        this.releaseLabel = releaseLabel;
    }

    public final void setTextColor(final int color)
    {
        this.titleView.setTextColor(color);
    }
}
