/*
 * Uploads local files to Qiniu storage. It first asks the backend for an upload token for a file
 * id, then hands the file to the Qiniu UploadManager with progress and cancellation hooks. Each
 * upload's state lives in an UploadTask held in two maps: one keyed by the caller's task id, and
 * one keyed by the storage key that comes with the token, because the SDK callbacks report only
 * that key. A task id can run only once at a time. A user cancel or a failed upload marks the task
 * cancelled, so a later upload call can restart it.
 */
package com.selnevo.amaze.model.upload;

import android.text.TextUtils;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.support.momentsmodule.qiniuupload.entity.QiniuToken;
import com.selnevo.amaze.service.QiniuUploadService;
import com.selnevo.amaze.service.VideoService;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Retrofit;

public class QiniuUploader2 {

    private static volatile QiniuUploader2 instance;

    private UploadManager uploadManager;
    private QiniuUploadService qiniuUploadService;
    private VideoService videoService;
    /**
     * Keyed by the caller's task id. Entries are removed only when the token request fails or
     * returns an incomplete token.
     */
    private Map<String, UploadTask> tasks = new HashMap<>();
    // tasks keyed by the upload key returned with the token
    private Map<String, UploadTask> completedTasks = new HashMap<>();

    public static QiniuUploader2 getInstance() {
        if (instance == null) {
            synchronized (QiniuUploader2.class) {
                if (instance == null) {
                    instance = new QiniuUploader2();
                }
            }
        }
        return instance;
    }

    private QiniuUploader2() {
        Retrofit retrofit = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://api.service.example/")
                .build();
        this.videoService = retrofit.create(VideoService.class);
        this.qiniuUploadService = retrofit.create(QiniuUploadService.class);
        // Files above the 512 KiB threshold go up in 256 KiB chunks. The timeouts are 10 seconds
        // to connect and 60 seconds for a response.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .build();
        uploadManager = new UploadManager(config);
    }

    /**
     * Only sets a flag. The SDK stops the transfer the next time it polls the UpCancellationSignal
     * built in upload. An unknown task id is ignored.
     */
    public void cancel(String taskId) {
        UploadTask task = tasks.get(taskId);
        if (task != null) {
            task.setCancelled(true);
        }
    }

    /**
     * Returns false for an unknown task id and for a task that is still running, cancelled or
     * failed.
     */
    public boolean isDone(String taskId) {
        UploadTask task = tasks.get(taskId);
        if (task != null) {
            return task.isDone();
        } else {
            return false;
        }
    }

    /**
     * Returns null when this task id already has an upload that is not cancelled, whether running
     * or finished. A cancelled task is reused with its flag cleared, and an unknown id gets a
     * fresh task. For example, a second upload("a") while "a" is still sending returns null and is
     * ignored.
     */
    private UploadTask prepareTask(String taskId) {
        UploadTask task = tasks.get(taskId);
        if (task != null) {
            if (task.isCancelled()) {
                task.setCancelled(false);
            } else {
                return null;
            }
        } else {
            task = new UploadTask();
            task.setKey(taskId);
            tasks.put(taskId, task);
        }
        return task;
    }

    public void upload(final String filePath, final String fileId, final String taskId, final UploadListener listener) {
        // An empty file id returns silently, and the listener is not called.
        if (TextUtils.isEmpty(fileId)) return;
        UploadTask task = prepareTask(taskId);
        if (task == null) return;
        qiniuUploadService.getToken(fileId).enqueue(new Callbacks.BaseCallback<QiniuToken>() {
            @Override
            public void onSuccess(final QiniuToken qiniuToken) {
                // A token with no key or no token string is treated as a failure. The task is
                // dropped so that the same task id can start fresh later.
                if (qiniuToken == null || qiniuToken.getKey() == null || qiniuToken.getToken() == null) {
                    tasks.remove(taskId);
                    if (listener != null) {
                        listener.onError(null);
                    }
                    return;
                }
                final UploadTask task = tasks.get(taskId);
                if (task != null) {
                    task.setToken(qiniuToken.getKey());
                    // Links the task to the storage key so the completion and progress handlers,
                    // which receive only that key, can find it.
                    completedTasks.put(qiniuToken.getKey(), task);
                }
                task.setStartTime(System.currentTimeMillis());
                // The SDK is given the storage key from the token, not the task id. That key is
                // also what the listener later receives.
                uploadManager.put(filePath, qiniuToken.getKey(), qiniuToken.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(final String key, ResponseInfo info, JSONObject response) {
                        final UploadTask task = completedTasks.get(key);
                        if (task != null) {
                            if (info.isOK()) {
                                task.setDone(true);
                            } else {
                                // A failed upload is marked cancelled rather than done, which lets
                                // prepareTask accept a retry under the same task id.
                                task.setCancelled(true);
                            }
                        }
                        if (listener != null) {
                            if (info.isOK()) {
                                // onSuccess receives the storage key, not the caller's task id.
                                listener.onSuccess(key);
                            } else {
                                listener.onError(info.error);
                            }
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, final double percent) {
                        UploadTask task = completedTasks.get(key);
                        task.setProgress((float)percent);
                        if (listener != null) {
                            listener.onProgress(key, (float) percent);
                            // estimate remaining seconds from elapsed time and progress
                            long elapsedSeconds = (System.currentTimeMillis() - task.getStartTime()) / 1000L;
                            // Remaining time is total estimated time minus elapsed time, where
                            // total is elapsed divided by the completed fraction. For example, 30
                            // s elapsed at 0.25 gives 120 − 30 = 90 s. Elapsed time is in whole
                            // seconds, so in the first second the estimate is 0.
                            listener.onRemainingTime((int) ((long) ((float) elapsedSeconds / percent) - elapsedSeconds));
                        }
                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // Looks the task up by task id on every poll, so a cancel call made after
                        // the upload started still takes effect.
                        UploadTask task = tasks.get(taskId);
                        if (task != null) {
                            return task.isCancelled();
                        } else {
                            return false;
                        }
                    }
                }));
            }

            @Override
            public void onError(String msg) {
                // A failed token request removes the task, so the next upload with this task id
                // creates a new one.
                tasks.remove(taskId);
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });
    }

    /**
     * Callbacks for one upload. Despite its parameter names, onProgress and onSuccess are called
     * with the storage key. onRemainingTime is in seconds.
     */
    public interface UploadListener {

        void onProgress(String taskId, float progress);

        void onRemainingTime(int time);

        void onSuccess(String taskId);

        void onError(String msg);

    }
}
