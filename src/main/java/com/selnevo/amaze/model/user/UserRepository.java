/*
 * Holds one lazily created instance that reaches user-related endpoints through a Retrofit
 * UserService. It serves three paged lists for a user id: their videos, the accounts they follow,
 * and their fans. Each method enqueues one call and wraps the listener in
 * Callbacks.ForwardingCallback, so results arrive asynchronously.
 */
package com.selnevo.amaze.model.user;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.service.UserService;
import com.selnevo.support.framework.net.NetworkUtils.ResultListener;

import retrofit2.Retrofit;

public class UserRepository {

    /**
     * Volatile, so the double-checked getInstance never exposes a partly built repository to
     * another thread.
     */
    private static volatile UserRepository instance;
    private UserService userService;

    public static UserRepository getInstance() {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;
    }

    private UserRepository() {
        Retrofit retrofit = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://api.service.example/")
                .build();
        userService = retrofit.create(UserService.class);
    }

    public void getVideoList(String userId, String bookmark, ResultListener<ListData<Card>> listener) {
        // Pages hold 20 entries. The caller passes the bookmark from the previous page to get the
        // next one, and the other two lists use the same size.
        userService.getVideoList(userId, bookmark, 20).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void getFollowingList(String userId, String bookmark, ResultListener<ListData<UserInfo>> listener) {
        userService.getFollowingList(userId, bookmark, 20).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void getFansList(String userId, String bookmark, ResultListener<ListData<UserInfo>> listener) {
        userService.getFansList(userId, bookmark, 20).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

}
