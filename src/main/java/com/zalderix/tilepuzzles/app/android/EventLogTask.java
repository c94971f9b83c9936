/*
 * Logs one Firebase Analytics event under the given name, with category, label and value packed
 * into a Bundle under those three keys.
 */
package com.zalderix.tilepuzzles.app.android;

import android.os.Bundle;

final class EventLogTask implements Runnable {
    @Override
    public final void run() {
        // The fields are fixed at construction, so the event carries the values from when the task
        // was created, not from when it runs.
        Bundle bundle = new Bundle();
        bundle.putString("category", this.category);
        bundle.putString("label", this.label);
        bundle.putLong("value", this.value);
        GameActivity.getFirebaseAnalytics(this.activity).logEvent(this.eventName, bundle);
    }

    EventLogTask(GameActivity activity, String category, String label, long value, String eventName) {
        this.activity = activity;
        this.category = category;
        this.label = label;
        this.value = value;
        this.eventName = eventName;
    }

    final GameActivity activity;
    final String category;
    final String label;
    final long value;
    final String eventName;
}
