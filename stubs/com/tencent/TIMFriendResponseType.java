// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendResponseType.
package com.tencent;

public enum TIMFriendResponseType {
    Agree, AgreeAndAdd, Reject
}
