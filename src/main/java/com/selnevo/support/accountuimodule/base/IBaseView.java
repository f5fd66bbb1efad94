/*
 * Empty marker interface that views implement so they can serve as the type argument of
 * IBasePresenter.
 */
package com.selnevo.support.accountuimodule.base;

public interface IBaseView {
}
