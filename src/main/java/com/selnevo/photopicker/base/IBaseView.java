/*
 * Empty marker type; IBasePresenter bounds its view type to it.
 */
package com.selnevo.photopicker.base;

public interface IBaseView {
}
