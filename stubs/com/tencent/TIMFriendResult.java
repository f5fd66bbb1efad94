// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendResult: the outcome of a friendship
// operation for one identifier.
package com.tencent;

public class TIMFriendResult {
    private final String identifier;
    private final TIMFriendStatus status;

    TIMFriendResult(String identifier, TIMFriendStatus status) {
        this.identifier = identifier;
        this.status = status;
    }

    public TIMFriendStatus getStatus() {
        return status;
    }
}
