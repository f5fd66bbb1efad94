/*
 * Shows the picker screen and acts as the view side of MultiPhotoPickerContract. It finds the
 * photo grid, the album list and the album panel, then builds a MultiPhotoPickerPresenter that is
 * handed this fragment and drives those views. The presenter calls back to show or hide the
 * loading dialog, to set the toolbar title through the registered listener and to open the camera.
 * Finishing goes through handleAndExit, which packs the presenter's selected photos, plus an
 * optional extra photo, into an Album and returns it as the activity result. The camera's output
 * file is kept in tempFile between gotoSysCamera and onActivityResult.
 */
package com.selnevo.photopicker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selnevo.photopicker.model.Album;
import com.selnevo.photopicker.model.Photo;
import com.selnevo.photopicker.presenter.MultiPhotoPickerContract;
import com.selnevo.photopicker.presenter.MultiPhotoPickerPresenter;
import com.selnevo.photopicker.util.CameraUtil;
import com.selnevo.support.framework.permission.PermissionHelper;
import com.selnevo.support.ui.base.BaseFragment;

import java.io.File;
import java.util.List;

public class MultiPhotoPickerFragment extends BaseFragment implements MultiPhotoPickerContract.View
{
    private View rootView;
    private ProgressDialog mProgressDialog;
    private Activity mActivity;

    RecyclerView photoRecyclerView;
    RecyclerView albumRecyclerView;
    LinearLayout albumRecyclerViewLayout;
    private OnMultiPhotoPickerFragmentListener onMultiPhotoPickerFragmentListener;

    MultiPhotoPickerContract.Presenter mPresenter;

    int selectedPhotoNumber = 0;

    public  static MultiPhotoPickerFragment newInstance(int selectedPhotoNumber)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("selectedPhotoNumber", selectedPhotoNumber);
        MultiPhotoPickerFragment momentFragment = new MultiPhotoPickerFragment();
        momentFragment.setArguments(bundle);
        return momentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The count given to newInstance is read back from the arguments bundle, which the
        // framework keeps when the fragment is recreated.
        selectedPhotoNumber = getArguments().getInt("selectedPhotoNumber");
    }


    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The inflated view is cached across onCreateView calls. The views and the presenter are
        // therefore built once per fragment instance, and later calls reuse them.
        if(rootView == null)
        {
            rootView = inflater.inflate(com.selnevo.photopicker.R.layout.fragment_multiphotopicker, null);
            mActivity = getActivity();
            initData();
            initViews();

            // This is created after initViews, so the recycler views have already been found when
            // the presenter receives this view.
            mPresenter = new MultiPhotoPickerPresenter(getContext(), this);
        }
        // A reused rootView can still be attached to the container of an earlier view hierarchy,
        // and a view may have only one parent, so it is detached before it is returned.
        ViewGroup p = (ViewGroup)rootView.getParent();
        if(p != null) {
            p.removeView(rootView);
        }
        // This runs on every view creation, not only the first, so the presenter gets the count
        // from the arguments each time.
        mPresenter.setCurrentHoldPhotoNumber(selectedPhotoNumber);
        return rootView;
    }


    @Override
    public void onDestroy()
    {
        // Stops the photo scan that the presenter may still be running.
        if(mPresenter != null)
        {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    private void initData()
    {
    }

    private void initViews()
    {
        photoRecyclerView = (RecyclerView) rootView.findViewById(com.selnevo.photopicker.R.id.photoRecyclerView);
        albumRecyclerView = (RecyclerView) rootView.findViewById(com.selnevo.photopicker.R.id.albumRecyclerView);
        albumRecyclerViewLayout = (LinearLayout) rootView.findViewById(com.selnevo.photopicker.R.id.albumRecyclerViewLayout);

    }
    @Override
    public void showDialog()
    {
        mProgressDialog = ProgressDialog.show(getContext(), null, "loading...");
    }

    @Override
    public void dismissDialog()
    {
        mProgressDialog.dismiss();
    }

    @Override
    public RecyclerView getAlbumRecyclerView()
    {
        return albumRecyclerView;
    }

    @Override
    public RecyclerView getPhotoRecyclerView()
    {
        return photoRecyclerView;
    }

    @Override
    public void hideAlbumRecyclerViewLayout()
    {
        albumRecyclerViewLayout.setVisibility(View.GONE);
    }

    /**
     * Toggles the panel: a visible panel becomes GONE, and any other state becomes VISIBLE.
     */
    public void showAlbumRecyclerViewLayout()
    {
        int visible = albumRecyclerViewLayout.getVisibility();
        visible = visible == View.VISIBLE ? View.GONE:View.VISIBLE;
        albumRecyclerViewLayout.setVisibility(visible);
    }

    @Override
    public void setToolBarTitle(String toolBarTitle)
    {
        if(onMultiPhotoPickerFragmentListener != null)
            onMultiPhotoPickerFragmentListener.setToolBarTitle(toolBarTitle);
    }


    private File tempFile;

    /**
     * Camera permission is requested first. The camera is launched, and its output file is kept in
     * tempFile, only when the permission helper returns true; otherwise tempFile stays null.
     */
    @Override
    public File gotoSysCamera()
    {
        tempFile = null;
        boolean isPermission = PermissionHelper.requestCameraPermission(getActivity());
        if (isPermission)
        {
            tempFile = CameraUtil.gotoSysCamera(getContext(), this);
        }
        return null;
    }

    public void handleAndExit()
    {
        handleAndExit(null);
    }

    @Override
    public void handleAndExit(Uri uri)
    {
        // Builds the result from the presenter's current selection. A non-null uri is appended
        // after the selected photos, with its path as the second Photo argument.
        List<Photo> photos =  mPresenter.getSelectPhotos();
        Album album = new Album();
        album.setPhotoList(photos);
        if(uri != null) {
            album.getPhotoList().add(new Photo(uri, uri.getPath()));
        }
        Intent intent = new Intent();
        // Album must be Serializable or Parcelable for putExtra to accept it, and the caller finds
        // it under the "photos" key.
        intent.putExtra("photos", album);
        getActivity().setResult(20001, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled here. An empty or missing tempFile falls back to the
        // returned intent.
        if (requestCode == 100)
        {

            if (tempFile != null && tempFile.exists() && tempFile.length() > 0)
            {
                handleAndExit(Uri.fromFile(tempFile));
            }
            else if(data != null)
                handleAndExit(data.getData());
        }
    }

    public void setOnMultiPhotoPickerFragmentListener(OnMultiPhotoPickerFragmentListener onMultiPhotoPickerFragmentListener)
    {
        this.onMultiPhotoPickerFragmentListener = onMultiPhotoPickerFragmentListener;
    }

    public interface OnMultiPhotoPickerFragmentListener
    {
        void setToolBarTitle(String toolBarTitle);
    }
}
