/*
 * Wraps the account REST endpoints in a lazily created singleton. The private constructor builds
 * one Retrofit-backed AccountService against AccountConstant.getBaseUrl(). Every public method
 * forwards its arguments to that service and returns the resulting Observable with
 * subscribeOn(Schedulers.io()), so nothing runs until a caller subscribes, and the call then runs
 * on the IO scheduler. No observeOn is applied, so callers that touch UI must switch threads
 * themselves. Password arguments go through Md5Util.doubleMd5 before they reach the service, so
 * callers pass the plain text, and no response is inspected or cached here.
 */
package com.selnevo.support.accountmodule.manager;

import com.google.gson.JsonElement;
import com.selnevo.support.accountmodule.AccountConstant;
import com.selnevo.support.accountmodule.entity.IMConfig;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.entity.User;
import com.selnevo.support.accountmodule.service.AccountService;
import com.selnevo.support.framework.crypto.Md5Util;
import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.framework.net.RetrofitFactory;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AccountNetworkManager {

    private AccountService accountService;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed manager.
     */
    private static volatile AccountNetworkManager instance;

    public static AccountNetworkManager getInstance() {
        if (instance == null) {
            synchronized (AccountNetworkManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a service.
                if (instance == null) {
                    instance = new AccountNetworkManager();
                }
            }
        }
        return instance;
    }

    private AccountNetworkManager() {
        // The base URL is read only here, once per process, so later changes to AccountConstant's
        // value do not reach this singleton.
        String baseUrl = AccountConstant.getBaseUrl();
        // The RxJava call adapter lets AccountService methods return Observable, and the Gson
        // converter maps JSON bodies into the ResponseData types.
        accountService = RetrofitFactory.getInstance().createBuilder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AccountService.class);
    }

    public Observable<ResponseData<Void>> sendVerifyCode(String account, String type,int verifyType) {
        // The fourth service argument is fixed at 0, so callers cannot choose it.
        return accountService.sendVerifyCode(account, type,verifyType,0).subscribeOn(Schedulers.io());
    }
    public Observable<ResponseData<User>> signUp(String account, String password, String verifyCode){
        // Only the password is transformed; the account and verify code are passed through
        // unchanged.
        return accountService.signUp(account,Md5Util.doubleMd5(password),verifyCode).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<User>> signUpByMail(String account, String password, String verifyCode){
        return accountService.signUpByMail(account,Md5Util.doubleMd5(password),verifyCode).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<User>> login(String account, String regionCode, String password) {
        // This overload sends the transformed password; the two-argument overload below sends only
        // account and region, with no password at all.
        return accountService.login(account, regionCode,Md5Util.doubleMd5(password)).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<User>> login(String account, String regionCode) {
        return accountService.login(account, regionCode).subscribeOn(Schedulers.io());
    }
    public Observable<ResponseData<User>> thirdPartyLogin(String channel,String openId,String accessToken) {
        return accountService.thirdPartyLogin(channel,openId,accessToken).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<Void>> logout() {
        return accountService.logout().subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<Void>> resetPassword(String account,String region,String password,String code) {
        return accountService.resetPassword(account,region,Md5Util.doubleMd5(password),code).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<Void>> updatePassword(String oldPassword, String newPassword) {
        // Both the old and the new password get the same Md5Util.doubleMd5 transform before the
        // call.
        return accountService.updatePassword(Md5Util.doubleMd5(oldPassword),Md5Util.doubleMd5(newPassword)).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<Void>> checkVerifyCode(String account, String type, String code, Integer codeType) {
        return accountService.checkVerifyCode(account, type, code, codeType).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<JsonElement>> updateUserInfoInMomentsModule(String userId)
    {
        // Only returns the getUserInfoInMomentsModule request; nothing is stored or updated
        // locally.
        return accountService.getUserInfoInMomentsModule(userId).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<SimpleUserInfo>> getUserByPhone(String phone)
    {
        return accountService.getUserByPhone(phone).subscribeOn(Schedulers.io());
    }
    public Observable<ResponseData<JsonElement>> getUserInfo(String userId)
    {
        return accountService.getUserInfo(userId).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<JsonElement>> getMyUserInfo()
    {
        return accountService.getMyUserInfo().subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<JsonElement>> updateSelfInfo(String nickname,
                                                         String mailEmail,
                                                         Integer gender,
                                                         String birthday,
                                                         String region,
                                                         Integer bloodType,
                                                         String signature,
                                                         String city,
                                                         Integer privacy,
                                                         String hometown,
                                                         String remark)
    {
        // All eleven fields are forwarded in this order, and the boxed Integer parameters let
        // callers pass null for those fields.
        return accountService.updateSelfInfo(nickname,mailEmail,gender,birthday,region,bloodType,signature,city,privacy,hometown,remark).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<IMConfig>> getIMConfig()
    {
        return accountService.getIMConfig().subscribeOn(Schedulers.io());
    }
}
