/*
 * Base activity for the moments screens. It manages a single progress dialog and can tint the
 * status bar. Every showProgress overload funnels into the three-argument form, which first
 * dismisses any current dialog, then creates, configures and shows a new one. The field therefore
 * holds the newest dialog, or null after hideProgress. An optional listener is told whenever that
 * dialog is dismissed.
 */
package com.selnevo.support.momentsmodule.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.selnevo.support.ui.base.BaseActivity;
import com.selnevo.typicalslideview.util.SystemBarTintManager;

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

    /**
     * On KitKat and later, makes the status bar translucent so SystemBarTintManager can draw the
     * given color behind it. Older versions keep their default bar.
     */
    protected void setStateBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(color);
        }

    }

    @Override
    public void hideProgress() {
        // Clearing the field after dismiss means repeated calls do nothing, and the next show
        // starts fresh.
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
        // Without a message argument, the dialog shows an empty message.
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

    /**
     * Calling hideProgress first replaces an open dialog instead of stacking a second one. The
     * cancel flag only reaches createProgress, which ignores it here, so whether back can cancel
     * follows ProgressDialog's default. Touches outside never cancel it.
     */
    public void showProgress(boolean cancel, String value, final OnProgressDialogListener onProgressDialogListener) {
        hideProgress();
        momentProgressDialog = createProgress(cancel);
        momentProgressDialog.setMessage(value);
        momentProgressDialog.setCanceledOnTouchOutside(false);
        // Dismissal triggers this listener, so it also fires when hideProgress closes the dialog,
        // not only when the user does.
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
