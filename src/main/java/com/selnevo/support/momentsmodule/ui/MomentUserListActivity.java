/*
 * Shows one user's moments, taking the user id from the "currentuserid" intent extra, with
 * pull-to-refresh handled by a MomentUserListPresenter. onCreate stores that id before binding
 * views and running initViews, because initViews compares it with the signed-in account to choose
 * the toolbar title. The presenter is created after initViews; this works because the refresh
 * listener reads mPresenter only when a refresh fires. The presenter is attached in onResume and
 * detached in onPause, and the spinner stops once polling finds the isRefreshing flag cleared.
 */
package com.selnevo.support.momentsmodule.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.R2;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.support.momentsmodule.presenter.MomentUserListContract;
import com.selnevo.support.momentsmodule.presenter.MomentUserListPresenter;

public class MomentUserListActivity extends MomentBaseActivity implements MomentUserListContract.View {

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.mainRecyclerView)
    RecyclerView mainRecyclerView;

    @BindView(R2.id.previous_nav)
    ImageView previousNav;

    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;
    private MomentUserListPresenter mPresenter;
    private boolean isRefreshing;
    private Handler mHandler;
    /**
     * Id of the user whose moments are shown; set from the intent in onCreate and exposed through
     * getCurrentUserId, which is part of the view contract.
     */
    private String currentUserId;

    public MomentUserListActivity() {
        mHandler = new Handler();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, currentUserId stays null, and initViews requires it to be set.
        if (getIntent().getExtras() != null) {
            setCurrentUserId(getIntent().getExtras().getString("currentuserid"));
        }
        setContentView(R.layout.activity_momentuserlist);
        ButterKnife.bind(this);

        initViews();

        mPresenter = new MomentUserListPresenter(this, this);
    }

    private void initViews() {

        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        // The signed-in user's own list gets the usermomentlist_title_me string; any other user
        // gets usermomentlist_title_ta.
        if (currentUserId.equals(AccountManager.getInstance().getSelfUserId())) {
            toolBarTitle.setText(getString(R.string.usermomentlist_title_me));
        } else {
            toolBarTitle.setText(getString(R.string.usermomentlist_title_ta));
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                mPresenter.refreshData(true);
                // Rechecks isRefreshing every 500 ms and hides the spinner once
                // setRefreshing(false) has been called.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefreshing) {
                            mHandler.postDelayed(this, 500);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public RecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }

    @Override
    public boolean isRefreshing() {
        return isRefreshing;
    }

    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    @Override
    public String getCurrentUserId() {
        return currentUserId;
    }
}
