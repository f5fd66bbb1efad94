/*
 * Collects local MP4 and 3GP videos into a static list of VideoDraft entries from two sources: a
 * FileUtils listing under the external storage root, and the MediaStore video table. scanVideos
 * builds a fresh pending list and takeVideos moves it into the cached list it hands out, scanning
 * on the spot if nothing is cached yet. Both are synchronized on the class, so a take cannot see a
 * half-filled list.
 */
package com.selnevo.amaze.model.localvideo;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;

import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.ui.util.VideoThumbnails;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocalVideoScanner {

    /**
     * Columns read from each MediaStore row: the file path and the stored MIME type.
     */
    private static String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.MIME_TYPE};

    /**
     * List returned by takeVideos; it stays null until the first take that finds scan results.
     */
    private static List<VideoDraft> cachedVideos = null;

    /**
     * Result of the latest scan that has not yet been taken; takeVideos sets it back to null.
     */
    private static List<VideoDraft> pendingVideos = null;

    public static boolean hasCachedVideos() {
        // True once a scan has finished or a list has been taken, even if that list is empty.
        return cachedVideos != null || pendingVideos != null;
    }

    // Synchronized with takeVideos: the chooser may scan on two pool threads at once, and both
    // scans fill the one pending list.
    public static synchronized void scanVideos(Context context) {

        // With no context the method returns before touching pendingVideos, so an earlier pending
        // list survives.
        if (context == null) {
            return;
        }
        File sdPath= Environment.getExternalStorageDirectory();
        List<String> mediaPaths = FileUtils.listMediaFiles(new FileUtils.FileTypeFilter() {
            @Override
            public boolean isSupported(String name) {
                // The match is by extension only and ignores case, so "CLIP.MP4" passes; the real
                // type is checked below.
                return name.toLowerCase().endsWith(".mp4");
            }
        }, sdPath, 0);

        // Each scan starts a new list, so an untaken earlier result is dropped rather than merged.
        pendingVideos = new ArrayList<>();
        // Paths added from the file walk, so the MediaStore pass below skips the same file instead
        // of adding it twice.
        Set<String> pathSet = new HashSet<>();
        if (mediaPaths != null) {
            for (int i = 0; i < mediaPaths.size(); i++) {

                String mediaPath = mediaPaths.get(i);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                if (FileUtils.fileExists(mediaPath)) {
                    String mimetype = null;
                    try {
                        retriever.setDataSource(mediaPath);
                        mimetype = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                    } catch (Exception e) {
                        // unreadable files keep a null mime type
                    }
                    // A null MIME type, from a file the retriever cannot read, is still accepted;
                    // any other type such as "video/quicktime" is dropped.
                    if (mimetype == null || mimetype.equals("video/mp4") || mimetype.equals("video/3gpp")) {
                        pathSet.add(mediaPath);
                        VideoDraft video = new VideoDraft();
                        video.setPath(mediaPath);
                        video.setThumbnailPath(mimetype);
                        pendingVideos.add(video);
                    }
                }
                // Reached for every path, including missing or rejected files, so each retriever
                // is released.
                VideoThumbnails.release(retriever);
            }
        }

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        try {
        if (cursor != null && cursor.moveToFirst()) {

            do {

                String fullName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // In a do-while, continue jumps to the moveToNext() test, so a skipped row still
                // advances the cursor.
                if (pathSet.contains(fullName) || !FileUtils.fileExists(fullName)) {
                    continue;
                }

                // check the mimetype of video, and add to list if it's valid.
                String mimetype = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                // Unlike the file walk, a row with a null MIME type is rejected here.
                if (!"video/mp4".equals(mimetype) && !"video/3gpp".equals(mimetype)) {
                    continue;
                }

                VideoDraft video = new VideoDraft();
                video.setPath(fullName);
                video.setThumbnailPath(mimetype);
                pendingVideos.add(video);
            } while (cursor.moveToNext());
        }
        } finally {
        // The finally block closes the cursor even when getColumnIndexOrThrow throws partway
        // through.
        if (cursor != null) {
            cursor.close();
        }
        }
    }

    /**
     * Promotes a pending scan if there is one, otherwise reuses the cached list and scans only
     * when nothing is cached; with a null context and nothing cached, scanVideos returns early and
     * this returns null. The nested call is allowed because Java monitors are reentrant.
     */
    public static synchronized List<VideoDraft> takeVideos(Context context) {
        if (pendingVideos != null) {
            cachedVideos = pendingVideos;
            pendingVideos = null;
        }
        if (cachedVideos == null) {
            scanVideos(context);
            cachedVideos = pendingVideos;
            pendingVideos = null;
        }
        return cachedVideos;
    }

}
