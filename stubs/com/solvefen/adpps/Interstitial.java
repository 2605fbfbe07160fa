package com.solvefen.adpps;

import android.content.Context;

import com.solvefen.adpps.Identity.AdListener;

/**
 * Stand-in for the ad service's interstitials: there is no ad network here, so every load
 * reports an error to its listener and nothing is shown.
 */
public class Interstitial {

    private AdListener listener;

    public static Interstitial init(Context context) {
        return new Interstitial();
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        if (listener != null) listener.onError(new IllegalStateException("no ad network"), "no ad network");
    }

    public void loadInterstitialWithCount() {
        loadInterstitial();
    }

    public void onBack() {
    }

    public void cleanOnBack() {
    }

    public void destroyInterstitial() {
    }
}
