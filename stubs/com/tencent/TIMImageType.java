// Stand-in for the Tencent IM SDK's com.tencent.TIMImageType.
package com.tencent;

public enum TIMImageType {
    Original, Thumb, Large
}
