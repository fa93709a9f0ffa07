// Stand-in for the OpenMediation ad SDK's rewarded video listener.
package com.openmediation.sdk.video;

import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;

public interface RewardedVideoListener {
    void onRewardedVideoAdShowFailed(Scene scene, Error error);

    void onRewardedVideoAdStarted(Scene scene);

    void onRewardedVideoAdShowed(Scene scene);

    void onRewardedVideoAdEnded(Scene scene);

    void onRewardedVideoAdClosed(Scene scene);

    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdRewarded(Scene scene);

    void onRewardedVideoAdClicked(Scene scene);
}
