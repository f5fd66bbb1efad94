/*
 * Handles taps on ClickableSpans in a TextView. On a down event it finds the span under the
 * finger, selects it and paints a pressed background span. On the matching up event it clears the
 * selection, runs the first span's onClick and removes the background. The span array and
 * background span are kept in fields from down to up, so one instance follows one gesture at a
 * time. When no span is hit and exposeOnClickListener is set, the up event goes to the TextView's
 * click listener or else its parent's, and other events go to Touch.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.selnevo.moments_topic.R;

/**
 * 自定义textview的点击事件
 */

public class MomentMovementMethod extends BaseMovementMethod {
    public final String TAG = MomentMovementMethod.class.getSimpleName();
    private static final int DEFAULT_CLICKABLEA_COLOR_ID = R.color.color_comment_text_pressed_bg;
    private BackgroundColorSpan mBgSpan;
    // 是否向上传递点击事件
    private boolean isPassToTv = true;
    private ClickableSpan[] mClickLinks;//click events
    private int clickableSpanBgClor;//textview pressed state background
    private int textViewBgColor;
    //父容器或TextView是否接收点击事件
    private boolean exposeOnClickListener;

    public MomentMovementMethod(int clickableSpanColor,
                                int textViewBgColor) {
        super();
        this.textViewBgColor = textViewBgColor;
        this.clickableSpanBgClor = clickableSpanColor;
    }

    public MomentMovementMethod(Context context) {
        super();
        clickableSpanBgClor = context.getResources()
                .getColor(DEFAULT_CLICKABLEA_COLOR_ID);
    }

    public MomentMovementMethod(Context context, int bgColor) {
        super();
        clickableSpanBgClor = bgColor;
    }

    /**
     * Only this constructor turns on forwarding of taps that miss a span; the others leave it
     * false.
     */
    public MomentMovementMethod(Context context, boolean exposeOnClickListener) {
        super();
        clickableSpanBgClor = context.getResources()
                .getColor(DEFAULT_CLICKABLEA_COLOR_ID);
        this.exposeOnClickListener = exposeOnClickListener;
    }

    public boolean isPassToTv() {
        return isPassToTv;
    }

    private void setPassToTv(boolean isPassToTv) {
        this.isPassToTv = isPassToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves the touch point into layout coordinates by removing padding and adding scroll.
            // Example: x 50, left padding 10 and scrollX 0 give 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A tap to the right of the text on its line clears the stored spans and consumes the
            // down without passing it to Touch.
            if (x > layout.getLineWidth(line)) {
                // 点击区域是空白部分
                mClickLinks = null;
                return true;
            }

            // Only the first span covering the offset is used from here on.
            mClickLinks = buffer.getSpans(off, off, ClickableSpan.class);

            if (mClickLinks.length > 0) {// 点击区域有点击事件
                // Records that a span owns this gesture; isPassToTv reports the flag.
                setPassToTv(false);
                Selection.setSelection(buffer,
                        buffer.getSpanStart(mClickLinks[0]),
                        buffer.getSpanEnd(mClickLinks[0]));
                mBgSpan = new BackgroundColorSpan(clickableSpanBgClor);
                buffer.setSpan(mBgSpan,
                        buffer.getSpanStart(mClickLinks[0]),
                        buffer.getSpanEnd(mClickLinks[0]),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setPassToTv(true);
            }
        } else if (action == MotionEvent.ACTION_UP) {// 点击区域有点击事件,up事件触发,执行click事件
            // This is null after a blank-area down and empty after a down on plain text, and both
            // fall through to the forwarding below.
            if (mClickLinks != null) {
                Selection.removeSelection(buffer);

                if (mClickLinks.length > 0) {
                    mClickLinks[0].onClick(widget);
                    if (mBgSpan != null) {
                        buffer.removeSpan(mBgSpan);
                    }
                    return true;

                }
            }

            // The TextView's own listener comes first; otherwise the parent ViewGroup's
            // callOnClick result is returned, which is false when the parent has no listener.
            if (exposeOnClickListener) {
                if (widget.hasOnClickListeners()) {
                    return widget.callOnClick();
                }

                ViewParent parent = widget.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    return group.callOnClick();
                }
            }
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (mBgSpan != null) {
                buffer.removeSpan(mBgSpan);
            }
        }

        return Touch.onTouchEvent(widget, buffer, event);
    }

}
