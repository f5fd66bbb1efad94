/*
 * Builds Retrofit builders that share one OkHttp client setup and a Gson converter, from a single
 * process-wide instance. Callers register Gson configurers and OkHttp interceptors first. Each
 * createBuilder call then makes a fresh client and Gson from whatever is registered at that
 * moment, so registrations made later do not reach builders already created. Request signing
 * through SignInterceptor is on unless a builder turns it off.
 */
package com.selnevo.support.framework.net;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.selnevo.support.framework.common.AppConfig;

public class RetrofitFactory {
    /**
     * Both lists only grow, and they are read in insertion order each time a builder or Gson is
     * created.
     */
    private List<GsonConfigurer> gsonConfigurers = new ArrayList<>();
    private List<Interceptor> interceptors = new ArrayList<>();

    public interface GsonConfigurer {
        GsonBuilder configure(GsonBuilder builder);
    }

    //单例初始化
    private static volatile RetrofitFactory instance = null;

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static RetrofitFactory getInstance() {
        if (instance == null) {
            synchronized (RetrofitFactory.class) {
                if (instance == null) {
                    instance = new RetrofitFactory();
                }
            }
        }
        return instance;
    }

    private RetrofitFactory() {}

    public RetrofitFactory addGsonConfigurer(GsonConfigurer gsonConfigurer) {
        gsonConfigurers.add(gsonConfigurer);
        return this;
    }

    public RetrofitFactory addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    /**
     * Same as createBuilder(true), so signing is included by default.
     */
    public Retrofit.Builder createBuilder() {
        return createBuilder(true);
    }

    /**
     * Application interceptors run in the order they are added: signing first, then the registered
     * interceptors, then the body logger in debug builds. The logger therefore logs the request
     * after the others have changed it. The returned builder still needs a base URL before
     * build().
     */
    public Retrofit.Builder createBuilder(boolean addSignIterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (addSignIterceptor) {
            builder.addInterceptor(SignInterceptor.getInstance());
        }
        for (int i = 0; i < interceptors.size(); i++) {
            builder.addInterceptor(interceptors.get(i));
        }
        if (AppConfig.debug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        OkHttpClient client = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client)
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return retrofitBuilder;
    }

    /**
     * Each configurer receives the builder returned by the previous one and may return a different
     * builder, which then replaces it. The exclusion strategy is set before any configurer runs.
     */
    public Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Every field declared in RealmObject is skipped during both serialization and
                // deserialization.
                return f.getDeclaringClass().equals(RealmObject.class);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // No whole class is excluded; only the fields RealmObject itself declares are.
                return false;
            }
        });
        for (int i = 0; i < gsonConfigurers.size(); i++) {
            builder = gsonConfigurers.get(i).configure(builder);
        }
        return builder.create();
    }
}
