/*
 * Shows a list screen whose rows come from a NewFriendPresenter. It binds the toolbar and a
 * RecyclerView, sets the title and add-friend icon, and then creates the presenter with this
 * activity as both its view and its context. The presenter reaches the list through
 * getMainRecyclerView. The back arrow finishes the screen, and the add-friend icon opens the
 * add-friend URI.
 */
package com.selnevo.support.accountuimodule.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.accountuimodule.presenter.NewFriendContract;
import com.selnevo.support.accountuimodule.presenter.NewFriendPresenter;

public class NewFriendActivity extends AccountBaseActivity implements NewFriendContract.View {

    @BindView(R2.id.previous_nav)
    ImageView previousNav;
    @BindView(R2.id.toolBar_title)
    TextView  toolBarTitle;
    @BindView(R2.id.next_nav)
    ImageView nextNav;
    @BindView(R2.id.mainRecyclerView)
    RecyclerView mainRecyclerView;

    private NewFriendPresenter mNewFriendPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newfriend);
        ButterKnife.bind(this);
        // initViews runs before the presenter is created, so the toolbar is set up and
        // mainRecyclerView is bound by the time the presenter is constructed.
        initViews();
        mNewFriendPresenter = new NewFriendPresenter(this, this);
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        nextNav.setVisibility(View.VISIBLE);
        toolBarTitle.setText(R.string.newfriend_title);
        nextNav.setImageDrawable(ContextCompat.getDrawable(NewFriendActivity.this, R.drawable.myfriend_icon_addfriend));
    }

    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    @OnClick(R2.id.next_nav)
    public void onNextNav() {
        startActivity("amaze://addfriend");
    }

    @Override
    public RecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }
}
