/*
 * Combines a text view with an arrow icon, inflated from one layout. The text is limited to
 * `showLines` lines (from the `showLines` attribute, default 2). After layout, a one-shot pre-draw
 * check decides whether the text overflows, then applies the collapsed or expanded state and shows
 * or hides the arrow. The expanded state is held in `isExpand`, which callers set with `setExpand`
 * before `setText`. Taps on the text are re-dispatched as a click on the whole view, so the host's
 * click listener handles toggling. Index ranges from the topic model become link-coloured spans
 * that navigate through `FrameworkApplication`.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.model.TopicModel;
import com.selnevo.support.framework.FrameworkApplication;

import java.util.List;

public class ExpandHeaderTextView extends LinearLayout {

    /**
     * Used only when the attribute is absent; the one-argument constructor skips `initAttrs`, so
     * there `showLines` stays 0, no line limit is set and the arrow is always hidden.
     */
    public static final int DEFAULT_MAX_LINES = 2;
    private TextView contentText;
    private ImageView textPlus;
    private int showLines;
    private Context mContext;

    private String fulltext = getResources().getString(R.string.fulltext);
    private String collapse = getResources().getString(R.string.collapse);
    private boolean isExpand;//展开与否的标志位

    public ExpandHeaderTextView(Context context) {
        super(context);
        initViews(context);
    }

    public ExpandHeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initViews(context);
    }

    public ExpandHeaderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        initViews(context);
    }

    private void initAttrs(AttributeSet attrs) {
        // The TypedArray is recycled in `finally` so it is returned even if reading the attribute
        // throws.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            int ln = ta.getInt(R.styleable.ExpandTextView_showLines, DEFAULT_MAX_LINES);
            showLines = ln;
        } finally {
            ta.recycle();
        }

    }

    /**
     * 初始化组合View
     */
    private void initViews(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_expandheader_textview, this);
        contentText = (TextView) findViewById(R.id.contentText);
        textPlus = (ImageView) findViewById(R.id.textPlus);
        // `callOnClick` invokes whatever `OnClickListener` is set on this compound view, so text
        // taps and taps elsewhere in the view share one handler.
        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandHeaderTextView.this.callOnClick();
            }
        });
        if (showLines > 0) {
            contentText.setMaxLines(showLines);
        }
    }


    /**
     * 给TextView设置内容
     */
    public void setText(String text) {
        setText(text, null);
    }

    public void setText(String text, final List<TopicModel.TopicDetailIndexModel> atModelList) {
        // The line count is only known after the new text has been laid out, so the overflow check
        // is deferred to the next pre-draw; each `setText` adds a fresh listener.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the check runs once per `setText` call instead of on every
                // frame.
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                // The arrow appears only when showLines is positive and the text needs more than
                // showLines lines. isExpand
                // chooses unlimited lines with an up arrow, or showLines with a down arrow. Call
                // setExpand before setText for it to take effect.
                if (showLines > 0 && contentText.getLineCount() > showLines) {
                    if (isExpand) {
                        contentText.setMaxLines(Integer.MAX_VALUE);
                        textPlus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.common_arrow_up));
                    } else {
                        contentText.setMaxLines(showLines);
                        textPlus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.common_arrow_down));
                    }
                    textPlus.setVisibility(VISIBLE);
                } else {
                    textPlus.setVisibility(GONE);
                }
                // Returning false cancels this drawing pass, so the frame that would show the old
                // line limit and arrow state is not drawn.
                return false;
            }
        });
        handleMessageWithTopic(text, atModelList);
    }

    /**
     * Treats each index model as an inclusive range [i, j] of `message`, expected in ascending
     * order and not overlapping. Text before and between ranges is appended plain, and the rest
     * after the last range is appended plain. For example, "see #abc now" with i=4, j=7 gives "see
     * ", a span "#abc", then " now". An index past the message length throws
     * `StringIndexOutOfBoundsException`.
     */
    public void handleMessageWithTopic(String message, List<TopicModel.TopicDetailIndexModel> atModelList) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (atModelList != null && atModelList.size() != 0) {
            int a = 0;
            for (int ii = 0; ii < atModelList.size(); ii++) {
                // If a range starts at or before the end of the previous one, no plain text is
                // inserted between them.
                if (a < atModelList.get(ii).getI()) {
                    spannableStringBuilder.append(message.substring(a, atModelList.get(ii).getI()));
                }
                SpannableString spannableString1 = getTopicMessageClickableSpan(message.substring(atModelList.get(ii).getI(), atModelList.get(ii).getJ() + 1), atModelList.get(ii).getDataType(), atModelList.get(ii).getData());
                spannableStringBuilder.append(spannableString1);
                a = atModelList.get(ii).getJ() + 1;
                if (ii == atModelList.size() - 1) {
                    spannableStringBuilder.append(message.substring(a, message.length()));
                }
            }
            contentText.setText(spannableStringBuilder);
            contentText.setMovementMethod(new MomentMovementMethod(mContext, true));
        } else {
            contentText.setText(message);
        }
    }


    /**
     * On click, `dataType` 0 passes `data` to `navigate` as the target itself and 1 builds a
     * topic-detail route with `data` as the id. Any other value is still drawn as a link but does
     * nothing when clicked.
     */
    private SpannableString getTopicMessageClickableSpan(String topic, final int dataType, final String data) {
        SpannableString spannableString = new SpannableString(topic);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FrameworkApplication frameworkApplication = FrameworkApplication.fromContext(mContext);

                switch (dataType) {
                    case 0:
                        frameworkApplication.navigate(mContext, data, null);
                        break;
                    case 1:
                        frameworkApplication.navigate(mContext, "amaze://moments/topicDetail?id=" + data, null);
                        break;
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_comment_text_link));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {

        isExpand = expand;
    }

    @Override
    public boolean callOnClick() {
        return super.callOnClick();
    }

    private OnExpandStatusListener onExpandStatusListener;

    public void setOnExpandStatusListener(OnExpandStatusListener onExpandStatusListener) {
        this.onExpandStatusListener = onExpandStatusListener;
    }

    public interface OnExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
