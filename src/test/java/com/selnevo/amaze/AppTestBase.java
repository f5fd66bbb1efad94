package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.play.PlayVideoService;
import com.selnevo.amaze.module.play.ScrollPlayActivity;
import com.selnevo.amaze.module.splash.SplashActivity;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;
import com.tencent.TIMManager;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import server.ApiServer;

/**
 * Starts the API server stand-in once and points the app at it (MainApplication reads the setting
 * when the manifest's Application is created for each test); what a user does in the tests: start
 * the app, open routes, log in and out, read and tap what screens show, ask the server.
 */
public abstract class AppTestBase {
    protected static ApiServer server;
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    /** What the media engine was asked to play since startMain started the app, in order. */
    protected static final List<DataSource> played = new ArrayList<>();
    /** Whether the app's launch screen has run in this JVM, setting up what its requests carry. */
    private static boolean launched;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.start();
        }
        System.setProperty(MainApplication.BASE_URL_SETTING, server.baseUrl());
    }

    /**
     * Runs what the test left queued on the main looper, which would otherwise be dropped when the
     * looper is reset for the next test; among it the runnable by which a click listener of
     * ButterKnife accepts clicks again.
     */
    @After
    public void runPendingWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The step by which runUntil moves the app's clock where time must pass (playback, a debounce, a banner's turn). */
    protected static final Duration CLOCK_STEP = Duration.ofMillis(100);

    /**
     * Runs the main looper until the condition holds, letting the app's network threads answer
     * in between; fails after twenty seconds (a slow machine).
     */
    protected static void runUntil(Callable<Boolean> condition) throws Exception {
        runUntil(Duration.ZERO, condition);
    }

    /** The same, the app's clock moving on by the step each round. */
    protected static void runUntil(Duration step, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(20);
        }
    }

    /** Lets the app's requests in flight be answered and its delayed tasks run (a second, real and of its clock). */
    protected static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Launches the app as Android would (its permissions granted) and follows the splash to the main screen. */
    protected static MainActivity startApp() throws Exception {
        final SplashActivity splash = launchSplash();
        final Intent[] next = new Intent[1];
        runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        if (next[0].getComponent().getClassName().endsWith(".InterestActivity")) {
            // A fresh install first shows the interest guide; leaving it opens the main screen.
            shadowOf(splash).receiveResult(next[0], Activity.RESULT_CANCELED, null);
            next[0] = shadowOf(splash).getNextStartedActivity();
        }
        return startScreen(next[0]);
    }

    /** Opens a route from a running screen the way the app does, and launches the screen it starts. */
    protected static <T extends Activity> T open(Activity from, String route, Object payload) throws Exception {
        if (!FrameworkApplication.fromContext(from).navigate(from, route, payload)) {
            throw new AssertionError("route not resolved: " + route);
        }
        return next(from);
    }

    /** Launches the screen the activity started last (asserting it started one). */
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started from " + from.getClass().getSimpleName(), intent);
        return startScreen(intent);
    }

    /** Launches the screen the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startScreen(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The controller of a screen these helpers launched, to pause, resume or close it as Android would. */
    protected static ActivityController<?> controller(Activity screen) {
        return controllers.get(screen);
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Lets delayed tasks of the main looper run, as time passing would. */
    protected static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The launcher screen, with the permissions it asks for granted. */
    protected static SplashActivity launchSplash() {
        launched = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Logs in through the app's account manager by an SMS code, whoever was logged in logged out
     * first; for a phone no account has yet the server makes a new one ("user" and the phone's last
     * four digits). Once the app has been launched, waits for the account code to log in to IM too
     * (with the credentials the server gives). Answers the user id.
     */
    protected static String logIn(String phone) throws Exception {
        logOut();
        account(listener -> AccountManager.getInstance().sendVerifyCodeForDirectLogin(phone, null, listener));
        account(listener -> AccountManager.getInstance().login(phone, server.sentVerifyCode(phone), listener));
        if (launched) {
            runUntil(() -> AccountManager.getInstance().getSelfUserId().equals(TIMManager.getInstance().getLoginUser()));
        }
        return AccountManager.getInstance().getSelfUserId();
    }

    /** Makes an account call through the app's AccountManager and waits for its answer; an error fails the test. */
    protected static void account(Consumer<AccountManager.CallbackListener> call) throws Exception {
        final String[] result = new String[2];
        call.accept(new AccountManager.CallbackListener() {
            @Override
            public void success() {
                result[0] = "ok";
            }

            @Override
            public void errorMsg(String errorMsg) {
                result[1] = String.valueOf(errorMsg);
            }
        });
        runUntil(() -> result[0] != null || result[1] != null);
        assertNull(result[1]);
    }

    /** Logs out through the app (the server forgets the session) if a user is logged in. */
    protected static void logOut() throws Exception {
        if (!AccountManager.getInstance().hasLogin()) {
            return;
        }
        final boolean[] done = new boolean[1];
        AccountManager.getInstance().logout(new AccountManager.CallbackListener() {
            @Override
            public void success() {
                done[0] = true;
            }

            @Override
            public void errorMsg(String errorMsg) {
                done[0] = true;
            }
        });
        runUntil(() -> done[0]);
        assertFalse("logged out", AccountManager.getInstance().hasLogin());
    }

    /** The visible texts of a screen, in layout order. */
    protected static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The texts of the visible text views under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The text of a screen's text view, or null while the screen has none with that id. */
    protected static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The first visible view showing the text. */
    protected static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text: the tap reaches the nearest view around it that takes taps. */
    protected static void clickText(View root, String text) {
        View view = viewWithText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the view, and lets the main looper run what the tap posted. */
    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /** The view, once the screen shows it. */
    protected static View shown(final Activity screen, final int id) throws Exception {
        runUntil(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        return screen.findViewById(id);
    }

    /** The innermost row of a list on the screen (RecyclerView or AdapterView) that shows the text, or null. */
    protected static View rowWith(Activity screen, String text) {
        return rowWith(screen.getWindow().getDecorView(), text);
    }

    private static View rowWith(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = rowWith(((ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        boolean isRow = view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView;
        return isRow && texts(view).contains(text) ? view : null;
    }

    /** Taps the first item of the list that shows the given view. */
    protected static void tapFirstItemWith(View list, int viewId) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).findViewById(viewId) != null) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item shows view " + viewId);
    }

    protected static View row(AdapterView<?> list, int position) {
        return ((ListAdapter) list.getAdapter()).getView(position, null, (ViewGroup) list);
    }

    protected static List<String> rows(Activity screen, int listId, int textId) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
        return list == null ? new ArrayList<String>() : rows(list, textId);
    }

    /** The text of view textId in each row the shown list's adapter gives (rows without it are left out). */
    protected static List<String> rows(AdapterView<?> list, int textId) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        if (adapter == null || !list.isShown()) {
            return out;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View text = adapter.getView(i, null, (ViewGroup) list).findViewById(textId);
            if (text instanceof TextView && text.getVisibility() == View.VISIBLE) {
                out.add(((TextView) text).getText().toString());
            }
        }
        return out;
    }

    /** The server's whole answer {"code","msg","data"} to a GET made outside the app. */
    protected static JsonObject answer(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** The data the server answers a GET with, as the logged-in user if there is one (asserting it succeeded). */
    @SuppressWarnings("unchecked")
    protected static <T extends JsonElement> T serverData(String pathAndQuery) throws Exception {
        String token = AccountManager.getInstance().getSelfAccessToken();
        JsonObject answer = answer(token == null ? pathAndQuery
                : pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "access_token=" + token);
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return (T) answer.get("data");
    }

    /** The server's comments of the video, newest first. */
    protected static JsonArray comments(String videoId) throws Exception {
        return serverData("video/get_comment_list?video_id=" + videoId + "&count=100")
                .getAsJsonObject().getAsJsonArray("data");
    }

    /** The server's card of the logged-in user's video whose field has the value, or null when none has. */
    protected static JsonObject myVideo(String field, String value) throws Exception {
        for (JsonElement card : serverData("me/get_video_list?count=100").getAsJsonObject().getAsJsonArray("data")) {
            if (value.equals(card.getAsJsonObject().get(field).getAsString())) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    /** The bytes the server stand-in serves at url. */
    protected static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A finger's tap on the middle of the view, which goes to whatever lies on top there. */
    protected static void tap(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Measures and lays out the screen at phone size, as drawing it would, so lists bind their rows. */
    protected static void layout(Activity activity) {
        layout(activity, 480, 800);
    }

    /** The same at the given size in pixels. */
    protected static void layout(Activity activity, int width, int height) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    /**
     * Launches the app on Wi-Fi up to the feed, with a media engine that plays any video for the
     * given number of seconds (first frame drawn right after start), and runs the play service
     * MainActivity starts.
     */
    protected static MainActivity startMain(final int videoSeconds) throws Exception {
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
    protected static void network(Integer type) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the player the running activity asked for, focusing its window once laid out. */
    protected static ScrollPlayActivity openPlayer(Activity from) throws Exception {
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
    protected static JsonObject detail(String videoId, String token) throws Exception {
        return serverData("video/get_detail?video_id=" + videoId + (token == null ? "" : "&access_token=" + token));
    }

    protected static String title(ScrollPlayActivity player) {
        return ((TextView) player.findViewById(R.id.info).findViewById(R.id.title)).getText().toString();
    }

    /** The id of the video the player holds (its log info names it). */
    protected static String shownVideoId(ScrollPlayActivity player) {
        return new JsonParser().parse(player.getLogInfo()).getAsJsonObject().get("id").getAsString();
    }

    protected static boolean isPlaying(ScrollPlayActivity player) {
        return player.findViewById(R.id.pause).getVisibility() == View.VISIBLE
                && player.findViewById(R.id.play).getVisibility() != View.VISIBLE;
    }

    protected static List<String> textsOf(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(activity, id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /**
     * The screen's shown views with the id, in layout order, leaving out those of pages beside the
     * screen (the feed keeps the neighbouring channels' lists laid out left and right of it).
     */
    protected static List<View> views(Activity screen, int id) {
        return views(screen.getWindow().getDecorView(), view -> {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            return view.getId() == id && at[0] >= 0 && at[0] < view.getRootView().getWidth();
        });
    }

    /** The shown views under the view (itself included) that the test accepts, in layout order. */
    protected static List<View> views(View view, Predicate<View> accept) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (accept.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), accept));
        }
        return found;
    }
}
