/*
 * Shows a centered dialog for one comment that offers copy and, only to the comment's author,
 * delete. The constructor stores the current user's id and the comment. onCreate sets the layout,
 * sizes the window and wires the two actions, and this needs both values. Copy puts the message on
 * the clipboard and shows a toast. Delete hands the comment to the listener. Both actions then
 * dismiss the dialog.
 */
package com.selnevo.support.momentsmodule.ui.weight;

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

import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;

public class CommentDialog extends Dialog {

    private Context mContext;
    private CommentModel commentModel;
    private String leappId;

    private OnCommentDialogListener onCommentDialogListener;

    public CommentDialog(Context context, String leappId, CommentModel commentModel) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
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
     * Sets the dialog to 65% of the default display's width and centers it; a display 1080 px wide
     * gives a width of 702 px.
     */
    private void initWindowParams() {
        Window window = getWindow();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.65);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
    }


    private void initView() {
        TextView copyTv = (TextView) findViewById(R.id.copyTv);
        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the older android.text.ClipboardManager, whose setText takes plain text.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(commentModel.getMessage());
                Toast.makeText(getContext(), mContext.getString(R.string.copytoclip), Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        TextView deleteTv = (TextView) findViewById(R.id.deleteTv);
        // Delete shows only when the given id equals the author's id; leappId must not be null,
        // because equals is called on it.
        if (leappId.equals(commentModel.getAuthor().getLeappId())) {
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.GONE);
        }

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentDialogListener != null) {
                    onCommentDialogListener.deleteComment(commentModel);
                }
                // Dismisses even when no listener is set, so a tap always closes the dialog.
                dismiss();
            }
        });
    }

    public interface OnCommentDialogListener{
        void deleteComment(CommentModel commentModel);
    }

    public void setOnCommentDialogListener(OnCommentDialogListener onCommentDialogListener) {
        this.onCommentDialogListener = onCommentDialogListener;
    }
}
