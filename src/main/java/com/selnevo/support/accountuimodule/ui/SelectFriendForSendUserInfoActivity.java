/*
 * Hosts a friend list and a search box that are driven by SelectFriendForSendUserInfoPresenter,
 * for a CustomMessageInfo.CustomInfo object passed in through getExtraData. onCreate finishes when
 * no such object is present, then binds the views and builds the presenter with this activity as
 * both context and view. The presenter reaches the list, the search box, the card and the user
 * list through the View getters. The activity itself only sets up the toolbar and closes on back.
 */
package com.selnevo.support.accountuimodule.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.imui.model.CustomMessageInfo;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.accountuimodule.presenter.SelectFriendForSendUserInfoContract;
import com.selnevo.support.accountuimodule.presenter.SelectFriendForSendUserInfoPresenter;

public class SelectFriendForSendUserInfoActivity extends AccountBaseActivity implements SelectFriendForSendUserInfoContract.View{

    @BindView(R2.id.previous_nav)
    ImageView previousNav;//top左边返回键
    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;

    @BindView(R2.id.allUserRecyclerView)
    RecyclerView allUserRecyclerView;
    @BindView(R2.id.edittext)
    EditText editText;

    CustomMessageInfo.CustomInfo userCardInfo;//intent传进来的
    SelectFriendForSendUserInfoContract.Presenter mPresenter;
    SimpleUserInfoWithKeywordsList intentUserInfoWithKeyWordsList;//Activity之间传递的参数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectfriendforsenduserinfo);

        // The instanceof check also rejects null, so an extra of any other type leaves
        // userCardInfo null.
        if(getExtraData() instanceof CustomMessageInfo.CustomInfo){
            userCardInfo = (CustomMessageInfo.CustomInfo) getExtraData();
        }
        if(userCardInfo == null){
            // finish only schedules the close. onCreate carries on, so binding, the presenter and
            // initViews still run with a null card.
            finish();
        }
        ButterKnife.bind(this);

        // Built after ButterKnife.bind, so the view getters return the bound views.
        mPresenter = new SelectFriendForSendUserInfoPresenter(this, this);

        initViews();
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.selectfriend_title));
    }


    @OnClick
    public void onPreviousNav() {
        finish();
    }


    //v层接口实现
    @Override
    public RecyclerView getAllUserRecyclerView() {
        return allUserRecyclerView;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public SimpleUserInfoWithKeywordsList getIntentUserInfoWithKeyWordsList() {
        return intentUserInfoWithKeyWordsList;
    }

    @Override
    public CustomMessageInfo.CustomInfo getUserCardInfo() {
        return userCardInfo;
    }

}
