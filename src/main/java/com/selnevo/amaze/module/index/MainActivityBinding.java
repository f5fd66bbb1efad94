/*
 * Attaches the main screen's tab host, its tab content area and the root layout to a MainActivity,
 * and releases them on unbind.
 */
package com.selnevo.amaze.module.index;

import android.support.v4.app.FragmentTabHost;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class MainActivityBinding<T extends MainActivity> implements Unbinder {
    protected T target;


    public MainActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The tab host is found under the platform id android.R.id.tabhost, not an app id, so the
        // layout must declare it with that id.
        target.tabHost = finder.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHost'", FragmentTabHost.class);
        // Content is bound as a plain View with no cast, so any view type under this id is
        // accepted.
        target.content = finder.findRequiredView(source, R.id.tabcontent, "field 'content'");
        target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        target.tabHost = null;
        target.content = null;
        target.mainLayout = null;
        this.target = null;
    }
}
