/*
 * Shows a grid whose first cell opens the camera and whose other cells are the photos of the model
 * given to the constructor. getItemViewType marks position 0 as the camera cell, and getItemCount
 * adds one for it. onBindViewHolder moves every other position down by one to index the photo
 * list. Taps on the camera cell and on the selection marks go to the listener. Tapping a photo
 * opens a full-screen viewer through the base adapter's startActivity, passing the URI string of
 * every photo and the tapped index.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.adapter;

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
import com.selnevo.support.momentsmodule.base.MomentBaseStartActivityAdapter;
import com.selnevo.support.momentsmodule.multiphotopicker.MultiPhotoViewActivity;
import com.selnevo.support.momentsmodule.multiphotopicker.entity.MultiPhotoPickerModel;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiPhotoPickerAdapter extends MomentBaseStartActivityAdapter {

    /**
     * These are the view types chosen by position in getItemViewType and read back in
     * onBindViewHolder.
     */
    public final static int ITEMTYPE_CAMERA = 0;
    public final static int ITEMTYPE_PHOTO = 1;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private MultiPhotoPickerModel multiPhotoPickerModel;
    private OnMultiPhotoPickerAdapterListener onMultiPhotoPickerAdapterListener;

    // constructor
    public MultiPhotoPickerAdapter(Context context, MultiPhotoPickerModel multiPhotoPickerModel) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.multiPhotoPickerModel = multiPhotoPickerModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used here: the camera and photo cells share one layout, and
        // onBindViewHolder decides what each one shows.
        View rootView = mLayoutInflater.inflate(R.layout.item_multiphotopicker_photo, parent, false);
        return new ViewHolder_Item(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEMTYPE_CAMERA) {
            ViewHolder_Item viewHolderItem = (ViewHolder_Item) holder;

            // The camera cell shows the camera drawable as its placeholder image.
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolderItem.photoimage)
                    .setUriStr("")
                    .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.publishmoment_icon_camera))
                    .build();
            // The selection mark is hidden on the camera cell. Because it is GONE, it takes no
            // taps, even if it still holds a listener from an earlier photo bind.
            viewHolderItem.isSelected.setVisibility(View.GONE);

            viewHolderItem.photoimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMultiPhotoPickerAdapterListener != null) {
                        onMultiPhotoPickerAdapterListener.onClickCamera();
                    }
                }
            });
        } else {
            // Positions after the camera cell map to photo indices one lower; for example,
            // position 3 shows photo index 2.
            final int currentPositionInPhotoList = position - 1;

            ViewHolder_Item viewHolderItem = (ViewHolder_Item) holder;

            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolderItem.photoimage)
                    .setUri(multiPhotoPickerModel.getPhotoEntryList().get(currentPositionInPhotoList).getUri())
                    .setTargetWidth(200)
                    .setTargetHeight(200)
                    .build();

            // The mark is shown again here because the holder may last have been used for the
            // camera cell.
            viewHolderItem.isSelected.setVisibility(View.VISIBLE);

            // The mark's selected state follows whether this photo index is in the model's
            // recorded positions. Both branches set it so that a recycled holder does not keep an
            // old state.
            if (multiPhotoPickerModel.getRecordPostionList().contains(currentPositionInPhotoList)) {
                viewHolderItem.isSelected.setSelected(true);
            } else {
                viewHolderItem.isSelected.setSelected(false);
            }

            viewHolderItem.isSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMultiPhotoPickerAdapterListener != null) {
                        // The listener receives the photo index, not the adapter position.
                        onMultiPhotoPickerAdapterListener.onClickItem(currentPositionInPhotoList);
                    }
                }
            });

            // This replaces any camera listener left on a recycled holder's image.
            viewHolderItem.photoimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MultiPhotoViewActivity.ImageSourceList imageSourceList = new MultiPhotoViewActivity.ImageSourceList();
                    imageSourceList.setCurrentIndex(currentPositionInPhotoList);

                    // The viewer gets every photo, not only the selected ones, so the tapped photo
                    // index is also the viewer's start index; tapping the third photo opens it at
                    // index 2.
                    List<MultiPhotoViewActivity.ImageSourceList.ImageSource> list = new ArrayList();
                    for (int i = 0; i < multiPhotoPickerModel.getPhotoEntryList().size(); i++) {
                        list.add(new MultiPhotoViewActivity.ImageSourceList.ImageSource(multiPhotoPickerModel.getPhotoEntryList().get(i).getUriStr()));
                    }

                    imageSourceList.setImageSourceList(list);

                    startActivity(mContext, "moments://multiphoto-list-view", imageSourceList);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEMTYPE_CAMERA : ITEMTYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of photos because of the camera cell, so an empty
        // list still shows the camera.
        return multiPhotoPickerModel.getPhotoEntryList().size() + 1;
    }

    static public class ViewHolder_Item extends RecyclerView.ViewHolder {

        @BindView(R.id.photoimage)
        SimpleDraweeView photoimage;

        @BindView(R.id.isSelected)
        ImageView isSelected;

        public ViewHolder_Item(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnMultiPhotoPickerAdapterListener {
        void onClickItem(int position);

        void onClickCamera();
    }

    public void setOnMultiPhotoPickerAdapterListener(OnMultiPhotoPickerAdapterListener onMultiPhotoPickerAdapterListener) {
        this.onMultiPhotoPickerAdapterListener = onMultiPhotoPickerAdapterListener;
    }

}
