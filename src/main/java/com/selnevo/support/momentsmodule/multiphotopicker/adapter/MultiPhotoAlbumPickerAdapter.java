/*
 * Shows one RecyclerView row per album from the list given to the constructor, with the album's
 * cover, name, photo count and a mark when it is selected. Every row is inflated from one layout,
 * and ButterKnife binds its views. onBindViewHolder then fills them from the album at that
 * position. Taps on a row are passed by position to the listener set through
 * setOnMultiPhotoAlbumPickerAdapterListener.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.photopicker.model.Album;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;

import java.util.List;

public class MultiPhotoAlbumPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<Album> albumList;
    private OnMultiPhotoAlbumPickerAdapterListener onMultiPhotoAlbumPickerAdapterListener;

    // constructor
    public MultiPhotoAlbumPickerAdapter(Context context, List<Album> albumList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // The list is kept by reference, so getItemCount and binding read its current contents.
        // Callers must notify the adapter after they change it.
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mLayoutInflater.inflate(R.layout.item_multiphotopicker_album, parent, false);
        return new ViewHolder_Item(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder_Item viewHolderItem = (ViewHolder_Item) holder;

        // The cover photo is requested at a target size of 100 by 100 through the Fresco helper.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolderItem.photoimage)
                .setUri(albumList.get(position).getCoverPhoto().getUri())
                .setTargetWidth(100)
                .setTargetHeight(100)
                .build();

        viewHolderItem.name.setText(albumList.get(position).getName());
        // The count is the size of the album's photo list with the page string appended, so 12
        // photos show as 12 followed by that string.
        viewHolderItem.photoNumber.setText(albumList.get(position).getPhotoList().size() + mContext.getString(R.string.page));

        // Visibility is set in both cases because holders are recycled; without this, a row reused
        // from a selected album would keep its mark.
        int visible = albumList.get(position).isSelected() ? View.VISIBLE : View.GONE;
        viewHolderItem.isSelected.setVisibility(visible);

        viewHolderItem.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored. The position passed on is the
                // one captured when the row was bound.
                if (onMultiPhotoAlbumPickerAdapterListener != null) {
                    onMultiPhotoAlbumPickerAdapterListener.clickItem(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return albumList.size();
    }


    static public class ViewHolder_Item extends RecyclerView.ViewHolder {

        @BindView(R.id.photoimage)
        SimpleDraweeView photoimage;

        @BindView(R.id.photoNumber)
        TextView photoNumber;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.isSelected)
        ImageView isSelected;

        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        public ViewHolder_Item(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnMultiPhotoAlbumPickerAdapterListener {
        void clickItem(int position);
    }

    public void setOnMultiPhotoAlbumPickerAdapterListener(OnMultiPhotoAlbumPickerAdapterListener onMultiPhotoAlbumPickerAdapterListener) {
        this.onMultiPhotoAlbumPickerAdapterListener = onMultiPhotoAlbumPickerAdapterListener;
    }

}
