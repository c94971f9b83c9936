/*
 * Reacts to messages on the thread whose looper the handler was created on. A message with what 0
 * makes the activity's interstitial ad show 1.5 seconds later if it has finished loading;
 * otherwise ads are turned off and a fresh load starts. The activity is held only through a weak
 * reference, which is read again before each use, so a collected activity turns every step into a
 * no-op. DelayedAdShower reads the same reference through getActivityRef, shows the ad and turns
 * ads back on.
 */
package com.zalderix.tilepuzzles.app.android;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;

/**
 * Handler that shows the interstitial ad once it has loaded and otherwise loads a new one.
 */
public final class AdLoadHandler extends Handler {
    /**
     * A weak reference does not keep the activity reachable, so queued messages and pending
     * DelayedAdShower runs do not hold it; any get() here may return null.
     */
    private final WeakReference<GameActivity> activityRef;

    public AdLoadHandler(WeakReference<GameActivity> launcher) {
        super();
        this.activityRef = launcher;
    }

    /**
     * Static accessor that lets DelayedAdShower reach this same weak reference instead of holding
     * the activity itself.
     */
    public static final WeakReference<GameActivity> getActivityRef(AdLoadHandler handler) {
        return handler.activityRef;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 0 is handled; any other message is ignored.
        if (msg.what == 0) {
            final GameActivity activity = this.activityRef.get();
            if ((activity != null ? GameActivity.getInterstitialAd(activity) : null) != null) {
                final GameActivity activity2 = this.activityRef.get();
                InterstitialAd interstitialAd;
                if (activity2 != null) {
                    interstitialAd = GameActivity.getInterstitialAd(activity2);
                } else {
                    interstitialAd = null;
                }
                if (interstitialAd == null) {
                    return;
                }
                // A loaded ad is not shown at once but posted to run 1500 ms later on this
                // handler's thread; an ad that is not loaded falls through to the reload code
                // below.
                if (interstitialAd.isLoaded()) {
                    try {
                        this.postDelayed(new DelayedAdShower(this), 1500L);
                        return;
                    } catch (Exception e) {
                        // If posting throws, ads are disabled and a new load is started, the same
                        // recovery the not-loaded path performs.
                        e.printStackTrace();
                        GameActivity activity3 = this.activityRef.get();
                        if (activity3 != null) {
                            GameActivity.setAdsEnabled(activity3, false);
                        }
                        GameActivity activity4 = this.activityRef.get();
                        InterstitialAd interstitialAd2;
                        if (activity4 != null) {
                            interstitialAd2 = GameActivity.getInterstitialAd(activity4);
                        } else {
                            interstitialAd2 = null;
                        }
                        // Nothing is loaded if the activity disappeared between the two reads.
                        if (interstitialAd2 == null) {
                            return;
                        }
                        GameActivity activity5 = this.activityRef.get();
                        interstitialAd2.loadAd(activity5 != null ? GameActivity.getAdRequest(activity5) : null);
                        return;
                    }
                }
            }
            // The ad could not be shown: disable ads and load a new one
            final GameActivity activity6 = this.activityRef.get();
            // Reached when the ad exists but had not finished loading, or when there is no ad or
            // activity at all; in those last cases this check skips everything.
            if ((activity6 != null ? GameActivity.getInterstitialAd(activity6) : null) != null) {
                GameActivity activity7 = this.activityRef.get();
                if (activity7 != null) {
                    GameActivity.setAdsEnabled(activity7, false);
                }
                GameActivity activity8 = this.activityRef.get();
                InterstitialAd interstitialAd3;
                if (activity8 != null) {
                    interstitialAd3 = GameActivity.getInterstitialAd(activity8);
                } else {
                    interstitialAd3 = null;
                }
                // Nothing is loaded if the activity was collected after the check above.
                if (interstitialAd3 == null) {
                    return;
                }
                GameActivity activity9 = this.activityRef.get();
                // The new load goes through the InterstitialListener set by InterstitialAdFactory,
                // which retries after a failure.
                interstitialAd3.loadAd(activity9 != null ? GameActivity.getAdRequest(activity9) : null);
            }
        }
    }
}
