// Stand-in for the Tencent IM SDK's com.tencent.TIMImageElem: a local image file. With no IM
// server, every size in getImageList() is that same file.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    private String path;
    private int level = 1;

    /** The file to send. */
    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** 0 = send the original, 1 = compressed. */
    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<TIMImage> getImageList() {
        ArrayList<TIMImage> images = new ArrayList<TIMImage>();
        if (path != null) {
            for (TIMImageType type : TIMImageType.values()) {
                images.add(new TIMImage(type, path));
            }
        }
        return images;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
