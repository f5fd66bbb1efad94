// Stand-in for Fresco's com.facebook.imagepipeline.core.ImagePipeline. Decodes with BitmapFactory from
// res://, file://, plain paths, asset://, content:// and http(s):// URIs (fetched over the network)
// into an in-memory LRU bitmap cache, on the calling thread (the drawee controller calls it off the
// main thread for http(s)).
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.FinishedDataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.InputStream;
import java.net.URL;

public class ImagePipeline {
    private final Context context;
    private final LruCache<String, Bitmap> bitmapCache;
    private volatile boolean paused;

    /** Created lazily by Fresco.getImagePipeline, without a context. */
    public ImagePipeline(Context context) {
        this.context = context;
        int maxKb = (int) Math.min(Runtime.getRuntime().maxMemory() / 8 / 1024, 64 * 1024);
        this.bitmapCache = new LruCache<String, Bitmap>(Math.max(maxKb, 1024)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    /**
     * The request is decoded before this returns and callerContext is ignored; Fresco returns at
     * once and delivers the result later.
     */
    public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(ImageRequest request, Object callerContext) {
        Uri uri = request == null ? null : request.getSourceUri();
        Bitmap bitmap = fetchBitmap(context, uri);
        CloseableReference<CloseableImage> ref =
                bitmap == null ? null : CloseableReference.<CloseableImage>of(new CloseableStaticBitmap(bitmap));
        return new FinishedDataSource<CloseableReference<CloseableImage>>(ref);
    }

    public boolean isInBitmapMemoryCache(Uri uri) {
        return uri != null && bitmapCache.get(uri.toString()) != null;
    }

    public void evictFromMemoryCache(Uri uri) {
        if (uri != null) {
            bitmapCache.remove(uri.toString());
        }
    }

    /**
     * The flag is read nowhere, so fetches go on while paused, unlike Fresco, which holds back new
     * work until resume.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * Stand-in helper used by the drawee controllers: the cached bitmap of uri, else a fresh decode
     * (cached on success), else null. context resolves res://, asset:// and content:// URIs.
     */
    public Bitmap fetchBitmap(Context ctx, Uri uri) {
        if (uri == null) {
            return null;
        }
        String key = uri.toString();
        Bitmap cached = bitmapCache.get(key);
        if (cached != null) {
            return cached;
        }
        // Decoded at full size with no disk cache, so a remote image dropped from memory is
        // downloaded again; Fresco also keeps a disk cache.
        Bitmap bitmap = decode(ctx != null ? ctx : context, uri);
        if (bitmap != null) {
            bitmapCache.put(key, bitmap);
        }
        return bitmap;
    }

    private static Bitmap decode(Context ctx, Uri uri) {
        String scheme = uri.getScheme();
        try {
            if (scheme == null || scheme.isEmpty() || "file".equals(scheme)) {
                String path = uri.getPath();
                return path == null ? null : BitmapFactory.decodeFile(path);
            }
            if ("http".equals(scheme) || "https".equals(scheme)) {
                InputStream in = new URL(uri.toString()).openStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
            if (ctx == null) {
                return null;
            }
            if ("res".equals(scheme)) {
                String id = uri.getLastPathSegment();
                return id == null ? null : BitmapFactory.decodeResource(ctx.getResources(), Integer.parseInt(id));
            }
            if ("asset".equals(scheme)) {
                String path = uri.getPath();
                if (path == null) {
                    return null;
                }
                InputStream in = ctx.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
            if ("content".equals(scheme) || "android.resource".equals(scheme)) {
                InputStream in = ctx.getContentResolver().openInputStream(uri);
                if (in == null) {
                    return null;
                }
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
