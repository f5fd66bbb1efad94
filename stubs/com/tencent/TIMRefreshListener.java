// Stand-in for the Tencent IM SDK's com.tencent.TIMRefreshListener: told when the SDK's local data
// was reloaded (here: after each log-in).
package com.tencent;

public interface TIMRefreshListener {
    void onRefresh();
}
