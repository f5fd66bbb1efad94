/*
 * Base screen that routes named navigation through the application object and forwards lifecycle
 * events to registered presenters. It keeps the screen subscribed to the shared event bus from
 * start or resume until pause. A static counter of started activities detects the app coming to
 * the foreground, and each such transition refreshes the session, time, remote config and locale
 * once. Each instance adds itself to ActivityStack in onCreate and removes itself in onDestroy,
 * and its presenters are destroyed and dropped with it.
 */
package com.selnevo.support.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.framework.common.SessionManager;
import com.selnevo.support.framework.remote.RemoteConfigManager;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements PresenterView {

    /**
     * Guards register and unregister so the bus sees each at most once per cycle, even though
     * onStart, onResume and presenter creation all call registerBus.
     */
    private boolean busRegistered = false;
    /**
     * Created on the first registerPresenter call; null until then and again after onDestroy.
     */
    private List<BasePresenter> presenters;
    private Dialog progressDialog;
    /**
     * Shared by every BaseActivity: it goes up in onStart and down in onStop, so it counts the
     * activities currently started.
     */
    private static int activityNumber = 0;

    protected Bus getBus() {
        return FrameworkApplication.fromContext(this).getBridge();
    }

    public boolean startActivity(String name) {
        return startActivity(name, null);
    }

    public boolean startActivity(String name, Object extra) {
        return FrameworkApplication.fromContext(this).navigate(this, name, extra);
    }

    public boolean startActivityForResult(String name, int requestCode) {
        return startActivityForResult(name, null, requestCode);
    }

    public boolean startActivityForResult(String name, Object extra, int requestCode) {
        return FrameworkApplication.fromContext(this).navigateForResult(this, name, extra, requestCode);
    }

    /**
     * Static accessor on FrameworkApplication rather than per-instance state; onActivityResult
     * passes its value on to presenters.
     */
    protected Object getExtraData() {
        return FrameworkApplication.getExtra();
    }

    protected void setExtraData(Object extra) {
        FrameworkApplication.setExtra(extra);
    }

    private void registerBus() {
        if (!busRegistered) {
            getBus().register(this);
            busRegistered = true;
        }
    }

    private void unregisterBus() {
        if (busRegistered) {
            getBus().unregister(this);
            busRegistered = false;
        }
    }

    public int closeEnterAnimation() {
        return 0;
    }

    public int closeExitAnimation() {
        return 0;
    }

    /**
     * Override point for a custom dialog; the default returns a plain ProgressDialog.
     */
    public Dialog createProgress(boolean cancelable) {
        return new ProgressDialog(this);
    }

    /**
     * Dismisses any dialog still showing first, so at most one progress dialog is held and no
     * shown dialog loses its reference.
     */
    public void showProgress(boolean cancelable) {
        hideProgress();
        progressDialog = createProgress(cancelable);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showProgress() {
        showProgress(false);
    }

    public void toast(String string) {
        toast(string, false);
    }

    public void toast(@StringRes int resId) {
        toast(resId, false);
    }

    public void toast(String string, boolean cancelable) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int resId, boolean cancelable) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    protected String string(@StringRes int resId) {
        return ResourceUtils.getString(this, resId);
    }

    @Override
    public void finish() {
        super.finish();
        // A custom transition needs both animations non-zero; the defaults of 0 keep the normal
        // transition. It is applied right after super.finish, the point where
        // overridePendingTransition takes effect.
        if (closeEnterAnimation() != 0 && closeExitAnimation() != 0) {
            overridePendingTransition(closeEnterAnimation(), closeExitAnimation());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ++activityNumber;
        // Only the step from 0 to 1 runs the refresh, that is, when a screen starts while none
        // were started. Moving between two activities keeps the count above zero, because the next
        // one starts before the previous one stops.
        if (activityNumber == 1) {
            SessionManager.getInstance().scheduleGuidRetry();
            SessionManager.getInstance().syncTime();
            RemoteConfigManager.getInstance().sync((String) null, (RemoteConfigManager.SyncCallback) null);
            AppInfo.getInstance().refreshLocale(this);
        }
        if (presenters != null) {
            for (int i = 0; i < presenters.size(); ++i) {
                presenters.get(i).onStart(this);
            }
        }
        // Registered after the presenters have run their onStart; the second call from onResume
        // does nothing because of busRegistered.
        registerBus();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenters != null) {
            for (int i = 0; i < presenters.size(); ++i) {
                presenters.get(i).onResume(this);
            }
        }
        registerBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenters != null) {
            for (int i = 0; i < presenters.size(); ++i) {
                presenters.get(i).onPause();
            }
        }
        // Unregistered on pause so bus events are not delivered to a paused screen; onResume
        // registers it again.
        unregisterBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        --activityNumber;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away.
        hideProgress();
        super.onDestroy();
        if (presenters != null) {
            for (int i = 0; i < presenters.size(); ++i) {
                presenters.get(i).onDestroy();
            }
            presenters.clear();
            presenters = null;
        }
        // This removal is what lets entries finished by ActivityStack.finishActivitiesAbove leave
        // the stack.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenters != null) {
            for (int i = 0; i < presenters.size(); ++i) {
                // Each presenter also receives the current shared extra from getExtraData.
                presenters.get(i).onActivityResult(this, requestCode, resultCode, data, getExtraData());
            }
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onPresenterWillCreate() {
        // Called by the BasePresenter constructor before the presenter registers itself, so the
        // screen is on the bus before any of its presenters.
        registerBus();
    }

    @Override
    public void registerPresenter(BasePresenter presenter) {
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        presenters.add(presenter);
    }

    @Override
    public BasePresenter.ProgressShower getShower() {
        // A fresh adapter on each call that forwards to this activity's progress methods, so the
        // presenter reaches the single dialog held here.
        return new BasePresenter.ProgressShower() {
            @Override
            public void show(boolean cancelable) {
                BaseActivity.this.showProgress(cancelable);
            }

            @Override
            public void hide() {
                BaseActivity.this.hideProgress();
            }
        };
    }

    @Override
    public BasePresenter.ToastHelper getToastHelper() {
        return new BasePresenter.ToastHelper() {

            @Override
            public void toast(String string, boolean cancelable) {
                BaseActivity.this.toast(string, cancelable);
            }

            @Override
            public void toast(int resId, boolean cancelable) {
                BaseActivity.this.toast(resId, cancelable);
            }
        };
    }

    /**
     * Defaults for subclasses; BaseFragment.getLogName falls back to this value from its host.
     */
    public String getLogName() {
        return "undefined";
    }

    public String getLogInfo() {
        return null;
    }
}
