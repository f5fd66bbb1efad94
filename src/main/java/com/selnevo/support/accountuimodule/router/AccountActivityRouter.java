/*
 * Resolves amaze-scheme URIs to Intents for the account screens, acting as a
 * FrameworkApplication.IntentResolver whose getIntent receives an action, a URI and extras. The
 * friends list matches on authority plus path, and every other screen matches on the URI authority
 * alone. Query parameters are copied into Intent extras for the QR code screen and the three
 * per-friend screens. Another scheme, a null URI or an unknown authority yields null, so a caller
 * can treat null as no match here.
 */
package com.selnevo.support.accountuimodule.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.accountuimodule.ui.AddFriendActivity;
import com.selnevo.support.accountuimodule.ui.AddFriendRequestActivity;
import com.selnevo.support.accountuimodule.ui.ContactsActivity;
import com.selnevo.support.accountuimodule.ui.FriendInformationActivity;
import com.selnevo.support.accountuimodule.ui.FriendRemarkActivity;
import com.selnevo.support.accountuimodule.ui.MyFriendActivity;
import com.selnevo.support.accountuimodule.ui.NewFriendActivity;
import com.selnevo.support.accountuimodule.ui.QRCodeActivity;
import com.selnevo.support.accountuimodule.ui.ScanQRCodeActivity;
import com.selnevo.support.accountuimodule.ui.SearchFriendActivity;
import com.selnevo.support.accountuimodule.ui.SelectFriendActivity;
import com.selnevo.support.accountuimodule.ui.SelectFriendForSendUserInfoActivity;
import com.selnevo.support.framework.FrameworkApplication;

public class AccountActivityRouter extends
        FrameworkApplication.IntentResolver {

    @Override
    public IntentResult getIntent(Context context, String action, Uri data, Object extras) {
        IntentResult result = null;
        // The scheme test is an exact, case-sensitive String.equals, so a URI with any other
        // scheme skips every branch and the method returns null.
        if (data != null && data.getScheme() != null && data.getScheme().equals("amaze")) {
            String path = data.getAuthority()+data.getPath();
            if (data.getAuthority() != null) {
                // 我的好友列表
                if (path.equals("me/friends")) {
                    Intent intent = new Intent(context, MyFriendActivity.class);
                    result = new IntentResult(intent);
                }
                // 新的朋友
                else if(data.getAuthority().equals("newfriend")){
                    Intent intent = new Intent(context,NewFriendActivity.class);
                    result = new IntentResult(intent);
                }
                // 添加朋友
                else if(data.getAuthority().equals("addfriend")){
                    Intent intent = new Intent(context,AddFriendActivity.class);
                    result = new IntentResult(intent);
                }
                // 搜索朋友
                else if(data.getAuthority().equals("searchfriend")){
                    Intent intent = new Intent(context,SearchFriendActivity.class);
                    result = new IntentResult(intent);
                }
                // 导入通信录朋友
                else if(data.getAuthority().equals("add-contacts-friend")){
                    Intent intent = new Intent(context,ContactsActivity.class);
                    result = new IntentResult(intent);
                }
                // 我的二维码
                else if(data.getAuthority().equals("my-qrcode")){
                    Intent intent = new Intent(context,QRCodeActivity.class);
                    if(data.getQueryParameter("forbidcode") != null) {
                        // Integer.valueOf parses the parameter as a decimal int and throws
                        // NumberFormatException for anything else, so forbidcode must be numeric;
                        // it is passed on as the extra forbidScanQRCode.
                        intent.putExtra("forbidScanQRCode", Integer.valueOf(data.getQueryParameter("forbidcode")));
                    }
                    result = new IntentResult(intent);
                }
                // 扫描二维码
                else if(data.getAuthority().equals("scan-qrcode")){
                    Intent intent = new Intent(context,ScanQRCodeActivity.class);
                    result = new IntentResult(intent);
                }
                // 好友选择
                else if(data.getAuthority().equals("select-friend")){
                    Intent intent = new Intent(context, SelectFriendActivity.class);
                    // extras is cast to SimpleUserInfoWithKeywordsList; an object of another type
                    // throws ClassCastException, while null passes through the cast.
                    intent.putExtra("currentUserList", (SimpleUserInfoWithKeywordsList) extras);
                    result = new IntentResult(intent);
                }
                // 好友选择返回userinfo
                else if(data.getAuthority().equals("select-friend-for-send-userinfo")){
                    Intent intent = new Intent(context,SelectFriendForSendUserInfoActivity.class);
                    result = new IntentResult(intent);
                }
                //好友添加请求
                else if(data.getAuthority().equals("addfriendrequest")) {
                    Intent intent = new Intent(context,AddFriendRequestActivity.class);
                    // userid and userimid must both be present, otherwise neither extra is set.
                    // The keys UserId and UserImId equal the INTENT_USERID and INTENT_USERIMID
                    // constants that AddFriendRequestActivity reads, and that screen calls finish
                    // when either is missing.
                    if(data.getQueryParameter("userid") != null && data.getQueryParameter("userimid") != null){
                        intent.putExtra("UserId",data.getQueryParameter("userid"));
                        intent.putExtra("UserImId",data.getQueryParameter("userimid"));
                    }
                    result = new IntentResult(intent);
                }
                //好友信息
                else if(data.getAuthority().equals("friend-information")) {
                    Intent intent = new Intent(context,FriendInformationActivity.class);
                    // Same rule as the request branch: the id pair is copied only when both query
                    // values exist.
                    if(data.getQueryParameter("userid") != null && data.getQueryParameter("userimid") != null){
                        intent.putExtra("UserId",data.getQueryParameter("userid"));
                        intent.putExtra("UserImId",data.getQueryParameter("userimid"));
                    }
                    result = new IntentResult(intent);
                }
                //添加备注
                else if(data.getAuthority().equals("friend-remark")) {
                    Intent intent = new Intent(context,FriendRemarkActivity.class);
                    if(data.getQueryParameter("userid") != null && data.getQueryParameter("userimid") != null){
                        intent.putExtra("UserId",data.getQueryParameter("userid"));
                        intent.putExtra("UserImId",data.getQueryParameter("userimid"));
                    }
                    result = new IntentResult(intent);
                }
            }
        }
        // Stays null when no branch matched.
        return result;
    }


}
