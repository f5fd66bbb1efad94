/*
 * Retrofit endpoint that fetches a Qiniu upload key and token for a given upload type, wrapped in
 * ResponseData.
 */
package com.selnevo.support.momentsmodule.qiniuupload.service;

import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.momentsmodule.qiniuupload.entity.QiniuToken;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface QiniuUploadService {

    @GET("upload7/get_token")
    Observable<ResponseData<QiniuToken>> getToken(@Query("type") String type);

}
