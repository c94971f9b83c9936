/*
 * Kotlin no-argument function object that builds a fresh AdRequest on each invoke, registering a
 * fixed set of test device IDs with the builder before building.
 */
package com.zalderix.tilepuzzles.app.android;

import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

//Factory to return Ad requests
final class AdRequestFactory extends Lambda<AdRequest> implements Function0<AdRequest> {
  /**
   * Shared singleton; the object holds no state, so this one instance serves every caller.
   */
  public static final AdRequestFactory INSTANCE;

  static {
    INSTANCE = new AdRequestFactory();
  }

  AdRequestFactory() {
    // The 0 passed to Lambda is the function's arity, matching Function0.
    super(0);
  }

  @Override
  public final AdRequest invoke() {
    AdRequest.Builder builder = new AdRequest.Builder();
    // Each addTestDevice call adds one fixed device ID string to the request.
    builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
    builder.addTestDevice("CDF89418AEF8CDB46A70F02B40F13EC5");
    builder.addTestDevice("1F9C379E7BAB850EE210E94447E61A02");
    builder.addTestDevice("FC91F3EE87C3BA48F1F47BFA0A9A1D6A");
    builder.addTestDevice("7EB75E56E1A5B5B529641C912F1B4C95");
    return builder.build();
  }

}
