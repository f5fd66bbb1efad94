/*
 * Shows a row of avatars for a chosen subset of friends. userInfoListIndex holds one index into
 * userInfoList per shown avatar, in display order. Both lists are stored as given and read on
 * every bind, so changes to them appear once the adapter is notified. Tapping an avatar reports
 * that avatar's index into userInfoList, not its adapter position, to the listener set through
 * setOnSelectFriendHeadImageAdapterListener.
 */
package com.selnevo.support.accountuimodule.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;

import java.util.List;

public class SelectFriendHeadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Full friend list; its entries are reached only through userInfoListIndex.
     */
    private List<SimpleUserInfoWithKeywords> userInfoList;
    /**
     * Indexes into userInfoList, one per avatar; its size is the item count.
     */
    private List<Integer> userInfoListIndex;
    private OnSelectFriendHeadImageAdapterListener onSelectFriendHeadImageAdapterListener;

    public SelectFriendHeadImageAdapter(Context mContext, List<SimpleUserInfoWithKeywords> userInfoList, List<Integer> userInfoListIndex) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.userInfoList = userInfoList;
        this.userInfoListIndex = userInfoListIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same avatar layout, so viewType is ignored.
        View view = mLayoutInflater.inflate(R.layout.item_selectfriend_headiamge, parent, false);
        return new ViewHolder_Item(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Maps the adapter position into the full list: with an index list of [4, 1], position 1
        // shows userInfoList entry 1.
        final int currentIndexInAllInfoList = userInfoListIndex.get(position);
        ViewHolder_Item viewHolder_item = (ViewHolder_Item) holder;

        // Loads the user's avatar URI into the drawee with the 40dp head placeholder drawable set.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder_item.simpleDraweeView).setUriStr(
                userInfoList.get(currentIndexInAllInfoList).getBasicUser().getAvatarImage())
                .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp))
                .build();

        viewHolder_item.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and is checked when the click happens, so a listener
                // set after binding still receives clicks.
                if (onSelectFriendHeadImageAdapterListener != null) {
                    onSelectFriendHeadImageAdapterListener.onClickItem(currentIndexInAllInfoList);
                }
            }
        });
    }

    public static class ViewHolder_Item extends RecyclerView.ViewHolder {
        @BindView(R.id.headimage)
        SimpleDraweeView simpleDraweeView;

        public ViewHolder_Item(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return userInfoListIndex.size();
    }

    public void setOnSelectFriendHeadImageAdapterListener(OnSelectFriendHeadImageAdapterListener onSelectFriendHeadImageAdapterListener) {
        this.onSelectFriendHeadImageAdapterListener = onSelectFriendHeadImageAdapterListener;
    }

    public interface OnSelectFriendHeadImageAdapterListener {
        /**
         * Receives an index into userInfoList.
         */
        void onClickItem(int positiion);
    }
}
