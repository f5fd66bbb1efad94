// Stand-in for the Tencent IM SDK's com.tencent.TIMMessageStatus.
package com.tencent;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
