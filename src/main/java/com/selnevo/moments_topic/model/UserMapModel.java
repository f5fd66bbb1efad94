/*
 * Pairs a BasicUserModel with per-viewer relation data (followed, alias, friend) and copies that
 * data onto the wrapped model before handing it out. Both the static map lookup and the instance
 * method mutate and return the same BasicUserModel instance rather than a copy.
 */
package com.selnevo.moments_topic.model;

import java.util.Map;

public class UserMapModel {
    private BasicUserModel basicUser;
    private boolean followed;
    private String alias;
    private boolean isFriend;

    public BasicUserModel getBasicUser() {
        return basicUser;
    }

    public void setBasicUser(BasicUserModel basicUser) {
        this.basicUser = basicUser;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    /**
     * Looks up userId and falls back to the entry under key 0L. If neither is present, it returns
     * a fresh, empty BasicUserModel.
     */
    public static BasicUserModel getBasicUserFromUserMap(Map<Long, UserMapModel> userMapModelMap, Long userId){
        UserMapModel userMapModel = userMapModelMap.get(userId);
        if (userMapModel == null) {
            userMapModel = userMapModelMap.get(0L);
        }

        if (userMapModel != null) {
            // Requires a non-null basic user; these relation values overwrite whatever it already
            // held.
            userMapModel.getBasicUser().setFollowed(userMapModel.followed);
            userMapModel.getBasicUser().setAlias(userMapModel.alias);
            userMapModel.getBasicUser().setFriend(userMapModel.isFriend);

            return userMapModel.getBasicUser();
        } else {
            return new BasicUserModel();
        }
    }

    /**
     * Does the same copying as the static lookup, but without the map fallback.
     */
    public BasicUserModel userMapModel2basicUserModel(){
        getBasicUser().setFollowed(isFollowed());
        getBasicUser().setAlias(getAlias());
        getBasicUser().setFriend(isFriend());

        return getBasicUser();
    }
}
