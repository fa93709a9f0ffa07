// Stand-in for AppsFlyer's conversion listener (AppsFlyer's SDK does not run on the JVM here).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> conversionData);

    void onAttributionFailure(String error);
}
