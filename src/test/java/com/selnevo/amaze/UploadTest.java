/*
 * These Robolectric tests drive the video upload screens: the hint, the chooser, the trimming
 * step, the details editor, tags, the upload screen, and the pushed upload link. A test writes a
 * video to external storage with videoOnThePhone, opens the flow by a click or a route with a
 * VideoDraft as the extra, and ends with commitAndUpload. It then looks the video up among the
 * user's videos on the server, by name, to check its fields. Some tests instead check that a case
 * is refused: a missing title, a short clip, a guest user, or Back during the upload.
 */
package com.selnevo.amaze;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.amaze.module.upload.EditVideoInfoActivity;
import com.selnevo.amaze.module.upload.MediaChooserActivity;
import com.selnevo.amaze.module.upload.ProcessVideoActivity;
import com.selnevo.amaze.module.upload.PushUploadActivity;
import com.selnevo.amaze.module.upload.TagsActivity;
import com.selnevo.amaze.module.upload.UploadActivity;
import com.selnevo.amaze.module.upload.UploadHintActivity;
import com.selnevo.amaze.module.webview.DoUploadActivity;
import com.selnevo.support.framework.FrameworkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 13, uploading a video. The camera and the gallery can't run here: the test writes the video
 * file on the phone's storage, where the chooser's scan finds it, and tells Android's media
 * framework its length and first picture (the retriever can't decode a video under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends AppTestBase {

    @Test
    public void aVideoFromThePhoneIsUploadedAndListedAsMine() throws Exception {
        Activity main = startApp();
        logIn("13800000003");
        byte[] video = "a 30 second clip".getBytes(StandardCharsets.UTF_8);
        videoOnThePhone("DCIM/clip.mp4", video, 30000);

        UploadHintActivity hint = open(main, "amaze://up-hint", null);
        hint.findViewById(R.id.fromphone).performClick();
        MediaChooserActivity chooser = next(hint);
        GridView grid = (GridView) chooser.findViewById(R.id.gridview);
        runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // Exactly one video is found: the one written in this test.
        assertEquals(1, grid.getAdapter().getCount());
        // Position 0 is the only video. The listener gets no row view here.
        grid.performItemClick(null, 0, 0);

        ProcessVideoActivity trim = next(chooser);
        TextView length = (TextView) trim.findViewById(R.id.time);
        // Once the length text is filled in, the duration has been read from the registered
        // metadata.
        runUntil(() -> length.getText().length() > 0);
        trim.findViewById(R.id.nextbutton).performClick();
        runUntil(trim::isFinishing);
        // The results travel back from trim to the chooser, then from the chooser to the hint, and
        // only then does the hint start the details editor.
        returnResult(chooser, trim);
        returnResult(hint, chooser);

        EditVideoInfoActivity info = next(hint);
        assertTrue(texts(info).contains("Upload details"));
        ((EditText) info.findViewById(R.id.titleedit)).setText("Evening etude");
        ((EditText) info.findViewById(R.id.summaryedit)).setText("Recorded on my phone");
        commitAndUpload(info);

        JsonObject mine = myVideo("name", "Evening etude");
        assertEquals("Recorded on my phone", mine.get("description").getAsString());
        assertArrayEquals(video, download(mine.get("path").getAsString()));
        // the cover is the video's first picture, uploaded from the phone too
        String cover = mine.getAsJsonObject("cover").get("origin").getAsString();
        // The cover is a file uploaded to the server's files/up_ path, and it can be downloaded.
        assertTrue(cover, cover.startsWith(server.baseUrl() + "files/up_"));
        assertTrue(download(cover).length > 0);
    }

    @Test
    public void theChosenTagsAndPrivacyReachTheServer() throws Exception {
        Activity main = startApp();
        logIn("13800000003");
        VideoDraft draft = new VideoDraft();
        draft.setPath(videoOnThePhone("DCIM/duet.mp4", "a duet".getBytes(StandardCharsets.UTF_8), 60000));
        // The draft, pointing at the written file, is passed to the editor's route as its extra.
        EditVideoInfoActivity info = open(main, "amaze://edit-video-info", draft);

        info.findViewById(R.id.tagarea).performClick();
        TagsActivity tags = next(info);
        // The tag list loads before "piano" appears, so the clicks wait for it.
        runUntil(() -> texts(tags).contains("piano"));
        clickText(tags.getWindow().getDecorView(), "piano");
        clickText(tags.getWindow().getDecorView(), "jazz");
        // A typed tag is added once for the Enter key's press and release.
        EditText typed = (EditText) tags.findViewById(R.id.tag_edit);
        typed.setText("rock");
        typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Finishing the tag page hands the chosen tags back to the editor, and settle lets that
        // happen.
        tags.finish();
        settle();
        ((EditText) info.findViewById(R.id.titleedit)).setText("Duet for two");
        // image_3 is a privacy option, which the server stores as visible 2.
        info.findViewById(R.id.image_3).performClick();
        commitAndUpload(info);

        JsonObject card = myVideo("name", "Duet for two");
        // The tags arrive in the order they were chosen: the two clicked tags first, then the
        // typed one.
        assertEquals("[\"piano\",\"jazz\",\"rock\"]", card.get("tags").toString());
        assertEquals(2, card.get("visible").getAsInt());
    }

    @Test
    public void backWhileTheCoverUploadsEndsTheUploadQuietly() throws Exception {
        Activity main = startApp();
        logIn("13800000003");
        VideoDraft draft = new VideoDraft();
        draft.setPath(videoOnThePhone("DCIM/take.mp4", "a take".getBytes(StandardCharsets.UTF_8), 20000));
        // The draft has a cover bitmap, so the upload has a cover step that can still be waiting
        // when Back is pressed.
        draft.setCover(Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        EditVideoInfoActivity info = open(main, "amaze://edit-video-info", draft);
        ((EditText) info.findViewById(R.id.titleedit)).setText("Half a take");
        clickText(info.getWindow().getDecorView(), info.getString(R.string.up_commit));
        runUntil(info::isFinishing);
        // The screen starts without the looper running, then runs one main-thread task at a time, so
        // that the cover's answer comes only after Back.
        ActivityController<UploadActivity> upload = Robolectric.buildActivity(UploadActivity.class,
                shadowOf(info).getNextStartedActivity()).create().start().resume();
        TextView percent = (TextView) upload.get().findViewById(R.id.percent);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The loop has a 20 second real-time limit, and the assertion message shows the last
        // percent seen.
        long end = System.currentTimeMillis() + 20000;
        // The loop runs until 98.0%, the point the test takes as being before the cover's answer.
        while (!"98.0%".equals(percent.getText().toString())) {
            assertTrue(percent.getText().toString(), System.currentTimeMillis() < end);
            // When the looper is idle, a short sleep gives background work time to post. Otherwise
            // exactly one task runs, so the loop stops right at 98.0%.
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
        // After Back and the screen's end, no video by that name is listed.
        upload.get().onBackPressed();
        upload.pause().stop().destroy();
        settle();
        assertNull(myVideo("name", "Half a take"));
    }

    @Test
    public void aPhoneUploadAfterAWebPagesUploadIsListedToo() throws Exception {
        Activity main = startApp();
        logIn("13800000003");
        VideoDraft web = new VideoDraft();
        web.setPath(videoOnThePhone("DCIM/web.mp4", "from a page".getBytes(StandardCharsets.UTF_8), 20000));
        web.setTitle("Stage take");
        // Neither draft's cover file is on the phone any more; both still upload, with no cover.
        String gone = new File(Environment.getExternalStorageDirectory(), "gone.png").getPath();
        web.setLocation(gone);
        DoUploadActivity page = open(main, "amaze://new-do-upload", web);
        // The web page either finishes or shows a dialog, and the video is listed either way.
        runUntil(() -> page.isFinishing() || ShadowDialog.getLatestDialog() != null);
        assertNotNull(myVideo("name", "Stage take"));

        VideoDraft draft = new VideoDraft();
        draft.setPath(videoOnThePhone("DCIM/after.mp4", "after the page".getBytes(StandardCharsets.UTF_8), 20000));
        draft.setLocation(gone);
        EditVideoInfoActivity info = open(main, "amaze://edit-video-info", draft);
        settle();
        ((EditText) info.findViewById(R.id.titleedit)).setText("Phone take");
        commitAndUpload(info);
        assertNotNull(myVideo("name", "Phone take"));
    }

    @Test
    public void aVideoWithoutATitleIsNotUploaded() throws Exception {
        Activity main = startApp();
        logIn("13800000003");
        VideoDraft draft = new VideoDraft();
        draft.setPath(videoOnThePhone("DCIM/untitled.mp4", "no name".getBytes(StandardCharsets.UTF_8), 20000));
        EditVideoInfoActivity info = open(main, "amaze://edit-video-info", draft);

        // With the title left empty, the commit gives a toast and starts nothing.
        clickText(info.getWindow().getDecorView(), info.getString(R.string.up_commit));
        settle();
        assertEquals(info.getString(R.string.title_none), ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        assertNull(shadowOf(info).peekNextStartedActivity());
    }

    @Test
    public void aClipShorterThanTenSecondsIsRefused() throws Exception {
        Activity main = startApp();
        logIn("13800000003");
        VideoDraft draft = new VideoDraft();
        // 8000 ms is under ten seconds, so the trim step refuses to go on.
        draft.setPath(videoOnThePhone("DCIM/blink.mp4", "too short".getBytes(StandardCharsets.UTF_8), 8000));
        ProcessVideoActivity trim = open(main, "amaze://process-video", draft);
        TextView length = (TextView) trim.findViewById(R.id.time);
        runUntil(() -> length.getText().length() > 0);

        trim.findViewById(R.id.nextbutton).performClick();
        // The toast is checked right after the click, and the screen stays open.
        assertEquals(trim.getString(R.string.video_duration_short), ShadowToast.getTextOfLatestToast());
        assertFalse(trim.isFinishing());
    }

    @Test
    public void uploadingFromThePhoneAsksAGuestToLogIn() throws Exception {
        Activity main = startApp();
        logOut();
        UploadHintActivity hint = open(main, "amaze://up-hint", null);
        // A guest's tap starts the login screen, not the chooser.
        hint.findViewById(R.id.fromphone).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(hint).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePushedUploadLinkTakesTheChosenVideoToTheInfoEditor() throws Exception {
        Activity main = startApp();
        logIn("13800000003");
        PushUploadActivity push = open(main, "amaze://upload/video/videoPicker", null);
        // The pushed link opens the chooser for a result.
        ShadowActivity.IntentForResult chooser = shadowOf(push).getNextStartedActivityForResult();
        assertEquals(MediaChooserActivity.class.getName(), chooser.intent.getComponent().getClassName());

        // the chooser answers as it does after trimming: the draft of a video on the phone
        VideoDraft draft = new VideoDraft();
        draft.setPath(videoOnThePhone("DCIM/pushed.mp4", "pushed".getBytes(StandardCharsets.UTF_8), 15000));
        // The draft is handed over as the chooser would hand it. A RESULT_OK then makes the push
        // screen start the details editor and finish.
        FrameworkApplication.setExtra(draft);
        shadowOf(push).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(EditVideoInfoActivity.class.getName(),
                shadowOf(push).getNextStartedActivity().getComponent().getClassName());
        assertTrue(push.isFinishing());
    }

    /** Writes a video file on the phone's storage and tells the media framework what it holds. */
    /** Commits the video's details and waits until the upload screen it opens has finished uploading. */
    private static void commitAndUpload(EditVideoInfoActivity info) throws Exception {
        // The commit finishes the editor and starts the upload screen. The helper waits until that
        // screen shows its complete view.
        clickText(info.getWindow().getDecorView(), info.getString(R.string.up_commit));
        runUntil(info::isFinishing);
        UploadActivity upload = next(info);
        runUntil(() -> upload.findViewById(R.id.complete).getVisibility() == View.VISIBLE);
    }

    /**
     * The file goes under external storage, and missing parent folders are created first.
     */
    private static String videoOnThePhone(String name, byte[] content, int durationMs) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        String path = file.getAbsolutePath();
        // The duration is registered as a string of milliseconds, with an MP4 type, so the app can
        // read the clip's length without decoding it.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        Bitmap picture = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // A blue 64 by 36 picture is registered as the frame at time 1, and the app uses it as the
        // first picture.
        ShadowMediaMetadataRetriever.addFrame(path, 1, picture);
        return path;
    }
}
