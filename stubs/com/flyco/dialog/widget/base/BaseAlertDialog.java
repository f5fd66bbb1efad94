// Stand-in for FlycoDialog's com.flyco.dialog.widget.base.BaseAlertDialog: an android.app.Dialog built
// in code - optional title, content text, one to three buttons - with the fluent setters callers use
// (content, style, cornerRadius, title, btnText). Subclasses route button clicks to their listeners.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends Dialog {
    /** Title and content left-aligned. */
    public static final int STYLE_ONE = 0;
    /** Title and content centred. */
    public static final int STYLE_TWO = 1;

    protected String title;
    protected String content;
    protected String[] btnTexts = {"取消", "确定"};
    protected int style = STYLE_ONE;
    protected float cornerRadiusDp = 3;

    protected BaseAlertDialog(Context context) {
        super(context);
    }

    /** Called with the index (0..2) of the clicked button. */
    protected abstract void onButtonClick(int index);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T content(String content) {
        this.content = content;
        return self();
    }

    /** STYLE_ONE or STYLE_TWO */
    public T style(int style) {
        this.style = style;
        return self();
    }

    /** in dp */
    public T cornerRadius(float cornerRadiusDp) {
        this.cornerRadiusDp = cornerRadiusDp;
        return self();
    }

    public T title(String title) {
        this.title = title;
        return self();
    }

    /**
     * Here the texts set how many buttons appear: more than three are cut to the first three, and
     * null or empty keeps the current texts. FlycoDialog instead throws IllegalStateException for
     * fewer than one or more than three texts, and takes the button count from its separate btnNum
     * setter.
     */
    public T btnText(String... btnTexts) {
        if (btnTexts != null && btnTexts.length > 0) {
            this.btnTexts = btnTexts.length > 3 ? java.util.Arrays.copyOf(btnTexts, 3) : btnTexts;
        }
        return self();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context ctx = getContext();
        int gravity = style == STYLE_TWO ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(cornerRadiusDp));
        root.setBackground(bg);

        if (title != null && title.trim().length() > 0) {
            TextView titleView = text(title, 17, Color.rgb(51, 51, 51), gravity);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(titleView, matchWrap());
        }
        TextView contentView = text(content == null ? "" : content, 15, Color.rgb(85, 85, 85), gravity);
        root.addView(contentView, matchWrap());

        View line = new View(ctx);
        line.setBackgroundColor(Color.rgb(220, 220, 220));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < btnTexts.length; i++) {
            final int index = i;
            TextView button = text(btnTexts[i], 15, Color.rgb(0, 122, 255), Gravity.CENTER);
            button.setClickable(true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(index);
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, (int) dp(45), 1f));
        }
        root.addView(buttons, matchWrap());

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.88f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private TextView text(String s, int sp, int color, int gravity) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(gravity);
        int pad = (int) dp(15);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        return tv;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
