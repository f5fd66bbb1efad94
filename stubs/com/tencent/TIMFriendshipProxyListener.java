// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendshipProxyListener: told of changes to the
// local friend list (TIMFriendshipProxy).
package com.tencent;

import java.util.List;

public interface TIMFriendshipProxyListener {
    void OnAddFriends(List<TIMUserProfile> profiles);

    void OnDelFriends(List<String> identifiers);

    void OnFriendProfileUpdate(List<TIMUserProfile> profiles);
}
