/*
 * Shows a post's message, turning topic ranges into colored, clickable "#name#" spans and cutting
 * text longer than numLimit characters. setText picks either the full text or a cut-off copy with
 * the detail view shown, then handleMessageWithTopic rebuilds the text around each topic. Each
 * span opens the topic's detail route and then tells the optional listener. MomentMovementMethod
 * dispatches the touches, and taps that miss a span reach this view's own click listener.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.moments_topic.model.TopicIndexModel;
import com.selnevo.moments_topic.util.StringUtils;
import com.selnevo.support.framework.FrameworkApplication;

import java.util.List;

public class MomentMessageView extends LinearLayout {
    private Context mContext;
    private View rootView;
    OnMomentMessageViewLinsenter onMomentMessageViewLinsenter;
    @BindView(R2.id.messageTextView)
    TextView messageTextView;
    @BindView(R2.id.messageDetail)
    TextView messageDetail;

    /**
     * Shared by every instance, so changing it moves the cut-off for all views; text of exactly
     * this length still counts as short.
     */
    public static int numLimit = 140;

    public MomentMessageView(Context context) {
        super(context);
        init(context);
    }

    public MomentMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        // Inflating with this view as root adds the layout's children straight into this
        // LinearLayout, so binding on rootView finds them.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_moment_message, this);
        ButterKnife.bind(this, rootView);
        // MomentMovementMethod calls this listener when an up event hits no topic span, which
        // passes the tap on to this view's own click listener.
        messageTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callOnClick();
            }
        });
    }

    /**
     * Empty text hides the whole view and leaves the old text in place. Example with numLimit 140:
     * a 200-character text with isExpend false shows characters 0–139 plus "..." and keeps only
     * topics ending before index 140.
     */
    public void setText(String text, boolean isExpend, List<TopicIndexModel> topicNames) {
        if (StringUtils.isEmpty(text)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (isExpend) {
                handleMessageWithTopic(messageTextView, text, topicNames);
                messageDetail.setVisibility(GONE);
            } else {
                if (textNumberLessThanLimit(text)) {
                    handleMessageWithTopic(messageTextView, text, topicNames);
                    messageDetail.setVisibility(GONE);
                } else {
                    handleMessageWithTopic(messageTextView, text.substring(0, numLimit) + "...", topicsWithin(topicNames, numLimit));
                    messageDetail.setVisibility(VISIBLE);
                }
            }
        }
    }


    /**
     * Topics must be ordered by position with indexes inside text. For each topic the text up to
     * and including getI() is copied, the characters after it through getJ() are replaced by the
     * span, and copying resumes at getJ()+1. Example: "ab[x]cd" with I=1, J=4 gives "ab" + span +
     * "cd".
     */
    public void handleMessageWithTopic(TextView messageTextView, String text, List<TopicIndexModel> topicNames) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Without topics the plain text is set and the movement method is left as it was.
        if (topicNames == null || topicNames.size() == 0) {
            messageTextView.setText(text);
            return;
        }
        int start = 0;
        for (int i = 0; i < topicNames.size(); i++) {
            if (start <= topicNames.get(i).getI()) {
                spannableStringBuilder.append(text.substring(start, topicNames.get(i)
                        .getI() + 1));
            }
            spannableStringBuilder.append(getTopicMessageClickableSpan("#" + topicNames.get(i)
                    .getName() + "#", topicNames.get(i).getId()));
            start = topicNames.get(i).getJ() + 1;
            if (i == topicNames.size() - 1) {
                spannableStringBuilder.append(text.substring(start, text.length()));
            }
        }
        messageTextView.setText(spannableStringBuilder);
        // Lets the ClickableSpans receive taps; true forwards taps off a span to the click
        // listeners.
        messageTextView.setMovementMethod(new MomentMovementMethod(mContext, true));
    }

    /**
     * The span covers the whole tag; a tap opens the topic-detail route through the application's
     * navigator with topicId, then calls the listener if set.
     */
    private SpannableString getTopicMessageClickableSpan(String text, final Long topicId) {
        SpannableString topicString = new SpannableString(text);
        topicString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FrameworkApplication.fromContext(mContext).navigate(mContext, String.format("amaze://moments/topicDetail?id=%s", String.valueOf(topicId)), null);
                if (onMomentMessageViewLinsenter != null) {
                    onMomentMessageViewLinsenter.clickTopic(topicId);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_comment_text_link));
                ds.setUnderlineText(false);
            }
        }, 0, topicString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return topicString;
    }

    public boolean textNumberLessThanLimit(String text) {
        return text.length() <= numLimit;
    }

    /**
     * Keeps the leading run of topics whose end index is below limit, stopping at the first that
     * is not, and returns a subList view. Example: ends 20, 139, 150 with limit 140 keep two.
     */
    private List<TopicIndexModel> topicsWithin(List<TopicIndexModel> topicNames, int limit) {
        if (topicNames == null) {
            return null;
        }
        int count = 0;
        while (count < topicNames.size() && topicNames.get(count).getJ() < limit) {
            count++;
        }
        return topicNames.subList(0, count);
    }

    public void setOnMomentMessageViewLinsenter(OnMomentMessageViewLinsenter linsenter) {
        onMomentMessageViewLinsenter = linsenter;
    }

    public interface OnMomentMessageViewLinsenter {
        void clickTopic(Long topicId);
    }
}
