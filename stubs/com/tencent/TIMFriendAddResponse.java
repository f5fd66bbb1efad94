// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendAddResponse: the answer to a friend
// request received from identifier.
package com.tencent;

public class TIMFriendAddResponse {
    private final String identifier;
    private TIMFriendResponseType type = TIMFriendResponseType.AgreeAndAdd;

    public TIMFriendAddResponse(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setType(TIMFriendResponseType type) {
        this.type = type;
    }

    public TIMFriendResponseType getType() {
        return type;
    }
}
