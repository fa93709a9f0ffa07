/*
 * Drives the app through one start, one pause and one resume without assertions. It passes unless
 * something throws, and its result is the log the stub SDKs print.
 */
package zalvaza;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would: Robolectric creates MainApplication from the manifest, then
 * AppActivity is launched, the main looper runs what was posted, and the user leaves the game and
 * comes back to it. Not a test: run it with
 * mvn -q test -Dtest=LaunchApp -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Without this, the AppsFlyer stub's posted conversion data would not be delivered before
        // the pause.
        ShadowLooper.idleMainLooper();
        controller.pause().resume();
    }
}
