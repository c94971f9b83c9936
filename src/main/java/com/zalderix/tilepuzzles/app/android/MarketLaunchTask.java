package com.zalderix.tilepuzzles.app.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

final class MarketLaunchTask implements Runnable {
    @Override
    public final void run() {
        if (this.url.contains("google.com")) {
            // Prefer the store app over the browser for store links
            Uri uri = Uri.parse("market://details?id=" + this.appId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store activity off the back stack once the user leaves it;
            // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate document task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            try {
                this.activity.startActivity(intent);
                (new Handler()).postDelayed(new DelayedToastTask(this), 1000L);
            } catch (ActivityNotFoundException e) {
                // ActivityNotFoundException means no app handles the market scheme, so the
                // original URL is viewed instead and no toast is shown.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
            }
        } else {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
        }
    }

    MarketLaunchTask(GameActivity activity, String url, String appId, String toastText) {
        this.activity = activity;
        this.url = url;
        this.appId = appId;
        this.toastText = toastText;
    }

    final GameActivity activity;
    final String url;
    final String appId;
    final String toastText;
}
