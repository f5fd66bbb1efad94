/*
 * Looks up a single user by the text entered in a search bar and shows either that user's row or
 * an error message. The search bar's listener drives the screen: search calls searchUser, clear
 * hides the result views again through initViews, and cancel finishes. searchUser asks
 * AccountNetworkManager for the user by phone and switches to the main thread before touching
 * views. A match fills the row through updateUserLayout, whose click opens that user's profile.
 * The keyboard is raised 500 ms after creation and lowered when the activity finishes.
 */
package com.selnevo.support.accountuimodule.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.manager.AccountNetworkManager;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.accountuimodule.base.AccountBaseSubscriber;
import com.selnevo.support.accountuimodule.ui.weight.SearchLinearLayout;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;

import rx.android.schedulers.AndroidSchedulers;

public class SearchFriendActivity extends AccountBaseActivity {

    @BindView(R2.id.searchLinaerLayout)
    SearchLinearLayout searchLinaerLayout;

    @BindView(R2.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R2.id.headimage)
    SimpleDraweeView headImage;
    @BindView(R2.id.username)
    TextView userName;
    @BindView(R2.id.firstPinyin)
    TextView firstPinyinTextView;
    @BindView(R2.id.isSelected)
    ImageView isSelected;//是否是选中图标
    @BindView(R2.id.error)
    TextView error;

    /**
     * Created during construction on the main thread, so posted Runnables run on that thread too.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchfriend);
        ButterKnife.bind(this);

        // Runs before any search so that the row, the pinyin label and the error text all start
        // hidden.
        initViews();

        searchLinaerLayout.setOnSearchLinearLayoutListener(new SearchLinearLayout.OnSearchLinearLayoutListener() {
            @Override
            public void onClickSearchBotton(String searchContent) {
                searchUser(searchContent);
            }

            @Override
            public void onClickClearBotton() {
                initViews();
            }

            @Override
            public void onClickCancelBotton() {
                finish();
            }
        });

        // The keyboard is raised from a posted Runnable 500 ms after onCreate, not during onCreate
        // itself.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟500毫秒
                searchLinaerLayout.showInputKeyboard();
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initViews() {
        firstPinyinTextView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
    }

    /**
     * Each call subscribes anew, and earlier subscriptions are neither kept nor unsubscribed here.
     * If searches overlap, whichever response arrives last decides what is shown.
     */
    public void searchUser(String searchContent) {
        AccountNetworkManager.getInstance().getUserByPhone(searchContent)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new AccountBaseSubscriber<SimpleUserInfo>() {
                   @Override
                   public void onFilterNext(SimpleUserInfo simpleUserInfo) {
                       // Only one of the row and the error text is visible at a time: this
                       // callback shows the row, and onMsg shows the error.
                       mainLayout.setVisibility(View.VISIBLE);
                       error.setVisibility(View.GONE);
                       updateUserLayout(simpleUserInfo.getLeappId(),simpleUserInfo.getAvatar(),simpleUserInfo.getNickname());
                   }

                   @Override
                   public void onMsg(String msg) {
                       mainLayout.setVisibility(View.GONE);
                       error.setVisibility(View.VISIBLE);
                       error.setText(msg);
                   }
               });
    }

    /**
     * leappId is final because the click listener captures it. Each call replaces the listener, so
     * the row always opens the profile of the user shown last.
     */
    public void updateUserLayout(final String leappId,String avatar, String nickname) {
        // The avatar is requested at a 100 x 100 target size, and the placeholder drawable is
        // shown until it loads.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(headImage)
                               .setTargetWidth(100).setTargetHeight(100)
                               .setPlaceholderDrawable(ContextCompat.getDrawable(this, R.drawable.comment_icon_placeholder_headimage_40dp))
                               .setUriStr(avatar)
                               .build();
        userName.setText(nickname);
        // The row's selection icon is always kept hidden on this screen.
        isSelected.setVisibility(View.GONE);

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity("amaze://user/profile?uid=" + leappId + "&usertype=4");
            }
        });
    }

    @Override
    public void finish() {
        // The keyboard is hidden after super.finish. This override also runs for the cancel
        // button.
        super.finish();
        //关闭键盘
        searchLinaerLayout.hideInputKeyboard();
    }
}
