/*
 * A plain comment box with no forward, favourite or thumb-up icons. setViewVisibility shows or
 * hides the whole view, moves focus and the keyboard, and when opening applies a CommentConfig
 * that names the moment and optional reply target. onCommentSend checks the trimmed text and posts
 * it through MomentManager.addComment. On success it clears the box, hides the view and reports to
 * the OnMomentInputViewListener. No login check is made anywhere in this class.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.CommentConfig;
import com.selnevo.moments_topic.model.CommentModel;
import com.selnevo.moments_topic.util.StringUtils;
import com.selnevo.support.ui.util.DensityUtils;

//就是普通的输入框，没有转发的入口

public class MomentInputView<T> extends LinearLayout {
    @BindView(R2.id.commentEditText_layout)
    LinearLayout commentEditTextLayout;
    @BindView(R2.id.commentEditText)
    EditText commentEditText;
    OnMomentInputViewListener<T> onMomentInputViewListener;
    private View rootView;
    private Context mContext;
    private CommentConfig<T> commentConfig;
    /**
     * The maximum length of the trimmed comment: 300 characters are accepted and 301 are rejected
     * with a toast.
     */
    public static final int LIMIT_NUMBER = 300;

    public MomentInputView(Context context) {
        super(context);
        init(context);
    }

    public MomentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_moment_comment_input, this);
        ButterKnife.bind(this, rootView);
        // The view starts hidden until a caller opens it with a config.
        setViewVisibility(null, View.GONE);
    }

    /**
     * The visibility is applied to this whole view, not to an inner row. Only VISIBLE focuses the
     * box, raises the keyboard and applies config; every other value hides the keyboard and
     * ignores config.
     */
    public void setViewVisibility(CommentConfig config, int visibility) {
        setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            commentEditText.requestFocus();
            DensityUtils.showKeyboard(commentEditText);//输入框弹出键盘
            updateCommentConfig(config);
        } else {
            commentEditText.clearFocus();
            DensityUtils.hideKeyboard(commentEditText);//收起输入框
        }
    }

    /**
     * The draft is cleared only when switching from an earlier config to one with a different
     * moment id or comment id. The hint becomes the reply-to string followed by the reply name, or
     * the generic hint when the name is empty.
     */
    private void updateCommentConfig(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return;
        }
        if (this.commentConfig != null && (this.commentConfig.getMomentId() != commentConfig.getMomentId() || this.commentConfig.getCommentId() != commentConfig.getCommentId())) {
            commentEditText.setText("");
        }
        if (StringUtils.isEmpty(commentConfig.getReplyName())) {
            commentEditText.setHint(mContext.getString(R.string.publishmoment_send_hint));
        } else {
            commentEditText.setHint(mContext.getString(R.string.replyto) + commentConfig.getReplyName());
        }
        this.commentConfig = commentConfig;
    }

    /**
     * commentConfig must already have been set by opening with a non-null config. Whitespace-only
     * input trims to "" and is rejected before any request is made.
     */
    @OnClick(R2.id.commentSend)
    public void onCommentSend() {

        long commentMomentId = commentConfig.getMomentId();
        String content = commentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, mContext.getString(R.string.momentlist_publish_comment), Toast.LENGTH_SHORT).show();
            return;
        }

        if (content.length() > LIMIT_NUMBER) {
            Toast.makeText(mContext, mContext.getString(R.string.momentlist_publish_comment_toolong), Toast.LENGTH_SHORT).show();
            return;
        }

        long replyId = commentConfig.getCommentId() == 0 ? 0 : commentConfig.getCommentId();
        MomentManager.getInstance().addComment(commentMomentId, replyId, content, new MomentManager.CallbackReturnTListener<CommentModel>() {
            @Override
            public void success(CommentModel responseModel) {
                // Success clears the text and hides the view before notifying the listener with
                // the config that was used.
                commentEditText.setText("");
                setViewVisibility(null, View.GONE);
                if (onMomentInputViewListener != null) {
                    onMomentInputViewListener.sendCommentSuccessful(commentConfig, responseModel);
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                // Errors only show the server message, so the text and the open view stay for a
                // retry.
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R2.id.commentEditText_layout)
    public void onCommentEditTextLayout() {
        //空的，不做任何处理，只拦截事件
    }

    public void setOnMomentInputViewListener(OnMomentInputViewListener<T> onMomentInputViewListener) {
        this.onMomentInputViewListener = onMomentInputViewListener;
    }

    public interface OnMomentInputViewListener<T> {
        void sendCommentSuccessful(CommentConfig<T> commentConfig, CommentModel responseModel);
    }
}
