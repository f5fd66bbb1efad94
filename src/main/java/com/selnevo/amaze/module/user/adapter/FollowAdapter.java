package com.selnevo.amaze.module.user.adapter;

import android.content.Context;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.UserInfo;

/**
 * Users that one user follows, below the header blank of the user detail page.
 */
public class FollowAdapter extends UserListAdapter {
    public FollowAdapter(Context context, ListData<UserInfo> listData, int limitScrollHeight) {
        super(context, listData, limitScrollHeight, R.mipmap.blank_follow, R.string.blank_follow);
    }
}
