/*
 * MVP contract for choosing friends to receive a user card. The view supplies the starting friend
 * list, the CustomMessageInfo.CustomInfo card, a search field and the list view. The presenter
 * adds no methods of its own.
 */
package com.selnevo.support.accountuimodule.presenter;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selnevo.imui.model.CustomMessageInfo;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.accountuimodule.base.IBasePresenter;
import com.selnevo.support.accountuimodule.base.IBaseView;

public interface SelectFriendForSendUserInfoContract {

    interface View extends IBaseView {
        SimpleUserInfoWithKeywordsList getIntentUserInfoWithKeyWordsList();
        CustomMessageInfo.CustomInfo getUserCardInfo();
        EditText getEditText();

        RecyclerView getAllUserRecyclerView();
    }

    interface Presenter extends IBasePresenter {
    }

}
