/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, an ad service; not rebuilt here): no ad is ever
 * filled, every load answers onAdFailedToLoad.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private InterstitialAd() {
    }

    /** Answers on the main thread, as the SDK does, always with a no-fill error. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError("No fill: no ad service in this build")));
    }

    /**
     * Shows nothing; load never hands out an instance anyway.
     */
    public void show(Activity activity) {
    }
}
