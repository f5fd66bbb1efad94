/*
 * Checks offline downloads end to end under Robolectric. The tests open a video in the player and
 * tap the download button of its detail panel. Where a download is expected, they step the clock
 * until the button's label reads downloaded, then compare the saved file byte for byte with the
 * served video. They then open the download list from the player to check a row, play it with no
 * network, or delete it through the long-press dialogs. The downloaded list is filled by download
 * so that removeDownloads can drop each task afterwards, because DownloadManager is a singleton
 * shared by all tests.
 */
package com.selnevo.amaze;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.selnevo.amaze.model.download.DownloadManager;
import com.selnevo.amaze.model.models.DownloadTask;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.me.MyDownloadActivity;
import com.selnevo.amaze.module.play.ScrollPlayActivity;
import com.selnevo.support.framework.FrameworkApplication;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 16, offline downloads: the download button of the player's detail panel, DownloadManager,
 * and the download list (MyDownloadActivity) that plays what was saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends AppTestBase {
    /** Downloads a test made; removed afterwards, as the app's singletons outlive a test. */
    private final List<String> downloaded = new ArrayList<>();

    /**
     * Runs after every test and deletes each recorded video's task in whatever state it was left,
     * so later tests start with no saved downloads.
     */
    @After
    public void removeDownloads() {
        for (String videoId : downloaded) {
            // Ids are recorded right after the tap, so a download that never finished is removed
            // here too.
            DownloadManager.getInstance().deleteTask(videoId);
        }
    }

    @Test
    public void aVideoDownloadedInThePlayerIsListedAndPlaysOffline() throws Exception {
        MainActivity main = startMain(600);
        views(main, R.id.videocover).get(0).performClick();
        ScrollPlayActivity player = openPlayer(main);
        // The video's source URL is read from the server's detail data for the shown video, so the
        // saved file can be compared with a fresh fetch of that same URL.
        String videoUrl = detail(shownVideoId(player), null).get("path").getAsString();
        final String name = download(player);
        String savedFile = DownloadManager.getInstance().getSavedFilePath(shownVideoId(player));
        // A byte-for-byte match means the manager saved the whole file, not just a part of it.
        assertArrayEquals(download(videoUrl), Files.readAllBytes(Paths.get(savedFile)));

        MyDownloadActivity list = openDownloads(player);
        TextView status = (TextView) rowWith(list, name).findViewById(R.id.status);
        // The status label must begin with the downloaded text followed by " / "; only that prefix
        // is checked.
        assertTrue(status.getText().toString().startsWith(string(R.string.downloaded) + " / "));
        assertFalse("no author row to follow", rowWith(list, name).findViewById(R.id.followtext).isShown());

        // network is given no connection type, so the play that follows can only come from the
        // saved file.
        network(null);
        // played is cleared so that its last entry afterwards is the source the offline player
        // opened.
        played.clear();
        rowWith(list, name).performClick();
        final ScrollPlayActivity offline = openPlayer(list);
        // The row opens a new player; the wait ends once it shows the saved title and is playing.
        runUntil(CLOCK_STEP, () -> name.equals(title(offline)) && isPlaying(offline));
        // The last data source handed to playback must be the saved file's path, not the video
        // URL.
        assertEquals(DataSource.toDataSource(savedFile), played.get(played.size() - 1));
    }

    @Test
    public void offWifiTheDownloadButtonRefuses() throws Exception {
        MainActivity main = startMain(600);
        FrameworkApplication.fromContext(main).navigate(main, "amaze://play?id=10007", null);
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> isPlaying(player));
        openDetails(player);
        // The network switches to mobile only after the panel is open, so the refusal is decided
        // when the button is tapped.
        network(ConnectivityManager.TYPE_MOBILE);

        player.findViewById(R.id.download).performClick();

        // A refused tap shows the need-wifi toast, keeps the button's label unchanged and creates
        // no task in any of the manager's queues.
        assertEquals(string(R.string.need_wifi), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.download_video), text(player, R.id.downloadtext));
        assertFalse(known("10007"));
    }

    @Test
    public void aDownloadDeletedFromTheListIsGoneWithItsFile() throws Exception {
        MainActivity main = startMain(600);
        FrameworkApplication.fromContext(main).navigate(main, "amaze://play?id=10005", null);
        ScrollPlayActivity player = openPlayer(main);
        String name = download(player);
        String savedFile = DownloadManager.getInstance().getSavedFilePath("10005");
        MyDownloadActivity list = openDownloads(player);

        // A long press opens an options dialog; item 0 leads to a confirmation dialog, whose title
        // is checked before its positive button is pressed.
        rowWith(list, name).performLongClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(options).clickOnItem(0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.is_delete_downlaod), shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the deletion and the list refresh run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(textsOf(list, R.id.videotitle).contains(name));
        assertFalse(new File(savedFile).exists());
        // After deletion the manager no longer knows a saved path for the video, and the file
        // itself is gone.
        assertNull(DownloadManager.getInstance().getSavedFilePath("10005"));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the detail panel of the player and taps its download button; waits for the file. */
    private String download(final ScrollPlayActivity player) throws Exception {
        // The test waits for playback first, so the title it reads belongs to the video that gets
        // downloaded.
        runUntil(CLOCK_STEP, () -> isPlaying(player));
        String name = title(player);
        openDetails(player);
        assertEquals(string(R.string.download_video), text(player, R.id.downloadtext));
        player.findViewById(R.id.download).performClick();
        // The id is recorded before the wait, so cleanup still happens if the download never
        // completes.
        downloaded.add(shownVideoId(player));
        // Right after the tap the label switches to downloading; the wait then polls until it
        // reads downloaded.
        assertEquals(string(R.string.video_is_downloading), text(player, R.id.downloadtext));
        runUntil(CLOCK_STEP, () -> string(R.string.video_is_downloaded).equals(text(player, R.id.downloadtext)));
        return name;
    }

    private static void openDetails(final ScrollPlayActivity player) throws Exception {
        player.findViewById(R.id.viewdetail).performClick();
        // The test waits until the panel's download button exists and is shown, since the panel is
        // not ready the moment viewdetail is clicked.
        runUntil(() -> player.findViewById(R.id.download) != null && player.findViewById(R.id.download).isShown());
    }

    /** Taps the download row of the player's detail panel, which opens the download list. */
    private static MyDownloadActivity openDownloads(ScrollPlayActivity player) throws Exception {
        player.findViewById(R.id.viewdownload).performClick();
        MyDownloadActivity list = next(player);
        // Idling lets the download list load its rows before the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Whether DownloadManager holds a task of the video, in any state. */
    private static boolean known(String videoId) {
        DownloadManager manager = DownloadManager.getInstance();
        // The active tasks are copied into a new list and the pending, waiting and completed tasks
        // are appended. A video found in several queues returns true at its first match.
        List<DownloadTask> all = new ArrayList<>(manager.getActiveTasks());
        all.addAll(manager.getPendingTasks());
        all.addAll(manager.getWaitingTasks());
        all.addAll(manager.getCompletedTasks());
        for (DownloadTask task : all) {
            if (videoId.equals(task.getVideoId())) {
                return true;
            }
        }
        return false;
    }

}
