/*
 * Screen that lists media in a grid and turns a chosen video into a draft. A MediaChooserPresenter
 * is created with the screen; the grid's adapter arrives later as a MediaChooserAdapterEvent on
 * the bus, and item taps go back out as MediaChosenEvent. For request 10, onActivityResult checks
 * the video file and opens the processing screen with request 0, whose successful result passes
 * the processed draft back to this screen's caller.
 */
package com.selnevo.amaze.module.upload;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.module.upload.event.MediaChooserAdapterEvent;
import com.selnevo.amaze.module.upload.event.MediaChosenEvent;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.util.VideoThumbnails;
import com.squareup.otto.Subscribe;

public class MediaChooserActivity extends BaseActivity {

    /**
     * Video path awaited by the request-10 result; it is cleared once that result is handled.
     */
    private String pendingVideoPath;
    @BindView
    GridView gridView;

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.media_chooser_activity);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_chooser);
        ButterKnife.bind(this);
        // The presenter is not stored in a field here.
        new MediaChooserPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {
            if (resultCode == RESULT_OK && pendingVideoPath != null) {
                String path = pendingVideoPath;
                final VideoDraft draft = new VideoDraft();
                draft.setPath(path);

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // The scan and the readability check run only when the file exists; the retriever
                // is released either way.
                if (FileUtils.fileExists(draft.getPath())) {
                    MediaScannerConnection.scanFile(this, new String[]{draft.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                    boolean videoAccepted = true;
                    // A file that MediaMetadataRetriever cannot open is rejected with a toast
                    // instead of being processed.
                    try {
                        retriever.setDataSource(draft.getPath());
                    } catch (Exception e) {
                        videoAccepted = false;
                    }

                    if (videoAccepted) {
                        draft.setThumbnailPath(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
                        startActivityForResult("amaze://process-video", draft, 0);
                    } else {
                        toast(R.string.cannot_process_video);
                    }
                }
                VideoThumbnails.release(retriever);
            }
            pendingVideoPath = null;
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // The processed draft is taken from extra data and returned with RESULT_OK only when
            // it is present.
            VideoDraft draft = (VideoDraft) getExtraData();
            if (draft != null) {
                setResult(RESULT_OK);
                setExtraData(draft);
                finish();
            }
        }
    }

    /**
     * Otto bus handler: it installs the adapter from the event and makes each tap post the tapped
     * position together with this screen.
     */
    @Subscribe
    public void setupAdapter(MediaChooserAdapterEvent event) {
        gridView.setAdapter(event.getAdapter());
        event.getAdapter().notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getBus().post(new MediaChosenEvent(MediaChooserActivity.this, position));
            }
        });
    }
}
