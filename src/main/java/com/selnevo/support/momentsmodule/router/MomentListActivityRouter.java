package com.selnevo.support.momentsmodule.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.framework.c_2;
import com.selnevo.support.momentsmodule.model.entity.ImagePagerRequire;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.multiphotopicker.MultiPhotoPickerActivity;
import com.selnevo.support.momentsmodule.multiphotopicker.MultiPhotoViewActivity;
import com.selnevo.support.momentsmodule.ui.ImagePagerActivity;
import com.selnevo.support.momentsmodule.ui.MomentCommentActivity;
import com.selnevo.support.momentsmodule.ui.MomentDetailActivity;
import com.selnevo.support.momentsmodule.ui.MomentListActivity;
import com.selnevo.support.momentsmodule.ui.MomentUserListActivity;
import com.selnevo.support.momentsmodule.ui.NewMessageActivity;
import com.selnevo.support.momentsmodule.ui.PublishMomentActivity;
import com.selnevo.support.momentsmodule.ui.SelectAmazeVideoActivity;
import com.selnevo.support.momentsmodule.ui.SelectShareTypeActivity;

public class MomentListActivityRouter extends c_2.a_2 {

    @Override
    public c_2.a_2.a_3 getIntent(Context context, String tag, Uri uri, Object object) {
        if (uri == null || uri.getScheme() == null || !uri.getScheme().equals("moments")) return null;

        c_2.a_2.a_3 request = null;
        if (uri.getAuthority().equals("moment-list")) {
            request = new c_2.a_2.a_3(new Intent(context, MomentListActivity.class));
        } else if (uri.getAuthority().equals("moment-user-list")) {
            Intent intent = new Intent(context, MomentUserListActivity.class);
            // Passed on as the raw string, or null when the parameter is absent.
            intent.putExtra("currentuserid", uri.getQueryParameter("currentuserid"));
            request = new c_2.a_2.a_3(intent);
        } else if (uri.getAuthority().equals("publish-moment")) {
            Intent intent = new Intent(context, PublishMomentActivity.class);
            if (uri.getQueryParameter("forwardcardid") != null) {
                // Skipped when the parameter is absent, but a non-numeric value throws
                // NumberFormatException.
                intent.putExtra("forwardcardid", Integer.valueOf(uri.getQueryParameter("forwardcardid")));
            }
            // Any object that is not a Card is ignored here.
            if (object != null && object instanceof Card) {
                intent.putExtra("videocard", ((Card)object));
            }
            request = new c_2.a_2.a_3(intent);
        } else if (uri.getAuthority().equals("moment-detail")) {
            Intent intent = new Intent(context, MomentDetailActivity.class);
            if (uri.getQueryParameter("cardid") != null) {
                intent.putExtra("cardid", Integer.valueOf(uri.getQueryParameter("cardid")));
            }
            request = new c_2.a_2.a_3(intent);
        } else if (uri.getAuthority().equals("comment-list")) {
            Intent intent = new Intent(context, MomentCommentActivity.class);
            // cardid is required: there is no null check, so a missing or non-numeric value throws
            // NumberFormatException.
            intent.putExtra("cardid", Integer.valueOf(uri.getQueryParameter("cardid")));
            request = new c_2.a_2.a_3(intent);
        } else if (uri.getAuthority().equals("imagepager")) {
            Intent intent = new Intent(context, ImagePagerActivity.class);
            // The object must be an ImagePagerRequire; any other type throws ClassCastException.
            intent.putExtra("imagepagerrequire", ((ImagePagerRequire) object));
            request = new c_2.a_2.a_3(intent, 0, 0);
        } else if (uri.getAuthority().equals("select-share-type")) {
            Intent intent = new Intent(context, SelectShareTypeActivity.class);
            // The object must be a SimpleUserInfoWithKeywordsList, or the cast throws.
            intent.putExtra("currentWatchUserList", ((SimpleUserInfoWithKeywordsList) object));
            request = new c_2.a_2.a_3(intent);
        } else if (uri.getAuthority().equals("select-amazevideo")) {
            request = new c_2.a_2.a_3(new Intent(context, SelectAmazeVideoActivity.class));
        } else if (uri.getAuthority().equals("new-message")) {
            request = new c_2.a_2.a_3(new Intent(context, NewMessageActivity.class));
        } else if (uri.getAuthority().equals("multiphoto-picker")) {
            Intent intent = new Intent(context, MultiPhotoPickerActivity.class);
            // currentPhotoNumber is required and must be numeric.
            intent.putExtra("currentPhotoNumber",Integer.valueOf(uri.getQueryParameter("currentPhotoNumber")));
            request = new c_2.a_2.a_3(intent);
        } else if (uri.getAuthority().equals("multiphoto-list-view")) {
            Intent intent = new Intent(context, MultiPhotoViewActivity.class);
            request = new c_2.a_2.a_3(intent);
        }
        return request;
    }

}
