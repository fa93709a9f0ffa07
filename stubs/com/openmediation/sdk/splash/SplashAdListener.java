// Stand-in for the OpenMediation ad SDK's splash listener.
package com.openmediation.sdk.splash;

import com.openmediation.sdk.utils.error.Error;

public interface SplashAdListener {
    void onSplashAdLoaded(String adPlatform);

    void onSplashAdTick(String adPlatform, long millisUntilFinished);

    void onSplashAdShowFailed(String adPlatform, Error error);

    void onSplashAdShowed(String adPlatform);

    void onSplashAdDismissed(String adPlatform);

    void onSplashAdFailed(String adPlatform, Error error);

    void onSplashAdClicked(String adPlatform);
}
