/*
 * Lets the user pick several photos, or take one with the camera, and hands them back to the
 * caller as an Album. The activity binds its toolbar and two lists, then passes itself to
 * MultiPhotoPickerPresenter as the view, which works through the exposed recycler views and title
 * setter. The activity itself only shows, hides and finishes. Both the done button and a captured
 * camera photo end in handleAndExit, which collects the presenter's selection and adds any
 * captured photo. It then sets result code 20001 with the album under "photos".
 */
package com.selnevo.support.momentsmodule.multiphotopicker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.framework.permission.PermissionHelper;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.photopicker.model.Album;
import com.selnevo.photopicker.model.Photo;
import com.selnevo.support.momentsmodule.multiphotopicker.presenter.MultiPhotoPickerContract;
import com.selnevo.support.momentsmodule.multiphotopicker.presenter.MultiPhotoPickerPresenter;
import com.selnevo.support.momentsmodule.multiphotopicker.util.CameraUtil;

import java.io.File;
import java.util.List;

public class MultiPhotoPickerActivity extends MomentBaseActivity implements MultiPhotoPickerContract.View {

    // views
    @BindView(R.id.previous_nav)
    ImageView previousNav;

    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;

    @BindView(R.id.next_nav_text)
    TextView nextNavText;

    @BindView(R.id.photoRecyclerView)
    RecyclerView photoRecyclerView;

    @BindView(R.id.albumRecyclerView)
    RecyclerView albumRecyclerView;

    @BindView(R.id.albumRecyclerView_layout)
    LinearLayout albumRecyclerViewLayout;

    @BindView(R.id.albumRecyclerView_bg)
    View albumRecyclerViewBg;

    // presenter
    private MultiPhotoPickerPresenter presenter;

    // tempImageFile
    private File tempFile;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiphotopicker);
        ButterKnife.bind(this);
        presenter = new MultiPhotoPickerPresenter(this, this);
        // The "currentPhotoNumber" extra, 0 when absent, is given to the presenter right after it
        // is created and before the views are set up.
        presenter.setCurrentHoldPhotoNumber(getIntent().getIntExtra("currentPhotoNumber", 0));
        initViews();
    }

    public void initViews()
    {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        nextNavText.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.cameraroll));
        nextNavText.setText(getString(R.string.photopicker_done));

    }

    @Override
    public RecyclerView getPhotoRecyclerView() {
        return photoRecyclerView;
    }

    @Override
    public RecyclerView getAlbumRecyclerView() {
        return albumRecyclerView;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told to clean up only after the activity's own teardown has run.
        presenter.onDestroy();
    }

    private ProgressDialog mProgressDialog;
    @Override
    public void showDialog() {
        // showDialog must run before dismissDialog, since only showDialog assigns mProgressDialog;
        // each call replaces the field with a new dialog.
        mProgressDialog = ProgressDialog.show(this, null, "loading...");
    }

    @Override
    public void dismissDialog() {
        mProgressDialog.dismiss();
    }

    public TextView getToolBarTitle()
    {
        return toolBarTitle;
    }

    // button -----------------------
    @OnClick(R.id.previous_nav)
    public void onPreviousNav()
    {
        finish();
    }

    @OnClick(R.id.toolBar_title)
    public void onToolBarTitle()
    {
        // The title works as a toggle for the album list: VISIBLE becomes GONE, and any other
        // state becomes VISIBLE.
        if(albumRecyclerViewLayout.getVisibility() == View.VISIBLE)
        {
            albumRecyclerViewLayout.setVisibility(View.GONE);
        }
        else
        {
            albumRecyclerViewLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.next_nav_text)
    public void onNextNavText()
    {
        handleAndExit();
    }

    @OnClick(R.id.albumRecyclerView_bg)
    public void onAlbumRecyclerViewBg() {
        // Tapping the background view behind the album list closes the list without any other
        // change.
        hideAlbumRecyclerViewLayout();
    }

    @Override
    public void hideAlbumRecyclerViewLayout() {
        albumRecyclerViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void setToolBarTitle(String title) {
        toolBarTitle.setText(title);
    }

    /**
     * tempFile is cleared first, so a stale file from an earlier attempt is never returned. The
     * camera starts only when PermissionHelper.requestCameraPermission(this) is true. This always returns null, and the capture
     * target is kept in tempFile for onActivityResult.
     */
    @Override
    public File gotoSysCamera() {
        tempFile = null;
        if (PermissionHelper.requestCameraPermission(this)) {
            tempFile = CameraUtil.gotoSysCamera(this, this);
        }
        return null;
    }

    public void handleAndExit() {
        handleAndExit(null);
    }

    @Override
    public void handleAndExit(Uri photoFile) {
        // A captured photo, when given, is appended to the list from getSelectPhotos, so it comes
        // after all selected photos in the album.
        List<Photo> photos = presenter.getSelectPhotos();
        Album album = new Album();
        album.setPhotoList(photos);
        if (photoFile != null) {
            album.getPhotoList().add(new Photo(photoFile, photoFile.getPath()));
        }
        Intent intent = new Intent();
        intent.putExtra("photos", album);
        // Result code 20001 is sent instead of a standard RESULT_OK, so a caller must check for
        // that exact value.
        setResult(20001, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 is handled. The photo is returned only when gotoSysCamera set
        // tempFile and the file exists with at least one byte; otherwise nothing happens and the
        // picker stays open.
        if (requestCode == 100) {
            if (tempFile != null && tempFile.exists() && tempFile.length() > 0) {
                handleAndExit(Uri.fromFile(tempFile));
            }
        }
    }
}
