/*
 * Turns a touch on a TextView's text into a click on the ClickableSpan under the finger,
 * highlighting the span between press and release. On ACTION_DOWN the touch point is mapped to a
 * text offset, and the spans found there are kept in mClickLinks. ACTION_UP fires the first of
 * those spans and clears the highlight and the selection. isPassToTv tells callers whether the
 * last press missed every span, so the TextView or its parent can handle the touch instead.
 */
package com.selnevo.support.momentsmodule.ui.weight;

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
import android.widget.TextView;

import com.selnevo.support.momentsmodule.R;

/**
 * To achieve a spanText's onClick callback
 */
public class MomentMovementMethod extends BaseMovementMethod {
    public final String TAG = MomentMovementMethod.class.getSimpleName();

    private static final int DEFAULT_CLICKABLEA_COLOR_ID = R.color.color_comment_text_pressed_bg;  //click spannable text's background color

    private int textViewBgColor; //textView background color
    private int clickableSpanBgClor; //spannable text's background color

    private BackgroundColorSpan mBgSpan; //To change the span's background color;
    private ClickableSpan[] mClickLinks; //use a array

    private boolean isPassToTv = true; //To determine whether happens the event below the parent

    public MomentMovementMethod(int clickSpanBgClor, int textViewBgClor) {
        this.textViewBgColor = textViewBgClor;
        this.clickableSpanBgClor = clickSpanBgClor;
    }

    public MomentMovementMethod(Context context) {
        this.clickableSpanBgClor = context.getResources().getColor(DEFAULT_CLICKABLEA_COLOR_ID);
    }

    /**
     * clickableColorId is used as-is as the highlight color value; it is not looked up as a
     * resource the way the Context-only constructor does.
     */
    public MomentMovementMethod(Context context, int clickableColorId) {
        this.clickableSpanBgClor = clickableColorId;
    }

    /**
     * get if the event should passToTv
     */
    public boolean isPassToTv() {
        return isPassToTv;
    }

    /**
     * set the passTotv
     */
    private void setPassToTv(boolean passToTv) {
        isPassToTv = passToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Moves the touch point from view coordinates into the text layout's coordinates by
            // removing the padding and adding the scroll offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // A press past the end of the line's text counts as a miss and returns true here
            // without passing the event to Touch.
            if (x > layout.getLineWidth(line)) {
                mClickLinks = null;
                setPassToTv(true);
                return true;
            }
            // getSpans(off, off) returns the spans covering the offset; when several overlap, only
            // index 0 is highlighted and clicked.
            mClickLinks = buffer.getSpans(off, off, ClickableSpan.class);
            if (mClickLinks.length > 0) {
                setPassToTv(false);
                Selection.setSelection(buffer, buffer.getSpanStart(mClickLinks[0]),
                        buffer.getSpanEnd(mClickLinks[0]));
                //1.set span backgroundColor
                mBgSpan = new BackgroundColorSpan(clickableSpanBgClor);
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mClickLinks[0]),
                        buffer.getSpanEnd(mClickLinks[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setPassToTv(true);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (mClickLinks != null) {
                if (mClickLinks.length > 0) {
                    // Fires only if the press landed on a span, and the highlight added on
                    // ACTION_DOWN is removed after the click.
                    mClickLinks[0].onClick(widget);
                    if (mBgSpan != null) {
                        buffer.removeSpan(mBgSpan);
                    }
                }
                Selection.removeSelection(buffer);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            //do nothing
        } else {
            // Any other action, such as ACTION_CANCEL, drops the highlight without firing the
            // click.
            if (mBgSpan != null) {
                buffer.removeSpan(mBgSpan);
            }
        }
        // Every path except the early miss return ends here, so Touch can still scroll the text.
        return Touch.onTouchEvent(widget, buffer, event);

    }

}
