/*
 * Starts AppsFlyer attribution tracking when the process starts, counts app launches, and offers
 * static helpers for GameAnalytics setup and Firebase event logging. onCreate runs initAppsFlyer,
 * then registers activity callbacks that call initAppsFlyer again on each activity resume until
 * onConversionDataSuccess sets conversionReceived. On that success the listener sends
 * "zs.Native.init();" to the script side through JSBridge. The launch count is kept in the "hlgc"
 * SharedPreferences file and copied into the static openAppTimes, which AdManager reads to decide
 * whether to show a splash ad.
 */
package zalvaza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class MainApplication extends Application{

	/**
	 * Assigned in onCreate and used as the Context in trackFirebaseEvent, so that helper needs
	 * onCreate to have run first.
	 */
	private static MainApplication instance;
	/**
	 * Count of launches including the current one, so it is 1 on the first launch.
	 */
	public static int openAppTimes;
	/**
	 * Set to true only by onConversionDataSuccess and never set back to false, so the resume
	 * retries stop for the rest of the process.
	 */
	private boolean conversionReceived = false;

	public static void initGameAnalytics(){
		Log.d("zalvaza_app","initGameAnalytics");
		GameAnalytics.configureAutoDetectAppVersion(true);
		// Needs AppActivity.mainActivity to be assigned before this is called.
		GameAnalytics.initialize(AppActivity.mainActivity, "YOUR_GAMEANALYTICS_GAME_KEY", "YOUR_GAMEANALYTICS_SECRET_KEY");
	}

	public void registerLifecycleCallbacks(){

		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

			}

			@Override
			public void onActivityStarted(Activity activity) {

			}

			@Override
			public void onActivityResumed(Activity activity) {
				// Retry AppsFlyer initialization until conversion data has arrived
				if(!conversionReceived){
					// Each retry builds a new conversion listener and calls init and start again.
					initAppsFlyer();
				}
			}

			@Override
			public void onActivityPaused(Activity activity) {

			}

			@Override
			public void onActivityStopped(Activity activity) {

			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {

			}
		});

	}

    @Override
    public void onCreate() {
        super.onCreate();
		instance = this;
        // Runs before the callbacks are registered, so the first resume also retries if conversion
        // data has not arrived yet.
        initAppsFlyer();
		registerLifecycleCallbacks();

		SharedPreferences sharedPreferences = getSharedPreferences("hlgc",Context.MODE_PRIVATE);

		// Example: a stored value of 2 gives openAppTimes 3, which is written back below.
		openAppTimes = sharedPreferences.getInt("openAppTimes",0);
		openAppTimes +=1;
		Log.d("zalvaza_app", "openAppTimes:"+openAppTimes);

		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("openAppTimes",openAppTimes);
		// commit writes synchronously, so the new count is on disk before onCreate returns.
		editor.commit();
		
    }
	
    public static void trackFirebaseEvent(String eventName, String params) {
		Log.d("zalvaza_app","FireBaseTrackEvent:"+eventName);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(instance);
        firebaseAnalytics.logEvent(eventName, null);
    }

	public void initAppsFlyer(){

		AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
			@Override
			public void onConversionDataSuccess(Map<String, Object> conversionData) {
				Log.d("zalvaza_app_print", "AppsFlyer onConversionDataSuccess");
				// Set before the message is sent so that later resumes stop re-initializing.
				conversionReceived = true;
				JSBridge.SendMessageToPlatform(String.format(Locale.getDefault(), "zs.Native.init();"));
			}

			@Override
			public void onConversionDataFail(String error) {
				Log.d("zalvaza_app_print", "AppsFlyer onConversionDataFail！！错误信息："+error);
			}

			@Override
			public void onAppOpenAttribution(Map<String, String> conversionData) {
				Log.d("zalvaza_app_print", "AppsFlyer onAppOpenAttribution");
			}

			@Override
			public void onAttributionFailure(String error) {
				Log.d("zalvaza_app_print", "AppsFlyer onAttributionFailure！！错误信息："+error);
			}


		};



		AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY",conversionListener,this);
		// init registers the dev key and listener, so it has to run before start.
		AppsFlyerLib.getInstance().start(this);
	}

}
