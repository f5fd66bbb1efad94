/*
 * Fetches search suggestions for typed text, debounced on a Handler, and keeps the latest results
 * in one shared list. requestSuggestions resets the timer and marks loading. After 500 ms
 * fetchSuggestions either answers from stored state or calls SearchRepository, and each path ends
 * with the listener's onFinished. The current query, the last word with no results and the list
 * are shared state. A response updates them only when its word still matches the current query.
 */
package com.selnevo.amaze.module.search.suggest;

import android.os.Handler;
import android.text.TextUtils;

import com.selnevo.amaze.model.models.Suggestion;
import com.selnevo.amaze.model.search.SearchRepository;
import com.selnevo.support.framework.net.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class SuggestManager {

    /**
     * Created lazily with double-checked locking; volatile makes the published instance visible to
     * other threads.
     */
    private static volatile SuggestManager instance;
    private Handler handler;
    // a query that returned no suggestions; longer queries starting with it are not requested
    private String noResultWord;
    private List<String> suggestions;
    private boolean loading;
    private String query;

    public static SuggestManager getInstance() {
        if (instance == null) {
            synchronized (SuggestManager.class) {
                if (instance == null) {
                    instance = new SuggestManager();
                }
            }
        }
        return instance;
    }

    private SuggestManager() {
        // Handler() binds to the looper of the thread that first calls getInstance, and the
        // delayed fetch then runs on that thread.
        this.handler = new Handler();
        this.noResultWord = null;
        this.query = null;
        this.suggestions = new ArrayList<>();
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Returns the internal list itself, which each new fetch clears and refills.
     */
    public List<String> getSuggestions() {
        return suggestions;
    }

    public String getQuery() {
        return query;
    }

    public void requestSuggestions(String query, SuggestListener listener) {
        // debounce: only the last query within 500 ms is fetched
        this.handler.removeCallbacksAndMessages(null);
        this.loading = true;
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchSuggestions(query, listener);
            }
        }, 500);
    }

    private void fetchSuggestions(final String query, final SuggestListener listener) {
        // Empty text resets the query and the list, so no old suggestions remain.
        if (TextUtils.isEmpty(query)) {
            this.loading = false;
            this.query = null;
            this.suggestions.clear();
            if (listener != null) {
                listener.onFinished();
            }
        } else if (this.query != null && this.query.equals(query)) {
            this.loading = false;
            if (listener != null) {
                listener.onFinished();
            }
        } else if (this.noResultWord != null && query.startsWith(this.noResultWord)) {
            this.loading = false;
            if (listener != null) {
                listener.onFinished();
            }
        } else {
            this.query = query;
            this.suggestions.clear();
            SearchRepository.getInstance().loadSuggestions(this.query, new NetworkUtils.ResultListener<Suggestion>() {
                @Override
                public void onError(String error) {
                    loading = false;
                    // The query is forgotten only if no newer one has replaced it, so typing the
                    // same text again fetches again.
                    if (query.equals(SuggestManager.this.query)) {
                        SuggestManager.this.query = null;
                    }
                    if (listener != null) {
                        listener.onFinished();
                    }
                }

                @Override
                public void onSuccess(Suggestion result) {
                    loading = false;

                    // A response whose word differs from the current query is stale and leaves the
                    // list untouched.
                    if (SuggestManager.this.query != null && result != null
                            && result.getWord() != null
                            && SuggestManager.this.query.equals(result.getWord())) {
                        suggestions.clear();
                        for (int i = 0; i < result.getSuggestions().size(); i++) {
                            suggestions.add(result.getSuggestions().get(i));
                        }
                        if (suggestions.size() == 0) {
                            noResultWord = result.getWord();
                        }
                    }

                    if (listener != null) {
                        listener.onFinished();
                    }
                }
            });
        }
    }

    public interface SuggestListener {
        void onFinished();
    }
}
