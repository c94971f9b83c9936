/*
 * Kotlin no-argument function that returns the package name of whatever installed this app, or
 * "unknown".
 */
package com.zalderix.tilepuzzles.app.android;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstallerProvider extends Lambda<String> implements Function0<String> {
  final GameActivity activity;

  @Override
  public final String invoke() {
    String installer = "unknown";

    try {
      // getInstallerPackageName can return null, e.g. for a sideloaded install; toString then
      // throws and the catch keeps "unknown".
      installer = this.activity.getPackageManager().getInstallerPackageName(this.activity.getPackageName()).toString();
    } catch (Exception e) {
      // keep "unknown" when the installer can't be determined
    }

    return installer;
  }

  InstallerProvider(GameActivity activity) {
    super(0);
    this.activity = activity;
  }
}
