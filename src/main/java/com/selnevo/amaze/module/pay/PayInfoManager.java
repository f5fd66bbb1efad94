/*
 * Keeps process-wide payment state: the goods id and success URL recorded by the purchase route,
 * and a per-user red point counter persisted as JSON under the "redpointinfo" shared preference.
 * initRedPoint loads or creates the RedPointStore and must run before the counter methods, which
 * otherwise return 0 or do nothing. Get, set, increase and clear all act on the logged-in user's
 * id and the "payinfo" kind, and every write saves the whole store back to preferences.
 */
package com.selnevo.amaze.module.pay;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.util.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class PayInfoManager {

    private volatile static PayInfoManager instance;

    /**
     * Held only in memory, so both values start from their initial values again in a new process.
     */
    private String successUrl = "";
    private String goodsId = "";

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }


    /**
     * Double-checked locking on the class; the volatile field lets the unlocked first check see a
     * fully built instance.
     */
    public static PayInfoManager getInstance() {
        if (instance == null) {
            synchronized (PayInfoManager.class) {
                if (instance == null) {
                    instance = new PayInfoManager();
                }
            }
        }
        return instance;
    }

    private Gson gson = new Gson();

    RedPointStore redPoints;

    /**
     * A missing or empty preference creates an empty store; otherwise Gson rebuilds the saved map
     * of user ids to counters.
     */
    public void initRedPoint(Context context){
        String redPointInfo = (String) SharedPreferencesUtils.getParam(context, "redpointinfo", "");
        if (redPointInfo==null || redPointInfo.length()==0){
            redPoints = new RedPointStore();
            Log.v("PayInfoManager" , "initRedPoint-new");
        }else {
            redPoints = gson.fromJson(redPointInfo, RedPointStore.class);
            Log.v("PayInfoManager" , "initRedPoint");
        }
    }

    /**
     * When logged out, or before initRedPoint has run, the count is 0.
     */
    public int getRedPoint(){
        if (AccountManager.getInstance().hasLogin() && redPoints!=null) {
            Log.v("PayInfoManager" , "getRedPoint:" + redPoints.getPointsFor(AccountManager.getInstance().getSelfUserId(), "payinfo") + "   leappId:"+AccountManager.getInstance().getSelfUserId());
            return redPoints.getPointsFor(AccountManager.getInstance().getSelfUserId(), "payinfo");
        }else {
            return 0;
        }
    }

    public void increaseRedPoint(Context context){
        // Read-modify-write: a stored 2 becomes 3 and is saved; when logged out, getRedPoint gives
        // 0 and setRedPoint ignores the write.
        setRedPoint(context, getRedPoint()+1);
    }

    public void clearRedPoint(Context context) {
        setRedPoint(context, 0);
    }

    public void setRedPoint(Context context, int point) {
        if (AccountManager.getInstance().hasLogin() && redPoints!=null) {
            redPoints.setPointsFor(AccountManager.getInstance().getSelfUserId(), "payinfo", point);
            Log.v("PayInfoManager" , "setRedPoint:" + point  + "   leappId:"+AccountManager.getInstance().getSelfUserId());
            // The whole store, covering every user id, is serialised and overwrites the preference
            // on each change.
            SharedPreferencesUtils.setParam(context, "redpointinfo", gson.toJson(redPoints));
        }
    }

    // Red point counters per user id, persisted as JSON in the shared preferences.
    public class RedPointStore{
        private Map<String, UserRedPoint> userPoints = new HashMap<>();

        public void setPointsFor(String leappId, String kind, int points){
            if (leappId!=null) {
                // The entry is put back even when newly created, so the first write for a user
                // adds that user to the map; a null id is ignored.
                UserRedPoint point = userPoints.get(leappId) != null ? userPoints.get(leappId) : new UserRedPoint(leappId);
                point.setPointsOf(kind, points);
                userPoints.put(leappId, point);
            }
        }

        public int getPointsFor(String leappId, String kind){
            if (leappId!=null) {
                return userPoints.get(leappId) != null ? userPoints.get(leappId).getPointsOf(kind) : 0;
            }else {
                return 0;
            }
        }
    }

    public class UserRedPoint{
        private String userId;
        private int points;

        public UserRedPoint(String userId) {
            this.userId = userId;
        }

        /**
         * "payinfo" is the only kind with a counter: other kinds read as 0, and setPointsOf leaves
         * the count unchanged for them, though setPointsFor still stores the user entry.
         */
        public int getPointsOf(String kind){
            switch (kind){
                case "payinfo":
                    return getPoints();
                default:
                    return 0;
            }
        }

        public void setPointsOf(String kind, int points){
            switch (kind){
                case "payinfo":
                    setPoints(points);
            }
        }

        private int getPoints() {
            return points;
        }

        private void setPoints(int points) {
            this.points = points;
        }
    }
}
