/*
 * Plain View subclass that holds a label's text, icon and count in package-visible fields and adds
 * no drawing or layout of its own.
 */
package com.selnevo.amaze.utils.supportdesignwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class LabelView extends View {

    CharSequence text;

    Drawable icon;

    int count;

    public LabelView(Context context) {
        super(context);
    }
}
