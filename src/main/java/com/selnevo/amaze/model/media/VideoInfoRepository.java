/*
 * Holds one lazily created instance with a Retrofit VideoService on its own base URL, and sends a
 * single request that saves a video's metadata. Callers get the instance, then call setVideoInfo.
 * The outcome arrives asynchronously on the listener.
 */
package com.selnevo.amaze.model.media;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.service.VideoService;
import com.selnevo.support.framework.net.NetworkUtils.ListenerCallback;
import com.selnevo.support.framework.net.NetworkUtils.ResultListener;

import retrofit2.Retrofit;

public class VideoInfoRepository {

    /**
     * Volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile VideoInfoRepository instance;
    private VideoService videoService;

    public static VideoInfoRepository getInstance() {
        if (instance == null) {
            synchronized (VideoInfoRepository.class) {
                if (instance == null) {
                    instance = new VideoInfoRepository();
                }
            }
        }
        return instance;
    }

    private VideoInfoRepository() {
        Retrofit retrofit = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://api-video.service.example/")
                .build();
        videoService = retrofit.create(VideoService.class);
    }

    /**
     * The listener is a raw ResultListener, so the response type is not checked. Results go
     * through ListenerCallback, not Callbacks.ForwardingCallback.
     */
    public void setVideoInfo(String key, int duration, String title, String description, String tag, String location, ResultListener listener) {
        // The key is sent unchanged, unlike VideoRepository.setUploadInfo, which encodes its key
        // first. The duration is a primitive int here, so it cannot be omitted.
        videoService.setVideoInfo(key, duration, title, description, tag, location).enqueue(new ListenerCallback<>(listener));
    }
}
