/*
 * Creates one shared instance lazily and gives it a Retrofit NewVideoService bound to its own base
 * URL, for a single asynchronous start-page request. Callers get the instance through getInstance
 * and then call getStartPage with a cursor. The response reaches the given listener through
 * ListenerCallback.
 */
package com.selnevo.amaze.model.media;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.model.startpage.StartPage;
import com.selnevo.amaze.service.NewVideoService;
import com.selnevo.support.framework.net.NetworkUtils.ListenerCallback;
import com.selnevo.support.framework.net.NetworkUtils.ResultListener;

import retrofit2.Retrofit;

public class StartPageRepository {
    /**
     * Volatile, so the double-checked getInstance never hands another thread a reference to an
     * instance that is not fully built.
     */
    private static volatile StartPageRepository instance;
    private NewVideoService startPageService;

    public static StartPageRepository getInstance() {
        if (instance == null) {
            synchronized (VideoRepository.class) {
                if (instance == null) {
                    instance = new StartPageRepository();
                }
            }
        }
        return instance;
    }

    private StartPageRepository() {
        Retrofit retrofit = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://api-base.service.example/")
                .build();
        startPageService = retrofit.create(NewVideoService.class);

    }

    /**
     * startCursor is passed through unchanged. Results go through ListenerCallback.
     */
    public void getStartPage(String startCursor,ResultListener<StartPage> listener) {
        // enqueue runs the request in the background, so this method returns before the listener
        // hears anything.
        startPageService.getStartPage(startCursor).enqueue(new ListenerCallback<>(listener));
    }

}
