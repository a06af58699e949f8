// Stand-in for Google Mobile Ads, which no registry here serves: a banner slot that loads no network ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is dropped, so no ad events ever fire, unlike the real banner.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        // Marks the banner loaded at once with no request; the real one loads asynchronously and
        // reports through its listener.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
