package com.selnevo.support.momentsmodule.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.momentsmodule.model.entity.ImagePagerRequire;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.multiphotopicker.MultiPhotoPickerActivity;
import com.selnevo.support.momentsmodule.multiphotopicker.MultiPhotoViewActivity;
import com.selnevo.moments_topic.ui.ImagePagerActivity;
import com.selnevo.support.momentsmodule.ui.MomentCommentActivity;
import com.selnevo.support.momentsmodule.ui.MomentDetailActivity;
import com.selnevo.support.momentsmodule.ui.MomentListActivity;
import com.selnevo.support.momentsmodule.ui.MomentUserListActivity;
import com.selnevo.support.momentsmodule.ui.NewMessageActivity;
import com.selnevo.support.momentsmodule.ui.PublishMomentActivity;
import com.selnevo.support.momentsmodule.ui.SelectAmazeVideoActivity;
import com.selnevo.support.momentsmodule.ui.SelectShareTypeActivity;

public class MomentListActivityRouter extends FrameworkApplication.IntentResolver {

    @Override
    public IntentResult getIntent(Context context, String tag, Uri uri, Object object) {
        if (uri == null || uri.getScheme() == null || !uri.getScheme().equals("moments") || uri.getAuthority() == null) return null;

        // Stays null when no branch below matches the authority.
        IntentResult request = null;
        if (uri.getAuthority().equals("moment-list")) {
            request = new IntentResult(new Intent(context, MomentListActivity.class));
        } else if (uri.getAuthority().equals("moment-user-list")) {
            Intent intent = new Intent(context, MomentUserListActivity.class);
            // The id is passed as a String extra, unlike the Integer card ids below; a missing
            // parameter puts a null extra.
            intent.putExtra("currentuserid", uri.getQueryParameter("currentuserid"));
            request = new IntentResult(intent);
        } else if (uri.getAuthority().equals("publish-moment")) {
            Intent intent = new Intent(context, PublishMomentActivity.class);
            // Optional, but when present it must parse as an int, since Integer.valueOf throws
            // NumberFormatException otherwise.
            if (uri.getQueryParameter("forwardcardid") != null) {
                intent.putExtra("forwardcardid", Integer.valueOf(uri.getQueryParameter("forwardcardid")));
            }
            // The object is ignored unless it is a Card; instanceof is also false for null.
            if (object != null && object instanceof Card) {
                intent.putExtra("videocard", ((Card)object));
            }
            request = new IntentResult(intent);
        } else if (uri.getAuthority().equals("moment-detail")) {
            Intent intent = new Intent(context, MomentDetailActivity.class);
            if (uri.getQueryParameter("cardid") != null) {
                intent.putExtra("cardid", Integer.valueOf(uri.getQueryParameter("cardid")));
            }
            request = new IntentResult(intent);
        } else if (uri.getAuthority().equals("comment-list")) {
            Intent intent = new Intent(context, MomentCommentActivity.class);
            // Here cardid is required: Integer.valueOf throws for a missing or non-numeric value.
            intent.putExtra("cardid", Integer.valueOf(uri.getQueryParameter("cardid")));
            request = new IntentResult(intent);
        } else if (uri.getAuthority().equals("imagepager")) {
            Intent intent = new Intent(context, ImagePagerActivity.class);
            // The object must be an ImagePagerRequire or null; any other type makes the cast throw
            // ClassCastException.
            intent.putExtra("imagepagerrequire", ((ImagePagerRequire) object));
            // The only route built with the three-argument IntentResult form.
            request = new IntentResult(intent, 0, 0);
        } else if (uri.getAuthority().equals("select-share-type")) {
            Intent intent = new Intent(context, SelectShareTypeActivity.class);
            // The object must be a SimpleUserInfoWithKeywordsList or null, or the cast throws.
            intent.putExtra("currentWatchUserList", ((SimpleUserInfoWithKeywordsList) object));
            request = new IntentResult(intent);
        } else if (uri.getAuthority().equals("select-amazevideo")) {
            request = new IntentResult(new Intent(context, SelectAmazeVideoActivity.class));
        } else if (uri.getAuthority().equals("new-message")) {
            request = new IntentResult(new Intent(context, NewMessageActivity.class));
        } else if (uri.getAuthority().equals("multiphoto-picker")) {
            Intent intent = new Intent(context, MultiPhotoPickerActivity.class);
            // currentPhotoNumber is required and must parse as an int.
            intent.putExtra("currentPhotoNumber",Integer.valueOf(uri.getQueryParameter("currentPhotoNumber")));
            request = new IntentResult(intent);
        } else if (uri.getAuthority().equals("multiphoto-list-view")) {
            Intent intent = new Intent(context, MultiPhotoViewActivity.class);
            request = new IntentResult(intent);
        }
        return request;
    }

}
