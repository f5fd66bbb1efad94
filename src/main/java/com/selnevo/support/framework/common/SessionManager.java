/*
 * A singleton that holds this install's identity (guid, deviceId, IMEI) and an estimate of the
 * server clock. init picks the API host from AppConfig.debug, builds the Retrofit service, and
 * sets a signing key. It loads or creates the single AppCommon row in Realm, requests a guid if
 * none is stored, and adds a query filter that puts guid and server time on signed requests.
 * Server answers for the guid and the time are written back to that row. scheduleGuidRetry and
 * syncTime do nothing until init has finished; the other methods use realmConfig and service,
 * which only init sets up.
 */
package com.selnevo.support.framework.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.model.AppCommon;
import com.selnevo.support.framework.model.GUid;
import com.selnevo.support.framework.model.UnixTime;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.net.RetrofitFactory;
import com.selnevo.support.framework.net.SignInterceptor;
import com.selnevo.support.framework.realm.RealmFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class SessionManager {

    private static volatile SessionManager instance;

    private RealmConfiguration realmConfig;

    private CommonService service;

    private String guid;

    private String deviceId;
    private String imei;

    /**
     * Both values are seconds since the epoch, from the last successful time sync; their
     * difference is the clock offset.
     */
    private int localTime = 0;
    private int serverTime = 0;

    private Handler handler;

    /**
     * Prevents a second guid request while one is in flight; both callbacks clear it.
     */
    private boolean guidRequesting = false;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    private boolean initialized = false;

    private SessionManager() {
    }

    public void init(Context context) {
        String host = "https://api-base.sample-host.example";
        if (AppConfig.debug) {
            host = "https://api-base-dev.sample-host.example";
        }

        final Retrofit retrofit = RetrofitFactory.getInstance()
                .createBuilder()
                .baseUrl(host)
                .build();

        SignInterceptor.getInstance().setHostSignKey(host, "API_SIGN_KEY_PLACEHOLDER");


        // READ_PHONE_STATE permission
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.imei = tm.getDeviceId();

        handler = new Handler(Looper.getMainLooper());
        service = retrofit.create(CommonService.class);

        realmConfig = RealmFactory.createConfig("framework-common");
        Realm loadRealm = Realm.getInstance(realmConfig);
        AppCommon appCommon = loadRealm.where(AppCommon.class).findFirst();
        // On first launch, creates the single row with guide version 0 so that later findFirst
        // lookups find it.
        if (appCommon == null) {
            loadRealm.beginTransaction();
            appCommon = loadRealm.createObject(AppCommon.class);
            appCommon.setGuideVersion(0);

            loadRealm.commitTransaction();
        }

        this.guid = appCommon.getGuid();
        this.deviceId = appCommon.getDeviceId();
        // Uses the IMEI as the device id until the server assigns one.
        if (TextUtils.isEmpty(this.deviceId)) {
            this.deviceId = this.imei;
        }

        if (TextUtils.isEmpty(this.guid)) {
            // This runs before initialized is set; the later retry goes through scheduleGuidRetry.
            requestGuid();
        }

        this.localTime = appCommon.getLocalTime();
        this.serverTime = appCommon.getServerTime();

        loadRealm.close();


        // The filter reads guid and time each time it is called, so a guid that arrives later is
        // picked up automatically; until then "unknown" is sent.
        SignInterceptor.getInstance().addQueryFilter(new SignInterceptor.QueryFilter() {
            @Override
            public boolean acceptParam(String key, String value) {
                return true;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                String guid = getGuid();
                if (TextUtils.isEmpty(guid)) {
                    guid = "unknown";
                }
                params.put("guid", guid);
                params.put("st", String.valueOf(getCurrentServerTime()));
                return params;
            }
        });

        initialized = true;
        // Schedules a single retry one second later that runs only if the guid is still empty; it
        // does not repeat after that.
        scheduleGuidRetry();
        syncTime();
    }

    /**
     * synchronized so that the check and the setting of guidRequesting happen together, and two
     * callers cannot both send a request.
     */
    private synchronized void requestGuid() {
        boolean emptyGuid = TextUtils.isEmpty(this.guid);
        if (this.guidRequesting || !emptyGuid) {
            return;
        }

        this.guidRequesting = true;
        DeviceRequest deviceRequest = new DeviceRequest(imei, MacAddressReader.getMacAddress(), 2);
        String json = new Gson().toJson(deviceRequest);
        // The request body is the DeviceRequest as JSON, Base64-encoded and passed as one
        // argument.
        service.getGUid(Base64.encodeToString(json.getBytes(), Base64.DEFAULT))
                .enqueue(new NetworkUtils.ResponseCallback<GUid>() {
            @Override
            public void onSuccess(GUid data) {
                if (data != null) {
                    Realm realm = Realm.getInstance(realmConfig);
                    AppCommon appCommon = realm.where(AppCommon.class).findFirst();
                    if (appCommon != null) {
                        realm.beginTransaction();
                        // Memory and storage are updated together, and only if the row exists.
                        guid = data.getGuid();
                        deviceId = data.getDeviceId();
                        appCommon.setGuid(data.getGuid());
                        appCommon.setDeviceId(data.getDeviceId());
                        realm.commitTransaction();
                    }

                    realm.close();
                }

                // The user agent is rebuilt after every successful response, even when data is
                // null.
                AppInfo.getInstance().buildUserAgent();

                guidRequesting = false;
            }

            @Override
            public void onError(String message) {
                guidRequesting = false;
            }

            @Override
            public boolean shouldShowMessage(int code) {
                return true;
            }
        });
    }

    /**
     * For example, a stored version of 2 with version 3 returns true; with no row the stored
     * version counts as 0, so any positive version returns true.
     */
    public boolean needsGuide(int version) {
        Realm loadRealm = Realm.getInstance(this.realmConfig);
        AppCommon appCommon = loadRealm.where(AppCommon.class).findFirst();
        int guideVersion = 0;
        if (appCommon != null) {
            guideVersion = appCommon.getGuideVersion();
        }

        loadRealm.close();
        return guideVersion < version;
    }

    /**
     * Does nothing if the row is missing.
     */
    public void setGuideVersion(int version) {
        Realm realm = Realm.getInstance(this.realmConfig);
        AppCommon appCommon = realm.where(AppCommon.class).findFirst();
        if (appCommon != null) {
            realm.beginTransaction();
            appCommon.setGuideVersion(version);
            realm.commitTransaction();
        }

        realm.close();
    }

    public String getGuid() {
        // Never returns null, unlike getDeviceId and getImei.
        return guid == null ? "" : guid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public synchronized int getCurrentServerTime() {
        // Adds the seconds elapsed locally since the last sync to the server time, for example
        // serverTime 1000, localTime 900 and a clock at 950 give 1050; with both at 0 this is just
        // local time.
        return serverTime + (int) (System.currentTimeMillis() / 1000L) - localTime;
    }

    public void scheduleGuidRetry() {
        if (!this.initialized)
            return;

        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(guid)) {
                    requestGuid();
                }
            }
        }, 1000);
    }

    public void syncTime() {
        if (!this.initialized)
            return;

        service.getTime().enqueue(new NetworkUtils.ResponseCallback<UnixTime>() {
            @Override
            public void onSuccess(UnixTime data) {
                if (data != null) {
                    // realmConfig is null only if init never ran.
                    if (realmConfig == null)
                        return;

                    // Both values are written under the same lock as getCurrentServerTime, so a
                    // reader never sees one updated without the other.
                    synchronized (SessionManager.this) {
                        localTime = (int) (System.currentTimeMillis() / 1000L);
                        serverTime = (int) data.getNow();
                    }
                    Realm realm = Realm.getInstance(realmConfig);
                    AppCommon appCommon = realm.where(AppCommon.class).findFirst();
                    if (appCommon != null) {
                        realm.beginTransaction();
                        // Saved so the next launch can estimate server time before its own sync
                        // succeeds.
                        appCommon.setLocalTime(localTime);
                        appCommon.setServerTime(serverTime);
                        realm.commitTransaction();
                    }

                    realm.close();
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public boolean shouldShowMessage(int code) {
                return true;
            }
        });
    }

    /**
     * Serialized by Gson, so these field names become the JSON keys.
     */
    private static class DeviceRequest {

        private String imei;

        private String macAddress;

        private int type;

        public DeviceRequest(String imei, String macAddress, int type) {
            this.imei = imei;
            this.macAddress = macAddress;
            this.type = type;
        }

    }
}
