/*
 * Stores the running activity and its display size in pixels in public statics that other classes
 * read. It then starts analytics and the ads through MainApplication and AdManager. Each new
 * instance overwrites these statics.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.DisplayMetrics;

import org.cocos2dx.lib.Cocos2dxActivity;

import zalvaza.MainApplication;
import zalvaza.ad.AdManager;

/**
 * The activity that the game runs in; it starts GameAnalytics and the ads.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Null until the first onCreate. JSBridge posts through it, so scripts can't be sent before
     * then.
     */
    public static AppActivity mainActivity;
    public static int ScreenWidth;
    public static int ScreenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before GameAnalytics and the ads, which both use mainActivity.
        mainActivity = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ScreenWidth = metrics.widthPixels;
        ScreenHeight = metrics.heightPixels;

        MainApplication.initGameAnalytics();
        AdManager.getInstance().initOmSdk();
    }
}
