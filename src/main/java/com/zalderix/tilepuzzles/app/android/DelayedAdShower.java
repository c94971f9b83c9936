/*
 * AdLoadHandler posts this 1.5 seconds after finding the ad loaded; it shows the activity's
 * interstitial ad and then marks ads as enabled.
 */
package com.zalderix.tilepuzzles.app.android;

import com.google.android.gms.ads.InterstitialAd;

final class DelayedAdShower implements Runnable {
  final AdLoadHandler handler;

  @Override
  public final void run() {
    GameActivity gameActivity = AdLoadHandler.getActivityRef(this.handler).get();
    InterstitialAd interstitialAd = null;
    if (gameActivity != null) {
      interstitialAd = GameActivity.getInterstitialAd(gameActivity);
    }
    // The ad is skipped if the activity was collected or has no interstitial ad.
    if (interstitialAd == null) {
      return;
    }
    // Ads are set enabled only after show() is called, undoing the disable AdLoadHandler applies
    // when an ad cannot be shown.
    interstitialAd.show();
    // The reference is read again since the activity may have been collected after the first read.
    GameActivity gameActivity2 = AdLoadHandler.getActivityRef(this.handler).get();
    if (gameActivity2 != null) {
      GameActivity.setAdsEnabled(gameActivity2, true);
    }
  }

  DelayedAdShower(AdLoadHandler handler) {
    this.handler = handler;
  }
}
