package com.selnevo.moments_topic.base;

import android.support.annotation.NonNull;

/**
 * Presenter bound to one view type. attachView takes a non-null view and detachView releases it.
 */
public interface IBasePresenter<T extends IBaseView> {

    void attachView(@NonNull T view);

    void detachView();
}
