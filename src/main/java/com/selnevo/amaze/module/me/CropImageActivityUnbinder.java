/*
 * Looks up the crop view by id, assigns it to CropImageActivity's cropImageView field, and clears
 * that field again in unbind. There are no click handlers to detach.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropImageActivityUnbinder<T extends CropImageActivity> implements Unbinder {
    protected T target;

    public CropImageActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.cropImageView = finder.findRequiredViewAsType(source, R.id.cropimageview, "field 'cropImageView'", CropImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        target.cropImageView = null;
        this.target = null;
    }
}
