/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, an ad service; not rebuilt here): no ad is ever
 * filled, every load answers onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
