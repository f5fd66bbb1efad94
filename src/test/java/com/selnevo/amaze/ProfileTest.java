/*
 * Checks user profiles and the following and fans lists against the test server. Tests log in as
 * numbered accounts and open either a profile link or the Me tab. They then wait for the operation
 * button or the list rows, and compare the screen with the server's following list read through
 * following. follow acts as whichever account was logged in last, so tests that need one user to
 * follow another switch accounts in a fixed order. rows and list turn the ListView and the
 * expected ids into lists, whose equals checks content and order.
 */
package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.amaze.module.user.FollowingActivity;
import com.selnevo.amaze.module.user.UserDisplayActivity;
import com.selnevo.imui.ui.ChatActivity;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.ui.AddFriendRequestActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    // ---------------------------------------------------------------- a user's profile

    @Test
    public void followAndUnfollowFromAUsersProfile() throws Exception {
        // logIn returns the account's id, which later serves to query the server's following list.
        String me = logIn("13900000091");
        UserDisplayActivity profile = openProfile("1004");
        runUntil(() -> "DJ Kai".equals(text(profile, R.id.nameOrAlias))
                && string(R.string.follow_ta).equals(text(profile, R.id.operation)));
        // A stranger's profile offers no friend menu; its first moment lies right under the tabs.
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.next_nav).getVisibility());
        // Nor a moments link or a verified mark, which nothing here drives, nor a square on the avatar.
        assertFalse(profile.findViewById(R.id.momentlink).isShown());
        assertFalse(profile.findViewById(R.id.ic_small_m).isShown());
        // A null drawable means no image is set on the star view.
        assertNull(((ImageView) profile.findViewById(R.id.headimage_star)).getDrawable());
        runUntil(() -> {
            layout(profile);
            return rowWith(profile, "2023-11-15") != null;
        });
        // Lays out once more after the row appears, so both views have their final positions
        // before they are compared.
        layout(profile);
        int[] tabs = new int[2];
        int[] row = new int[2];
        profile.findViewById(R.id.tabLayoutLinearLayout).getLocationInWindow(tabs);
        rowWith(profile, "2023-11-15").getLocationInWindow(row);
        // The row's top equals the tab bar's bottom, its top plus its height, so nothing sits
        // between them.
        assertEquals(tabs[1] + profile.findViewById(R.id.tabLayoutLinearLayout).getHeight(), row[1]);

        // The operation button toggles from follow to the followed label and, on a second click,
        // back again.
        click(profile.findViewById(R.id.operation));
        runUntil(() -> string(R.string.has_followed).equals(text(profile, R.id.operation)));
        // Afterwards the server lists exactly the followed id, and after the unfollow the list is
        // empty.
        assertEquals(list("1004"), following(me));

        click(profile.findViewById(R.id.operation));
        runUntil(() -> string(R.string.follow_ta).equals(text(profile, R.id.operation)));
        assertEquals(list(), following(me));
    }

    @Test
    public void loggedOutFollowingAsksToLogIn() throws Exception {
        logOut();
        // The fan count is read before the click, to show that the refused follow changes nothing
        // on the server.
        int fans = serverData("user/get_user_info?user_id=1004").getAsJsonObject().get("fans_count").getAsInt();
        UserDisplayActivity profile = openProfile("1004");
        runUntil(() -> string(R.string.follow_ta).equals(text(profile, R.id.operation)));

        click(profile.findViewById(R.id.operation));
        // Logged out, the click starts the login screen at once instead of following.
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals(fans, serverData("user/get_user_info?user_id=1004").getAsJsonObject().get("fans_count").getAsInt());
    }

    @Test
    public void aFriendsProfileOffersToChat() throws Exception {
        // Lin Yue and Marco follow each other
        logIn("13800000001");
        UserDisplayActivity profile = openProfile("1002");
        // This profile offers the send-message action and shows next_nav.
        runUntil(() -> string(R.string.userdetail_header_sendmessage).equals(text(profile, R.id.operation)));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.next_nav).getVisibility());

        click(profile.findViewById(R.id.operation));
        assertEquals(ChatActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProfileOpenedFromAQrCodeOffersFriendship() throws Exception {
        logIn("13900000092");
        // Opened through this link with usertype=4, the profile's action is add friend, which
        // leads to the friend request screen.
        UserDisplayActivity profile = open(startApp(), "amaze://user/profile?uid=1003&usertype=4", null);
        runUntil(() -> string(R.string.userdetail_header_addfriend).equals(text(profile, R.id.operation)));

        click(profile.findViewById(R.id.operation));
        assertEquals(AddFriendRequestActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownUsersProfileSaysSoAndStillShowsItsTabs() throws Exception {
        logOut();
        UserDisplayActivity profile = openProfile("9999");
        // After the toast, the unknown user's profile still builds all four tabs, the fans title
        // among them.
        runUntil(() -> ShadowToast.showedToast("No such user"));
        TabLayout tabs = (TabLayout) profile.findViewById(R.id.tablayout);
        runUntil(() -> tabs.getTabCount() == 4);
        assertTrue(texts(profile).contains(string(R.string.userdetail_title_fans)));
    }

    // ---------------------------------------------------------------- my following and fans lists

    @Test
    public void myFollowingListShowsWhoIFollowAndUnfollowsFromIt() throws Exception {
        String me = logIn("13900000093");
        // The follows are made through the account manager before the app starts, so the Me tab
        // count already reads 2.
        follow("1002");
        follow("1004");
        MainActivity main = startApp();
        main.selectMeTab();
        runUntil(() -> "2".equals(text(main, R.id.follownum)));
        click(main.findViewById(R.id.viewfollowing));
        FollowingActivity screen = next(main);

        ListView list = (ListView) screen.findViewById(R.id.listview);
        // rows counts only the attached children, and both followed users appear among them.
        runUntil(() -> rows(list).size() == 2);
        View kai = rowWith(screen, "DJ Kai");
        assertEquals("Drums and beats", ((TextView) kai.findViewById(R.id.info)).getText().toString());
        assertEquals(View.VISIBLE, kai.findViewById(R.id.unfollowbutton).getVisibility());

        click(kai.findViewById(R.id.unfollowbutton));
        // Unfollowing asks for confirmation, and the positive button gives it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row swaps its buttons in place, so the same row view is checked again without
        // looking it up.
        runUntil(() -> kai.findViewById(R.id.followbutton).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, kai.findViewById(R.id.unfollowbutton).getVisibility());
        assertEquals(list("1002"), following(me));
    }

    @Test
    public void theFansListOffersToFollowBack() throws Exception {
        String me = logIn("13900000095");
        // The first account's id is taken first; the second account then follows it, and logging
        // back in as the first makes the fans list show that follower.
        String fan = logIn("13900000094");
        follow(me);
        logIn("13900000095");
        MainActivity main = startApp();
        main.selectMeTab();
        runUntil(() -> "1".equals(text(main, R.id.fansnum)));
        click(main.findViewById(R.id.viewfans));
        FollowingActivity screen = next(main);
        assertNotNull(viewWithText(screen.getWindow().getDecorView(), string(R.string.fans_list)));

        ListView list = (ListView) screen.findViewById(R.id.listview);
        runUntil(() -> rows(list).size() == 1);
        View row = rowWith(screen, "user0094");
        // This fan's row hides its info line.
        assertEquals(View.GONE, row.findViewById(R.id.info).getVisibility());
        click(row.findViewById(R.id.followbutton));
        runUntil(() -> row.findViewById(R.id.unfollowbutton).getVisibility() == View.VISIBLE);
        // Following back puts the fan on the server's following list for the first account.
        assertEquals(list(fan), following(me));
    }

    @Test
    public void theFansListLoadsItsNextPageAtItsEnd() throws Exception {
        MainActivity main = startApp();
        String me = logIn("13900000097");
        // i runs from 10 to 30, giving 21 accounts from 13900000110 to 13900000130, each following
        // the list's owner.
        for (int i = 10; i < 31; i++) {
            logIn("139000001" + i);
            follow(me);
        }
        logIn("13900000097");
        FollowingActivity screen = open(main, "amaze://me/fans", null);
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // A page holds 20 users; the row after them brings in the 21st.
        runUntil(() -> rows(list).stream().filter(row -> row.findViewById(R.id.clickarea) != null).count() == 21);
    }

    @Test
    public void withNobodyFollowedTheListSaysSo() throws Exception {
        logIn("13900000096");
        // A fresh account follows nobody, so the no-data view appears with both of its texts.
        FollowingActivity screen = open(startApp(), "amaze://following", null);
        View noData = screen.findViewById(R.id.nodata);
        runUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.no_follow), text(screen, R.id.nodatatext));
        assertEquals(string(R.string.no_follow_sub), text(screen, R.id.nodatasubtext));
    }

    private static UserDisplayActivity openProfile(String uid) throws Exception {
        // Starts the app first, so the link has an activity to navigate from.
        return open(startApp(), "amaze://user/profile?uid=" + uid, null);
    }

    /** Follows a user through the app's account manager. */
    private static void follow(String id) throws Exception {
        // Runs as whichever account is logged in at that moment.
        account(listener -> AccountManager.getInstance().follow(id, listener));
    }

    /** Whom the server says the user follows. */
    private static List<String> following(String userId) throws Exception {
        List<String> ids = new ArrayList<>();
        JsonArray data = serverData("user/get_following_list?user_id=" + userId).getAsJsonObject().getAsJsonArray("data");
        for (JsonElement user : data) {
            // Collects each entry's leapp_id in the server's order, so comparisons with list
            // depend on that order.
            ids.add(user.getAsJsonObject().get("leapp_id").getAsString());
        }
        return ids;
    }

    private static List<String> list(String... ids) {
        // Builds an ArrayList so that assertEquals against following's result compares elements;
        // with no ids it returns an empty list.
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            out.add(id);
        }
        return out;
    }

    /** The rows the list shows, laid out. */
    private static List<View> rows(ListView list) {
        // populateItems has the shadow lay out the adapter's items as children; only those
        // children are returned, not the adapter's full count.
        shadowOf(list).populateItems();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
