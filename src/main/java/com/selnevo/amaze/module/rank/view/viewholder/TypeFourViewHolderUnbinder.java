package com.selnevo.amaze.module.rank.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * TypeFourViewHolder has no bound views, so there is nothing to look up.
 */
public class TypeFourViewHolderUnbinder<T extends TypeFourViewHolder> implements Unbinder {
    protected T target;

    public TypeFourViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        this.target = null;
    }
}
