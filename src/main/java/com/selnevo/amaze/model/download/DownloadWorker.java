package com.selnevo.amaze.model.download;

import com.selnevo.amaze.model.models.DownloadTask;
import com.selnevo.support.framework.threading.CallbackThreadPool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

/**
 * Downloads one task's url into its tmp file on a pool thread. The listener hears, on that
 * thread, whether the download completed, failed or was cancelled.
 */
public class DownloadWorker implements Runnable {
    private final DownloadTask task;
    private volatile DownloadListener2 listener;
    private volatile boolean canceled;
    private volatile long done;
    private volatile long total;

    public DownloadWorker(DownloadTask task, DownloadListener2 listener) {
        this.task = task;
        this.listener = listener;
    }

    public void start(CallbackThreadPool pool) {
        pool.execute(this);
    }

    @Override
    public void run() {
        boolean ok = false;
        try {
            if (!canceled) {
                download();
                ok = !canceled;
            }
        } catch (IOException e) {
            ok = false;
        }
        DownloadListener2 l = listener;
        if (l == null) {
            return;
        }
        if (canceled) {
            l.onCancel(this);
        } else if (ok) {
            l.onComplete(this);
        } else {
            l.onError(this);
        }
    }

    private void download() throws IOException {
        URLConnection connection = new URL(task.getUrl()).openConnection();
        total = connection.getContentLength();
        InputStream in = connection.getInputStream();
        OutputStream out;
        try {
            out = new FileOutputStream(task.getTmpFile());
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while (!canceled && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /** Stops the download; the listener then hears onCancel. */
    public void cancel() {
        canceled = true;
    }

    /** Percent done, 0 while the size is unknown. */
    public int getProgress() {
        return total > 0 ? (int) (done * 100 / total) : 0;
    }

    /** Bytes done out of the size, e.g. "1.5M/12.0M". */
    public String getStatus() {
        return String.format(Locale.US, "%.1fM/%.1fM", done / 1048576f, Math.max(total, 0) / 1048576f);
    }

    public DownloadTask getTask() {
        return task;
    }

    /** Drops the listener; a worker still running reports to no one. */
    public void release() {
        listener = null;
    }

    public interface DownloadListener2 {
        void onComplete(DownloadWorker worker);

        void onError(DownloadWorker worker);

        void onCancel(DownloadWorker worker);
    }
}
