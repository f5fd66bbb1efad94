/*
 * Declares the contract for the moment comment screen: the view exposes its refresh flag, comment
 * input, list and current card id, and the presenter reloads comments and sends one. INTENT_CARDID
 * is the key used for the card id.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selnevo.support.momentsmodule.base.IBasePresenter;
import com.selnevo.support.momentsmodule.base.IBaseView;

public interface MomentCommentContract {
    String INTENT_CARDID = "cardid";

    interface View extends IBaseView {
        boolean isRefreshing();

        void setRefreshing(boolean is);

        EditText getCommentEditText();

        RecyclerView getMainRecyclerView();

        int getCurrentCardId();
    }

    interface Presenter extends IBasePresenter {
        /**
         * When clear is true, the presenter empties the loaded comments before adding the fetched
         * page; when false, the page is appended.
         */
        void refreshCommentData(boolean clear);

        void sendComment();
    }
}
