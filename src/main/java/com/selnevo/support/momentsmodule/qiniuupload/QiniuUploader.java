/*
 * Uploads a local file to Qiniu cloud storage in two steps: it first asks the app server for an
 * upload key and token of a given type, then passes the file, key and token to the Qiniu SDK's
 * UploadManager. Each upload is tracked by an UploadTask, registered under the caller's key in
 * tasks and, once the token arrives, also under the server-issued key in qiniuTasks, because the
 * SDK completion and progress callbacks report only that server key. The cancel, progress and
 * isFinish methods read the shared maps by caller key, while the SDK polls a cancellation signal
 * to stop an upload marked canceled. Token results and listener calls from the token path run on
 * RxJava io threads.
 */
package com.selnevo.support.momentsmodule.qiniuupload;

import android.text.TextUtils;
import android.util.Log;

import com.selnevo.support.accountmodule.entity.BaseSubscriber;
import com.selnevo.support.framework.net.RetrofitFactory;
import com.selnevo.support.momentsmodule.MomentsConstant;
import com.selnevo.support.momentsmodule.qiniuupload.entity.QiniuToken;
import com.selnevo.support.momentsmodule.qiniuupload.service.QiniuUploadService;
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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

/**
 * 七牛上传封装
 */
public class QiniuUploader {

    /**
     * Lazily created singleton; volatile so a thread that sees it non-null outside the lock also
     * sees a fully built instance.
     */
    private static volatile QiniuUploader instance;
    private QiniuUploadService qiniuUploadService;
    private UploadManager uploadManager;

