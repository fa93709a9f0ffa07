// Stand-in for the Cocos2d-x engine's JavaScript bridge: no JavaScript runs here, the script is
// logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String js) {
        Log.d("Cocos2dxJavascriptJavaBridge", "evalString " + js);
    }
}
