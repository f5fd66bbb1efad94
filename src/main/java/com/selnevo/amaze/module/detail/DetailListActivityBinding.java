/*
 * Satisfies the Unbinder contract for DetailListActivity with nothing to look up or clear; the
 * constructor and unbind do nothing.
 */
package com.selnevo.amaze.module.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * DetailListActivity binds no views of its own.
 */
public class DetailListActivityBinding<T extends DetailListActivity> implements Unbinder {
    public DetailListActivityBinding(T target, Finder finder, Object source) {
    }

    @Override
    public void unbind() {
    }
}
