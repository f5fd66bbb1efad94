/*
 * A bar for a moment's detail screen with two states: a collapsed row and an expanded edit box
 * with the keyboard up. The collapsed row holds a comment placeholder and icons for comment count,
 * favourite, thumb-up and forward. setViewVisibility switches between the states, and
 * setCurrentMomentModel stores the moment and collapses the bar so the icons are redrawn from it.
 * Opening with a CommentConfig sets which moment or comment the text goes to. Send, forward,
 * favourite and thumb-up taps first pass checkLoginStatus, which sends a signed-out user to the
 * login route instead. Sending posts through MomentManager.addComment and reports success to the
 * OnMomentInputViewListener, while the other taps are only passed on to that listener.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.logsdk.ActionLogger;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.CommentConfig;
import com.selnevo.moments_topic.model.CommentModel;
import com.selnevo.moments_topic.model.MomentModel;
import com.selnevo.moments_topic.util.StringUtils;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;

//点赞、转发和评论的输入框 带转发图标

public class MomentDetailInputView<T> extends LinearLayout {
    /**
     * The bound views are filled in by MomentDetailInputView_ViewBinding when init calls
     * ButterKnife.bind, and unbind sets them back to null. This row is the expanded editor, shown
     * only while setViewVisibility is given VISIBLE.
     */
    @BindView(R2.id.commentEditText_layout)
    LinearLayout commentEditTextLayout;
    /**
     * The collapsed row, always in the opposite visibility state to commentEditTextLayout.
     */
    @BindView(R2.id.commentText_layout)
    LinearLayout commentTextLayout;
    @BindView(R2.id.commentPlaceholder)
    TextView commentPlaceholder;
    @BindView(R2.id.commentImgLayout)
    RelativeLayout commentImgLayout;
    @BindView(R2.id.commentCountText)
    TextView commentCountText;
    @BindView(R2.id.commentEditText)
    EditText commentEditText;
    @BindView(R2.id.thumbupImg)
    ImageView thumbupImg;
    @BindView(R2.id.favouriteImg)
    ImageView favouriteImg;
    @BindView(R2.id.forwardImg)
    ImageView forwardImg;

    /**
     * May stay null; every call site checks for null before using it.
     */
    OnMomentInputViewListener<T> onMomentInputViewListener;
    private View rootView;
    private Long momentId;
    private Context mContext;
    /**
     * The config the editor was last opened with. A new config is compared against it to decide
     * whether to clear the draft, and onCommentSend reads the target ids from it.
     */
    private CommentConfig<T> commentConfig;
    /**
     * The source for the collapsed icons and for forwarding. While it is null, redraws leave the
     * icons as the layout defined them.
     */
    private MomentModel currentMomentModel;
    /**
     * The maximum length of the trimmed comment: 300 characters are accepted and 301 are rejected
     * with a toast.
     */
    public static final int LIMIT_NUMBER = 300;

    public MomentDetailInputView(Context context) {
        super(context);
        init(context);
    }

    public MomentDetailInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this. It inflates the layout into this view, binds the fields, wires
     * the two taps that ask to open the editor, and starts collapsed.
     */
    public void init(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_moment_comment_detail_input, this);
        ButterKnife.bind(this, rootView);

        // The placeholder and the comment icon only notify the listener. The view does not expand
        // itself here, so the listener decides whether to call setViewVisibility with VISIBLE.
        commentPlaceholder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMomentInputViewListener != null && checkLoginStatus()) {
                    onMomentInputViewListener.onClickCommentTextLayout();
                }
            }
        });

        commentImgLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMomentInputViewListener != null && checkLoginStatus()) {
                    onMomentInputViewListener.onClickCommentTextLayout();
                }
            }
        });

        // currentMomentModel is still null at this point, so collapsing here changes the rows but
        // not the icons.
        setViewVisibility(null,View.GONE);
    }

    public void setMomentId(Long momentId) {
        this.momentId = momentId;
    }

    /**
     * VISIBLE shows the edit row, focuses it, raises the keyboard and then applies config. Any
     * other value (GONE or INVISIBLE) collapses the bar, drops focus, hides the keyboard and
     * redraws the icons from currentMomentModel, ignoring config. Opening with a null config keeps
     * the previous hint, draft and target.
     */
    public void setViewVisibility(CommentConfig config, int visibility) {
        if (visibility == View.VISIBLE) {
            commentEditTextLayout.setVisibility(View.VISIBLE);
            commentTextLayout.setVisibility(View.GONE);
            commentEditText.requestFocus();
            DensityUtils.showKeyboard(commentEditText);//输入框弹出键盘
            updateCommentConfig(config);
        } else {
            commentEditTextLayout.setVisibility(View.GONE);
            commentTextLayout.setVisibility(View.VISIBLE);
            commentEditText.clearFocus();
            DensityUtils.hideKeyboard(commentEditText);//收起输入框
            updatecommentTextLayout(currentMomentModel);
        }
    }

    /**
     * Collapsing right after storing makes the icons reflect the new model at once. Calling this
     * while the editor is open closes it.
     */
    public void setCurrentMomentModel(MomentModel currentMomentModel) {
        this.currentMomentModel = currentMomentModel;
        setViewVisibility(null, View.GONE);
    }

    /**
     * Every icon is hidden first, then getIsPublic picks a set. A value of 1 shows the comment
     * icon with its count, favourite and forward, and any other value shows thumb-up and
     * favourite. A null model leaves every view untouched.
     */
    private void updatecommentTextLayout(MomentModel momentModel) {
        if (momentModel != null) {
            commentImgLayout.setVisibility(View.GONE);
            thumbupImg.setVisibility(View.GONE);
            favouriteImg.setVisibility(View.GONE);
            forwardImg.setVisibility(View.GONE);
            if (momentModel.getIsPublic() == 1) {
                commentImgLayout.setVisibility(View.VISIBLE);
                commentCountText.setVisibility(View.VISIBLE);
                // The count is capped for display: 999 shows as "999" and 1000 or more shows as
                // "999+".
                if (momentModel.getCommentCount() < 1000) {
                    commentCountText.setText("" + momentModel.getCommentCount());

                } else {
                    commentCountText.setText("999+");
                }
                favouriteImg.setVisibility(View.VISIBLE);
                if (momentModel.getFavourite() == 1) {
                    favouriteImg.setSelected(true);
                } else {
                    favouriteImg.setSelected(false);
                }
                // Each redraw replaces the favourite listener, so only one handler is ever
                // attached to the icon. The login check runs first, so a signed-out user goes to
                // login even when no listener is set.
                favouriteImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            if (checkLoginStatus() && onMomentInputViewListener != null && checkLoginStatus()) {
                            onMomentInputViewListener.onClickFavourite();
                        }
                    }
                });
                forwardImg.setVisibility(View.VISIBLE);
            } else {
                thumbupImg.setVisibility(View.VISIBLE);
                if (momentModel.getThumbUp() == 1) {
                    thumbupImg.setSelected(true);
                } else {
                    thumbupImg.setSelected(false);
                }
                // Thumb-up is only reachable for non-public moments. Its selected state mirrors
                // getThumbUp() == 1 at the time of the last redraw, and it is not toggled locally
                // on a tap.
                thumbupImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            if (checkLoginStatus() && onMomentInputViewListener != null && checkLoginStatus()) {
                            onMomentInputViewListener.onClickThumbUp();
                        }
                    }
                });
                favouriteImg.setVisibility(View.VISIBLE);

                if (momentModel.getFavourite() == 1) {
                    favouriteImg.setSelected(true);
                } else {
                    favouriteImg.setSelected(false);
                }
                favouriteImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            if (checkLoginStatus() && onMomentInputViewListener != null && checkLoginStatus()) {
                            onMomentInputViewListener.onClickFavourite();
                        }
                    }
                });

            }
        }
    }

    /**
     * A null config returns early and changes nothing. The draft is cleared only when a previous
     * config exists and its moment id or comment id differs from the new one. So reopening for the
     * same target keeps the typed text, and the very first config keeps whatever is in the box. An
     * empty reply name gives the generic hint; otherwise the hint is "@" followed by the name.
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
            commentEditText.setHint("@" + commentConfig.getReplyName());
        }
        this.commentConfig = commentConfig;
    }

    /**
     * Order: login check, click logging, then validation of the trimmed text, then the request.
     * The click is logged even when validation later rejects the input. commentConfig must already
     * have been set by opening the editor with a non-null config. For example, input of only
     * spaces trims to "" and shows the empty-comment toast.
     */
    @OnClick(R2.id.commentSend)
    public void onCommentSend() {
        if (checkLoginStatus())//判断是否登录
        {
            //实现评论按钮的统计
            ActionLogger.createWith("momentDetail",
                    new FromDetailBuilder().setId(commentConfig.getMomentId() + "").generateFromDetailJson())
                    .logClickCommentInput("moment_id", commentConfig.getMomentId() + "", null);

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
                    // On success the draft is cleared and the bar collapses, which redraws the
                    // icons from the stored model. Then the listener gets the config and the
                    // server's CommentModel.
                    commentEditText.setText("");
                    setViewVisibility(null, View.GONE);
                    if (onMomentInputViewListener != null) {
                        onMomentInputViewListener.sendCommentSuccessful(commentConfig, responseModel);
                    }
                }

                @Override
                public void errorMsg(String errorMsg) {
                    // On failure the draft and open editor are left as they are, so the user can
                    // resend.
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @OnClick(R2.id.commentEditText_layout)
    public void onCommentEditTextLayout() {
        //空的，不做任何处理，只拦截事件
    }

    /**
     * The forward icon is only made visible for public moments, and a tap does nothing until a
     * model has been stored.
     */
    @OnClick(R2.id.forwardImg)
    public void onForwardImage() {
        //转发动态，调到发布动态页面
        if (currentMomentModel != null) {
            onClickForwardMomemnt(currentMomentModel);
        }
    }

    /**
     * The summary is the forward prefix plus the message text when that text is non-empty.
     * Otherwise it is the prefix plus the image label when there are images, and the video label
     * replaces that when a video exists, since video is checked second. With none of these the
     * summary stays "". The share is logged before navigating to the publish route with the
     * display id.
     */
    private void onClickForwardMomemnt(MomentModel model) {
        if (checkLoginStatus()) {//分享时也需要判断是否登录
            FrameworkApplication fromApp = FrameworkApplication.fromContext(mContext);
            String summary = "";
            if (!TextUtils.isEmpty(model.getBasicStatus().getMessage())) {
                summary = mContext.getString(R.string.publishmoment_forward) + model.getBasicStatus().getMessage();
            } else {
                if (model.getBasicStatus().getStatusImages().size() != 0) {
                    summary = mContext.getString(R.string.publishmoment_forward) + mContext.getString(R.string.image);
                }
                if (model.getBasicStatus().getVideo() != null) {
                    summary = mContext.getString(R.string.publishmoment_forward) + mContext.getString(R.string.video);
                }
            }

            //forward moment logger 实现
            ActionLogger.createWith(model.getLogName(), model.getLogInfo())
                    .logShare("moment_id", model.getBasicStatus().getDisplayId() + "", "amaze", model.getMetaStr());

            // Uri.encode escapes characters such as "&", "=" and spaces in the summary so they
            // cannot split the query string.
            fromApp.navigate(mContext, "amaze://publish-moment?momentid=" + model.getBasicStatus().getDisplayId() + "&summary=" + Uri.encode(summary), null);
        }
    }

    /**
     * On false this has already started navigation to login, so callers simply stop.
     */
    private boolean checkLoginStatus() {
        if (!AccountManager.getInstance().hasLogin()) {
            onLogin();
            return false;
        }
        return true;
    }

    private void onLogin() {
        FrameworkApplication fromApp = FrameworkApplication.fromContext(mContext);
        fromApp.navigate(mContext, "amaze://login", null);
    }

    public void setOnMomentInputViewListener(OnMomentInputViewListener<T> onMomentInputViewListener) {
        this.onMomentInputViewListener = onMomentInputViewListener;
    }

    /**
     * sendCommentSuccessful fires only after the server accepts a comment. The other three fire on
     * taps, and only favourite and thumb-up taps are gated by the login check.
     */
    public interface OnMomentInputViewListener<T> {
        void sendCommentSuccessful(CommentConfig<T> commentConfig, CommentModel commentModel);

        void onClickFavourite();

        void onClickThumbUp();

        void onClickCommentTextLayout();
    }
}
