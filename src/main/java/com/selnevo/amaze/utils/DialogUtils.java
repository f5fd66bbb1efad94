/*
 * Builds the app's AlertDialogs and routes their taps to small callback interfaces. showDialog,
 * showOptions and the ReplyCallback form of showReplyDialog do the building. showConfirmDialog,
 * showOptionDialog and the ReplyListener form of showReplyDialog only forward to them; the last
 * does so by wrapping its listener in a ReplyCallback. Each method shows its dialog at once and
 * returns nothing, so results arrive later through the callbacks.
 */
package com.selnevo.amaze.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.CommentMessage;
import com.selnevo.support.ui.util.ResourceUtils;

/**
 * The app's confirm, option and reply dialogs.
 */
public class DialogUtils {

    /**
     * A question with a confirm and a cancel button, and the image at imageUrl above it when that
     * is not null. Leaving the dialog without a button (back, outside) is onDismiss.
     */
    public static void showDialog(Context context, String imageUrl, String title, String content,
                                  String confirmText, String cancelText, final DialogCallback callback) {
        // The builder is kept in a variable rather than shown at once, so the optional image can
        // still be set as its view before show().
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both calls run on every tap of the cancel button, onCancel first. A
                        // caller that implements only one of them gets the empty default for the
                        // other.
                        callback.onCancel();
                        callback.onReupload();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Button taps dismiss the dialog without cancelling it, so onDismiss never
                        // follows onConfirm, onCancel or onReupload for the same dialog.
                        callback.onDismiss();
                    }
                });
        // With a null url no custom view is set, and the dialog is only title, message and
        // buttons.
        if (imageUrl != null) {
            SimpleDraweeView image = new SimpleDraweeView(context);
            // Fresco loads the image from the url string after the dialog is shown; the view is
            // added without layout params of its own.
            image.setImageURI(imageUrl);
            builder.setView(image);
        }
        builder.show();
    }

    /**
     * Same dialog as showDialog under another name; the callback is passed through unchanged.
     */
    public static void showConfirmDialog(Context context, String imageUrl, String title, String content,
                                         String confirmText, String cancelText, DialogCallback callback) {
        showDialog(context, imageUrl, title, content, confirmText, cancelText, callback);
    }

    /** A list of options; the index of the one tapped goes to listener. */
    public static void showOptions(Context context, String[] options, final OptionListener listener) {
        // No buttons are set; tapping an item both reports it and closes the list.
        new AlertDialog.Builder(context)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into options, so the first string gives 0.
                        listener.onOptionSelected(which);
                    }
                })
                .show();
    }

    /**
     * Same list as showOptions; the listener is passed through unchanged.
     */
    public static void showOptionDialog(Context context, String[] options, OptionListener listener) {
        showOptions(context, options, listener);
    }

    /** An input for a reply to the author of message; the text typed goes to callback.onSubmit. */
    public static void showReplyDialog(Context context, CommentMessage message, final ReplyCallback callback) {
        // Final so the OK listener reads the text at the moment of the tap, not when the dialog is
        // built.
        final EditText input = new EditText(context);
        // message must not be null. With no sender the hint is left empty, but the dialog still
        // opens.
        if (message.getFrom() != null) {
            // The hint is the reply_prefix string followed directly by the nickname; no separator
            // is added here.
            input.setHint(ResourceUtils.getString(context, R.string.reply_prefix) + message.getFrom().getNickname());
        }
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is passed as typed, so an empty reply still reaches onSubmit.
                        callback.onSubmit(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }

    /**
     * Adapts a ReplyListener: onReply gets exactly the content onSubmit would get, and cancel maps
     * to cancel.
     */
    public static void showReplyDialog(Context context, CommentMessage message, final ReplyListener listener) {
        showReplyDialog(context, message, new ReplyCallback() {
            @Override
            public void onSubmit(String content) {
                listener.onReply(content);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * onCancel is the cancel button; onReupload is the same button where it reads "upload again".
     */
    public interface DialogCallback {
        /**
         * The only method a caller must implement; the other three default to doing nothing.
         */
        void onConfirm();

        default void onCancel() {
        }

        default void onDismiss() {
        }

        default void onReupload() {
        }
    }

    public interface OptionListener {
        void onOptionSelected(int index);
    }

    public interface ReplyCallback {
        void onSubmit(String content);

        void onCancel();
    }

    public interface ReplyListener {
        void onReply(String content);

        void onCancel();
    }
}
