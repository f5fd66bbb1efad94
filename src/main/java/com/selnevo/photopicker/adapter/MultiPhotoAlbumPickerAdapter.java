/*
 * Binds a list of albums to rows, each showing a cover image, the album name, the photo count
 * followed by a string resource, and a selection marker. A row tap is forwarded as the row
 * position to the registered OnMultiPhotoAlbumPickerAdapterListener. The adapter never changes
 * selection itself, so its owner updates each Album's selected flag and refreshes the list.
 */
package com.selnevo.photopicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.photopicker.model.Album;
import com.selnevo.photopicker.util.FrescoLoadUtils;

import java.util.List;

public class MultiPhotoAlbumPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<Album> albumList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private OnMultiPhotoAlbumPickerAdapterListener onMultiPhotoAlbumPickerAdapterListener;

    /**
     * The list is kept by reference, so changes the owner makes to it appear once the owner
     * notifies the adapter.
     */
    public MultiPhotoAlbumPickerAdapter(Context mContext, List<Album> albumList)
    {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mLayoutInflater.inflate(com.selnevo.photopicker.R.layout.item_multiphotopicker_album, parent, false);
        ViewHolder_Item viewHolder = new ViewHolder_Item(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        ViewHolder_Item Holder_Item = (ViewHolder_Item) holder;
        // The cover is requested at a 100 by 100 target size. Every album shown needs a cover
        // photo, because its uri is read without a null check.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(Holder_Item.photoimage)
                .setUri(albumList.get(position).getCoverPhoto().getUri())
                .setTargetWidth(100).setTargetHeight(100).build();

        Holder_Item.name.setText(albumList.get(position).getName());
        // The count text is the size of the photo list with the string appended; for example, 12
        // photos gives "12" followed by that string.
        Holder_Item.photoNumber.setText(albumList.get(position).getPhotoList().size() + mContext.getString(com.selnevo.photopicker.R.string.page));

        Holder_Item.isSelected.setVisibility(albumList.get(position).isSelected() ? View.VISIBLE : View.GONE);

        Holder_Item.mainLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // position is captured when the row is bound, so the listener receives the index
                // the row had at its last bind.
                if(onMultiPhotoAlbumPickerAdapterListener != null) onMultiPhotoAlbumPickerAdapterListener.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return albumList.size();
    }

    public static class ViewHolder_Item extends RecyclerView.ViewHolder
    {
        ImageView isSelected;
        SimpleDraweeView photoimage;
        LinearLayout mainLayout;
        TextView photoNumber;
        TextView name;
        public ViewHolder_Item(View view)
        {
            super(view);
            mainLayout = (LinearLayout) view.findViewById(com.selnevo.photopicker.R.id.mainLayout);
            isSelected = (ImageView) view.findViewById(com.selnevo.photopicker.R.id.isSelected);
            photoimage = (SimpleDraweeView) view.findViewById(com.selnevo.photopicker.R.id.photoimage);
            photoNumber = (TextView) view.findViewById(com.selnevo.photopicker.R.id.photoNumber);
            name = (TextView) view.findViewById(com.selnevo.photopicker.R.id.name);
        }
    }

    public void setOnMultiPhotoAlbumPickerAdapterListener(OnMultiPhotoAlbumPickerAdapterListener onMultiPhotoAlbumPickerAdapterListener)
    {
        this.onMultiPhotoAlbumPickerAdapterListener = onMultiPhotoAlbumPickerAdapterListener;
    }

    public interface OnMultiPhotoAlbumPickerAdapterListener
    {
        void clickItem(int position);
    }
}
