// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView: an ImageView that shows the image
// of a URI (res:///<id>, file://, plain path, asset://, content://, http(s)://) loaded by the pipeline
// stand-in, and its hierarchy's placeholder (none unless one was set) before or instead.
// setAspectRatio makes the height follow the width.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    private GenericDraweeHierarchy hierarchy;
    private DraweeController controller;
    private float aspectRatio;

    public SimpleDraweeView(Context context) {
        super(context);
        setHierarchy(new GenericDraweeHierarchy());
    }

    /**
     * Drawee XML attributes such as a placeholder image are not read here; Fresco builds the
     * hierarchy from them.
     */
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHierarchy(new GenericDraweeHierarchy());
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHierarchy(new GenericDraweeHierarchy());
    }

    public SimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context);
        setHierarchy(hierarchy != null ? hierarchy : new GenericDraweeHierarchy());
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy;
        hierarchy.bindView(this);
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).attachTo(getContext(), hierarchy);
        }
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        // Loading starts here at once, even before the view is attached to a window, whereas
        // Fresco starts loading when the view is attached.
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).attachTo(getContext(), hierarchy);
        } else {
            hierarchy.startLoading(null);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        setController(Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(controller).build());
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio != this.aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (aspectRatio > 0 && lp != null && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && (lp.height == 0 || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int inner = width - getPaddingLeft() - getPaddingRight();
            int height = (int) (inner / aspectRatio + 0.5f) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
