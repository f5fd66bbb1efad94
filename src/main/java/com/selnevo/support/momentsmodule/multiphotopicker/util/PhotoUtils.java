/*
 * Queries the media store for JPEG and PNG images, newest modified first, and groups them into
 * albums. Index 0 is an album named by the ablum_all string that holds every usable image. Each
 * further album collects the images whose parent folder has its name, in first-seen order. Within
 * each album, photos keep the query order, and the first photo added becomes the cover.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.selnevo.support.momentsmodule.R;
import com.selnevo.photopicker.model.Album;
import com.selnevo.photopicker.model.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoUtils {

    public static List<Album> getPhotos(Context context) {
        List<Album> albumList = new ArrayList<>();

        String all = context.getString(R.string.ablum_all);

        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + " in(?,?)",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");
        // A null cursor yields an empty list, which getPhotosSuccess treats as nothing to show.
        if (cursor == null) {
            return albumList;
        }
        // The finally block closes the cursor even if reading a row throws.
        try {
        int columnIndexID = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
        int columnIndexBucketID = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
        int columnIndexBucketName = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
        int columnIndexLocation = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        int columnIndexDateTaken = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
        int columnIndexOrientation = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
        while (cursor.moveToNext()) {
            Uri imageUri = imageId2Uri(cursor.getInt(columnIndexID));
            String imageLocaion = cursor.getString(columnIndexLocation);
            // Rows without a file path are skipped entirely, including from the all-images album.
            if (imageLocaion == null) {
                continue;
            }
            File parentFiler = new File(imageLocaion).getParentFile();
            if (parentFiler != null) {
                String filePath = parentFiler.getAbsolutePath();
                // Takes the last path segment of the parent folder: for /sdcard/DCIM/Camera/a.jpg,
                // filePath is /sdcard/DCIM/Camera and fileName is Camera.
                String fileName = filePath.substring(filePath.lastIndexOf(File.separator) + 1, filePath.length());

                Photo photo = new Photo(imageUri, imageLocaion);
                // The all-images album is created on the first usable photo, so a store with no
                // such photos returns an empty list.
                if (albumList.size() == 0) {
                    Album album = new Album();
                    album.setName(all);
                    album.setDirPath(all);
                    album.setPhotoList(new ArrayList<Photo>());
                    album.setCoverPhoto(photo);
                    albumList.add(album);
                }
                albumList.get(0).getPhotoList().add(photo);

                // The scan starts at 1 to skip the all-images album. It matches by folder name
                // only, so two folders with the same last segment share one album, whose dirPath
                // is the first folder's.
                int i = 1;
                boolean sameAblumisExist = false;
                for (; i < albumList.size(); i++) {
                    if (fileName.equals(albumList.get(i).getName())) {
                        sameAblumisExist = true;
                        break;
                    }
                }
                if (sameAblumisExist) {
                    albumList.get(i).getPhotoList().add(photo);
                } else {
                    Album albumEntry = new Album();
                    albumEntry.setName(fileName);
                    albumEntry.setDirPath(filePath);
                    albumEntry.setCoverPhoto(photo);
                    albumEntry.setPhotoList(new ArrayList<Photo>());
                    albumEntry.getPhotoList().add(photo);
                    albumList.add(albumEntry);
                }
            }
        }
        } finally {
            cursor.close();
        }
        return albumList;
    }

    /**
     * Appends the row id to the external images content path.
     */
    public static Uri imageId2Uri(int id) {
        return Uri.parse("content://media/external/images/media/" + id);
    }


}
