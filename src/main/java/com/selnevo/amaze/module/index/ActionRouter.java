/*
 * A presenter that adds no behaviour of its own. Starting an activity from a string, pausing and
 * creation each pass straight to BasePresenter, and startActivity returns that result unchanged.
 */
package com.selnevo.amaze.module.index;

import android.content.Context;

import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;

public class ActionRouter extends BasePresenter {

    public ActionRouter(PresenterView presenterView) {
        super(presenterView);
    }

    @Override
    public boolean startActivity(Context context, String s) {
        return super.startActivity(context, s);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
    }
}
