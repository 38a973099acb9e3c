/*
 * Chooses a fallback ad banner for an activity and relays activity lifecycle events to the ad
 * adapters it holds. All state is static, so every instance and every caller shares one fallback
 * index and one set of adapters. resetFallbackIndex rewinds the index, and each later
 * getNextFallbackNetwork call advances it by one and scans the remaining indexes. A banner it
 * picks is wired to this manager, marked active and populated inside a view found under the given
 * parent. The notifyActivity methods forward created, resumed and paused callbacks to each adapter
 * that exists, in one fixed order.
 */
package com.mivorio.dev393814.app388028;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements AdController {

    /**
     * Both flags are compile-time constants set to false; sTestMode also feeds sMaxNetworkIndex
     * and gates the test branch of the scan loop.
     */
    private static final boolean sTestMode = false;
    private static final boolean sLogEnabled = false;
    private static int sCount_action_about = -1;
    private static int sCount_action_add = -1;
    private static int sCount_action_delete = -1;
    private static int sCount_action_edit = -1;
    private static int sCount_action_search = -1;
    private static int sCount_action_shuffle = 0;
    private static int sCount_add_playlist = -1;
    private static int sCount_convert = -1;
    private static int sCount_favourite = -1;
    private static int sCount_main = -1;
    private static int sCount_menu_do_loop = -1;
    private static int sCount_menu_do_shuffle = -1;
    private static int sCount_menu_exit = -1;
    private static int sCount_menu_music_equalizer = -1;
    private static int sCount_menu_music_set_as_ringtone = -1;
    private static int sCount_menu_music_share = -1;
    private static int sCount_right = -1;
    private static int sCount_save_playlist = -1;
    private static int sCount_settings = -1;
    private static int sCount_settings_save = -1;
    private static int sCount_settings_root = -1;
    private static int sCount_settings_sleep = -1;
    private static int sCount_share = -1;
    private static int sCount_stop = -1;
    private static int sCount_timer = -1;
    private static int sCount_title = -1;
    private static int sCount_toolbar = -1;
    private static int sCount_track = -1;
    private static boolean sEnableFallback = false;
    /**
     * Evaluates to 9 whether sTestMode is true (max of 1 and 9) or false (max of 0 and 9); the
     * scan loop treats it as the last index, inclusive.
     */
    private static final int sMaxNetworkIndex = Math.max(sTestMode ? 1 : 0, 9);

    /**
     * Shared position in the fallback order. It starts at 0, is set back to 0 by
     * resetFallbackIndex and grows by one on each getNextFallbackNetwork call that has a parent
     * view.
     */
    private static int sCurrentFallbackIndex;
    /**
     * Adapter slots, one per network position. Each stays null until assigned, and every notify
     * method skips a null slot, so adapters never created get no lifecycle calls. In this class
     * only sLeadboltAdapter is assigned, lazily, in the scan loop.
     */
    private static FirstNetworkAdapter sFirstAdapter;
    private static DisabledAdNative sSecondAdapter;
    private static DisabledAdBannerAlt sThirdAdapter;
    private static FourthNetworkAdapter sFourthAdapter;
    private static DisabledAdBanner2 sFifthAdapter;
    private static DisabledAdInterstitial sLeadboltAdapter;
    private static SeventhNetworkAdapter sSeventhAdapter;
    private static EighthNetworkAdapter sEighthAdapter;
    private static NoAdBannerAdapter sNinthAdapter;
    private static DisabledAdBanner sTenthAdapter;
    private static NoAdInterstitialAdapter sEleventhAdapter;
    private static TwelfthNetworkAdapter sTwelfthAdapter;
    private static ThirteenthNetworkAdapter sThirteenthAdapter;
    private static NoAdNativeAdapter sFourteenthAdapter;


    /**
     * Rewinds the shared index so the next getNextFallbackNetwork call starts scanning at index 1;
     * the adapter instances are kept.
     */
    @Override
    public final void resetFallbackIndex() {
        sCurrentFallbackIndex = 0;
    }


    /**
     * Advances to the next fallback position and tries to fill the banner chosen there in place.
     * With a null parent it returns at once and the index does not move. Example: after a reset,
     * the first call scans indexes 1 through 9 and the second scans 2 through 9. Once the stored
     * index reaches 9, the next call starts at 10 and the loop body does not run.
     */
    @Override
    public final void getNextFallbackNetwork(final Activity activityContext, final View parentView) {
        if (parentView == null) {
            return;
        }

        AdBannerBase newAd = null;
        boolean pickedAd = false;

        // The index is stored before the scan, so it moves forward even when no banner is picked;
        // repeated calls walk the order instead of retrying the same position.
        final int startIndex = sCurrentFallbackIndex + 1;
        sCurrentFallbackIndex = startIndex;
        // The labelled break leaves the loop as soon as a banner is picked; every other index
        // takes the continue.
        network_loop: for (int ndx = startIndex; ndx < sMaxNetworkIndex + 1; ++ndx) {
            if (!pickedAd) {
                if (sTestMode && ndx == -1) {
                    // The adapter is created once and reused, so the same instance later receives
                    // the lifecycle callbacks.
                    if (sLeadboltAdapter == null) {
                        sLeadboltAdapter = new DisabledAdInterstitial();
                    }
                    newAd = sLeadboltAdapter;
                    pickedAd = true;
                    break network_loop;
                }
                continue;
            } else {
                break network_loop;
            }
        }

        // The picked banner gets this manager as its controller and is marked active before its
        // view is filled; with no pick, both blocks are skipped and nothing changes.
        if (newAd != null) {
            newAd.manager = this;
            newAd.active = true;
        }

        if (newAd != null) {
            // Unlike AdBannerBase.show, nothing is inflated, added or animated here: the banner's
            // layout resource id is passed to ViewUtils.findChildView on the parent, and only a
            // view it returns is populated.
            final View newView = ViewUtils.findChildView(parentView, newAd.getLayoutResId());
            if (newView != null) {
                newAd.populateView(activityContext, newView);
            }
        }
    }


    /**
     * Forwards the created callback to each non-null adapter in field order, first through
     * fourteenth, with sLeadboltAdapter sixth. A throw from one adapter stops the calls to the
     * adapters after it.
     */
    static void notifyActivityCreated(final Activity activity) {
        if (sFirstAdapter != null) {
            sFirstAdapter.onActivityCreated(activity);
        }
        if (sSecondAdapter != null) {
            sSecondAdapter.onActivityCreated(activity);
        }
        if (sThirdAdapter != null) {
            sThirdAdapter.onActivityCreated(activity);
        }
        if (sFourthAdapter != null) {
            sFourthAdapter.onActivityCreated(activity);
        }
        if (sFifthAdapter != null) {
            sFifthAdapter.onActivityCreated(activity);
        }
        if (sLeadboltAdapter != null) {
            sLeadboltAdapter.onActivityCreated(activity);
        }
        if (sSeventhAdapter != null) {
            sSeventhAdapter.onActivityCreated(activity);
        }
        if (sEighthAdapter != null) {
            sEighthAdapter.onActivityCreated(activity);
        }
        if (sNinthAdapter != null) {
            sNinthAdapter.onActivityCreated(activity);
        }
        if (sTenthAdapter != null) {
            sTenthAdapter.onActivityCreated(activity);
        }
        if (sEleventhAdapter != null) {
            sEleventhAdapter.onActivityCreated(activity);
        }
        if (sTwelfthAdapter != null) {
            sTwelfthAdapter.onActivityCreated(activity);
        }
        if (sThirteenthAdapter != null) {
            sThirteenthAdapter.onActivityCreated(activity);
        }
        if (sFourteenthAdapter != null) {
            sFourteenthAdapter.onActivityCreated(activity);
        }
    }


    static void verifyNetworksLoaded() {
        if (sFirstAdapter != null) {
            FirstNetworkAdapter adapter = sFirstAdapter;
        }
        if (sSecondAdapter != null) {
            DisabledAdNative adapter = sSecondAdapter;
        }
        if (sThirdAdapter != null) {
            DisabledAdBannerAlt adapter = sThirdAdapter;
        }
        if (sFourthAdapter != null) {
            FourthNetworkAdapter adapter = sFourthAdapter;
        }
        if (sFifthAdapter != null) {
            DisabledAdBanner2 adapter = sFifthAdapter;
        }
        if (sLeadboltAdapter != null) {
            DisabledAdInterstitial adapter = sLeadboltAdapter;
        }
        if (sSeventhAdapter != null) {
            SeventhNetworkAdapter adapter = sSeventhAdapter;
        }
        if (sEighthAdapter != null) {
            EighthNetworkAdapter adapter = sEighthAdapter;
        }
        if (sNinthAdapter != null) {
            NoAdBannerAdapter adapter = sNinthAdapter;
        }
        if (sTenthAdapter  != null) {
            DisabledAdBanner adapter = sTenthAdapter;
        }
        if (sEleventhAdapter != null) {
            NoAdInterstitialAdapter adapter = sEleventhAdapter;
        }
        if (sTwelfthAdapter != null) {
            TwelfthNetworkAdapter adapter = sTwelfthAdapter;
        }
        if (sThirteenthAdapter != null) {
            ThirteenthNetworkAdapter adapter = sThirteenthAdapter;
        }
        if (sFourteenthAdapter != null) {
            NoAdNativeAdapter adapter = sFourteenthAdapter;
        }
    }


    /**
     * Same order and null checks as notifyActivityCreated, applied to the resumed callback.
     */
    static void notifyActivityResumed(final Activity activity) {
        if (sFirstAdapter != null) {
            sFirstAdapter.onActivityResumed(activity);
        }
        if (sSecondAdapter != null) {
            sSecondAdapter.onActivityResumed(activity);
        }
        if (sThirdAdapter != null) {
            sThirdAdapter.onActivityResumed(activity);
        }
        if (sFourthAdapter != null) {
            sFourthAdapter.onActivityResumed(activity);
        }
        if (sFifthAdapter != null) {
            sFifthAdapter.onActivityResumed(activity);
        }
        if (sLeadboltAdapter != null) {
            sLeadboltAdapter.onActivityResumed(activity);
        }
        if (sSeventhAdapter != null) {
            sSeventhAdapter.onActivityResumed(activity);
        }
        if (sEighthAdapter != null) {
            sEighthAdapter.onActivityResumed(activity);
        }
        if (sNinthAdapter != null) {
            sNinthAdapter.onActivityResumed(activity);
        }
        if (sTenthAdapter != null) {
            sTenthAdapter.onActivityResumed(activity);
        }
        if (sEleventhAdapter != null) {
            sEleventhAdapter.onActivityResumed(activity);
        }
        if (sTwelfthAdapter != null) {
            sTwelfthAdapter.onActivityResumed(activity);
        }
        if (sThirteenthAdapter != null) {
            sThirteenthAdapter.onActivityResumed(activity);
        }
        if (sFourteenthAdapter != null) {
            sFourteenthAdapter.onActivityResumed(activity);
        }
    }


    static void verifyNetworksReady() {
        if (sFirstAdapter != null) {
            FirstNetworkAdapter adapter = sFirstAdapter;
        }
        if (sSecondAdapter != null) {
            DisabledAdNative adapter = sSecondAdapter;
        }
        if (sThirdAdapter != null) {
            DisabledAdBannerAlt adapter = sThirdAdapter;
        }
        if (sFourthAdapter != null) {
            FourthNetworkAdapter adapter = sFourthAdapter;
        }
        if (sFifthAdapter != null) {
            DisabledAdBanner2 adapter = sFifthAdapter;
        }
        if (sLeadboltAdapter != null) {
            DisabledAdInterstitial adapter = sLeadboltAdapter;
        }
        if (sSeventhAdapter != null) {
            SeventhNetworkAdapter adapter = sSeventhAdapter;
        }
        if (sEighthAdapter != null) {
            EighthNetworkAdapter adapter = sEighthAdapter;
        }
        if (sNinthAdapter != null) {
            NoAdBannerAdapter adapter = sNinthAdapter;
        }
        if (sTenthAdapter != null) {
            DisabledAdBanner adapter = sTenthAdapter;
        }
        if (sEleventhAdapter != null) {
            NoAdInterstitialAdapter adapter = sEleventhAdapter;
        }
        if (sTwelfthAdapter != null) {
            TwelfthNetworkAdapter adapter = sTwelfthAdapter;
        }
        if (sThirteenthAdapter != null) {
            ThirteenthNetworkAdapter adapter = sThirteenthAdapter;
        }
        if (sFourteenthAdapter != null) {
            NoAdNativeAdapter adapter = sFourteenthAdapter;
        }
    }


    /**
     * Same order and null checks as notifyActivityCreated, applied to the paused callback.
     */
    static void notifyActivityPaused(final Activity activity) {
        if (sFirstAdapter != null) {
            sFirstAdapter.onActivityPaused(activity);
        }
        if (sSecondAdapter != null) {
            sSecondAdapter.onActivityPaused(activity);
        }
        if (sThirdAdapter != null) {
            sThirdAdapter.onActivityPaused(activity);
        }
        if (sFourthAdapter != null) {
            sFourthAdapter.onActivityPaused(activity);
        }
        if (sFifthAdapter != null) {
            sFifthAdapter.onActivityPaused(activity);
        }
        if (sLeadboltAdapter != null) {
            sLeadboltAdapter.onActivityPaused(activity);
        }
        if (sSeventhAdapter != null) {
            sSeventhAdapter.onActivityPaused(activity);
        }
        if (sEighthAdapter != null) {
            sEighthAdapter.onActivityPaused(activity);
        }
        if (sNinthAdapter != null) {
            sNinthAdapter.onActivityPaused(activity);
        }
        if (sTenthAdapter != null) {
            sTenthAdapter.onActivityPaused(activity);
        }
        if (sEleventhAdapter != null) {
            sEleventhAdapter.onActivityPaused(activity);
        }
        if (sTwelfthAdapter != null) {
            sTwelfthAdapter.onActivityPaused(activity);
        }
        if (sThirteenthAdapter != null) {
            sThirteenthAdapter.onActivityPaused(activity);
        }
        if (sFourteenthAdapter != null) {
            sFourteenthAdapter.onActivityPaused(activity);
        }
    }


    static void releaseNetworks() {
    }

}
