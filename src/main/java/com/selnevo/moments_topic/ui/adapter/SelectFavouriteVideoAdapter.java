/*
 * Lists video cards from a BaseListModel in a RecyclerView, optionally with an upload tile before
 * them. The showUpload flag, fixed at construction, shifts every card down one position.
 * getItemCount adds a slot, getItemViewType marks position 0 as the upload tile, and
 * onBindViewHolder subtracts one to find the card. Taps go to the optional listener: onUpload for
 * the upload tile, and onClickItem with the card's index in the data list.
 */
package com.selnevo.moments_topic.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.moments_topic.model.card.Card;
import com.selnevo.moments_topic.util.FrescoLoadUtils;
import com.selnevo.support.accountmodule.entity.BaseListModel;

public class SelectFavouriteVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEMTYPE_UPLOAD = 1;
    public static final int ITEMTYPE_ITEM = 0;
    private OnSelectFavouriteVideoAdapterListener onSelectFavouriteVideoAdapterListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private BaseListModel<Card> cardList;
    private boolean showUpload;

    public SelectFavouriteVideoAdapter(Context context, BaseListModel<Card> ipCardList,boolean isShowUpload) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.cardList = ipCardList;
        this.showUpload = isShowUpload;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout and the same holder.
        View itemView = mLayoutInflater.inflate(R.layout.item_selectvideo_video,parent,false);
        return new ViewHolder_Item(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == ITEMTYPE_ITEM) {
            int pos;
            // For example, with showUpload true, adapter position 3 maps to card index 2. Without
            // the upload tile, positions and indices match.
            if(showUpload){
                pos = position-1;
            }else{
                pos = position;
            }
            ViewHolder_Item viewHolder_item = (ViewHolder_Item) holder;
            // The thumbnail and the name come from the same card, so getCover must return a
            // non-null cover for every card shown.
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder_item.simpleDraweeView)
                    .setUriStr(cardList.getData().get(pos).getCover().getThumbnail())
                    .build();
            viewHolder_item.videoName.setText(cardList.getData().get(pos).getName());
            // The listener gets the card index, not the adapter position, so callers can index
            // cardList.getData() directly.
            final int currentPosition = pos;
            viewHolder_item.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onSelectFavouriteVideoAdapterListener!=null){
                        onSelectFavouriteVideoAdapterListener.onClickItem(currentPosition);
                    }
                }
            });
        } else if(holder.getItemViewType() == ITEMTYPE_UPLOAD){
            ViewHolder_Item viewHolder_item = (ViewHolder_Item) holder;
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder_item.simpleDraweeView)
                    .setUriStr("res://com.selnevo.moments_topic/"+R.drawable.publishmoment_icon_upload)
                    .build();
            viewHolder_item.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onSelectFavouriteVideoAdapterListener!=null){
                        onSelectFavouriteVideoAdapterListener.onUpload();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (showUpload) {
            // For example, 5 cards with showUpload gives 6 rows. An empty list with showUpload
            // gives just the upload tile.
            return cardList.getData().size() + 1;
        } else {
            return cardList.getData().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the upload tile, and only when showUpload is set.
        if (position == 0 && showUpload) {
            return ITEMTYPE_UPLOAD;
        } else {
            return ITEMTYPE_ITEM;
        }
    }


    public static class ViewHolder_Item extends RecyclerView.ViewHolder {

        @BindView(R2.id.videoName)
        TextView videoName;
        @BindView(R2.id.headimage)
        SimpleDraweeView simpleDraweeView;

        public ViewHolder_Item(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so videoName and simpleDraweeView are set
            // before any onBindViewHolder call.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Click handlers read this field at click time, so the listener can be set after binding. A
     * null listener makes taps do nothing.
     */
    public void setOnSelectFavouriteVideoAdapterListener(OnSelectFavouriteVideoAdapterListener onSelectFavouriteVideoAdapterListener) {
        this.onSelectFavouriteVideoAdapterListener = onSelectFavouriteVideoAdapterListener;
    }

    public interface OnSelectFavouriteVideoAdapterListener{
        public void onUpload();
        public void onClickItem(int position);
    }

}
