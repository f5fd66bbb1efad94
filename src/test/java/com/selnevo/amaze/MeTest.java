/*
 * Checks the Me tab and profile editing against the test server's user records. The counters and
 * labels on the Me tab are compared with that user's server info. A guest is shown the login
 * button, and its shortcuts lead to the login screen. Edits saved on the edit screen must reach
 * the server, be refused with a toast when invalid, and come back when the screen is opened again.
 * The id that logIn returns is used to look up the same user on the server.
 */
package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.amaze.module.me.EditInfoActivity;
import com.selnevo.amaze.module.user.UserDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppTestBase {

    @Test
    public void theMeTabShowsTheUsersNameAndCounters() throws Exception {
        // This number's account is user 1001, as the server lookup below shows.
        logIn("13800000001");
        MainActivity main = startApp();
        main.selectMeTab();
        // The counters are read only after the nickname has shown, so the profile has arrived by
        // then.
        runUntil(() -> "Lin Yue".equals(text(main, R.id.nickname)));

        JsonObject lin = serverData("user/get_user_info?user_id=1001");
        // The ID label is the fixed prefix followed by the numeric user id.
        assertEquals("Amaze ID: 1001", text(main, R.id.leappid));
        assertEquals(lin.get("following_count").getAsString(), text(main, R.id.follownum));
        assertEquals(lin.get("fans_count").getAsString(), text(main, R.id.fansnum));
        assertEquals(lin.get("friend_count").getAsString(), text(main, R.id.friendsnum));
        assertEquals(lin.get("status_count").getAsString(), text(main, R.id.momentnum));
        // The works counter adds the word " videos" after the server's count.
        assertEquals(lin.get("video_count").getAsInt() + " videos", text(main, R.id.worknum));
        // favourite videos and favourite moments together
        assertEquals(lin.get("favourite_count").getAsInt() + lin.get("fav_moment_count").getAsInt() + " videos",
                text(main, R.id.savenum));
        assertEquals(View.GONE, main.findViewById(R.id.loginbutton).getVisibility());
    }

    @Test
    public void loggedOutTheMeTabAsksToLogInAndItsShortcutsLeadThere() throws Exception {
        logOut();
        MainActivity main = startApp();
        main.selectMeTab();
        shown(main, R.id.loginbutton);
        // the guest's favourites count comes from the device's guid
        runUntil(() -> "0 videos".equals(text(main, R.id.savenum)));
        assertEquals(View.GONE, main.findViewById(R.id.userinfo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.follownum).getVisibility());

        // While logged out, both the following and the friends shortcuts start the login screen.
        click(main.findViewById(R.id.viewfollowing));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.myfriends));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editTheProfileFromTheOwnProfilePage() throws Exception {
        // A fresh number; its returned id is used to read the saved profile back from the server.
        String id = logIn("13900000081");
        MainActivity main = startApp();
        main.selectMeTab();
        // A new account is named user plus the last four digits of its number, here user0081.
        runUntil(() -> "user0081".equals(text(main, R.id.nickname)));
        click(main.findViewById(R.id.nickname));
        UserDisplayActivity profile = next(main);
        // On one's own profile the action button reads "edit info", which the test waits for
        // before tapping it.
        runUntil(() -> string(R.string.editinfo).equals(text(profile, R.id.operation)));

        click(profile.findViewById(R.id.operation));
        EditInfoActivity edit = next(profile);
        assertEquals("user0081", text(edit, R.id.nickname));
        type(edit, R.id.nickname, "Rhea Strings");
        type(edit, R.id.leapp_id_text, "rhea_strings");
        // The line break typed here comes back from the server as a space.
        type(edit, R.id.introduction, "Cello\nand loops");
        click(edit.findViewById(R.id.checkfemale));
        click(viewWithText(edit.getWindow().getDecorView(), string(R.string.save)));
        runUntil(edit::isFinishing);

        JsonObject rhea = serverData("user/get_user_info?user_id=" + id);
        assertEquals("Rhea Strings", rhea.get("nickname").getAsString());
        assertEquals("rhea_strings", rhea.get("amaze_id").getAsString());
        assertEquals("Cello and loops", rhea.get("introduction").getAsString());
        assertEquals(0, rhea.get("gender").getAsInt());
        // back on the profile page, the header shows the new name
        controller(profile).pause().resume();
        runUntil(() -> "Rhea Strings".equals(text(profile, R.id.nameOrAlias)));
    }

    @Test
    public void theEditScreenStartsFromTheStoredProfile() throws Exception {
        logIn("13800000001");
        EditInfoActivity edit = openEditInfo();
        assertEquals("Lin Yue", text(edit, R.id.nickname));
        assertEquals("Piano every day", text(edit, R.id.introduction));
        // two Latin letters count as one unit
        assertEquals("8/40", text(edit, R.id.count));
        assertEquals("1996-03-01", text(edit, R.id.birth));
        // gender 0 is female
        assertEquals(color(R.color.detailHint), ((TextView) edit.findViewById(R.id.textfemale)).getCurrentTextColor());
        assertEquals(color(R.color.lightgray), ((TextView) edit.findViewById(R.id.textmale)).getCurrentTextColor());
        // her role and instrument are among those offered: Player, Piano
        assertEquals(1, edit.findViewById(R.id.tag3).getTag());
        assertEquals(1, edit.findViewById(R.id.instrument1).getTag());
    }

    @Test
    public void savingChecksTheNicknameAndTheAmazeId() throws Exception {
        String id = logIn("13900000082");
        EditInfoActivity edit = openEditInfo();
        View save = viewWithText(edit.getWindow().getDecorView(), string(R.string.save));

        // a new account's Amaze ID is its number, too short to keep
        type(edit, R.id.nickname, "Theo");
        click(save);
        // A new account's Amaze ID is refused before the nickname is checked.
        assertEquals(string(R.string.amaze_id_toast), ShadowToast.getTextOfLatestToast());
        // An ID that starts with a digit is refused with the same message.
        type(edit, R.id.leapp_id_text, "9theodore");
        click(save);
        assertEquals(string(R.string.amaze_id_toast), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.leapp_id_text, "theodore");
        // Once the ID passes, a nickname containing markup is refused as illegal.
        type(edit, R.id.nickname, "Theo</b>");
        click(save);
        assertEquals(string(R.string.nickname_illegal), ShadowToast.getTextOfLatestToast());
        // An empty nickname has its own message, not the illegal one.
        type(edit, R.id.nickname, "");
        click(save);
        assertEquals(string(R.string.nickname_empty), ShadowToast.getTextOfLatestToast());

        settle();
        assertFalse(edit.isFinishing());
        // None of the four refusals may have finished the screen or changed the stored nickname.
        assertEquals("user0082", serverData("user/get_user_info?user_id=" + id).getAsJsonObject().get("nickname").getAsString());
    }

    @Test
    public void chosenRolesAndInstrumentsAreSavedAndShownAgain() throws Exception {
        String id = logIn("13900000083");
        EditInfoActivity edit = openEditInfo();
        type(edit, R.id.leapp_id_text, "maya_sings");
        // Taps toggle a choice: instrument1 is tapped twice and ends unselected, as the reopened
        // screen shows.
        click(edit.findViewById(R.id.tag2));
        click(edit.findViewById(R.id.instrument3));
        click(edit.findViewById(R.id.instrument1));
        click(edit.findViewById(R.id.instrument1));
        click(viewWithText(edit.getWindow().getDecorView(), string(R.string.save)));
        runUntil(edit::isFinishing);

        JsonObject maya = serverData("user/get_user_info?user_id=" + id);
        // The server stores each chosen role and instrument as the text asserted here, with _@_
        // between name and number.
        assertEquals("Songwriter_@_1", maya.get("roles").getAsString());
        assertEquals("Violin_@_2", maya.get("instruments").getAsString());

        // A second edit screen shows the saved picks again through each option's tag, 1 for chosen
        // and 0 for not.
        EditInfoActivity again = openEditInfo();
        assertEquals(1, again.findViewById(R.id.tag2).getTag());
        assertEquals(1, again.findViewById(R.id.instrument3).getTag());
        assertEquals(0, again.findViewById(R.id.tag1).getTag());
        assertEquals(0, again.findViewById(R.id.instrument1).getTag());
    }

    /**
     * Opens the edit screen by its link on top of a freshly started app.
     */
    private static EditInfoActivity openEditInfo() throws Exception {
        return open(startApp(), "amaze://edit-info", null);
    }
}
