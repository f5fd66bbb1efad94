package com.selnevo.support.momentsmodule.model.entity;

/**
 * moment内容数据的基类
 */

public abstract class MomentDetailTypeModel {
}
