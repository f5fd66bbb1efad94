/*
 * Base activity that logs an appear event on each resume and a disappear event on each pause, can
 * tint the status bar on KitKat and later, and keeps at most one progress dialog open. Every
 * showProgress overload ends in the three-argument form. That form dismisses any current dialog
 * before building a new one through createProgress, so subclasses can override createProgress to
 * change the dialog.
 */
package com.selnevo.typicalslideview.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.ui.base.BaseActivity;
import com.selnevo.typicalslideview.util.SystemBarTintManager;

public class TypicalSlideBaseActivity extends BaseActivity {


    private ProgressDialog momentProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The translucent status flag is set before SystemBarTintManager draws its tint behind the
     * status bar. res is handed to setStatusBarTintResource, and on versions below API 19 nothing
     * happens.
     */
    protected void setStateBarColor(int res){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(res);
            tintManager.setStatusBarDarkMode(true, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new logger is created with getLogName() on every call, and the runtime class name
        // identifies the screen in the log.
        ActionLogger.createWith(getLogName(), null).logAppear(getClass().getName());

    }

    @Override
    protected void onPause() {
        super.onPause();
        ActionLogger.createWith(getLogName(), null).logDisappear(getClass().getName());
    }

    public interface OnProgressDialogListener {
        void dismiss();
    }

    /**
     * Nulling the field after dismissing makes repeat calls harmless.
     */
    @Override
    public void hideProgress() {
        if (momentProgressDialog != null) {
            momentProgressDialog.dismiss();
            momentProgressDialog = null;
        }
    }

    @Override
    public void showProgress() {
        showProgress(false);
    }

    /**
     * With no message given, the dialog shows an empty string.
     */
    @Override
    public void showProgress(boolean isCancelable) {
        showProgress(isCancelable, "");
    }


    public void showProgress(String msg) {
        showProgress(false, msg);
    }


    public void showProgress(String msg, final OnProgressDialogListener onProgressDialogListener) {
        showProgress(false, msg, onProgressDialogListener);
    }

    public void showProgress(boolean isCancelable, String msg) {
        showProgress(isCancelable, msg, null);
    }

    /**
     * Hiding first keeps a single dialog referenced, so an earlier one is never left on screen.
     * The dismiss listener fires for any dismissal, including hideProgress and a back-key cancel,
     * and touching outside never closes the dialog.
     */
    public void showProgress(boolean isCancelable, String msg, final OnProgressDialogListener onProgressDialogListener) {
        hideProgress();
        momentProgressDialog = createProgress(isCancelable);
        momentProgressDialog.setMessage(msg);
        momentProgressDialog.setCanceledOnTouchOutside(false);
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

    /**
     * isCancelable controls back-key cancelling only; outside-touch cancelling is turned off
     * separately in showProgress.
     */
    @Override
    public ProgressDialog createProgress(boolean isCancelable) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(isCancelable);
        return progressDialog;
    }

}
