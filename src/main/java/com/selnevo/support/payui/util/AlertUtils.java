/*
 * Shows a one-button dialog from the dialog_input layout, filling its title, content and button
 * text and running an optional callback when the button is tapped. Alongside it sit four callback
 * interfaces, of which alertConfirm uses AlertConfirmCallback.
 */
package com.selnevo.support.payui.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selnevo.support.payui.R;

public class AlertUtils {
    public interface AlertListCallback{
        void select(int selectIndex);
    }
    public interface AlertConfirmCallback{
        void confirm();
    }
    public interface AlertCommentCallback {
        void close();
        void confirm(String comment);
    }
    public interface AlertCallback {
        void cancel();
        void confirm();
        void close();
    }
    public static void alertConfirm(Context context,
                                    String title,
                                    String content,
                                    String btnName,
                                    final AlertConfirmCallback callback) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // Not cancelable, so back presses and outside taps do not close it; only the button does.
        alertDialog.setCancelable(false);
        // show() comes first because the dialog sets its own content when shown, and setting the
        // layout afterwards replaces it; the view lookups below need that layout in place.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_input);

        TextView titleText = (TextView) window.findViewById(R.id.title);
        TextView contentText = (TextView) window.findViewById(R.id.content);
        TextView confirmText = (TextView) window.findViewById(R.id.confirm);

        titleText.setText(title);
        contentText.setText(content);
        confirmText.setText(btnName);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback may be null; the dialog is dismissed after the callback either way.
                if (callback != null) {
                    callback.confirm();
                }
                alertDialog.dismiss();
            }
        });
    }
}
