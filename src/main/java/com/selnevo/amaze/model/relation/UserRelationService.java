/*
 * Routes relation and profile-list requests through one shared instance to two backends, and
 * reports every outcome through RequestCallback. Follow and unfollow go to AccountManager with a
 * listener built by forward. The three list calls go to UserRepository with a
 * NetworkUtils.ListenerCallback wrapped around a listener built by forwardResult. Neither adapter
 * keeps state; each passes success, or the error text, on to the caller's callback.
 */
package com.selnevo.amaze.model.relation;

import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.user.UserRepository;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.request.callback.RequestCallback;

/**
 * Following and the user lists of the older profile screens, answered through RequestCallback.
 */
public class UserRelationService {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this one object.
     */
    private static final UserRelationService instance = new UserRelationService();

    public static UserRelationService getInstance() {
        return instance;
    }

    public void follow(String userId, final RequestCallback<Void> callback) {
        AccountManager.getInstance().follow(userId, forward(callback));
    }

    public void unfollow(String userId, final RequestCallback<Void> callback) {
        AccountManager.getInstance().unfollow(userId, forward(callback));
    }

    /**
     * userId and lastId go to the repository unchanged. getFollowList takes the same path through
     * getFollowingList, and getUserCards through getVideoList.
     */
    public void getFansList(String userId, String lastId, RequestCallback<ListData<UserInfo>> callback) {
        UserRepository.getInstance().getFansList(userId, lastId, new NetworkUtils.ListenerCallback<>(forwardResult(callback)));
    }

    public void getFollowList(String userId, String lastId, RequestCallback<ListData<UserInfo>> callback) {
        UserRepository.getInstance().getFollowingList(userId, lastId, new NetworkUtils.ListenerCallback<>(forwardResult(callback)));
    }

    public void getUserCards(String userId, String lastId, RequestCallback<ListData<Card>> callback) {
        UserRepository.getInstance().getVideoList(userId, lastId, new NetworkUtils.ListenerCallback<>(forwardResult(callback)));
    }

    private static AccountManager.CallbackListener forward(final RequestCallback<Void> callback) {
        return new AccountManager.CallbackListener() {
            @Override
            public void success() {
                // The account listener's success carries no data, so the Void callback gets null.
                callback.onSuccess(null);
            }

            @Override
            public void errorMsg(String errorMsg) {
                callback.onError(errorMsg);
            }
        };
    }

    /**
     * Generic so that one adapter serves both the UserInfo lists and the Card list; data is passed
     * on as received.
     */
    private static <T> NetworkUtils.ResultListener<T> forwardResult(final RequestCallback<T> callback) {
        return new NetworkUtils.ResultListener<T>() {
            @Override
            public void onSuccess(T data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        };
    }
}
