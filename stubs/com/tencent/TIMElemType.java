// Stand-in for the Tencent IM SDK's com.tencent.TIMElemType (the element kinds stood in for).
package com.tencent;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, Video
}
