/*
 * Feeds a RecyclerView that lists the user's friends under a fixed head row. Position 0 is always
 * the head: it shows the pending request count from friendReqEvent and opens the new-friend page.
 * Positions from 1 onward map to simpleUserInfoList entries at position - 1. When the list is
 * empty, a single placeholder row fills position 1 and the count is 2. getItemViewType and
 * getItemCount must agree on this layout, because onBindViewHolder casts holders and indexes the
 * list according to it.
 */
package com.selnevo.support.accountuimodule.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.base.AccountBaseStartActivityAdapter;
import com.selnevo.support.accountuimodule.event.AccountEventBusManager;
import com.selnevo.support.accountuimodule.event.FriendReqEvent;
import com.selnevo.support.accountuimodule.ui.viewholder.SingleLineUserViewHolder;
import com.selnevo.support.accountuimodule.util.StringUtils;

import java.util.List;

public class MyFriendAdapter extends AccountBaseStartActivityAdapter {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder
     * dispatch on them.
     */
    public static final int ITEMTYPE_NONE = 0;
    public static final int ITEMTYPE_HEAD = 1;
    public static final int ITEMTYPE_ITEM = 2;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<SimpleUserInfoWithKeywords> simpleUserInfoList;
    /**
     * Source of the pending request count for the head row; it is read each time the head is
     * bound, so the badge updates only on a rebind.
     */
    private FriendReqEvent friendReqEvent;

    public MyFriendAdapter(Context Context, FriendReqEvent friendReqEvent, List<SimpleUserInfoWithKeywords> simpleUserInfoList) {
        this.mContext = Context;
        this.simpleUserInfoList = simpleUserInfoList;
        this.friendReqEvent = friendReqEvent;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEMTYPE_HEAD) {
            View view = mLayoutInflater.inflate(R.layout.item_myfriend_recyclerview_head, parent, false);
            viewHolder = new ViewHolder_Head(view);
        } else if (viewType == ITEMTYPE_ITEM) {
            viewHolder= SingleLineUserViewHolder.createViewHolder(mContext, mLayoutInflater, parent);
        } else {
           // Any other type, which in practice is ITEMTYPE_NONE, gets the empty-list placeholder.
           viewHolder = ViewHolder_None.createViewHolder(mLayoutInflater, parent);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEMTYPE_HEAD) {
            final ViewHolder_Head viewHolder_Head = (ViewHolder_Head) holder;
            // A zero count hides the badge instead of showing 0.
            if (friendReqEvent.getSize() == 0) {
                viewHolder_Head.hideNewFriendNumber();
            } else {
                viewHolder_Head.showNewFriendNumber(friendReqEvent.getSize());
            }
            // A new listener is set on every bind and replaces the one on a recycled holder.
            viewHolder_Head.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(mContext, "amaze://newfriend");

                    // Posting is skipped when the bus is null; otherwise a FriendReqEvent built
                    // with 0 is posted after the navigation call.
                    if (AccountEventBusManager.getInstance().getBus() != null) {
                        AccountEventBusManager.getInstance().getBus().post(new FriendReqEvent(0));
                    }
                }
            });
        } else if (holder.getItemViewType() == ITEMTYPE_ITEM) {
            SingleLineUserViewHolder singleLineUserViewHolder = (SingleLineUserViewHolder) holder;
            // Offset by one for the head, so position 1 reads entry 0 and position 3 reads entry
            // 2.
            final SimpleUserInfoWithKeywords currentSimpleUserInfoWithKeywords = simpleUserInfoList.get(position - 1);
            String nameToShow;
            // A non-empty alias is shown in place of the nickname; StringUtils.isEmpty decides
            // what counts as empty.
            if (StringUtils.isEmpty(currentSimpleUserInfoWithKeywords.getAlias())) {
                nameToShow = currentSimpleUserInfoWithKeywords.getBasicUser().getNickName();
            } else {
                nameToShow = currentSimpleUserInfoWithKeywords.getAlias();
            }
            singleLineUserViewHolder.updateData(
                    currentSimpleUserInfoWithKeywords.isVisibleFirstChar(),
                    currentSimpleUserInfoWithKeywords.getFirstPinyin(),
                    currentSimpleUserInfoWithKeywords.getBasicUser().getAvatarImage(),
                    nameToShow);
            singleLineUserViewHolder.setOnSingleLineUserViewHolderListener(new SingleLineUserViewHolder.OnSingleLineUserViewHolderListener() {
                @Override
                public void clickItem() {
                    // Logs the avatar click with the user's id, then opens that user's profile
                    // page, passing the same id as uid.
                    ActionLogger.createWith("myFriends", null).logClickAvatar(currentSimpleUserInfoWithKeywords.getBasicUser().getLeappId(), "");
                    startActivity(mContext, "amaze://user/profile?uid=" + currentSimpleUserInfoWithKeywords.getBasicUser().getLeappId());
                }
            });
        } else if (holder.getItemViewType() == ITEMTYPE_NONE) {
            // The placeholder row gets no data; only the cast happens.
            ViewHolder_None viewHolder_None = (ViewHolder_None) holder;
        }
    }

    /**
     * Placeholder row shown at position 1 when the friend list is empty.
     */
    public static class ViewHolder_None extends RecyclerView.ViewHolder {

        public static ViewHolder_None createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            View view = layoutInflater.inflate(R.layout.item_myfriend_recyclerview_none, parent, false);
            return new ViewHolder_None(view);
        }

        public ViewHolder_None(View itemView) {
            super(itemView);
        }
    }

    /**
     * Head row holder; ButterKnife fills both fields in the constructor, so they are usable once
     * construction returns.
     */
    public static class ViewHolder_Head extends RecyclerView.ViewHolder {

        @BindView(R.id.newFriendNumber)
        TextView newFriendNumber;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        public ViewHolder_Head(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showNewFriendNumber(int size) {
            newFriendNumber.setVisibility(View.VISIBLE);
            // The count is concatenated into a String, because passing an int to setText would be
            // read as a string resource id.
            newFriendNumber.setText("" + size);
        }

        public void hideNewFriendNumber() {
            newFriendNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields 2 rows, the head and the placeholder; otherwise n friends
        // give n + 1.
        if (simpleUserInfoList.size() == 0) {
            return 2;
        } else {
            return simpleUserInfoList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head; later positions are the placeholder when the list is empty
        // and friend items otherwise.
        if (position == 0) {
            return ITEMTYPE_HEAD;
        } else if (simpleUserInfoList.size() == 0) {
            return ITEMTYPE_NONE;
        } else {
            return ITEMTYPE_ITEM;
        }
    }
}
