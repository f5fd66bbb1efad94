/*
 * Gives the app one shared access point to the video API: comments, favourites, tags, upload
 * metadata, details, "feels" and watch marks. getInstance builds the object once with a Retrofit
 * VideoService. Each method enqueues one service call and wraps the caller's listener in
 * Callbacks.ForwardingCallback, so results arrive asynchronously. The one exception is
 * getDetailSync, which blocks and returns the Card directly.
 */
package com.selnevo.amaze.model.media;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Comment;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tag;
import com.selnevo.amaze.model.models.VideoFeels;
import com.selnevo.amaze.service.VideoService;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.framework.net.NetworkUtils.ResultListener;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoRepository {

    /**
     * Volatile, so the double-checked getInstance publishes a fully built repository to every
     * thread.
     */
    private static volatile VideoRepository instance;
    private VideoService videoService;

    public static VideoRepository getInstance() {
        if (instance == null) {
            synchronized (VideoRepository.class) {
                if (instance == null) {
                    instance = new VideoRepository();
                }
            }
        }
        return instance;
    }

    private VideoRepository() {
        Retrofit retrofit = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://api.service.example/")
                .build();
        videoService = retrofit.create(VideoService.class);
    }

    public void getCommentList(String videoId, String bookmark, ResultListener<ListData<Comment>> listener) {
        // A page holds 20 items. The bookmark from the previous page is passed back to fetch the
        // next one, and getFavourite uses the same page size.
        videoService.getCommentList(videoId, bookmark, 20).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void addComment(String objId, String comment, String refComment, ResultListener<Void> listener) {
        videoService.addComment(objId, comment, refComment).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void addToFavourite(String objId, ResultListener<Void> listener) {
        videoService.addToFavourite(objId).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void getFavourite(String bookmark, ResultListener<ListData<Card>> listener) {
        videoService.getFavourite(bookmark, 20).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void deleteFavourite(String objId, ResultListener<Void> listener) {
        videoService.deleteFavourite(objId).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void deleteVideo(String objId, ResultListener<Void> listener) {
        videoService.deleteVideo(objId).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void getAllTags(ResultListener<List<Tag>> listener) {
        videoService.getAllTags().enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void setUploadInfo(String key, String title, String description, String cover, Integer duration, String location, ResultListener<Card> listener) {
        // The key is encoded before it is sent, so callers pass the raw key and must not encode it
        // themselves.
        key = StringUtils2.encodeKey(key);
        // Arguments follow the service's order, with cover before description. This differs from
        // this method's own parameter order, so keep the two in step when either signature
        // changes.
        videoService.setUploadInfo(key, title, cover, description, duration, location).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    /**
     * Runs the request on the calling thread and blocks until it finishes, so it must not be
     * called on the main thread.
     */
    public Card getDetailSync(String videoId) {
        Card card = null;
        try {
            Response<ResponseData<Card>> response = videoService.getDetail(videoId).execute();
            // The Card is returned only when the HTTP response has a body and the body's code is
            // 0. A non-zero code, a missing body or an IOException all give null.
            if (response != null && response.body() != null && response.body().getCode() == 0) {
                card = response.body().getData();
            }
        } catch (IOException e) {
        }
        return card;
    }

    public void getDetail(String videoId, ResultListener<Card> listener) {
        videoService.getDetail(videoId).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void getFeelList(String videoId, ResultListener<VideoFeels> listener) {
        videoService.getFeelList(videoId).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public void markVideoWatched(String videoId) {
        // No listener is passed, so the caller gets nothing back from this call.
        videoService.videoWatched(videoId).enqueue(new Callbacks.ForwardingCallback<>(null));
    }

    public void addFeel(int variety, String objId, int action, ResultListener<Void> listener) {
        videoService.addFeel(variety, objId, action).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }
}
