/*
 * Sets and later clears the two view fields of a photo-grid holder, the image and the selection
 * mark, looking each one up by id in the source.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;

public class MultiPhotoPickerAdapter$ViewHolder_Item_ViewBinding<T extends MultiPhotoPickerAdapter.ViewHolder_Item> implements Unbinder {
    protected T target;

    public MultiPhotoPickerAdapter$ViewHolder_Item_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw.
        target.photoimage = finder.findRequiredViewAsType(source, R.id.photoimage, "field 'photoimage'", SimpleDraweeView.class);
        target.isSelected = finder.findRequiredViewAsType(source, R.id.isSelected, "field 'isSelected'", ImageView.class);
    }

    public void unbind() {
        T target = this.target;
        // unbind works only once: it sets both fields and the target to null, so a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.photoimage = null;
        target.isSelected = null;

        this.target = null;
    }
}
