/*
 * Shows the toastSuccess text of a SaveAndShareData as a long toast; ErrorToastTask is its
 * counterpart for failures.
 */
package com.zalderix.tilepuzzles.app.android;

import android.widget.Toast;

final class ToastTask implements Runnable {
    ToastTask(GameActivity activity, SaveAndShareData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity.getContext(), this.data.getToastSuccess(), Toast.LENGTH_LONG).show();
    }

    final GameActivity activity;
    final SaveAndShareData data;
}
