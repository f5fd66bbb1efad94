/*
 * Binds the six view fields of a FollowingPresenter.ViewHolder, from avatar to the bigV badge, by
 * their ids in the row view when constructed. unbind sets them back to null. It attaches no
 * listeners and keeps no views of its own.
 */
package com.selnevo.amaze.module.user;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class UserFollowViewHolderUnbinder<T extends FollowingPresenter.ViewHolder> implements Unbinder {
    protected T target;

    public UserFollowViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the row layout lacks that id.
        target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.nickName = finder.findRequiredViewAsType(source, R.id.name, "field 'nickName'", TextView.class);
        target.infoView = finder.findRequiredViewAsType(source, R.id.info, "field 'infoView'", TextView.class);
        target.followButton = finder.findRequiredViewAsType(source, R.id.followbutton, "field 'followButton'",
                TextView.class);
        target.unfollowButton = finder.findRequiredViewAsType(source, R.id.unfollowbutton, "field 'unfollowButton'",
                TextView.class);
        target.bigV = finder.findRequiredViewAsType(source, R.id.bigV, "field 'bigV'", ImageView.class);
    }

    @Override
    public void unbind() {
        // There is no check here for an earlier unbind. A second call finds target null and throws
        // NullPointerException at the first field write.
        T target = this.target;
        target.avatar = null;
        target.nickName = null;
        target.infoView = null;
        target.followButton = null;
        target.unfollowButton = null;
        target.bigV = null;
        this.target = null;
    }
}
