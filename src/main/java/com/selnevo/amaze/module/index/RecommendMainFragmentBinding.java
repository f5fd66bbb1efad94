/*
 * Binds the fragment's toolbar title and search icon. Clicks on the search icon go to onNextNav,
 * and clicks on the edit tag control go to onEditTag. Both clicked views are kept in fields so
 * that unbind can remove their listeners after the fragment's fields are cleared.
 */
package com.selnevo.amaze.module.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class RecommendMainFragmentBinding<T extends RecommendMainFragment> implements Unbinder {
    protected T target;

    private View nextNavView;

    private View editTagView;

    public RecommendMainFragmentBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        View view = finder.findRequiredView(source, R.id.next_nav, "field 'nextNav' and method 'onNextNav'");
        target.nextNav = finder.castView(view, R.id.next_nav, "field 'nextNav'", ImageView.class);
        nextNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextNav();
            }
        });
        // This view is looked up only for its click; the fragment has no field for it, so only the
        // listener refers to the target.
        View view2 = finder.findRequiredView(source, R.id.edit_tag, "method 'onEditTag'");
        editTagView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditTag();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        target.toolBarTitle = null;
        target.nextNav = null;
        // Clearing both listeners releases the anonymous classes that capture the fragment.
        nextNavView.setOnClickListener(null);
        nextNavView = null;
        editTagView.setOnClickListener(null);
        editTagView = null;
        this.target = null;
    }
}
