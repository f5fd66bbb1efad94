/*
 * Hands ButterKnife a factory for the album-row holder: bind creates the binding object that looks
 * up that row's views and can later clear them.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiPhotoAlbumPickerAdapter$ViewHolder_Item_ViewBinder implements ViewBinder<MultiPhotoAlbumPickerAdapter.ViewHolder_Item> {
    @Override
    public Unbinder bind(Finder finder, MultiPhotoAlbumPickerAdapter.ViewHolder_Item target, Object source) {
        return new MultiPhotoAlbumPickerAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
    }
}
