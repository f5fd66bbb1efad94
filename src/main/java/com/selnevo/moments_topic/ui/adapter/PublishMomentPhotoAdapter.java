/*
 * Shows the photos chosen for a new moment in a RecyclerView, plus a trailing add-photo tile while
 * fewer than nine are chosen. getItemCount and getItemViewType together decide whether that extra
 * tile exists and where it sits. onBindViewHolder then either shows the add icon or loads the
 * photo's URI through FrescoLoadUtils. Clicks go to the optional listener: the add tile calls
 * onClickAddPhoto, and a photo's isSelected icon calls onClickItem with its position. The
 * constructor keeps the caller's list itself, so a caller that changes the list must notify the
 * adapter.
 */
package com.selnevo.moments_topic.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.moments_topic.util.FrescoLoadUtils;
import com.selnevo.photopicker.model.Photo;

import java.util.List;

public class PublishMomentPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These two view-type ids share one layout and one holder; only the binding differs between
     * them.
     */
    public static final int ITEMTYPE_ADDPHOTO = 10000;
    public static final int ITEMTYPE_PHOTO = 10001;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnPublishMomentPhotoAdapterListener onPublishMomentPhotoAdapterListener;
    private List<Photo> photoList;

    public PublishMomentPhotoAdapter(Context context, List<Photo> ipPhotoList) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.photoList = ipPhotoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout serves both view types, so viewType is not read here.
        View itemView = mLayoutInflater.inflate(R.layout.item_publishmoment_photo,parent, false);
        return new ViewHolder_Item(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == ITEMTYPE_ADDPHOTO) {
            ViewHolder_Item viewHolder_item = (ViewHolder_Item) holder;
            // The add icon is supplied as the placeholder drawable, and the URI string is empty.
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder_item.photoimage)
                    .setUriStr("")
                    .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.publishmoment_icon_addmorephoto))
                    .build();
            viewHolder_item.photoimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onPublishMomentPhotoAdapterListener!=null){
                        onPublishMomentPhotoAdapterListener.onClickAddPhoto();
                    }
                }
            });
            // The selection icon is hidden on the add tile.
            viewHolder_item.isSelected.setVisibility(View.GONE);
        } else {
            ViewHolder_Item viewHolder_item = (ViewHolder_Item) holder;
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder_item.photoimage)
                    .setUri(photoList.get(position).getUri())
                    .build();
            viewHolder_item.isSelected.setVisibility(View.VISIBLE);
            // On photo tiles only the isSelected icon gets a click handler. The adapter position
            // equals the photoList index, because the add tile, when present, comes last.
            viewHolder_item.isSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onPublishMomentPhotoAdapterListener!=null){
                        onPublishMomentPhotoAdapterListener.onClickItem(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 4 photos getItemCount is 5 and position 4 is the add tile. With
        // exactly 9 photos no position matches, so every tile is a photo.
        if (photoList.size() != 9 && position == photoList.size()) {
            return ITEMTYPE_ADDPHOTO;
        } else {
            return ITEMTYPE_PHOTO;
        }
    }

    @Override
    public int getItemCount() {
        // Nine photos means no add tile is counted. Any other size gets one extra slot, so an
        // empty list shows only the add tile.
        if (photoList.size() == 9) {
            return photoList.size();
        } else {
            return photoList.size() + 1;
        }
    }

    public static class ViewHolder_Item extends RecyclerView.ViewHolder {

        @BindView(R2.id.photoimage)
        SimpleDraweeView photoimage;
        @BindView(R2.id.isSelected)
        ImageView isSelected;

        public ViewHolder_Item(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so photoimage and isSelected are set
            // before any onBindViewHolder call.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The listener can be set or replaced at any time, because click handlers read the field when
     * the click happens. A null listener makes clicks do nothing.
     */
    public void setOnPublishMomentPhotoAdapterListener(OnPublishMomentPhotoAdapterListener onPublishMomentPhotoAdapterListener) {
        this.onPublishMomentPhotoAdapterListener = onPublishMomentPhotoAdapterListener;
    }

    public interface OnPublishMomentPhotoAdapterListener{
        public void onClickAddPhoto();
        public void onClickItem(int position);
    }

}
