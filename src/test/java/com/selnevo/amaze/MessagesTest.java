/*
 * Drives the reply and system notification screens end to end under Robolectric, setting up and
 * reading back server state through serverData. Each comment test logs in as one account to post a
 * comment, then logs in as another to receive it, so the order of the logIn calls decides who
 * sends and who receives. The first test goes from the conversation list into the reply list,
 * answers through the reply dialog, and then switches accounts to read the resulting notice from
 * the server. The unread helper reads the per-type counters, so a test can wait until viewing a
 * list has brought its counter to zero.
 */
package com.selnevo.amaze;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selnevo.amaze.module.me.CommentMessageActivity;
import com.selnevo.amaze.module.me.MessageDetailActivity;
import com.selnevo.amaze.module.me.SystemMessageActivity;
import com.selnevo.imui.ui.ConversationListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 17: reply and system notifications. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestBase {

    @Test
    public void aCommentOnMyVideoShowsAsAReplyICanAnswer() throws Exception {
        Activity main = startApp();
        // The second account posts the comment, so that the account logged in next sees it as a
        // comment on its own video.
        logIn("13800000002");
        serverData("video/add_comment?video_id=10005&message=Lovely%20bass%20line");
        logIn("13800000001");

        ConversationListActivity conversations = open(main, "amaze://me/allMessages", null);
        layout(conversations);
        conversations.findViewById(R.id.layout_messages).performClick();
        CommentMessageActivity replies = next(conversations);
        // Rows arrive asynchronously, so each poll redoes layout before looking for the row. The
        // row is fetched again after the loop because a lambda cannot assign to a local variable.
        runUntil(() -> {
            layout(replies);
            return rowWith(replies, "Lovely bass line") != null;
        });
        View row = rowWith(replies, "Lovely bass line");
        assertTrue(texts(row).contains("Marco"));
        assertTrue(texts(row).contains("commented on your video"));
        assertTrue(texts(row).contains("《Autumn Leaves - piano trio》"));
        // Viewing the reply list is expected to clear the comment counter on the server. The test
        // polls for this rather than asserting at once.
        runUntil(() -> unread("comment") == 0);

        row.findViewById(R.id.reply).performClick();
        // The reply button opens an AlertDialog. The first EditText found under its decor view
        // receives the reply text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) views(dialog.getWindow().getDecorView(), EditText.class::isInstance).get(0)).setText("Thanks Marco!");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Success is shown only by the reply_done toast, so the test polls the text of the latest
        // toast.
        runUntil(() -> replies.getString(R.string.reply_done).equals(ShadowToast.getTextOfLatestToast()));

        logIn("13800000002");
        // Switching back to the commenter makes this a query for that account's comment notices.
        // The entry at index 0 must carry the reply text and the replier's nickname.
        JsonObject notice = serverData("me/get_notice_list?type=comment").getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Thanks Marco!", notice.get("message").getAsString());
        assertEquals("Lin Yue", notice.getAsJsonObject("from").get("nickname").getAsString());
    }

    @Test
    public void aSystemMessageOpensInFull() throws Exception {
        Activity main = startApp();
        logIn("13800000003");
        SystemMessageActivity system = open(main, "amaze://me/systemMessages", null);
        String welcome = "Welcome to Amaze! Share your music with everyone.";
        runUntil(() -> {
            layout(system);
            return rowWith(system, welcome) != null;
        });
        View row = rowWith(system, welcome);
        assertTrue(texts(row).contains("Amaze Team"));
        assertTrue(texts(row).contains("welcomes you"));
        // Like the comment counter, the system counter must fall to zero once the list has been
        // shown.
        runUntil(() -> unread("system") == 0);

        // Tapping the row opens MessageDetailActivity, which must show the whole welcome text and
        // its sender.
        row.performClick();
        MessageDetailActivity detail = next(system);
        assertTrue(texts(detail).contains(welcome));
        assertTrue(texts(detail).contains("Amaze Team"));
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        Activity main = startApp();
        logIn("13800000004");
        serverData("video/add_comment?video_id=10007&message=Which%20tuning%3F");
        logIn("13800000003");
        CommentMessageActivity replies = open(main, "amaze://me/replyMessages", null);
        runUntil(() -> {
            layout(replies);
            return rowWith(replies, "Which tuning?") != null;
        });
        View row = rowWith(replies, "Which tuning?");
        // The comment count on video 10007 is taken before replying. The last assert can then show
        // that the blank reply added nothing on the server.
        int comments = comments("10007").size();

        row.findViewById(R.id.reply).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) views(dialog.getWindow().getDecorView(), EditText.class::isInstance).get(0)).setText("   ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The checks come after settle, so a request sent despite the blank text would show up in
        // the comment count.
        settle();
        assertEquals(replies.getString(R.string.reply_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(comments, comments("10007").size());
    }

    /**
     * Reads the notice counts and returns the field named after the type plus "_count", so
     * unread("comment") reads comment_count. If that field is missing, get returns null and
     * getAsInt throws a NullPointerException.
     */
    private static int unread(String type) throws Exception {
        return serverData("me/get_notice_count").getAsJsonObject().get(type + "_count").getAsInt();
    }
}
