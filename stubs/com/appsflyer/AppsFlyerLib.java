// Stand-in for AppsFlyer's SDK (it does not run on the JVM here): with no attribution server, start
// delivers an organic install's conversion data on the main looper, once for starts made before it
// arrives, to the listener registered last.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppsFlyerConversionListener conversionListener;

    private final Runnable delivery = new Runnable() {
        @Override
        public void run() {
            Map<String, Object> conversionData = new HashMap<>();
            conversionData.put("af_status", "Organic");
            Log.d("AppsFlyer", "conversion data " + conversionData);
            conversionListener.onConversionDataSuccess(conversionData);
        }
    };

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * The dev key and context are ignored in this stub; AppsFlyer needs the dev key to attribute
     * installs.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        Log.d("AppsFlyer", "start");
        handler.removeCallbacks(delivery);
        handler.post(delivery);
    }
}