    /**
     * A task stays here after it finishes or fails; only a token reply without key or token
     * removes it.
     */
    private Map<String, UploadTask> tasks = Collections.synchronizedMap(new HashMap<String, UploadTask>());//本地key对应的任务表
    /**
     * Filled only once a token with a key arrives; this class never removes entries from it.
     */
    private Map<String, UploadTask> qiniuTasks = Collections.synchronizedMap(new HashMap<String, UploadTask>());//七牛生成的key对应的任务关联表

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both
     * passed the first test from each building an instance.
     */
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
     * Builds both clients once for the singleton: a Retrofit service against the moments base URL
     * for tokens, and one UploadManager shared by all uploads.
     */
    private QiniuUploader() {
        String serverUrl = MomentsConstant.getBaseUrl();
        Retrofit retrofit = RetrofitFactory.getInstance().createBuilder().addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(serverUrl).build();
        qiniuUploadService = retrofit.create(QiniuUploadService.class);
        // Files over the 512 KB threshold go up in 256 KB chunks; smaller files go in a single
        // request. A 1 MB file, for example, is sent as 256 KB pieces.
        Configuration configuration = new Configuration.Builder()
                .chunkSize(256 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(512 * 1024)    // 启用分片上传阀值
                .connectTimeout(10)            // 连接超时
                .responseTimeout(60)        // 服务器响应超时
                .build();
        uploadManager = new UploadManager(configuration);
    }

    /**
     * Callbacks for one upload: progress gets the SDK progress value, estimateFinishTime a
     * remaining-seconds estimate, finish the server-issued key, and failed an error text that can
     * be null.
     */
    public interface UploadListener {

        void progress(float progress);

        void estimateFinishTime(int second);

        void finish(String key);

        void failed(String msg);
    }

    //取消上传
    public void cancel(String localKey) {
        // Only flags the task; the SDK stops the transfer when it next polls the cancellation
        // signal set up in uploadFile. A canceled task can later be restarted by uploadFile under
        // the same key.
        UploadTask task = tasks.get(localKey);
        if (task != null) {
            task.setCanceled(true);
        }
    }

    // 上传进度
    public float progress(String localKey) {
        UploadTask task = tasks.get(localKey);
        if (task != null) {
            return task.getProgress();
        } else {
            // Unknown keys report 0, the same as an upload that has not moved yet.
            return 0;
        }
    }

    // 是否上传完成
    public boolean isFinish(String localKey) {
        UploadTask task = tasks.get(localKey);
        if (task != null) {
            return task.isFinished();
        }
        return false;
    }

    /**
     * Returns the task to run under localKey, or null to refuse. A new key gets a fresh registered
     * task; a canceled task is reused with its flag cleared; any other existing task, running or
     * finished, blocks a second upload under that key.
     */
    private UploadTask createTask(String localKey) {
        UploadTask task;
        task = tasks.get(localKey);
        if (task != null) {
            if (task.isCanceled()) {//该任务被标记成了取消
                task.setCanceled(false);//恢复未取消状态
            } else {
                Log.v("QiniuUploader", "error:createTask==null          key:" + localKey);
                return null;
            }
        } else {
            task = new UploadTask();
            task.setLocalKey(localKey);
            tasks.put(localKey, task);
        }
        Log.v("QiniuUploader", "createTask:" + localKey);
        return task;
    }

    //customKey  唯一标识
    public void uploadFile(final String filePath, final String type, final String customKey, final UploadListener listener) {
        // Without a type no token can be requested, so nothing is registered and the listener is
        // never called.
        if (TextUtils.isEmpty(type)) {
            Log.v("QiniuUploader", "TextUtils.isEmpty(type) ");
            return;
        }
        UploadTask task = createTask(customKey);
        // Refused because the key is still active or already finished; the listener is not called.
        if (task == null) {
            Log.v("QiniuUploader", "createTask(customKey) == null ");
            return;
        }
        Log.v("QiniuUploader", "开始从服务器获取7牛Token");
        // Both the token request and its result handling run on the io scheduler, so listener
        // methods from this path are called off the main thread.
        qiniuUploadService.getToken(type).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<QiniuToken>() {
                    @Override
                    public void onFilterNext(QiniuToken token) {
                        Log.v("QiniuUploader", "从服务器获取7牛Token成功");
                        // A token counts only when both key and token are present; otherwise the
                        // else branch drops the task.
                        if (token != null && token.getKey() != null && token.getToken() != null) {
                            UploadTask task = tasks.get(customKey);
                            if (task != null) {
                                task.setKey(token.getKey());
                                // Links the server key to the task so the SDK callbacks, which
                                // pass only that key, can find it.
                                qiniuTasks.put(token.getKey(), task);
                            }
                            task.setStartTime(System.currentTimeMillis());
                            // The file is stored under the server-chosen key, not under customKey.
                            uploadManager.put(filePath, token.getKey(), token.getToken(),
                                    new UpCompletionHandler() {
                                        @Override
                                        public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                                            // s is the server key registered in qiniuTasks above.
                                            UploadTask task = qiniuTasks.get(s);//qiniu key
                                            if (task != null) {
                                                if (responseInfo.isOK()) {
                                                    task.setFinished(true);
                                                } else {
                                                    // A failed upload is marked canceled rather than
                                                    // removed, so createTask accepts a retry under the
                                                    // same customKey.
                                                    task.setCanceled(true);
                                                }
                                            }
                                            if (listener != null) {
                                                if (responseInfo.isOK()) {
                                                    // The caller receives the server key, which is not
                                                    // its own customKey.
                                                    listener.finish(s);//返回七牛key
                                                } else {
                                                    listener.failed(responseInfo.error);
                                                }
                                            }
                                        }
                                    },
                                    new UploadOptions(null,null, false, new UpProgressHandler() {
                                        @Override
                                        public void progress(String s, double v) {
                                            UploadTask task = qiniuTasks.get(s);
                                            task.setProgress((float) v);
                                            if (listener != null) {
                                                listener.progress((float) v);
                                                // 按已用时间和当前进度估算剩余秒数
                                                long elapsedSeconds = (System.currentTimeMillis() - task.getStartTime()) / 1000L;
                                                // Skipped at zero progress to avoid dividing by
                                                // zero.
                                                if (v > 0) {
                                                    listener.estimateFinishTime((int) ((long) ((float) elapsedSeconds / v) - elapsedSeconds));
                                                }
                                            }
                                        }
                                    },
                                            new UpCancellationSignal() {
                                                @Override
                                                public boolean isCancelled() {
                                                    // Looked up by customKey on every poll, so a cancel
                                                    // call made after the upload has started still takes
                                                    // effect.
                                                    UploadTask task = tasks.get(customKey);
                                                    return task != null && task.isCanceled();
                                                }
                                            }));
                        } else {
                            // Without a usable token the task is dropped entirely, so the next
                            // uploadFile call with this key builds a fresh task; failed receives
                            // null as its message.
                            tasks.remove(customKey);
                            if (listener != null) {
                                listener.failed(null);
                            }
                        }
                    }

                    @Override
                    public void onMsg(String msg) {
                        // The task is marked canceled so that createTask will accept a retry
                        // under the same key, and the listener is told of the failure.
                        Log.v("QiniuUploader", "从服务器获取7牛Token失败" + msg);
                        UploadTask task = tasks.get(customKey);
                        if (task != null) {
                            task.setCanceled(true);
                        }
                        if (listener != null) {
                            listener.failed(msg);
                        }
                    }
                });
    }
}
