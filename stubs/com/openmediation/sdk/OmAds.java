// Stand-in for the OpenMediation ad SDK (not served in a form that runs here): no ad network, one
// ad of each preloaded type is ready as soon as init runs.
package com.openmediation.sdk;

import android.app.Activity;
import android.util.Log;

import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.video.RewardedVideoAd;

public class OmAds {

    public enum AD_TYPE { REWARDED_VIDEO, INTERSTITIAL }

    private static Activity activity;

    /** The activity given to init, or null while the SDK is not initialised. */
    public static Activity getActivity() {
        return activity;
    }

    public static void init(Activity activity, InitConfiguration configuration, InitCallback callback) {
        Log.d("OmAds", "init appKey=" + configuration.appKey);
        OmAds.activity = activity;
        for (AD_TYPE type : configuration.preloadAdTypes) {
            if (type == AD_TYPE.REWARDED_VIDEO) {
                RewardedVideoAd.loaded();
            } else {
                InterstitialAd.loaded();
            }
        }
        // onError is never called, and onSuccess runs before init returns, unlike the real SDK,
        // which first contacts its server.
        callback.onSuccess();
    }
}
