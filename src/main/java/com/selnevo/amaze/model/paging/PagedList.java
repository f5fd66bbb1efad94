package com.selnevo.amaze.model.paging;

import com.selnevo.amaze.model.models.ListData;
import com.selnevo.support.framework.net.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list filled page by page through a PageLoader. The first page is asked for with a null cursor,
 * every later one with the last id of the page before. The listener hears when a load starts, how
 * many items it added, an error, and that the load is over (after success and error alike).
 */
public class PagedList<T> {
    private final List<T> items = new ArrayList<>();
    private PageLoader<T> loader;
    private PagedListListener<T> listener;
    private String lastId;
    private boolean hasMore = true;
    private boolean loading;
    private int position;
    /** Numbers the loads; an answer to a load that a refresh or cancel has replaced is dropped. */
    private int requests;

    protected PagedList(PageLoader<T> loader, PagedListListener<T> listener) {
        this.loader = loader;
        this.listener = listener;
    }

    /** Loads the first page again; its items replace the list's when they arrive. */
    public void refresh() {
        load(null, true);
    }

    public void refresh(PagedListListener<T> listener) {
        this.listener = listener;
        refresh();
    }

    /** Loads the page after the last one, unless a load is running or there is no more. */
    public void loadMore() {
        if (!loading && hasMore) {
            load(lastId, false);
        }
    }

    public void loadMore(PagedListListener<T> listener) {
        this.listener = listener;
        loadMore();
    }

    public void load() {
        refresh();
    }

    public void loadFirstPage() {
        refresh();
    }

    public void loadPage(PagedListListener<T> listener) {
        refresh(listener);
    }

    public void loadNext() {
        loadMore();
    }

    public void loadNextPage() {
        loadMore();
    }

    public void loadNext(PagedListListener<T> listener) {
        loadMore(listener);
    }

    private void load(String cursor, final boolean first) {
        final int request = ++requests;
        loading = true;
        if (listener != null) {
            listener.onLoadStart(this, cursor);
        }
        loader.load(cursor, new NetworkUtils.ResultListener<ListData<T>>() {
            @Override
            public void onSuccess(ListData<T> page) {
                if (request != requests) {
                    return;
                }
                loading = false;
                if (first) {
                    items.clear();
                    lastId = null;
                    hasMore = true;
                }
                if (loader.isValid(page)) {
                    List<T> data = page == null ? null : page.getData();
                    int added = data == null ? 0 : data.size();
                    if (data != null) {
                        items.addAll(!first && loader.putFirst(page) ? 0 : items.size(), data);
                    }
                    lastId = page == null ? null : page.getLastId();
                    hasMore = page != null && page.getHasMore() > 0;
                    if (listener != null) {
                        listener.onLoaded(PagedList.this, added);
                    }
                }
                if (listener != null) {
                    listener.onComplete(PagedList.this);
                }
            }

            @Override
            public void onError(String error) {
                if (request != requests) {
                    return;
                }
                loading = false;
                if (listener != null) {
                    listener.onLoadError(PagedList.this, error);
                    listener.onComplete(PagedList.this);
                }
            }
        });
    }

