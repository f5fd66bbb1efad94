/*
 * Shows one user row in a follow list, with avatar, name and a follow-status button, and keeps
 * that button in step with the server. bindUser fills the views from a UserInfo and wires clicks:
 * avatar and name log a click and open the profile route, and the status button goes through
 * toggleFollow, which first requires a login. A successful follow or unfollow writes the new flag
 * into the same UserInfo and passes it to the inherited updateItemOriginData. updateItem and
 * bindItem both end in bindUser.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

public class UserFollowViewHolder extends TypicalItemViewHolder {

    /**
     * Filled by ButterKnife.bind in the constructor, so they can be used only after construction.
     */
    @BindView(R.id.avatar)
    SimpleDraweeView simpleDraweeView;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.status)
    TextView status;

    private Context context;

    public UserFollowViewHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
    }

    /**
     * Inflates without attaching to the parent, leaving the list to add the row.
     */
    public static UserFollowViewHolder create(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_fragment_following, parent, false);
        return new UserFollowViewHolder(context, rootView);
    }

    public void bindUser(final UserInfo userInfo){
        final String leappId = userInfo.getLeappId();
        String icon = userInfo.getAvatarImage();
        String nickName = userInfo.getNickNameOrAlias();
        // Read once at bind time: 0 shows the follow prompt and any other value shows the followed
        // state.
        final int isFollowing = userInfo.getIsFollowing();
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(simpleDraweeView)
                .setUriStr(icon)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.mipmap.fragment_me_avatar))
                .build();

        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionLogger.createWith(userInfo.getLogName(),userInfo.getLogInfo()).logClickAvatar(leappId, "");
                FrameworkApplication.fromContext(context).navigate(context, "amaze://user/profile?uid=" + leappId, null);
            }
        });
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionLogger.createWith(userInfo.getLogName(),userInfo.getLogInfo()).logClickAvatar(leappId, "");
                FrameworkApplication.fromContext(context).navigate(context, "amaze://user/profile?uid=" + leappId, null);
            }
        });
        name.setText(nickName);

        // Both branches attach the same action; toggleFollow reads the flag again at click time,
        // so a row changed after binding still sends the matching request.
        if(isFollowing == 0){//out follow
            status.setText(context.getString(R.string.follow_ta));
            status.setSelected(true);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFollow(userInfo);
                }
            });
        } else {//has follow
            status.setText(context.getString(R.string.has_followed));
            status.setSelected(false);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFollow(userInfo);
                }
            });
        }
    }

    /**
     * Does nothing but open login when signed out. A flag of exactly 1 unfollows and any other
     * value follows, e.g. flag 0 sends a follow and on success sets the flag to 1.
     */
    private void toggleFollow(final UserInfo userInfo){
        if(checkLogin()) {
            if (userInfo.getIsFollowing() == 1){
                ActionLogger.createWith(userInfo.getLogName(),userInfo.getLogInfo()).logUnsubscribe(userInfo.getLeappId());
                AccountManager.getInstance().unfollow(userInfo.getLeappId(), new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String msg) {
                        // On failure only the server message is shown and the flag is left
                        // unchanged.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        // The status view is not touched here; the new flag reaches the row
                        // through the inherited updateItemOriginData.
                        userInfo.setIsFollowing(0);
                        updateItemOriginData(userInfo);
                    }
                });
            } else {
                ActionLogger.createWith(userInfo.getLogName(),userInfo.getLogInfo()).logSubscribe(userInfo.getLeappId());
                AccountManager.getInstance().follow(userInfo.getLeappId(), new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        userInfo.setIsFollowing(1);
                        updateItemOriginData(userInfo);
                    }
                });
            }
        }
    }

    /**
     * Returns false after starting the login route, so callers act only when it returns true.
     */
    private boolean checkLogin() {
        if(!AccountManager.getInstance().hasLogin()) {
            gotoLogin();
            return false;
        }
        return true;
    }

    private void gotoLogin() {
       FrameworkApplication.fromContext(context).navigate(context, "amaze://login", null);
    }

    @Override
    public void updateItem(int position, Object data) {
         // The cast means data must be a UserInfo, otherwise a ClassCastException is thrown.
         bindItem(position, (UserInfo) data);
    }

    @Override
    public void updateSingle(Object data) {
        // onItemUpdated is empty here, so a single update changes nothing unless a subclass
        // overrides it.
        onItemUpdated((UserInfo) data);
    }


    public void onItemUpdated(UserInfo item) {

    }

    public void bindItem(int i, UserInfo userInfo) {
        // The position is ignored.
        bindUser(userInfo);
    }


}
