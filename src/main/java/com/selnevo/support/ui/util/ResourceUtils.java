/*
 * Thin wrappers over ContextCompat and Context that look up colors, drawables, strings and styled
 * text by resource id.
 */
package com.selnevo.support.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Resource look-ups that work on every API level.
 */
public class ResourceUtils {
    /**
     * ContextCompat uses the theme-aware lookup on newer API levels and the older one elsewhere.
     */
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static CharSequence getText(Context context, int resId) {
        return context.getText(resId);
    }
}
