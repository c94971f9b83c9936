/*
 * Shows a long toast for a failure: the toastFail text from SaveAndShareData, a colon and a line
 * break, then the error's localized message.
 */
package com.zalderix.tilepuzzles.app.android;

import android.widget.Toast;

final class ErrorToastTask implements Runnable {
    @Override
    public final void run() {
        String message;
        // The cause's message is used when there is one, e.g. an exception wrapping an IOException
        // shows the IOException's message.
        if (this.error.getCause() != null) {
            message = this.data.getToastFail() + ": \n" + this.error.getCause().getLocalizedMessage();
        } else {
            message = this.data.getToastFail() + ": \n" + this.error.getLocalizedMessage();
        }

        Toast.makeText(this.activity.getContext(), message, Toast.LENGTH_LONG).show();
    }

    ErrorToastTask(GameActivity activity, Exception error, SaveAndShareData data) {
        this.activity = activity;
        this.error = error;
        this.data = data;
    }

    final GameActivity activity;
    final Exception error;
    final SaveAndShareData data;
}
