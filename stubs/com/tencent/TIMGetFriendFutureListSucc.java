// Stand-in for the Tencent IM SDK's com.tencent.TIMGetFriendFutureListSucc: one page of future
// friends.
package com.tencent;

import java.util.List;

public class TIMGetFriendFutureListSucc {
    private final List<TIMFriendFutureItem> items;

    TIMGetFriendFutureListSucc(List<TIMFriendFutureItem> items) {
        this.items = items;
    }

    public List<TIMFriendFutureItem> getItems() {
        return items;
    }
}
