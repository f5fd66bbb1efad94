package com.selnevo.moments_topic.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.selnevo.support.ui.base.BaseActivity;

public class MomentBaseActivity extends BaseActivity {

    private ProgressDialog momentProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void hideProgress() {
        // The null check makes repeated calls harmless, and clearing the field lets a new dialog
        // take its place.
        if (momentProgressDialog != null) {
            momentProgressDialog.dismiss();
            momentProgressDialog = null;
        }
    }

    @Override
    public void showProgress() {
        showProgress(false);
    }

    @Override
    public void showProgress(boolean cancel) {
        showProgress(cancel, "");
    }

    public void showProgress(String value) {
        showProgress(false, value);
    }

    public void showProgress(String value, OnProgressDialogListener listener) {
        showProgress(false, value, listener);
    }

    public void showProgress(boolean cancel, String value) {
        showProgress(cancel, value, null);
    }

    public void showProgress(boolean cancel, String value, final OnProgressDialogListener onProgressDialogListener) {
        // Any earlier dialog is dismissed first, which also fires that dialog's own listener, so
        // at most one dialog is held at a time.
        hideProgress();
        momentProgressDialog = createProgress(cancel);
        momentProgressDialog.setMessage(value);
        momentProgressDialog.setCanceledOnTouchOutside(false);
        // Runs on every dismissal, including one caused by hideProgress or by a later showProgress
        // call.
        momentProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onProgressDialogListener != null) {
                    onProgressDialogListener.dismiss();
                }
            }
        });

        momentProgressDialog.show();
    }

    @Override
    public ProgressDialog createProgress(boolean cancel) {
        return new ProgressDialog(this);
    }

    public interface OnProgressDialogListener {
        void dismiss();
    }

}
