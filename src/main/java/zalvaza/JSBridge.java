/*
 * Queues a script for the Cocos engine to evaluate on its GL thread, through the activity that
 * AppActivity.onCreate stored. The call may return before the script runs.
 */
package zalvaza;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Sends scripts from Java to the game's JavaScript.
 */
public class JSBridge {

    public static void SendMessageToPlatform(final String js) {
        // The GL thread is where the engine's JavaScript runs, so the script is posted there
        // rather than evaluated on the caller's thread.
        AppActivity.mainActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
