/*
 * Declares the contract for the moment detail screen: the view exposes its refresh flag, comment
 * input, main list and current card id, and the presenter refreshes data and sends a comment.
 * INTENT_CARDID names the card id key.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selnevo.support.momentsmodule.base.IBasePresenter;
import com.selnevo.support.momentsmodule.base.IBaseView;

public interface MomentDetailContract {
    String INTENT_CARDID = "cardid";

    interface View extends IBaseView{
        boolean isRefreshing();

        void setRefreshing(boolean is);

        EditText getCommentEditText();

        RecyclerView getMainRecyclerView();

        int getCurrentCardId();
    }

    interface Presenter extends IBasePresenter{
        void refreshData();

        void sendComment();
    }
}
