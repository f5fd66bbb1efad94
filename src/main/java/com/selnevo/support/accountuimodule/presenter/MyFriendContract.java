/*
 * MVP contract for the friend list screen, pairing a view with a refreshing presenter.
 */
package com.selnevo.support.accountuimodule.presenter;

import android.support.v7.widget.RecyclerView;

import com.selnevo.support.accountuimodule.base.IBasePresenter;
import com.selnevo.support.accountuimodule.base.IBaseView;

public interface MyFriendContract {

    interface View extends IBaseView {
        RecyclerView getMainRecyclerView();

        int getNewFriendNumber();
    }

    /**
     * Extends the raw IBasePresenter, so implementers' attachView takes a plain IBaseView.
     */
    interface Presenter extends IBasePresenter {

        void refreshData();

        void refreshNewFriendNumber(int newFriendSize);
    }
}
