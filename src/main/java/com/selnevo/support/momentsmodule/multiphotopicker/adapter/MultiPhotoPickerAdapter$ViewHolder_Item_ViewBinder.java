/*
 * Gives ButterKnife the factory for the photo-grid holder; bind returns a binding that fills the
 * holder's image and selection views and can clear them again.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiPhotoPickerAdapter$ViewHolder_Item_ViewBinder implements ViewBinder<MultiPhotoPickerAdapter.ViewHolder_Item> {
    @Override
    public Unbinder bind(Finder finder, MultiPhotoPickerAdapter.ViewHolder_Item target, Object source) {
        return new MultiPhotoPickerAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
    }
}
