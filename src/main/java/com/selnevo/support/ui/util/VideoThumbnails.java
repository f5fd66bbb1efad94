package com.selnevo.support.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.selnevo.support.framework.file.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Frames of videos and bitmaps of pictures for the upload, cover and avatar screens. Times are in
 * milliseconds.
 */
public class VideoThumbnails {
    /** Longest side of the small frames shown in strips and cover choices. */
    private static final int THUMB_SIZE = 240;
    /** Longest side of a picture opened for cropping. */
    private static final int PICTURE_SIZE = 1280;
    /** Longest side of a picture preview. */
    private static final int PREVIEW_SIZE = 640;

    /** The frame the video file offers as its own picture. */
    public static Bitmap getDefaultFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    public static Bitmap decodeFile(String videoPath) {
        return getDefaultFrame(videoPath);
    }

    /** The small picture of a video, as the media store makes it. */
    public static Bitmap createVideoThumbnail(String videoPath) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /** The frame of the video at timeMs. */
    public static Bitmap getFrameAt(String videoPath, int timeMs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return getFrameAt(retriever, timeMs);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    public static Bitmap getFrame(String videoPath, int timeMs) {
        return getFrameAt(videoPath, timeMs);
    }

    public static Bitmap getFrameAt(MediaMetadataRetriever retriever, int timeMs) {
        return retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    public static Bitmap extractFrame(MediaMetadataRetriever retriever, int timeMs) {
        return getFrameAt(retriever, timeMs);
    }

    /** bitmap shrunk to at most THUMB_SIZE on its longest side (kept as it is when smaller). */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= THUMB_SIZE) {
            return bitmap;
        }
        float scale = (float) THUMB_SIZE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public static Bitmap scaleThumbnail(Bitmap bitmap) {
        return compressBitmap(bitmap);
    }

    /** A copy of bitmap with its corners rounded by radius pixels. */
    public static Bitmap roundCorners(Bitmap bitmap, int radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return out;
    }

    /** The picture at path, scaled and centre-cropped to width x height. */
    public static Bitmap decodeScaled(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, Math.max(width, height));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }

    /** The picture at uri, decoded at most about PICTURE_SIZE on its longest side. */
    public static Bitmap getBitmap(Context context, Uri uri) {
        return decodeUri(context, uri, PICTURE_SIZE);
    }

    /** The picture at uri, decoded at most about PREVIEW_SIZE on its longest side. */
    public static Bitmap getThumbnail(Context context, Uri uri) {
        return decodeUri(context, uri, PREVIEW_SIZE);
    }

    /** Writes bitmap to a new PNG file and gives its path. */
    public static String saveBitmap(Bitmap bitmap) {
        String path = FileUtils.createTempImagePath();
        try {
            OutputStream out = new FileOutputStream(path);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return null;
        }
        return path;
    }

    private static Bitmap decodeUri(Context context, Uri uri, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = sampleSize(options, maxSide);
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /** The power of two that brings the picture's longest side down towards maxSide. */
    private static int sampleSize(BitmapFactory.Options options, int maxSide) {
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * Newer SDKs declare an IOException here; there is nothing to do about it when closing.
     */
    public static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            // already closed
        }
    }
}
