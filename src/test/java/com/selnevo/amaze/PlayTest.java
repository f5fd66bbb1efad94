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
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.play.PlayVideoService;
import com.selnevo.amaze.module.play.ScrollPlayActivity;
import com.selnevo.support.framework.FrameworkApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 3, watching videos: the swipe player (ScrollPlayActivity with its PlayView) opened from the
 * feed or a play link, the play service, favourites. The helpers here also serve the comment and
 * download tests.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends AppTestBase {
    /** What the media engine was asked to play since the app was started, in order. */
    static final List<DataSource> played = new ArrayList<>();

    @Test
    public void aCardTappedInTheFeedPlaysAndASwipeGoesToTheNextCard() throws Exception {
        MainActivity main = startMain(600);
        List<String> feed = textsOf(main, R.id.videotitle);
        views(main.getWindow().getDecorView(), R.id.videocover, new ArrayList<View>()).get(0).performClick();
        final ScrollPlayActivity player = openPlayer(main);

        runUntil(() -> feed.get(0).equals(title(player)));
        runUntil(CLOCK_STEP, () -> isPlaying(player) && !"00:00".equals(text(player, R.id.showntime)));

        swipeLeft(player);
        runUntil(CLOCK_STEP, () -> feed.get(1).equals(title(player)) && isPlaying(player));
    }

    @Test
    public void aSwipeNearTheFeedsEndLoadsItsNextPageAndStaysOnTheCard() throws Exception {
        MainActivity main = startMain(600);
        RecyclerView feed = (RecyclerView) views(main.getWindow().getDecorView(), R.id.main_recyclerview, new ArrayList<View>()).get(0);
        feed.scrollToPosition(8);
        layout(main);
        String eighth = ((TextView) feed.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.videotitle)).getText().toString();
        String ninth = ((TextView) feed.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.videotitle)).getText().toString();
        feed.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.videocover).performClick();
        ScrollPlayActivity player = openPlayer(main);
        runUntil(() -> eighth.equals(title(player)));

        swipeLeft(player);
        runUntil(CLOCK_STEP, () -> CardCache.getInstance().get("-1").size() == 12 && isPlaying(player));
        assertEquals(ninth, title(player));
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheVideoOnTheServer() throws Exception {
        MainActivity main = startMain(600);
        String token = logIn("13800000004");
        views(main.getWindow().getDecorView(), R.id.videocover, new ArrayList<View>()).get(0).performClick();
        ScrollPlayActivity player = openPlayer(main);
        String videoId = shownVideoId(player);
        assertEquals(0, detail(videoId, token).get("is_favourite").getAsInt());

        player.findViewById(R.id.favorite).performClick();
        runUntil(() -> string(R.string.collect_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, detail(videoId, token).get("is_favourite").getAsInt());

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
        runUntil(CLOCK_STEP, () -> name.equals(title(player)) && seconds(player) >= 3);

        int before = seconds(player);
        swipeLeft(player);
        assertEquals(name, title(player));
        assertTrue(isPlaying(player) && seconds(player) >= before);
    }

    @Test
    public void offWifiThePlayerWaitsForATapOnPlay() throws Exception {
        MainActivity main = startMain(600);
        network(ConnectivityManager.TYPE_MOBILE);
        views(main.getWindow().getDecorView(), R.id.videocover, new ArrayList<View>()).get(0).performClick();
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> player.findViewById(R.id.play).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(isPlaying(player));

        player.findViewById(R.id.play).performClick();
        runUntil(CLOCK_STEP, () -> isPlaying(player) && !"00:00".equals(text(player, R.id.showntime)));
    }

    @Test
    public void aVideoThatEndsGoesOnToTheNextCard() throws Exception {
        MainActivity main = startMain(3);
        List<String> feed = textsOf(main, R.id.videotitle);
        views(main.getWindow().getDecorView(), R.id.videocover, new ArrayList<View>()).get(0).performClick();
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> feed.get(0).equals(title(player)) && isPlaying(player));

        runUntil(CLOCK_STEP, () -> feed.get(1).equals(title(player)));
    }

    @Test
    public void pressingHomeWhileAVideoPlaysPostsThePlayingNotification() throws Exception {
        MainActivity main = startMain(600);
        views(main.getWindow().getDecorView(), R.id.videocover, new ArrayList<View>()).get(0).performClick();
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> isPlaying(player));
        JsonObject card = detail(shownVideoId(player), null);

        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification(111));

        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();

        Notification shown = shadowOf(manager).getNotification(111);
        assertNotNull(shown);
        assertEquals(card.getAsJsonObject("author").get("nickname").getAsString(),
                shadowOf(shown).getContentTitle().toString());
        assertEquals(card.get("name").getAsString(), shadowOf(shown).getContentText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Launches the app on Wi-Fi up to the feed, with a media engine that plays any video for the
     * given number of seconds (first frame drawn right after start), and runs the play service
     * MainActivity starts.
     */
    static MainActivity startMain(final int videoSeconds) throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        played.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(videoSeconds * 1000, 100);
            info.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        Activity splash = launchSplash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        final MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // MainActivity starts the play service two seconds after it is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(PlayVideoService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PlayVideoService.class, service).create().startCommand(0, 1);
        runUntil(() -> textsOf(main, R.id.videotitle).size() >= 2);
        return main;
    }

    /**
     * Puts the device on a network of the type (ConnectivityManager.TYPE_*), or off the network for
     * null, and announces the change as Android does (a sticky broadcast, which a receiver
     * registered later also gets).
     */
    static void network(Integer type) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the player the running activity asked for, focusing its window once laid out. */
    static ScrollPlayActivity openPlayer(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ScrollPlayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ScrollPlayActivity> controller = Robolectric.buildActivity(ScrollPlayActivity.class, intent);
        controller.create().start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The first-run guide covers the player until it is tapped away.
        View guide = controller.get().findViewById(R.id.guide);
        if (guide.getVisibility() == View.VISIBLE) {
            guide.performClick();
        }
        return controller.get();
    }

    /** The server's card of a video as the token's user sees it (video/get_detail). */
    static JsonObject detail(String videoId, String token) throws Exception {
        return serverData("video/get_detail?video_id=" + videoId + (token == null ? "" : "&access_token=" + token));
    }

    /** A quick swipe to the left across the middle of the player, the display drawing frames meanwhile. */
    static void swipeLeft(Activity activity) throws Exception {
        View pager = activity.findViewById(R.id.scrollview);
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        int y = at[1] + pager.getHeight() * 4 / 10;
        int from = at[0] + pager.getWidth() * 6 / 10;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 5; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * from / 6, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, from / 6, y, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    static String title(ScrollPlayActivity player) {
        return ((TextView) player.findViewById(R.id.info).findViewById(R.id.title)).getText().toString();
    }

    /** The id of the video the player holds (its log info names it). */
    static String shownVideoId(ScrollPlayActivity player) {
        return new JsonParser().parse(player.getLogInfo()).getAsJsonObject().get("id").getAsString();
    }

    /** The playing position shown under the video, in seconds. */
    static int seconds(ScrollPlayActivity player) {
        String[] parts = text(player, R.id.showntime).split(":");
        return parts.length < 2 ? 0 : Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    static boolean isPlaying(ScrollPlayActivity player) {
        return player.findViewById(R.id.pause).getVisibility() == View.VISIBLE
                && player.findViewById(R.id.play).getVisibility() != View.VISIBLE;
    }

    static List<String> textsOf(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(activity.getWindow().getDecorView(), id, new ArrayList<View>())) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /**
     * The shown views with the id, in layout order, leaving out those of pages beside the screen
     * (the feed keeps the neighbouring channels' lists laid out left and right of it).
     */
    static List<View> views(View view, int id, List<View> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getId() == id && at[0] >= 0 && at[0] < view.getRootView().getWidth()) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
        return into;
    }
}
