/*
 * Uses the same three-type row scheme over users. Position 0 is a spacer sized to
 * limitScrollHeight. It is followed by one FollowViewHolder per user or, when the list is empty, a
 * single hint row showing the drawable and string resources the subclass passes in. Tapping a
 * row's avatar opens that user's profile through the application's navigator.
 */
package com.selnevo.amaze.module.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.module.user.viewholder.BlankHintViewHolder;
import com.selnevo.amaze.module.user.viewholder.BlankViewHolder;
import com.selnevo.amaze.module.user.viewholder.FollowViewHolder;
import com.selnevo.support.framework.FrameworkApplication;

/**
 * Rows of a user list on the user detail page: a blank row as high as the header above the list,
 * then one row per user, or a hint row while the list is empty.
 */
abstract class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BLANK = 0;
    private static final int TYPE_HINT = 1;
    private static final int TYPE_USER = 2;

    private final Context context;
    private final LayoutInflater inflater;
    private final ListData<UserInfo> listData;
    private final int limitScrollHeight;
    /**
     * These are resource ids, resolved only at bind time with ContextCompat.getDrawable and
     * getString. FansAdapter and FollowAdapter each pass their own.
     */
    private final int hintDrawable;
    private final int hintText;

    /**
     * The constructor is package-private and the class abstract, so only subclasses in this
     * package, such as FansAdapter and FollowAdapter, create one.
     */
    UserListAdapter(Context context, ListData<UserInfo> listData, int limitScrollHeight, int hintDrawable, int hintText) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listData = listData;
        this.limitScrollHeight = limitScrollHeight;
        this.hintDrawable = hintDrawable;
        this.hintText = hintText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BLANK) {
            return BlankViewHolder.create(inflater, parent);
        } else if (viewType == TYPE_HINT) {
            return BlankHintViewHolder.create(inflater, parent);
        }
        return FollowViewHolder.create(context, inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_BLANK) {
            ((BlankViewHolder) holder).updateHeight(limitScrollHeight);
        } else if (type == TYPE_HINT) {
            ((BlankHintViewHolder) holder).bindData(ContextCompat.getDrawable(context, hintDrawable), context.getString(hintText));
        } else {
            // Shifted by one because the spacer takes position 0. Position 1 binds the first user,
            // and with three users position 3 binds index 2.
            UserInfo user = listData.getData().get(position - 1);
            FollowViewHolder followViewHolder = (FollowViewHolder) holder;
            followViewHolder.bindData(user.getLeappId(), user.getAvatarImage(), user.getNickNameOrAlias(), user.getIsFollowing());
            // Rebinding replaces the listener, so a recycled row opens the profile for the user it
            // currently shows. The id the holder hands back becomes the uid query of the profile
            // route.
            followViewHolder.setAvatarClickListener(new FollowViewHolder.OnAvatarClickListener() {
                @Override
                public void onAvatarClick(String userId) {
                    FrameworkApplication.fromContext(context).navigate(context, "amaze://user/profile?uid=" + userId, null);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_BLANK;
        }
        // Past position 0, every row is a user unless the list is empty, when only position 1
        // exists and shows the hint.
        return listData.getData().isEmpty() ? TYPE_HINT : TYPE_USER;
    }

    @Override
    public int getItemCount() {
        int count = listData.getData().size();
        // An empty list still yields two rows, spacer and hint, while three users give four.
        return 1 + (count == 0 ? 1 : count);
    }
}
