package com.zalderix.tilepuzzles.app.android;

final class ScreenTrackTask implements Runnable {
    @Override
    public final void run() {
        // The path ends with the current ads-enabled flag, e.g. "/InterstitialAd/<title>/true".
        this.activity.trackPageView("/InterstitialAd/" + this.activity.getGameTitle() + "/" + GameActivity.isAdsEnabled(this.activity));
    }

    ScreenTrackTask(GameActivity activity) {
        this.activity = activity;
    }

    final GameActivity activity;
}
