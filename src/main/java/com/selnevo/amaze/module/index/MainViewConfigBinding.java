/*
 * Binds one tab's icon, count label, red point marker and name label into a
 * MainActivity.ViewConfig holder, and nulls them on unbind.
 */
package com.selnevo.amaze.module.index;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class MainViewConfigBinding<T extends MainActivity.ViewConfig> implements Unbinder {
    protected T target;


    public MainViewConfigBinding(T target, Finder finder, Object source) {
        this.target = target;

        // All four lookups are required, so a tab layout missing any of these ids throws during
        // binding instead of leaving a half-filled holder.
        target.imageView = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.countView = finder.findRequiredViewAsType(source, R.id.count, "field 'countView'", TextView.class);
        target.redpoint = finder.findRequiredViewAsType(source, R.id.redpoint, "field 'redpoint'", ImageView.class);
        target.tabName = finder.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so later calls do nothing.
        if (target == null) {
            return;
        }
        target.imageView = null;
        target.countView = null;
        target.redpoint = null;
        target.tabName = null;
        this.target = null;
    }
}
