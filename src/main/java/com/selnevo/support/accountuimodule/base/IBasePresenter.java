/*
 * Contract for presenters that bind to and release a view of type T.
 */
package com.selnevo.support.accountuimodule.base;

import android.support.annotation.NonNull;

public interface IBasePresenter<T extends IBaseView> {
    /**
     * 绑定View
     *
     * @param view View
     */
    void attachView(@NonNull T view);

    /**
     * 解除绑定View
     */
    void detachView();
}
