/*
 * Kotlin no-argument function that creates the activity's interstitial ad, taking its ad unit ID
 * from the admob_interstitial string resource and attaching an InterstitialListener.
 */
package com.zalderix.tilepuzzles.app.android;

import com.zalderix.tilepuzzles.cakes.android.R;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InterstitialAdFactory extends Lambda<InterstitialAd> implements Function0<InterstitialAd> {
  final GameActivity activity;

  InterstitialAdFactory(final GameActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final InterstitialAd invoke() {
    InterstitialAd result = new InterstitialAd(activity);
    result.setAdUnitId(activity.getString(R.string.admob_interstitial));
    // The listener keeps this factory so it can reach the activity later for reloads after a close
    // or a failed load.
    result.setAdListener(new InterstitialListener(this));
    return result;
  }
}
