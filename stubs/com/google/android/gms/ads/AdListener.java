// Stand-in for Google Mobile Ads, which no registry here serves: the ad events that the app listens for.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the real listener also has load, open and failure callbacks.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
