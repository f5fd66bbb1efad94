/*
 * Shows the avatar of a UserInfo passed in as extra data, with that user's nickname as the action
 * bar title, and closes when no user is supplied.
 */
package com.selnevo.amaze.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.models.UserInfo;

public class AvatarActivity extends BaseActivity {

    private UserInfo userInfo;

    @BindView
    SimpleDraweeView avatar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        userInfo = (UserInfo)getExtraData();
        super.onCreate(savedInstanceState);
        // With no user the activity finishes before any layout is set or views are bound, so
        // avatar stays unbound.
        if(userInfo == null || !(userInfo instanceof UserInfo)){
            finish();
            return;
        }

        setContentView(R.layout.activity_avatar);
        ButterKnife.bind(this);

        avatar.setImageURI(userInfo.getAvatarImage());
    }

    @Override
    protected String getActionBarTitle(){
        // Reads the extra data again instead of the field, so the title does not depend on
        // onCreate having run first; with no user the title is empty.
        userInfo = (UserInfo)getExtraData();
        if(userInfo == null || !(userInfo instanceof UserInfo)){
            return "";
        }
        return userInfo.getNickname();
    }
}
