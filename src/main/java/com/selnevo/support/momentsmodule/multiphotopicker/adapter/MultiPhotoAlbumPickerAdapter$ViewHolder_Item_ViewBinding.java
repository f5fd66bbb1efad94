/*
 * Fills and later clears the five view fields of an album-row holder. The constructor looks up
 * each view by id in the source and stores it on the target. unbind sets those fields back to null
 * and drops the target.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;

public class MultiPhotoAlbumPickerAdapter$ViewHolder_Item_ViewBinding<T extends MultiPhotoAlbumPickerAdapter.ViewHolder_Item> implements Unbinder {
    protected T target;

    public MultiPhotoAlbumPickerAdapter$ViewHolder_Item_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type; the quoted text
        // names the field in that error message.
        target.photoimage = finder.findRequiredViewAsType(source, R.id.photoimage, "field 'photoimage'", SimpleDraweeView.class);
        target.photoNumber = finder.findRequiredViewAsType(source, R.id.photoNumber, "field 'photoNumber'", TextView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.isSelected = finder.findRequiredViewAsType(source, R.id.isSelected, "field 'isSelected'", ImageView.class);
        target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    }

    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.photoimage = null;
        target.photoNumber = null;
        target.name = null;
        target.isSelected = null;
        target.mainLayout = null;

        this.target = null;
    }
}
