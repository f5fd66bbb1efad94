/*
 * Contract for presenters that are attached to and detached from a view.
 */
package com.selnevo.photopicker.base;

import android.support.annotation.NonNull;

public interface IBasePresenter<T extends IBaseView> {

    void attachView(@NonNull T view);

    void detachView();
}
