package com.selnevo.amaze.model.history;

import com.selnevo.amaze.model.models.History;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * The searched keywords, newest first, kept as History records. A keyword searched on the user
 * tab is stored with the "__user__:" prefix, which the hot-word screen reads back to search it as
 * a user again. Searching a keyword again moves it to the front instead of adding it twice.
 */
public class SearchHistoryManager {
    private static final String USER_PREFIX = "__user__:";

    private static volatile SearchHistoryManager instance;

    private RealmConfiguration realmConfiguration;

    public static SearchHistoryManager getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryManager.class) {
                if (instance == null) {
                    instance = new SearchHistoryManager();
                }
            }
        }
        return instance;
    }

    private SearchHistoryManager() {
    }

    private RealmConfiguration getRealmConfiguration() {
        if (realmConfiguration == null) {
            realmConfiguration = new RealmConfiguration.Builder()
                    .name("search_history")
                    .build();
        }
        return realmConfiguration;
    }

    public void saveKeyword(String keyword, boolean user) {
        if (keyword == null) {
            return;
        }
        String query = user ? USER_PREFIX + keyword : keyword;
        Realm realm = Realm.getInstance(getRealmConfiguration());
        realm.beginTransaction();
        realm.where(History.class).equalTo("query", query).findAll().deleteAllFromRealm();
        History history = realm.createObject(History.class);
        history.setQuery(query);
        history.setTime((int) (System.currentTimeMillis() / 1000));
        realm.commitTransaction();
        realm.close();
    }

    public List<String> getHistory() {
        Realm realm = Realm.getInstance(getRealmConfiguration());
        // sorted by time, oldest first; equal times keep the order they were saved in
        RealmResults<History> records = realm.where(History.class).findAll().sort("time");
        List<String> result = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            result.add(records.get(i).getQuery());
        }
        realm.close();
        return result;
    }

    public void clearHistory() {
        Realm realm = Realm.getInstance(getRealmConfiguration());
        realm.beginTransaction();
        realm.where(History.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
