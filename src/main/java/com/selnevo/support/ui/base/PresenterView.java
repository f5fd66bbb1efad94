/*
 * Lets BasePresenter get a screen's context and UI adapters and register for its lifecycle events.
 */
package com.selnevo.support.ui.base;

import android.content.Context;

public interface PresenterView {

    Context getViewContext();
    void onPresenterWillCreate();
    void registerPresenter(BasePresenter presenter);
    BasePresenter.ProgressShower getShower();
    BasePresenter.ToastHelper getToastHelper();
}
