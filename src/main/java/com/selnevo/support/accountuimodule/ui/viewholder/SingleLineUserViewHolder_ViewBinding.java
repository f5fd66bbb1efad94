/*
 * Binds the five views of a single-line user row to fields of a SingleLineUserViewHolder, and
 * later clears them. The constructor looks up each view by id through the Finder, and a missing
 * required view fails there. unbind nulls the same five fields and then drops the target.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountuimodule.R;

public class SingleLineUserViewHolder_ViewBinding<T extends SingleLineUserViewHolder> implements Unbinder {
    protected T target;

    public SingleLineUserViewHolder_ViewBinding(T target, Finder source, Object o) {
        this.target = target;

        target.mainLayout = source.findRequiredViewAsType(o, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.isSelectedImageView = source.findRequiredViewAsType(o, R.id.isSelected, "field 'isSelectedImageView'", ImageView.class);
        target.headImage = source.findRequiredViewAsType(o, R.id.headimage, "field 'headImage'", SimpleDraweeView.class);
        target.userName = source.findRequiredViewAsType(o, R.id.username, "field 'userName'", TextView.class);
        target.firstPinyinTextView = source.findRequiredViewAsType(o, R.id.firstPinyin, "field 'firstPinyinTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so a second call reaches this
        // check and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mainLayout = null;
        target.isSelectedImageView = null;
        target.headImage = null;
        target.userName = null;
        target.firstPinyinTextView = null;

        this.target = null;
    }
}
