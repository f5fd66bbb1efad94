/*
 * Puts the confirm and content text views into a ForceLogoutActivity's fields and clears them on
 * unbind. The stored target tells unbind whether there is still work to do.
 */
package com.selnevo.amaze.module.index;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class ForceLogoutActivityBinding<T extends ForceLogoutActivity> implements Unbinder {
    protected T target;


    /**
     * Both lookups are required, so a layout missing either id fails here rather than leaving a
     * null field.
     */
    public ForceLogoutActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.confirm = finder.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so a second call returns without touching the
        // activity.
        if (target == null) {
            return;
        }
        target.confirm = null;
        target.content = null;
        this.target = null;
    }
}
