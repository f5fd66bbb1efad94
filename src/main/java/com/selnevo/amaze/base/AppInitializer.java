/*
 * Wires app-wide networking into shared singletons and hands out Retrofit builders from them.
 * initialize adds three things: a query filter to the SignInterceptor that supplies the current
 * access token, a Gson configurer that registers serializers for the Realm proxy classes of User,
 * UserInfo and Tab, and a response error interceptor bound to the given context. The two
 * createRetrofitBuilder methods set the sign key on that same SignInterceptor instance and then
 * ask the same RetrofitFactory for a builder.
 */
package com.selnevo.amaze.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.selnevo.amaze.model.converter.UserInfoSerializer;
import com.selnevo.amaze.model.converter.UserSerializer;
import com.selnevo.amaze.model.serializers.TabSerializer;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.net.RetrofitFactory;
import com.selnevo.support.framework.net.SignInterceptor;

import io.realm.TabRealmProxy;
import io.realm.UserInfoRealmProxy;
import io.realm.UserRealmProxy;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class AppInitializer {
    public static void initialize(Context appContext) {
        // acceptParam says yes to every name and key, and getParams reads the token again on each
        // call, so an account change shows up without registering the filter again.
        SignInterceptor.getInstance().addQueryFilter(new SignInterceptor.QueryFilter() {
            @Override
            public boolean acceptParam(String name, String key) {
                return true;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> result = new HashMap<>();
                String token = AccountManager.getInstance().getSelfAccessToken();
                // With a null or empty token the map stays empty and no access_token parameter is
                // added.
                if (!TextUtils.isEmpty(token)) {
                    result.put("access_token", token);
                }
                return result;
            }
        });
        RetrofitFactory.getInstance().addGsonConfigurer(new RetrofitFactory.GsonConfigurer() {
            @Override
            public GsonBuilder configure(GsonBuilder gsonBuilder) {
                // Gson matches registerTypeAdapter on the exact type, so the Realm proxy classes
                // need their own entries; each serializer casts the object to its model type.
                return gsonBuilder
                        .registerTypeAdapter(UserRealmProxy.class, new UserSerializer())
                        .registerTypeAdapter(UserInfoRealmProxy.class, new UserInfoSerializer())
                        .registerTypeAdapter(TabRealmProxy.class, new TabSerializer())
                        ;
            }
        });
        RetrofitFactory.getInstance().addInterceptor(new ResponseErrorInterceptor(appContext));
    }

    public static Retrofit.Builder createRetrofitBuilder() {
        SignInterceptor.getInstance().setSignKey("");
        return RetrofitFactory.getInstance().createBuilder();
    }
    public static Retrofit.Builder createRetrofitBuilder(String signKey) {
        SignInterceptor.getInstance().setSignKey(signKey);
        return RetrofitFactory.getInstance().createBuilder();
    }
}
