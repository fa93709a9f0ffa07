// Stand-in for the OpenMediation ad SDK's banner: once the SDK is initialised it loads a placeholder
// of one solid colour at the banner's size.
package com.openmediation.sdk.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;

public class BannerAd {

    private final String placementId;
    private final BannerAdListener listener;
    private AdSize adSize = AdSize.BANNER;
    private View view;

    public BannerAd(String placementId, BannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The listener is called before loadAd returns, with no request made, unlike the real SDK's
     * network load.
     */
    public void loadAd() {
        Activity activity = OmAds.getActivity();
        if (activity == null) {
            listener.onBannerAdLoadFailed(placementId, new Error(2, "SDK not initialised"));
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        view = new View(activity);
        view.setBackgroundColor(Color.rgb(255, 160, 0));
        view.setMinimumWidth(Math.round(adSize.width * density));
        view.setMinimumHeight(Math.round(adSize.height * density));
        listener.onBannerAdLoaded(placementId, view);
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
