/*
 * Declares the moments user-list screen contract: its view exposes the RecyclerView, the refresh
 * state and the current user id, and its presenter adds nothing to IBasePresenter.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.support.v7.widget.RecyclerView;

import com.selnevo.support.momentsmodule.base.IBasePresenter;
import com.selnevo.support.momentsmodule.base.IBaseView;

public interface MomentUserListContract {

    /**
     * Intent extra key for the user id.
     */
    public static final String INTENT_CURRENTUSERID = "currentuserid";

    interface View extends IBaseView {
        RecyclerView getMainRecyclerView();

        boolean isRefreshing();

        void setRefreshing(boolean isRefresh);

        String getCurrentUserId();

    }

    interface Presenter extends IBasePresenter {
    }
}
