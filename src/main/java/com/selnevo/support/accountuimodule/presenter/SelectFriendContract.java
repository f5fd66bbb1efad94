/*
 * MVP contract for choosing friends: the view supplies the incoming selection, a search field and
 * two lists, and the presenter returns the chosen friends.
 */
package com.selnevo.support.accountuimodule.presenter;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.accountuimodule.base.IBasePresenter;
import com.selnevo.support.accountuimodule.base.IBaseView;

public interface SelectFriendContract {
    /**
     * Intent extra key for the current user list passed to the screen.
     */
    public static final String INTENT_CURRENTUSERLIST = "currentUserList";
    /**
     * Result code returned when the selection succeeds.
     */
    public static final int RESPONSECODE_SELECTSHAREFRIEND_SUCCESS = 10001;
    /**
     * Intent extra name under which the selected users are returned.
     */
    public static final String RESPONSECODE_SELECTSHAREFRIEND_INTENT_NAME = "users";

    interface View extends IBaseView {
        SimpleUserInfoWithKeywordsList getIntentUserInfoWithKeyWordsList();

        EditText getEditText();

        /**
         * Receives a count from the presenter.
         */
        void checkNextNavText(int size);

        RecyclerView getHeadimageRecylerView();

        RecyclerView getAllUserRecyclerView();
    }

    interface Presenter extends IBasePresenter {
        /**
         * Returns the current selection as one SimpleUserInfoWithKeywordsList.
         */
        SimpleUserInfoWithKeywordsList getSelectFriends();
    }

}
