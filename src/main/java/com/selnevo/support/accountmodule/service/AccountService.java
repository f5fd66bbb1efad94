/*
 * Declares the account, profile, friend and IM endpoints as a Retrofit interface, so each method
 * only describes an HTTP request and Retrofit generates the implementation from the annotations.
 * Every call returns an rx Observable of ResponseData, and with the RxJava call adapter the
 * request is sent when that Observable is subscribed. Relative paths are resolved against the
 * Retrofit base URL. The last three declarations start with a slash and so resolve from the host
 * root.
 */
package com.selnevo.support.accountmodule.service;

import com.google.gson.JsonElement;
import com.selnevo.support.accountmodule.entity.AmazeContact;
import com.selnevo.support.accountmodule.entity.AmazeContactList;
import com.selnevo.support.accountmodule.entity.IMConfig;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.entity.User;
import com.selnevo.support.accountmodule.entity.UserAuthority;
import com.selnevo.support.framework.model.ResponseData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountService {


    /**
     * Retrofit drops a query parameter whose value is null, so a call can target phone or mail
     * alone by passing null for the other. type and debug are boxed Integers and can be left out
     * the same way.
     */
    @GET("account/send_verify_code")
    Observable<ResponseData<Void>> sendVerifyCode(@Query("phone") String phone,
                                           @Query("mail") String mail,
                                           @Query("type") Integer type,
                                           @Query("debug") Integer isDebug);

    /**
     * Takes the same phone-or-mail pair as sendVerifyCode plus the code to test, and returns no
     * payload, so success or failure is carried only by the ResponseData wrapper.
     */
    @GET("account/test_verify_code")
    Observable<ResponseData<Void>> checkVerifyCode(@Query("phone") String phone,
                                            @Query("mail") String mail,
                                            @Query("verify_code") String verifyCode,
                                            @Query("type") Integer type);

    /**
     * Form-encoded POST where only the password travels in the request body while phone and mail
     * stay in the query string. Retrofit rejects a FormUrlEncoded method that has no Field, and
     * password is the one here.
     */
    @FormUrlEncoded
    @POST("account/login")
    Observable<ResponseData<User>> login(@Query("phone") String phone,
                                  @Query("mail") String mail,
                                  @Field("password") String password);

    /**
     * Overload of login that authenticates a phone with a verification code over GET instead of a
     * password; it yields the same User result.
     */
    @GET("account/login_by_code")
    Observable<ResponseData<User>> login(@Query("phone") String phone,
                                  @Query("verifyCode") String verifyCode);

    /**
     * Third-party sign-in sends the platform type, its openid and token, and receives the same
     * User result as the other login calls.
     */
    @GET("account/third_party_login")
    Observable<ResponseData<User>> thirdPartyLogin(@Query("type") String type,
                                            @Query("openid") String openId,
                                            @Query("token") String token);

    /**
     * Shares the account/sign_up endpoint with signUpByMail. This variant identifies the account
     * by phone, and both put only the password in the form body.
     */
    @FormUrlEncoded
    @POST("account/sign_up")
    Observable<ResponseData<User>> signUp(@Query("phone") String phone,
                                   @Field("password") String password,
                                   @Query("verify_code") String verifyCode);


    @FormUrlEncoded
    @POST("account/sign_up")
    Observable<ResponseData<User>> signUpByMail(@Query("mail") String mail,
                                          @Field("password") String password,
                                          @Query("verify_code") String verifyCode);

    /**
     * Password reset carries both phone and mail in the query, so null-dropping decides which one
     * reaches the server; only the new password is form-encoded.
     */
    @FormUrlEncoded
    @POST("account/reset_password")
    Observable<ResponseData<Void>> resetPassword(@Query("phone") String phone,
                                          @Query("mail") String mail,
                                          @Field("password") String password,
                                          @Query("verify_code") String verifyCode);

    /**
     * Both passwords go in the form body, and no phone, mail or user id is passed with them.
     */
    @FormUrlEncoded
    @POST("account/update_password")
    Observable<ResponseData<Void>> updatePassword(@Field("password") String password,
                                           @Field("old_password") String oldPassword);


    @GET("account/logout")
    Observable<ResponseData<Void>> logout();

    @GET("im/get_sig")
    Observable<ResponseData<IMConfig>> getIMConfig();



    /**
     * 获取用户信息
     *
     * @param id 用户id
     * @return 用户信息
     */
    @GET("user/get_user_info")
    Observable<ResponseData<JsonElement>> getUserInfo(@Query("user_id") String id);


    /**
     * 修改个人信息
     */
    @GET("me/set_user_info")
    Observable<ResponseData<JsonElement>> updateSelfInfo(@Query("amaze_id") String id,
                                                  @Query("avatar_image_id") String avatar,
                                                  @Query("gender") Integer gender,
                                                  @Query("introduction") String introduction,
                                                  @Query("nickname") String nickname,
                                                  @Query("apply_for_vip") Integer applyForVip,
                                                  @Query("vip_info") String vipInfo,
                                                  @Query("background_image") String opus,
                                                  @Query("birth") Integer birth,
                                                  @Query("roles") String roles,
                                                  @Query("instruments") String instruments);

    @GET("user/get")
    Observable<ResponseData<SimpleUserInfo>> getUserByPhone(@Query("key") String key);

    /**
     * Returns raw JsonElement, like the other user-info calls, leaving the parsing to the caller.
     */
    @GET("timeline/user")
    Observable<ResponseData<JsonElement>> getUserInfoInMomentsModule(@Query("leapp_id") String leappId);

    @GET("me/get_user_info")
    Observable<ResponseData<JsonElement>> getMyUserInfo();


    @GET("user/follow/add.json")
    Observable<ResponseData<Void>> follow(@Query("id") String userId);

    @GET("user/follow/delete.json")
    Observable<ResponseData<Void>> unfollow(@Query("id") String userId);


    /**
     * hisType and mineType are primitive ints, so they are always sent. Boxed Integer parameters
     * elsewhere disappear when null.
     */
    @GET("friend/request.json")
    Observable<ResponseData<Void>> makeRequestForNewFriend(@Query("leappId") String leappId,
                                                    @Query("message") String message,
                                                    @Query("hisType") int hisType,
                                                    @Query("mineType") int mineType);
    @GET("friend/request/accept.json")
    Observable<ResponseData<Void>> makeAgreeForNewFriend(@Query("imid") String imId);


    @GET("friend/show.json")
    Observable<ResponseData<UserAuthority>> showAuthority(@Query("imid") String imId);

    /**
     * type is a primitive int and is therefore always part of the query, even when the caller
     * passes 0.
     */
    @GET("friend/hide.json")
    Observable<ResponseData<Void>> setAuthority(@Query("imid") String imId, @Query("type") int type);

    /**
     * Each keyword entry comes back as an unparsed JsonElement in a list.
     */
    @GET("friend/keywords.json")
    Observable<ResponseData<List<JsonElement>>> getFriendKeywords();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in the base URL; the next two declarations do the same.
     */
    @GET("/friend/delete.json")
    Observable<ResponseData<Void>> deleteFriend(@Query("imid") String imId);

    @GET("/friend/mark/set.json")
    Observable<ResponseData<Void>> setFriendMark(@Query("imid") String imId, @Query("mark") String mark);


    /**
     * The contact list is serialized as the request body by the configured Retrofit converter
     * under an explicit JSON content type, and the matching AmazeContact entries come back as a
     * list.
     */
    @Headers("Content-Type: application/json")
    @POST("/friend/amazeUser/filter")
    Observable<ResponseData<List<AmazeContact>>> checkAmazeUserFriend(@Body AmazeContactList amazeContactList);
}
