package com.selnevo.amaze.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * A pager adapter of fragment pages that tells the subclass when a page's fragment is put in
 * place (so it can be bound to the data at that position) and when it is taken away. Every page
 * counts as changed on notifyDataSetChanged, so the pages are rebuilt from the current data.
 */
public abstract class TabFragmentAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract void onItemInstantiated(T fragment, int position);

    public abstract void onItemDestroyed(T fragment);

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        onItemInstantiated((T) item, position);
        return item;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        onItemDestroyed((T) object);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
