/*
 * Drives the multi-photo picker. The constructor wires an album list and a three-column photo grid
 * to their adapters, then loads the media-store images on a background pool. When loading ends,
 * the first album is selected and its photos fill the shared model. Tapping an album swaps the
 * grid and clears the selection. Tapping a photo toggles its position in the model's ordered
 * selection, capped at nine minus the photos already held; getSelectPhotos maps those positions
 * back to Photo objects in pick order.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.selnevo.support.framework.threading.ThreadPools;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.support.momentsmodule.multiphotopicker.adapter.MultiPhotoAlbumPickerAdapter;
import com.selnevo.support.momentsmodule.multiphotopicker.adapter.MultiPhotoPickerAdapter;
import com.selnevo.photopicker.model.Album;
import com.selnevo.support.momentsmodule.multiphotopicker.entity.MultiPhotoPickerModel;
import com.selnevo.photopicker.model.Photo;
import com.selnevo.support.momentsmodule.multiphotopicker.util.PhotoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultiPhotoPickerPresenter implements MultiPhotoPickerContract.Presenter {
    private MultiPhotoPickerContract.View mView;
    private Context mContext;
    private RecyclerView albumRecyclerView;
    private RecyclerView photoRecyclerView;
    private MultiPhotoAlbumPickerAdapter multiPhotoAlbumPickerAdapter;
    private MultiPhotoPickerAdapter multiPhotoPickerAdapter;
    private MultiPhotoPickerModel multiPhotoPickerModel;

    /**
     * Set through setCurrentHoldPhotoNumber; the selection cap is MAX_PHOTO_SELECTED minus this
     * value.
     */
    private int currentHoldPhotoNumber = 0;
    public static final int MAX_PHOTO_SELECTED = 9;

    /**
     * The album adapter is built on this same list, so it is filled in place and never reassigned.
     */
    private List<Album> albumList = new ArrayList<>();

    public MultiPhotoPickerPresenter(Context mContext, MultiPhotoPickerContract.View mView) {
        this.mView = mView;
        this.mContext = mContext;
        initViews();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }

    /**
     * Runs from the constructor, so mView must already return its RecyclerViews. It also executes
     * the single getPhotosTask instance, and an AsyncTask can be executed only once, so this must
     * not run twice on one presenter.
     */
    public void initViews(){
        multiPhotoPickerModel = new MultiPhotoPickerModel();
        albumRecyclerView = mView.getAlbumRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        albumRecyclerView.setLayoutManager(linearLayoutManager);
        multiPhotoAlbumPickerAdapter = new MultiPhotoAlbumPickerAdapter(mContext,albumList);
        multiPhotoAlbumPickerAdapter.setOnMultiPhotoAlbumPickerAdapterListener(new MultiPhotoAlbumPickerAdapter.OnMultiPhotoAlbumPickerAdapterListener() {
            @Override
            public void clickItem(int i) {
                // Keeps a single selected album by clearing every other flag before marking the
                // tapped one.
                for (int j = 0; j<albumList.size(); j++){
                    if (j != i){
                        albumList.get(j).setSelected(false);
                    }
                }
                //刷新相册列表
                albumList.get(i).setSelected(true);
                mView.setToolBarTitle(albumList.get(i).getName());
                mView.hideAlbumRecyclerViewLayout();
                multiPhotoAlbumPickerAdapter.notifyDataSetChanged();

                //刷新图片列表
                multiPhotoPickerModel.getPhotoEntryList().clear();
                // The old positions would point at the wrong photos in the new album, so the
                // selection is cleared together with the photo list.
                multiPhotoPickerModel.getRecordPostionList().clear();
                // The model's list is refilled in place because the photo adapter was built on the
                // model.
                multiPhotoPickerModel.getPhotoEntryList().addAll(albumList.get(i).getPhotoList());
                multiPhotoPickerAdapter.notifyDataSetChanged();
            }
        });
        albumRecyclerView.setAdapter(multiPhotoAlbumPickerAdapter);

        photoRecyclerView = mView.getPhotoRecyclerView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        multiPhotoPickerAdapter = new MultiPhotoPickerAdapter(mContext, multiPhotoPickerModel);
        multiPhotoPickerAdapter.setOnMultiPhotoPickerAdapterListener(new MultiPhotoPickerAdapter.OnMultiPhotoPickerAdapterListener() {
            @Override
            public void onClickItem(int i) {
                // The (Integer) cast makes remove() drop the value i; with a plain int, the
                // overload that removes by index would be chosen.
                if (multiPhotoPickerModel.getRecordPostionList().contains(i)){
                    multiPhotoPickerModel.getRecordPostionList().remove((Integer)i);
                }else {
                    // Example: with currentHoldPhotoNumber 3 the cap is 6, so a seventh pick shows
                    // the toast and is not recorded. Deselecting above is never blocked.
                    if (multiPhotoPickerModel.getRecordPostionList().size() >= MAX_PHOTO_SELECTED - currentHoldPhotoNumber){
                        Toast.makeText(mContext,mContext.getString(R.string.photopicker_maxnumber,MAX_PHOTO_SELECTED),Toast.LENGTH_SHORT).show();
                    }else {
                        multiPhotoPickerModel.getRecordPostionList().add(i);
                    }
                }
                multiPhotoPickerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickCamera() {
                // A camera shot would add one more photo, so the same cap is checked before
                // launching.
                if (multiPhotoPickerModel.getRecordPostionList().size() >= MAX_PHOTO_SELECTED - currentHoldPhotoNumber){
                    Toast.makeText(mContext, mContext.getString(R.string.photopicker_maxnumber, MAX_PHOTO_SELECTED), Toast.LENGTH_SHORT).show();
                }else {
                    mView.gotoSysCamera();
                }
            }
        });
        photoRecyclerView.setAdapter(multiPhotoPickerAdapter);
        // Runs on the shared framework pool instead of AsyncTask's default executor.
        getPhotosTask.executeOnExecutor(ThreadPools.getExecutorService());
    }

    /**
     * Raw AsyncTask: doInBackground returns PhotoUtils' List<Album>, which onPostExecute casts
     * back.
     */
    private AsyncTask getPhotosTask = new AsyncTask() {
        @Override
        protected void onPreExecute() {
            mView.showDialog();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return PhotoUtils.getPhotos(mContext);
        }

        @Override
        protected void onPostExecute(Object o) {
            // onPostExecute runs on the main thread, so the adapters can be notified directly.
            // After cancel it is not called, and the dialog is left to the view.
            albumList.addAll((Collection<Album>) o);
            getPhotosSuccess();
        }
    };

    /**
     * Dismisses the dialog even when no images were found.
     */
    private void getPhotosSuccess(){
        mView.dismissDialog();
        // no photos found, nothing to show
        if (albumList.isEmpty()) {
            return;
        }
        // Index 0 is PhotoUtils' album holding every image, so it is shown first.
        albumList.get(0).setSelected(true);
        multiPhotoAlbumPickerAdapter.notifyDataSetChanged();
        multiPhotoPickerModel.getPhotoEntryList().addAll(albumList.get(0).getPhotoList());
        multiPhotoPickerAdapter.notifyDataSetChanged();
    }


    @Override
    public List<Photo> getSelectPhotos() {
        // Builds a new list on each call. Positions index into the currently shown photos, so the
        // result follows pick order within that album.
        List<Photo> photoList = new ArrayList<>();
        for (int i=0;i<multiPhotoPickerModel.getRecordPostionList().size();i++){
            photoList.add(multiPhotoPickerModel.getPhotoEntryList().get(multiPhotoPickerModel.getRecordPostionList().get(i)));
        }
        return photoList;
    }

    @Override
    public void setCurrentHoldPhotoNumber(int number) {
        this.currentHoldPhotoNumber = number;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onPostExecute from touching adapters after the screen is gone.
        getPhotosTask.cancel(true);
    }

}
