/*
 * Keeps the user's channel tabs in a local Realm database named "channels" and syncs them with a
 * remote cards service. initialize seeds a recommend tab when the table is empty, then asks the
 * server for the followed channels and refreshes the recommend card list. Server replies overwrite
 * the stored tabs through saveTabs. saveChannelEdits sends the edited follow list, stores the new
 * order locally and reports the channel ids before and after the edit. Each method opens its own
 * Realm instance and closes it before returning, and network calls run asynchronously through
 * Retrofit callbacks.
 */
package com.selnevo.amaze.model.cards;

import android.content.Context;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.SchemaMigration;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.service.CardsService;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道 repository
 */
public class ChannelRepository {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built object to other threads.
     */
    private static volatile ChannelRepository instance = null;

    private CardsService cardsService;
    private RealmConfiguration realmConfig;

    public static ChannelRepository getInstance() {
        if (instance == null) {
            synchronized (ChannelRepository.class) {
                if (instance == null) {
                    instance = new ChannelRepository();
                }
            }
        }
        return instance;
    }

    private ChannelRepository() {
        // One Retrofit service is built per repository and shared by every request method below.
        cardsService = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://api.app-backend.example/").build().create(CardsService.class);
    }

    public void initialize(Context context) {
        // 没有频道时写入推荐频道
        {
            Realm realm = Realm.getInstance(getRealmConfig());
            RealmResults<Tab> tabs = realm.where(Tab.class).findAll();
            // Seeding happens only on an empty table, so a first launch gets a single followed tab
            // named by recommend_tab with display id "-1", the same key refreshRecommendCards uses
            // in CardCache.
            if (tabs.size() == 0) {
                realm.beginTransaction();
                // Primary key 0 is assigned here; a later saveTabs deletes this row along with the
                // others and writes whatever the server returns.
                Tab tab = realm.createObject(Tab.class, 0);
                tab.setName(ResourceUtils.getString(context, R.string.recommend_tab));
                tab.setIsFollowing(1);
                tab.setDisplayId("-1");
                realm.commitTransaction();
            }
            realm.close();
        }

        // 同步服务器
        syncMyChannels();

        // 刷新推荐内容
        refreshRecommendCards();
    }

    private void refreshRecommendCards() {
        // Reuses the cached paged list for the recommend channel "-1" or creates it, then
        // refreshes it; the null check covers create returning nothing.
        PagedList<Card> source = CardCache.getInstance().get("-1");
        if (source == null) {
            source = CardCache.getInstance().create("-1");
        }
        if (source != null) {
            source.refresh();
        }
    }

    private RealmConfiguration getRealmConfig() {
        if (realmConfig == null) {
            // Built on first use and cached, so every Realm.getInstance call here opens the same
            // "channels" file with the same schema version and migration.
            realmConfig = new RealmConfiguration.Builder().name("channels")
                    .schemaVersion(10L)
                    .migration(new SchemaMigration.Step()).build();
        }
        return realmConfig;
    }

    public void loadTabs(TabsCallback callback) {
        // With no callback nothing is read.
        if (callback != null) {
            Realm realm = Realm.getInstance(getRealmConfig());
            RealmResults<Tab> tabs = realm.where(Tab.class).findAll();
            // Sorted by the index field that saveTabs writes, so tabs come back in the order last
            // saved.
            tabs = tabs.sort("index");
            List<Tab> list = new ArrayList<>();
            for (int i = 0; i < tabs.size(); i++) {
                list.add(tabs.get(i));
            }
            // The list holds live Realm objects from this instance, and the realm is closed right
            // after onLoaded returns, so the callback must read what it needs synchronously.
            callback.onLoaded(list);
            realm.close();
        }
    }

    /**
     * 取出频道推荐
     */
    public void queryCards(int page, int size, String channel, String cursor, NetworkUtils.ResultListener<ListData<Card>> listener) {
        // Results go straight to the listener; the last service argument is always passed as null
        // here.
        cardsService.queryCards(page, size, channel, cursor, null).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }

    public interface TabsCallback {
        void onLoaded(List<Tab> tabs);
    }

    // 刷新的channels保存到数据库
    private void saveTabs(List<Tab> tabs) {
        // A null or empty list leaves the stored tabs untouched, so an empty server reply never
        // wipes the channels.
        if (tabs != null && tabs.size() > 0) {
            Realm realm = Realm.getInstance(getRealmConfig());
            RealmResults<Tab> tabLocals = realm.where(Tab.class).findAll();
            realm.beginTransaction();
            // Replace, not merge: every stored tab is deleted in the same transaction that writes
            // the new ones.
            tabLocals.deleteAllFromRealm();
            for (int i = 0; i < tabs.size(); i++) {
                Tab tab = tabs.get(i);
                // The list position becomes the index, e.g. tabs [X, Y] get index 0 and 1, which
                // loadTabs and saveChannelEdits sort by.
                tab.setIndex(i);
                realm.copyToRealm(tab);
            }
            realm.commitTransaction();
            realm.close();
        }
    }

