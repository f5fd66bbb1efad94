/*
 * Shows the download list as one RecyclerView whose positions run through DownloadManager's
 * active, pending, waiting and completed lists in that order. The adapter keeps no list of its
 * own: counts and tasks are read from DownloadManager on every call, so notifyDataSetChanged is
 * the only refresh step needed after a pause, resume or delete. While the activity is resumed, a
 * timer thread fires every 500 ms and posts work to the shared main handler: it updates progress
 * on visible unfinished rows, and redraws the whole list when DownloadManager reports a
 * completion. Taps and long-press menus pause, resume (Wi-Fi only), play or delete tasks. Exposure
 * logging runs on resume and scroll and ends on pause.
 */
package com.selnevo.amaze.module.me;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.cards.CardListItemViewHolder;
import com.selnevo.amaze.model.download.DownloadManager;
import com.selnevo.amaze.model.log.AmazeShowLogConvert;
import com.selnevo.amaze.model.models.DownloadTask;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.amaze.utils.DialogUtils;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.ShowLogger;
import com.selnevo.logsdk.entry.ShowOriginData;
import com.selnevo.support.framework.executor.ExecutorInitializer;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyDownloadActivity extends BaseActivity implements ExecutorInitializer.NetworkListener {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    /**
     * Shown whenever the four task lists add up to zero items; both getItemCount and confirmDelete
     * toggle it.
     */
    @BindView(R.id.no_data_view) RelativeLayout noDataView;
    /**
     * new Handler() binds to the looper of the thread that initializes this class; the timer
     * thread and ViewHolder.updateProgress post all view work through it, so that thread has to be
     * the main thread.
     */
    private static Handler handler = new Handler();

    /**
     * Exists only between onResume and onPause: it is created in the first and cancelled and
     * nulled in the second.
     */
    private Timer timer;

    @Override
    public void onNetworkChanged(final Context context, boolean isNotify, boolean isFromActivity) {
        // The redraw waits 1000 ms after the network change. The null checks skip it if the view
        // or adapter is gone when the runnable runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A daemon timer thread, so a timer that is still scheduled does not keep the process
        // alive.
        timer = new Timer(true);
        // Refreshes the progress of visible unfinished items every 500 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs off the main thread, so the view lookups and progress updates are
                // posted to the handler rather than done here.
                handler.post(new Runnable() {
                @Override
                public void run() {
                int p0 = layoutManager.findFirstVisibleItemPosition();
                int p1 = layoutManager.findLastVisibleItemPosition();
                // findFirst/LastVisibleItemPosition return a negative value when nothing is laid
                // out; the check skips the loop in that case.
                if (p0 >= 0 && p1 >= 0) {
                    for (int p = p0; p <= p1; p++) {
                        RecyclerView.ViewHolder v = recyclerView.findViewHolderForLayoutPosition(p);
                        if (v instanceof ViewHolder) {
                            ViewHolder holder = (ViewHolder) v;
                            // Completed rows show a fixed status set in bindItem and are skipped;
                            // only active, pending and paused rows are polled.
                            if (!holder.completed) {
                                holder.updateProgress();
                            }
                        }
                    }
                }
                }
                });
                // The flag is read on the timer thread, and only the redraw is posted. A full
                // redraw recomputes each task's segment from the current list sizes, so a finished
                // task shows up as completed.
                if (DownloadManager.getInstance().consumeCompletionFlag() && recyclerView != null && recyclerView.getAdapter() != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    });
                }
            }
        }, 500, 500);
        // Registered only while resumed and removed again in onPause, so network callbacks arrive
        // only when the list is on screen.
        ExecutorInitializer.getInstance().addListener((ExecutorInitializer.NetworkListener) this);

        // Reports rows that are already visible when the screen comes back, without waiting for a
        // scroll.
        reportVisibleLogs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause always follows onResume, so timer is non-null here. Cancelling it stops further
        // 500 ms ticks.
        timer.cancel();
        timer = null;
        ExecutorInitializer.getInstance().removeListener(this);

        // Closes the exposure period that reportVisibleLogs opened.
        logger.endExposure((List) null);
    }

    /**
     * ShowLogger gets the layout manager and the list height and calls back with adapter
     * positions. Each position is mapped through getTaskAt to its task's video id and turned into
     * log data.
     */
    private void reportVisibleLogs() {
        logger.onLinearScroll(layoutManager, recyclerView.getHeight(), new ShowLogger.ItemPositionCallback() {
            @Override
            public ShowOriginData callbackAdapterPosition(int pos) {
                return AmazeShowLogConvert.convert(getTaskAt(pos).getVideoId(),null);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        ButterKnife.bind(this);
        // layoutManager and logger are created here, before onResume, because the timer and
        // reportVisibleLogs both use them.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        logger = new ShowLogger(getLogName(), getLogInfo());

        recyclerView.setLayoutManager(layoutManager);
        // An anonymous adapter with no backing collection: every bind and count queries
        // DownloadManager directly.
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindItem((ViewHolder) holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemHolder(parent, viewType);
            }

            public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
                // Rows use the shared item_rank card layout, which is why bindItem hides the view
                // and feel counters that this screen does not use.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
                return new ViewHolder(v);
            }

            // Holders are recycled, so every visibility, text and listener is set again on each
            // bind, and nothing from a previous task is left behind.
            public void bindItem(ViewHolder holder, int position) {
                DownloadTask task = getTaskAt(position);
                holder.task = task;
                // A null task clears the cover and title. The segment code below still calls
                // task.getVideoId().
                if (task != null) {
                    if (task.getThumbnail()!=null) {
                        holder.cover.setImageURI(Uri.parse(task.getThumbnail()));
                    }
                    holder.title.setText(task.getTitle());
                } else {
                    holder.cover.setImageURI((String) null);
                    holder.title.setText(null);
                }
                // Only the first row hides its divider, so no line is drawn above the list.
                if (position == 0) {
                    holder.dividerView.setVisibility(View.GONE);
                } else {
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
                holder.viewIcon.setVisibility(View.INVISIBLE);
                holder.feelIcon.setVisibility(View.INVISIBLE);
                holder.viewCount.setVisibility(View.INVISIBLE);
                holder.feelCount.setVisibility(View.INVISIBLE);
                holder.status.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.duation.setVisibility(View.GONE);

                // Both listeners are cleared before a segment branch attaches new ones for this
                // row's task.
                holder.itemView.setOnLongClickListener(null);
                holder.itemView.setOnClickListener(null);

                // Picks the segment by subtracting list sizes. Example: 2 active, 3 pending, 1
                // waiting, 4 completed. Position 1 is active; position 4 gives p=2, which is
                // pending; position 5 gives p=3, and 3-3=0 is below 1, so paused; position 6 or
                // later is completed.
                if (position < DownloadManager.getInstance().getActiveTasks().size()) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    // Posts the current progress and status text from DownloadManager for this
                    // task.
                    holder.updateProgress();
                    holder.completed = false;
                    // isActive=true makes a tap pause the task and the long-press menu offer Pause
                    // and Delete.
                    bindLongClick(task.getVideoId(), holder.itemView, true, false);
                    bindPlayClick(task.getVideoId(), holder.itemView, true, false);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                    int p = position - DownloadManager.getInstance().getActiveTasks().size();
                    // Pending tasks show the waiting text but are bound like active ones, so a tap
                    // pauses them too.
                    if (p < DownloadManager.getInstance().getPendingTasks().size()) {
                        holder.status.setText(R.string.download_waiting);
                        holder.completed = false;
                        bindLongClick(task.getVideoId(), holder.itemView, true, false);
                        bindPlayClick(task.getVideoId(), holder.itemView, true, false);
                    } else if (p - DownloadManager.getInstance().getPendingTasks().size() < DownloadManager.getInstance().getWaitingTasks().size()) {
                        holder.status.setText(R.string.download_paused);
                        holder.completed = false;
                        bindLongClick(task.getVideoId(), holder.itemView, false, false);
                        bindPlayClick(task.getVideoId(), holder.itemView, false, false);
                    } else {
                        // File.length() returns 0 for a missing or empty file, so the size suffix
                        // is shown only when the saved file has bytes, e.g. "downloaded / " plus
                        // the formatted size.
                        holder.completed = true;
                        long fileSize = new File(task.getSavedFile()).length();
                        if (fileSize > 0) {
                            holder.status.setText(ResourceUtils.getString(MyDownloadActivity.this, R.string.downloaded) + " / " + FileUtils.formatSize(fileSize));
                        } else {
                            holder.status.setText(R.string.downloaded);
                        }
                        // complete=true makes a tap play the local copy and leaves Delete as the
                        // only long-press option.
                        bindLongClick(task.getVideoId(), holder.itemView, false, true);
                        bindPlayClick(task.getVideoId(), holder.itemView, false, true);
                    }
                }
            }

            @Override
            public int getItemCount() {
                // Called often by RecyclerView. It also toggles the empty view as a side effect,
                // so the empty state follows every refresh.
                int count = DownloadManager.getInstance().getActiveTasks().size()
                        + DownloadManager.getInstance().getPendingTasks().size()
                        + DownloadManager.getInstance().getWaitingTasks().size()
                        + DownloadManager.getInstance().getCompletedTasks().size();
                if (count == 0) {
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.GONE);
                }
                return count;
            }
        });
        // Each scroll re-reports the visible rows for exposure logging.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                reportVisibleLogs();
            }
        });
    }

    /**
     * complete takes priority. A completed row plays only if DownloadManager has a local card
     * source; otherwise, because isActive is false for completed rows, it falls through to the
     * resume branch.
     */
    private void bindPlayClick(final String videoId, View view, final boolean isActive, final boolean complete) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (complete && DownloadManager.getInstance().getLocalCardSource() != null) {
                    ActionLogger.createWith(getLogName(),getLogInfo()).logClickVideo(videoId,null);
                    PlayManager.getInstance().play(DownloadManager.getInstance().createLocalTab(), DownloadManager.getInstance().indexOfCompleted(videoId));
                    startActivity("amaze://play");
                } else if (isActive) {
                    // Pausing needs no network check, and the redraw moves the row into its new
                    // segment.
                    DownloadManager.getInstance().pauseTask(videoId);
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                } else {
                    // Resuming is allowed only on Wi-Fi. On any other connection the user gets a
                    // toast and the task state is unchanged.
                    if (NetworkUtils.isWifiConnected(MyDownloadActivity.this)) {
                        DownloadManager.getInstance().resumeTask(MyDownloadActivity.this, videoId);
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        toast(R.string.need_wifi);
                    }
                }
            }
        });
    }

    /**
     * The menu holds Pause and Delete for active rows, Start and Delete for paused rows, and only
     * Delete for completed rows. Delete is always the last entry.
     */
    private void bindLongClick(final String videoId, View view, final boolean isActive, final boolean complete) {
        if (view == null) {
            return;
        }
        // Tags the row with its video id.
        view.setTag(videoId);
        List<String> optionList = new ArrayList<>();
        if (isActive) {
            optionList.add(ResourceUtils.getString(this, R.string.pause));
        } else if (!complete) {
            optionList.add(ResourceUtils.getString(this, R.string.start));
        }
        optionList.add(ResourceUtils.getString(this, R.string.delete));
        // Copies the options into the array form that showOptionDialog takes. The array is final
        // so the listener below can capture it.
        final String[] items = new String[optionList.size()];
        for (int i = 0; i < optionList.size(); i++) {
            items[i] = optionList.get(i);
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtils.showOptionDialog(v.getContext(), items, new DialogUtils.OptionListener() {
                    @Override
                    public void onOptionSelected(int p) {
                        // Index 0 is the first option: Pause, Start or, for a completed row,
                        // Delete, which is why the innermost else confirms a delete. Any other
                        // index is Delete.
                        if (p == 0) {
                            if (isActive) {
                                DownloadManager.getInstance().pauseTask(videoId);
                                if (recyclerView != null && recyclerView.getAdapter() != null) {
                                    recyclerView.getAdapter().notifyDataSetChanged();
                                }
                            } else if (!complete) {
                                // The same Wi-Fi rule as a tap: no resume and only a toast when
                                // Wi-Fi is not connected.
                                if (NetworkUtils.isWifiConnected(MyDownloadActivity.this)) {
                                    DownloadManager.getInstance().resumeTask(MyDownloadActivity.this, videoId);
                                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                                        recyclerView.getAdapter().notifyDataSetChanged();
                                    }
                                } else {
                                    toast(R.string.need_wifi);
                                }
                            } else {
                                confirmDelete(videoId);
                            }
                        } else {
                            confirmDelete(videoId);
                        }
                    }
                });
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
    }

    /**
     * Deletes only after the user confirms. Cancel and dismiss do nothing, and the task stays in
     * place.
     */
    private void confirmDelete(final String videoId) {
        DialogUtils.showConfirmDialog(this, null, ResourceUtils.getString(this, R.string.is_delete_downlaod) ,ResourceUtils.getString(this, R.string.delete_download_hint),
                ResourceUtils.getString(this, R.string.yes), ResourceUtils.getString(this, R.string.cancel), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        DownloadManager.getInstance().deleteTask(videoId);
                        if (recyclerView != null && recyclerView.getAdapter() != null) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                        // The empty view is set here right after the delete, using the same
                        // four-list sum as getItemCount.
                        int count = DownloadManager.getInstance().getActiveTasks().size()
                                + DownloadManager.getInstance().getPendingTasks().size()
                                + DownloadManager.getInstance().getWaitingTasks().size()
                                + DownloadManager.getInstance().getCompletedTasks().size();
                        if (count == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    // Adapter positions run through the active, pending, waiting and completed lists in turn.
    private DownloadTask getTaskAt(int position) {
        // Returns null when the position is past all four lists. Example: 2 active, 0 pending, 1
        // waiting, 3 completed; position 4 gives p=2, still 2 after pending, 1 after waiting, so
        // completed.get(1).
        DownloadTask task = null;
        if (position < DownloadManager.getInstance().getActiveTasks().size()) {
            task = DownloadManager.getInstance().getActiveTasks().get(position);
        } else {
            int p = position - DownloadManager.getInstance().getActiveTasks().size();
            if (p < DownloadManager.getInstance().getPendingTasks().size()) {
                task = DownloadManager.getInstance().getPendingTasks().get(p);
            } else {
                p = p - DownloadManager.getInstance().getPendingTasks().size();
                if (p < DownloadManager.getInstance().getWaitingTasks().size()) {
                    task = DownloadManager.getInstance().getWaitingTasks().get(p);
                } else {
                    p = p - DownloadManager.getInstance().getWaitingTasks().size();
                    if (p < DownloadManager.getInstance().getCompletedTasks().size()) {
                        task = DownloadManager.getInstance().getCompletedTasks().get(p);
                    }
                }
            }
        }
        return task;
    }

    /**
     * Created in onCreate and shared by the adapter, the timer's visible-range lookup and the
     * exposure logger.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Exposure logger named by getLogName; it is fed by reportVisibleLogs and closed in onPause.
     */
    ShowLogger logger;

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.download_title);
    }

    /**
     * The task and completed fields are set on every bind. The timer reads completed through the
     * handler on the main thread.
     */
    public static class ViewHolder extends CardListItemViewHolder {
        /**
         * The task this holder was last bound to, or null. updateProgress reads it when it runs.
         */
        public DownloadTask task;
        @BindView(R.id.progressBar) public ProgressBar progressBar;
        @BindView(R.id.status) public TextView status;

        /**
         * True only for rows in the completed segment. The timer uses it to skip polling, and
         * updateProgress uses it to blank the status when progress is 0.
         */
        public boolean completed;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Reads progress and status from DownloadManager on the calling thread, which can be the
         * main thread from bindItem or the handler-posted timer runnable. It then posts the view
         * update and returns the progress at once. A null task gives 0 and a null status.
         */
        public int updateProgress() {
            int p = 0;
            if (task == null) {
                p = 0;
            } else {
                p = DownloadManager.getInstance().getTaskProgress(task);
            }
            final String s = task == null ? null : DownloadManager.getInstance().getTaskStatus(task);
            // Copies the progress into a final local so the posted runnable can capture it.
            final int finalP = p;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(finalP);
                    // Progress above 0 shows the bar and the status text. At 0 the status keeps
                    // the text set in bindItem, such as waiting or paused, unless the row is
                    // completed, which clears it.
                    if (finalP > 0) {
                        progressBar.setVisibility(View.VISIBLE);
                        status.setText(s);
                    } else if (completed) {
                        status.setText("");
                    }
                }
            });
            return p;
        }
    }

    @Override
    public String getLogName() {
        // Name used for both the exposure logger and click logging on this screen.
        return "myDownloads";
    }

    @Override
    public String getLogInfo() {
        // This screen sends no extra log info.
        return null;
    }

}
