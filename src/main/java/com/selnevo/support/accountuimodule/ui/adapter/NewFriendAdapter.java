/*
 * Binds each TIMFriendFutureItem of the list passed in, which is kept by reference, into a
 * DoubleLineUserViewHolder; every row uses that same holder type. A row shows the face url, a
 * name, the add wording and the item type. Accepting does nothing until
 * setOnNewFriendAdapterListener has supplied a listener.
 */
package com.selnevo.support.accountuimodule.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selnevo.support.accountuimodule.base.AccountBaseStartActivityAdapter;
import com.selnevo.support.accountuimodule.ui.viewholder.DoubleLineUserViewHolder;
import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMUserProfile;

import java.util.List;

/**
 * Lists the friend requests from IM, one row each. Accepting is handed to the listener with the
 * requester's IM id; a tap on avatar or name opens that user's profile.
 */
public class NewFriendAdapter extends AccountBaseStartActivityAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<TIMFriendFutureItem> timFriendFutureItemList;
    private OnNewFriendAdapterListener onNewFriendAdapterListener;

    public NewFriendAdapter(Context context, List<TIMFriendFutureItem> timFriendFutureItemList) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.timFriendFutureItemList = timFriendFutureItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return DoubleLineUserViewHolder.createViewHolder(mContext, mLayoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TIMFriendFutureItem item = timFriendFutureItemList.get(position);
        TIMUserProfile profile = item.getProfile();
        String name = profile.getNickName();
        // TextUtils.isEmpty covers both null and "", so a profile with no nickname shows the IM
        // identifier instead.
        if (TextUtils.isEmpty(name)) {
            name = item.getIdentifier();
        }
        DoubleLineUserViewHolder viewHolder = (DoubleLineUserViewHolder) holder;
        viewHolder.updateData(profile.getFaceUrl(), name, item.getAddWording(), item.getType());
        // Replaced on every bind, so a recycled holder reports the item it now shows.
        viewHolder.setOnDoubleLineUserViewHolderListener(new DoubleLineUserViewHolder.OnDoubleLineUserViewHolderListener() {
            @Override
            public void clickAvatarAndName() {
                startActivity(mContext, "amaze://user/profile?uid=" + item.getIdentifier());
            }

            @Override
            public void clickStatusForAccept() {
                // The field is read at tap time, so a listener set after binding still gets taps
                // from rows that were bound earlier.
                if (onNewFriendAdapterListener != null) {
                    onNewFriendAdapterListener.changeNewFriendStatus(item.getIdentifier());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so its owner must call notifyDataSetChanged after changing
        // it.
        return timFriendFutureItemList.size();
    }

    public void setOnNewFriendAdapterListener(OnNewFriendAdapterListener onNewFriendAdapterListener) {
        this.onNewFriendAdapterListener = onNewFriendAdapterListener;
    }

    public interface OnNewFriendAdapterListener {
        void changeNewFriendStatus(String receiveId);
    }
}
