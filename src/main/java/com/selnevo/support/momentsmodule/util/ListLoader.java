/*
 * Loads a paged list through a caller-supplied query and notifies result listeners at each step. A
 * query with a null cursor is a refresh and one with the saved cursor is a load-more. Rows from
 * the response are staged in refreshList or loadMoreList rather than the visible list, and are
 * merged only when size() is called: refresh rows replace the list, load-more rows are appended.
 * isQuerying allows one request at a time; listeners passed to calls made meanwhile are queued and
 * get the running request's outcome. On failure, rows from the optional cache fetcher stand in for
 * the response.
 */
package com.selnevo.support.momentsmodule.util;

import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;

import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

public class ListLoader<T> {
    /*缓存*/
    private List<ResultListener<T>> cacheResultListener = new LinkedList<>();

    /**
     * Supplies fallback rows when a query fails; it is used only while no refresh rows are already
     * staged.
     */
    public interface CacheFetcher<T> {
        List<T> cacheData();
    }
    private CacheFetcher<T> cache;

    public interface ResultListener<T> {
        void onBeforeQuery(ListLoader<T> loader, String lastId);
        void onDataReceived(ListLoader<T> loader, int size);
        void onFinish(ListLoader<T> loader);
        void onFailure(ListLoader<T> loader, String message);
    }
    private ResultListener<T> commonResultListener;

    /**
     * query must deliver the response through the given subscriber's onNext or onError. Until one
     * arrives isQuerying stays true, and later calls only queue their listeners. dataAvailable can
     * veto a successful response.
     */
    public interface QueryListener<T> {
        void query (String lastId, Subscriber<ResponseData<BaseListModel<T>>> subscriber);
        boolean dataAvailable (BaseListModel<T> baseListModel);
    }
    private QueryListener<T> queryListener;



    /**
     * Cursor from the last accepted response; loadMore sends it, refresh sends null.
     */
    private String lastId = null;
    private boolean hasMore = true;
    private boolean isQuerying = false;

    /**
     * 请求存储的列表
     * 上拉加载后刷新时，会先看refreshList是否有存储值，有就用refreshList，没有才用loadMoreList
     * 如果没有新增，则正常
     */
    private List<T> list = new LinkedList<T>();
    private List<T> refreshList = new LinkedList<T>(); //只要下拉刷新，就放进去这个
    private List<T> loadMoreList = new LinkedList<T>();//只要上拉加载，都放进去这个

    public ListLoader(QueryListener<T> queryListener, ResultListener<T> resultListener, CacheFetcher<T> cache) {
        this.queryListener = queryListener;
        this.commonResultListener = resultListener;
        this.cache = cache;
    }

