/*
 * Lists the fans or followings of the logged-in account, and finishes at once when no one is
 * logged in or the account info is not a UserInfo. After binding its views it hands the refresh
 * layout, empty view and intent flags to FollowingPresenter. The presenter loads the data and
 * posts its adapter back as a FollowingAdapterEvent, and setupAdapter puts that adapter on the
 * ListView. The queryfans extra picks both the list and the title, and the log name follows the
 * flag that is stored while the title is built.
 */
package com.selnevo.amaze.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.module.user.event.FollowingAdapterEvent;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

public class FollowingActivity extends BaseActivity {

    @BindView
    SwipeRefreshLayout refreshLayout;

    @BindView
    ListView listView;

    @BindView
    View noDataView;

    boolean showFans;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AccountManager.getInstance().hasLogin()){
            finish();
            return;
        }
        final UserInfo userInfo = (UserInfo) AccountManager.getInstance().getSelfInfoInAnyModel(UserInfo.class);
        if (!(userInfo instanceof UserInfo)){
            finish();
            return;
        }
        setContentView(R.layout.activity_listview);
        ButterKnife.bind(this);

        refreshLayout.setColorSchemeResources(R.color.color_default_classic);

        // asfans reaches ViewHolder.bind as infoUneditable and hides each row's info line;
        // queryfans selects fans over followings; both default to false.
        final boolean asFans = getIntent().getBooleanExtra("asfans", false);
        final boolean queryFans = getIntent().getBooleanExtra("queryfans", false);
        // The presenter is not stored here; its adapter arrives through setupAdapter.
        new FollowingPresenter(getBaseContext(), this, refreshLayout, userInfo, asFans, queryFans, noDataView);
    }

    @Override
    protected String getActionBarTitle() {
        // showFans is set only here, so getLogName reports myFollowings until the title has been
        // requested.
        showFans = getIntent().getBooleanExtra("queryfans", false);
        return showFans ? ResourceUtils.getString(this, R.string.fans_list) : ResourceUtils.getString(this, R.string.follow_list);
    }

    @Subscribe
    public void setupAdapter(FollowingAdapterEvent event){
        listView.setAdapter(event.getAdapter());
    }

    @Override
    public String getLogName() {
        return showFans ? "myFans" : "myFollowings";
    }
}
