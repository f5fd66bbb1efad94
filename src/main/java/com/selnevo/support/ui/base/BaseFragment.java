/*
 * Fragment counterpart of BaseActivity. Navigation goes through the application object's
 * fragment-specific methods, presenters receive the fragment's lifecycle with the host activity as
 * context, and the fragment is on the event bus from start or resume until pause or view
 * destruction. Progress, toast, extra data and log name are delegated to the host when it is a
 * BaseActivity; otherwise they do nothing or return defaults.
 */
package com.selnevo.support.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.selnevo.support.framework.FrameworkApplication;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment implements PresenterView {

    /**
     * Keeps register and unregister balanced across the overlapping onStart, onResume and
     * presenter-creation calls.
     */
    private boolean busRegistered = false;
    private List<BasePresenter> presenters;

    /**
     * Needs an attached fragment, since getActivity() is the context handed to
     * FrameworkApplication.fromContext.
     */
    protected Bus getBus() {
        return FrameworkApplication.fromContext(getActivity()).getBridge();
    }

    protected boolean startActivity(String name) {
        return startActivity(name, null);
    }

    protected boolean startActivity(String name, Object extra) {
        return FrameworkApplication.fromContext(getContext()).navigateFragment(this, name, extra);
    }

    protected boolean startActivityForResult(String name, int requestCode) {
        return startActivityForResult(name, null, requestCode);
    }

    protected boolean startActivityForResult(String name, Object extra, int requestCode) {
        return FrameworkApplication.fromContext(getContext()).navigateFragmentForResult(this, name, extra, requestCode);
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

    @Override
    public void onStart() {
        super.onStart();
        if (presenters != null) {
            for (int i = 0; i < presenters.size(); ++i) {
                presenters.get(i).onStart(getActivity());
            }
        }
        registerBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenters != null) {
            for (int i = 0; i < presenters.size(); ++i) {
                presenters.get(i).onResume(getActivity());
            }
        }
        registerBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAllPresenters();
        unregisterBus();
    }

    @Override
    public void onDestroyView() {
        // A fragment can lose its view without being destroyed, for example on the back stack, so
        // presenters are paused and the bus released here but kept until onDestroy.
        super.onDestroyView();
        pauseAllPresenters();
        unregisterBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters receive onPause, then onDestroy, before the list is dropped.
        pauseAllPresenters();
        if (presenters != null) {
            for (int i = 0; i < presenters.size(); ++i) {
                presenters.get(i).onDestroy();
            }
            presenters.clear();
            presenters = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenters != null) {
            for (int i = 0; i < presenters.size(); ++i) {
                presenters.get(i).onActivityResult(getActivity(), requestCode, resultCode, data, getExtraData());
            }
        }
    }

    /**
     * Called from onPause, onDestroyView and onDestroy, so a presenter can be paused up to three
     * times in a row; the default BasePresenter.onPause is guarded by its registered flag.
     */
    private void pauseAllPresenters() {
        if (presenters != null) {
            for (int i = 0; i < presenters.size(); ++i) {
                presenters.get(i).onPause();
            }
        }
    }

    /**
     * Delegates only to a BaseActivity host; returns null for any other host or when the fragment
     * is detached.
     */
    protected Object getExtraData() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getExtraData();
        }
        return null;
    }

    public void showProgress() {
        showProgress(false);
    }

    /**
     * Does nothing unless the host is a BaseActivity, which then owns the one progress dialog
     * shared by the host and its fragments.
     */
    public void showProgress(boolean cancelable) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).showProgress(cancelable);
        }
    }

    public void hideProgress() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).hideProgress();
        }
    }

    public void toast(String string) {
        toast(string, false);
    }

    public void toast(@StringRes int resId) {
        toast(resId, false);
    }

    public void toast(String string, boolean cancelable) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).toast(string, cancelable);
        }
    }

    public void toast(@StringRes int resId, boolean cancelable) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).toast(resId, cancelable);
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onPresenterWillCreate() {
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
        // Routes presenter progress calls through this fragment to the host activity.
        return new BasePresenter.ProgressShower() {
            @Override
            public void show(boolean cancelable) {
                BaseFragment.this.showProgress(cancelable);
            }

            @Override
            public void hide() {
                BaseFragment.this.hideProgress();
            }
        };
    }

    @Override
    public BasePresenter.ToastHelper getToastHelper() {
        return new BasePresenter.ToastHelper() {

            @Override
            public void toast(String string, boolean cancelable) {
                BaseFragment.this.toast(string, cancelable);
            }

            @Override
            public void toast(int resId, boolean cancelable) {
                BaseFragment.this.toast(resId, cancelable);
            }
        };
    }

    /**
     * Uses the host BaseActivity's log name, or "undefined" otherwise, the same as BaseActivity's
     * default.
     */
    public String getLogName() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return ((BaseActivity)activity).getLogName();
        }
        return "undefined";
    }

    /**
     * Returns an empty string, unlike BaseActivity's null default.
     */
    public String getLogInfo() {
        return "";
    }
}
