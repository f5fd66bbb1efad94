package com.selnevo.moments_topic.util;

import android.content.Context;

/**
 * Size helpers for views built in code.
 */
public class ViewUtills {

    /**
     * dp to whole pixels, rounded; for example 15 dp at density 2.0 gives 30.
     */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
