/*
 * Feeds a RecyclerView with the photos chosen for a post plus a trailing add-photo cell while
 * fewer than nine are chosen. getItemCount and getItemViewType together decide whether that extra
 * slot exists, and onBindViewHolder then fills the same item layout either with the add icon or
 * with a photo's URI. Taps go to an optional listener set through
 * setOnPublishMomentPhotoAdapterListener: the add cell reports onClickAddPhoto, and a photo's
 * isSelected icon reports onClickItem with its position.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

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
import com.selnevo.support.momentsmodule.R;
import com.selnevo.photopicker.model.Photo;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;

import java.util.List;

public class PublishMomentPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type ids returned by getItemViewType; onBindViewHolder tests only ITEMTYPE_ADDPHOTO, and any
     * other value binds as a photo.
     */
    public final static int ITEMTYPE_ADDPHOTO = 10000;
    public final static int ITEMTYPE_PHOTO = 10001;

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Read on every count, type and bind call; its size also decides whether the add cell exists.
     */
    private List<Photo> photoList;

    private OnPublishMomentPhotoAdapterListener onPublishMomentPhotoAdapterListener;


    public PublishMomentPhotoAdapter(Context context, List<Photo> photoList) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.photoList = photoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, so viewType is not consulted here; only binding
        // tells the cells apart.
        View layout = mLayoutInflater.inflate(R.layout.item_publishmoment_photo, parent, false);
        ViewHolder_Item viewHolder = new ViewHolder_Item(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int p) {
        if (viewHolder.getItemViewType() == ITEMTYPE_ADDPHOTO) {
            final ViewHolder_Item holder = (ViewHolder_Item) viewHolder;
            // The add cell has no photo behind it, so what it shows comes from the add-more
            // placeholder drawable.
            FrescoLoadUtils.Builder
                    .newBuilderWithDraweeView(holder.photoimage)
                    .setUriStr("")
                    .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.publishmoment_icon_addmorephoto))
                    .build();
            holder.photoimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPublishMomentPhotoAdapterListener != null)
                        onPublishMomentPhotoAdapterListener.onClickAddPhoto();
                }
            });
            // Hides the selection icon on the add cell; the photo branch sets it visible
            // explicitly.
            holder.isSelected.setVisibility(View.GONE);
        } else {
            final ViewHolder_Item holder = (ViewHolder_Item) viewHolder;
            // p indexes photoList directly and stays below its size here, because only the
            // trailing slot of a list with fewer than nine photos is the add cell.
            FrescoLoadUtils.Builder
                    .newBuilderWithDraweeView(holder.photoimage)
                    .setUri(photoList.get(p).getUri())
                    .build();
            holder.isSelected.setVisibility(View.VISIBLE);
            // Only the small isSelected icon reports onClickItem, not the whole image; the
            // captured p is the position at bind time.
            holder.isSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPublishMomentPhotoAdapterListener != null)
                        onPublishMomentPhotoAdapterListener.onClickItem(p);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 photos the count is 4 and position 3 is the add cell; with 9 photos the
        // size test fails, so positions 0 to 8 are all photos and the add cell disappears at the
        // cap of nine.
        if (photoList.size() != 9 && position == photoList.size()) {
            return ITEMTYPE_ADDPHOTO;
        } else {
            return ITEMTYPE_PHOTO;
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with getItemViewType: one extra slot for the add cell unless exactly nine
        // photos are held, so an empty list yields a single add cell.
        return (photoList.size() == 9) ? photoList.size() : photoList.size() + 1;
    }

    /**
     * Holder shared by both item types; ButterKnife.bind in the constructor fills its two view
     * fields.
     */
    public static class ViewHolder_Item extends RecyclerView.ViewHolder {
        @BindView(R.id.photoimage)
        SimpleDraweeView photoimage;
        @BindView(R.id.isSelected)
        ImageView isSelected;

        public ViewHolder_Item(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setOnPublishMomentPhotoAdapterListener(OnPublishMomentPhotoAdapterListener onPublishMomentPhotoAdapterListener) {
        this.onPublishMomentPhotoAdapterListener = onPublishMomentPhotoAdapterListener;
    }

    /**
     * Callback for taps in the grid; taps are ignored while no listener is set.
     */
    public interface OnPublishMomentPhotoAdapterListener {
        void onClickAddPhoto();

        void onClickItem(int position);
    }

}
