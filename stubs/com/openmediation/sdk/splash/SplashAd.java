// Stand-in for the OpenMediation ad SDK's splash ad: it loads once the SDK is initialised and, when
// shown, is showed and then dismissed.
package com.openmediation.sdk.splash;

import android.app.Activity;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;

import java.util.HashMap;
import java.util.Map;

public class SplashAd {

    private static final Map<String, SplashAdListener> listeners = new HashMap<>();

    public static void setSplashAdListener(String placementId, SplashAdListener listener) {
        listeners.put(placementId, listener);
    }

    public static void loadAd(String placementId) {
        SplashAdListener listener = listeners.get(placementId);
        if (OmAds.getActivity() == null) {
            listener.onSplashAdFailed(placementId, new Error(2, "SDK not initialised"));
        } else {
            listener.onSplashAdLoaded(placementId);
        }
    }

    /**
     * The activity is ignored and no onSplashAdTick is sent, unlike the real ad, which is
     * displayed in that activity.
     */
    public static void showAd(Activity activity, String placementId) {
        SplashAdListener listener = listeners.get(placementId);
        listener.onSplashAdShowed(placementId);
        listener.onSplashAdDismissed(placementId);
    }
}
