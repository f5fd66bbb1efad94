package com.selnevo.imui.model;

import com.selnevo.support.accountuimodule.util.StringUtils;
import com.tencent.TIMUserProfile;

/**
 * A friend as the IM screens show them: the remark if set, else the nickname, else the identifier.
 */
public class FriendProfile {

    private TIMUserProfile profile;

    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    public String getIdentify() {
        return profile.getIdentifier();
    }

    public String getName() {
        if (!StringUtils.isEmpty(profile.getRemark())) {
            return profile.getRemark();
        } else if (!StringUtils.isEmpty(profile.getNickName())) {
            return profile.getNickName();
        }
        return profile.getIdentifier();
    }

    public String getAvatarUrl() {
        return profile.getFaceUrl();
    }
}
