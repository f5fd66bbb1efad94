/*
 * Draws a user detail header whose single operation button takes its label and action from the
 * relation to the viewed user. bindData fills the views, picks a first relation (4 or 3 from the
 * show type, 5 for the signed-in user's own page) and draws the button. For another user while
 * signed in it also fetches the friend list, and a match there switches the relation to 2 and
 * redraws. relation and followState are shared by bindData, the asynchronous callbacks and
 * updateOperation. The optional listener hears the shown name and friend status.
 */
package com.selnevo.amaze.module.user.weight;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.moments_topic.ui.weight.ExpandHeaderTextView;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.ui.model.FromDetailBuilder;

import java.util.List;

public class UserHeaderView extends LinearLayout {

    /**
     * Set by ButterKnife.bind in initView, so they are null until the constructor has run.
     */
    @BindView(R.id.backgroundCover)
    SimpleDraweeView backgroundCover;
    @BindView(R.id.headimage)
    SimpleDraweeView headimage;

    @BindView(R.id.nameOrAlias)
    TextView nameOrAlias;//关系(备注)

    @BindView(R.id.alias)
    TextView alias;//昵称(不是备注)

    @BindView(R.id.signature)
    ExpandHeaderTextView signature;//简介

    @BindView(R.id.operation)
    TextView operation;//展示状态

    @BindView(R.id.headimage_star)
    SimpleDraweeView headimageStar;

    private Context context;
    private View view;

    /**
     * Chosen in bindData, raised to 2 when the friend list contains the user, and read only by
     * updateOperation; a value outside 2 to 5 leaves the button unchanged.
     */
    private int relation;// 关系：2-朋友，3-关注，4-非朋友，非关注，5-自己

    /**
     * 0 means not followed and any other value followed; copied from UserInfo in bindData and
     * changed only when a follow or unfollow succeeds.
     */
    private int followState;