    public void syncMyChannels() {
        cardsService.queryMyChannels().enqueue(new Callbacks.BaseCallback<List<Tab>>() {
            @Override
            public void onSuccess(List<Tab> tabs) {
                saveTabs(tabs);
            }

            // Failures are ignored and the stored tabs stay as they were.
            @Override
            public void onError(String message) {
                // NOP
            }
        });
    }

    // 保存的channels同步服务器
    public void saveChannelEdits(List<Tab> tabs, String clientId, boolean isPortrait) {
        if (tabs != null) {
            /// 1. 提交关注的频道
            StringBuilder sb = new StringBuilder();
            // Names are joined with commas, e.g. "News,Sports"; this covers only the tabs passed
            // in, before the non-editable ones are added back below.
            for (int i = 0; i < tabs.size(); i++) {
                if (i > 0) sb.append(",");
                Tab tab = tabs.get(i);
                sb.append(tab.getName());
            }
            cardsService.follow(sb.toString()).enqueue(new Callbacks.BaseCallback<List<Tab>>() {
                @Override
                public void onSuccess(List<Tab> tabs) {
                    // The server's reply replaces the stored tabs when it arrives, which may be
                    // after the local save further down.
                    saveTabs(tabs);
                }

                @Override
                public void onError(String message) {
                    // NOP
                }
            });

            /// 2. log before & after
            List<Tab> local = new ArrayList<>();
            Realm realm = Realm.getInstance(getRealmConfig());
            RealmResults<Tab> tabLocals = realm.where(Tab.class).findAll();
            tabLocals = tabLocals.sort("index");
            // 加回不可编辑的
            for (int i = tabLocals.size() - 1; i >= 0; i--) {
                Tab tab = tabLocals.get(i);
                if (tab.getEditable() == 0) {
                    // A frozen copy stays readable after this realm is closed and can be handed to
                    // saveTabs.
                    tabs.add(0, tab.freeze());
                } else {
                    local.add(tab);
                }
            }

            StringBuilder afterIds = new StringBuilder();
            for (int i = 0; i < tabs.size(); i++) {
                if (i > 0) afterIds.append(",");
                afterIds.append(tabs.get(i).getDisplayId());
            }

            StringBuilder beforeIds = new StringBuilder();
            for (int i = 0; i < local.size(); i++) {
                if (i > 0) beforeIds.append(",");
                beforeIds.append(local.get(i).getDisplayId());
            }
            realm.close();
            // 保存到数据库
            saveTabs(tabs);

            // 去除重复的频道id
            StringBuilder beforeFiltered = new StringBuilder();
            // Builds the after list of display ids with duplicates dropped and first occurrences
            // kept: ids -1,5,-1,7 give "-1,5,7".
            for (int i = 0; i < tabs.size(); i++) {
                String displayId = tabs.get(i).getDisplayId();
                // Wrapping both sides in commas makes only whole ids match, so "5" is not found
                // inside "15".
                if (("," + beforeFiltered + ",").indexOf("," + displayId + ",") < 0) {
                    if (i > 0) beforeFiltered.append(",");
                    beforeFiltered.append(displayId);
                }
            }

            // The before list always ends up naming the recommend channel "-1", appended when
            // absent.
            if (beforeIds.indexOf("-1") < 0) {
                if (beforeIds.length() > 0) {
                    beforeIds.append(",");
                }
                beforeIds.append("-1");
            }

            // The request and the action log get the same before and after strings; the
            // orientation flag picks "v" or "h" for the log.
            RequestFactory.createRequest("edit_channel")
                    .param("before", beforeIds.toString())
                    .param("after", beforeFiltered.toString())
                    .param("new_channel_edition", clientId).execute();

            ActionLogger.createWith("channelEditor", new FromDetailBuilder().setType(isPortrait ? "v": "h").generateFromDetailJson())
                    .logEditChannel(beforeIds.toString(), beforeFiltered.toString());
        }
    }

    public void loadChannels(NetworkUtils.ResultListener<List<Tab>> listener) {
        // Fetches the full channel list from the server and forwards it to the listener unchanged.
        cardsService.queryChannels().enqueue(new Callbacks.ForwardingCallback<>(listener));
    }
}
