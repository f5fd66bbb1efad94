// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendStatus (the outcomes stood in for).
package com.tencent;

public enum TIMFriendStatus {
    TIM_FRIEND_STATUS_SUCC,
    TIM_ADD_FRIEND_STATUS_PENDING,
    TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND,
    TIM_DEL_FRIEND_STATUS_NO_FRIEND,
    TIM_RESPONSE_FRIEND_STATUS_NO_REQ
}
