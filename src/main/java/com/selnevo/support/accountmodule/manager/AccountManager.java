/*
 * Keeps the signed-in user's session and profile data, runs account, profile, friend and follow
 * requests through the network managers and the IM library, and caches user profiles as JSON rows
 * in a dedicated Realm database. Most request methods subscribe to an observable, move delivery to
 * the Android main thread, update cached state where needed and then report to a CallbackListener
 * or CallbackReturnTListener. Every sign-up and login path first calls updateSelfInfoIntoInstance,
 * which merges the returned profile and saves the session row, and only then calls loginIM,
 * because loginIM checks for that row. The in-memory self fields are filled by init at
 * construction, refreshed by profile updates and cleared on logout.
 */
package com.selnevo.support.accountmodule.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnevo.imui.manager.IMManager;
import com.selnevo.imui.presentation.business.LoginBusiness;
import com.selnevo.support.accountmodule.AccountLibraryModule;
import com.selnevo.support.accountmodule.RealmHelper;
import com.selnevo.support.accountmodule.entity.BaseSubscriber;
import com.selnevo.support.accountmodule.entity.IMConfig;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.entity.User;
import com.selnevo.support.accountmodule.entity.database.SelfJson;
import com.selnevo.support.accountmodule.entity.database.UserJson;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendAllowType;
import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMFriendFutureMeta;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGetFriendFutureListSucc;
import com.tencent.TIMPageDirectionType;
import com.tencent.TIMValueCallBack;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class AccountManager {
    private static final String TAG = "AccountManager";
    /**
     * Number of pending friend items requested per page in getNewFutureFromIM.
     */
    private final int PAGE_SIZE = 20;

    //region 单例
    private static volatile AccountManager instance;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building an instance.
     * volatile on instance makes the fully constructed object visible to other threads.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Construction opens the Realm database through init, so the first getInstance call does that
     * work on whatever thread makes it.
     */
    public AccountManager() {
        init();
    }

    /**
     * Restores the session from the stored SelfJson row and the matching UserJson profile row. If
     * either row is absent, the fields it would fill are left as they were. Because parser starts
     * null, the call made by the constructor never fills parserUser; calling init again after
     * setParser does.
     */
    public void init() {
        SelfJson selfJson = getSelfJsonFromDatabase();
        if (selfJson != null) {
            selfUserId = selfJson.getUserId();
            selfAccessToken = selfJson.getAccessToken();

            UserJson userJson = getUserJsonFromDatabase(selfUserId);
            if (userJson != null) {
                completelySelfUserJson = userJson.getUserJson();
                // SimpleUserInfo is parsed from the full profile JSON, so Gson skips keys that
                // class lacks, while the complete text stays in completelySelfUserJson.
                simpleSelfInfo = new Gson().fromJson(completelySelfUserJson, SimpleUserInfo.class);
                if (parser != null) {
                    parserUser = parser.parserUserJson(completelySelfUserJson);
                }
            }
        }
    }
    //endregion

    //region Account接口调用
    public interface CallbackListener {
        /**
         * Result callback with no payload; errorMsg receives the text that the subscriber's onMsg
         * was given.
         */
        void success();

        void errorMsg(String errorMsg);
    }

    public interface CallbackReturnTListener<T> {
        /**
         * Same contract as CallbackListener, but success carries the decoded result, for example
         * an IMConfig or the sorted friend list.
         */
        void success(T t);

        void errorMsg(String errorMsg);
    }

    /**
     * 访问注册短信
     *
     * @param country
     * @param phoneNumber
     * @param callbackListener
     */
    public void sendVerifyCodeForRegiste(String country, String phoneNumber, CallbackListener callbackListener) {
        // Code 1 marks the registration purpose, matching the doc comment. The four wrappers
        // differ only in this code: 2 for binding a phone, 3 for password retrieval and 4 for
        // direct login.
        sendVerifyCode(country, phoneNumber, 1, callbackListener);
    }

    /**
     * 访问绑定手机短信
     *
     * @param country
     * @param phoneNumber
     * @param callbackListener
     */
    public void sendVerifyCodeForBindPhone(String country, String phoneNumber, CallbackListener callbackListener) {
        sendVerifyCode(country, phoneNumber, 2, callbackListener);
    }

    /**
     * 访问找回密码短信
     *
     * @param country
     * @param phoneNumber
     * @param callbackListener
     */
    public void sendVerifyCodeForRetrievePassword(String country, String phoneNumber, CallbackListener callbackListener) {
        sendVerifyCode(country, phoneNumber, 3, callbackListener);
    }

    /**
     * 访问直接登录短信
     *
     * @param country
     * @param phoneNumber
     * @param callbackListener
     */
    public void sendVerifyCodeForDirectLogin(String country, String phoneNumber, CallbackListener callbackListener) {
        sendVerifyCode(country, phoneNumber, 4, callbackListener);
    }

    /**
     * Shared by the four wrappers. The purpose code goes to the server unchanged, and the result
     * arrives on the main thread, where onFilterNext reports success and onMsg forwards the error
     * text.
     */
    private void sendVerifyCode(String country, String phoneNumber, int type, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().sendVerifyCode(country, phoneNumber, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * On success the returned User is merged into the cached self profile and stored before
     * loginIM runs. loginIM only proceeds when hasLogin finds the SelfJson row written by
     * updateSelfInfoIntoInstance, so swapping these two calls would skip the IM login.
     */
    public void signUp(String phoneNumber, String verifyCode, String password, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().signUp(phoneNumber, verifyCode, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<User>() {
                    @Override
                    public void onFilterNext(User user) {
                        updateSelfInfoIntoInstance(user);
                        loginIM();
                        if (callbackListener != null)
                            callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * Mail-based counterpart of signUp with the same follow-up: store the self info, start the IM
     * login, then report success.
     */
    public void signUpByMail(String mail, String verifyCode, String password, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().signUpByMail(mail, verifyCode, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<User>() {
                    @Override
                    public void onFilterNext(User user) {
                        updateSelfInfoIntoInstance(user);
                        loginIM();
                        if (callbackListener != null)
                            callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * Login variant that also passes a mail domain to the network layer. Success handling matches
     * the other login paths.
     */
    public void login(String username, String password, String mailDomain, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().login(username, password, mailDomain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<User>() {
                    @Override
                    public void onFilterNext(User user) {
                        updateSelfInfoIntoInstance(user);
                        loginIM();
                        if (callbackListener != null)
                            callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * Username and password login; on success the self info is stored before loginIM for the same
     * reason as in signUp.
     */
    public void login(String username, String password, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().login(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<User>() {
                    @Override
                    public void onFilterNext(User user) {
                        updateSelfInfoIntoInstance(user);
                        loginIM();
                        if (callbackListener != null)
                            callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * qq授权登录
     *
     * @param uid
     * @param accessToken
     * @param listener
     */
    public void thirdPartyLoginFromQQ(String platform, String uid, String accessToken, final CallbackListener listener) {
        // The source string handed on is fixed by this method; the platform argument is not
        // forwarded.
        thirdPartyLogin("qq", uid, accessToken, listener);
    }

    /**
     * 微博授权登录
     *
     * @param uid
     * @param accessToken
     * @param listener
     */
    public void thirdPartyLoginFromWeibo(String platform, String uid, String accessToken, final CallbackListener listener) {
        thirdPartyLogin("weibo", uid, accessToken, listener);
    }

    /**
     * 微信授权登录
     *
     * @param uid
     * @param accessToken
     * @param listener
     */
    public void thirdPartyLoginFromWechat(String platform, String uid, String accessToken, final CallbackListener listener) {
        thirdPartyLogin("wechat", uid, accessToken, listener);
    }

    /**
     * Sends source, uid and the provider token as given. On success it follows the same order as
     * login: store the self info, log in to IM, then call success.
     */
    public void thirdPartyLogin(String source, String uid, String accessToken, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().thirdPartyLogin(source, uid, accessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<User>() {
                    @Override
                    public void onFilterNext(User user) {
                        updateSelfInfoIntoInstance(user);
                        loginIM();
                        if (callbackListener != null)
                            callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * Local state is cleared only after the server accepts the logout. On an error nothing local
     * changes and only errorMsg is called.
     */
    public void logout(final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        // The in-memory fields and the SelfJson rows are cleared only when a
                        // SelfJson row exists. UserJson profile rows, including the user's own,
                        // stay in the database.
                        if (hasLoginDataInDatabase()) {
                            deleteSelfInfoFromInstance();
                        }
                        // The IM logout runs after the local data is cleared. The static listener
                        // is told next, and the caller's success comes last.
                        AccountManager.this.logout();

                        if (onAccountManagerListener != null)
                            onAccountManagerListener.logoutCallBack();
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * phoneNumber and mail are both forwarded as given. The cached session and profile are not
     * touched on success or failure.
     */
    public void resetPassword(String phoneNumber, String mail, String verifyCode, String password, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().resetPassword(phoneNumber, mail, verifyCode, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * Changes the password on the server only; the cached access token and profile are left as
     * they are.
     */
    public void updatePassword(String oldPassword, String newPassword, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().updatePassword(oldPassword, newPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * 检查验证码（注册）
     *
     * @param mobile
     * @param code
     * @param listener
     */
    public void checkVerifyCodeForRegiste(String mobile, String mail, String code, CallbackListener listener) {
        // Code 1 is the registration check. mobile and mail are both passed through to
        // checkVerifyCode.
        checkVerifyCode(mobile, mail, code, 1, listener);
    }

    /**
     * 检查验证码（绑定登录）
     *
     * @param mobile
     * @param code
     * @param listener
     */
    public void checkVerifyCodeBindLogin(String mobile, String mail, String code, CallbackListener listener) {
        checkVerifyCode(mobile, mail, code, 2, listener);
    }

    /**
     * 检查验证码（找回密码）
     *
     * @param mobile
     * @param code
     * @param listener
     */
    public void checkVerifyCodeForRetrievePassword(String mobile, String mail, String code, CallbackListener listener) {
        checkVerifyCode(mobile, mail, code, 3, listener);
    }

    /**
     * Only verifies the code; no local state changes on success.
     */
    public void checkVerifyCode(String phoneNumber, String mail, String verifyCode, int type, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().checkVerifyCode(phoneNumber, mail, verifyCode, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * The fetched profile is merged over any stored row for userId and saved. The in-memory self
     * fields are refreshed as well when the merged JSON's leappId equals the signed-in id.
     */
    public void getUserInfo(final String userId, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().getUserInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<JsonElement>() {
                    @Override
                    public void onFilterNext(JsonElement jsonElement) {
                        updateUserInfo(userId, jsonElement, true);
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * selfUserId is used only to find the stored row to merge with. Whether the self fields update
     * depends on the leappId inside the response.
     */
    public void getMyUserInfo(final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().getMyUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<JsonElement>() {
                    @Override
                    public void onFilterNext(JsonElement jsonElement) {
                        updateUserInfo(selfUserId, jsonElement, true);
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * The server answers with the updated profile, which is merged into the self row in the same
     * way as getMyUserInfo.
     */
    public void updateUserInfoInMomentsModule(String avatar, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().updateUserInfoInMomentsModule(avatar)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<JsonElement>() {
                    @Override
                    public void onFilterNext(JsonElement jsonElement) {
                        updateUserInfo(selfUserId, jsonElement, true);
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * Joins each list with tab characters, so skills "a" and "b" become "a", a tab, then "b". A
     * null or empty list becomes an empty string, and the string overload then makes the request.
     */
    public void updateSelfInfo(String nickname, String sign, Integer gender, String birthday,
                               String interest, String address, Integer privacy,
                               List<String> skills, List<String> lookingfor, final CallbackListener callbackListener) {
        String skillsStr = "";
        if (skills != null && skills.size() != 0)
            skillsStr = TextUtils.join("\t", skills.toArray());
        String lookingforStr = "";
        if (lookingfor != null && lookingfor.size() != 0)
            lookingforStr = TextUtils.join("\t", lookingfor.toArray());

        updateSelfInfo(nickname, sign, gender, birthday, interest, address,
                privacy, skillsStr, lookingforStr, callbackListener);
    }

    /**
     * Sends the profile fields; two of the network call's arguments are passed as null here. The
     * response JSON is merged into the stored self row and the self fields are refreshed.
     */
    public void updateSelfInfo(String nickname, String sign, Integer gender, String birthday,
                               String interest, String job, Integer privacy,
                               String skills, String lookingfor, final CallbackListener callbackListener) {
        AccountNetworkManager.getInstance().updateSelfInfo(nickname, sign, gender, birthday,
                interest, null, null, job, privacy, skills, lookingfor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<JsonElement>() {
                    @Override
                    public void onFilterNext(JsonElement jsonElement) {
                        updateUserInfo(selfUserId, jsonElement, true);
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * 设置对所有好友（或者某个具体好友）可见或不可见
     *
     * @param targetFriendId
     * @param isVisible      是否好友可见该用户朋友圈
     * @param callback
     */
    public void setAuthorityForSeeHis(String targetFriendId, boolean isVisible, final CallbackListener callback) {
        // Per the doc comment, the sign of operation selects visible (1) or hidden (-1) for this
        // kind of rule. setAuthorityForSeeMime uses 2 and -2 for the other kind.
        int operation;
        if (isVisible) {
            operation = 1;
        } else {
            operation = -1;
        }
        MomentNetworkManager.getInstance().setAuthority(targetFriendId, operation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        callback.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callback.errorMsg(msg);
                    }
                });
    }

    /**
     * 设置查看该好友（或者查看所有被该好友浏览过的人）的权限
     *
     * @param targetFriendId
     * @param isVisible      是否可以查看该好友浏览过的任何人（或者某个好友）
     * @param callback
     */
    public void setAuthorityForSeeMime(String targetFriendId, boolean isVisible, final CallbackListener callback) {
        // Same encoding as setAuthorityForSeeHis but with magnitude 2: true sends 2 and false
        // sends -2.
        int operation;
        if (isVisible) {
            operation = 2;
        } else {
            operation = -2;
        }
        MomentNetworkManager.getInstance().setAuthority(targetFriendId, operation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        callback.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callback.errorMsg(msg);
                    }
                });
    }

    /**
     * Merges the server's user info over the current full JSON, so keys missing from the response
     * keep their old values. selfUserId is then read from the merged JSON's leappId rather than
     * from the User object. Both database rows are written last, so hasLogin turns true only after
     * the in-memory fields are set.
     */
    private void updateSelfInfoIntoInstance(User user) {
        selfAccessToken = user.getAccessToken();

        // For example, a cached {"nickname":"A","sign":"x"} merged with a response
        // {"nickname":"B"} gives {"nickname":"B","sign":"x"}.
        completelySelfUserJson = mergeJsonElement(completelySelfUserJson, user.getUserInfo().toString());
        simpleSelfInfo = new Gson().fromJson(completelySelfUserJson, SimpleUserInfo.class);
        selfUserId = simpleSelfInfo.getLeappId();
        if (parser != null) {
            parserUser = parser.parserUserJson(completelySelfUserJson);
        }

        // The session row holds only the id and the token; the profile JSON goes to the UserJson
        // row keyed by the same id.
        saveSelfJsonToDatabase(new SelfJson(selfUserId, selfAccessToken));
        saveUserJsonToDatabase(new UserJson(selfUserId, completelySelfUserJson));
    }

    /**
     * Clears every cached self field, including parserUser, and deletes the SelfJson rows, so
     * hasLogin returns false afterwards.
     */
    private void deleteSelfInfoFromInstance() {
        selfAccessToken = null;
        completelySelfUserJson = null;
        simpleSelfInfo = null;
        selfUserId = null;
        parserUser = null;
        deleteLoginDataFromDatabase();
    }

    /**
     * A null element is ignored entirely: nothing is merged, cached or saved.
     */
    private void updateUserInfo(String userId, JsonElement jsonElement, boolean saveUserDataToDatabase) {
        if (jsonElement != null) {
            Log.d(TAG, "updateUserInfo() called with: userId = [" + userId + "], jsonElement = [" + jsonElement + "], saveUserDataToDatabase = [" + saveUserDataToDatabase + "]");
            updateUserInfo(userId, jsonElement.toString(), saveUserDataToDatabase);
        }
    }

    /**
     * The stored row for userId is the base and the incoming string overrides its keys. The result
     * replaces the self fields only when its leappId equals getSelfUserId(), so profiles of other
     * users cannot overwrite the session fields.
     */
    private void updateUserInfo(String userId, String simpleUserInfoString, boolean saveUserDataToDatabase) {
        Log.d(TAG, "updateUserInfo() called with: userId = [" + userId + "], simpleUserInfoString = [" + simpleUserInfoString + "], saveUserDataToDatabase = [" + saveUserDataToDatabase + "]");
        UserJson userJson = getUserJsonFromDatabase(userId);
        if (userJson != null) {
            simpleUserInfoString = mergeJsonElement(userJson.getUserJson(), simpleUserInfoString);
        }

        SimpleUserInfo simpleUserInfo = new Gson().fromJson(simpleUserInfoString, SimpleUserInfo.class);
        if (simpleUserInfo.getLeappId().equals(getSelfUserId())) {
            completelySelfUserJson = simpleUserInfoString;
            simpleSelfInfo = simpleUserInfo;
            if (parser != null) {
                parserUser = parser.parserUserJson(completelySelfUserJson);
            }
        }
        // When saving, the row key is the leappId from the merged JSON, not the userId argument
        // used for the lookup.
        if (saveUserDataToDatabase)
            saveUserJsonToDatabase(new UserJson(simpleUserInfo.getLeappId(), simpleUserInfoString));
    }

    /**
     * Shallow merge: top-level keys of newJson replace those in originJson, and nested objects are
     * replaced whole, not merged. For example {"a":1,"b":{"x":1}} with {"b":{"y":2}} gives
     * {"a":1,"b":{"y":2}}. A null or empty originJson returns newJson unchanged, and if either
     * side is not a JSON object originJson is returned.
     */
    private String mergeJsonElement(String originJson, String newJson) {
        if (originJson == null || originJson.length() == 0) {
            return newJson;
        }

        // This local is Gson's JsonParser and hides the Parser field of the same name within this
        // method.
        JsonParser parser = new JsonParser();
        JsonElement originElement = parser.parse(originJson);
        JsonElement newElement = parser.parse(newJson);

        JsonObject originObject = null;
        if (originElement.isJsonObject()) {
            originObject = originElement.getAsJsonObject();
        }
        JsonObject newObject = null;
        if (newElement.isJsonObject()) {
            newObject = newElement.getAsJsonObject();
        }
        if (newObject != null && originObject != null) {
            for (Map.Entry<String, JsonElement> entry : newObject.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue().toString();
                // JsonObject.add replaces an existing member with the same key, which is what lets
                // new values win.
                originObject.add(key, entry.getValue());
            }

            System.out.print(originObject.toString());
            return originObject.toString();
        }
        return originJson;
    }

    /**
     * Writes each friend's id and nickname into the user cache before sorting, so the stored rows
     * are refreshed even if the caller ignores the result. The list is then ordered by first
     * pinyin with "#" last, and visibleFirstChar is set only on the first item of each group.
     */
    public void getFriendKeywords(final CallbackReturnTListener<List<SimpleUserInfoWithKeywords>> callbackListener) {
        MomentNetworkManager.getInstance().getFriendKeywords()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<JsonElement>>() {
                    @Override
                    public void onFilterNext(List<JsonElement> jsonElements) {
                        List<SimpleUserInfoWithKeywords> list = new ArrayList<>();
                        Gson gson = new Gson();
                        for (JsonElement jsonElement : jsonElements) {
                            SimpleUserInfoWithKeywords simpleUserInfoWithKeywords = gson.fromJson(jsonElement, SimpleUserInfoWithKeywords.class);
                            // Only leappId and nickname are stored; because updateUserInfo merges,
                            // any other cached keys for that friend are kept.
                            SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
                            simpleUserInfo.setLeappId(simpleUserInfoWithKeywords.getBasicUser().getLeappId());
                            simpleUserInfo.setNickname(simpleUserInfoWithKeywords.getBasicUser().getNickName());
                            updateUserInfo(simpleUserInfoWithKeywords.getBasicUser().getLeappId(), new Gson().toJson(simpleUserInfo), true);

                            list.add(simpleUserInfoWithKeywords);
                        }

                        // "#" 排在最后
                        Collections.sort(list, new Comparator<SimpleUserInfoWithKeywords>() {
                            @Override
                            public int compare(SimpleUserInfoWithKeywords o1, SimpleUserInfoWithKeywords o2) {
                                // "#" sorts after every other value and the rest compare as
                                // strings, so first pinyins B, #, A end up as A, B, #.
                                if (o1.getFirstPinyin().equals("#") && o2.getFirstPinyin().equals("#")) {
                                    return 0;
                                } else if (o2.getFirstPinyin().equals("#")) {
                                    return -1;
                                } else if (o1.getFirstPinyin().equals("#")) {
                                    return 1;
                                } else {
                                    return o1.getFirstPinyin().compareTo(o2.getFirstPinyin());
                                }
                            }
                        });

                        // Group marking relies on the sorted order: for A, A, B, # the flags come
                        // out true, false, true, true. Because tempPinyin starts empty, the first
                        // item is marked visible unless its first pinyin is itself empty.
                        String tempPinyin = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (tempPinyin.equals(list.get(i).getFirstPinyin())) {
                                list.get(i).setVisibleFirstChar(false);
                            } else {
                                tempPinyin = list.get(i).getFirstPinyin();
                                list.get(i).setVisibleFirstChar(true);
                            }
                        }

                        callbackListener.success(list);
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * The public entry starts the attempt counter at 0.
     */
    public void loginIM() {
        loginIM(0);
    }

    /**
     * time counts attempts: 0 is the first try and 1 the retry. An error at time 1 calls
     * loginIM(2), which fails the time <= 1 check and stops, so each call makes at most two IM
     * login attempts. Nothing runs without a stored SelfJson row. A failure to fetch the IMConfig
     * is only logged and not retried.
     */
    private void loginIM(final int time) {
        if (hasLogin() && time <= 1) {
            getIMConfig(new CallbackReturnTListener<IMConfig>() {
                @Override
                public void success(IMConfig imConfig) {
                    // imId and sig come from the server config fetched just before this call.
                    LoginBusiness.loginIm(imConfig.getImId(), imConfig.getSig(), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            // 稍微retry下失败
                            loginIM(time + 1);
                        }

                        @Override
                        public void onSuccess() {
                            // After the IM login, friend requests are set to need confirmation;
                            // the result of that call is only logged.
                            TIMFriendshipManager.getInstance().setAllowType(TIMFriendAllowType.TIM_FRIEND_NEED_CONFIRM, new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    Log.e("loginim", "登录失败" + i + "  " + s);
                                }

                                @Override
                                public void onSuccess() {
                                    Log.e("loginim", "设置AllowType成功");
                                }
                            });
                        }
                    });

                }

                @Override
                public void errorMsg(String errorMsg) {
                    Log.e("loginim", "获取IMConfig失败" + errorMsg);
                }
            });
        }
    }

    /**
     * Signs out of IM only. The public logout(CallbackListener) calls it after the local data is
     * cleared.
     */
    private void logout() {
        LoginBusiness.logout(null);
    }

    //IM
    public void getIMConfig(final CallbackReturnTListener<IMConfig> callbackListener) {
        // Fetches the IM id and signature that loginIM passes to LoginBusiness.
        AccountNetworkManager.getInstance().getIMConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IMConfig>() {
                    @Override
                    public void onFilterNext(IMConfig imConfig) {
                        callbackListener.success(imConfig);
                    }

                    @Override
                    public void onMsg(String s) {
                        callbackListener.errorMsg(s);
                    }
                });
    }

    /**
     * Sends the IM friend request first; the caller gets success only if it succeeds. The moments
     * backend request with remark, sawMe and iSee is sent after that, and its result does not
     * reach callbackListener.
     */
    public void makeRequestForNewFriend(final String imid, final String leappId, final String remark, final int sawMe, final int iSee, final CallbackListener callbackListener) {
        // IM接口加好友
        IMManager.getInstance().addFriend(imid, remark, new IMManager.CallBackListener() {
            @Override
            public void errorMsg(String s) {
                callbackListener.errorMsg(s);
            }

            @Override
            public void success() {
                callbackListener.success();
                MomentNetworkManager.getInstance().makeRequestForNewFriend(leappId, remark, sawMe, iSee)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<Void>() {
                            @Override
                            public void onFilterNext(Void aVoid) {

                            }

                            @Override
                            public void onMsg(String s) {

                            }
                        });
            }
        });
    }

    /**
     * Accepts on the IM side first and reports success at once. The backend agree call follows,
     * and its outcome is not passed on.
     */
    public void makeAgreeForNewFriend(final String imid, final CallbackListener callbackListener) {
        IMManager.getInstance().acceptFriend(imid, new IMManager.CallBackListener() {
            @Override
            public void errorMsg(String s) {
                callbackListener.errorMsg(s);
            }

            @Override
            public void success() {
                callbackListener.success();
                MomentNetworkManager.getInstance().makeAgreeForNewFriend(imid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<Void>() {
                            @Override
                            public void onFilterNext(Void aVoid) {

                            }

                            @Override
                            public void onMsg(String s) {

                            }
                        });
            }
        });
    }

    /**
     * On IM success the cached UserJson row keyed by imid is deleted and the backend delete is
     * sent. Success is reported without waiting for the backend result.
     */
    public void deleteFirend(final String imid, final CallbackListener callbackListener) {
        IMManager.getInstance().delFriend(imid, new IMManager.CallBackListener() {
            @Override
            public void errorMsg(String s) {
                callbackListener.errorMsg(s);
            }

            @Override
            public void success() {
                deleteUserDataFromDatabase(imid);
                MomentNetworkManager.getInstance().deleteFriend(imid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<Void>() {
                            @Override
                            public void onFilterNext(Void aVoid) {

                            }

                            @Override
                            public void onMsg(String s) {

                            }
                        });
                callbackListener.success();
            }
        });

    }

    /**
     * Unlike the add and accept flows, success here waits for both the IM remark and the backend
     * mark, and a failure in either reaches errorMsg.
     */
    public void setRemark(final String imid, final String remark, final CallbackListener callbackListener) {
        IMManager.getInstance().setRemark(imid, remark, new IMManager.CallBackListener() {
            @Override
            public void errorMsg(String s) {
                callbackListener.errorMsg(s);
            }

            @Override
            public void success() {
                MomentNetworkManager.getInstance().setFriendMark(imid, remark)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<Void>() {
                            @Override
                            public void onFilterNext(Void aVoid) {
                                callbackListener.success();
                            }

                            @Override
                            public void onMsg(String s) {
                                callbackListener.errorMsg(s);
                            }
                        });
            }
        });

    }

    /**
     * Calls only the moments backend; no IM or cache change happens.
     */
    public void follow(String globalId, final CallbackListener callbackListener) {
        MomentNetworkManager.getInstance().follow(globalId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String s) {
                        callbackListener.errorMsg(s);
                    }
                });
    }

    /**
     * Mirror of follow with the same callback handling.
     */
    public void unfollow(String globalId, final CallbackListener callbackListener) {
        MomentNetworkManager.getInstance().unfollow(globalId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String s) {
                        callbackListener.errorMsg(s);
                    }
                });
    }

    /**
     * Requests one page of PAGE_SIZE (20) pending friend items, paging downward, and hands back
     * the item list exactly as the SDK returns it.
     */
    public void getNewFutureFromIM(final CallbackReturnTListener<List<TIMFriendFutureItem>> callbackListener) {
        TIMFriendFutureMeta meta = new TIMFriendFutureMeta();
        meta.setReqNum(PAGE_SIZE);
        meta.setDirectionType(TIMPageDirectionType.TIM_PAGE_DIRECTION_DOWN_TYPE);
        // Each mask ORs the single-bit flags 1, 2, 4 and 8, giving 15, so all four of those bits
        // are set; the leading 0L adds nothing.
        long pendencyType = 0L | 1L | 2L | 4L | 8L;
        long friendType = 0L | 1L | 2L | 4L | 8L;


        TIMFriendshipManager.getInstance().getFutureFriends(pendencyType, friendType, null, meta, new TIMValueCallBack<TIMGetFriendFutureListSucc>() {
            @Override
            public void onError(int code, String desc) {
                callbackListener.errorMsg(desc);
            }

            @Override
            public void onSuccess(TIMGetFriendFutureListSucc list) {
                callbackListener.success(list.getItems());
            }
        });
    }

    //endregion

    //region 数据库操作
    private RealmConfiguration configuration;

    /**
     * Built once and reused. Every database method opens and closes its own Realm with it, and the
     * migration runs when the schema version on disk is older than the one configured here.
     */
    private RealmConfiguration getRealmConfiguration() {
        if (configuration == null) {
            configuration = new RealmConfiguration
                    .Builder()
                    .modules(new AccountLibraryModule(), new Object[0])
                    .name("accountmodule")
                    .schemaVersion(0L)
                    .migration(new RealmHelper.AccountRealmMigration())
                    .build();
        }
        return configuration;
    }

    /**
     * Adds the session row in its own transaction and closes the Realm right after.
     */
    private void saveSelfJsonToDatabase(SelfJson selfJson) {
        Realm realm = Realm.getInstance(getRealmConfiguration());
        realm.beginTransaction();
        realm.copyToRealm(selfJson);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Deleting rows with the same userId first, in the same transaction, leaves at most one
     * UserJson per userId, and the delete and insert commit together.
     */
    private void saveUserJsonToDatabase(UserJson userJson) {
        Realm realm = Realm.getInstance(getRealmConfiguration());
        realm.beginTransaction();
        realm.where(UserJson.class).equalTo("userId", userJson.getUserId()).findAll().deleteAllFromRealm();
        realm.copyToRealm(userJson);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns an unmanaged copy because a managed Realm object cannot be read after realm.close().
     * Returns null when no row matches.
     */
    private UserJson getUserJsonFromDatabase(String userId) {
        Realm realm = Realm.getInstance(getRealmConfiguration());
        UserJson userJson = realm
                .where(UserJson.class)
                .equalTo("userId", userId)
                .findFirst();
        UserJson result = userJson != null ? new UserJson(userJson.getUserId(), userJson.getUserJson()) : null;
        realm.close();

        return result;
    }

    /**
     * Takes the first SelfJson row, the one init and hasLogin rely on, and copies it for the same
     * reason as getUserJsonFromDatabase.
     */
    private SelfJson getSelfJsonFromDatabase() {
        Realm realm = Realm.getInstance(getRealmConfiguration());
        SelfJson selfJson = realm
                .where(SelfJson.class)
                .findFirst();
        SelfJson result = selfJson != null ? new SelfJson(selfJson.getUserId(), selfJson.getAccessToken()) : null;
        realm.close();
        return result;
    }

    /**
     * Login state is the presence of any SelfJson row; the Realm is closed on both paths before
     * returning.
     */
    private boolean hasLoginDataInDatabase() {
        Realm realm = Realm.getInstance(getRealmConfiguration());
        SelfJson selfJson = realm.where(SelfJson.class).findFirst();
        if (selfJson != null) {
            realm.close();
            return true;
        } else {
            realm.close();
            return false;
        }
    }

    /**
     * The query's live results are captured before executeTransaction and removed inside it. The
     * return value is always true.
     */
    private boolean deleteLoginDataFromDatabase() {
        final Realm realm = Realm.getInstance(getRealmConfiguration());
        final RealmResults<SelfJson> select = realm.where(SelfJson.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                select.deleteAllFromRealm();
            }
        });
        realm.close();
        return true;
    }

    /**
     * A missing row is allowed: the transaction still runs but deletes nothing, and the result is
     * true either way.
     */
    private boolean deleteUserDataFromDatabase(String userId) {
        final Realm realm = Realm.getInstance(getRealmConfiguration());
        final UserJson select = realm.where(UserJson.class).equalTo("userId", userId).findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (select != null) {
                    select.deleteFromRealm();
                }
            }
        });
        realm.close();
        return true;
    }
    //endregion

    //region utils
    public boolean hasLogin() {
        // Checks the database on every call rather than the cached fields.
        return hasLoginDataInDatabase();
    }

    /**
     * True when a cached profile row exists for userId, for example after getUserInfo or
     * getFriendKeywords stored one.
     */
    public boolean hasUserInDatabase(String userId) {
        UserJson userJson = getUserJsonFromDatabase(userId);
        return userJson != null;
    }

    /**
     * The accessors below return the in-memory copies restored by init or set at login. Each is
     * null after a logout clears them.
     */
    public String getSelfAccessToken() {
        return selfAccessToken;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public SimpleUserInfo getSimpleSelfInfo() {
        return simpleSelfInfo;
    }

    /**
     * Deserializes the full self JSON into the given class on each call, so callers get a new
     * object every time. The cast to E is unchecked, so a mismatched E fails where the caller
     * assigns the result.
     */
    public <E> E getSelfInfoInAnyModel(Class classOfT) {
        return completelySelfUserJson != null ? (E) new Gson().fromJson(completelySelfUserJson, classOfT) : null;
    }

    /**
     * Same as getSelfInfoInAnyModel but reads another user's stored row; returns null if that user
     * has no cached row.
     */
    public <E> E getUserInfoInAnyModel(String userId, Class classOfT) {
        UserJson userJson = getUserJsonFromDatabase(userId);
        return userJson != null ? (E) new Gson().fromJson(userJson.getUserJson(), classOfT) : null;
    }
    //endregion

    //region 其他模块的逻辑介入
    public interface Parser {
        /**
         * Lets another module turn the full self JSON into its own model. The result is stored in
         * parserUser whenever the self JSON changes and a parser is set.
         */
        Object parserUserJson(String completelySelfUserJson);
    }

    /**
     * Setting the parser does not re-parse the current JSON. parserUser is refreshed at the next
     * init, login or self profile update.
     */
    public void setParser(Parser parser) {
        this.parser = parser;
    }
    //endregion

    //region数据域
    private Parser parser;

    /**
     * Signed-in user's leappId. updateUserInfo compares against it to decide whether incoming data
     * belongs to the user.
     */
    private String selfUserId;
    /**
     * LoginInfo
     */
    private String selfAccessToken;
    /**
     * 完整的用户信息Json
     */
    private String completelySelfUserJson;
    /**
     * 简单的用户信息类型
     */
    private SimpleUserInfo simpleSelfInfo;
    /**
     * 其他模块的逻辑介入
     */
    private Object parserUser;
    //endregion

    //region OnAccountManagerListener
    /**
     * 允许在其他模块的逻辑介入
     */
    public interface OnAccountManagerListener {
        /**
         * Called from logout after the local data is cleared and before the caller's success.
         */
        void logoutCallBack();
    }

    /**
     * A single static listener shared across instances. Setting a new one replaces the old one,
     * and null turns the call off.
     */
    public static OnAccountManagerListener onAccountManagerListener;

    public static void setOnAccountManagerListener(OnAccountManagerListener onAccountManagerListener) {
        AccountManager.onAccountManagerListener = onAccountManagerListener;
    }
    //endregion
}
