/*
 * Base for screen logic that lives as long as a PresenterView and reaches the UI only through the
 * progress and toast adapters the view hands it. The constructor wires everything in a fixed order
 * and then calls onCreate. After that the view forwards lifecycle events, and the presenter stays
 * on the shared bus from construction or resume until pause or destroy.
 */
package com.selnevo.support.ui.base;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;

import com.selnevo.support.framework.FrameworkApplication;
import com.squareup.otto.Bus;

public class BasePresenter {

    private Bus bus;
    private ProgressShower shower;
    private ToastHelper toastHelper;
    /**
     * Prevents double registration, since both the constructor and onResume call registerBus.
     */
    private boolean registered = false;

    /**
     * Order matters: the view joins the bus first, the bus is looked up from the view's context,
     * the adapters are taken, the view records this presenter for lifecycle forwarding, the
     * presenter registers, and only then does onCreate run. Because onCreate runs inside this
     * constructor, an overriding subclass runs it before its own field initializers and
     * constructor body.
     */
    public BasePresenter(PresenterView view) {
        view.onPresenterWillCreate();
        bus = FrameworkApplication.fromContext(view.getViewContext()).getBridge();
        shower = view.getShower();
        toastHelper = view.getToastHelper();
        view.registerPresenter(this);
        registerBus();
        onCreate(view.getViewContext());
    }

    public interface ProgressShower {
        void show(boolean cancelable);
        void hide();
    }

    public interface ToastHelper {
        void toast(String string, boolean cancelable);
        void toast(int resId, boolean cancelable);
    }

    public void showProgress() {
        showProgress(false);
    }

    public void showProgress(boolean cancelable) {
        // Shower and toast helper are taken from the view once; if the view returned null, these
        // calls do nothing.
        if (shower != null) {
            shower.show(cancelable);
        }
    }

    public void hideProgress() {
        if (shower != null) {
            shower.hide();
        }
    }

    public void registerBus() {
        if (!registered) {
            getBus().register(this);
            registered = true;
        }
    }

    public void unregisterBus() {
        if (registered) {
            getBus().unregister(this);
            registered = false;
        }
    }

    public boolean startActivity(Context context, String name) {
        return startActivity(context, name, null);
    }

    /**
     * Navigation goes through FrameworkApplication using the caller's context, not the view's.
     */
    public boolean startActivity(Context context, String name, Object extra) {
        return FrameworkApplication.fromContext(context).navigate(context, name, extra);
    }

    public boolean startActivityForResult(Context context, String name, Object extra, int requestCode) {
        return FrameworkApplication.fromContext(context).navigateForResult(context, name, extra, requestCode);
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data, Object extra) {
    }

    protected final Bus getBus() {
        return bus;
    }

    public void toast(String string) {
        toast(string, false);
    }

    public void toast(@StringRes int resId) {
        toast(resId, false);
    }

    public void toast(String string, boolean cancelable) {
        if (toastHelper != null) {
            toastHelper.toast(string, cancelable);
        }
    }

    public void toast(@StringRes int resId, boolean cancelable) {
        if (toastHelper != null) {
            toastHelper.toast(resId, cancelable);
        }
    }

    /**
     * Empty hook; bus registration is restored in onResume, not here.
     */
    public void onStart(Context context) {

    }

    public void onResume(Context context) {
        registerBus();
    }

    public void onPause() {
        unregisterBus();
    }

    /**
     * Unregisters so the bus no longer holds a presenter whose view is gone; an override that
     * skips super leaves the presenter registered.
     */
    public void onDestroy() {
        unregisterBus();
    }

    public void onCreate(Context context) {
    }
}
