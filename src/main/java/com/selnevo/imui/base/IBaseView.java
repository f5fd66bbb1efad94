package com.selnevo.imui.base;

/**
 * Marker type with no methods. It only bounds the view parameter of IBasePresenter.
 */
public interface IBaseView {

}
