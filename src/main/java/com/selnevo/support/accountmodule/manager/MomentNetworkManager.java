/*
 * Exposes friend and follow calls of the moments backend through the same AccountService interface
 * that AccountNetworkManager uses, but bound to AccountConstant.getBaseMomentUrl(). A lazily
 * created singleton owns one Retrofit-built service. Each public method forwards its arguments and
 * returns the service's Observable subscribed on the IO scheduler, leaving the observing thread to
 * the caller. The two managers are separate singletons, so each keeps its own service instance and
 * base URL.
 */
package com.selnevo.support.accountmodule.manager;

import com.google.gson.JsonElement;
import com.selnevo.support.accountmodule.AccountConstant;
import com.selnevo.support.accountmodule.entity.AmazeContact;
import com.selnevo.support.accountmodule.entity.AmazeContactList;
import com.selnevo.support.accountmodule.entity.UserAuthority;
import com.selnevo.support.accountmodule.service.AccountService;
import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.framework.net.RetrofitFactory;

import java.util.List;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MomentNetworkManager {
    private AccountService accountService;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MomentNetworkManager instance;

    public static MomentNetworkManager getInstance() {
        if (instance == null) {
            synchronized (MomentNetworkManager.class) {
                if (instance == null) {
                    instance = new MomentNetworkManager();
                }
            }
        }
        return instance;
    }

    private MomentNetworkManager() {
        // The base URL is read once here. It is the only setup difference from
        // AccountNetworkManager, so every request from this instance goes to the moments base URL.
        String baseUrl = AccountConstant.getBaseMomentUrl();
        accountService = RetrofitFactory.getInstance().createBuilder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AccountService.class);
    }
    public Observable<ResponseData<List<AmazeContact>>> checkAmazeUserFriend(AmazeContactList amazeContactList) {
        // The whole contact list goes out as a single argument, and the reply carries a list of
        // AmazeContact entries.
        return accountService.checkAmazeUserFriend(amazeContactList).subscribeOn(Schedulers.io());
    }
    public Observable<ResponseData<Void>> deleteFriend(String userId) {
        return accountService.deleteFriend(userId).subscribeOn(Schedulers.io());
    }
    public Observable<ResponseData<Void>> setAuthority(String userId,int authority) {
        // authority is forwarded as given; no range is checked here.
        return accountService.setAuthority(userId,authority).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<Void>> setFriendMark(String userId,String mark) {
        return accountService.setFriendMark(userId,mark).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<Void>> makeRequestForNewFriend(String toUserId,String message,int source,int type) {
        // source and type are forwarded unchanged, with no validation in this layer.
        return accountService.makeRequestForNewFriend(toUserId,message,source,type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<Void>> makeAgreeForNewFriend(String fromUserId) {
        return accountService.makeAgreeForNewFriend(fromUserId).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<UserAuthority>> showAuthority(String friendId) {
        return accountService.showAuthority(friendId).subscribeOn(Schedulers.io());
    }
    public Observable<ResponseData<List<JsonElement>>> getFriendKeywords(){
        // Keywords come back as raw JsonElement items, left for callers to parse.
        return accountService.getFriendKeywords().subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<Void>> follow(String userId) {
        return accountService.follow(userId).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<Void>> unfollow(String userId) {
        return accountService.unfollow(userId).subscribeOn(Schedulers.io());
    }
}
