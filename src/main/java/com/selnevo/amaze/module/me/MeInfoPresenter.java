/*
 * Publishes the signed-in user's profile to the event bus as a MeInfoUpdateEvent, on resume and
 * after results come back from other screens. publishMeInfo reads the cached account info on a
 * ThreadPools worker, builds the event there with a sorted tag list, and hands it to handler so
 * the bus post runs on the thread that created the presenter. onResume publishes the cached state
 * at once and, when logged in, publishes again after fetching user info, so subscribers can
 * receive two events per resume.
 */
package com.selnevo.amaze.module.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.upload.ImageUploader;
import com.selnevo.amaze.module.me.event.MeInfoUpdateEvent;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.threading.ThreadPools;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MeInfoPresenter extends BasePresenter {
    /**
     * new Handler() binds to the constructing thread's Looper and throws if that thread has none,
     * so the presenter must be built on a Looper thread; bus events are delivered there.
     */
    private Handler handler = new Handler();
    /**
     * Passed to buildTagList as the fallback tag.
     */
    private String defaultTag = null;

    public MeInfoPresenter(PresenterView presenterView) {
        super(presenterView);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        if (defaultTag == null) {
        }
        publishMeInfo();

        if (AccountManager.getInstance().hasLogin()) {
            // success() carries no data, so the second publish reads whatever
            // getSelfInfoInAnyModel returns at that moment.
            AccountManager.getInstance().getMyUserInfo(new AccountManager.CallbackListener() {
                @Override
                public void errorMsg(String msg) {
                    toast(msg);
                }

                @Override
                public void success() {
                    publishMeInfo();
                }
            });
        }
    }

    private void publishMeInfo() {
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                // When info is null, hasLogin stays false and the event carries null info and a
                // null tag list.
                UserInfo info = (UserInfo) AccountManager.getInstance().getSelfInfoInAnyModel(UserInfo.class);
                UserInfo freezedInfo = null;
                boolean hasLogin = false;
                if (info != null) {
                    freezedInfo = info.freezeData();
                    // Login is judged by the presence of an access token, and only when cached
                    // info exists.
                    hasLogin = AccountManager.getInstance().getSelfAccessToken() != null;
                }
                final MeInfoUpdateEvent event = new MeInfoUpdateEvent(hasLogin, freezedInfo,
                        buildTagList(freezedInfo, defaultTag));
                // The event is built on the worker but posted through handler, so bus subscribers
                // run on the handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getBus().post(event);
                    }
                });
            }
        });
    }

    /**
     * Returns null for null info. Otherwise it returns the lowest-ordered role followed by all
     * instruments in sorted order. Example: instruments "b_@_2\ta_@_1\tc" and roles "r_@_3\tq_@_1"
     * give [q_@_1, c, a_@_1, b_@_2].
     */
    private List<String> buildTagList(UserInfo info, String defaultTag) {
        List<String> tagList = null;
        if (info != null) {
            tagList = new ArrayList<>();
            if (info.getInstruments() != null) {
                // A non-null empty string splits into one empty entry, so the list is not empty in
                // that case.
                for (String s : info.getInstruments().split("\t")) {
                    tagList.add(s);
                }
            }
            Collections.sort(tagList, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    String l = (String) lhs;
                    String r = (String) rhs;
                    return compareTags(l, r);
                }

                // Orders by the number after "_@_"; entries without it come first.
                public int compareTags(String l, String r) {
                    int signIndex1 = l.indexOf("_@_");
                    if (signIndex1 < 0) {
                        return r.indexOf("_@_") < 0 ? 0 : -1;
                    }
                    int signIndex2 = r.indexOf("_@_");
                    if (signIndex2 < 0) {
                        return 1;
                    }
                    // The text after the first "_@_" must be a plain integer, or parseInt throws
                    // NumberFormatException out of the sort; for example, "a_@_12" yields 12.
                    int num1 = Integer.parseInt(l.substring(signIndex1 + "_@_".length()));
                    int num2 = Integer.parseInt(r.substring(signIndex2 + "_@_".length()));
                    return num1 - num2;
                }
            });
            List<String> roleList = new ArrayList<>();
            if (info.getRoles() != null) {
                for (String s : info.getRoles().split("\t")) {
                    roleList.add(s);
                }
            }
            Collections.sort(roleList, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    String l = (String) lhs;
                    String r = (String) rhs;
                    return compareTags(l, r);
                }

                // Orders by the number after "_@_"; entries without it come first.
                public int compareTags(String l, String r) {
                    int signIndex1 = l.indexOf("_@_");
                    if (signIndex1 < 0) {
                        return r.indexOf("_@_") < 0 ? 0 : -1;
                    }
                    int signIndex2 = r.indexOf("_@_");
                    if (signIndex2 < 0) {
                        return 1;
                    }
                    int num1 = Integer.parseInt(l.substring(signIndex1 + "_@_".length()));
                    int num2 = Integer.parseInt(r.substring(signIndex2 + "_@_".length()));
                    return num1 - num2;
                }
            });
            // Only the first role after sorting is kept, at index 0; the other roles are dropped.
            if (roleList.size() > 0) {
                tagList.add(0, roleList.get(0));
            }
            // This is reached only when both instruments and roles are null, since any non-null
            // string adds at least one entry.
            if (tagList.size() == 0) {
                tagList.add(defaultTag);
            }
        }
        return tagList;
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data, Object state) {
        super.onActivityResult(context, requestCode, resultCode, data, state);
        // Request code 13 with RESULT_OK: the returned Uri is resolved to a file path and
        // uploaded, so data must be non-null here.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            File file = new File(FileUtils.getFilePath(context, uri));
            ImageUploader.getInstance().upload(file, new ImageUploader.UploadCallback() {
                @Override
                public void onError(String msg) {
                    toast(msg);
                }

                @Override
                public void onSuccess(String url) {
                    // Passes the uploaded URL as the second argument and null for every other
                    // value, and republishes once the update succeeds. Errors from the upload or
                    // the update are shown with toast.
                    AccountManager.getInstance().updateSelfInfo((String) null, url, (Integer) null, (String) null,
                            (String) null, (String) null, (Integer) null, (String) null, (String) null,
                            new AccountManager.CallbackListener() {
                        @Override
                        public void errorMsg(String msg) {
                            toast(msg);
                        }

                        @Override
                        public void success() {
                            publishMeInfo();
                        }
                    });
                }
            });
        } else if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            // Request code 14 with RESULT_OK only republishes, reading the cached account info
            // again.
            publishMeInfo();
        }
    }
}
