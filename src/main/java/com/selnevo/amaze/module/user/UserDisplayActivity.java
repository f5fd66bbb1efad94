/*
 * Shows one user's profile page, with a header view, a toolbar title and four slide tabs: moments,
 * videos, following and fans. onCreate binds the views and wires the header callbacks. It then
 * takes the user id from the intent extras or from a UserInfo passed as extra data, builds the
 * four tab fragments, shows any cached UserInfo at once and starts a fresh load through
 * AccountManager. The tab strip is built in setupTabs only after that first load answers, with
 * counts when a UserInfo is available. Later resumes refresh only the header, and getLogInfo turns
 * the selected tab's tag into a log payload.
 */
package com.selnevo.amaze.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.module.user.tab.UserListFragment;
import com.selnevo.amaze.module.user.tab.UserVideoFragment;
import com.selnevo.amaze.module.user.weight.UserHeaderView;
import com.selnevo.moments_topic.ui.fragment.MomentsUserFragment;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.typicalslideview.model.ViewPagerSetting;
import com.selnevo.typicalslideview.ui.TypicalSlideActivity;
import com.selnevo.typicalslideview.ui.fragment.TypicalSlideFragment;

import java.util.ArrayList;
import java.util.List;

public class UserDisplayActivity extends TypicalSlideActivity {
    /**
     * Resolved in onCreate. An id inside a UserInfo passed as extra data overrides the "userid"
     * intent extra.
     */
    String userId;
    UserInfo userInfo;
    UserHeaderView headerView;
    /**
     * Parsed from the "usertype" string extra and 0 when that extra is absent. The value must be a
     * decimal integer string, since Integer.valueOf throws NumberFormatException otherwise. It is
     * only passed on to headerView.bindData.
     */
    int userType = 0;

    @BindView(R.id.header)
    FrameLayout headerLayout;
    @BindView(R.id.previous_nav)
    ImageView previousNav;

    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    /**
     * Hidden on every resume after the first and shown again only by onFollowChanged.
     */
    @BindView(R.id.next_nav)

    ImageView nextNav;
    /**
     * Created once in onCreate and handed to init by setupTabs in this order: moments, video,
     * following, fans.
     */
    private TypicalSlideFragment momentFragment;
    private TypicalSlideFragment videoFragment;
    private TypicalSlideFragment followFragment;
    private TypicalSlideFragment fansFragment;
    private ViewPagerSetting viewPagerSetting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler, so it has to run before
        // headerLayout or nextNav is touched below.
        ButterKnife.bind(this);
        headerView = new UserHeaderView(this);

