/*
 * Shows text cut to a set number of lines, with a toggle label that expands it fully or collapses
 * it back. The line limit comes from the showLines attribute, which defaults to 5; the
 * one-argument constructor leaves it at 0, and that turns the cutting off. setText counts lines in
 * a single pre-draw pass and shows the toggle only when the text runs past the limit, keeping the
 * current expand state. A tap on the toggle flips the state by checking the label's text and
 * reports the new state to the listener.
 */
package com.selnevo.support.momentsmodule.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevo.support.momentsmodule.R;

public class ExpandTextView extends LinearLayout {

    public static final int DEFAULT_MAX_LINES = 5;  // 默认展示行数

    /**
     * Field initializers run after the super constructor, so getResources works here; the tap
     * handler compares the label against these two strings.
     */
    private String fulltext = getResources().getString(R.string.fulltext);  // 全文
    private String collapse = getResources().getString(R.string.collapse);  // 收起

    private TextView contentText;   // 文本内容
    private TextView textPlus;      // 操作提示

    private boolean isExpand;       // 是否展开状态
    private int showLines;          // 展示行数

    public ExpandTextView(Context context) {
        super(context);
        initViews();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initViews();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initViews();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ExpandTextView, 0, 0
        );
        try {
            // A missing attribute falls back to DEFAULT_MAX_LINES; a value of 0 or less turns the
            // cutting off, because initViews and setText both test showLines > 0.
            showLines = a.getInt(R.styleable.ExpandTextView_showLines, DEFAULT_MAX_LINES);
        } finally {
            a.recycle();
        }
    }

    private void initViews() {
        setOrientation(VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.view_expandtextview, this);
        contentText = (TextView) findViewById(R.id.contentText);
        textPlus = (TextView) findViewById(R.id.textPlus);

        if (showLines > 0) {
            contentText.setMaxLines(showLines);
        }

        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label picks the direction: exactly the full-text string expands, and any
                // other text collapses.
                String plusString = textPlus.getText().toString().trim();

                if (fulltext.equals(plusString)) {
                    // Lines and label are applied here as well as in setText's pre-draw pass.
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    textPlus.setText(collapse);
                    setExpand(true);
                } else {
                    contentText.setMaxLines(showLines);
                    textPlus.setText(fulltext);
                    setExpand(false);
                }

                if (onExpandStatusListener != null) {
                    onExpandStatusListener.statusChange(isExpand());
                }
            }
        });
    }

    public void setText(CharSequence text) {
        // The line count is known only after layout, so the check waits for the next pre-draw and
        // removes itself, which makes it run once per setText.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                // With showLines 5, text of 7 lines shows the label and text of 5 lines hides it.
                if (showLines > 0 && contentText.getLineCount() > showLines) {
                    if (isExpand) {
                        contentText.setMaxLines(Integer.MAX_VALUE);
                        textPlus.setText(collapse);
                    } else {
                        contentText.setMaxLines(showLines);
                        textPlus.setText(fulltext);
                    }
                    textPlus.setVisibility(VISIBLE);
                } else {
                    textPlus.setVisibility(GONE);
                }
                // Returning false cancels this frame's draw, so the new max lines and label show
                // on the next frame.
                return false;
            }
        });

        contentText.setText(text);
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Only stores the flag; the views change on the next setText or toggle tap.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    private OnExpandStatusListener onExpandStatusListener;

    public interface OnExpandStatusListener {
        void statusChange(boolean isExpand);
    }

    public void setOnExpandStatusListener(OnExpandStatusListener onExpandStatusListener) {
        this.onExpandStatusListener = onExpandStatusListener;
    }
}
