/*
 * Renders one comment row and handles its taps. updateItem loads the avatar, name, time and reply
 * text. When the comment quotes an original message, it prefixes that message with a clickable
 * @name of the replied-to user. Avatar taps, name taps and the @name span all lead to the user's
 * profile. Tapping the row opens the reply bar through updateBottomView with a CommentConfig. The
 * delete link and the long-press dialog both end in MomentManager.deleteComment.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.moments_topic.manager.MomentManager;
import com.selnevo.moments_topic.model.CommentConfig;
import com.selnevo.moments_topic.model.CommentModel;
import com.selnevo.moments_topic.ui.weight.CommentDialog;
import com.selnevo.moments_topic.ui.weight.MomentMovementMethod;
import com.selnevo.moments_topic.util.FrescoLoadUtils;
import com.selnevo.moments_topic.util.StringUtils;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

/**
 * 说明: 评论视图
 */
public class CommentViewHolder extends TypicalItemViewHolder<CommentModel> {

    @BindView(R2.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R2.id.headimage)
    SimpleDraweeView headimage;
    @BindView(R2.id.messageLayout)
    LinearLayout messageLayout;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.time)
    TextView time;
    @BindView(R2.id.reply)
    TextView reply;
    @BindView(R2.id.origin)
    TextView origin;
    @BindView(R2.id.deleteMoment)
    TextView deleteMoment;


    /**
     * Used for drawables, colors, strings, dialogs, toasts and navigation, so every handler below
     * depends on it.
     */
    private Context mContext;

    /**
     * Inflates viewholder_comment without attaching it to the parent, then lets the constructor
     * bind the views.
     */
    public static CommentViewHolder createViewHolder(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_comment, parent, false);
        return new CommentViewHolder(context, itemView);
    }

    public CommentViewHolder(final Context context, final View convertView) {
        super(convertView);
        mContext = context;
        ButterKnife.bind(this, convertView);
    }

    @Override
    public void updateSingle(CommentModel position) {

    }

    @Override
    public void updateItem(final int position, final CommentModel currentComment) {

        // The placeholder drawable shows while the avatar image loads.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(headimage)
                .setUriStr(currentComment.getUserInfo().getAvatarImage())
                .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp))
                .build();

        String name_str = currentComment.getUserInfo().getNickNameOrAlias();
        // A null nickname clears the text instead of leaving the previous row's name in place.
        if (name_str != null) {
            name.setText(name_str);
        } else {
            name.setText("");
        }
        time.setText(StringUtils.timeString(currentComment.getTime()));
        // A non-empty original message marks this comment as a reply. If the message is null or
        // empty, only the reply text shows and origin is hidden.
        if (currentComment.getOriginMsg() != null && !currentComment.getOriginMsg().equals("")) {
            String originMsg = currentComment.getOriginMsg();
            // The quoted block needs a replied-to user. Without one, the original message is
            // hidden even though it exists.
            if (currentComment.getReplyUserInfo() != null) {
                origin.setVisibility(View.VISIBLE);
                // For example, replied-to nickname Ann and original text hi become "@Ann：hi", and
                // only "@Ann" is clickable.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(getClickableSpan("@" + currentComment.getReplyUserInfo().getNickNameOrAlias(), currentComment.getReplyUserInfo().getLeappId()));
                builder.append("：");
                builder.append(originMsg);

                origin.setText(builder);
                // Spans inside a TextView respond to taps only once a movement method is
                // installed, and MomentMovementMethod fills that role here.
                origin.setMovementMethod(new MomentMovementMethod(mContext));
            } else {
                origin.setVisibility(View.GONE);
            }

            String message = currentComment.getMessage();
            if (message != null) {
                reply.setText(message);
            } else {
                reply.setText("");
            }
        } else {
            origin.setVisibility(View.GONE);
            String message = currentComment.getMessage();
            if (message != null) {
                reply.setText(message);
            } else {
                reply.setText("");
            }
        }


        // Avatar and name taps log which control was used. They then share
        // onClickUserNameToForward with the @name span, which does not log.
        headimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionLogger.createWith(currentComment.getLogName(), currentComment.getLogInfo()).logClickAvatar(currentComment.getUserInfo().getLeappId(), "comment");
                onClickUserNameToForward(currentComment.getUserInfo().getLeappId());
            }
        });

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionLogger.createWith(currentComment.getLogName(), currentComment.getLogInfo()).logClickNickname(currentComment.getUserInfo().getLeappId(), "comment");
                onClickUserNameToForward(currentComment.getUserInfo().getLeappId());
            }
        });

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a login, the tap only redirects to login and the reply bar does not
                // open.
                if (checkLoginStatus()) {
                    String moment_id = "";
                    String moment_meta = "";
                    // With no listener attached, the logged moment id and meta stay empty strings.
                    if (onCommentViewHolderListener != null) {
                        moment_id = onCommentViewHolderListener.getMomentId();
                        moment_meta = onCommentViewHolderListener.getMomentMeta();
                    }
                    ActionLogger.createWith(currentComment.getLogName(), currentComment.getLogInfo()).logClickComment(currentComment.getDisplayId() + "", "moment_id", moment_id, moment_meta);
                    // The CommentConfig carries 0L, the comment's display id, the author's name,
                    // this row's position and the comment itself. It reaches the base class
                    // through updateBottomView.
                    CommentConfig commentConfig = new CommentConfig(0L, currentComment.getDisplayId(), currentComment.getUserInfo().getNickNameOrAlias(), position, currentComment);
                    updateBottomView(commentConfig);
                }
            }
        });


        // The delete link appears only for a logged-in user viewing their own comment. This is
        // checked by comparing the author's id with the account's own id.
        if (AccountManager.getInstance().hasLogin() && currentComment.getUserInfo().getLeappId().equals(AccountManager.getInstance().getSelfUserId())) {
            deleteMoment.setVisibility(View.VISIBLE);
            deleteMoment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Deletion waits for confirmation. The positive button calls
                    // onClickDeleteComment, and the negative one only dismisses the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(mContext.getString(R.string.momentdetail_delete_dialog_comment));
                    builder.setPositiveButton(mContext.getString(R.string.momentdetail_delete_dialog_delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onClickDeleteComment(currentComment.getDisplayId());
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(mContext.getString(R.string.momentdetail_delete_dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
            });
        } else {
            deleteMoment.setVisibility(View.GONE);
        }

        // A long press anywhere on the row opens the comment dialog instead of the reply bar.
        mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                longClickCommentTextView(currentComment);
                // Returning true reports the long click as consumed, so the row click does not
                // also fire on release.
                return true;
            }
        });

    }

    /**
     * Passes null to updateBottomView before navigating, then opens the profile route with the uid
     * appended as a query value.
     */
    private void onClickUserNameToForward(String uid) {
        updateBottomView(null);
        FrameworkApplication.fromContext(mContext).navigate(mContext, "amaze://user/profile?uid=" + uid, null);
    }

    /**
     * Requires a login. The dialog receives the own user id along with the comment, and its delete
     * callback reuses onClickDeleteComment, so both delete paths end the same way.
     */
    private void longClickCommentTextView(final CommentModel commentModel) {
        if (checkLoginStatus()) {
            final CommentDialog commentDialog = new CommentDialog(mContext,
                    AccountManager.getInstance().getSelfUserId(), commentModel);
            commentDialog.setOnCommentDialogListener(new CommentDialog.OnCommentDialogListener() {
                @Override
                public void deleteComment(CommentModel commentModel) {
                    onClickDeleteComment(commentModel.getDisplayId());
                }
            });
            commentDialog.show();
        }
    }

    /**
     * Checks the login again at the moment of deletion. On success the row's data is replaced by
     * passing null to updateItemOriginData. On failure the returned message is shown as a short
     * toast.
     */
    private void onClickDeleteComment(Long commentId) {

        if (checkLoginStatus()) {
            MomentManager.getInstance().deleteComment(commentId, new MomentManager.CallbackListener() {
                @Override
                public void success() {
                    updateItemOriginData(null);
                }

                @Override
                public void errorMsg(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Returns whether a user is logged in. A false result also starts navigation to login, so
     * callers only need to stop.
     */
    private boolean checkLoginStatus() {
        if (AccountManager.getInstance().hasLogin()) {
            return true;
        } else {
            onLogin();
            return false;
        }
    }

    private void onLogin() {
        FrameworkApplication.fromContext(mContext).navigate(mContext, "amaze://login", null);
    }

    /**
     * Covers the whole string, from 0 to its length, with one ClickableSpan. EXCLUSIVE_EXCLUSIVE
     * keeps text appended after it, such as the colon, outside the clickable range.
     */
    private SpannableString getClickableSpan(String username, final String leappId) {
        SpannableString spanableInfo = new SpannableString(username);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onClickUserNameToForward(leappId);
            }

            /**
             * 重写updateDrawState方法，去掉下划线
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Paints the span in the comment link color instead of the default link color.
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_comment_text_link));
                ds.setUnderlineText(false);
            }

        };
        spanableInfo.setSpan(clickableSpan, 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }


    public void setOnCommentViewHolderListener(OnCommentViewHolderListener onCommentViewHolderListener) {
        this.onCommentViewHolderListener = onCommentViewHolderListener;
    }

    /**
     * Supplies the moment id and meta for click logging. It may stay null, and the row click
     * handles that case.
     */
    OnCommentViewHolderListener onCommentViewHolderListener;

    /**
     * Implemented by the host so a row can report which moment its comments belong to.
     */
    public interface OnCommentViewHolderListener {
        public String getMomentId();

        public String getMomentMeta();
    }
}
