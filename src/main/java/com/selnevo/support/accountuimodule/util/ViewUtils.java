/*
 * Caches the display size in portrait terms, with the shorter side as width and the longer as
 * height, measured once from the default display and shared by both getters.
 */
package com.selnevo.support.accountuimodule.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ViewUtils {

    private static int sScreenWidth = 0;
    private static int sScreenHeight = 0;

    /**
     * Both fields are set together under the class lock, e.g. a 1920x1080 landscape reading stores
     * width 1080, height 1920.
     */
    private static synchronized void initScreenHeightWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
        if (sScreenHeight < sScreenWidth) {//如果当前是横屏时，替换
            int temp = sScreenHeight;
            sScreenHeight = sScreenWidth;
            sScreenWidth = temp;
        }
    }

    public static int getScreenWidthPixels(Context context) {

        // Zero means not yet measured, so later calls ignore their context.
        if (sScreenWidth == 0) {
            initScreenHeightWidth(context);
        }
        return sScreenWidth;
    }

    public static int getScreenHeightPixels(Context context) {

        if (sScreenHeight == 0) {
            initScreenHeightWidth(context);
        }
        return sScreenHeight;
    }
}
