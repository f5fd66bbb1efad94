package com.selnevo.moments_topic.base;

/**
 * Marker type with no methods. It only bounds the view parameter of IBasePresenter.
 */
public interface IBaseView {

}
