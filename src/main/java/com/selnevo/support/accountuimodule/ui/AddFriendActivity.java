/*
 * Shows the add-friend screen: a toolbar, a search box, QR code and contacts entries, and share
 * buttons under a hint that ends with the user's own amaze id. Clicks arrive through the bound
 * listeners at the handler methods. Those handlers either open another account screen by an amaze
 * URI that AccountActivityRouter matches, or share through ShareHelper. The camera and contacts
 * entries go through PermissionHelper first, and sharing proceeds only for a logged-in user.
 */
package com.selnevo.support.accountuimodule.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountmodule.share.ShareHelper;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.framework.permission.PermissionHelper;

public class AddFriendActivity extends AccountBaseActivity {

    MyFriendFragment myFriendFragment;

    @BindView(R2.id.previous_nav)
    ImageView previousNav;

    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;

    @BindView(R2.id.searchLayout)
    LinearLayout searchLayout;

    @BindView(R2.id.search_textview)
    TextView searchTextView;

    @BindView(R2.id.addfriend_share)
    TextView addfriendShare;

    @BindView(R2.id.qrcode_layout)
    LinearLayout qrCodeLayout;

    @BindView(R2.id.scan_qrcode_layout)
    LinearLayout scanQRCodeLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriend);
        // Binding must come after setContentView so the views exist, and before initViews, which
        // writes to the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);

        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarTitle.setText(R.string.addfriend_title);

        searchTextView.setText(getString(R.string.sreach_toolbar_hint));

        // The self info is requested as a TempUserInfo, which carries only amaze_id; when it or
        // its id is null, amazeId stays empty and the hint shows alone.
        TempUserInfo selfInfoInAnyModel = AccountManager.getInstance().getSelfInfoInAnyModel(TempUserInfo.class);
        String amazeId = "";
        if (selfInfoInAnyModel != null && selfInfoInAnyModel.getAmazeId() != null) {
            amazeId = selfInfoInAnyModel.getAmazeId();
        }
        addfriendShare.setText(getString(R.string.addfriend_share_hint) + amazeId);

    }


    //点击了返回按钮
    @OnClick
    public void onPreviousNav() {
        finish();
    }

    //点击了搜索框
    @OnClick
    public void onSearchLayout() {
        startActivity("amaze://searchfriend");
    }

    //点击了我的二维码
    @OnClick
    public void onQRCodeLayout() {
        startActivity("amaze://my-qrcode");
    }

    //点击了扫描二维码
    @OnClick
    public void onScanQRCodeLayout() {
        // The QR scanner opens only when the helper returns true; when it returns false, this
        // click opens nothing.
        if (PermissionHelper.requestCameraPermission(this)) {
            startActivity("amaze://scan-qrcode");
        }
    }

    //点击了导入通信录朋友
    @OnClick
    public void onContactsLayout() {

        if (PermissionHelper.requestContactsPermission(this)) {
            startActivity("amaze://add-contacts-friend");
        }
    }

    //点击了微信分享
    @OnClick
    public void shareWiexin() {
        share("wechat");
    }

    //点击了微博分享
    @OnClick
    public void shareWeibo() {
        share("weibo");
    }

    //点击了QQ分享
    @OnClick
    public void shareQQ() {
        share("qq");
    }

    /**
     * shareWhere is wechat, weibo or qq, passed by the three button handlers. It is logged
     * together with the current user's id before ShareHelper is called. Success shows a toast,
     * while cancel and failure call hideProgress.
     */
    private void share(String shareWhere) {
        if (AccountManager.getInstance().hasLogin()) {
            ActionLogger.createWith(getLogName(), getLogInfo()).logShare("user_id",
                    AccountManager.getInstance().getSelfUserId(),
                    shareWhere, "");

            ShareHelper.shareUser(getBaseContext(), shareWhere, new ShareHelper.Callback() {
                @Override
                public void onShared() {
                    Toast.makeText(getBaseContext(), getString(R.string.addfriend_share_success), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {
                    hideProgress();
                }

                @Override
                public void onFailed() {
                    hideProgress();
                }
            });
        }
    }

    /**
     * Minimal holder for the self info; the Gson SerializedName annotation maps the JSON key
     * amaze_id onto amazeId.
     */
    static class TempUserInfo {

        @SerializedName("amaze_id")
        private String amazeId;

        public String getAmazeId() {
            return amazeId;
        }

        public void setAmazeId(String amazeId) {
            this.amazeId = amazeId;
        }
    }

    @Override
    public String getLogName() {
        // Name passed to ActionLogger.createWith in share, tagging share logs from this screen.
        return "addFriend";
    }
}
