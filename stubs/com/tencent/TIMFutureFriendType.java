// Stand-in for the Tencent IM SDK's com.tencent.TIMFutureFriendType. The bit of each type in the
// masks given to TIMFriendshipManager.getFutureFriends is 1 << ordinal().
package com.tencent;

public enum TIMFutureFriendType {
    TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE,
    TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE,
    TIM_FUTURE_FRIEND_RECOMMEND_TYPE,
    TIM_FUTURE_FRIEND_DECIDE_TYPE
}
