package com.zalderix.tilepuzzles.app.android;

import android.widget.Toast;

/**
 * Shows a long toast with the failure text followed by the error detail.
 */
final class ErrorToastTask implements Runnable {
    @Override
    public final void run() {
        String message;
        // The cause's message is preferred over the error's own message, so wrapped errors show
        // the inner reason.
        if (this.error.getCause() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.data.getToastFail());
            stringBuilder.append(": \n");
            Throwable cause = this.error.getCause();
            if (cause != null) {
                message = cause.getLocalizedMessage();
            } else {
                message = null;
            }
            // If the cause has no localized message, "null" is appended.
            stringBuilder.append(message);
            message = stringBuilder.toString();
        } else {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(this.data.getToastFail());
            stringBuilder2.append(": \n");
            stringBuilder2.append(this.error.getLocalizedMessage());
            message = stringBuilder2.toString();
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
