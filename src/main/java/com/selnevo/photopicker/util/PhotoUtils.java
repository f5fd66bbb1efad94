/*
 * Reads JPEG and PNG images from the external media store, newest first by modification time, and
 * groups them into albums. When any photo is found, index 0 is an all-photos album named from a
 * string resource, holding every accepted photo with the newest as its cover. The other albums
 * follow in the order their folders first appear, each named after its folder with its newest
 * photo as its cover.
 */
package com.selnevo.photopicker.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.selnevo.photopicker.R;
import com.selnevo.photopicker.model.Album;
import com.selnevo.photopicker.model.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoUtils {

    public static List<Album> getPhotos(Context context) {

        List<Album> albumList = new ArrayList<>();

        String albumAllName = context.getString(R.string.ablum_all);

        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // only query jpg and png images
        Cursor mCursor = context.getContentResolver().query(mImageUri,
                null,
                MediaStore.Images.Media.MIME_TYPE + " in(?,?)",
                new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED + " desc");
        // A null cursor yields an empty list, which the presenter treats as no photos.
        if (mCursor == null) {
            return albumList;
        }

        int IMAGE_ID_COL = mCursor.getColumnIndex(MediaStore.Images.Media._ID);
        int IMAGE_BUCKET_ID_COL = mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
        int IMAGE_BUCKET_NAME = mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        int IMAGE_DATA_COL_NUMBER = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
        int IMAGE_DATA_COL_DATA_TAKEN = mCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
        int IMAGE_ORIENTATION = mCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
        while (mCursor.moveToNext()) {
            // Content URI built from the row id for display; the file path from DATA is kept as
            // well and used to group photos by folder.
            Uri uri = imageId2Uri(mCursor.getInt(IMAGE_ID_COL));
            String photoId = mCursor.getString(IMAGE_DATA_COL_NUMBER);
            // Rows without a file path are skipped, since they cannot be assigned to a folder.
            if (photoId == null) {
                continue;
            }

            File file = new File(photoId);
            File parentFile = file.getParentFile();

            if (parentFile != null) {
                String directoryPath = parentFile.getAbsolutePath();
                // Takes the last path segment as the album name; for example, /sdcard/DCIM/Camera
                // gives Camera.
                int dirPos = directoryPath.lastIndexOf(File.separator);
                String dirObjName = directoryPath.substring(dirPos + 1, directoryPath.length());

                Photo photoEntry = new Photo(uri, photoId);
                // create the "all photos" album with the first photo as its cover
                if (albumList.size() == 0) {
                    Album album = new Album();
                    album.setName(albumAllName);
                    album.setDirPath(albumAllName);
                    album.setPhotoList(new ArrayList<Photo>());
                    album.setCoverPhoto(photoEntry);
                    albumList.add(album);
                }


                // every photo goes into the "all photos" album
                albumList.get(0).getPhotoList().add(photoEntry);

                // find the album of the photo's directory, or create it
                int index=0;
                // The search starts at 1 to skip the all-photos album, so index 0 doubles as "not
                // found". Albums match by folder name only, so two folders with the same name
                // share one album, which keeps the first folder's path.
                for (int m=1; m<albumList.size();m++){
                    if(dirObjName.equals(albumList.get(m).getName())){
                        index = m;
                        break;
                    }
                }
                if(index!=0){
                    albumList.get(index).getPhotoList().add(photoEntry);
                }else{
                    Album album=new Album();
                    album.setName(dirObjName);
                    album.setDirPath(directoryPath);
                    album.setCoverPhoto(photoEntry);
                    album.setPhotoList(new ArrayList<Photo>());
                    album.getPhotoList().add(photoEntry);
                    albumList.add(album);
                }
            }
        }
        mCursor.close();
        return albumList;
    }


    public static Uri imageId2Uri(int id) {
        // Appends the row id to the external images content path, giving the same URI form the
        // media store uses for each image.
        String uriStr = "content://media/external/images/media/" + id;
        return Uri.parse(uriStr);
    }

}
