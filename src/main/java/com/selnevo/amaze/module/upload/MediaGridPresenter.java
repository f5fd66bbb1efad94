/*
 * Base presenter for a grid of media items whose thumbnails are made on demand. The constructor
 * builds the subclass's adapter and posts it on the bus. Each onResume starts a fresh three-thread
 * loader that loads the item list and runs subclass preparation, and the loader then takes
 * thumbnail tasks that the adapter queues through loadThumbnail. Finished thumbnails go into an
 * LRU cache keyed by position and reach an ImageView only if its tag still holds that position.
 * onDestroy drops the cache and the loader, after which loadThumbnail queues nothing.
 */
package com.selnevo.amaze.module.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selnevo.support.framework.threading.CallbackThreadPool;
import com.selnevo.support.framework.threading.ExecutionListener;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.selnevo.support.ui.util.ImageFadeUtils;

import java.util.List;

public abstract class MediaGridPresenter<T> extends BasePresenter {
    protected List<T> items;
    protected BaseAdapter adapter;

    /**
     * Keyed by adapter position and rebuilt empty on each resume.
     */
    protected LruCache<Integer, Bitmap> bitmapCache;
    private CallbackThreadPool loader;

    public MediaGridPresenter(PresenterView presenterView) {
        super(presenterView);

        adapter = createAdapter(presenterView);
        // Posted once, from the constructor, so subscribers receive the adapter before any items
        // exist.
        getBus().post(createAdapterEvent(adapter));
    }

    @Override
    public void onResume(final Context context) {
        super.onResume(context);

        // Without an overridden size, LruCache counts entries, so at most 64 bitmaps stay cached.
        bitmapCache = new LruCache<>(64);
        if (loader != null) {
            // A pool from an earlier resume is shut down before its replacement is made.
            loader.shutdownNow();
        }
        loader = CallbackThreadPool.createFixedPool(new Handler(), 3);
        loader.execute(new ExecutionListener() {
            @Override
            public void onStart() {
                MediaGridPresenter.this.showProgress();
            }

            @Override
            public void onEnd() {
                MediaGridPresenter.this.hideProgress();
                // The refresh after the load lets getCount see the new list and the grid ask for
                // thumbnails.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void run() {
                items = loadItems(context);
            }
        });
        loader.execute(new Runnable() {
            @Override
            public void run() {
                prepareMedia(context);
            }
        });
    }

    protected abstract List<T> loadItems(Context context);

    protected abstract  void prepareMedia(Context context);

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        bitmapCache = null;
        if (loader != null) {
            loader.shutdownNow();
            loader = null;
        }
    }

    protected void loadThumbnail(final Context context, final ImageView imageView,
                                 final Integer position) {
        // The tag is set before the cache check, so a task still running for an older position
        // sees a mismatch in onEnd.
        imageView.setTag(position);
        if (bitmapCache != null) {
            Bitmap bitmap = bitmapCache.get(position);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return;
            }
        }
        // Cleared so a recycled view does not show the previous position's bitmap while the new
        // one loads.
        imageView.setImageBitmap(null);
        if (loader != null) {
            loader.execute(new ThumbnailLoadTask(position, context, imageView));
        }
    }

    protected abstract BaseAdapter createAdapter(PresenterView presenterView);

    protected abstract Bitmap createThumbnail(Context context, T item);

    protected abstract Object createAdapterEvent(BaseAdapter adapter);

    private class ThumbnailLoadTask implements ExecutionListener {
        private int position;
        private Context context;
        private ImageView imageView;
        private Bitmap bitmap;

        public ThumbnailLoadTask(int position, Context context, ImageView imageView) {
            this.position = position;
            this.context = context;
            this.imageView = imageView;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onEnd() {
            if (bitmap != null && imageView != null) {
                // A null tag means the view expects no bitmap, so this one is freed.
                if (imageView.getTag() == null) {
                    bitmap.recycle();
                } else {
                    int tagPosition = (Integer) imageView.getTag();
                    // the view may have been recycled for another position meanwhile
                    if (tagPosition == position) {
                        if (bitmapCache == null) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            // A cached entry for this position means a bitmap was already shown
                            // there, so this one replaces it directly. Otherwise it fades in, and
                            // the put stores it either way.
                            if (bitmapCache.get(tagPosition) != null) {
                                imageView.setImageBitmap(bitmap);
                            } else {
                                ImageFadeUtils.fadeIn(imageView, bitmap);
                            }
                            bitmapCache.put(tagPosition, bitmap);
                        }
                    } else {
                        // The view was rebound meanwhile, for example a task for position 5
                        // finishing while the tag holds 17, so the bitmap is discarded.
                        bitmap.recycle();
                    }
                }
            }
        }

        @Override
        public void run() {
            // The subclass makes the bitmap here, and onEnd decides whether any view gets it.
            T item = items.get(position);
            bitmap = createThumbnail(context, item);
        }
    }
}
