/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, an ad service; not rebuilt here): no ad is ever
 * filled, every load answers onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
