package com.selnevo.amaze.service;

import com.selnevo.support.momentsmodule.qiniuupload.entity.QiniuToken;
import com.selnevo.support.framework.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Upload key and token for one file, as in the moments modules' QiniuUploadService; here the file
 * id is sent in place of the upload type.
 */
public interface QiniuUploadService {
    @GET("upload7/get_token")
    Call<ResponseData<QiniuToken>> getToken(@Query("file_id")String fileId);
}
