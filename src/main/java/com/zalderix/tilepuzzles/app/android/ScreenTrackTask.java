package com.zalderix.tilepuzzles.app.android;

final class ScreenTrackTask implements Runnable {
    @Override
    public final void run() {
        // The path ends with the current ads-enabled flag, e.g. "/InterstitialAd/<installer>/true".
        this.activity.trackPageView("/InterstitialAd/" + this.activity.getInstaller() + "/" + GameActivity.isAdsEnabled(this.activity));
    }

    ScreenTrackTask(GameActivity activity) {
        this.activity = activity;
    }

    final GameActivity activity;
}
