package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.imui.ui.ChatActivity;
import com.selnevo.imui.ui.ConversationListActivity;
import com.selnevo.imui.ui.weight.ImageMessageView;
import com.selnevo.imui.ui.weight.VoiceMessageView;
import com.selnevo.support.framework.FrameworkApplication;
import com.tencent.TIMManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestBase {

    @After
    public void leave() throws Exception {
        // Runs after every test, so the account and IM login of one test do not carry into the
        // next one.
        logOut();
    }

    /** Lin Yue (1001) logs in; the account code logs her in to IM too. */
    private static Activity startLoggedIn() throws Exception {
        Activity main = startApp();
        logIn("13800000001");
        // Checked right after logIn, without waiting, so the account log-in must have finished the
        // IM log-in by the time logIn returns.
        assertEquals("1001", TIMManager.getInstance().getLoginUser());
        return main;
    }

    @Test
    public void sentMessageShowsInTheChatAndTheConversationList() throws Exception {
        Activity main = startLoggedIn();
        // The list is opened first so the chat sits above it, and finishing the chat brings the
        // list back.
        Activity list = open(main, "amaze://me/allMessages", null);
        Activity chat = open(list, "amaze://im/chat?id=1002", null);
        assertTrue(chat instanceof ChatActivity);
        // Marco is her friend: the chat is titled with his name.
        assertTrue(texts(chat).contains("Marco"));

        EditText input = chat.findViewById(R.id.input);
        input.setText("Hello Marco");
        chat.findViewById(R.id.btn_send).performClick();
        // The message appears asynchronously, so the test waits for it before checking that
        // sending emptied the input.
        runUntil(() -> texts(chat).contains("Hello Marco"));
        assertEquals("", input.getText().toString());

        chat.finish();
        // Pausing and resuming the list makes it come back to the front, and the test relies on
        // this to refresh its rows with the new last message.
        controller(list).pause().resume();
        runUntil(() -> rowWith(list, "Marco") != null);
        assertEquals("Hello Marco", ((TextView) rowWith(list, "Marco").findViewById(R.id.lastMessage)).getText().toString());
        // The list is destroyed before the account changes, so no screen of user 1001 stays open
        // while 1002 is logged in.
        controller(list).pause().stop().destroy();

        // Marco logs in and finds it, unread, in his conversation with her.
        logIn("13800000002");
        Activity his = open(main, "amaze://me/allMessages", null);
        runUntil(() -> rowWith(his, "Lin Yue") != null);
        assertEquals("Hello Marco", ((TextView) rowWith(his, "Lin Yue").findViewById(R.id.lastMessage)).getText().toString());
        // The red point reads 1 because one message from 1001 has not been read yet.
        assertEquals("1", ((TextView) rowWith(his, "Lin Yue").findViewById(R.id.redpoint)).getText().toString());
    }

    @Test
    public void messageFromAnotherPeerStaysOutOfTheOpenChatAndIsUnreadUntilItsChatIsSeen() throws Exception {
        Activity main = startLoggedIn();
        Activity list = open(main, "amaze://me/allMessages", null);
        // This chat is open with 1003, a different peer from the sender 1004, so the test can
        // check that a message does not land in the wrong open chat.
        Activity chat = open(list, "amaze://im/chat?id=1003", null);

        // Meanwhile 1004 logs in and writes to her from his chat with her.
        logIn("13800000004");
        // Opened from the main screen with id=1001, which addresses the message to her account.
        Activity his = open(main, "amaze://im/chat?id=1001", null);
        ((EditText) his.findViewById(R.id.input)).setText("Drums tonight?");
        his.findViewById(R.id.btn_send).performClick();
        runUntil(() -> texts(his).contains("Drums tonight?"));
        // The sender's chat is torn down before she logs back in, so only her screens stay alive.
        controller(his).pause().stop().destroy();
        // She logs in again, her chat with 1003 still open.
        logIn("13800000001");
        // Running everything queued on the main looper lets any delivery triggered by the new
        // log-in happen before the open chat is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(texts(chat).contains("Drums tonight?"));

        controller(chat).pause().stop().destroy();
        controller(list).pause().resume();
        // This row is found by the id 1004, not by a name, while the friend in the first test is
        // found by his name.
        runUntil(() -> rowWith(list, "1004") != null);
        View row = rowWith(list, "1004");
        assertEquals("Drums tonight?", ((TextView) row.findViewById(R.id.lastMessage)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.redpoint)).getText().toString());

        // Tapping the row opens its chat, which shows the message; leaving it marks it read.
        row.findViewById(R.id.mainLayout).performClick();
        // next(list) returns the activity that the row's click started.
        Activity peerChat = next(list);
        runUntil(() -> texts(peerChat).contains("Drums tonight?"));
        controller(peerChat).pause().stop().destroy();
        controller(list).pause().resume();
        // The red point becomes GONE only after the chat was left and the list resumed, not while
        // the chat was open.
        runUntil(() -> rowWith(list, "1004").findViewById(R.id.redpoint).getVisibility() == View.GONE);
    }

    @Test
    public void conversationListWithoutImLogInAsksToLogIn() throws Exception {
        Activity main = startApp();
        // Only the IM SDK log-in is cleared here, and startApp's account session is left in place,
        // which is the case this test covers.
        TIMManager.getInstance().logout(null);
        FrameworkApplication.fromContext(main).navigate(main, "amaze://me/allMessages", null);
        // The navigation is only recorded as an intent here, so the test builds the activity
        // itself and can stop after create().
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Android skips start and resume of a screen that finishes while it is created.
        ActivityController<ConversationListActivity> list =
                Robolectric.buildActivity(ConversationListActivity.class, intent).create();
        // The list finishes during onCreate because no IM user is logged in.
        assertTrue(list.get().isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
        list.destroy();
    }

    @Test
    public void sendButtonShowsOnlyForTextThatIsNotBlank() throws Exception {
        Activity main = startLoggedIn();
        Activity chat = open(main, "amaze://im/chat?id=1002", null);
        EditText input = chat.findViewById(R.id.input);

        // Three spaces count as blank, so the add button shows instead of send.
        input.setText("   ");
        assertEquals(View.GONE, chat.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_add).getVisibility());
        // Surrounding spaces do not matter as long as some non-blank text remains.
        input.setText(" ok ");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.btn_add).getVisibility());
    }

    @Test
    public void aRestartedAppLogsTheSavedSessionInToImAndOpensAChat() throws Exception {
        startLoggedIn();
        // A new process: the IM SDK has forgotten its log-in, the account's is saved.
        TIMManager.getInstance().logout(null);
        // Running the application's onCreate again stands in for a new process start, and the
        // saved account session must then log IM back in as 1001.
        RuntimeEnvironment.getApplication().onCreate();
        Activity main = startApp();
        runUntil(() -> "1001".equals(TIMManager.getInstance().getLoginUser()));
        Activity list = open(main, "amaze://me/allMessages", null);
        // The list stays open here, unlike the list in the test without an IM log-in.
        assertFalse(list.isFinishing());
        assertTrue(open(list, "amaze://im/chat?id=1002", null) instanceof ChatActivity);
    }

    @Test
    public void aPictureSentInAChatShowsInIt() throws Exception {
        Activity main = startLoggedIn();
        ChatActivity chat = open(main, "amaze://im/chat?id=1002", null);
        // A real 40 by 30 PNG is written to the cache dir so the chat has a file it can read and
        // show.
        File picture = new File(chat.getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // sendImage starts a picker. The two results are answered in order: first the picker's
        // Uri, then the preview screen's path extra.
        chat.sendImage();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The preview screen answers with the picture to send.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", picture.getPath()));
        runUntil(() -> {
            // Layout runs on every poll so the image view gets a size, and the width check below
            // shows it was measured from the picture.
            layout(chat);
            return !views(chat.getWindow().getDecorView(), ImageMessageView.class::isInstance).isEmpty();
        });
        assertTrue(views(chat.getWindow().getDecorView(), ImageMessageView.class::isInstance).get(0).getWidth() > 0);
    }

    @Test
    public void aCancelledHoldOnTheVoiceButtonStopsRecordingAndSendsNothing() throws Exception {
        Activity main = startLoggedIn();
        // The permission is granted up front so that holding the button starts recording instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = open(main, "amaze://im/chat?id=1002", null);
        // The click switches the input bar to the voice panel that is held to record.
        click(chat.findViewById(R.id.btn_voice));
        View hold = chat.findViewById(R.id.voice_panel);
        long t = SystemClock.uptimeMillis();
        // Both events use the same down time t, and the cancel event's event time is t plus 1100
        // ms.
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.voice_sending).getVisibility());
        // Held over a second, which is long enough to send (the recorder times the clip by the wall clock).
        Thread.sleep(1100);
        // The system takes the gesture away (a call comes in, the screen turns off) before the finger is lifted.
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_CANCEL, 10, 10, 0));

        // The cancel alone must hide the recording indicator, without any ACTION_UP.
        assertEquals(View.GONE, chat.findViewById(R.id.voice_sending).getVisibility());
        // Pending work is settled and the screen laid out before checking, so a voice message that
        // was sent would already be showing.
        settle();
        layout(chat);
        assertTrue(views(chat.getWindow().getDecorView(), VoiceMessageView.class::isInstance).isEmpty());
    }
}
