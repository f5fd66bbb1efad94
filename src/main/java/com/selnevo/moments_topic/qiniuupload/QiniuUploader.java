/*
 * Uploads local files to Qiniu storage through one shared instance, and also passes two list
 * queries through to the app server. uploadFile registers an UploadTask under the caller's local
 * key, fetches a token and remote key from the server, then hands the file to the Qiniu
 * UploadManager. The SDK callbacks find the task again by remote key, update its progress,
 * finished and canceled flags, and forward results to the listener. cancel, progress and isFinish
 * read the same map by local key, so callers poll or cancel with the key they gave uploadFile.
 */
package com.selnevo.moments_topic.qiniuupload;

import android.text.TextUtils;
import android.util.Log;

import com.selnevo.moments_topic.MomentsConstant;
import com.selnevo.moments_topic.model.card.Card;
import com.selnevo.support.momentsmodule.qiniuupload.entity.QiniuToken;
import com.selnevo.moments_topic.qiniuupload.service.QiniuUploadService;
import com.selnevo.support.momentsmodule.qiniuupload.UploadTask;
import com.selnevo.support.accountmodule.entity.BaseListModel;
import com.selnevo.support.accountmodule.entity.BaseSubscriber;
import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.framework.net.RetrofitFactory;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class QiniuUploader {
    //上传列表,可用于查询
    private Map<String, UploadTask> tasks = Collections.synchronizedMap(new HashMap<String, UploadTask>());//local key,UploadTask
    /**
     * The same tasks indexed by the remote key from the token, because the SDK's completion and
     * progress callbacks only pass that key back; entries are added when a token arrives and are
     * not removed anywhere in this class.
     */
    private Map<String, UploadTask> qiniuTasks = Collections.synchronizedMap(new HashMap<String, UploadTask>());//qiniu key,UploadTask
    private UploadManager uploadManager;
    private QiniuUploadService qiniuUploadService;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile QiniuUploader instance = null;

    public static QiniuUploader getInstance() {
        if (instance == null) {
            synchronized (QiniuUploader.class) {
                if (instance == null) {
                    instance = new QiniuUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the Retrofit service against the main app base URL with the RxJava adapter and Gson
     * converter, so each service method yields an Observable of parsed JSON.
     */
    private QiniuUploader() {
        String baseUrl = MomentsConstant.getMainAppBaseUrl();
        qiniuUploadService = RetrofitFactory.getInstance().createBuilder().addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).baseUrl(baseUrl).build().create(QiniuUploadService.class);

        // With these settings a 1 MB file is over the 512 KB threshold and goes up as four 256 KB
        // blocks, while a 400 KB file is sent in one request.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)  //分块上传时，每块的大小
                .putThreshhold(512 * 1024)  // 启用分块上传阀值
                .connectTimeout(10) // 链接超时，秒
                .responseTimeout(60) // 服务器响应超时，秒
                .build();
        uploadManager = new UploadManager(config);
    }

    /**
     * Only sets the flag; the upload stops when the SDK next polls the UpCancellationSignal in
     * uploadFile, and an unknown key does nothing.
     */
    public void cancel(String localKey) {
        UploadTask task = tasks.get(localKey);
        if (task != null) {
            task.setCanceled(true);
        }
    }

    /**
     * Returns the last progress value reported by the SDK callback, or 0 for a key with no task,
     * so a missing task and an unstarted one look the same.
     */
    public float progress(String localKey) {
        UploadTask task = tasks.get(localKey);
        if (task != null) {
            return task.getProgress();
        } else {
            return 0;
        }
    }

    /**
     * True only after a successful completion callback; false for unknown keys, running uploads
     * and failed ones.
     */
    public boolean isFinish(String localKey) {
        UploadTask task = tasks.get(localKey);
        if (task != null) {
            return task.isFinished();
        } else {
            return false;
        }
    }

    //已存在且未取消的任务不能重复创建，已取消的任务则重新启用
    private UploadTask createTask(String localKey) {
        // Returns null while a task that is not canceled exists, so a repeat uploadFile for a
        // running or already succeeded key is ignored; a failed or canceled task is reused with
        // its flag cleared, since the cancellation signal would otherwise stop the new upload at
        // once.
        UploadTask task;
        // Locking the synchronized map itself makes the get-then-put one step against other map
        // calls, so two concurrent calls with one key cannot both create a task.
        synchronized (tasks) {
            task = tasks.get(localKey);
            if (task == null) {
                task = new UploadTask();
                task.setLocalKey(localKey);
                tasks.put(localKey, task);
            } else {
                //仍是之前的LocalKey,即将使用的文件的LocalKey不变
                if (task.isCanceled()) {
                    task.setCanceled(false);
                } else {
                    Log.v("QiniuUploader", "error:createTask==null" + "          key:" + localKey);
                    return null;
                }
            }
        }
        Log.v("QiniuUploader", "createTask:" + localKey);
        return task;
    }

    /**
     * Does nothing, and never calls the listener, when type is empty or createTask refuses the
     * key. The token request runs on an IO thread, so listener calls from the token step arrive
     * off the main thread.
     */
    public void uploadFile(final String path, final String type, final String localKey, final UploadListener listener) {
        if (TextUtils.isEmpty(type)) {
            Log.v("QiniuUploader", "TextUtils.isEmpty(type) ");
        } else {
            UploadTask task = createTask(localKey);
            if (task == null) {
                Log.v("QiniuUploader", "createTask(customKey) == null ");
            } else {
                //1.获取新的Token
                Log.v("QiniuUploader", "开始从服务器获取7牛Token");
                qiniuUploadService.getToken(type).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<QiniuToken>() {
                                @Override
                                public void onFilterNext(final QiniuToken qiniuToken) {
                                    Log.v("QiniuUploader", "从服务器获取7牛Token成功");
                                    // A token counts as usable only with both a remote key and a
                                    // token string; otherwise the task is dropped so the same
                                    // local key can be tried again.
                                    if (qiniuToken != null && qiniuToken.getKey() != null && qiniuToken.getToken() != null) {
                                        UploadTask task = tasks.get(localKey);
                                        if (task != null) {
                                            task.setKey(qiniuToken.getKey());
                                            qiniuTasks.put(qiniuToken.getKey(), task);
                                        }

                                        task.setStartTime(System.currentTimeMillis());
                                        //2.用新的Token上传
                                        uploadManager.put(path, qiniuToken.getKey(), qiniuToken.getToken(), new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                                                UploadTask task = qiniuTasks.get(key);
                                                if(task != null) {
                                                    // A failed upload is marked canceled rather than
                                                    // removed, which is what lets createTask reuse it on
                                                    // the next uploadFile with this local key.
                                                    if (respInfo.isOK()) {
                                                        task.setFinished(true);
                                                    } else {
                                                        task.setCanceled(true);
                                                    }
                                                }
                                                if (listener != null) {
                                                    if (respInfo.isOK()) {
                                                        listener.finish(key);
                                                    } else {
                                                        listener.failed(respInfo.error);
                                                    }
                                                }
                                            }
                                        }, new UploadOptions(null, null, false, new UpProgressHandler() {
                                            @Override
                                            public void progress(String key, double percent) {
                                                //进度：percent
                                                UploadTask task = qiniuTasks.get(key);
                                                task.setProgress((float) percent);
                                                if (listener != null) {
                                                    listener.progress((float) percent);

                                                    // Elapsed whole seconds since put was called;
                                                    // integer division truncates, so during the first
                                                    // second this is 0 and so is the estimate.
                                                    long finishTime = (System.currentTimeMillis() -task.getStartTime())/1000;
                                                    if (percent > 0) {
                                                        // Total time is elapsed over fraction done, and the
                                                        // remainder is that minus elapsed: with 30 s elapsed
                                                        // and percent 0.25, 30 / 0.25 = 120, so 90 seconds
                                                        // are reported. The percent > 0 check avoids a
                                                        // division by zero.
                                                        int estimateTime =  (int)((long)((float) finishTime/percent) - finishTime);
                                                        listener.estimateFinishTime(estimateTime);
                                                    }
                                                }
                                            }
                                        }, new UpCancellationSignal() {
                                            @Override
                                            public boolean isCancelled() {
                                                //  如果这里返回true，表示取消上传。
                                                UploadTask task = tasks.get(localKey);
                                                // Looked up by local key on each poll, so a cancel
                                                // call made after put started still takes effect.
                                                return task != null && task.isCanceled();
                                            }
                                        })
                                        );
                                    } else {
                                        tasks.remove(localKey);
                                        if (listener != null) {
                                            listener.failed(null);
                                        }
                                    }
                                }

                                @Override
                                public void onMsg(String msg) {
                                    Log.v("QiniuUploader", "从服务器获取7牛Token失败" + msg);
                                    // Removing the task, rather than marking it canceled, makes
                                    // the next uploadFile with this key build a new task.
                                    tasks.remove(localKey);
                                    if (listener != null) {
                                        listener.failed(msg);
                                    }
                                }
                            }

                        );
            }
        }
    }

    /**
     * 收藏列表
     */
    public rx.Observable<ResponseData<BaseListModel<Card>>> getFavouriteList(String lastId, String count) {
        // Only the subscribe thread is set; the caller chooses where results are observed.
        return qiniuUploadService.getFavouriteList(lastId, count).subscribeOn(Schedulers.io());
    }

    /**
     * 上传列表
     */
    public rx.Observable<ResponseData<BaseListModel<Card>>> getUploadList(String lastId, String count) {
        return qiniuUploadService.getUploadList(lastId, count).subscribeOn(Schedulers.io());
    }

    /**
     * Callbacks for one upload: progress gets the SDK progress value, estimateFinishTime the
     * remaining seconds computed above, finish the remote key, and failed the SDK error text, the
     * token-request message, or null when the token lacked a key or token string.
     */
    public interface UploadListener {
        void progress(float progress);

        void estimateFinishTime(int time);

        void finish(String key);

        void failed(String err);
    }
}
