/*
 * Base activity for the account screens that adds three things to BaseActivity: a tinted
 * translucent status bar, appear and disappear logging tied to onResume and onPause, and one
 * progress dialog. Every showProgress overload ends in showProgress(boolean, String), which closes
 * any current dialog before building a new one through createProgress, so momentProgressDialog
 * holds at most one dialog at a time.
 */
package com.selnevo.support.accountuimodule.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.selnevo.logsdk.ActionLogger;
import com.selnevo.typicalslideview.util.SystemBarTintManager;
import com.selnevo.support.ui.base.BaseActivity;

public class AccountBaseActivity extends BaseActivity {

    /**
     * The dialog now on screen, or null once hideProgress has run; only showProgress(boolean,
     * String) assigns it.
     */
    private ProgressDialog momentProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //设置自定义状态栏颜色
    protected void setStateBarColor(int mColorResId) {
        // Translucent status and tinting need API 19 or later; on older devices this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            // The flag is ORed into the current flags so other window flags stay set.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            window.setAttributes(localLayoutParams);

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(mColorResId);//通知栏所需颜色

            // 使状态栏字体颜色变为深色
            tintManager.setStatusBarDarkMode(true, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs with the runtime class name, so each subclass is recorded under its own name;
        // onPause writes the matching disappear entry.
        ActionLogger.createWith(getLogName(), null).logAppear(getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActionLogger.createWith(getLogName(), null).logDisappear(getClass().getName());
    }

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

    @Override
    public void showProgress(boolean canCancel) {
        showProgress(canCancel, "");
    }

    public void showProgress(String id) {
        showProgress(false, id);
    }

    public void showProgress(boolean canCancel, String id) {
        // Closes and drops any earlier dialog first, or it would stay on screen with no reference
        // left to dismiss it.
        hideProgress();
        momentProgressDialog = createProgress(canCancel);
        // The overloads without text pass an empty string here.
        momentProgressDialog.setMessage(id);
        momentProgressDialog.show();
    }

    @Override
    public ProgressDialog createProgress(boolean canCancel) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(canCancel);
        return dialog;
    }
}
