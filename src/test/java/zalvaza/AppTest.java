/*
 * Robolectric tests of start-up, analytics and ads, run against the stub SDKs. The stubs report
 * what they do to the Android log, so most checks count matching lines with logged. Robolectric
 * creates the application from the manifest before each test, and its onCreate counts launches in
 * shared preferences.
 */
package zalvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.banner.BannerAdListener;
import com.openmediation.sdk.utils.model.Scene;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.openmediation.sdk.video.RewardedVideoListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import zalvaza.ad.AdManager;
import zalvaza.ad.AdState;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final AdManager ads = AdManager.getInstance();

    @Before
    public void resetAdState() {
        // Static, so it outlives the process that Robolectric makes for each test.
        AdState.sdkReady = false;
        AdState.adPreloaded = false;
    }

    private static ActivityController<AppActivity> launch() {
        // setup runs create, start, resume and visible, so AppActivity.onCreate has already
        // started analytics and the ads when it returns.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Drains what setup posted to the main looper, such as the AppsFlyer stub's conversion
        // data, so its effects are logged before any assertion.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Android starting the process again: the ad flags start anew and the application is created. */
    private void restartProcess() {
        // Shared preferences are kept, so counts stored there carry on: the launch count goes from
        // 1 to 2.
        resetAdState();
        RuntimeEnvironment.getApplication().onCreate();
    }

    private static long logged(String text) {
        // Matches against the tag, a space, then the message, so a text may span both: "AppsFlyer
        // start" matches the AppsFlyer tag with the message start.
        return ShadowLog.getLogs().stream().filter(item -> (item.tag + " " + item.msg).contains(text)).count();
    }

    private static ViewGroup content(AppActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void eachProcessStartCountsALaunch() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(1, app.getSharedPreferences("hlgc", Context.MODE_PRIVATE).getInt("openAppTimes", 0));
        restartProcess();
        assertEquals(2, app.getSharedPreferences("hlgc", Context.MODE_PRIVATE).getInt("openAppTimes", 0));
    }

    @Test
    public void conversionDataInitsTheGameAndStopsAppsFlyerRetries() {
        ActivityController<AppActivity> controller = launch();
        // The conversion data delivered at launch makes the bridge evaluate the game's init script
        // exactly once.
        assertEquals(1, logged("evalString zs.Native.init();"));
        long starts = logged("AppsFlyer start");
        controller.pause().resume();
        assertEquals(starts, logged("AppsFlyer start"));
    }

    @Test
    public void gameAnalyticsStartsWithTheActivity() {
        AppActivity activity = launch().get();
        // The GameAnalytics stub logs the activity's toString, so only an initialize with this
        // very instance matches.
        assertEquals(1, logged("initialize " + activity));
    }

    @Test
    public void firebaseEventIsLogged() {
        MainApplication.trackFirebaseEvent("level_complete", null);
        assertEquals(1, logged("logEvent level_complete"));
    }

    @Test
    public void adsStartOnceWithBannerContainerAndOverlay() {
        ViewGroup content = content(launch().get());
        assertTrue(AdState.sdkReady && AdState.adPreloaded);
        // The content view holds two children after launch; the banner test takes the first as the
        // banner container.
        assertEquals(2, content.getChildCount());
        // Once preloaded, a later preload adds nothing.
        ads.preloadAds();
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void splashShowsFromTheSecondLaunchOn() {
        launch();
        // The first launch shows no splash; one appears only once restartProcess has raised the
        // launch count to 2.
        assertEquals(0, logged("开屏广告show"));
        restartProcess();
        launch();
        assertEquals(1, logged("开屏广告show"));
    }

    @Test
    public void interstitialShowsOnlyWhenReady() {
        launch();
        ads.showInterstitial();
        // OmAds.init made one interstitial ready and the stub makes no other, so the second call
        // logs no further success.
        assertEquals(1, logged("om插屏展示成功"));
        ads.showInterstitial();
        assertEquals(1, logged("om插屏展示成功"));
    }

    @Test
    public void rewardedVideoAnswersTheGame() throws Exception {
        launch();
        List<String> answers = new ArrayList<>();
        ads.showRewardedVideo(null, answers::add);
        // The video made ready at launch plays to its reward, giving "true"; the stub makes no
        // other, so the second call gets "false".
        assertEquals(List.of("true"), answers);
        ads.showRewardedVideo(null, answers::add);
        assertEquals(List.of("true", "false"), answers);

        // A video closed before its reward answers "false".
        Field listener = RewardedVideoAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((RewardedVideoListener) listener.get(null)).onRewardedVideoAdClosed(new Scene("closed early"));
        assertEquals(List.of("true", "false", "false"), answers);
    }

    /**
     * The qualifiers give a 1080 by 1920 dp screen at mdpi, where 1 dp is 1 px.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void bannerSitsAtTheBottomCentredAndIsReplaced() throws Exception {
        FrameLayout container = (FrameLayout) content(launch().get()).getChildAt(0);
        ads.loadBanner();
        ads.loadBanner();
        assertEquals(1, container.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // From the 320 by 50 px banner: top margin 1920 − 50 = 1870, and start margin (1080 − 320)
        // / 2 = 380.
        assertEquals(1870, params.topMargin);
        assertEquals(380, params.getMarginStart());

        // A banner whose ad fills its own layout is placed by the ad's size too.
        RelativeLayout bannerView = new RelativeLayout(container.getContext());
        View ad = new View(container.getContext());
        ad.setMinimumWidth(320);
        ad.setMinimumHeight(50);
        // The RelativeLayout has no size of its own, so only the ad's 320 by 50 minimum can yield
        // the same margins.
        bannerView.addView(ad, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Field bannerAd = AdManager.class.getDeclaredField("bannerAd");
        bannerAd.setAccessible(true);
        Field listener = BannerAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((BannerAdListener) listener.get(bannerAd.get(ads))).onBannerAdLoaded("filled", bannerView);
        assertEquals(1870, params.topMargin);
        assertEquals(380, params.getMarginStart());
        ads.destroyBanner();
        assertEquals(0, container.getChildCount());
    }
}
