/*
 * Shows an image message through Fresco's SimpleDraweeView with a fixed width set by the caller.
 * init gives a default width of 500 pixels and a wrapping height. update replaces the width and
 * then passes the URI and aspect ratio to FrescoLoadUtils.
 */
package com.selnevo.imui.ui.weight;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;

public class ImageMessageView extends SimpleDraweeView {

    public ImageMessageView(Context context) {
        super(context);
        init(context);
    }

    public ImageMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(final Context mContext) {
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(500, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

    }

    /**
     * Existing layout params are reused when present, so params supplied by a parent keep their
     * type. Only width and height are overwritten, and the height stays WRAP_CONTENT.
     */
    public void update(Uri uri, float aspectRatio, int width) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setLayoutParams(layoutParams);
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(ImageMessageView.this)
                .setUri(uri)
                .setAspectRatio(aspectRatio)
                .build();
    }

}
