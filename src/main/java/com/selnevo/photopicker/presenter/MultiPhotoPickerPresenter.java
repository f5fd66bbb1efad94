/*
 * Drives the multi-photo picker screen. On construction it sets up a single-column album list and
 * a three-column photo grid, then loads albums from the media store on a background thread. When
 * loading finishes, the first album is selected and its photos fill the grid; choosing another
 * album replaces the grid contents and clears the selection. Taps on grid items toggle their
 * position in the model's selection list, capped by the maximum minus the photos the caller
 * already holds. getSelectPhotos maps those positions back to photos. albumList and the model's
 * lists are shared by the listeners, the load task and both adapters.
 */
package com.selnevo.photopicker.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.selnevo.photopicker.R;
import com.selnevo.photopicker.adapter.MultiPhotoAlbumPickerAdapter;
import com.selnevo.photopicker.adapter.MultiPhotoPickerAdapter;
import com.selnevo.photopicker.base.IBaseView;
import com.selnevo.photopicker.model.Album;
import com.selnevo.photopicker.model.MultiPhotoPickerModel;
import com.selnevo.photopicker.model.Photo;
import com.selnevo.photopicker.util.PhotoUtils;
import com.selnevo.support.framework.threading.ThreadPools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultiPhotoPickerPresenter implements MultiPhotoPickerContract.Presenter {

    /**
     * Upper bound on photos in total, including the count passed to setCurrentHoldPhotoNumber; for
     * example, holding 4 leaves room for 5 new selections.
     */
    public final static int MAX_PHOTO_SELECTED = 9;

    private MultiPhotoPickerModel multiPhotoPickerModel;
    private MultiPhotoPickerContract.View mView;
    private Context mContext;
    /**
     * Photos the caller already has; subtracted from MAX_PHOTO_SELECTED in both limit checks.
     */
    private int currentHoldPhotoNumber = 0;

    private RecyclerView albumRecyclerView;
    private RecyclerView photoRecyclerView;
    private MultiPhotoPickerAdapter multiPhotoPickerAdapter;
    private MultiPhotoAlbumPickerAdapter multiPhotoAlbumPickerAdapter;

    /**
     * Filled once by getPhotosTask; the album adapter is built on this same list instance, so
     * additions show after notifyDataSetChanged.
     */
    private List<Album> albumList = new ArrayList<Album>();

    public MultiPhotoPickerPresenter(Context context, MultiPhotoPickerContract.View view) {
        this.mView = view;
        this.mContext = context;
        // Runs inside the constructor, so the view's recycler views must already exist when the
        // presenter is created; the photo load also starts here.
        initViews();
    }

    public void initViews() {

        multiPhotoPickerModel = new MultiPhotoPickerModel();

        albumRecyclerView = mView.getAlbumRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        albumRecyclerView.setLayoutManager(linearLayoutManager);
        multiPhotoAlbumPickerAdapter = new MultiPhotoAlbumPickerAdapter(mContext, albumList);
        multiPhotoAlbumPickerAdapter.setOnMultiPhotoAlbumPickerAdapterListener(new MultiPhotoAlbumPickerAdapter.OnMultiPhotoAlbumPickerAdapterListener() {
            @Override
            public void clickItem(int position) {

                // Only one album stays selected: every other album is cleared before the tapped
                // one is set.
                for (int i = 0; i < albumList.size(); i++) {
                    if (i != position) {
                        albumList.get(i).setSelected(false);
                    }
                }
                albumList.get(position).setSelected(true);
                mView.setToolBarTitle(albumList.get(position).getName());
                mView.hideAlbumRecyclerViewLayout();
                multiPhotoAlbumPickerAdapter.notifyDataSetChanged();
                // Selected positions index into the old album's photos, so they are cleared with
                // the photo list; otherwise they would point at different photos or past the end.
                multiPhotoPickerModel.getPhotoEntryList().clear();
                multiPhotoPickerModel.getRecordPostionList().clear();
                multiPhotoPickerModel.getPhotoEntryList().addAll(albumList.get(position).getPhotoList());
                multiPhotoPickerAdapter.notifyDataSetChanged();
            }
        });
        albumRecyclerView.setAdapter(multiPhotoAlbumPickerAdapter);

        photoRecyclerView = mView.getPhotoRecyclerView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        multiPhotoPickerAdapter = new MultiPhotoPickerAdapter(mContext, multiPhotoPickerModel);
        multiPhotoPickerAdapter.setOnMultiPhotoPickerAdapterListener(new MultiPhotoPickerAdapter.OnMultiPhotoPickerAdapterListener() {
            @Override
            public void onClickItem(int position) {
                if (multiPhotoPickerModel.getRecordPostionList().contains(position)) {
                    // remove(Integer) removes by value; remove(int) would instead remove the
                    // element at that index.
                    multiPhotoPickerModel.getRecordPostionList().remove(Integer.valueOf(position));
                } else {
                    // With a maximum of 9 and 2 held, a 7th selection is allowed and an 8th shows
                    // the toast; the message always quotes 9, not the remaining count.
                    if (multiPhotoPickerModel.getRecordPostionList().size() >= MAX_PHOTO_SELECTED - currentHoldPhotoNumber) {
                        Toast.makeText(mContext, mContext.getString(R.string.photopicker_maxnumber, MAX_PHOTO_SELECTED), Toast.LENGTH_SHORT).show();
                    } else {
                        multiPhotoPickerModel.getRecordPostionList().add(position);
                    }
                }
                multiPhotoPickerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickCamera() {
                // Uses the same limit as selecting a photo, so the camera only opens when one more
                // selection would still fit.
                if (multiPhotoPickerModel.getRecordPostionList().size() >= MAX_PHOTO_SELECTED - currentHoldPhotoNumber) {
                    Toast.makeText(mContext, mContext.getString(R.string.photopicker_maxnumber, MAX_PHOTO_SELECTED), Toast.LENGTH_SHORT).show();
                } else {
                    mView.gotoSysCamera();
                }
            }
        });
        photoRecyclerView.setAdapter(multiPhotoPickerAdapter);

        // An AsyncTask instance can execute only once, so initViews must not run twice on the same
        // presenter.
        getPhotosTask.executeOnExecutor(ThreadPools.getExecutorService());
    }


    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public List<Photo> getSelectPhotos() {
        List<Photo> selectPhotoList = new ArrayList<>();
        for (int i = 0; i < multiPhotoPickerModel.getRecordPostionList().size(); i++) {
            // Order follows the selection list, which is the order the user tapped, not the grid
            // order.
            selectPhotoList.add(multiPhotoPickerModel.getPhotoEntryList().get(multiPhotoPickerModel.getRecordPostionList().get(i)));
        }
        return selectPhotoList;
    }


    @Override
    public void setCurrentHoldPhotoNumber(int currentHoldPhotoNumber) {
        this.currentHoldPhotoNumber = currentHoldPhotoNumber;
    }

    @Override
    public void onDestroy() {
        // cancel(true) interrupts the background load, and a cancelled task skips onPostExecute,
        // so albums are not applied after destroy.
        getPhotosTask.cancel(true);
    }

    private AsyncTask getPhotosTask = new AsyncTask() {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before loading; getPhotosSuccess dismisses the dialog.
            mView.showDialog();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs off the main thread on the executor from ThreadPools, so it must not touch
            // views.
            return PhotoUtils.getPhotos(mContext);
        }

        @Override
        protected void onPostExecute(Object obj) {
            // Back on the main thread; the result is the List<Album> returned by
            // PhotoUtils.getPhotos, so the cast holds.
            albumList.addAll((Collection<Album>) obj);
            getPhotosSuccess();
        }
    };

    private void getPhotosSuccess() {
        mView.dismissDialog();
        // no photos found on the device
        if (albumList.isEmpty()) {
            return;
        }
        // Index 0 is the album PhotoUtils.getPhotos builds to hold every loaded photo, so the grid
        // starts with all of them.
        albumList.get(0).setSelected(true);
        multiPhotoAlbumPickerAdapter.notifyDataSetChanged();
        multiPhotoPickerModel.getPhotoEntryList().addAll(albumList.get(0).getPhotoList());
        multiPhotoPickerAdapter.notifyDataSetChanged();
    }

}
