/*
 * Shows the chat peer's avatar and name, opens their profile when tapped, and offers to clear the
 * conversation. Both the header lookup and the profile fallback follow the same order as
 * ChatActivity: the cached FriendshipInfo first, then a scan of all friend groups. A confirmed
 * clear deletes the conversation and its local messages, then finishes with
 * INTENT_RESPONSE_SCCUESS. That result makes ChatActivity empty its list and reload.
 */
package com.selnevo.imui.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnevo.imui.R;
import com.selnevo.imui.base.IMBaseActivity;
import com.selnevo.imui.model.FriendProfile;
import com.selnevo.imui.model.FriendshipInfo;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendGroup;
import com.tencent.TIMFriendshipProxy;
import com.tencent.TIMManager;
import com.tencent.TIMUserProfile;

import java.util.ArrayList;
import java.util.List;

public class ChatSettingActivity extends IMBaseActivity {

    @BindView(R.id.previous_nav)
    ImageView previousNav;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.userLayout)
    LinearLayout userLayout;
    @BindView(R.id.headimage)
    SimpleDraweeView headimage;
    @BindView(R.id.name)
    TextView name;

    /**
     * Extra key read in onCreate for the peer identifier.
     */
    public static final String INTENT_IDENTIFY = "identify";
    /**
     * Result code that ChatActivity checks to clear and reload its message list.
     */
    public static final int INTENT_RESPONSE_SCCUESS = 1021;
    private String identify;
    FriendProfile profile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatsetting);
        ButterKnife.bind(this);
        if(getIntent()!=null){
            identify = getIntent().getStringExtra(INTENT_IDENTIFY);
        }else {
            finish();
        }
        previousNav.setVisibility(View.VISIBLE);

        toolBarTitle.setText(getString(R.string.chatsetting_title));
        profile=FriendshipInfo.getInstance().getProfile(identify);
        if (profile==null){
            // 二重验证,取出所有好友列表中是否有此identify
          profile = secondCheckProfile(identify);
        }
        // Without a profile, the avatar and name stay unset and the user row gets no click
        // listener.
        if(profile!=null) {
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(headimage)
                    .setPlaceholderDrawable(ContextCompat.getDrawable(this,R.drawable.head_other))
                    .setUriStr(profile.getAvatarUrl()).build();
            name.setText(profile.getName());

            userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the profile field, which is non-null by the time this listener exists.
                    startActivity("amaze://user/profile?uid=" + profile.getIdentify());
                }
            });
        }
    }

    @OnClick(R.id.previous_nav)
    public void onPreviousNav(){
        finish();
    }
    @OnClick(R.id.clearConversation)
    public void onClearConversation(){
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content(getString(R.string.chatsetting_clear_conversation_dialog)).style(1).cornerRadius(5.0F)
                .title(" ")
                .btnText(getString(R.string.cancel), getString(R.string.confirm))
                .show();
        // Listeners follow the btnText order: the first dismisses on cancel, the second performs
        // the deletion on confirm.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Always deletes as a C2C conversation. When the call returns false, no result is
                // set and the dialog stays open.
                if(TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C,identify)){
                    setResult(INTENT_RESPONSE_SCCUESS);
                    dialog.dismiss();
                    finish();
                }
            }
        });
    }

    /**
     * Same lookup as ChatActivity.secondCheckProfile: the first profile in any friend group whose
     * identifier matches, or null.
     */
    public FriendProfile secondCheckProfile(String identify) {
        List<TIMFriendGroup> friendGroupList = TIMFriendshipProxy.getInstance().getFriendsByGroups(null);
        if (friendGroupList != null) {
            for (TIMFriendGroup timFriendGroup : friendGroupList) {
                List<TIMUserProfile> profiles = new ArrayList<>();
                profiles = timFriendGroup.getProfiles();
                for (TIMUserProfile t : profiles) {
                    if (t.getIdentifier().equals(identify)) {
                        return new FriendProfile(t);
                    }
                }
            }
        }else {
            return null;
        }
        return null;
    }
}
