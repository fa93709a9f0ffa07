/*
 * Runs OpenMediation ads for the Cocos activity. initOmSdk takes AppActivity.mainActivity and
 * initializes the SDK. On success it sets AdState.sdkReady and calls preloadAds, and on any launch
 * after the first it registers the splash listener and loads a splash ad, which is shown as soon
 * as it loads. preloadAds attaches the banner container and overlay through initAdManager, which
 * also installs the rewarded and interstitial listeners, then calls OmAds.init again and sets
 * AdState.adPreloaded on success. Banners, interstitials and rewarded videos are shown on request,
 * and rewarded outcomes go to a caller-supplied callback as "true" or "false".
 */
package zalvaza.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.openmediation.sdk.InitCallback;
import com.openmediation.sdk.InitConfiguration;
import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.banner.AdSize;
import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.banner.BannerAdListener;
import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.interstitial.InterstitialAdListener;
import com.openmediation.sdk.splash.SplashAd;
import com.openmediation.sdk.splash.SplashAdListener;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.openmediation.sdk.video.RewardedVideoListener;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

import zalvaza.MainApplication;

public class AdManager {

    private static AdManager instance = null;

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static AdManager getInstance(){
        if(instance == null){
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * Set by initOmSdk, and read by preloadAds, initAdManager and the splash and banner code, so
     * it must be non-null before any of them runs.
     */
    public AppActivity activity = null;

    // ==================== 广告预加载 ====================

    public void preloadAds() {
        // adPreloaded is only ever set to true, and only in the init success callback below, so
        // after one successful preload every later call returns here.
        if(AdState.adPreloaded) {
            Log.d("zalvaza_app_print", "广告已经预加载了");
            return;
        }
        // The banner container and overlay are added once to each activity, even while a preload
        // is still running or after one has failed.
        if(bannerContainer == null || bannerContainer.getContext() != activity) {
            initAdManager();
        }
        Log.d("zalvaza_app_print", "预加载广告");
        // 配置广告类型
        InitConfiguration configuration = new InitConfiguration.Builder()
            .appKey("YOUR_OPENMEDIATION_APP_KEY")
            .preloadAdTypes(OmAds.AD_TYPE.REWARDED_VIDEO, OmAds.AD_TYPE.INTERSTITIAL)
            .build();

        // A failure leaves adPreloaded false, so a later call tries again, but initAdManager is
        // skipped if the container already belongs to the current activity.
        OmAds.init(activity, configuration, new InitCallback() {
            @Override
            public void onError(Error error) {
                Log.d("zalvaza_app_print", "预加载广告失败！！错误信息："+error.getErrorCode()+" "+error.getErrorMessage());
            }

            @Override
            public void onSuccess() {
                Log.d("zalvaza_app_print", "预加载广告成功！！");
                AdState.adPreloaded = true;
            }
        });
    }

    // ==================== 广告监听器 ====================

    public void setInterstitialListener() {
        Log.d("zalvaza_app_print", "SetInterstitialAdListener");
        // 设置插屏广告状态监听器
        InterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdAvailabilityChanged(boolean available) {
                // Availability changes are only logged; showInterstitial checks readiness itself.
                if (available) {
                    Log.d("zalvaza_app", "om插屏可用");
                }
            }

            @Override
            public void onInterstitialAdShowFailed(Scene scene, Error error) {
                Log.d("zalvaza_app_print", "插屏展示失败:id=11017 error:"+error.getErrorCode()+error.getErrorMessage());
            }

            @Override
            public void onInterstitialAdShowed(Scene scene) {
                Log.d("zalvaza_app", "om插屏展示成功");
            }

            @Override
            public void onInterstitialAdClicked(Scene scene) {

            }

            @Override
            public void onInterstitialAdClosed(Scene scene) {

            }
        });
    }

    /**
     * Replaced on every showRewardedVideo call, so the listener always reports to the most recent
     * caller.
     */
    ValueCallback<String> rewardCallback;
    /**
     * Reset to false at each show and set to true on reward, so the close handler can report
     * "false" only when no reward came.
     */
    private boolean rewarded = false;

