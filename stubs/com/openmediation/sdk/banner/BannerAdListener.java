// Stand-in for the OpenMediation ad SDK's banner listener.
package com.openmediation.sdk.banner;

import android.view.View;

import com.openmediation.sdk.utils.error.Error;

public interface BannerAdListener {
    void onBannerAdLoaded(String adPlatform, View bannerView);

    void onBannerAdLoadFailed(String adPlatform, Error error);

    void onBannerAdClicked(String adPlatform);
}
