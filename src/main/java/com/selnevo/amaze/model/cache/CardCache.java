/*
 * Adapts the shared PagedList to the older screens. A CardLoader, given through the Builder, is
 * wrapped as the list's PageLoader. Its RequestCallback results are forwarded to the list's
 * ResultListener, and shouldCache decides whether a page that arrived is kept. Each load call
 * turns the list's PagedListListener events into the four Listener callbacks, passing this cache.
 */
package com.selnevo.amaze.model.cache;

import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.request.callback.RequestCallback;

/**
 * The paged list of the older screens: built from a CardLoader, and told which Listener hears a
 * load when it is started.
 */
public class CardCache<T> extends PagedList<T> {

    /**
     * This constructor is private, so the Builder is the only way to create a cache. The loader is
     * used with no null check, so setLoader must be called before build.
     */
    private CardCache(final CardLoader<T> loader) {
        super(new PageLoader<T>() {
            @Override
            public void load(String cursor, final NetworkUtils.ResultListener<ListData<T>> listener) {
                // The cursor PagedList gives is passed to the loader as its lastId.
                loader.load(cursor, new RequestCallback<ListData<T>>() {
                    @Override
                    public void onSuccess(ListData<T> page) {
                        listener.onSuccess(page);
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                });
            }

            @Override
            public boolean isValid(ListData<T> page) {
                // A page for which shouldCache returns false is not kept by the list.
                return loader.shouldCache(page);
            }
        }, null);
    }

    /** Loads the next page (the first while empty). */
    public void load(final Listener<T> listener) {
        loadMore(new PagedListListener<T>() {
            @Override
            public void onLoadStart(PagedList<T> list, String cursor) {
                // Each callback receives this CardCache, not the wrapped PagedList, so a listener
                // can tell which cache spoke.
                listener.onLoadStarted(CardCache.this, cursor);
            }

            @Override
            public void onLoadError(PagedList<T> list, String message) {
                listener.onLoadFailed(CardCache.this, message);
            }

            @Override
            public void onLoaded(PagedList<T> list, int added) {
                listener.onLoadSucceeded(CardCache.this, added);
            }

            @Override
            public void onComplete(PagedList<T> list) {
                // The list's onComplete is reported as onDataChanged.
                listener.onDataChanged(CardCache.this);
            }
        });
    }

    public interface CardLoader<T> {
        void load(String lastId, RequestCallback<ListData<T>> callback);

        /** Whether a page that arrived is kept. */
        boolean shouldCache(ListData<T> page);
    }

    public interface Listener<T> {
        void onLoadStarted(CardCache<T> cache, String cursor);

        void onLoadFailed(CardCache<T> cache, String message);

        void onLoadSucceeded(CardCache<T> cache, int added);

        void onDataChanged(CardCache<T> cache);
    }

    public static class Builder<T> {
        private CardLoader<T> loader;

        public Builder<T> setLoader(CardLoader<T> loader) {
            this.loader = loader;
            return this;
        }

        public CardCache<T> build() {
            // A builder with no loader still builds. The failure only shows on the first load.
            return new CardCache<>(loader);
        }
    }
}
