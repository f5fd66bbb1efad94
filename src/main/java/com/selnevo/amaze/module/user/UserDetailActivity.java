/*
 * Shows one user's profile: a header, three counters and three tabs (uploads, following, fans)
 * whose lists are fragments sharing one container. onCreate finds the user id in the intent extras
 * or in a passed UserInfo, draws any cached account data at once, then asks AccountManager to
 * refresh it. The first bind waits for layout to measure the header and tabbar, stores their
 * summed height, and only then opens the upload tab. The fragments post list scroll offsets as
 * UserDetailPositionEvent, and this class slides the header and tabbar up by that amount,
 * resetting them on every tab switch.
 */
package com.selnevo.amaze.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.support.accountuimodule.event.AccountEventBusManager;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.module.user.event.UserDetailLoginEvent;
import com.selnevo.amaze.module.user.event.UserDetailPositionEvent;
import com.selnevo.amaze.module.user.event.UserDetailViewHolderPositionEvent;
import com.selnevo.amaze.module.user.fragment.FansFragment;
import com.selnevo.amaze.module.user.fragment.FollowFragment;
import com.selnevo.amaze.module.user.fragment.UploadFragment;
import com.selnevo.amaze.module.user.viewholder.UserHeaderView;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.squareup.otto.Subscribe;

public class UserDetailActivity extends BaseActivity {

    /**
     * button1 to button3 are the clickable tab cells and text1 to text3 their labels; selectTab
     * sets their selected state in pairs.
     */
    @BindView(R.id.button1)
    View uploadBottomLayout;

    @BindView(R.id.button2)
    View followBottomLayout;

    @BindView(R.id.button3)
    View fansBottomLayout;

    @BindView(R.id.text1)
    View uploadTitle;

    @BindView(R.id.text2)
    View followTitle;

    @BindView(R.id.text3)
    View fansTitle;

    @BindView(R.id.upload_layout)
    LinearLayout uploadLayout;

    @BindView(R.id.follow_layout)
    LinearLayout followLayout;

    @BindView(R.id.fans_layout)
    LinearLayout fansLayout;

    @BindView(R.id.header)
    UserHeaderView header;

    @BindView(R.id.upload_number)
    TextView uploadNum;

    @BindView(R.id.follow_number)
    TextView followNum;

    @BindView(R.id.fans_number)
    TextView fansNum;

    @BindView(R.id.tabbar)
    View tabbar;

    @BindView(R.id.fragment)
    View fragment;

    @BindView(R.id.previousNav)
    ImageView previousNav;

    @BindView(R.id.nextNav)
    ImageView nextNav;

    @BindView(R.id.activity_main)
    RelativeLayout mainLayout;

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;

    /**
     * Parsed from the "usertype" extra, 0 when it is absent, and passed unchanged to the header on
     * every bind.
     */
    int userType = 0;

    /**
     * Required: onCreate finishes the activity when neither the extras nor a passed UserInfo
     * supply an id.
     */
    String userId;

    /**
     * Kept between tab switches; selectTab first recovers them from the fragment manager by the
     * tags "upload", "follow" and "fans", and creates them only when none is found.
     */
    private UploadFragment uploadFragment;
    private FollowFragment followFragment;
    private FansFragment fansFragment;

    UserInfo userInfo;

