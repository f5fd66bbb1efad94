/*
 * Declares the Retrofit endpoints used by QiniuUploader: each GET path resolves against the
 * builder's base URL, the @Query arguments become URL query parameters, and each method returns an
 * Observable that issues the request when subscribed.
 */
package com.selnevo.moments_topic.qiniuupload.service;

import com.selnevo.moments_topic.model.card.Card;
import com.selnevo.support.momentsmodule.qiniuupload.entity.QiniuToken;
import com.selnevo.support.accountmodule.entity.BaseListModel;
import com.selnevo.support.framework.model.ResponseData;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Both list calls take the paging cursor and page size as strings and share one response type.
 */
public interface QiniuUploadService {
    /**
     * 获取七牛上传 token
     */
    @GET("upload7/get_token")
    Observable<ResponseData<QiniuToken>> getToken(@Query("type") String type);

    /**
    * 收藏列表
    * */
    @GET("video/get_favourite_list")
    Observable<ResponseData<BaseListModel<Card>>> getFavouriteList(@Query("last_id") String lastId, @Query("count") String count);

    /**
     * 上传列表
     * */
    @GET("me/get_video_list")
    Observable<ResponseData<BaseListModel<Card>>> getUploadList(@Query("last_id") String lastId, @Query("count") String count);
}
