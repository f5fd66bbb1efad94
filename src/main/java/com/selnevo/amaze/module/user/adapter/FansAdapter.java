package com.selnevo.amaze.module.user.adapter;

import android.content.Context;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.UserInfo;

/**
 * Fans of one user, below the header blank of the user detail page.
 */
public class FansAdapter extends UserListAdapter {
    public FansAdapter(Context context, ListData<UserInfo> listData, int limitScrollHeight) {
        super(context, listData, limitScrollHeight, R.mipmap.blank_fans, R.string.blank_fans);
    }
}
