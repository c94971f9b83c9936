// Stand-in for the ad service's InterstitialAd: no ad network is reached and nothing is drawn.
// Loading a request marks the ad loaded, a missing request fails to load; showing a loaded ad
// closes it at once and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (request == null) {
            loaded = false;
            Log.i(MobileAds.TAG, "load failed " + adUnitId);
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            }
            return;
        }
        loaded = true;
        Log.i(MobileAds.TAG, "loaded " + adUnitId + " " + request);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        // Closes at once; a real ad calls onAdClosed when the user dismisses it.
        loaded = false;
        Log.i(MobileAds.TAG, "shown " + adUnitId);
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
