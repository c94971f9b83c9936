/*
 * Reports the given screen name to Firebase Analytics as the activity's current screen; the null
 * class override leaves the screen class as the activity's own class.
 */
package com.zalderix.tilepuzzles.app.android;

final class ScreenViewTask implements Runnable {
    @Override
    public final void run() {
        GameActivity.getFirebaseAnalytics(this.activity).setCurrentScreen(this.activity, this.screenName, null);
    }

    ScreenViewTask(GameActivity activity, String screenName) {
        this.activity = activity;
        this.screenName = screenName;
    }

    final GameActivity activity;
    final String screenName;
}
