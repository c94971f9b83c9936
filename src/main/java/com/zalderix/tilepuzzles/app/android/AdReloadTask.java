/*
 * Starts a new load of the activity's interstitial ad with its ad request; InterstitialListener
 * posts this 30 seconds after a failed load.
 */
package com.zalderix.tilepuzzles.app.android;

final class AdReloadTask implements Runnable {
    @Override
    public final void run() {
        GameActivity.getInterstitialAd(this.listener.factory.activity).loadAd(GameActivity.getAdRequest(this.listener.factory.activity));
    }

    AdReloadTask(InterstitialListener listener) {
        this.listener = listener;
    }

    final InterstitialListener listener;
}
