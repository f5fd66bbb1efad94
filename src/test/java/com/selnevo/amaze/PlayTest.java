/*
 * Plays videos from the feed or a play link in ScrollPlayActivity and checks what the player
 * shows. Each test starts the main screen and opens the player from a card tap or a link. It then
 * waits on the shown title, the play state and the position text that seconds parses. swipeLeft
 * performs the user's gesture: it sends raw touch events to the decor view, then draws frames
 * while the clock moves so the pager can settle. The favourite and notification tests also compare
 * the player with the video detail the server returns.
 */
package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.play.ScrollPlayActivity;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3, watching videos: the swipe player (ScrollPlayActivity with its PlayView) opened from the
 * feed or a play link, the play service, favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends AppTestBase {
    @Test
    public void aCardTappedInTheFeedPlaysAndASwipeGoesToTheNextCard() throws Exception {
        MainActivity main = startMain(600);
        // Titles are captured before the tap, so later checks compare the player against the
        // feed's order.
        List<String> feed = textsOf(main, R.id.videotitle);
        views(main, R.id.videocover).get(0).performClick();
        final ScrollPlayActivity player = openPlayer(main);

        runUntil(() -> feed.get(0).equals(title(player)));
        // A position past "00:00" shows that playback has advanced, not merely started.
        runUntil(CLOCK_STEP, () -> isPlaying(player) && !"00:00".equals(text(player, R.id.showntime)));

        swipeLeft(player);
        // After the swipe, the second feed title must show and be playing.
        runUntil(CLOCK_STEP, () -> feed.get(1).equals(title(player)) && isPlaying(player));
    }

    @Test
    public void aSwipeNearTheFeedsEndLoadsItsNextPageAndStaysOnTheCard() throws Exception {
        MainActivity main = startMain(600);
        RecyclerView feed = (RecyclerView) views(main, R.id.main_recyclerview).get(0);
        // Scrolling and then laying out gives positions 7 and 8 bound views, so
        // findViewHolderForAdapterPosition can return them.
        feed.scrollToPosition(8);
        layout(main);
        String eighth = ((TextView) feed.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.videotitle)).getText().toString();
        String ninth = ((TextView) feed.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.videotitle)).getText().toString();
        // Taps the eighth card (adapter position 7), so the swipe lands on the ninth, near the end
        // of the loaded page.
        feed.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.videocover).performClick();
        ScrollPlayActivity player = openPlayer(main);
        runUntil(() -> eighth.equals(title(player)));

        swipeLeft(player);
        // The cache under key "-1" reaches 12 once the next page arrives; the title check after it
        // shows that the append did not move the player off the ninth card.
        runUntil(CLOCK_STEP, () -> CardCache.getInstance().get("-1").size() == 12 && isPlaying(player));
        assertEquals(ninth, title(player));
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheVideoOnTheServer() throws Exception {
        MainActivity main = startMain(600);
        logIn("13800000004");
        String token = AccountManager.getInstance().getSelfAccessToken();
        views(main, R.id.videocover).get(0).performClick();
        ScrollPlayActivity player = openPlayer(main);
        String videoId = shownVideoId(player);
        // The server's record, read with the user's token, shows the video as not yet a favourite.
        assertEquals(0, detail(videoId, token).get("is_favourite").getAsInt());

        player.findViewById(R.id.favorite).performClick();
        runUntil(() -> string(R.string.collect_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, detail(videoId, token).get("is_favourite").getAsInt());

        // Idles the main looper so work left over from the first toggle finishes before the second
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(R.id.favorite).performClick();
        runUntil(() -> string(R.string.not_collect_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, detail(videoId, token).get("is_favourite").getAsInt());
    }

    @Test
    public void aPlayLinkWithAnIdPlaysThatVideoAloneAndASwipeDoesNotRestartIt() throws Exception {
        MainActivity main = startMain(600);
        FrameworkApplication.fromContext(main).navigate(main, "amaze://play?id=10003", null);
        final ScrollPlayActivity player = openPlayer(main);
        final String name = detail("10003", null).get("name").getAsString();
        // Waits for the linked video's title and for at least 3 seconds of play, so the later
        // comparison has a position to hold.
        runUntil(CLOCK_STEP, () -> name.equals(title(player)) && seconds(player) >= 3);

        int before = seconds(player);
        swipeLeft(player);
        // The title stays put after the swipe, and a position no lower than before shows that
        // playback did not restart.
        assertEquals(name, title(player));
        assertTrue(isPlaying(player) && seconds(player) >= before);
    }

    @Test
    public void offWifiThePlayerWaitsForATapOnPlay() throws Exception {
        MainActivity main = startMain(600);
        // Switches the reported connection to mobile before the tap, so the player shows its play
        // button instead of starting.
        network(ConnectivityManager.TYPE_MOBILE);
        views(main, R.id.videocover).get(0).performClick();
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> player.findViewById(R.id.play).getVisibility() == View.VISIBLE);
        // Two idle seconds without playback confirm that the player really waits for the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(isPlaying(player));

        player.findViewById(R.id.play).performClick();
        runUntil(CLOCK_STEP, () -> isPlaying(player) && !"00:00".equals(text(player, R.id.showntime)));
    }

    @Test
    public void aSeekWhilePausedPlaysOnFromThere() throws Exception {
        MainActivity main = startMain(600);
        views(main, R.id.videocover).get(0).performClick();
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> isPlaying(player) && seconds(player) >= 2);
        player.findViewById(R.id.pause).performClick();
        SeekBar bar = (SeekBar) player.findViewById(R.id.timebar);
        // The shadow exposes the bar's listener; calling start, setProgress and stop in that order
        // reproduces a user's drag.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(bar.getProgress() + 10000);
        drag.onStopTrackingTouch(bar);
        // from is read after the seek, so the wait proves play went on from the new spot even
        // though pause was tapped before.
        final int from = seconds(player);
        runUntil(CLOCK_STEP, () -> seconds(player) > from + 2);
    }

    @Test
    public void aVideoThatEndsGoesOnToTheNextCard() throws Exception {
        // This test passes 3 to startMain where the others pass 600; the second wait then has to
        // hold without any swipe.
        MainActivity main = startMain(3);
        List<String> feed = textsOf(main, R.id.videotitle);
        views(main, R.id.videocover).get(0).performClick();
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> feed.get(0).equals(title(player)) && isPlaying(player));

        runUntil(CLOCK_STEP, () -> feed.get(1).equals(title(player)));
    }

    @Test
    public void pressingHomeWhileAVideoPlaysPostsThePlayingNotification() throws Exception {
        MainActivity main = startMain(600);
        views(main, R.id.videocover).get(0).performClick();
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> isPlaying(player));
        JsonObject card = detail(shownVideoId(player), null);

        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification with id 111 exists before the home press.
        assertNull(shadowOf(manager).getNotification(111));

        // ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" is the broadcast Android sends on a
        // home press; idling the looper afterwards delivers it.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();

        Notification shown = shadowOf(manager).getNotification(111);
        assertNotNull(shown);
        // The title carries the author's nickname and the text carries the video name, both taken
        // from the server's detail.
        assertEquals(card.getAsJsonObject("author").get("nickname").getAsString(),
                shadowOf(shown).getContentTitle().toString());
        assertEquals(card.get("name").getAsString(), shadowOf(shown).getContentText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** A quick swipe to the left across the middle of the player, the display drawing frames meanwhile. */
    static void swipeLeft(Activity activity) throws Exception {
        View pager = activity.findViewById(R.id.scrollview);
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // The touch starts at 40% of the height and 60% of the width, offset by the pager's window
        // position; for a pager at x 0 and 600 wide, from is 360.
        int y = at[1] + pager.getHeight() * 4 / 10;
        int from = at[0] + pager.getWidth() * 6 / 10;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Moves come 10 ms apart and step from/6 to the left, computed as (i*from)/6; with
            // from 360, x runs 300, 240, 180, 120, 60.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * from / 6, y, 0));
        }
        // Lifts at t+60 where the fifth move ended, so the whole gesture is a quick fling.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, from / 6, y, 0));
        // The bitmap is sized to the decor view, so the root must already be laid out; a zero
        // width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms frames advance the clock by about 0.96 s, drawing each frame so that
        // animations driven by drawing can finish.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** The playing position shown under the video, in seconds. */
    static int seconds(ScrollPlayActivity player) {
        String[] parts = text(player, R.id.showntime).split(":");
        // "01:05" splits into 01 and 05 and gives 65; text without a colon gives 0, and a
        // non-numeric part makes parseInt throw.
        return parts.length < 2 ? 0 : Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
