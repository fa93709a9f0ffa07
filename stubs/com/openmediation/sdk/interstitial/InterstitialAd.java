// Stand-in for the OpenMediation ad SDK's interstitial: an ad made ready by OmAds.init, played
// through the listener when shown.
package com.openmediation.sdk.interstitial;

import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;

public class InterstitialAd {

    private static InterstitialAdListener listener;
    private static boolean ready = false;

    public static void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    /** Called by OmAds.init when it has one ad ready. */
    public static void loaded() {
        ready = true;
        if (listener != null) {
            listener.onInterstitialAdAvailabilityChanged(true);
        }
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Showed and closed fire before showAd returns, unlike the real SDK, where closed waits for
     * the user.
     */
    public static void showAd() {
        Scene scene = new Scene("interstitial");
        if (!ready) {
            listener.onInterstitialAdShowFailed(scene, new Error(1, "no interstitial ready"));
            return;
        }
        ready = false;
        listener.onInterstitialAdShowed(scene);
        listener.onInterstitialAdClosed(scene);
    }
}
