/*
 * Declares the view and presenter pair for the new-message screen: the view only has to supply its
 * RecyclerView, and "cardid" names an intent extra.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.support.v7.widget.RecyclerView;

import com.selnevo.support.momentsmodule.base.IBasePresenter;
import com.selnevo.support.momentsmodule.base.IBaseView;

public interface NewMessageContract {
    String INTENT_CARDID = "cardid";

    interface View extends IBaseView {
        RecyclerView getMainRecyclerView();

    }

    interface Presenter extends IBasePresenter {

    }

}
