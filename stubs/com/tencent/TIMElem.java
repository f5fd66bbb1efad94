// Stand-in for the Tencent IM SDK's com.tencent.TIMElem: one part of a TIMMessage.
package com.tencent;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
