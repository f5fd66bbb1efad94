/*
 * Shows a small centred dialog with copy and delete actions for one comment. The dialog is sized
 * to part of the screen width once its content is set. Copy puts the comment text on the
 * clipboard, shows a toast and closes the dialog. Delete is shown only when the `leappId` passed
 * in matches the comment author's. Clicking it hands the comment to the listener registered
 * through `setOnCommentDialogListener` and then closes the dialog.
 */
package com.selnevo.moments_topic.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.model.CommentModel;

/**
 * 评论操作框
 */

public class CommentDialog extends Dialog {

	private Context mContext;
	private String leappId;
	private OnCommentDialogListener onCommentDialogListener;
	private CommentModel commentModel;

	public CommentDialog(Context context, String leappId, CommentModel commentModel) {
		super(context, R.style.comment_dialog);
		mContext = context;
		this.leappId = leappId;
		this.commentModel = commentModel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_comment);
		initWindowParams();
		initView();
	}

	/**
	 * Widens the window to 65% of the default display width and leaves its height unchanged; for
	 * example, a 1080 px display gives a 702 px dialog, truncated by the int cast.
	 */
	private void initWindowParams() {
		Window window = getWindow();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = (int) (display.getWidth() * 0.65);
		window.setGravity(Gravity.CENTER);
		window.setAttributes(params);
	}

	private void initView() {
		TextView copyTv = (TextView) findViewById(R.id.copyTv);
		copyTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//复制到剪贴板
				ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context
						.CLIPBOARD_SERVICE);
				// Uses the older `android.text.ClipboardManager`, whose `setText` stores plain
				// text only.
				clip.setText(commentModel.getMessage());
				Toast.makeText(getContext(), mContext.getString(R.string.copytoclip), Toast.LENGTH_SHORT).show();
				dismiss();
			}
		});
		TextView deleteTv = (TextView) findViewById(R.id.deleteTv);
		// The viewer's `leappId` and the comment's user info must both be non-null here, or this
		// comparison throws; a mismatch hides the delete row without freeing its space (GONE).
		if (leappId.equals(commentModel.getUserInfo().getLeappId())) {
			deleteTv.setVisibility(View.VISIBLE);
		} else {
			deleteTv.setVisibility(View.GONE);
		}
		deleteTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered, clicking delete only closes the dialog.
				if (onCommentDialogListener != null) {
					onCommentDialogListener.deleteComment(commentModel);
				}
				dismiss();
			}
		});
		dismiss();
	}

	public void setOnCommentDialogListener(OnCommentDialogListener onCommentDialogListener) {
		this.onCommentDialogListener = onCommentDialogListener;
	}

	public interface OnCommentDialogListener {
		void deleteComment(CommentModel model);
	}

}
