/*
 * Feeds the photo grid from a MultiPhotoPickerModel: a camera tile sits at adapter position 0,
 * followed by one tile per photo in the model's photo list. A tap on the camera tile or on a
 * photo's check marker goes to OnMultiPhotoPickerAdapterListener. A tap on the photo image itself
 * opens a list view of all photos, starting at that photo.
 */
package com.selnevo.photopicker.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.multiphotopicker.MultiPhotoViewActivity.ImageSourceList;
import com.selnevo.photopicker.model.MultiPhotoPickerModel;
import com.selnevo.photopicker.util.FrescoLoadUtils;
import com.selnevo.support.framework.FrameworkApplication;

import java.util.ArrayList;
import java.util.List;

/** 受 {@link MultiPhotoPickerModel } 数据的支配 */
public class MultiPhotoPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Only position 0 gets ITEMTYPE_CAMERA. Both types inflate the same item layout and differ
     * only in how they are bound.
     */
    public static final int ITEMTYPE_CAMERA = 0;
    public static final int ITEMTYPE_PHOTO = 1;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private MultiPhotoPickerModel multiPhotoPickerModel;

    private OnMultiPhotoPickerAdapterListener onMultiPhotoPickerAdapterListener;


    public MultiPhotoPickerAdapter(Context mContext, MultiPhotoPickerModel multiPhotoPickerModel)
    {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.multiPhotoPickerModel = multiPhotoPickerModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mLayoutInflater.inflate(com.selnevo.photopicker.R.layout.item_multiphotopicker_photo, parent, false);
        ViewHolder_Item viewHolder = new ViewHolder_Item(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if(holder.getItemViewType() == ITEMTYPE_CAMERA)
        {
            // The camera tile reuses photoimage to show the camera drawable as a placeholder for
            // an empty uri, and it hides the check marker.
            ViewHolder_Item Holder_Item = (ViewHolder_Item) holder;
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(Holder_Item.photoimage)
                    .setUriStr("")
                    .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, com.selnevo.photopicker .R.drawable.publishmoment_icon_camera))
                    .build();

            Holder_Item.isSelected.setVisibility(View.GONE);

            Holder_Item.photoimage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(onMultiPhotoPickerAdapterListener != null) onMultiPhotoPickerAdapterListener.onClickCamera();
                }
            });
        }
        else
        {
            // Adapter positions run one ahead of photo indices because of the camera tile:
            // position 1 is photo 0, and position 5 is photo 4.
            final int currentPositionInPhotoList = position - 1;
            ViewHolder_Item Holder_Item = (ViewHolder_Item) holder;
            // Photos are requested at a 200 by 200 target size.
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(Holder_Item.photoimage)
                    .setUri(multiPhotoPickerModel.getPhotoEntryList().get(currentPositionInPhotoList).getUri())
                    .setTargetWidth(200).setTargetHeight(200).build();

            Holder_Item.isSelected.setVisibility(View.VISIBLE);

            // The check state is read from the model's recorded index list and set on every bind,
            // so a recycled holder never keeps the state of its previous photo.
            if(multiPhotoPickerModel.getRecordPostionList().contains(Integer.valueOf(currentPositionInPhotoList)))
            {
                Holder_Item.isSelected.setSelected(true);
            }
            else
            {
                Holder_Item.isSelected.setSelected(false);
            }

            Holder_Item.isSelected.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The listener receives the photo index, not the adapter position, so any code
                    // that notifies the adapter about that item has to add 1 back.
                    if(onMultiPhotoPickerAdapterListener != null) onMultiPhotoPickerAdapterListener.onClickItem(currentPositionInPhotoList);
                }
            });

            Holder_Item.photoimage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The viewer receives every photo's uri string in model order, plus the tapped
                    // photo's index as the starting point; for example, tapping adapter position 3
                    // starts it at index 2.
                    ImageSourceList pictureList = new ImageSourceList();
                    pictureList.setCurrentIndex(currentPositionInPhotoList);
                    List<ImageSourceList.ImageSource> picList = new ArrayList<>();
                    for(int i = 0; i < multiPhotoPickerModel.getPhotoEntryList().size(); i++)
                    {
                        picList.add(new ImageSourceList.ImageSource(multiPhotoPickerModel.getPhotoEntryList().get(i).getUriStr()));
                    }
                    pictureList.setImageSourceList(picList);
                    // The list is passed to FrameworkApplication.navigate under a route string
                    // rather than started directly as an Intent.
                    FrameworkApplication.fromContext(mContext).navigate(mContext, "amaze://multiphoto-list-view", pictureList);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        return position == 0 ? ITEMTYPE_CAMERA : ITEMTYPE_PHOTO;
    }

    @Override
    public int getItemCount()
    {
        // The extra one is the camera tile, so an empty photo list still shows a single camera
        // item.
        return multiPhotoPickerModel.getPhotoEntryList().size() + 1;
    }

    public static class ViewHolder_Item extends RecyclerView.ViewHolder
    {
        ImageView isSelected;
        SimpleDraweeView photoimage;
        public ViewHolder_Item(View view)
        {
            super(view);
            photoimage = (SimpleDraweeView) view.findViewById(com.selnevo.photopicker.R.id.photoimage);
            isSelected = (ImageView) view.findViewById(com.selnevo.photopicker.R.id.isSelected);
        }
    }

    public void setOnMultiPhotoPickerAdapterListener(OnMultiPhotoPickerAdapterListener onMultiPhotoPickerAdapterListener)
    {
        this.onMultiPhotoPickerAdapterListener = onMultiPhotoPickerAdapterListener;
    }

    public interface OnMultiPhotoPickerAdapterListener
    {
        void onClickItem(int position);
        void onClickCamera();
    }
}
