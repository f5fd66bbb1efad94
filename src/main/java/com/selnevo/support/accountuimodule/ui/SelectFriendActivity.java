/*
 * Lets the user pick friends and returns the picks to the caller. It reads an initial user list
 * from the "currentUserList" extra and builds a SelectFriendPresenter with itself as both context
 * and view. The presenter reaches the two recycler views, the search box and that list through the
 * View getters, and calls checkNextNavText to show how many users are selected. The done button
 * asks the presenter for the selection; if it holds at least one user, the activity returns it
 * under the "users" extra with result code 10001 and finishes.
 */
package com.selnevo.support.accountuimodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.accountuimodule.presenter.SelectFriendContract;
import com.selnevo.support.accountuimodule.presenter.SelectFriendPresenter;

public class SelectFriendActivity extends AccountBaseActivity implements SelectFriendContract.View {

    @BindView(R2.id.previous_nav)
    ImageView previousNav;//top左边返回键
    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R2.id.next_nav_text)
    TextView nextNavText;

    @BindView(R2.id.headimageRecyclerView)
    RecyclerView headimageRecylerView;
    @BindView(R2.id.allUserRecyclerView)
    RecyclerView allUserRecyclerView;
    @BindView(R2.id.edittext)
    EditText editText;

    SimpleUserInfoWithKeywordsList intentUserInfoWithKeyWordsList;//Activity之间传递的参数
    SelectFriendPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectfriend);
        ButterKnife.bind(this);

        // A missing intent or missing extras leave the list null. The cast throws
        // ClassCastException if the extra holds another type.
        if(getIntent() != null && getIntent().getExtras() != null){
            intentUserInfoWithKeyWordsList = (SimpleUserInfoWithKeywordsList) getIntent().getExtras().get("currentUserList");
        }

        // Created after ButterKnife.bind and after the extra is read, so the getters the presenter
        // calls already return the views and the list.
        mPresenter = new SelectFriendPresenter(this, this);

        initViews();
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        nextNavText.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.selectfriend_title));
        nextNavText.setText(getString(R.string.selectfriend_done));
    }


    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    @OnClick(R2.id.next_nav_text)
    public void onNextNavText() {
        SimpleUserInfoWithKeywordsList userInfoList = mPresenter.getSelectFriends();
        // A null wrapper, a null inner list and an empty list all count as no selection, and each
        // keeps the screen open with a hint.
        if (userInfoList == null || userInfoList.getSimpleUserInfoWithKeywordsList() == null || userInfoList.getSimpleUserInfoWithKeywordsList().size() == 0) {
            Toast.makeText(this, getString(R.string.selectfriend_error_hint), Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("users",userInfoList);
        // The result code is 10001, not RESULT_OK, so the caller has to check for 10001.
        setResult(10001,intent);
        finish();
    }

    /**
     * This getter and the three below are how the presenter reaches this screen's views and data.
     */
    @Override
    public RecyclerView getHeadimageRecylerView() {
        return headimageRecylerView;
    }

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
    public void checkNextNavText(int selectedFriendSize) {
        // With 0 selected the button shows the plain label. With 3 selected it shows the label
        // followed by "(3)".
        if(selectedFriendSize == 0){
            nextNavText.setText(getString(R.string.selectfriend_done));
        }else {
            nextNavText.setText(getString(R.string.selectfriend_done)+"("+selectedFriendSize+")");
        }
    }
}
