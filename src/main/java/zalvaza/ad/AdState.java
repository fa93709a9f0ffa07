/*
 * Static flags shared by AdManager: SDK initialized, ads preloaded.
 */
package zalvaza.ad;

public class AdState {

    // 初始化状态和加载状态
    public static boolean sdkReady = false;
    public static boolean adPreloaded = false;

}
