/*
 * Keeps the interstitial ad loaded: it starts a new load as soon as an ad is closed and retries 30
 * seconds after a failed load.
 */
package com.zalderix.tilepuzzles.app.android;

import com.google.android.gms.ads.AdListener;

public final class InterstitialListener extends AdListener {
  final InterstitialAdFactory factory;

  // Loads the next ad
  @Override
  public void onAdClosed() {
    GameActivity.getInterstitialAd(this.factory.activity).loadAd(GameActivity.getAdRequest(this.factory.activity));
    super.onAdClosed();
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    // The retry is posted as an AdReloadTask on the activity's message handler, so it runs on that
    // handler's thread.
    GameActivity.getMessageHandler(this.factory.activity).postDelayed(new AdReloadTask(this), 30000L);
    super.onAdFailedToLoad(errorCode);
  }

  InterstitialListener(InterstitialAdFactory interstitialAdFactory) {
    super();
    this.factory = interstitialAdFactory;
  }
}
