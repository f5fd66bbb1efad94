package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.imui.model.TextMessage;
import com.selnevo.imui.ui.ChatActivity;
import com.selnevo.imui.ui.ConversationListActivity;
import com.selnevo.imui.ui.weight.ImageMessageView;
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
    public void logOut() throws Exception {
        AppScreens.logOut();
    }

    /** Lin Yue (1001) logs in; the account code logs her in to IM too. */
    private static Activity startLoggedIn() throws Exception {
        Activity main = AppScreens.startApp();
        assertNull(AppScreens.logIn("13800000001", "123456"));
        assertEquals("1001", TIMManager.getInstance().getLoginUser());
        return main;
    }

    @Test
    public void sentMessageShowsInTheChatAndTheConversationList() throws Exception {
        Activity main = startLoggedIn();
        ActivityController<? extends Activity> list = AppScreens.openScreen(main, "amaze://me/allMessages");
        Activity chat = AppScreens.open(list.get(), "amaze://im/chat?id=1002");
        assertTrue(chat instanceof ChatActivity);
        // Marco is her friend: the chat is titled with his name.
        assertTrue(AppScreens.texts(chat).contains("Marco"));

        EditText input = chat.findViewById(R.id.input);
        input.setText("Hello Marco");
        chat.findViewById(R.id.btn_send).performClick();
        runUntil(() -> AppScreens.texts(chat).contains("Hello Marco"));
        assertEquals("", input.getText().toString());

        chat.finish();
        list.pause().resume();
        runUntil(() -> rowOf(list.get(), "Marco") != null);
        assertEquals("Hello Marco", ((TextView) rowOf(list.get(), "Marco").findViewById(R.id.lastMessage)).getText().toString());
        list.pause().stop().destroy();

        // Marco logs in and finds it, unread, in his conversation with her.
        AppScreens.logOut();
        assertNull(AppScreens.logIn("13800000002", "123456"));
        Activity his = AppScreens.open(main, "amaze://me/allMessages");
        runUntil(() -> rowOf(his, "Lin Yue") != null);
        assertEquals("Hello Marco", ((TextView) rowOf(his, "Lin Yue").findViewById(R.id.lastMessage)).getText().toString());
        assertEquals("1", ((TextView) rowOf(his, "Lin Yue").findViewById(R.id.redpoint)).getText().toString());
    }

    @Test
    public void messageFromAnotherPeerStaysOutOfTheOpenChatAndIsUnreadUntilItsChatIsSeen() throws Exception {
        Activity main = startLoggedIn();
        ActivityController<? extends Activity> list = AppScreens.openScreen(main, "amaze://me/allMessages");
        ActivityController<? extends Activity> chat = AppScreens.openScreen(list.get(), "amaze://im/chat?id=1003");

        TIMManager.getInstance().receiveMessage("1004", new TextMessage("Drums tonight?").getMessage());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(AppScreens.texts(chat.get()).contains("Drums tonight?"));

        chat.pause().stop().destroy();
        list.pause().resume();
        runUntil(() -> rowOf(list.get(), "1004") != null);
        View row = rowOf(list.get(), "1004");
        assertEquals("Drums tonight?", ((TextView) row.findViewById(R.id.lastMessage)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.redpoint)).getText().toString());

        // Tapping the row opens its chat, which shows the message; leaving it marks it read.
        row.findViewById(R.id.mainLayout).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        ActivityController<? extends Activity> peerChat = AppScreens.start(next);
        runUntil(() -> AppScreens.texts(peerChat.get()).contains("Drums tonight?"));
        peerChat.pause().stop().destroy();
        list.pause().resume();
        runUntil(() -> rowOf(list.get(), "1004").findViewById(R.id.redpoint).getVisibility() == View.GONE);
    }

    @Test
    public void conversationListWithoutImLogInAsksToLogIn() throws Exception {
        Activity main = AppScreens.startApp();
        TIMManager.getInstance().logout(null);
        FrameworkApplication.fromContext(main).navigate(main, "amaze://me/allMessages", null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Android skips start and resume of a screen that finishes while it is created.
        ActivityController<ConversationListActivity> list =
                Robolectric.buildActivity(ConversationListActivity.class, intent).create();
        assertTrue(list.get().isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
        list.destroy();
    }

    @Test
    public void sendButtonShowsOnlyForTextThatIsNotBlank() throws Exception {
        Activity main = startLoggedIn();
        Activity chat = AppScreens.open(main, "amaze://im/chat?id=1002");
        EditText input = chat.findViewById(R.id.input);

        input.setText("   ");
        assertEquals(View.GONE, chat.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_add).getVisibility());
        input.setText(" ok ");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.btn_add).getVisibility());
    }

    @Test
    public void aRestartedAppLogsTheSavedSessionInToImAndOpensAChat() throws Exception {
        startLoggedIn();
        // A new process: the IM SDK has forgotten its log-in, the account's is saved.
        TIMManager.getInstance().logout(null);
        RuntimeEnvironment.getApplication().onCreate();
        Activity main = AppScreens.startApp();
        runUntil(() -> "1001".equals(TIMManager.getInstance().getLoginUser()));
        ActivityController<? extends Activity> list = AppScreens.openScreen(main, "amaze://me/allMessages");
        assertFalse(list.get().isFinishing());
        assertTrue(AppScreens.open(list.get(), "amaze://im/chat?id=1002") instanceof ChatActivity);
    }

    @Test
    public void aPictureSentInAChatShowsInIt() throws Exception {
        Activity main = startLoggedIn();
        ChatActivity chat = (ChatActivity) AppScreens.open(main, "amaze://im/chat?id=1002");
        File picture = new File(chat.getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.sendImage();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The preview screen answers with the picture to send.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", picture.getPath()));
        runUntil(() -> {
            layout(chat);
            return find(chat.getWindow().getDecorView(), ImageMessageView.class) != null;
        });
        assertTrue(find(chat.getWindow().getDecorView(), ImageMessageView.class).getWidth() > 0);
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The conversation row whose name is this peer, or null. */
    private static View rowOf(Activity list, String name) {
        RecyclerView recycler = list.findViewById(R.id.recyclerview);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView title = recycler.getChildAt(i).findViewById(R.id.name);
            if (title != null && name.equals(title.getText().toString())) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }
}
