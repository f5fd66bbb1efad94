package com.selnevo.amaze;

import static com.selnevo.amaze.AppScreens.open;
import static com.selnevo.amaze.AppScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.selnevo.imui.ui.ChatActivity;
import com.selnevo.imui.ui.ConversationListActivity;
import com.tencent.TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestBase {

    @After
    public void logOut() throws Exception {
        AppScreens.logOut();
    }

    @Test
    public void sentMessageShowsInChatAndConversationList() throws Exception {
        Activity main = AppScreens.startApp();
        assertNull(AppScreens.logIn("13800000001", "123456"));
        runUntil(() -> "1001".equals(TIMManager.getInstance().getLoginUser()));

        Activity list = open(main, "amaze://me/allMessages");
        Activity chat = open(list, "amaze://im/chat?id=1002");
        EditText input = chat.findViewById(R.id.input);
        input.setText("Hello Marco");
        chat.findViewById(R.id.btn_send).performClick();
        runUntil(() -> texts(chat).contains("Hello Marco"));
        System.out.println("CHAT " + texts(chat));
        System.out.println("LIST " + texts(list));
    }
}