    /**
     * Header height plus tabbar height in pixels, set after the first layout; each fragment
     * receives it as the furthest the header may slide up.
     */
    private int scrollLimitHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdetail);
        ButterKnife.bind(this);


        // Extras are read first, so a UserInfo from getExtraData with a non-null getLeappId()
        // overrides the "userid" extra.
        if (this.getIntent().getExtras()!= null) {
            userId = this.getIntent().getExtras().getString("userid");

            String usertypeString = this.getIntent().getExtras().getString("usertype");
            if (usertypeString != null) {
                // The extra must be a decimal integer string such as "2"; Integer.valueOf throws
                // NumberFormatException on anything else.
                this.userType = Integer.valueOf(usertypeString);
            }
        }

        if (this.getExtraData() instanceof UserInfo) {
            userInfo = (UserInfo)this.getExtraData();
        }

        if (userInfo != null && userInfo instanceof  UserInfo) {
            if (userInfo.getLeappId() != null) {
                userId = userInfo.getLeappId();
            }
        }

        if (userId == null) {
            finish();
            return;
        }


        // Replaces any passed UserInfo with the account cache entry for this id; when the cache
        // has one the screen is drawn now, otherwise drawing waits for loadUserInfo.
        userInfo = (UserInfo)AccountManager.getInstance().getUserInfoInAnyModel(userId, UserInfo.class);
        if (userInfo != null) {
            this.bindUserInfo();
        }

        // Runs even when cached data was just bound, so the counters are refreshed through
        // AccountManager.
        loadUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // infoLoaded is still false on the first resume, right after onCreate has started a load,
        // so reloading happens only when the user comes back to this screen; nextNav stays hidden
        // until the header's onAliasMatched callback shows it again.
        if (infoLoaded) {
            nextNav.setVisibility(View.GONE);
            loadUserInfo();
        }
    }


    /**
     * Set by bindUserInfo; once true, loadUserInfo only refreshes text and header instead of
     * installing the listeners and layout hook again.
     */
    private boolean infoLoaded = false;

    /**
     * Needs a non-null userInfo. Fills the toolbar, counters and header, installs the header
     * callbacks, and defers the scroll limit and first tab to the next layout pass.
     */
    public void bindUserInfo(){
        infoLoaded = true;

        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarTitle.setText(userInfo.getNickNameOrAlias());

        // The "" concatenation turns each count into a string; setText with a bare int would be
        // taken as a string resource id.
        uploadNum.setText(""+userInfo.getVideoCount());
        followNum.setText(""+userInfo.getFollowingCount());
        fansNum.setText(""+ userInfo.getFansCount());

        header.bindUserInfo(userInfo, userType);
        header.setOnUserHeaderViewListener(new UserHeaderView.UserHeaderListener() {
            @Override
            public void onLoginRequired() {
                startActivity("amaze://login");
            }

            @Override
            public void onAvatarClick() {
                startActivity("amaze://view-avatar", userInfo);
            }

            @Override
            public void onMomentLinkClick(String userId) {
                startActivity("moments://moment-user-list?currentuserid="+userId);
            }

            @Override
            public void onAddFriendClick() {
                // userInfo is read when the click happens, so these links use whatever
                // loadUserInfo stored last, not the object bound here.
                if (userInfo != null) {
                    startActivity("account://addfriendrequest?userid=" + userInfo.getLeappId() + "&userimid=" + userInfo.getImId());
                }
            }

            @Override
            public void onAliasMatched(boolean aliasMatched) {
                nextNav.setVisibility(View.VISIBLE);
                nextNav.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.qrcode_icon_more));
                nextNav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (userInfo != null) {
                            startActivity("account://friend-information?userid=" + userInfo.getLeappId() + "&userimid=" + userInfo.getImId());
                        }
                    }
                });
            }

            @Override
            public void onNameResolved(String name) {
                toolBarTitle.setText(name);
            }
        });


        // The heights of header and tabbar are only known after layout, so the limit and the first
        // tab are set up in the next global layout pass.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // gets called after layout has been done but before display
                mainLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                Log.v("uploadFragment", "header:"+header.getHeight() + "     "+"tabbar:"+tabbar.getHeight());

                // For example a 600 px header and a 120 px tabbar give 720; the event announces
                // that limit and the upload fragment is then created with "720".
                scrollLimitHeight = header.getHeight()+tabbar.getHeight();
                AccountEventBusManager.getInstance().getBus().post(new UserDetailViewHolderPositionEvent(scrollLimitHeight));

                // Must follow the assignment above, because the fragment takes scrollLimitHeight
                // as its limit when it is created.
                selectUploadTab();

            }
        });
    }

    @OnClick(R.id.previousNav)
    public void onPreviousNav() {
        finish();
    }

    /**
     * The upload tab is the first one shown.
     */
    private void selectUploadTab() {
        this.selectTab(1);
    }


    /**
     * Tabs are 1 upload, 2 follow, 3 fans; any other value changes nothing but still commits an
     * empty transaction and resets the header. Each case hides every added fragment, then shows
     * the chosen one or adds it into R.id.fragment, leaving it the only visible one, and marks
     * only its cell and label selected.
     */
    public void selectTab(int tab) {

        // After the activity is recreated the fragment manager may already hold fragments under
        // these tags; finding them here avoids adding a second copy.
        if (uploadFragment == null) {
            uploadFragment = (UploadFragment) getSupportFragmentManager().findFragmentByTag("upload");
        }
        if (followFragment == null) {
            followFragment = (FollowFragment) getSupportFragmentManager().findFragmentByTag("follow");
        }
        if (fansFragment == null) {
            fansFragment = (FansFragment) getSupportFragmentManager().findFragmentByTag("fans");
        }

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        switch (tab) {
            case 1:
                // Without user data no fragment can be created, so the case breaks and nothing is
                // added.
                if (uploadFragment == null) {
                    if (userInfo != null) {
                        uploadFragment = UploadFragment.newInstance(userInfo.getLeappId(), "" + scrollLimitHeight);
                    }
                }
                if (uploadFragment == null) {
                    break;
                }

                // The chosen fragment is hidden along with the others and shown again below, which
                // leaves exactly it visible.
                if (uploadFragment != null) {
                    if (uploadFragment.isAdded()){
                        transaction.hide(uploadFragment);
                    }
                }

                if (followFragment != null) {
                    if (followFragment.isAdded()) {
                        transaction.hide(followFragment);
                    }
                }

                if (fansFragment != null) {
                    if (fansFragment.isAdded()) {
                        transaction.hide(fansFragment);
                    }
                }

                if (uploadFragment.isAdded()) {
                    transaction.show(uploadFragment);
                }
                else {
                    // The tag given here is the one findFragmentByTag looks for at the top of this
                    // method.
                    transaction.add(R.id.fragment, uploadFragment, "upload");
                }

                uploadBottomLayout.setSelected(true);
                uploadTitle.setSelected(true);

                followBottomLayout.setSelected(false);
                followTitle.setSelected(false);

                fansBottomLayout.setSelected(false);
                fansTitle.setSelected(false);

                // Each switch starts the chosen list at its first row, matching
                // resetHeaderTranslation below.
                uploadFragment.scrollToTop();
                break;
            case 2:

                if (followFragment == null) {
                    if (userInfo == null) {
                        break;
                    }
                    followFragment = FollowFragment.newInstance(userInfo.getLeappId(),  "" + scrollLimitHeight);
                }
                if (uploadFragment != null) {
                    if (uploadFragment.isAdded()) {
                        transaction.hide(uploadFragment);
                    }
                }

                if (followFragment != null) {
                    if (followFragment.isAdded()) {
                        transaction.hide(followFragment);
                    }
                }

                if (fansFragment != null) {
                    if (fansFragment.isAdded()) {
                        transaction.hide(fansFragment);
                    }
                }

                if (followFragment.isAdded()) {
                    transaction.show(followFragment);
                }
                else {
                    transaction.add(R.id.fragment, followFragment, "follow");
                }

                uploadBottomLayout.setSelected(false);
                uploadTitle.setSelected(false);

                followBottomLayout.setSelected(true);
                followTitle.setSelected(true);

                fansBottomLayout.setSelected(false);
                fansTitle.setSelected(false);

                followFragment.scrollToTop();
                break;
            case 3:
                if (fansFragment == null) {
                    if (userInfo == null) {
                        break;
                    }
                    fansFragment = FansFragment.newInstance(userInfo.getLeappId(),  "" + scrollLimitHeight);
                }
                if (uploadFragment != null) {
                    if (uploadFragment.isAdded()) {
                        transaction.hide(uploadFragment);
                    }
                }

                if (followFragment != null) {
                    if (followFragment.isAdded()) {
                        transaction.hide(followFragment);
                    }
                }

                if (fansFragment != null) {
                    if (fansFragment.isAdded()) {
                        transaction.hide(fansFragment);
                    }
                }

                if (fansFragment.isAdded()) {
                    transaction.show(fansFragment);
                }
                else {
                    transaction.add(R.id.fragment, fansFragment, "fans");
                }

                uploadBottomLayout.setSelected(false);
                uploadTitle.setSelected(false);

                followBottomLayout.setSelected(false);
                followTitle.setSelected(false);

                fansBottomLayout.setSelected(true);
                fansTitle.setSelected(true);

                fansFragment.scrollToTop();
                break;
            default:
                break;
        }

        // commit runs asynchronously, so a fragment added here is attached later; its scrollToTop
        // above finds no layout manager yet and does nothing.
        transaction.commit();
        // Clears any slide left over from the previous tab's scroll position.
        resetHeaderTranslation();
    }

    @OnClick(R.id.button1)
    public void onButton1() {
        this.selectTab(1);

    }

    @OnClick(R.id.button2)
    public void onButton2() {
        this.selectTab(2);
    }

    @OnClick(R.id.button3)
    public void onButton3() {
        this.selectTab(3);
    }

    /**
     * On success re-reads the cache entry for userId; the first successful load does the full
     * bind, later ones only refresh header and counters. A failure shows the message as a short
     * toast and leaves the screen unchanged.
     */
    public void loadUserInfo() {
        AccountManager.getInstance().getUserInfo(userId, new AccountManager.CallbackListener() {
            @Override
            public void success() {

                userInfo = (UserInfo)AccountManager.getInstance().getUserInfoInAnyModel(userId, UserInfo.class);

                if (infoLoaded) {
                    header.bindUserInfo(userInfo, userType);

                    uploadNum.setText("" + userInfo.getVideoCount());
                    followNum.setText("" + userInfo.getFollowingCount());
                    fansNum.setText("" + userInfo.getFansCount());
                }
                else {
                    bindUserInfo();
                }


            }

            @Override
            public void errorMsg(String errorMsg) {
                Toast.makeText(UserDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Otto delivers UserDetailLoginEvent here; the login screen opens only when no account is
     * logged in.
     */
    @Subscribe
    public void login(UserDetailLoginEvent event) {
        if (!AccountManager.getInstance().hasLogin()) {
            startActivity("amaze://login");
        }
    }

    /**
     * Puts header and tabbar back at their laid-out position.
     */
    public void resetHeaderTranslation() {
        header.setTranslationY(0);
        tabbar.setTranslationY(0);
    }

    /**
     * A y of 300 moves header and tabbar 300 px up; the fragments cap y at the limit they were
     * given, so the slide never exceeds scrollLimitHeight.
     */
    @Subscribe
    public void listenUserDetailPositionEvent(UserDetailPositionEvent event) {
        int y = event.getY();

        Log.v("UserDetailPositionEvent", "" + y);

        header.setTranslationY(-y);
        tabbar.setTranslationY(-y);
    }

}
