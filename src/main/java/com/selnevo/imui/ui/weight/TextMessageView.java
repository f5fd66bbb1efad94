/*
 * Styles a TextView as a chat text bubble: 16sp text, 15dp horizontal and 5dp vertical padding
 * through ViewUtills.dip2px, vertical centering and a width cap. setIsSelf then replaces the
 * initial red background with a blue or white bubble and sets matching white or black text.
 */
package com.selnevo.imui.ui.weight;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.selnevo.imui.R;
import com.selnevo.typicalslideview.util.ViewUtills;

public class TextMessageView extends TextView {

    private Context mContext;

    public TextMessageView(Context context) {
        super(context);
        init(context);
    }

    public TextMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(final Context mContext) {
        this.mContext = mContext;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Red is only the starting background, and setIsSelf replaces it with a bubble drawable.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.red));
        setPadding(ViewUtills.dip2px(mContext, 15),
            ViewUtills.dip2px(mContext, 5),
            ViewUtills.dip2px(mContext, 15),
            ViewUtills.dip2px(mContext, 5));
        setGravity(Gravity.CENTER_VERTICAL);
        // The cap is the screen width minus the 110dp value, computed once at construction. It
        // does not follow later changes in screen width.
        setMaxWidth(ViewUtills.getScreenWidth(mContext) - ViewUtills.dip2px(mContext, 110));
    }

    public void setIsSelf(boolean isSelf) {
        if (isSelf) {
            setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_bubble_blue));
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_bubble_white));
        }
        // White text goes on the blue bubble and black text on the white one.
        setTextColor(mContext.getResources()
            .getColor(isSelf ? R.color.white : R.color.black));
    }
}
