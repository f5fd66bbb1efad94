/*
 * Lazily created singleton that wraps a Retrofit SearchService for suggestions, hot terms and
 * video or user search. Suggestion requests are tracked in one field so that each new keyword
 * cancels the request before it. The other calls are independent, each enqueued asynchronously
 * with results sent to the caller's listener.
 */
package com.selnevo.amaze.model.search;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Hot;
import com.selnevo.amaze.model.models.SearchResult;
import com.selnevo.amaze.model.models.Suggestion;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.service.SearchService;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.model.ResponseData;

import java.util.List;

import retrofit2.Call;

public class SearchRepository {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile SearchRepository instance;

    private SearchService searchService;

    /**
     * Latest suggestion request; it stays set after it finishes and is replaced by the next
     * keyword's call.
     */
    private Call<ResponseData<Suggestion>> suggestCall;

    public static SearchRepository getInstance() {
        if (instance == null) {
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new SearchRepository();
                }
            }
        }
        return instance;
    }

    private SearchRepository() {
        this.searchService = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://api.sample-app.example/")
                .build()
                .create(SearchService.class);
    }

    public void loadSuggestions(String keyword, NetworkUtils.ResultListener<Suggestion> result) {
        // Cancels the previous keyword's request, so only the newest keyword's request stays
        // active while the user types.
        if (suggestCall != null && !suggestCall.isCanceled()) {
            suggestCall.cancel();
        }
        // Stored before enqueue, so the next keyword can cancel this request even while it is in
        // flight.
        suggestCall = searchService.querySuggest(keyword);
        suggestCall.enqueue(new Callbacks.ForwardingCallback<Suggestion>(result));
    }

    public void loadHotList(NetworkUtils.ResultListener<List<Hot>> result) {
        // The hot list request takes no arguments and is never cancelled.
        searchService.queryHotList().enqueue(new Callbacks.ForwardingCallback<List<Hot>>(result));
    }

    public void searchVideos(String keyword, String startId, String order, NetworkUtils.ResultListener<SearchResult<Card>> result) {
        // Result type "video" and page size 20 are fixed here; order is passed through unchanged.
        searchService.searchVideo(keyword, "video", startId, order, 20).enqueue(new Callbacks.ForwardingCallback<SearchResult<Card>>(result));
    }

    public void searchUsers(String keyword, String startId, String order, NetworkUtils.ResultListener<SearchResult<UserInfo>> result) {
        // Same as searchVideos, but with result type "user".
        searchService.searchUser(keyword, "user", startId, order, 20).enqueue(new Callbacks.ForwardingCallback<SearchResult<UserInfo>>(result));
    }

}
