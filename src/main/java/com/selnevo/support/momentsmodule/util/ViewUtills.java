package com.selnevo.support.momentsmodule.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Size and soft keyboard helpers for views.
 */
public class ViewUtills {

    /**
     * dp to whole pixels, rounded; for example 2 dp at density 2.0 gives 4.
     */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Closes the soft keyboard that editText's window shows.
     */
    public static void hideSoftInputFromWindow(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
