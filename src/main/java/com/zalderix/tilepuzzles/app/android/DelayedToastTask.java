/*
 * Shows a MarketLaunchTask's toast text as a long toast; that task posts this one second after
 * opening the store app.
 */
package com.zalderix.tilepuzzles.app.android;

import android.widget.Toast;

final class DelayedToastTask implements Runnable {
    @Override
    public final void run() {
        Toast.makeText(this.task.activity, this.task.toastText, Toast.LENGTH_LONG).show();
    }

    DelayedToastTask(MarketLaunchTask task) {
        this.task = task;
    }

    final MarketLaunchTask task;
}
