package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.module.detail.CommentActivity;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.amaze.module.play.ScrollPlayActivity;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.framework.net.NetworkUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4, commenting on a video: the comment panel inside the player (CommentFragment) and the
 * comment screen behind amaze://comment (CommentActivity with CommentPresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest extends AppTestBase {

    @Test
    public void aCommentPostedInThePlayerShowsInTheListAndTheServerListsIt() throws Exception {
        MainActivity main = startMain(600);
        logIn("13800000003");
        views(main, R.id.videocover).get(0).performClick();
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> isPlaying(player));
        String videoId = shownVideoId(player);
        // The count is read before posting so the test can check an increase of one, for example
        // from 5 to 6.
        int count = Integer.parseInt(text(player, R.id.commentnum));

        openComments(player);
        send((EditText) player.findViewById(R.id.comment_edit), "Great fills, how long did it take?");

        // Waits until the new comment's text shows among the rows' content views.
        runUntil(() -> textsOf(player, R.id.content).contains("Great fills, how long did it take?"));
        assertTrue(textsOf(player, R.id.nickname).contains("Sofia Chen"));
        assertEquals(String.valueOf(count + 1), text(player, R.id.commentnum));
        JsonObject newest = comments(videoId).get(0).getAsJsonObject();
        assertEquals("Great fills, how long did it take?", newest.get("message").getAsString());
        // The author id 1003 belongs to the account that logged in with 13800000003.
        assertEquals("1003", newest.getAsJsonObject("author").get("leapp_id").getAsString());
    }

    @Test
    public void tappingACommentRepliesToItsAuthor() throws Exception {
        MainActivity main = startMain(600);
        logIn("13800000004");
        // The link opens the player directly on video 10006 instead of going through a cover in
        // the feed.
        FrameworkApplication.fromContext(main).navigate(main, "amaze://play?id=10006", null);
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> isPlaying(player));
        openComments(player);
        runUntil(() -> textsOf(player, R.id.content).contains("Love this arrangement"));

        // The row is found by the text of a comment that already exists on this video.
        View row = rowWith(player, "Love this arrangement");
        row.performClick();
        EditText edit = (EditText) player.findViewById(R.id.comment_edit);
        // Tapping the row fills the input with a reply prefix that names the comment's author.
        assertEquals("Reply to Lin Yue: ", edit.getText().toString());
        send(edit, edit.getText() + "which strings do you use?");

        // The shown row keeps the prefix, but the server stores only the text after it as message
        // and the author being replied to under reply_to.
        runUntil(() -> textsOf(player, R.id.content).contains("Reply to Lin Yue: which strings do you use?"));
        JsonObject newest = comments("10006").get(0).getAsJsonObject();
        assertEquals("which strings do you use?", newest.get("message").getAsString());
        assertEquals("1001", newest.getAsJsonObject("reply_to").get("leapp_id").getAsString());
    }

    @Test
    public void aBlankCommentIsNotSent() throws Exception {
        MainActivity main = startMain(600);
        logIn("13800000003");
        FrameworkApplication.fromContext(main).navigate(main, "amaze://play?id=10002", null);
        final ScrollPlayActivity player = openPlayer(main);
        runUntil(CLOCK_STEP, () -> isPlaying(player));
        // The server count is taken before the panel opens, so any comment sent from it would
        // raise the count.
        int before = comments("10002").size();
        openComments(player);

        send((EditText) player.findViewById(R.id.comment_edit), "   ");

        // Blank input is rejected with a toast instead of a request.
        assertEquals(string(R.string.comment_empty), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, comments("10002").size());
    }

    @Test
    public void theCommentScreenPostsTheCommentAndListsIt() throws Exception {
        MainActivity main = startMain(600);
        logIn("13800000002");
        // The screen gets the video's card from the repository, not only its id.
        final CommentActivity screen = openCommentScreen(main, "10001");
        runUntil(() -> textsOf(screen, R.id.content).contains("Beautiful touch!"));

        ((EditText) screen.findViewById(R.id.comment)).setText("Which edition do you play from?");
        screen.findViewById(R.id.addcomment).performClick();

        runUntil(() -> textsOf(screen, R.id.content).contains("Which edition do you play from?"));
        JsonObject newest = comments("10001").get(0).getAsJsonObject();
        assertEquals("Which edition do you play from?", newest.get("message").getAsString());
        assertEquals("1002", newest.getAsJsonObject("author").get("leapp_id").getAsString());
    }

    @Test
    public void theCommentScreenAsksALoggedOutUserToLogIn() throws Exception {
        MainActivity main = startMain(600);
        // The user is logged out before the screen opens, so the add button has no account to post
        // with.
        logOut();
        final CommentActivity screen = openCommentScreen(main, "10005");
        int before = comments("10005").size();

        ((EditText) screen.findViewById(R.id.comment)).setText("Lovely trio");
        screen.findViewById(R.id.addcomment).performClick();

        // The login screen is started instead of a comment being posted.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, comments("10005").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the comment button of the player and waits for the panel's input bar. */
    private static void openComments(final ScrollPlayActivity player) throws Exception {
        player.findViewById(R.id.comment).performClick();
        // The null check comes first because the panel's input may not exist until the panel has
        // been added. isShown then also requires the input and all its ancestors to be visible.
        runUntil(() -> player.findViewById(R.id.comment_edit) != null
                && player.findViewById(R.id.comment_edit).isShown());
    }

    /** Types the text into the panel's input and presses Enter, which sends it. */
    private static void send(EditText edit, String text) {
        edit.setText(text);
        // The cursor is moved to the end so that the key events act after the typed text.
        edit.setSelection(edit.length());
        // Both the down and the up event are sent, as a real key press would send them.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Opens amaze://comment from the running screen with the video's card, as the reply
     * messages do.
     */
    private static CommentActivity openCommentScreen(Activity from, String videoId) throws Exception {
        // A one-element array lets the anonymous listener store the card in a local that the
        // lambda below can read.
        final Card[] card = {null};
        VideoRepository.getInstance().getDetail(videoId, new NetworkUtils.ResultListener<Card>() {
            @Override
            public void onSuccess(Card result) {
                card[0] = result;
            }

            @Override
            public void onError(String message) {
                // A failed detail request fails the test at once instead of leaving runUntil
                // waiting.
                throw new AssertionError(message);
            }
        });
        runUntil(() -> card[0] != null);
        // The fetched card is passed as the third argument of open.
        return open(from, "amaze://comment", card[0]);
    }
}