    public void setRewardedListener(){

        Log.d("zalvaza_app_print", "SetRewardedAdListener");
        // 设置激励视频广告状态监听器
        RewardedVideoAd.setAdListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdShowFailed(Scene scene, Error error) {
                Log.d("zalvaza_app_print", "激励视频播放失败：id=11016 errCode:"+error.getErrorCode()+" msg:"+error.getErrorMessage());

                // A failed show reports "false" to the caller.
                rewardCallback.onReceiveValue("false");
            }

            @Override
            public void onRewardedVideoAdStarted(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd started:"+scene);

            }

            @Override
            public void onRewardedVideoAdShowed(Scene scene) {
                Log.d("zalvaza_app_print", "激励视频show");
            }

            @Override
            public void onRewardedVideoAdEnded(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd ended:"+scene);
            }

            @Override
            public void onRewardedVideoAdClosed(Scene scene) {

                Log.d("zalvaza_app_print", "RewardAd closed:"+scene);

                // Example: after a full watch, onRewardedVideoAdRewarded has already sent "true",
                // so closing sends nothing more; closing early leaves rewarded false and sends
                // "false".
                if(rewarded == false){
                    rewardCallback.onReceiveValue("false");
                }
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                Log.d("zalvaza_app_print", "激励视频available:"+available);
            }

            @Override
            public void onRewardedVideoAdRewarded(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd rewarded:"+scene);
                rewarded = true;

                rewardCallback.onReceiveValue("true");
            }

            @Override
            public void onRewardedVideoAdClicked(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd clicked:"+scene);
            }
        });
    }

    public void setSplashListener(){
        // Uses the same placement id as showSplash and the showAd call below, so loads started
        // there arrive at this listener.
        SplashAd.setSplashAdListener("11019",new SplashAdListener() {
            @Override
            public void onSplashAdLoaded(String adPlatform) {
                Log.d("zalvaza_app_print", "开屏广告加载成功");
                // Shows the splash as soon as it loads, on the current activity.
                SplashAd.showAd(activity,"11019");
            }

            @Override
            public void onSplashAdTick(String adPlatform, long l) {
                Log.d("zalvaza_app_print", "开屏广告tick");
            }

            @Override
            public void onSplashAdShowFailed(String adPlatform, Error error) {
                Log.d("zalvaza_app_print", "开屏广告show失败:"+error);
            }

            @Override
            public void onSplashAdShowed(String adPlatform) {
                Log.d("zalvaza_app_print", "开屏广告show");
                // Starts the preload once the splash is on screen; preloadAds returns at once if
                // an earlier preload already succeeded.
                preloadAds();
            }

            @Override
            public void onSplashAdDismissed(String adPlatform) {
                Log.d("zalvaza_app_print", "开屏广告消失");
            }

            @Override
            public void onSplashAdFailed(String adPlatform, Error error) {
                Log.d("zalvaza_app_print", "开屏广告加载失败：id=11019 errMsg:"+error);
            }

            @Override
            public void onSplashAdClicked(String adPlatform) {
                Log.d("zalvaza_app_print", "开屏广告被点击");
            }
        });
    }

    /**
     * One params object is shared by the container; loadBanner changes its margins to place each
     * loaded banner.
     */
    private FrameLayout.LayoutParams bannerLayoutParams;
    private FrameLayout bannerContainer = null;
    private BannerAd bannerAd = null;
    private ViewGroup overlayView = null;

    public void loadBanner(){
        Log.d("zalvaza_app_print", "加载banner中------");
        // Destroys any earlier banner so that only one BannerAd is alive at a time.
        if(bannerAd != null){
            bannerAd.destroy();
            bannerAd = null;
        }

        bannerAd = new BannerAd("11018", new BannerAdListener() {
            @Override
            public void onBannerAdLoaded(String adPlatform, View bannerView) {
                Log.d("zalvaza_app_print", "banner加载成功");
                // A view can have only one parent, and addView below would throw if the banner
                // were still attached somewhere else.
                if(bannerView.getParent() != null) {
                    ((ViewGroup)bannerView.getParent()).removeView(bannerView);
                }
                if(bannerContainer != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerView);
                    // Unspecified specs measure the banner at its natural size, which is then used
                    // for placement.
                    bannerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int height = bannerView.getMeasuredHeight();
                    int width = bannerView.getMeasuredWidth();
                    Log.d("zalvaza_app_print", "banner宽=" + width + " 高="+height);
                    // Example: ScreenHeight 1920 and height 150 give topMargin 1770, so the banner
                    // sits on the bottom edge; ScreenWidth 1080 and width 320 give a start margin
                    // of 380, which centers it.
                    bannerLayoutParams.topMargin = AppActivity.ScreenHeight - height;
                    bannerLayoutParams.setMarginStart((AppActivity.ScreenWidth - width) / 2);
                    // Setting the params again makes the container lay out with the new margins.
                    bannerContainer.setLayoutParams(bannerLayoutParams);
                }
                else{
                    Log.d("zalvaza_app_print", "bannerParent为空");
                }

            }

            @Override
            public void onBannerAdLoadFailed(String adPlatform, Error error) {
                Log.d("zalvaza_app_print", "banner加载失败：id=11018 errMsg:"+error);
            }

            @Override
            public void onBannerAdClicked(String adPlatform) {

            }
        });
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.loadAd();
    }

    // 显示插屏广告
    public void showInterstitial() {
        Log.d("zalvaza_app_print", "OM ShowInterstitialAd isReady:"+InterstitialAd.isReady());
        // When no ad is ready it only logs; nothing is queued or retried.
        if (InterstitialAd.isReady()) {
            InterstitialAd.showAd();
        } else {
            Log.d("zalvaza_app", "om插屏未准备好");
        }
    }

    // 显示开屏广告
    public void showSplash() {
        Log.d("zalvaza_app_print", "展示开屏广告");
        // Only loads the ad; it is shown from onSplashAdLoaded, so setSplashListener has to be
        // registered first, as initOmSdk does.
        SplashAd.loadAd("11019");
    }

    /**
     * Needs activity to be set. Adds the banner container and overlay to the content view and sets
     * the rewarded and interstitial listeners.
     */
    public void initAdManager(){
        Log.d("zalvaza_app_print", "InitAdManager");

        // Each call makes a new container for the current activity; one attached to an earlier
        // activity stays in that activity's views.
        bannerContainer = new FrameLayout(activity);
        bannerLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // addContentView adds the container on top of the activity's existing content.
        activity.addContentView(bannerContainer, bannerLayoutParams);
        bannerContainer.setLayoutParams(bannerLayoutParams);

        // overlay layout resource
        overlayView = (ViewGroup)activity.getLayoutInflater().inflate(2131427463, null);
        FrameLayout.LayoutParams overlayLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.addContentView(overlayView, overlayLayoutParams);

        // Both setAdListener calls are static, so each call replaces the listeners installed
        // before.
        setRewardedListener();
        setInterstitialListener();
    }

    public void initOmSdk(){
        Log.d("zalvaza_app_print", "初始化OMSDK");
        // The activity is taken here, so mainActivity has to exist before initialization starts.
        activity = AppActivity.mainActivity;

        InitConfiguration config = new InitConfiguration.Builder()
                .appKey("YOUR_OPENMEDIATION_APP_KEY")
                .logEnable(true)
                .preloadAdTypes(OmAds.AD_TYPE.REWARDED_VIDEO, OmAds.AD_TYPE.INTERSTITIAL)
                .build();
        OmAds.init(activity, config, new InitCallback() {
            @Override
            public void onSuccess() {
                Log.d("zalvaza_app_print", "初始化OMSDK成功！！");
                AdState.sdkReady = true;
                // Preloading starts right after init, which also attaches the banner container and
                // the listeners.
                preloadAds();

                Log.d("zalvaza_app_print", "打开App的次数："+MainApplication.openAppTimes);
                // Example: the first launch has openAppTimes 1 and shows no splash; from the
                // second launch (2) on, a splash is loaded.
                if(MainApplication.openAppTimes >1){
                    setSplashListener();
                    showSplash();
                }
            }

            @Override
            public void onError(Error error) {
                // On error sdkReady stays false and nothing here retries.
                Log.d("zalvaza_app_print", "初始化OMSDK失败！！错误信息："+error.getErrorCode()+" "+error.getErrorMessage());
            }
        });
    }

    /**
     * The container is cleared only when a banner existed; it stays attached to the activity
     * either way.
     */
    public void destroyBanner() {
        if(bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
            if(bannerContainer != null) {
                bannerContainer.removeAllViews();
            }
        }
    }

    public void showRewardedVideo(JSONObject reward, ValueCallback<String> reward_callback)throws JSONException {
        Log.d("zalvaza_app_print", "OM ShowRewardedAd isReady:"+RewardedVideoAd.isReady());
        // The callback and the reset flag are stored before showAd so that every listener event
        // from this show reaches this caller.
        rewardCallback = reward_callback;
        rewarded = false;
        if(RewardedVideoAd.isReady()){
            RewardedVideoAd.showAd();
        }
        else{
            // When no video is ready the caller gets "false" at once, without going through the
            // listener.
            reward_callback.onReceiveValue("false");
        }
    }
}
