package com.selnevo.support.momentsmodule.event;

/**
 * 刷新Moment列表事件
 */
public class RefreshMomentListEvent {
}
