/*
 * Passes a permission request on to ActivityCompat; the result comes back to the activity's
 * onRequestPermissionsResult with the same request code.
 */
package com.zalderix.tilepuzzles.app.android;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionsKt {
    public static final void requestPermission(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions,
                requestCode);
    }
}
