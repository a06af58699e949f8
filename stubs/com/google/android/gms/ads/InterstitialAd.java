// Stand-in for Google Mobile Ads, which no registry here serves: a full-screen ad with no network.
// A load finishes on the main looper; show uses the ad up and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loading, loaded;

    /**
     * The context is ignored here; the real ad needs it to open its full-screen screen.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        // Always succeeds with no network and never tells the listener; the real ad reports
        // success or failure through onAdLoaded or onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            loaded = true;
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Fires onAdClosed even when nothing was loaded, whereas the real ad shows nothing then. When
     * an ad is shown, the real one calls onAdOpened first and closes only when the user dismisses
     * it.
     */
    public void show() {
        loaded = false;
        if (listener != null)
            listener.onAdClosed();
    }
}
