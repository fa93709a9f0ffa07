// Stand-in for the OpenMediation ad SDK's rewarded video: a video made ready by OmAds.init, played
// through the listener when shown as if watched to the end.
package com.openmediation.sdk.video;

import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;

public class RewardedVideoAd {

    private static RewardedVideoListener listener;
    private static boolean ready = false;

    public static void setAdListener(RewardedVideoListener adListener) {
        listener = adListener;
    }

    /** Called by OmAds.init when it has one video ready. */
    public static void loaded() {
        ready = true;
        if (listener != null) {
            listener.onRewardedVideoAvailabilityChanged(true);
        }
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Every event through reward and close fires before showAd returns, unlike the real SDK, where
     * the user watches and may close early.
     */
    public static void showAd() {
        Scene scene = new Scene("rewarded_video");
        if (!ready) {
            listener.onRewardedVideoAdShowFailed(scene, new Error(1, "no rewarded video ready"));
            return;
        }
        ready = false;
        listener.onRewardedVideoAdShowed(scene);
        listener.onRewardedVideoAdStarted(scene);
        listener.onRewardedVideoAdEnded(scene);
        listener.onRewardedVideoAdRewarded(scene);
        listener.onRewardedVideoAdClosed(scene);
    }
}
