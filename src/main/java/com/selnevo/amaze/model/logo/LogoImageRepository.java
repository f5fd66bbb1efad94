/*
 * Lazily created singleton that builds a Retrofit LogoImageService for a fixed host and forwards
 * logo requests to it asynchronously. The constructor also registers a signing key for that host
 * with SignInterceptor.
 */
package com.selnevo.amaze.model.logo;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.model.models.LogoImage;
import com.selnevo.amaze.service.LogoImageService;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.net.SignInterceptor;

public class LogoImageRepository {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile LogoImageRepository instance;

    private LogoImageService logoService;

    public static LogoImageRepository getInstance() {
        if (instance == null) {
            synchronized (LogoImageRepository.class) {
                if (instance == null) {
                    instance = new LogoImageRepository();
                }
            }
        }
        return instance;
    }

    private LogoImageRepository() {
        this.logoService = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://api-base.sample-app.example/")
                .build()
                .create(LogoImageService.class);
        // Runs only when the singleton is first built, so the key is registered once per process.
        SignInterceptor.getInstance().setHostSignKey("api-base.sample-app.example", "api-base-lcc");
    }

    public void loadLogoImage(NetworkUtils.ResultListener<LogoImage> result) {
        // enqueue returns at once; the result reaches the listener later through ListenerCallback.
        logoService.getLogoImage().enqueue(new NetworkUtils.ListenerCallback<>(result));
    }

}
