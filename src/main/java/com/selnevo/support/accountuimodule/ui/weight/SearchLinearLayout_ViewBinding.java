/*
 * Wires the SearchLinearLayout fields and click handlers to the views found by id, and undoes it
 * all in unbind. The edit box is bound as a field only. The clear icon and the cancel label are
 * bound both as fields and as click sources that call onClearSearchText and onCancelSearch. The
 * binding keeps its own references to those two views so unbind can detach their listeners after
 * the target's fields are nulled.
 */
package com.selnevo.support.accountuimodule.ui.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class SearchLinearLayout_ViewBinding<T extends SearchLinearLayout> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's fields so the click listeners can still be removed in unbind
     * after those fields are set to null.
     */
    private View clearSearchTextView;
    private View cancelSearchView;

    public SearchLinearLayout_ViewBinding(final T target, Finder source, Object o) {
        this.target = target;

        target.search_textview = source.findRequiredViewAsType(o, R.id.sreach_textview, "field 'search_textview'", EditText.class);
        View view;
        // findRequiredView followed by castView makes one lookup serve both as the typed field and
        // as the click source. The description names both uses, so a missing view reports both of
        // them.
        view = source.findRequiredView(o, R.id.clearSearchText, "field 'clearSearchText' and method 'onClearSearchText'");
        target.clearSearchText = source.castView(view, R.id.clearSearchText, "field 'clearSearchText'", ImageView.class);
        clearSearchTextView = view;
        // The debouncing listener filters rapid repeat clicks before calling the target's handler,
        // so a double tap does not run onClearSearchText twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearSearchText();
            }
        });
        view = source.findRequiredView(o, R.id.cancelSearch, "field 'cancelSearch' and method 'onCancelSearch'");
        target.cancelSearch = source.castView(view, R.id.cancelSearch, "field 'cancelSearch'", TextView.class);
        cancelSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelSearch();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here. Past this check, the saved views are known to be non-null
        // because the constructor set them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.search_textview = null;
        target.clearSearchText = null;
        target.cancelSearch = null;

        clearSearchTextView.setOnClickListener(null);
        clearSearchTextView = null;
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;

        this.target = null;
    }
}
