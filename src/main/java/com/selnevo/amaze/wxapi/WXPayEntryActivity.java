/*
 * Receives WeChat pay results. onCreate and onNewIntent pass the launching intent to the WeChat
 * API, which calls back onReq or onResp on this activity. onResp branches on errCode and, on
 * success, navigates to a purchase check page for PayInfoManager's goods id.
 */
package com.selnevo.amaze.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.selnevo.amaze.R;
import com.selnevo.amaze.module.pay.PayInfoManager;
import com.selnevo.support.framework.FrameworkApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    
    private IWXAPI api;
        
	@Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("WXPayEntryActivity", "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_wechat_result);
        
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        // The activity closes right after passing the intent on, so it serves only as a callback
        // target.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq arg0) {
	    Log.d("WXPayEntryActivity", "onReq() called with: req = [" + arg0 + "]");
	}

	@Override
	public void onResp(BaseResp resp) {
	    Log.d("WXPayEntryActivity", "onResp() called with: resp = [" + resp + "]");
		switch (resp.errCode){
			case 0://支付成功
				getString(R.string.pay_success);
				FrameworkApplication.fromContext(this).navigate(WXPayEntryActivity.this, "amaze://purchase/check?orderId=" +  PayInfoManager.getInstance().getGoodsId(), null);
				break;
			case -2://支付取消
				getString(R.string.pay_cancel);
				break;
			// -4 and -5, like -2 and any other code, lead to no navigation.
			case -4:
			case -5:
				break;
			default:
				String result_default = "default :" + resp.errCode;
				break;
		}
	}
}
