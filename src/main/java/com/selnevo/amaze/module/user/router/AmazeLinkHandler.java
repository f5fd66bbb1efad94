/*
 * Turns amaze-scheme URIs into Intents for the user screens: the following or fans list, a user
 * profile and the avatar view. The route key is the authority joined to the path, and routes are
 * tried in a fixed order. The first match returns its Intent wrapped in an IntentResult; a null
 * URI, another scheme or an unknown route returns null. Query parameters become Intent extras.
 */
package com.selnevo.amaze.module.user.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.amaze.module.user.AvatarActivity;
import com.selnevo.amaze.module.user.FollowingActivity;
import com.selnevo.amaze.module.user.UserDisplayActivity;
import com.selnevo.support.framework.FrameworkApplication;

public class AmazeLinkHandler extends FrameworkApplication.IntentResolver {

    @Override
    public FrameworkApplication.IntentResolver.IntentResult getIntent(Context context, String source, Uri uri, Object extraData) {
        if (uri!=null){
            if (uri.getScheme()!=null&&uri.getScheme().equals("amaze")){
                Intent intent = null;
                String urlPath = uri.getAuthority() + uri.getPath();
                // Without an authority no route can match, so the result is null.
                if (uri.getAuthority() == null){
                    return null;
                }
                if (urlPath.equals("me/follows")) {
                    intent = new Intent(context, FollowingActivity.class);
                    return new FrameworkApplication.IntentResolver.IntentResult(intent);
                }
                if (urlPath.equals("me/fans")) {
                    intent = new Intent(context, FollowingActivity.class);
                    intent.putExtra("asfans", true);
                    intent.putExtra("queryfans", true);
                    return new FrameworkApplication.IntentResolver.IntentResult(intent);
                }
                if (uri.getAuthority().equals("following")) {
                    intent = new Intent(context, FollowingActivity.class);

                    String asfans = uri.getQueryParameter("asfans");
                    String queryfans = uri.getQueryParameter("queryfans");
                    if (asfans!=null&&asfans.equals("1")){
                        intent.putExtra("asfans",true);
                    }
                    if (queryfans!=null&&queryfans.equals("1")){
                        intent.putExtra("queryfans",true);
                    }
                    return new FrameworkApplication.IntentResolver.IntentResult(intent);
                }

                if (urlPath.equals("user/profile")) {
                    intent = new Intent(context, UserDisplayActivity.class);
                    String uid = uri.getQueryParameter("uid");
                    // uid is passed on under the extra name userid; an absent parameter adds no
                    // extra.
                    if(uid!=null){
                        intent.putExtra("userid",uid);
                    }
                    String usertype = uri.getQueryParameter("usertype");
                    if(usertype!=null){
                        intent.putExtra("usertype",usertype);
                    }
                    String showAddFriend = uri.getQueryParameter("showAddFriend");
                    // Runs after the usertype check, so showAddFriend=1 replaces any usertype
                    // value with 4.
                    if(showAddFriend!=null&&showAddFriend.equals("1")){
                        intent.putExtra("usertype","4");
                    }

                    return new FrameworkApplication.IntentResolver.IntentResult(intent);
                }

                // Also matched on the authority alone, and no parameters are read.
                if(uri.getAuthority().equals("view-avatar")){
                    intent = new Intent(context, AvatarActivity.class);
                    return new FrameworkApplication.IntentResolver.IntentResult(intent);
                }
            }
        }
        return null;
    }

}
