package com.selnevo.amaze.module.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.download.DownloadManager;
import com.selnevo.amaze.model.me.MeRepository;
import com.selnevo.amaze.model.models.GUidInfo;
import com.selnevo.amaze.model.models.NoticeCount;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.module.me.event.MeInfoUpdateEvent;
import com.selnevo.amaze.module.pay.PayInfoManager;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.event.FriendReqEvent;
import com.selnevo.support.accountuimodule.event.FriendReqManager;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.permission.PermissionHelper;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MeFragment extends BaseFragment {

    @BindView
    SimpleDraweeView avatarView;
    @BindView
    TextView nickNameView;
    @BindView
    TextView worksNumView;
    @BindView
    TextView momentNumView;
    @BindView
    TextView followNumView;
    @BindView
    TextView fansNumView;
    @BindView
    TextView friendsNumView;
    @BindView
    TextView leappIdView;
    @BindView
    TextView downloadNumView;
    @BindView
    TextView saveNumView;

    @BindView
    View loginView;

    @BindView
    View userView;

    @BindView
    ImageView editArrow;

    @BindView
    ImageView loginArrow;

    @BindView
    RelativeLayout addWindow;

    @BindView
    ImageView meAddView;

    @BindView
    LinearLayout addFridend;

    @BindView
    LinearLayout swipe2DimenCode;

    @BindView
    TextView paymentNumView;

    /**
     * Both are set only by updateInfo. Until the first event, handlers gated on userInfo send the
     * user to login.
     */
    private boolean loggedIn = false;

    private UserInfo userInfo = null;

    private static int REQUEST_LOGIN = 12;
    private static int REQUEST_PICK_AVATAR = 13;
    private static int REQUEST_EDIT_INFO = 14;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated, bound and given a presenter only when no cached view exists.
        // Otherwise the stored view is returned as is.
        if (getCachedView() == null) {
            View rootView = inflater.inflate(R.layout.fragment_me, null);
            ButterKnife.bind(this, rootView);
            // The presenter receives this fragment and is not kept in a field here.
            new MeInfoPresenter(this);
            setCachedView(rootView);
        }
        return getCachedView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @OnClick
    public void showAddWindow() {
        // Toggles the add window between visible and gone.
        if (addWindow.getVisibility() == View.VISIBLE) {
            addWindow.setVisibility(View.GONE);
        } else
            addWindow.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void addFriend() {
        if (AccountManager.getInstance().hasLogin()) {
            addWindow.setVisibility(View.GONE);
            startActivity("amaze://addfriend");
        } else {
            startActivity("amaze://login");
        }
    }

    @OnClick
    public void swipe2DimenCode() {
        if (AccountManager.getInstance().hasLogin()) {
            // The scanner opens only when requestCameraPermission returns true. Otherwise the add
            // window stays open.
            if (PermissionHelper.requestCameraPermission(getActivity())){
                addWindow.setVisibility(View.GONE);
                startActivity("amaze://scan-qrcode");
            }
        } else {
            startActivity("amaze://login");
        }
    }

    @OnClick
    public void showUploadHint() {
        startActivity("amaze://up-hint");
    }

    @OnClick
    public void closeAddWindow() {
        if (addWindow.getVisibility() == View.VISIBLE) {
            addWindow.setVisibility(View.GONE);
        }
    }


    @OnClick
    public void touchArea() {
        // Login is checked through AccountManager here, but editIntroduction checks userInfo. A
        // logged-in user with no userInfo yet is still sent to login.
        if (AccountManager.getInstance().hasLogin())
            editIntroduction();
        else startActivity("amaze://login");
    }

    @OnClick
    public void viewQrCode() {
        if (AccountManager.getInstance().hasLogin())
            startActivity("amaze://my-qrcode");
        else startActivity("amaze://login");
    }

    @OnClick
    public void editArea() {
        editIntroduction();
    }

    @OnClick
    public void goSetting() {
        startActivity("amaze://me/settings");
    }

    @OnClick
    public void goLogin() {
        ActionLogger.create().logClickLogin();
        startActivityForResult("amaze://login", REQUEST_LOGIN);
    }


    @OnClick
    public void changeAvatar() {
        // Gated on loggedIn from the last update event, not on AccountManager.
        if (loggedIn) {
            RequestFactory.createRequest("edit_avatar").send();
            // The result comes back as request code 13, which only shows the picked image in
            // avatarView.
            startActivityForResult("amaze://pick-photo?crop=1", REQUEST_PICK_AVATAR);
        } else {
            startActivity("amaze://login");
        }
    }

    @OnClick
    public void goMessage() {
        if(userInfo != null) {
            ActionLogger.create().logClickMessages();
            startActivity("amaze://me/allMessages");
        }else{
            startActivity("amaze://login");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Notice count and badges are refreshed only for a logged-in account. Otherwise the
        // payment badge is hidden.
        if (AccountManager.getInstance().hasLogin()) {
            MeRepository.getInstance().loadNoticeCount(new NetworkUtils.ResultListener<NoticeCount>() {
                @Override
                public void onError(String message) {
                    toast(message);
                }

                @Override
                public void onSuccess(NoticeCount noticeCount) {
                    if (noticeCount.getNoticeCount() > 0) {

                    }
                }
            });
            // Reuses the event handler with FriendReqManager's current count, so the badge updates
            // the same way on resume as on a posted event.
            updateFriendRedpoint(new FriendReqEvent(FriendReqManager.getInstance().getNewFriendNumber()));

            // A red point of 3 shows "3" on the badge, while 0 hides it.
            if (PayInfoManager.getInstance().getRedPoint() != 0)
            {
                paymentNumView.setVisibility(View.VISIBLE);
                paymentNumView.setText("" + PayInfoManager.getInstance().getRedPoint());
            }
            else
                paymentNumView.setVisibility(View.GONE);
        }
        else
        {
            paymentNumView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the tab closes the add window, so it is not still open on return.
        if (addWindow.getVisibility() == View.VISIBLE) {
            addWindow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked avatar is shown locally from its Uri.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            avatarView.setImageURI(uri);
        } else if (requestCode == REQUEST_EDIT_INFO && resultCode == Activity.RESULT_OK) {
            toast(R.string.edit_info_done);
        }
    }

    @Subscribe
    public void updateInfo(MeInfoUpdateEvent event) {
        userInfo = event.getUserInfo();
        loggedIn = event.isLoggedIn();

        // Download count shows in both login states. For example, 2 completed tasks show "2"
        // followed by the number_works string.
        downloadNumView.setVisibility(View.VISIBLE);
        if (DownloadManager.getInstance().hasCompletedTasks()) {
            downloadNumView.setText(DownloadManager.getInstance().getCompletedCount() + ResourceUtils.getString(getActivity(), R.string.number_works));
        } else {
            downloadNumView.setText("0" + ResourceUtils.getString(getActivity(), R.string.number_works));
        }
        if (loggedIn) {

            setTags(event.getTagList());

            loginView.setVisibility(View.GONE);
            loginArrow.setVisibility(View.GONE);
            editArrow.setVisibility(View.VISIBLE);
            userView.setVisibility(View.VISIBLE);
            worksNumView.setVisibility(View.VISIBLE);
            saveNumView.setVisibility(View.VISIBLE);
            momentNumView.setVisibility(View.VISIBLE);
            followNumView.setVisibility(View.VISIBLE);
            fansNumView.setVisibility(View.VISIBLE);
            friendsNumView.setVisibility(View.VISIBLE);
            if (userInfo != null) {

                String worksText = userInfo.getVideoCount() + ResourceUtils.getString(getActivity(), R.string.number_works);
                worksNumView.setText(worksText);

                // The two ints are added before string concatenation because evaluation runs left
                // to right. 3 favourites plus 4 favourite moments shows "7" and the suffix.
                String savedText = userInfo.getFavouriteCount() +userInfo.getFavMomentCount() + ResourceUtils.getString(getActivity(), R.string.number_works);
                saveNumView.setText(savedText);


                String momentText = userInfo.getStatusCount() + "";
                momentNumView.setText(momentText);



                String followingText = userInfo.getFollowingCount() + "";
                followNumView.setText(followingText);


                String fansText = userInfo.getFansCount() + "";
                fansNumView.setText(fansText);

                String friends = userInfo.getFriendCount() + "";
                friendsNumView.setText(friends);
                if (userInfo.getAvatarImage() == null) {
                    // default avatar resource
                    avatarView.setImageURI(Uri.parse("res:///2130903118"));
                } else {
                    avatarView.setImageURI(Uri.parse(userInfo.getAvatarImage()));
                }
                setNickName(userInfo.getNickname());

                // When the ID is null, the view keeps whatever text it already had.
                if (userInfo.getAmazeId() != null)
                    leappIdView.setText("Amaze ID: " + userInfo.getAmazeId());
            }
        } else {
            setTags((List<String>) null);

            loginView.setVisibility(View.VISIBLE);
            loginArrow.setVisibility(View.VISIBLE);
            editArrow.setVisibility(View.GONE);
            userView.setVisibility(View.GONE);
            worksNumView.setVisibility(View.GONE);

            momentNumView.setVisibility(View.GONE);
            followNumView.setVisibility(View.GONE);
            fansNumView.setVisibility(View.GONE);
            friendsNumView.setVisibility(View.GONE);
            avatarView.setImageURI(Uri.parse("res:///2130903118"));
            // The cached guidInfo from an earlier load fills the count at once. loadGuidInfo below
            // then refreshes it.
            if(guidInfo == null) {
                saveNumView.setVisibility(View.GONE);
            }else{
                saveNumView.setVisibility(View.VISIBLE);
                saveNumView.setText(guidInfo.getFavouriteCount() + ResourceUtils.getString(getActivity(), R.string.number_works));
            }
            MeRepository.getInstance().loadGuidInfo(new NetworkUtils.ResultListener<GUidInfo>() {
                @Override
                public void onError(String message) {

                }

                @Override
                public void onSuccess(GUidInfo guidInfo) {
                    // Kept for the next logged-out update. On error nothing changes, so the
                    // previous text stays.
                    MeFragment.this.guidInfo = guidInfo;
                    saveNumView.setVisibility(View.VISIBLE);
                    saveNumView.setText(MeFragment.this.guidInfo.getFavouriteCount() + ResourceUtils.getString(getActivity(), R.string.number_works));
                }
            });

        }


    }

    private void setTags(List<String> tagList) {
        if (tagList != null) {
            for (String tag : tagList) {
                if (tag != null && !tag.equals("")) {
                }
            }
        }
    }

    private void setNickName(String nickName) {
        // A null nickname shows as empty text.
        String text = nickName == null ? "" : nickName;
        SpannableString s;
        s = new SpannableString(text);
        nickNameView.setText(s);
    }

    @OnClick
    public void editIntroduction() {
        if (userInfo != null) {
            // The profile route is built from getLeappId, and its result returns as
            // REQUEST_EDIT_INFO to show a toast.
            startActivityForResult("amaze://user/profile?uid=" + userInfo.getLeappId(), REQUEST_EDIT_INFO);
        }else{
            startActivity("amaze://login");
        }
    }

    @OnClick
    public void onViewMoment() {
        if(userInfo != null) {
            ActionLogger.create().logClickMyMoments();
            startActivity("amaze://me/moments");
        }else{
            startActivity("amaze://login");
        }
    }

    @OnClick
    public void viewFollowing() {
        if (userInfo != null) {
            ActionLogger.create().logClickMyFollowings();
            // Passes userInfo as extra data to the following screen.
            startActivity("amaze://following", userInfo);
        }else{
            startActivity("amaze://login");
        }
    }

    @OnClick
    public void viewFans() {
        if (userInfo != null) {
            ActionLogger.create().logClickMyFans();
            // The same route as viewFollowing, with query flags that switch it to fans.
            startActivity("amaze://following?asfans=1&queryfans=1", userInfo);
        }else{
            startActivity("amaze://login");
        }

    }

    @OnClick
    public void onPayment()
    {
        if (userInfo != null) {
            RequestFactory.createRequest("access_payments").send();
            startActivity("amaze://me/payments");
            // The red point is cleared after opening payments, so the next onResume hides the
            // badge once the count reads 0.
            PayInfoManager.getInstance().clearRedPoint(getContext());
        }else{
            startActivity("amaze://login");
        }
    }

    @OnClick
    public void viewMyVideo() {
        if(userInfo != null) {
            ActionLogger.create().logClickMyVideos();
            startActivity("amaze://me/videoes");
        }else{
            startActivity("amaze://login");
        }

    }

    @OnClick
    public void viewMyFavourite() {
        if (userInfo != null) {
            ActionLogger.create().logClickMyFavourites();
            startActivity("amaze://me/favourites");
        }else{
            startActivity("amaze://login");
        }
    }

    @OnClick
    public void viewMyDownload() {
        ActionLogger.create().logClickMyDownloads();
        startActivity("amaze://me/downloads");
    }

    @BindView
    TextView myfriendsRedpoint;

    @OnClick
    public void viewMyFriends()
    {
        if (AccountManager.getInstance().hasLogin()) {
            ActionLogger.create().logClickMyFriends();
            // The badge text is empty until a count has been set, in which case newFriend stays 0.
            String sNewFriend = myfriendsRedpoint.getText().toString();
            int newFriend = 0;
            if (!StringUtils.isEmpty(sNewFriend))
                newFriend = Integer.valueOf(sNewFriend);
            startActivity("amaze://me/friends");
        }
        else
        {
            startActivity("amaze://login");
        }
    }

    @Subscribe
    public void updateFriendRedpoint(FriendReqEvent event)
    {
        // A size of 5 shows "5", while 0 hides the badge.
        if (event.getSize() != 0)
        {
            myfriendsRedpoint.setText("" + event.getSize());
            myfriendsRedpoint.setVisibility(View.VISIBLE);
        }
        else
        {
            myfriendsRedpoint.setVisibility(View.GONE);
        }
    }

    /**
     * Filled by loadGuidInfo and read in the logged-out branch of updateInfo.
     */
    private GUidInfo guidInfo;
}