    public UserHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context){
        this.context= context;
        // The two-argument inflate attaches the layout to this view, so the returned view is this
        // header itself and binding against it finds the child views.
        view = LayoutInflater.from(context).inflate(R.layout.item_userdetail_header, this);
        ButterKnife.bind(this, view);
    }

    // 数据处理
    public void bindData(final UserInfo userInfo, int currentShowType){

        // Stored before updateOperation runs at the end of this method, which reads it for
        // relation 3.
        followState = userInfo.getIsFollowing();
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(backgroundCover)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.userdisplay_icon_placeholder_bg))
                .setUriStr(userInfo.getBackgroundImage())
                .build();

        FrescoLoadUtils.Builder.newBuilderWithDraweeView(headimage)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.comment_icon_placeholder_headimage_40dp))
                .setUriStr(userInfo.getAvatarImage())
                .build();

        String name = userInfo.getNickNameOrAlias();
        nameOrAlias.setText(name);

        // An empty introduction hides the line; otherwise each click flips the expanded state and
        // sets the text again.
        if (StringUtils.isEmpty(userInfo.getIntroduction())){
            signature.setVisibility(GONE);
        }else {
            signature.setVisibility(VISIBLE);
            signature.setText(userInfo.getIntroduction());
            signature.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    signature.setExpand(!signature.isExpand());
                    signature.setText(userInfo.getIntroduction());
                }
            });
        }

        // E.g. show type 4 gives relation 4 and an add-friend button, while any other value such
        // as 1 gives 3 and a follow button; either may be replaced below.
        switch (currentShowType){
            case 4:
                relation = 4;
                break;
            default:
                relation = 3;
                break;
        }

        // Reports the plain name at once; a friend lookup may report an alias later.
        if (listener != null){
            listener.onAliasChanged(userInfo.getNickNameOrAlias());
        }
        if (AccountManager.getInstance().hasLogin()){
            // The signed-in user's own page: relation 5 and the Amaze ID line.
            if (AccountManager.getInstance().getSelfUserId().equals(userInfo.getLeappId())){
                relation = 5;
                alias.setVisibility(View.VISIBLE);
                alias.setText("Amaze ID："+userInfo.getAmazeId());
            }else {
                //请求好友关系
                loadFriendKeywords(userInfo.getLeappId());
            }
        }else {
            // Signed out, the relation from the show type is kept and only the alias line is
            // hidden.
            alias.setVisibility(View.GONE);
        }

        // Draws the button from the relation known now; the friend lookup may redraw it when its
        // reply arrives.
        updateOperation(userInfo.getLeappId());
    }

    /**
     * Fetches the whole friend list and scans it for leappId, and the first match wins. With no
     * match, or on error, nothing changes and the earlier button stays.
     */
    private void loadFriendKeywords(final String leappId){
        if (AccountManager.getInstance().hasLogin()){
            AccountManager.getInstance().getFriendKeywords(new AccountManager.CallbackReturnTListener<List<SimpleUserInfoWithKeywords>>() {
                @Override
                public void success(List<SimpleUserInfoWithKeywords> simpleUserInfoWithKeywordses) {

                    for (SimpleUserInfoWithKeywords simpleUserInfoWithKeywords: simpleUserInfoWithKeywordses){
                        if (simpleUserInfoWithKeywords.getBasicUser().getLeappId().equals(leappId)){
                            String alia =simpleUserInfoWithKeywords.getAlias();

                            relation = 2;
                            // A non-empty alias goes on the main line with the nickname below it;
                            // otherwise the second line is hidden and the nickname is shown.
                            if (alia!=null&&alia.length()!=0) {
                                alias.setVisibility(View.VISIBLE);
                                nameOrAlias.setText(alia);
                                alias.setText(context.getString(R.string.nickname_)+simpleUserInfoWithKeywords.getBasicUser().getNickName());
                                if (listener != null){
                                    listener.onAliasChanged(alia);
                                }
                            }else {
                                alias.setVisibility(View.GONE);
                                nameOrAlias.setText(simpleUserInfoWithKeywords.getBasicUser().getNickName());
                                if (listener != null){
                                    listener.onAliasChanged(simpleUserInfoWithKeywords.getBasicUser().getNickName());
                                }
                            }

                            // Redraws as a send-message button and tells the listener the user is
                            // a friend.
                            updateOperation(leappId);
                            if (listener != null){
                                listener.onFollowChanged(true);
                            }
                            break;
                        }
                    }
                }

                @Override
                public void errorMsg(String msg) {

                }
            });
        }

    }

    private void updateOperation(final String leappId){

        // Each call replaces the click listener; selected is true for the action prompts and false
        // only for the already-followed state.
        switch (relation) {
            case 2: {
                operation.setText(context.getString(R.string.userdetail_header_sendmessage));
                operation.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openChat(leappId);
                    }
                });
                operation.setSelected(true);
            }
            break;
            case 3: {
                // E.g. followState 1 shows the followed label; a click unfollows, and on success
                // followState becomes 0 and this method redraws a follow prompt.
                if (followState == 0) {//out follow
                    operation.setText(context.getString(R.string.follow_ta));
                    operation.setSelected(true);
                    operation.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toggleFollow(true,leappId);
                        }
                    });
                } else {//has follow
                    operation.setText(context.getString(R.string.has_followed));
                    operation.setSelected(false);
                    operation.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toggleFollow(false,leappId);
                        }
                    });
                }
            }
            break;
            case 4: {
                operation.setText(context.getString(R.string.userdetail_header_addfriend));
                operation.setSelected(true);
                operation.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAddFriend(leappId);
                    }
                });
            }
            break;
            case 5: {
                operation.setText(context.getString(R.string.editinfo));
                operation.setSelected(true);
                operation.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openEditInfo();
                    }
                });
            }
            break;
        }
    }

    private void openEditInfo(){
        ActionLogger.create().logClickUserinfoEditor();
        FrameworkApplication.fromContext(context).navigate(context, "amaze://edit-info", null);
    }

    private void openChat(String imUserId) {
        FrameworkApplication.fromContext(context).navigate(context, "amaze://im/chat?id=" + imUserId, null);
    }

    private void openAddFriend(String imUserId){
        // The same id is sent as both userid and userimid.
        FrameworkApplication.fromContext(context).navigate(context, "amaze://addfriendrequest?userid="+imUserId+"&userimid="+imUserId, null);
    }

    /**
     * isFollow true requests a follow and false an unfollow; both are logged with source userPage
     * and tab header. Success updates followState and redraws, without calling the listener.
     */
    private void toggleFollow(boolean isFollow, final String userId){
        if(checkLogin()) {
            if (isFollow){
                ActionLogger.createWith("userPage",new FromDetailBuilder().setId(userId).setTab("header").generateFromDetailJson()).logSubscribe(userId);
                AccountManager.getInstance().follow(userId, new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String msg) {
                        // Failures only show the message; followState and the button stay as they
                        // were.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        followState = 1;
                        updateOperation(userId);
                    }
                });
            }else {
                ActionLogger.createWith("userPage",new FromDetailBuilder().setId(userId).setTab("header").generateFromDetailJson()).logUnsubscribe(userId);
                AccountManager.getInstance().unfollow(userId, new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        followState = 0;
                        updateOperation(userId);
                    }
                });
            }
        }
    }

    /**
     * Starts the login route and returns false when signed out, so no request is sent.
     */
    private boolean checkLogin() {
        if(!AccountManager.getInstance().hasLogin()) {
            gotoLogin();
            return false;
        }
        return true;
    }

    private void gotoLogin() {
        FrameworkApplication.fromContext(context).navigate(context,
                "amaze://login",null);
    }

    /**
     * May stay null, so every call checks it; set it before bindData to receive the first name.
     */
    UserHeaderListener listener;
    public void setOnUserHeaderViewListener(UserHeaderListener listener){
        this.listener = listener;
    }
    /**
     * 关注状态回调
     */
    public interface UserHeaderListener{
        /**
         * Receives the name shown on the main line, which is the alias when a friend has one.
         */
        void onAliasChanged(String name);
        /**
         * Called only with true, after the friend list shows the user as a friend.
         */
        void onFollowChanged(boolean isFollow);
    }
}