    /** Drops the answer of the running load, if any. */
    public void cancel() {
        requests++;
        loading = false;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isLoading() {
        return loading;
    }

    /** The item at index, or null past either end (a footer row's position, another tab's list). */
    public T get(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public T getItem(int index) {
        return get(index);
    }

    public int size() {
        return items.size();
    }

    public int getCount() {
        return size();
    }

    public int getSize() {
        return size();
    }

    public void add(int index, T item) {
        items.add(index, item);
    }

    public void remove(int index) {
        items.remove(index);
    }

    /** Empties the list; the next loadMore asks for the first page. */
    public void clear() {
        items.clear();
        lastId = null;
        hasMore = true;
    }

    /** The index the player last showed in this list. */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Fetches pages. Each slot has a main method, which the list calls; its default hands on to
     * the other names implementations use for the same slot.
     */
    public interface PageLoader<T> {
        /** Asks for the page after cursor (null: the first page) and answers through listener. */
        default void load(String cursor, NetworkUtils.ResultListener<ListData<T>> listener) {
            loadPage(cursor, listener);
        }

        default void loadPage(String cursor, NetworkUtils.ResultListener<ListData<T>> listener) {
        }

        /** Whether a kept page after the first goes before the items already listed. */
        default boolean putFirst(ListData<T> page) {
            return false;
        }

        /** Whether a page that arrived is kept; false drops it. */
        default boolean isValid(ListData<T> page) {
            return accept(page) && filter(page) && handleData(page) && hasMore(page)
                && isLastPage(page) && isValidPage(page) && onDataLoaded(page) && validate(page);
        }

        default boolean accept(ListData<T> page) {
            return true;
        }

        default boolean filter(ListData<T> page) {
            return true;
        }

        default boolean handleData(ListData<T> page) {
            return true;
        }

        default boolean hasMore(ListData<T> page) {
            return true;
        }

        default boolean isLastPage(ListData<T> page) {
            return true;
        }

        default boolean isValidPage(ListData<T> page) {
            return true;
        }

        default boolean onDataLoaded(ListData<T> page) {
            return true;
        }

        default boolean validate(ListData<T> page) {
            return true;
        }
    }

    /**
     * Hears of loads. The list calls onLoadStart, onLoadError, onLoaded and onComplete; each
     * default hands on to the other names implementations use for the same slot.
     */
    public interface PagedListListener<T> {
        /** A load begins; cursor is null for the first page. */
        default void onLoadStart(PagedList<T> list, String cursor) {
            onPageStart(list, cursor);
            onStart(list, cursor);
            onLoading(list, cursor);
            onLoadStarted(list, cursor);
            onLoadStart(list);
        }

        default void onPageStart(PagedList<T> list, String cursor) {
        }

        default void onStart(PagedList<T> list, String cursor) {
        }

        default void onLoading(PagedList<T> list, String cursor) {
        }

        default void onLoadStarted(PagedList<T> list, String cursor) {
        }

        default void onLoadStart(PagedList<T> list) {
        }

        /** A load failed with message. */
        default void onLoadError(PagedList<T> list, String message) {
            onError(list, message);
            onPageError(list, message);
            onLoadFailed(list, message);
            onFailure(list, message);
            onLoadMoreError(list, message);
            onMessage(list, message);
            onNotice(list, message);
            onEmpty(list, message);
        }

        default void onError(PagedList<T> list, String message) {
        }

        default void onPageError(PagedList<T> list, String message) {
        }

        default void onLoadFailed(PagedList<T> list, String message) {
        }

        default void onFailure(PagedList<T> list, String message) {
        }

        default void onLoadMoreError(PagedList<T> list, String message) {
        }

        default void onMessage(PagedList<T> list, String message) {
        }

        default void onNotice(PagedList<T> list, String message) {
        }

        default void onEmpty(PagedList<T> list, String message) {
        }

        /** A page was kept; added is the number of items it brought. */
        default void onLoaded(PagedList<T> list, int added) {
            onDataChanged(list, added);
            onItemsChanged(list, added);
            onItemsInserted(list, added);
            onPageLoaded(list, added);
            onPageChanged(list, added);
            onLoadFinish(list, added);
            onLoadSucceeded(list, added);
            onSuccess(list, added);
        }

        default void onDataChanged(PagedList<T> list, int added) {
        }

        default void onItemsChanged(PagedList<T> list, int added) {
        }

        default void onItemsInserted(PagedList<T> list, int added) {
        }

        default void onPageLoaded(PagedList<T> list, int added) {
        }

        default void onPageChanged(PagedList<T> list, int added) {
        }

        default void onLoadFinish(PagedList<T> list, int added) {
        }

        default void onLoadSucceeded(PagedList<T> list, int added) {
        }

        default void onSuccess(PagedList<T> list, int added) {
        }

        /** The load is over, whether it succeeded or failed. */
        default void onComplete(PagedList<T> list) {
            onLoadFinished(list);
            onPageFinished(list);
            onLoadCompleted(list);
            onLoadSuccess(list);
            onLoaded(list);
            onPageLoaded(list);
            onChanged(list);
            onReset(list);
        }

        default void onLoadFinished(PagedList<T> list) {
        }

        default void onPageFinished(PagedList<T> list) {
        }

        default void onLoadCompleted(PagedList<T> list) {
        }

        default void onLoadSuccess(PagedList<T> list) {
        }

        default void onLoaded(PagedList<T> list) {
        }

        default void onPageLoaded(PagedList<T> list) {
        }

        default void onChanged(PagedList<T> list) {
        }

        default void onReset(PagedList<T> list) {
        }
    }

    public static class PagedListBuilder<T> {
        private PageLoader<T> loader;
        private PagedListListener<T> listener;

        public PagedListBuilder<T> setLoader(PageLoader<T> loader) {
            this.loader = loader;
            return this;
        }

        public PagedListBuilder<T> setPageLoader(PageLoader<T> loader) {
            return setLoader(loader);
        }

        public PagedListBuilder<T> setListener(PagedListListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public PagedList<T> build() {
            return new PagedList<>(loader, listener);
        }
    }
}
