/*
 * Retrofit interface for the signed-in user's own data. It covers favourites and uploaded videos,
 * profile reads and edits, interest choices, guid info, notice counts and lists, and marking
 * notices read. It also binds a phone number or mail address. Each method only builds an
 * unexecuted Call, and the Retrofit base URL that callers supply decides the host.
 */
package com.selnevo.amaze.service;

import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.CommentMessage;
import com.selnevo.amaze.model.models.GUidInfo;
import com.selnevo.amaze.model.models.Interest;
import com.selnevo.amaze.model.models.InterestImage;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Message;
import com.selnevo.amaze.model.models.MessageList;
import com.selnevo.amaze.model.models.NoticeCount;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.support.framework.model.ResponseData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MeService {
    @GET("me/get_favourite_list")
    Call<ResponseData<ListData<Card>>> getFavouriteList();

    @GET("me/get_video_list")
    Call<ResponseData<ListData<Card>>> getMyVideoList(@Query("last_id")String last_id,
                                                      @Query("count")Integer count);

    @GET("me/get_user_info")
    Call<ResponseData<UserInfo>> getMyUserInfo();

    /**
     * Profile edits go out as GET query parameters; Retrofit drops any null argument, so a null
     * field is not sent at all.
     */
    @GET("me/set_user_info")
    Call<ResponseData<UserInfo>> setUserInfo(@Query("avatar_image_id")String avatarImageId,
                @Query("gender")Integer gender,
                @Query("introduction")String introduction,
                @Query("nickname")String nickname,
                @Query("apply_for_vip")Integer apply_for_vip,
                @Query("vip_info")String vip_info,
                @Query("background_image")String background_image,
                @Query("birth")Integer birth,
                @Query("roles")String roles,
                @Query("instruments")String instruments);


    /**
     * changeInterest returns the resulting interest list, whereas changeInterestImage returns no
     * body.
     */
    @GET("me/change_interest")
    Call<ResponseData<List<Interest>>> changeInterest(@Query("interests") String interests);

    @GET("me/change_interest_image")
    Call<ResponseData<Void>> changeInterestImage(@Query("interests") String interests);

    @GET("me/get_interest_list")
    Call<ResponseData<List<Interest>>> getInterestList();

    @GET("me/get_interest_image_list")
    Call<ResponseData<List<InterestImage>>> getInterestImageList();

    @GET("me/get_guid_info")
    Call<ResponseData<GUidInfo>> getGuidInfo();

    @GET("me/get_notice_count")
    Call<ResponseData<NoticeCount>> getNoticeCount();

    /**
     * getCommentMessage and getSystemMessage call the same endpoint and differ only in the element
     * type the response is parsed into.
     */
    @GET("me/get_notice_list")
    Call<ResponseData<MessageList<CommentMessage>>> getCommentMessage(@Query("type") String type,
                                                                       @Query("last_id") String last_id,
                                                                       @Query("count") Integer count);

    @GET("me/get_notice_list")
    Call<ResponseData<MessageList<Message>>> getSystemMessage(@Query("type") String type,
                                                               @Query("last_id") String last_id,
                                                               @Query("count") Integer count);

    @GET("me/mark_as_read")
    Call<ResponseData<Void>> markHasRead(@Query("fetch_time") Integer fetch_time,
                                                     @Query("type") String type);

    @FormUrlEncoded
    @POST("/me/bind_phone")
    Call<ResponseData<Void>> bindPhone(@Query("phone") String phone, @Query("verify_code")String verify_code, @Field("password")String password);

    /**
     * Uses the same root-relative path as bindPhone, but as a GET with no password.
     */
    @GET("/me/bind_phone")
    Call<ResponseData<Void>> bindPhoneWithoutPass(@Query("phone") String phone, @Query("verify_code")String verify_code);

    @FormUrlEncoded
    @POST("/me/bind_mail")
    Call<ResponseData<Void>> bindMail(@Query("mail") String mail, @Query("verify_code")String verify_code,@Field("password")String password);

    /**
     * Mirrors bindMail as a GET with no password and no form body.
     */
    @GET("/me/bind_mail")
    Call<ResponseData<Void>> bindMailWithoutPass(@Query("mail") String mail, @Query("verify_code")String verify_code);
}
