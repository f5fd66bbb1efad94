// Stand-in for WeChat OpenSDK's com.tencent.mm.opensdk.modelbase.BaseResp (0 = ok, -2 = user
// cancelled).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;
}
