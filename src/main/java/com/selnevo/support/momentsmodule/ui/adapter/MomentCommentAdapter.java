/*
 * Lists the comments held in a shared BaseListModel<CommentModel>, one row layout per comment.
 * onBindViewHolder fills the avatar through FrescoLoadUtils, the nickname, the formatted time and
 * the message text, prefixing the reply target when there is one. It then attaches click handlers.
 * Avatar and name clicks forward the author id, a tap on another user's comment asks to prepare a
 * reply, and a long press opens CommentDialog, whose delete callback forwards the comment's
 * display id. Every outward action goes through one optional OnMomentCommentAdapterListener, so
 * with none set those actions do nothing, though the dialog still opens.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.R2;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;
import com.selnevo.support.momentsmodule.ui.weight.CommentDialog;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.momentsmodule.util.StringUtils;

public class MomentCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEMTYPE_HEAD = 1;
    public static final int ITEMTYPE_ITEM = 2;
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    /**
     * The owner keeps this list. getItemCount reads its size on each call, so the owner must
     * notify the adapter after changing it.
     */
    private BaseListModel<CommentModel> commentModelBaseListModel;
    private OnMomentCommentAdapterListener onMomentCommentAdapterListener;

    public MomentCommentAdapter(Context context, BaseListModel<CommentModel> commentModelBaseListModel) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.commentModelBaseListModel = commentModelBaseListModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // viewType is ignored, and every row uses the item layout.
        v = mLayoutInflater.inflate(R.layout.item_momentdetail_recyclerview_item, parent, false);
        return new ViewHolder_Item(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast does not fail, because onCreateViewHolder only creates ViewHolder_Item.
        ViewHolder_Item mHolder = (ViewHolder_Item) holder;
        // Held final so the listeners below capture the comment bound here; rebinding the holder
        // replaces all of them.
        final CommentModel currentComment = commentModelBaseListModel.getData().get(position);

        FrescoLoadUtils.Builder.newBuilderWithDraweeView(mHolder.headimage)
                .setUriStr(currentComment.getAuthor().getAvatarImage())
                .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp)).build();
        String nick = currentComment.getAuthor().getNickNameOrAlias();
        // Holders are recycled, so text is reset first; otherwise a null nickname would leave the
        // previous row's name showing.
        mHolder.name.setText("");
        if (nick != null) {
            mHolder.name.setText(nick);
        }
        mHolder.time.setText(StringUtils.timeString(currentComment.getTime()));
        // The origin view is hidden on every row.
        mHolder.origin.setVisibility(View.GONE);
        String cc = currentComment.getMessage();
        mHolder.reply.setText("");
        if (currentComment.getReplyTo() != null) {
            // With reply target "Ann" and message "hi", the text is the replyto string followed by
            // "Ann：hi", using a full-width colon. If the message is null, the row shows no text
            // even when a reply target exists.
            if (cc != null) {
                mHolder.reply.setText(mContext.getString(R.string.replyto) + currentComment.getReplyTo().getNickNameOrAlias() + "：" + cc);
            }
        } else {
            if (cc != null) {
                mHolder.reply.setText(cc);
            }
        }

        if (currentComment.getReplyTo() != null) {
        }


        // Tapping the avatar or the name passes the author's getLeappId value to
        // clickUserNameToForward.
        mHolder.headimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMomentCommentAdapterListener != null) {
                    onMomentCommentAdapterListener.clickUserNameToForward(currentComment.getAuthor().getLeappId());
                }
            }
        });
        mHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMomentCommentAdapterListener != null) {
                    onMomentCommentAdapterListener.clickUserNameToForward(currentComment.getAuthor().getLeappId());
                }
            }
        });
        // Replying is offered only on other users' comments
        mHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the author id with AccountManager's self user id, so tapping your own
                // comment does nothing.
                if (!currentComment.getAuthor().getLeappId().equals(AccountManager.getInstance().getSelfUserId())) {
                    if (onMomentCommentAdapterListener != null) {
                        // The int display id becomes a string through concatenation with an empty
                        // string; the author's nickname goes along for the reply prompt.
                        onMomentCommentAdapterListener.prepublishComment(currentComment.getDisplayId() + "", currentComment.getAuthor().getNickNameOrAlias());
                    }
                }
            }
        });
        mHolder.messageLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog receives the self id and the comment. Deletion is only reported
                // through the listener, and this adapter never removes the row itself.
                CommentDialog dialog = new CommentDialog(mContext, AccountManager.getInstance().getSelfUserId(), currentComment);
                dialog.setOnCommentDialogListener(new CommentDialog.OnCommentDialogListener() {
                    @Override
                    public void deleteComment(CommentModel currentComment) {
                        if (onMomentCommentAdapterListener != null) {
                            onMomentCommentAdapterListener.deleteComment(currentComment.getDisplayId());
                        }
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the tap handler on messageLayout does
                // not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return commentModelBaseListModel.getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports ITEMTYPE_ITEM, which matches onCreateViewHolder inflating only the
        // item layout.
        return ITEMTYPE_ITEM;
    }

    private SpannableString getUserNameClickableSpan(String text, String name) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_comment_text_link));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    public static class ViewHolder_Item extends RecyclerView.ViewHolder {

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


        public ViewHolder_Item(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener may stay null; each callback site checks it before calling.
     */
    public void setOnMomentCommentAdapterListener(OnMomentCommentAdapterListener listener) {
        this.onMomentCommentAdapterListener = listener;
    }

    /**
     * deleteComment receives the int display id, prepublishComment receives that id as a string
     * plus the author's nickname, and clickUserNameToForward receives the author's id.
     */
    public interface OnMomentCommentAdapterListener {
        void deleteComment(int id);

        void prepublishComment(String id, String nick);

        void clickUserNameToForward(String key);
    }


}
