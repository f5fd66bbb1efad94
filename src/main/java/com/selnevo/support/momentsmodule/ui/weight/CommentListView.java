/*
 * Renders a list of comments as one text row per comment inside this LinearLayout, and rebuilds
 * every row each time the list is set. Each row is one styled string: a clickable author name,
 * then an optional reply marker and a clickable recipient name, then a full-width colon and the
 * message. Name taps, row taps and long presses all go to one OnClickListener. A name tap sets
 * forbidClick for 300 ms, and row taps that arrive during that window are ignored. The Handler
 * created with the view clears the flag.
 */
package com.selnevo.support.momentsmodule.ui.weight;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;
import com.selnevo.support.momentsmodule.model.entity.UserInfo;

import java.util.List;

public class CommentListView extends LinearLayout {

    // ===========================================================
    // Fields
    // ===========================================================
    private Context context;
    /**
     * Kept by reference; the long-click handler reads it again at tap time, so it reports the
     * comment now at that index.
     */
    private List<CommentModel> commentModelList;
    private LayoutInflater layoutInflater;

    /**
     * True for 300 ms after a name is tapped; while it is true, row taps are ignored.
     */
    private boolean forbidClick;
    private Handler mHandler = new Handler();
    // ===========================================================
    // Constructors
    // ===========================================================

    public CommentListView(Context context) {
        super(context);
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public void setCommentModelList(List<CommentModel> commentModelList) {
        // Every call rebuilds all rows, even when the list has not changed.
        this.commentModelList = commentModelList;
        notifyDataSetChanged();
    }

    // ===========================================================
    // Methods
    // ===========================================================
    public void notifyDataSetChanged() {
        // Rows are removed first, so a null or empty list leaves the view empty instead of showing
        // old comments.
        this.removeAllViews();
        if (commentModelList == null || commentModelList.size() == 0) {
            return;
        }
        //循环创建子View添加到容器中
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT
        );
        for (int i = 0; i < commentModelList.size(); i++) {
            View childView = getView(i);
            this.addView(childView,layoutParams);
        }
    }

    public View getView(final int position) {
        // Inflated without a parent; the layout params are applied when notifyDataSetChanged adds
        // the row.
        View view = layoutInflater.inflate(R.layout.item_momentlist_comment, null, false);

        TextView commentTv = (TextView) view.findViewById(R.id.comment);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        UserInfo author = commentModelList.get(position).getAuthor();
        UserInfo replyTo = commentModelList.get(position).getReplyTo();

        // With no author name the row is returned blank, but it is still added, so child indices
        // keep matching list positions.
        if (author == null || author.getNickNameOrAlias() == null) {
            return view;
        }

        builder.append(getClickableSpan(author.getNickNameOrAlias(), author.getLeappId()));

        if (replyTo != null) {
            builder.append(context.getString(R.string.replyto));
            builder.append(getClickableSpan(replyTo.getNickNameOrAlias(), replyTo.getLeappId()));
        }

        // The full-width colon splits names from the message: author A replying to B with "hi"
        // reads A, the reply marker, B, then "：hi".
        builder.append("：" + commentModelList.get(position).getMessage());

        commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    if (!forbidClick) {
                        onClickListener.clickCommentTextView(position);
                    }
                }
            }
        });

        commentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onClickListener != null) {
                    onClickListener.longClickCommentTextView(commentModelList.get(position));
                }
                // Returning false leaves the long press unconsumed, so the view's other handling
                // of it can still run.
                return false;
            }
        });

        commentTv.setText(builder);
        // A ClickableSpan receives clicks only through a movement method, which is set on each row
        // after its text.
        commentTv.setMovementMethod(new MomentMovementMethod(context));

        return view;
    }

    /**
     *
     * @param userNick 用户昵称
     * @param leappId  用户ID
     */
    private SpannableString getClickableSpan(String userNick, final String leappId) {
        // Wraps the whole name in one span that reports the user's id, and draws the name in the
        // link color with no underline.
        SpannableString spannableString = new SpannableString(userNick);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onClickListener != null) {
                    onClickListener.clickSpanItem(leappId);
                    // Blocks row taps until the runnable posted on mHandler clears the flag 300 ms
                    // later.
                    forbidClick = true;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            forbidClick = false;
                        }
                    }, 300);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_comment_text_link));
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(clickableSpan, 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    // ===========================================================
    // Listener
    // ===========================================================
    public interface OnClickListener {
        void clickCommentTextView(int position);

        void longClickCommentTextView(CommentModel currentCommentModel);

        void clickSpanItem(String leappId);
    }

    private OnClickListener onClickListener;

    // ===========================================================
    // Setter
    // ===========================================================

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
