/*
 * Shows one comment in a list: the author's avatar and name, the time, the comment text and, for a
 * reply, a quoted line naming the user replied to. createViewHolder inflates the row, the
 * constructor binds its views, and updateData fills them for a given CommentModel and wires the
 * click handlers. Taps on the avatar or name, taps on the message area and long presses on it go
 * to an optional OnCommentViewHolderListener.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.momentsmodule.util.StringUtils;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.headimage)
    SimpleDraweeView headimage;
    @BindView(R.id.messageLayout)
    LinearLayout messageLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.reply)
    TextView reply;
    @BindView(R.id.origin)
    TextView origin;


    /**
     * Read when a click happens, not when the handlers are wired, so a listener set after
     * updateData still receives events.
     */
    OnCommentViewHolderListener onCommentViewHolderListener;

    public static CommentViewHolder createViewHolder(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.viewholder_comment, parent, false);
        CommentViewHolder holder = new CommentViewHolder(root);
        return holder;
    }

    public CommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void updateData(final Context context, final CommentModel currentComment) {

        // Shows the 40dp head-image placeholder drawable until the author's avatar loads.
        FrescoLoadUtils.Builder
                .newBuilderWithDraweeView(headimage)
                .setUriStr(currentComment.getAuthor().getAvatarImage())
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.comment_icon_placeholder_headimage_40dp))
                .build();
        String nickName = currentComment.getAuthor().getNickNameOrAlias();
        // A null nickname sets empty text explicitly, so a reused row does not keep the previous
        // comment's name.
        if (nickName != null) {
            name.setText(nickName);
        } else {
            name.setText("");
        }
        time.setText(StringUtils.timeString(currentComment.getTime()));
        // An origin message that is null or empty marks a plain comment: the quote line is hidden
        // and only the reply text is shown.
        if (currentComment.getOriginMsg() == null || currentComment.getOriginMsg().equals("")) {
            origin.setVisibility(View.GONE);
            String reply_string = currentComment.getMessage();
            if (reply_string != null) {
                reply.setText(reply_string);
            } else {
                reply.setText("");
            }
        } else {
            String origin_string = currentComment.getOriginMsg();
            // Example: replyTo with nickname Ann and origin text "hi" shows "@Ann：hi", with a
            // full-width colon as separator; without replyTo the quote stays hidden even though an
            // origin message exists.
            if (currentComment.getReplyTo() != null) {
                origin.setVisibility(View.VISIBLE);
                origin.setText("@" + currentComment.getReplyTo().getNickNameOrAlias() + "：" + origin_string);
            } else {
                origin.setVisibility(View.GONE);
            }
            String reply_string = currentComment.getMessage();
            if (reply_string != null) {
                reply.setText(reply_string);
            } else {
                reply.setText("");
            }
        }
        // The avatar and the name both report onClickUser with the same comment, captured as final
        // for the handlers.
        headimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommentViewHolderListener != null)
                    onCommentViewHolderListener.onClickUser(currentComment);
            }
        });
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommentViewHolderListener != null)
                    onCommentViewHolderListener.onClickUser(currentComment);
            }
        });
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommentViewHolderListener != null)
                    onCommentViewHolderListener.onClickLayout(currentComment);
            }
        });

        // Returning true consumes the long press even without a listener, so no plain click
        // follows it.
        messageLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onCommentViewHolderListener != null)
                    onCommentViewHolderListener.onLongClickLayout(currentComment);
                return true;
            }
        });
    }

    public void setOnCommentViewHolderListener(OnCommentViewHolderListener onCommentViewHolderListener) {
        this.onCommentViewHolderListener = onCommentViewHolderListener;
    }

    /**
     * Each callback receives the CommentModel passed to the latest updateData for this row.
     */
    public interface OnCommentViewHolderListener {
        void onClickUser(CommentModel currentComment);

        void onClickLayout(CommentModel currentComment);

        void onLongClickLayout(CommentModel currentComment);
    }
}
