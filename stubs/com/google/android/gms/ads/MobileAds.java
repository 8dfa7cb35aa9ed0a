/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, an ad service; not rebuilt here): no ad is ever
 * filled, every load answers onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
