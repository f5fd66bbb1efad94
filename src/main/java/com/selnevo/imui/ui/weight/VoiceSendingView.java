package com.selnevo.imui.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevo.imui.R;
import com.selnevo.typicalslideview.util.ViewUtills;

/**
 * Overlay shown while a voice message is held: a microphone with "slide up to cancel", or, once
 * the finger slid up far enough, a cancel sign with "release to cancel". isCancel tells which one
 * was shown last.
 */
public class VoiceSendingView extends LinearLayout {

    private ImageView icon;
    private TextView hint;
    private boolean cancel;

    public VoiceSendingView(Context context) {
        super(context);
        init(context);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = ViewUtills.dip2px(context, 16);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xAA000000);
        background.setCornerRadius(ViewUtills.dip2px(context, 8));
        setBackgroundDrawable(background);
        icon = new ImageView(context);
        int size = ViewUtills.dip2px(context, 64);
        addView(icon, new LayoutParams(size, size));
        hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void showRecording() {
        cancel = false;
        icon.setImageResource(android.R.drawable.ic_btn_speak_now);
        hint.setText(getResources().getString(R.string.chat_up_finger));
    }

    public void showCancel() {
        cancel = true;
        icon.setImageResource(android.R.drawable.ic_delete);
        hint.setText(getResources().getString(R.string.chat_down_finger));
    }

    /**
     * The finger moved back down: recording goes on.
     */
    public void backStart() {
        showRecording();
    }

    /**
     * Called when the voice button is let go; the cancel state stays readable through isCancel.
     */
    public void release() {
        icon.setImageDrawable(null);
    }

    public boolean isCancel() {
        return cancel;
    }
}
