/*
 * MVP contract for the new-friend screen; the presenter adds nothing beyond IBasePresenter.
 */
package com.selnevo.support.accountuimodule.presenter;

import android.support.v7.widget.RecyclerView;

import com.selnevo.support.accountuimodule.base.IBasePresenter;
import com.selnevo.support.accountuimodule.base.IBaseView;

public interface NewFriendContract {

    interface View extends IBaseView {
        RecyclerView getMainRecyclerView();
    }

    interface Presenter extends IBasePresenter {

    }
}
