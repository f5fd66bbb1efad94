/*
 * Queues video downloads, runs them one at a time and remembers them in a Realm database named
 * "download". Each task sits in one of four lists: pending (queued to start), waiting (paused),
 * active (downloading) or completed, and only completed tasks are indexed by video id. init must
 * run first: it sets the handler and the single-thread worker pool, prunes the database and sorts
 * the stored tasks into the lists. startNextTask moves the head of pending to active when nothing
 * is active and downloads are not paused; worker callbacks come back through the handler to move
 * the task to completed or waiting and start the next one, and Wi-Fi changes pause or resume the
 * whole queue.
 */
package com.selnevo.amaze.model.download;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.SchemaMigration;
import com.selnevo.amaze.model.cards.CardRepository;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.support.momentsmodule.model.entity.card.Cover;
import com.selnevo.amaze.model.models.DownloadTask;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.support.framework.executor.ExecutorInitializer;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.threading.CallbackThreadPool;
import com.selnevo.support.ui.util.ResourceUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static volatile DownloadManager instance = null;

    /**
     * Replaced in init by the localized downloads string; createLocalTab uses it as the tab name.
     */
    public static String downloadsDirName = "Downloads";
    private List<DownloadTask> completedTasks = new LinkedList<>();  // db任务+下载完成队列

    private List<DownloadTask> pendingTasks = new LinkedList<>();  // 已添加未下载
    private List<DownloadTask> waitingTasks = new LinkedList<>(); // 暂停中
    private List<DownloadTask> activeTasks = new LinkedList<>(); // 下载中
    /**
     * Filled only with completed tasks, from init and onComplete, so getSavedFilePath returns null
     * for anything still downloading.
     */
    private Map<String, DownloadTask> tasksByVideoId = new HashMap<>();
    /**
     * Running worker per video id; startTask, removeTask and the progress getters lock on this
     * map.
     */
    private Map<String, DownloadWorker> activeWorkers = new HashMap<>();
    /**
     * Set after every finished, failed or cancelled worker and cleared by consumeCompletionFlag.
     */
    private boolean completionPending = false;
    /**
     * While true startNextTask starts nothing; set in init without Wi-Fi and by pauseAllToWaiting,
     * cleared when Wi-Fi returns.
     */
    private boolean paused = false;

    private Handler handler;
    private CallbackThreadPool workerQueue;
    /**
     * Built on the first getLocalCardSource call and refreshed after deletes.
     */
    private PagedList<Card> localCardSource;

    private RealmConfiguration realmConfig;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    private DownloadManager() {
    }

    public String getSavedFilePath(String videoId) {
        DownloadTask task = tasksByVideoId.get(videoId);
        if (task != null) {
            return task.getSavedFile();
        }
        return null;
    }

    public boolean hasCompletedTasks() {
        return completedTasks.size() > 0;
    }

    public int getCompletedCount() {
        return completedTasks.size();
    }

    /**
     * Read-and-clear: returns true once, however many workers finished since the last call.
     */
    public boolean consumeCompletionFlag() {
        if (completionPending) {
            completionPending = false;
            return true;
        }
        return false;
    }

    /**
     * Position counts only completed tasks whose file still exists, matching the card order
     * getLocalCardSource builds. Example: [a exists, b missing, c exists] gives 1 for c; an
     * unknown id returns the number of existing files, here 2.
     */
    public int indexOfCompleted(String videoId) {
        int position = 0;
        for (int i = 0; i < completedTasks.size(); i++) {
            DownloadTask task = completedTasks.get(i);
            File file = new File(task.getSavedFile());
            if (file.exists()) {
                if (task.getVideoId().equals(videoId)) {
                    return position;
                } else {
                    position++;
                }
            }
        }
        return position;
    }

    public PagedList<Card> getLocalCardSource() {
        if (localCardSource == null) {
            // A single-page loader: hasMore is 0, so the whole list of finished downloads arrives
            // as one page.
            localCardSource = new PagedList.PagedListBuilder<Card>().setLoader(new PagedList.PageLoader<Card>() {
                @Override
                public void loadPage(String cursor, NetworkUtils.ResultListener<ListData<Card>> listener) {
                    ListData<Card> list = new ListData<>();
                    list.setHasMore(0);
                    List<Card> cards = new ArrayList<>();
                    for (int i = 0; i < completedTasks.size(); i++) {
                        DownloadTask task = completedTasks.get(i);
                        File file = new File(task.getSavedFile());
                        if (file.exists()) {
                            // A card already known to CardRepository is reused; otherwise one is
                            // rebuilt from the task's stored title and cover, with the local file
                            // URI as its path.
                            Card card = CardRepository.getInstance().getCard(task.getVideoId());
                            if (card == null) {
                                card = new Card();
                                card.setDisplayId(task.getVideoId());
                                card.setName(task.getTitle());
                                card.setPath(file.toURI().toString());
                                Cover cover = new Cover();
                                cover.setOrigin(task.getCover());
                                cover.setThumbnail(task.getThumbnail());
                                card.setCover(cover);
                            }
                            cards.add(card);
                        }
                    }
                    list.setData(cards);
                    listener.onSuccess(list);
                }

                @Override
                public boolean isValid(ListData<Card> cards) {
                    return true;
                }
            }).build();
            // Registered under the same key createLocalTab uses as display id, so the downloads
            // tab finds this list in CardCache.
            CardCache.getInstance().put("__!local__", localCardSource);
        }
        // Every call reloads from completedTasks, so callers see deletions and new downloads.
        localCardSource.refresh();
        return localCardSource;
    }

    /**
     * These getters return the manager's own lists, so changes made through them change its state.
     */
    public List<DownloadTask> getWaitingTasks() {
        return waitingTasks;
    }

    public List<DownloadTask> getCompletedTasks() {
        return completedTasks;
    }

    public List<DownloadTask> getPendingTasks() {
        return pendingTasks;
    }

    public List<DownloadTask> getActiveTasks() {
        return activeTasks;
    }

    public void init(final Context context, Handler handler) {
        // init name
        downloadsDirName = ResourceUtils.getString(context, R.string.downloads);

        this.handler = handler;

        registerNetworkListener();

        // 检查文件
        Realm realm = Realm.getInstance(getRealmConfig());
        RealmResults<DownloadTask> tasks = realm.where(DownloadTask.class).findAll();
        realm.beginTransaction();
        // Backwards so deleting a row does not shift the rows still to visit.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            DownloadTask task = tasks.get(i);
            if (TextUtils.isEmpty(task.getVideoId())) {
                task.deleteFromRealm();
            } else if (!TextUtils.isEmpty(task.getSavedFile()) && !FileUtils.fileExists(task.getSavedFile())) {  // 文件被删除
                task.setSavedFile(null);
            }
        }
        realm.commitTransaction();

        // 加载
        tasks = realm.where(DownloadTask.class).findAll();
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask task = tasks.get(i);
            if (!TextUtils.isEmpty(task.getSavedFile())) {
                DownloadTask item = task.freeze();
                completedTasks.add(0, item);
                tasksByVideoId.put(task.getVideoId(), item);
            } else if (NetworkUtils.isWifiConnected(context)) {
                pendingTasks.add(task.freeze());
            } else {
                waitingTasks.add(task.freeze());
            }
        }
        realm.close();

        // A pool of one thread, with results delivered through the handler.
        workerQueue = CallbackThreadPool.createFixedPool(handler, 1);
        if (NetworkUtils.isWifiConnected(context)) {
            startNextTask(context);
        } else {
            // Without Wi-Fi nothing starts until the network listener reports Wi-Fi.
            paused = true;
        }
    }

    private RealmConfiguration getRealmConfig() {
        if (realmConfig == null) {
            realmConfig = new RealmConfiguration.Builder().name("download")
                    .schemaVersion(10L)
                    .migration(new SchemaMigration.Step()).build();
        }
        return realmConfig;
    }

    private void registerNetworkListener() {
        ExecutorInitializer.getInstance().addListener(new ExecutorInitializer.NetworkListener() {
            @Override
            public void onNetworkChanged(Context context, boolean connected, boolean isWifi) {
                // A Wi-Fi event moves every waiting task, including ones paused by hand, to the
                // end of pending and starts the next; any other change, connected or not, pauses
                // everything.
                if (isWifi) {
                    for (int i = 0; i < waitingTasks.size(); i++) {
                        pendingTasks.add(waitingTasks.get(i));
                    }
                    waitingTasks.clear();
                    paused = false;
                    startNextTask(context);
                } else {
                    pauseAllToWaiting();
                }
            }
        });
    }

    /**
     * Active tasks are not moved here: cancelling their workers leads to onCancel, whose failTask
     * puts a task back into waiting while it is still in activeTasks.
     */
    public void pauseAllToWaiting() {
        paused = true;
        // pending -> waiting
        for (int i = 0; i < pendingTasks.size(); i++) {
            waitingTasks.add(pendingTasks.get(i));
        }
        pendingTasks.clear();
        // worker 停止
        for (Map.Entry<String, DownloadWorker> entry : activeWorkers.entrySet()) {
            entry.getValue().cancel();
        }
        activeWorkers.clear();
    }

    /**
     * Returns 0 for any video without a running worker, including finished ones.
     */
    public int getProgress(String videoId) {
        synchronized (activeWorkers) {
            DownloadWorker worker = activeWorkers.get(videoId);
            if (worker != null) {
                return worker.getProgress();
            }
        }
        return 0;
    }

    public int getTaskProgress(DownloadTask task) {
        if (task == null) {
            return 0;
        }
        return getProgress(task.getVideoId());
    }

    /**
     * Null when no worker runs for the task.
     */
    public String getTaskStatus(DownloadTask task) {
        if (task == null) {
            return null;
        }
        synchronized (activeWorkers) {
            DownloadWorker worker = activeWorkers.get(task.getVideoId());
            if (worker == null) {
                return null;
            } else {
                return worker.getStatus();
            }
        }
    }

    private void startTask(final DownloadTask task, final Context context) {
        // The worker gets a frozen copy, and each callback posts to the handler so list changes
        // happen on the handler's thread.
        DownloadWorker worker = new DownloadWorker(task.freeze(), new DownloadWorker.DownloadListener2() {
            @Override
            public void onComplete(final DownloadWorker finished) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String videoId = finished.getTask().getVideoId();
                        boolean found = false;
                        // found records whether the task was still active; a task already removed
                        // by deleteTask is not put back into waiting.
                        for (int i = 0; i < activeTasks.size(); i++) {
                            if (activeTasks.get(i).getVideoId().equals(finished.getTask().getVideoId())) {
                                activeTasks.remove(i);
                                found = true;
                                break;
                            }
                        }

                        String tmpFile = finished.getTask().getTmpFile();
                        // The temp file moves to a new timestamped path. Only a successful rename
                        // makes the task completed. On failure it goes back to waiting, as in failTask.
                        String cacheFile = FileUtils.createTimestampedPath("dl", "data");
                        if (FileUtils.renameFile(tmpFile, cacheFile)) {
                            completedTasks.add(0, task);
                            tasksByVideoId.put(task.getVideoId(), task);
                            task.setSavedFile(cacheFile);  // 更新缓存路径

                            // Stores the new path so the next init classifies the task as
                            // completed.
                            Realm realm = Realm.getInstance(getRealmConfig());
                            DownloadTask downloadTask = realm.where(DownloadTask.class).equalTo("videoId", videoId).findFirst();
                            if (downloadTask != null) {
                                realm.beginTransaction();
                                downloadTask.setSavedFile(cacheFile);
                                realm.commitTransaction();
                            }
                            realm.close();
                        } else if (found) {
                            waitingTasks.add(finished.getTask());
                        }

                        // The worker is released and dropped from activeWorkers before the next
                        // pending task starts.
                        removeTask(finished);
                        startNextTask(context);

                        completionPending = true;
                    }
                });
            }

            @Override
            public void onError(final DownloadWorker finished) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Error and cancel both return a still-active task to waiting, where it
                        // stays until resumeTask or a Wi-Fi change.
                        failTask(finished);
                        startNextTask(context);
                        completionPending = true;
                    }
                });
            }

            @Override
            public void onCancel(final DownloadWorker finished) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        failTask(finished);
                        startNextTask(context);
                        completionPending = true;
                    }
                });
            }
        });
        synchronized (activeWorkers) {
            activeWorkers.put(task.getVideoId(), worker);
        }
        worker.start(workerQueue);
    }

    /**
     * Ignores a null worker and one without a task for the map; release runs for every non-null
     * worker.
     */
    private void removeTask(DownloadWorker worker) {
        if (worker != null) {
            synchronized (activeWorkers) {
                if (worker.getTask() != null) {
                    activeWorkers.remove(worker.getTask().getVideoId());
                }
            }
            worker.release();
        }
    }

    private void failTask(DownloadWorker worker) {
        boolean found = false;
        for (int i = 0; i < activeTasks.size(); i++) {
            if (activeTasks.get(i).getVideoId().equals(worker.getTask().getVideoId())) {
                activeTasks.remove(i);
                found = true;
                break;
            }
        }
        // Only a task still in activeTasks goes back to waiting; one already removed is just
        // released.
        if (found) {
            waitingTasks.add(worker.getTask());
        }
        removeTask(worker);
    }

    public void deleteTask(String videoId) {
        if (videoId != null) {
            // 移除running状态下的任务
            DownloadWorker worker = activeWorkers.get(videoId);
            activeWorkers.remove(videoId);
            if (worker != null) {
                worker.cancel();
            }

            // 逐个移除任务
            removeVideoFrom(videoId, activeTasks);
            removeVideoFrom(videoId, completedTasks);
            removeVideoFrom(videoId, pendingTasks);
            removeVideoFrom(videoId, waitingTasks);
            tasksByVideoId.remove(videoId);

            // db
            Realm realm = Realm.getInstance(getRealmConfig());
            // Both the finished file and the temp file of every matching row are deleted from disk
            // before the rows are removed.
            RealmResults<DownloadTask> deletes = realm.where(DownloadTask.class).equalTo("videoId", videoId).findAll();
            for (int i = 0; i < deletes.size(); i++) {
                String savedFile = deletes.get(i).getSavedFile();
                if (savedFile != null) {
                    FileUtils.deleteFile(savedFile);
                }
                savedFile = deletes.get(i).getTmpFile();
                if (savedFile != null) {
                    FileUtils.deleteFile(savedFile);
                }
            }
            realm.beginTransaction();
            deletes.deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();

            // Refreshes the downloads list so the deleted video disappears from it.
            if (localCardSource != null) {
                localCardSource.refresh();
            }
        }
    }

    private void removeVideoFrom(String videoId, List<DownloadTask> tasks) {
        // Backwards so removing an element does not skip the next one.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (i >= tasks.size()) {
                continue;
            }
            if (tasks.get(i).getVideoId().equals(videoId)) {
                tasks.remove(i);
            }
        }
    }

    /**
     * Pauses one video: a running worker is cancelled and its onCancel moves the task to waiting,
     * while a pending task moves to waiting directly. The global paused flag is untouched.
     */
    public void pauseTask(String videoId) {
        DownloadWorker worker = activeWorkers.get(videoId);
        if (worker != null) {
            worker.cancel();
        }

        DownloadTask found = null;
        for (int i = 0; i < pendingTasks.size(); i++) {
            if (pendingTasks.get(i).getVideoId().equals(videoId)) {
                found = pendingTasks.get(i);
                pendingTasks.remove(i);
                break;
            }
        }

        if (found != null) {
            waitingTasks.add(found);
        }
    }

    /**
     * A waiting task goes to the end of pending; it starts now only if nothing is active and
     * downloads are not paused.
     */
    public void resumeTask(Context context, String videoId) {
        if (videoId != null) {
            DownloadTask task = null;
            for (int i = 0; i < waitingTasks.size(); i++) {
                if (waitingTasks.get(i).getVideoId().equals(videoId)) {
                    task = waitingTasks.get(i);
                    waitingTasks.remove(i);
                    break;
                }
            }

            if (task != null) {
                pendingTasks.add(task);
                startNextTask(context);
            }
        }
    }

    private void startNextTask(Context context) {
        if (!paused) {
            // At most one active task; pending is served first in, first out.
            if (activeTasks.size() < 1 && pendingTasks.size() > 0) {
                DownloadTask task = pendingTasks.get(0);
                pendingTasks.remove(0);
                activeTasks.add(task);
                startTask(task, context);
            }
        }
    }

    /**
     * True for any stored row, so a download still in progress counts as downloaded.
     */
    public boolean isDownloaded(Card card) {
        Realm realm = Realm.getInstance(getRealmConfig());
        boolean ret = realm.where(DownloadTask.class).equalTo("videoId", card.getDisplayId()).findFirst() != null;
        realm.close();
        return ret;
    }

    /**
     * Returns false without changes when a row for this video id already exists; card.getCover()
     * must not be null.
     */
    public boolean addTask(Card card, Context context) {
        // db
        Realm realm = Realm.getInstance(getRealmConfig());
        DownloadTask exists = realm.where(DownloadTask.class).equalTo("videoId", card.getDisplayId()).findFirst();
        if (exists == null) {
            realm.beginTransaction();
            DownloadTask task = realm.createObject(DownloadTask.class);
            task.setVideoId(card.getDisplayId());
            task.setUrl(card.getPath());
            // The temp path is fixed when the task is created; onComplete later renames this file
            // to its final path.
            task.setTmpFile(FileUtils.createTimestampedPath("tmp", "dl"));
            task.setTitle(card.getName());
            task.setCover(card.getCover().getOrigin());
            task.setThumbnail(card.getCover().getThumbnail());
            realm.commitTransaction();

            // ui
            if (paused) {
                waitingTasks.add(task.freeze());
            } else {
                pendingTasks.add(task.freeze());
                startNextTask(context);
            }

            realm.close();
            return true;
        } else {
            realm.close();
            return false;
        }
    }

    /**
     * The display id matches the CardCache key of getLocalCardSource, and the name is the one set
     * in init.
     */
    public Tab createLocalTab() {
        Tab tab = new Tab();
        tab.setName(downloadsDirName);
        tab.setDisplayId("__!local__");
        tab.setNotCutVideo(1);
        return tab;
    }
}