        // onFollowChanged ignores isFollowed. Any change shows the "more" icon and makes it open
        // the friend-information page.
        headerView.setOnUserHeaderViewListener(new UserHeaderView.UserHeaderListener() {
            @Override
            public void onFollowChanged(boolean isFollowed) {
                nextNav.setVisibility(View.VISIBLE);
                nextNav.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.qrcode_icon_more));
                nextNav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // userInfo is read when the click happens, not when the listener is set,
                        // so the URI uses the most recently loaded ids.
                        startActivity("amaze://friend-information?userid=" + userInfo.getLeappId() + "&userimid=" + userInfo.getImId());
                    }
                });
            }

            @Override
            public void onAliasChanged(String alias) {
                toolBarTitle.setText(alias);
            }
        });
        headerLayout.addView(headerView);

        if (getIntent().getExtras() != null) {
            userId = getIntent().getExtras().getString("userid");
            String userTypeStr = getIntent().getExtras().getString("usertype");
            if (userTypeStr != null) {
                userType = Integer.valueOf(userTypeStr);
            }
        }

        // instanceof is false for null, so with no extra data userInfo stays null here.
        if (getExtraData() instanceof UserInfo) {
            userInfo = (UserInfo) getExtraData();
        }


        // Takes the id from the passed UserInfo when it has one.
        if (userInfo != null && userInfo instanceof UserInfo && userInfo.getLeappId() != null) {
            userId = userInfo.getLeappId();
        }
        // With no id nothing can be loaded, so the activity closes; onCreate still returns
        // normally after finish.
        if (userId == null) {
            finish();
        } else {


            // Fragments are built here, but the tabs are attached only once the first load has
            // answered, in setupTabs. Following uses type 2 and fans uses type 1, matching
            // UserListFragment.
            momentFragment = MomentsUserFragment.newInstance(userId);
            videoFragment = UserVideoFragment.newInstance(userId);
            followFragment = UserListFragment.newInstance(userId, 2);
            fansFragment = UserListFragment.newInstance(userId, 1);

            // Replaces any UserInfo taken from the extra data with the AccountManager copy. When
            // AccountManager has none, userInfo becomes null even if one was passed in.
            userInfo = (UserInfo) AccountManager.getInstance().getUserInfoInAnyModel(userId, UserInfo.class);
            // A cached copy fills the title and header at once, before the network load answers.
            if (userInfo != null) {
                showUserInfo();
            }
            // Only this call builds the tabs. If it fails, the tabs are built without counts.
            loadUserInfo(true);
        }

    }
    /**
     * Separates the first onResume, which directly follows onCreate's load, from later ones.
     */
    private boolean hasResumed=false;
    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already loads the user; later ones refresh it.
        if (hasResumed){
            nextNav.setVisibility(View.GONE);
            loadUserInfo(false);
        }else {
            hasResumed=true;
        }
    }

    /**
     * Requires a non-null userInfo. The load callbacks below rebind only the header, so the title
     * and back arrow are shown only here.
     */
    public void showUserInfo() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarTitle.setText(userInfo.getNickNameOrAlias());
        headerView.bindData(userInfo, userType);
    }

    /**
     * isNeedTabLoad is true only for the call from onCreate, so the tabs are built once whichever
     * way that first request ends.
     */
    public void loadUserInfo(final boolean isNeedTabLoad) {
        AccountManager.getInstance().getUserInfo(userId, new AccountManager.CallbackListener() {
            @Override
            public void success() {
                // On success the fresh model is read back from AccountManager by id rather than
                // taken from the callback, which has no argument.
                userInfo = (UserInfo) AccountManager.getInstance().getUserInfoInAnyModel(userId, UserInfo.class);
                headerView.bindData(userInfo, userType);
                Log.d("UserDisplayTAG", "success() called:" + userInfo.getAmazeId());
                if (isNeedTabLoad) {
                    setupTabs();
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                // On error the header keeps whatever it last showed.
                Toast.makeText(UserDisplayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                if (isNeedTabLoad) {
                    setupTabs();
                }
            }
        });

    }

    /**
     * The fragments, titles and infos lists are matched by index, so all three must keep the same
     * order. For example, counts of 12, 3, 40 and 7 give infos ["12", "3", "40", "7"] under the
     * moment, video, follow and fans titles.
     */
    public void setupTabs() {
        List<TypicalSlideFragment> fragments = new ArrayList<>();
        fragments.add(momentFragment);
        fragments.add(videoFragment);
        fragments.add(followFragment);
        fragments.add(fansFragment);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.userdetail_title_moment));
        titles.add(getString(R.string.userdetail_title_video));
        titles.add(getString(R.string.userdetail_title_follow));
        titles.add(getString(R.string.userdetail_title_fans));

        List<String> infos = new ArrayList();
        // With no userInfo, infos stays empty and the tabs show titles only.
        if (userInfo != null) {
            infos.add(userInfo.getStatusCount() + "");
            infos.add(userInfo.getVideoCount() + "");
            infos.add(userInfo.getFollowingCount() + "");
            infos.add(userInfo.getFansCount() + "");
        }

        viewPagerSetting = new ViewPagerSetting();
        viewPagerSetting.setPageTitles(titles);
        viewPagerSetting.setPageInfos(infos);
        // Counts are shown only when all four are present, which happens exactly when userInfo was
        // non-null.
        viewPagerSetting.setShowInfo(!infos.isEmpty());

        init(fragments, viewPagerSetting);
    }

    /**
     * The back arrow also triggers this through the debounced listener set in
     * UserDisplayActivityUnbinder.
     */
    @OnClick(R.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    @Override
    public String getLogName() {
        return "userPage";
    }

    /**
     * Switches on the tag of the selected tab. UserVideoFragment and UserListFragment set
     * "uservideo", "userfollow" and "userfans" through setTabInition, and the tab names written
     * here match their own getLogInfo.
     */
    @Override
    public String getLogInfo() {
        String logInfo;

        switch (getCurrentSelectedTabInfo()) {
            case "usermoment": {
                logInfo = new FromDetailBuilder()
                        .setTab("moment")
                        .setId(userId)
                        .generateFromDetailJson();
                break;

            }
            case "uservideo": {
                logInfo = new FromDetailBuilder()
                        .setTab("video")
                        .setId(userId)
                        .generateFromDetailJson();
                break;
            }
            case "userfollow": {
                logInfo = new FromDetailBuilder()
                        .setTab("following")
                        .setId(userId)
                        .generateFromDetailJson();
                break;
            }
            case "userfans": {
                logInfo = new FromDetailBuilder()
                        .setTab("fan")
                        .setId(userId)
                        .generateFromDetailJson();
                break;
            }
            // Any other tag, including one no fragment set, logs the literal "unknown".
            default: {
                logInfo = "unknown";
            }

        }
        return logInfo;
    }


}