    /**
     * Merges staged rows before counting, so callers must call size() before get() to see new
     * data. Refresh rows win: with 20 rows shown, 10 refresh rows and 5 load-more rows staged, the
     * list becomes those 10 and the 5 are dropped. With only the 5 load-more rows staged, the list
     * grows to 25.
     */
    public int size() {
        if (list != null) {
            if (refreshList != null && refreshList.size() > 0) {
                synchronized (list) {
                    list.clear();
                    if (loadMoreList != null) {
                        loadMoreList.clear();
                    }
                    for (T t : refreshList) {
                        list.add(t);
                    }
                    refreshList.clear();
                }
            } else if (loadMoreList != null && loadMoreList.size() > 0) {
                synchronized (list) {
                    for (T t : loadMoreList) {
                        list.add(t);
                    }
                    loadMoreList.clear();
                }
            }
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Reads only the merged list and returns null for an out-of-range position.
     */
    public T get(int position) {
        if (list != null && position >= 0 && position < list.size()) {
            return list.get(position);
        } else {
            return null;
        }
    }

    public void refresh() {
        refresh(null);
    }

    public void refresh(ResultListener<T> resultListener) {
        query(null, resultListener);
    }

    public void loadMore() {
        loadMore(null);
    }

    /**
     * Sends the saved cursor; when it is null, for example after clear() or before any response,
     * this runs as a refresh.
     */
    public void loadMore(ResultListener<T> resultListener) {
        query(lastId, resultListener);
    }

    /**
     * 如果lastId是null，清空list
     */
    public void query(final String lastId, final ResultListener<T> resultListener) {
        // While a request runs, this call's cursor is dropped; its listener, if any, is queued and
        // receives the running request's callbacks.
        if (isQuerying) {
            if (resultListener != null) {
                cacheResultListener.add(resultListener);
            }
            return;
        }

        /** 没有更多数据时 */
        if (lastId != null && !hasMore) {
            // A load-more with nothing left returns without any callback; a refresh always goes
            // through.
            return;
        }

        isQuerying = true;

        if (queryListener != null) {
            // All listeners get onBeforeQuery before the request is sent.
            onBeforeQuery(resultListener, lastId);
            queryListener.query(lastId, new Subscriber<ResponseData<BaseListModel<T>>>() {
                @Override
                public void onCompleted() { }
                @Override
                public void onError(Throwable e) {
                    // Cache rows go into refreshList whatever the cursor was, so even a failed
                    // load-more replaces the list with them on the next size(). hasMore becomes
                    // false, which stops load-mores until a later response sets it again.
                    List<T> cacheList = null;
                    if (cache != null && refreshList.size() == 0) {
                        cacheList = cache.cacheData();
                        if (cacheList != null) {
                            for (T obj : cacheList) {
                                refreshList.add(obj);
                            }
                        }
                    }
                    hasMore = false;
                    // The flag is cleared before the callbacks run, so a listener may start
                    // another query from inside them.
                    isQuerying = false;
                    if (cacheList != null) {
                        onDataReceived(cacheList.size(), resultListener);
                    } else {
                        onFailure(e.getMessage(), resultListener);
                    }
                    onFinish(resultListener);
                    // Queued listeners have had onFinish by now; dropping them keeps the next
                    // request from notifying them.
                    cacheResultListener.clear();
                }

                @Override
                public void onNext(ResponseData<BaseListModel<T>> baseListModelResponseData) {
                    int newAddItemCount = 0;
                    // A response code of 0 is the success path; any other code falls back to the
                    // cache as onError does.
                    if (baseListModelResponseData.getCode() == 0) {
                        BaseListModel<T> baseListModel = baseListModelResponseData.getData();

                        boolean dataAvailable = true;
                        if (queryListener != null) {
                            // When dataAvailable returns false, rows, cursor and hasMore are left
                            // alone, but listeners still get onDataReceived with 0, then onFinish.
                            dataAvailable = queryListener.dataAvailable(baseListModel);
                        }

                        if (dataAvailable && baseListModel != null) {
                            List<T> data = baseListModel.getData();
                            if (data != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    // Uses the lastId this call was made with, not the field,
                                    // which setLastId may have changed since.
                                    if (lastId == null) {
                                        refreshList.add(data.get(i)); //下拉刷新
                                    } else {
                                        loadMoreList.add(data.get(i)); //上拉加载
                                    }
                                    newAddItemCount++;
                                }
                            }
                            ListLoader.this.lastId = baseListModel.getLastId();
                            // A getHasMore of 0 or below ends paging: later load-mores return at
                            // the hasMore check.
                            ListLoader.this.hasMore = baseListModel.getHasMore() > 0;
                        }
                        isQuerying = false;
                        ListLoader.this.onDataReceived(newAddItemCount, resultListener);
                        ListLoader.this.onFinish(resultListener);
                        cacheResultListener.clear();
                    } else {
                        // Same fallback as onError; the server's message is reported when no cache
                        // rows are used.
                        List<T> cacheList = null;
                        if (cache != null && refreshList.size() == 0) {
                            cacheList = cache.cacheData();
                            if (cacheList != null) {
                                for (T obj : cacheList) {
                                    refreshList.add(obj);
                                }
                            }
                        }
                        hasMore = false;
                        isQuerying = false;
                        if (cacheList != null) {
                            onDataReceived(cacheList.size(), resultListener);
                        } else {
                            onFailure(baseListModelResponseData.getMsg(), resultListener);
                        }
                        onFinish(resultListener);
                        cacheResultListener.clear();
                    }
                }
            });
        } else {
            // With no query listener nothing is sent and no callback fires; only the flag and the
            // queue are reset.
            cacheResultListener.clear();
            isQuerying = false;
        }
    }

    /**
     * Edits the visible list directly, bypassing staging; positions refer to the merged list.
     */
    public void addItem(T item) {
        list.add(item);
    }

    /**
     * LinkedList.add throws for a position outside 0..size, unlike removeItem, which ignores a bad
     * position.
     */
    public void insertItem(int position, T item) {
        list.add(position, item);
    }

    public void removeItem(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    /**
     * Staged rows are kept, so a following size() can fill the list again. With lastId null,
     * loadMore then acts as a refresh.
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }
        hasMore = false;
        lastId = null;
    }

    /**
     * Every hook notifies in the same order: common listener, per-call listener, then queued
     * listeners.
     */
    private void onBeforeQuery(ResultListener<T> resultListener, String lastId){
        if (commonResultListener != null) {
            commonResultListener.onBeforeQuery(this, lastId);
        }
        if (resultListener != null) {
            resultListener.onBeforeQuery(this, lastId);
        }
        if (cacheResultListener.size() > 0) {
            for (int i = 0; i < cacheResultListener.size(); ++i) {
                if (i < cacheResultListener.size()) {
                    cacheResultListener.get(i).onBeforeQuery(this, lastId);
                }
            }
        }
    }

    private void onFailure(String message, ResultListener<T> resultListener){
        if (commonResultListener != null) {
            commonResultListener.onFailure(this, message);
        }
        if (resultListener != null) {
            resultListener.onFailure(this, message);
        }
        if (cacheResultListener.size() > 0) {
            for (int i = 0; i < cacheResultListener.size(); ++i) {
                if (i < cacheResultListener.size()) {
                    cacheResultListener.get(i).onFailure(this, message);
                }
            }
        }
    }

    private void onDataReceived(int size, ResultListener<T> resultListener){
        if (commonResultListener != null) {
            commonResultListener.onDataReceived(this, size);
        }
        if (resultListener != null) {
            resultListener.onDataReceived(this, size);
        }
        if (cacheResultListener.size() > 0) {
            for (int i = 0; i < cacheResultListener.size(); ++i) {
                if (i < cacheResultListener.size()) {
                    cacheResultListener.get(i).onDataReceived(this, size);
                }
            }
        }
    }

    private void onFinish(ResultListener<T> resultListener){
        if (commonResultListener != null) {
            commonResultListener.onFinish(this);
        }
        if (resultListener != null) {
            resultListener.onFinish(this);
        }
        if (cacheResultListener.size() > 0) {
            for (int i = 0; i < cacheResultListener.size(); ++i) {
                if (i < cacheResultListener.size()) {
                    cacheResultListener.get(i).onFinish(this);
                }
            }
        }
    }

    //////////////////////get/set/////////////////////////

    public List<T> list() {
        return list;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Only clears the busy flag; a request still in flight will still deliver its callbacks.
     */
    public void enableNextQuery() {
        this.isQuerying = false;
    }

    public boolean isQuerying() {
        return isQuerying;
    }

    public void setQuerying(boolean isQuerying) {
        this.isQuerying = isQuerying;
    }


    /**
     * Collects the three collaborators; any may stay null, since the constructor takes them as
     * given.
     */
    public static class Builder<T> {
        private QueryListener<T> queryListener;
        private ResultListener<T> resultListener;
        private CacheFetcher<T> cache;

        public Builder<T> setQueryListener(final QueryListener<T> queryListener) {
            this.queryListener = queryListener;
            return this;
        }

        public Builder<T> setResultListener(final ResultListener<T> resultListener) {
            this.resultListener = resultListener;
            return this;
        }

        public Builder<T> setCache(final CacheFetcher<T> cache) {
            this.cache = cache;
            return this;
        }

        public ListLoader<T> build() {
            return new ListLoader<T>(queryListener, resultListener, cache);
        }
    }
}
