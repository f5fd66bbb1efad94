/*
 * Fills FriendInformationActivity's eight view fields from source and wires three clicks to
 * onPreviousNav, onDelete and onRecommandUserInfo: back, delete and share. unbind clears the
 * fields and the listeners.
 */
package com.selnevo.support.accountuimodule.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class FriendInformationActivity_ViewBinding<T extends FriendInformationActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null marks the binding as released.
     */
    protected T target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners, since it
     * clears the target's fields first.
     */
    private View previousNavClickable;
    private View deleteClickable;
    private View recommandUserClickable;

    public FriendInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View previousNavView;
        // findRequiredView fails with the given description if the id is absent. castView then
        // checks the type, and the same View gets the click listener.
        target.previousNav = finder.castView(previousNavView = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'"), R.id.previous_nav, "field 'previousNav'", ImageView.class);
        previousNavClickable = previousNavView;
        previousNavView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPreviousNav();
            }
        });
        target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        // remarkLayout gets no click listener here; its click is set in the activity's initEvents.
        target.alias = finder.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
        target.remarkLayout = finder.findRequiredViewAsType(source, R.id.remarkLayout, "field 'remarkLayout'", LinearLayout.class);
        View deleteView;
        target.delete = finder.castView(deleteView = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDelete'"), R.id.delete, "field 'delete'", TextView.class);
        deleteClickable = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDelete();
            }
        });
        View recommanduserView;
        target.recommanduser = finder.castView(recommanduserView = finder.findRequiredView(source, R.id.recommanduser, "field 'recommanduser' and method 'onRecommandUserInfo'"), R.id.recommanduser, "field 'recommanduser'", TextView.class);
        recommandUserClickable = recommanduserView;
        recommanduserView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRecommandUserInfo();
            }
        });
        // The switches are only looked up here; their change listeners come from initEvents.
        target.hidememoments = finder.findRequiredViewAsType(source, R.id.hidememoments, "field 'hidememoments'", Switch.class);
        target.hidetamoments = finder.findRequiredViewAsType(source, R.id.hidetamoments, "field 'hidetamoments'", Switch.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previousNav = null;
        target.toolBarTitle = null;
        target.alias = null;
        target.remarkLayout = null;
        target.delete = null;
        target.recommanduser = null;
        target.hidememoments = null;
        target.hidetamoments = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        previousNavClickable.setOnClickListener(null);
        previousNavClickable = null;
        deleteClickable.setOnClickListener(null);
        deleteClickable = null;
        recommandUserClickable.setOnClickListener(null);
        recommandUserClickable = null;
    }
}
