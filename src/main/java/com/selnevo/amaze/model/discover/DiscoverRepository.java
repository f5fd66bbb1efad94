/*
 * Singleton that loads discover lists and play lists from a Retrofit DiscoverService. The private
 * constructor builds the service once with createRetrofitBuilder() and a fixed base URL. Each load
 * method enqueues its call with a ForwardingCallback that wraps the caller's ResultListener.
 */
package com.selnevo.amaze.model.discover;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.amaze.model.models.DiscoverList;
import com.selnevo.amaze.model.models.PlayList;
import com.selnevo.amaze.service.DiscoverService;
import com.selnevo.support.framework.net.NetworkUtils;

public class DiscoverRepository {
    private static volatile DiscoverRepository instance;

    public static DiscoverRepository getInstance(){
        if(instance == null){
            synchronized (DiscoverRepository.class){
                if(instance == null){
                    instance = new DiscoverRepository();
                }
            }
        }
        return instance;
    }
    private DiscoverService service;

    private DiscoverRepository(){
        // Building the repository calls setSignKey on the shared SignInterceptor through the
        // no-argument builder.
        service = AppInitializer.createRetrofitBuilder()
                                .baseUrl("https://api.service.example/")
                                .build()
                                .create(DiscoverService.class);
    }

    /**
     * enqueue returns at once; the listener gets the outcome later through the forwarding
     * callback.
     */
    public void loadPlayList(String playListId, NetworkUtils.ResultListener<PlayList> listener) {
        service.getPlayList(playListId).enqueue(new Callbacks.ForwardingCallback<PlayList>(listener));

    }

    public void loadDiscoverList(NetworkUtils.ResultListener<DiscoverList> listener) {
        service.getDiscoverList().enqueue(new Callbacks.ForwardingCallback<>(listener));
    }
}
