/*
 * Handles "amaze" URIs for buying a product and for the step after payment. The authority and path
 * are joined into a route name. "purchase" checks the login and a bound phone, records productId
 * and successUrl in PayInfoManager, then starts a WeChat or Alipay payment through PayManager
 * according to the type parameter. "purchase/check" shows the success toast, bumps the pay red
 * point, opens the stored successUrl and asks PayManager to verify the order. The resolver acts
 * only through these side effects and returns null on every path.
 */
package com.selnevo.amaze.module.pay;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.payui.manager.PayManager;
import com.selnevo.support.ui.base.ActivityStack;

public class PayActionRouter extends FrameworkApplication.IntentResolver {

    @Override
    public IntentResult getIntent(final Context context, String action, final Uri uri, Object extra) {
        // URIs with any other scheme, or with none, are ignored.
        if (uri == null || uri.getScheme() == null || !uri.getScheme().equals("amaze")) {
            return null;
        }

        String data = uri.getAuthority() + uri.getPath();

        if (data != null) {
            Log.v("PayActionRouter", data);
            if (data.equals("purchase")) {
                // Each failed precondition (no login, then no phone) navigates to the matching
                // route, and this call does nothing more.
                if (!AccountManager.getInstance().hasLogin()) {
                    Log.v("PayActionRouter", "amaze://login");
                    FrameworkApplication.fromContext(context).navigate(context, "amaze://login", null);
                } else {
                    UserInfo userinfo = AccountManager.getInstance().getSelfInfoInAnyModel(UserInfo.class);
                    if(StringUtils.isEmpty(userinfo.getPhone())){
                        Log.v("PayActionRouter", "amaze://bind-phone");
                        FrameworkApplication.fromContext(context).navigate(context, "amaze://bind-phone", null);
                    }else {
                        final String goodsId = uri.getQueryParameter("productId");
                        if (goodsId == null) {
                            Log.v("PayActionRouter", "goodsId == null");
                        } else {
                            // The goods id is saved before appMsgId is checked, so a URI missing
                            // appMsgId still replaces the stored goods id but starts no payment.
                            PayInfoManager.getInstance().setGoodsId(goodsId);
                            final String appMsgId = uri.getQueryParameter("appMsgId");
                            if (appMsgId == null) {
                                Log.v("PayActionRouter", "appMsgId == null");

                            } else {
                                String successUrl = uri.getQueryParameter("successUrl");
                                // A missing successUrl stores "" instead of keeping the value from
                                // an earlier purchase, so purchase/check never opens a page from a
                                // previous purchase.
                                if (successUrl != null) {
                                    PayInfoManager.getInstance().setSuccessUrl(successUrl);
                                } else {
                                    PayInfoManager.getInstance().setSuccessUrl("");
                                }
                                if (uri.getQueryParameter("type") == null) {
                                    Log.v("PayActionRouter", "uri.getQueryParameter(\"type\") == null");
                                } else if(uri.getQueryParameter("type").equals("1")){
                                    Log.v("PayActionRouter", "getWechatPayGatewary");
                                    PayManager.getInstance().getWechatPayGatewary(context, goodsId, appMsgId, new PayManager.CallbackListener() {
                                        @Override
                                        public void success() {

                                        }

                                        @Override
                                        public void errorMsg(String msg) {
                                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }else if(uri.getQueryParameter("type").equals("2") && !ActivityStack.getInstance().isEmpty() && ActivityStack.getInstance().getTopActivity()!=null){
                                    Log.v("PayActionRouter", "getAliPayGateway");
                                    PayManager.getInstance().getAliPayGateway(ActivityStack.getInstance().getTopActivity(), goodsId, appMsgId, new PayManager.CallbackReturnTListener() {
                                        @Override
                                        public void success(Object obj) {
                                            checkOrder((String)obj);
                                        }

                                        @Override
                                        public void errorMsg(String msg) {
                                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                        }

                                        // payResult is not used. When the purchase URI carried a
                                        // successUrl, this navigates to a purchase/check URI with
                                        // the goods id as orderId, a URI that the purchase/check
                                        // branch below matches.
                                        public void checkOrder(final String payResult) {
                                            if (uri.getQueryParameter("successUrl") != null) {
                                                FrameworkApplication.fromContext(context).navigate(context, "amaze://purchase/check?orderId=" + goodsId, null);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            } else if (data.equals("purchase/check")) {
                // The red point is increased and the success page opened from PayInfoManager state
                // set by the earlier purchase route, all before the orderId is verified; the
                // verification result is not acted on here.
                Toast.makeText(context, context.getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
                PayInfoManager.getInstance().increaseRedPoint(context);
                FrameworkApplication mAp = FrameworkApplication.fromContext(context);
                Log.v("PayActionRouter", "purchase/check:" + PayInfoManager.getInstance().getSuccessUrl());
                mAp.navigate(context, PayInfoManager.getInstance().getSuccessUrl(), null);
                String orderId = uri.getQueryParameter("orderId");
                if (orderId!=null){
                    PayManager.getInstance().verifyPayOrder(orderId, new PayManager.CallbackListener() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void errorMsg(String msg) {

                        }
                    });
                }

            }
        }
        return null;
    }
}
