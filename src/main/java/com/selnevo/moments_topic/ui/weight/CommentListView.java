/*
 * Builds one child row per `CommentModel` and rebuilds all rows whenever the list is set or
 * refreshed. Each row's text reads "author [reply-to target]：message", with the author and target
 * names as coloured clickable spans. Taps are reported to one optional listener. A name tap calls
 * `clickSpanItem` and blocks the row's own click for 300 ms. A plain tap calls
 * `clickCommentTextView`, and a long press calls `longClickCommentTextView`.
 */
package com.selnevo.moments_topic.ui.weight;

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

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.model.BasicUserModel;
import com.selnevo.moments_topic.model.CommentModel;

import java.util.List;

/**
 * 评论列表
 */

public class CommentListView extends LinearLayout {

	private Context context;
	private List<CommentModel> commentModelList;
	private LayoutInflater layoutInflater;
	private OnCommentListViewClickListener onCommentListViewClickListener;
	/**
	 * Set to true for 300 ms after a name span is clicked; while it is true, row clicks are
	 * ignored so one tap is not reported as both a name click and a comment click.
	 */
	private boolean forbidClick;
	/**
	 * Created on the thread that builds the view, so the delayed reset of `forbidClick` runs on
	 * that thread's looper.
	 */
	private Handler mHandler = new Handler();

	public CommentListView(Context context) {
		super(context);
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}


	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}


	public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * 设置
	 */
	public void setCommentModelList(List<CommentModel> list) {
		// Keeps the caller's list reference, so later changes to that list appear only after
		// `notifyDataSetChanged` is called.
		commentModelList = list;
		notifyDataSetChanged();

	}

	/**
	 * 刷新
	 */
	public void notifyDataSetChanged() {
		// Every refresh discards and re-inflates all rows; a null or empty list leaves the view
		// with no children.
		removeAllViews();
		if (commentModelList == null || commentModelList.size() == 0) {
			return;
		}
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		for (int k = 0; k < commentModelList.size(); k++) {
			addView(getView(k), params);
		}
	}

	/**
	 * 根据位置创建评论View
	 */
	public View getView(final int position) {
		// Inflated without a parent, so the root layout params from the XML are dropped and the
		// MATCH_PARENT/WRAP_CONTENT params from `notifyDataSetChanged` apply instead.
		View view = layoutInflater.inflate(R.layout.item_momentlist_comment, null, false);
		TextView content = (TextView) view.findViewById(R.id.comment);

		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		BasicUserModel userInfo = commentModelList.get(position).getUserInfo();
		BasicUserModel replyUserInfo = commentModelList.get(position).getReplyUserInfo();

		// If the author or their display name is missing, the row is returned with empty text and
		// no click handlers.
		if (userInfo != null && userInfo.getNickNameOrAlias() != null) {
			SpannableString spannableString1 = getClickableSpan(userInfo.getNickNameOrAlias(), userInfo.getLeappId());
			spannableStringBuilder.append(spannableString1);
			//replyTo
			if (replyUserInfo != null && replyUserInfo.getNickNameOrAlias() != null && replyUserInfo.getNickNameOrAlias().length() != 0) {
				spannableStringBuilder.append(context.getString(R.string.replyto));
				SpannableString spannableString3 = getClickableSpan(replyUserInfo.getNickNameOrAlias(), replyUserInfo.getLeappId());
				spannableStringBuilder.append(spannableString3);
			}
			spannableStringBuilder.append("：" + commentModelList.get(position).getMessage());
			content.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Reads the model at click time by the captured position, so the list must not
					// shrink without a refresh.
					if (onCommentListViewClickListener != null && !forbidClick) {
						onCommentListViewClickListener.clickCommentTextView(commentModelList.get(position));
					}
				}
			});
			content.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (onCommentListViewClickListener != null) {
						onCommentListViewClickListener.longClickCommentTextView(commentModelList.get(position));
					}
					// Returning true consumes the long press so a normal click does not also fire
					// after it.
					return true;
				}
			});
			content.setText(spannableStringBuilder);
			// A TextView needs a movement method for its ClickableSpans to receive touches.
			content.setMovementMethod(new MomentMovementMethod(context));
		}
		return view;
	}

	/**
	 * Wraps the whole name in one span that reports the user id, uses the link colour and has no
	 * underline.
	 */
	private SpannableString getClickableSpan(final String name, final String leappid) {
		SpannableString spannableString = new SpannableString(name);
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (onCommentListViewClickListener != null) {
					onCommentListViewClickListener.clickSpanItem(leappid);
					forbidClick = true;
					// Each span click posts its own reset without cancelling earlier ones, so an
					// older reset can clear the flag before a newer 300 ms window ends.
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
		}, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public void setOnCommentListViewClickListener(OnCommentListViewClickListener onCommentListViewClickListener) {
		this.onCommentListViewClickListener = onCommentListViewClickListener;
	}

	public interface OnCommentListViewClickListener {
		void clickSpanItem(String leappid);

		void clickCommentTextView(CommentModel commentModel);

		void longClickCommentTextView(CommentModel commentModel);
	}

}
