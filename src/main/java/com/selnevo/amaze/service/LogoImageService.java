/*
 * Retrofit interface that fetches the watermark logo image with a single GET to a relative .json
 * path.
 */
package com.selnevo.amaze.service;

import com.selnevo.amaze.model.models.LogoImage;
import com.selnevo.support.framework.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LogoImageService {
    @GET("watermark/amaze_get.json")
    Call<ResponseData<LogoImage>> getLogoImage();
}
