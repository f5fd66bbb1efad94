/*
 * Lazily created singleton that wraps a Retrofit MasterService. Each method enqueues one
 * asynchronous call and hands the response to the caller's listener, through
 * Callbacks.ForwardingCallback for most calls and NetworkUtils.ListenerCallback for winner videos.
 */
package com.selnevo.amaze.model.master;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.FestivalVideo;
import com.selnevo.amaze.model.models.HomePage;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.service.MasterService;
import com.selnevo.support.framework.net.NetworkUtils;

public class MasterRepository {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile MasterRepository instance;

    private MasterService masterService;

    public static MasterRepository getInstance() {
        if (instance == null) {
            synchronized (MasterRepository.class) {
                if (instance == null) {
                    instance = new MasterRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The service is created once here, so every call shares one Retrofit client and base URL.
     */
    private MasterRepository() {
        this.masterService = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://api.sample-app.example/")
                .build()
                .create(MasterService.class);
    }

    public void loadHomePage(NetworkUtils.ResultListener<HomePage> result) {
        // The home page request takes no arguments; the response goes through ForwardingCallback.
        masterService.getHomePage().enqueue(new Callbacks.ForwardingCallback<HomePage>(result));
    }

    public void loadWinnerVideos(String competitionId, String lastId, NetworkUtils.ResultListener<ListData<FestivalVideo>> result) {
        // Fixed page size of 40, with lastId passed as the paging cursor; this call uses
        // ListenerCallback, not ForwardingCallback.
        masterService.getWinnerVideoList(competitionId, 40, lastId).enqueue(new NetworkUtils.ListenerCallback<>(result));
    }

    public void signUpMaterial(String competitionId, Integer lastId, Integer limit, String timestamp, String musicName, String videoUrls,
            String topic, String latitude, String longitude, NetworkUtils.ResultListener<Void> result) {
        // All nine arguments are passed to the service in the same order, nulls included.
        masterService.signUpMaterial(competitionId, lastId, limit, timestamp, musicName, videoUrls, topic, latitude, longitude)
                .enqueue(new Callbacks.ForwardingCallback<>(result));
    }

    public void loadMasterTabs(String path, String lastId, NetworkUtils.ResultListener<ListData<Card>> result) {
        // The path string picks which tab list is fetched, and lastId pages through it.
        masterService.getMasterTabs(path, lastId).enqueue(new Callbacks.ForwardingCallback<ListData<com.selnevo.amaze.model.models.Card>>(result));
    }

    public void loadMasterPodiums(String startId, String path, String lastId, NetworkUtils.ResultListener<ListData<Card>> result) {
        // Same shape as loadMasterTabs, with an extra startId passed first.
        masterService.getMasterpodiums(startId, path, lastId).enqueue(new Callbacks.ForwardingCallback<ListData<com.selnevo.amaze.model.models.Card>>(result));
    }

}
