package com.selnevo.amaze.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.selnevo.support.framework.FrameworkApplication;

/**
 * RecyclerView adapter whose rows open app routes (amaze://...) through the application router.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected void openRoute(Context context, String route) {
        FrameworkApplication.fromContext(context).navigate(context, route, null);
    }
}
