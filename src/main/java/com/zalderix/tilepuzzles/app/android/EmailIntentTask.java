/*
 * Opens an app chooser for writing an email to the given address, with the subject and body filled
 * in; the subject also serves as the chooser's title.
 */
package com.zalderix.tilepuzzles.app.android;

import android.content.Intent;
import android.net.Uri;

final class EmailIntentTask implements Runnable {
    @Override
    public final void run() {
        // ACTION_SENDTO with a mailto: URI limits the choices to apps that handle email addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + this.email));
        intent.putExtra(Intent.EXTRA_SUBJECT, this.subject);
        intent.putExtra(Intent.EXTRA_TEXT, this.body);
        this.activity.startActivity(Intent.createChooser(intent, this.subject));
    }

    EmailIntentTask(GameActivity activity, String email, String subject, String body) {
        this.activity = activity;
        this.email = email;
        this.subject = subject;
        this.body = body;
    }

    final GameActivity activity;
    final String email;
    final String subject;
    final String body;
}
