/*
 * Holds one playable rendition of a video: its size, file path, type and default flag. parse
 * builds it from one JSON entry of the server's rate list, and the Parcel constructor rebuilds it.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. compareTo
 * ranks taller definitions first, like MyComparator.
 */
package com.selvalio.player.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvalio.common.api.types.RemoteType;

import org.json.JSONException;
import org.json.JSONObject;

public class UVideoDefinition implements Parcelable, RemoteType, Comparable<UVideoDefinition> {

    /**
     * Raw Creator used to rebuild instances from a Parcel; UVideoInfo passes it to
     * createTypedArrayList.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public UVideoDefinition createFromParcel(Parcel in) {
            return new UVideoDefinition(in);
        }

        @Override
        public UVideoDefinition[] newArray(int size) {
            return new UVideoDefinition[size];
        }
    };
    public boolean isDefault;
    public int height;
    public int width;
    public String title;
    public String filePath;
    public String type;

    public UVideoDefinition() {
        isDefault = false;
    }


    protected UVideoDefinition(Parcel in) {
        isDefault = false;
        title = in.readString();
        filePath = in.readString();
        type = in.readString();
        width = in.readInt();
        height = in.readInt();
        isDefault = in.readByte() != 0;
    }

    /**
     * Returns null when the text is not valid JSON. Missing numbers become 0 and missing strings
     * become empty. "filename" fills filePath, and title is left unset. Only a "default" value of
     * exactly 1 marks the definition as default; 0, 2 or a missing key leave it false.
     */
    public static UVideoDefinition parse(String definitionDoc) {
        try {
            JSONObject jsonDefinitionInfo = new JSONObject(definitionDoc);
            UVideoDefinition videoDefinition = new UVideoDefinition();
            String type = jsonDefinitionInfo.optString("type");
            String fileName = jsonDefinitionInfo.optString("filename");
            int width = jsonDefinitionInfo.optInt("width");
            int height = jsonDefinitionInfo.optInt("height");
            int isDefault = jsonDefinitionInfo.optInt("default", 0);

            videoDefinition.type = type;
            videoDefinition.width = width;
            videoDefinition.height = height;
            videoDefinition.filePath = fileName;

            if (isDefault == 1) {
                videoDefinition.isDefault = true;
            }
            return videoDefinition;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(filePath);
        dest.writeString(type);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    /**
     * Returns -1 when this is taller, 1 when o is taller, and 0 for equal heights or a null o. For
     * example, 1080 against 720 gives -1, so sorting puts 1080 first.
     */
    @Override
    public int compareTo(UVideoDefinition o) {
        if (o != null) {
            if (o.height > this.height) {
                return 1;
            } else if (o.height < this.height) {
                return -1;
            }
        }
        return 0;
    }
}
