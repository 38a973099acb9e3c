/*
 * Robolectric tests for banner display, launching with an ad, and the sliding panel. ShownBanner
 * is the smallest enabled AdBannerBase subclass, so the inherited show inflates one child into a
 * fresh container; after the looper has run for 21 seconds, the child's visibility tells whether
 * the AdConfig made it slide away. The panel test runs hide on the paused main looper, then copies
 * hierarchy state between two panels with the same id in both directions.
 */
package com.mivorio.dev393814.app388028;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPanelTest {

    /**
     * Unlike the network adapters, it keeps the show of AdBannerBase and reports every hook as
     * succeeding.
     */
    static final class ShownBanner extends AdBannerBase {
        @Override
        protected boolean isEnabled() {
            return true;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.feed_row;
        }

        @Override
        protected boolean populateView(Activity activity, View containerView) {
            return true;
        }
    }

    private View showBanner(Activity activity, AdConfig config) {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        assertTrue(new ShownBanner().show(activity, container, config));
        assertEquals(1, container.getChildCount());
        // Robolectric's main looper is paused, so nothing that show posted with a delay runs until
        // the test advances it here by 21 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        return container.getChildAt(0);
    }

    @Test
    public void bannerSlidesAwayOnlyWhenConfigured() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(View.GONE, showBanner(activity, AdConfig.DOWN).getVisibility());
        assertEquals(View.GONE, showBanner(activity, AdConfig.UP).getVisibility());
        assertEquals(View.VISIBLE, showBanner(activity, AdConfig.NONE).getVisibility());
        // A null container makes show return false, as a disabled adapter does with a real
        // container on the next line.
        assertFalse(new ShownBanner().show(activity, null, AdConfig.DOWN));
        assertFalse(new FirstNetworkAdapter().show(activity, new FrameLayout(activity), AdConfig.DOWN));
    }

    @Test
    public void launchWithAdStartsTheIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(activity, About38807.class);
        ActivityLauncher.launchWithAd(activity, intent);
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void panelIsGoneAfterItsSlideAndKeepsItsStateAcrossRecreation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlidingPanel panel = new SlidingPanel(activity);
        // Hierarchy state is keyed by view id, so both panels need the same id for the state to
        // carry over.
        panel.setId(1);
        activity.setContentView(panel);
        panel.hide();
        // The slide is still queued on the paused looper, so the panel stays visible until the
        // looper runs.
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());

        SparseArray<Parcelable> state = new SparseArray<Parcelable>();
        panel.saveHierarchyState(state);
        SlidingPanel restored = new SlidingPanel(activity);
        restored.setId(1);
        restored.restoreHierarchyState(state);
        assertEquals(View.GONE, restored.getVisibility());

        restored.setVisibility(View.VISIBLE);
        // Saving again overwrites the entry for id 1, so the second restore checks the VISIBLE
        // direction.
        restored.saveHierarchyState(state);
        panel.restoreHierarchyState(state);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
