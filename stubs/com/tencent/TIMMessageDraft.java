// Stand-in for the Tencent IM SDK's com.tencent.TIMMessageDraft (the app only names the type).
package com.tencent;

public class TIMMessageDraft {
}
