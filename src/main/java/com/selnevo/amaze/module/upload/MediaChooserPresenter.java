/*
 * Feeds the media grid with local videos. Loading and preparation go to LocalVideoScanner, each
 * thumbnail is made from a draft's file path, and the adapter builds grid cells whose images are
 * filled through the base class's loadThumbnail. A click event from the bus picks the draft at its
 * position and checks that MediaMetadataRetriever can open the file. It then either opens the
 * video processing screen with the draft or shows a toast.
 */
package com.selnevo.amaze.module.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.localvideo.LocalVideoScanner;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.module.upload.event.MediaChooserAdapterEvent;
import com.selnevo.amaze.module.upload.event.MediaChosenEvent;
import com.selnevo.support.ui.base.PresenterView;
import com.selnevo.support.ui.util.VideoThumbnails;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MediaChooserPresenter extends MediaGridPresenter<VideoDraft> {
    public MediaChooserPresenter(PresenterView presenterView) {
        super(presenterView);
    }

    @Override
    protected Bitmap createThumbnail(Context context, VideoDraft item) {
        return VideoThumbnails.createVideoThumbnail(item.getPath());
    }

    @Override
    protected List<VideoDraft> loadItems(Context context) {
        // Runs as a task on the base class's loader during onResume, and the returned list
        // replaces items.
        return LocalVideoScanner.takeVideos(context);
    }

    @Override
    protected void prepareMedia(Context context) {
        // A scan runs only when the scanner already reports cached videos; otherwise this does
        // nothing.
        if (LocalVideoScanner.hasCachedVideos()) {
            LocalVideoScanner.scanVideos(context);
        }
    }

    @Override
    protected BaseAdapter createAdapter(final PresenterView presenterView) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                // items stays null until the first load finishes, so the grid reports zero cells
                // until then.
                return items != null ? items.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(
                            presenterView.getViewContext()).inflate(R.layout.grid_item_media, null);
                }
                // The holder caches the cover ImageView so recycled cells skip findViewById. A
                // freshly inflated cell has no tag and gets its holder here.
                ViewHolder holder = (ViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new ViewHolder();
                    holder.thumbnail = (ImageView) convertView.findViewById(R.id.cover);
                    convertView.setTag(holder);
                }

                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The position is the key for the bitmap cache and for the tag that keeps late
                // thumbnails off a reused cell.
                loadThumbnail(presenterView.getViewContext(), holder.thumbnail, position);

                return convertView;
            }
        };
    }

    @Override
    protected Object createAdapterEvent(BaseAdapter adapter) {
        return new MediaChooserAdapterEvent(adapter);
    }

    @Subscribe
    public void onItemClicked(MediaChosenEvent event) {
        // A negative position stands for no valid cell and is ignored.
        if (event.getPosition() >= 0) {
            VideoDraft draft = items.get(event.getPosition());
            MediaMetadataRetriever rev = new MediaMetadataRetriever();
            // a video the retriever cannot open cannot be processed either
            boolean canProcess = true;
            try {
                rev.setDataSource(draft.getPath());
            } catch (Exception ex) {
                canProcess = false;
            } finally {
                // Released in finally so the retriever is freed whether or not the file opened.
                VideoThumbnails.release(rev);
            }
            if (canProcess) {
                // The draft goes to the processing screen as its extra data, with request code 0.
                startActivityForResult(event.getContext(), "amaze://process-video", draft, 0);
            } else {
                toast(R.string.cannot_process_video);
            }
        }
    }

    private static class ViewHolder {
        public ImageView thumbnail;
    }
}
