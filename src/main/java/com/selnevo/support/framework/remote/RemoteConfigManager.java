/*
 * Keeps remote config entries, keyed by type, in memory and in the framework-remote Realm, and
 * passes them to typed listeners. init must run first: it builds the network service, loads the
 * stored entries into the map, gives each listener already registered the stored value through
 * onChanged, marks itself ready and starts a full sync. sync asks the server for one type or for
 * all of them. A full sync also deletes every local type the reply leaves out, and each returned
 * entry is then stored, replaced or removed and reported through onLoaded. getResourceElement and
 * getConfig read the map that init creates, so they need init to have run.
 */
package com.selnevo.support.framework.remote;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.common.AppConfig;
import com.selnevo.support.framework.model.RemoteResources;
import com.selnevo.support.framework.model.RemoteSetting;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.net.RetrofitFactory;
import com.selnevo.support.framework.net.SignInterceptor;
import com.selnevo.support.framework.realm.RealmFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Remote配置Hub
 */
public class RemoteConfigManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RemoteConfigManager instance;
    private RealmConfiguration realm;
    /**
     * Created by init from the stored rows; sync then adds, replaces and removes entries.
     */
    private Map<String, RemoteResources> resources;
    private RemoteService service;
    private Gson gson = new Gson();
    /**
     * Created lazily by addListener, so it may be null, and every reader checks for that.
     */
    private Map<String, List<ConfigListener>> listeners;
    /**
     * Set at the end of init; addListener and sync check it so that neither reads the map before
     * it is loaded.
     */
    private boolean ready = false;

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    private RemoteConfigManager() {
    }

    public void init() {
        String host = "https://api-base.vendor.example";
        // The debug flag picks a different base host, and the sign key is registered for whichever
        // host was picked.
        if (AppConfig.debug) {
            host = "https://api-base-dev.vendor.example";
        }
        Retrofit retrofit = RetrofitFactory.getInstance().createBuilder()
                .baseUrl(host).build();
        SignInterceptor.getInstance().setHostSignKey(host, "api-base-lcc");
        SignInterceptor.getInstance().addIgnoredPrefix(host + "/config/system.json");
        service = retrofit.create(RemoteService.class);

        realm = RealmFactory.createConfig("framework-remote");
        resources = new HashMap<>();
        Realm r = Realm.getInstance(realm);
        // Rows are keyed by their type, which is unique because type is the Realm primary key.
        for (RemoteSetting remoteSetting : r.where(RemoteSetting.class).findAll()) {
            resources.put(remoteSetting.getType(), new RemoteResources(remoteSetting));
        }
        r.close();

        // Listeners registered before init get the stored values here, through onChanged, because
        // addListener skipped delivery while ready was false.
        if (listeners != null) {
            for (String type : resources.keySet()) {
                List<ConfigListener> listenerList = listeners.get(type);
                if (listenerList != null) {
                    for (ConfigListener listener : listenerList) {
                        listener.dispatchChange(resources.get(type), gson);

                    }
                }
            }
        }

        // Must precede sync, which does nothing while ready is false.
        ready = true;
        // A null type asks for every type, which also turns on pruning of local types missing from
        // the reply.
        sync(null, null);
    }

    /**
     * Returns null both for an unknown type and for a known type whose tree is null.
     */
    public JsonElement getResourceElement(String type) {
        RemoteResources r = resources.get(type);
        if (r == null) {
            return null;
        } else {
            return r.getResources();
        }
    }

    /**
     * A null cType or a missing element returns null without calling Gson; otherwise the tree is
     * converted to the requested type, as UpgradeChecker does with UpgradeModel.class.
     */
    public <T> T getConfig(String type, Type cType) {
        T result = null;
        if (cType != null) {
            JsonElement elem = getResourceElement(type);
            if (elem != null) {
                result = gson.fromJson(elem, cType);
            }
        }
        return result;
    }

    /**
     * Goes through dispatchLoad, so listeners hear about a type even when the server emptied it,
     * receiving null if the reply carried no tree.
     */
    private void notifyListeners(String type, RemoteResources resource) {
        if (listeners != null && type != null) {
            List<ConfigListener> listenerList = listeners.get(type);
            if (listenerList != null) {
                for (ConfigListener listener : listenerList) {
                    listener.dispatchLoad(resource, gson);
                }
            }
        }
    }

    /**
     * Synchronized so concurrent registrations do not race while creating the map or a list. Once
     * ready, a listener added for a type that already has an entry gets it at once through
     * onChanged. The same listener added twice is kept twice and called twice.
     */
    public synchronized void addListener(String type, ConfigListener listener) {
        if (type != null && listener != null) {
            if (listeners == null) {
                listeners = new HashMap<>();
            }

            List<ConfigListener> listenerList = listeners.get(type);
            if (listenerList == null) {
                listenerList = new LinkedList<>();
                listeners.put(type, listenerList);
            }

            listenerList.add(listener);

            if (ready) {
                RemoteResources resource = resources.get(type);
                if (resource != null) {
                    listener.dispatchChange(resource, gson);
                }
            }
        }
    }

    /**
     * Does nothing, and never invokes the callback, until init has set service and ready.
     */
    public void sync(final String configType, final SyncCallback callback) {
        if (service != null && ready) {
            service.getRemoteSetting(AppConfig.appId, AppInfo.getInstance().getVersionName(), configType)
                    .enqueue(new NetworkUtils.ResponseCallback<List<RemoteResources>>() {
                @Override
                public boolean shouldShowMessage(int code) {
                    return true;
                }

                @Override
                public void onError(String msg) {
                    // On error the callback still runs, so a caller waiting on onFinished can
                    // finish its work.
                    if (callback != null) {
                        callback.onFinished();
                    }
                }

                @Override
                public void onSuccess(List<RemoteResources> resourcesList) {
                    // A null list skips every step below, the callback included.
                    if (resourcesList != null) {
                        // Duplicate types in the reply collapse to the last one, and entries
                        // without a type are dropped.
                        Map<String, RemoteResources> respResources = new HashMap<>();
                        for (RemoteResources resource : resourcesList) {
                            if (resource.getType() != null) {
                                respResources.put(resource.getType(), resource);
                            }
                        }

                        // Only a full sync prunes; a sync for one type never deletes other types.
                        // For example, local a, b and c with a reply of a and c remove b from the
                        // map and the database.
                        if (configType == null) {
                            // Keys are collected first so that the map is not changed while its
                            // key set is being iterated.
                            List<String> eraseKeys = new LinkedList<>();
                            for (String type : resources.keySet()) {
                                if (!respResources.containsKey(type)) {
                                    eraseKeys.add(type);
                                }
                            }
                            if (eraseKeys.size() > 0) {
                                // All deletions share one transaction and one Realm instance.
                                Realm r = Realm.getInstance(realm);
                                r.beginTransaction();
                                for (String eraseKey : eraseKeys) {
                                    resources.remove(eraseKey);
                                    // Pruned types are removed without notifying their listeners.
                                    r.where(RemoteSetting.class).equalTo("type", eraseKey).findAll().deleteAllFromRealm();

                                }
                                r.commitTransaction();
                                r.close();
                            }
                        }

                        for (RemoteResources respResource : respResources.values()) {
                            updateResource(respResource);
                        }

                        if (callback != null) {
                            callback.onFinished();
                        }
                    }
                }
            });
        }
    }

    /**
     * A new type is stored and reported only when it has content; an empty new type is ignored. A
     * known type is replaced when the reply has content and deleted when it does not, and in both
     * cases its listeners are notified.
     */
    private void updateResource(RemoteResources respResource) {
        if (respResource != null && respResource.getType() != null) {
            final RemoteResources oldResource = resources.get(respResource.getType());
            if (oldResource == null) {
                if (hasContent(respResource.getResources())) {
                    //记录新的Resource
                    Realm r = Realm.getInstance(realm);
                    resources.put(respResource.getType(), respResource);
                    r.beginTransaction();
                    // copyToRealmOrUpdate relies on type being the primary key to overwrite an
                    // existing row.
                    r.copyToRealmOrUpdate(respResource.toRemoteSetting(gson));
                    r.commitTransaction();
                    r.close();
                    notifyListeners(respResource.getType(), respResource);
                }
            } else {
                Realm r = Realm.getInstance(realm);
                r.beginTransaction();

                if (hasContent(respResource.getResources())) {
                    resources.put(respResource.getType(), respResource);
                    r.copyToRealmOrUpdate(respResource.toRemoteSetting(gson));
                } else {
                    resources.remove(respResource.getType());
                    r.where(RemoteSetting.class).equalTo("type", respResource.getType()).findAll().deleteAllFromRealm();
                }

                r.commitTransaction();
                r.close();

                notifyListeners(respResource.getType(), respResource);
            }
        }
    }

    /**
     * Only a non-empty JSON array or object counts as content; null, JSON null and primitives such
     * as a bare number or string do not. For example [] and {} are empty, while [1] is not.
     */
    private boolean hasContent(JsonElement element) {
        if (element != null) {
            if (element instanceof JsonArray) {
                return ((JsonArray) element).size() > 0;
            } else if (element instanceof JsonObject) {
                return ((JsonObject) element).entrySet().size() > 0;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public interface SyncCallback {
        void onFinished();
    }

    /**
     * Subclasses give the Gson target type through getResourceType. onLoaded follows a sync reply
     * and may receive null, while onChanged follows stored or already loaded data and is skipped
     * when there is no tree to parse.
     */
    public abstract static class ConfigListener<T> {
        public abstract Type getResourceType();

        public abstract void onLoaded(T resource);

        public abstract void onChanged(T resource);

        private void dispatchLoad(RemoteResources resource, Gson gson) {
            if (resource != null && resource.getResources() != null) {
                onLoaded(parseResource(resource.getResources(), gson));
            } else {
                onLoaded(null);
            }
        }

        private void dispatchChange(RemoteResources resource, Gson gson) {
            if (resource != null && resource.getResources() != null) {
                onChanged(parseResource(resource.getResources(), gson));
            }
        }

        /**
         * Uses getResourceType so that the generic T can be filled in despite type erasure.
         */
        private T parseResource(JsonElement elem, Gson gson) {
            return gson.fromJson(elem, getResourceType());
        }
    }
}
