// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendFutureMeta: paging of a future-friend
// query.
package com.tencent;

public class TIMFriendFutureMeta {
    private long reqNum = 20;
    private TIMPageDirectionType directionType = TIMPageDirectionType.TIM_PAGE_DIRECTION_DOWN_TYPE;

    public void setReqNum(long reqNum) {
        this.reqNum = reqNum;
    }

    public long getReqNum() {
        return reqNum;
    }

    public void setDirectionType(TIMPageDirectionType directionType) {
        this.directionType = directionType;
    }
}
