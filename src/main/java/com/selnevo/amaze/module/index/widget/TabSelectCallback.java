/*
 * Base fragment type whose subclasses must handle selection of a Tab.
 */
package com.selnevo.amaze.module.index.widget;

import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.amaze.model.models.Tab;

public abstract class TabSelectCallback extends BaseFragment {
    public abstract void onTabSelected(Tab model);
}
