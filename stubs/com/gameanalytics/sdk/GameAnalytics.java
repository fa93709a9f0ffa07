// Stand-in for the GameAnalytics SDK (not served): logs what it is given.
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {

    public static void configureAutoDetectAppVersion(boolean flag) {
        Log.d("GameAnalytics", "configureAutoDetectAppVersion " + flag);
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        // The secret key is ignored in this stub.
        Log.d("GameAnalytics", "initialize " + activity + " gameKey=" + gameKey);
    }
}
