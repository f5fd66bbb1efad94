// Stand-in for the Tencent IM SDK's com.tencent.TIMAddFriendRequest: whom to add (or delete) as a
// friend, with the remark and the wording of the request.
package com.tencent;

public class TIMAddFriendRequest {
    private String identifier;
    private String addWording = "";

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    public String getAddWording() {
        return addWording;
    }
}
