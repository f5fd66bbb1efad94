package com.selnevo.amaze;

import static com.selnevo.amaze.LoginTest.click;
import static com.selnevo.amaze.LoginTest.logInAs;
import static com.selnevo.amaze.LoginTest.logOut;
import static com.selnevo.amaze.LoginTest.serverData;
import static com.selnevo.amaze.LoginTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppTestBase {

    @Test
    public void theMeTabShowsTheUsersNameAndCounters() throws Exception {
        logInAs("13800000001");
        MainActivity main = MeTest.<MainActivity>startApp().get();
        main.selectMeTab();
        runUntil(() -> "Lin Yue".equals(text(main, R.id.nickname)));

        JsonObject lin = serverData("user/get_user_info?user_id=1001");
        assertEquals("Amaze ID: 1001", text(main, R.id.leappid));
        assertEquals(lin.get("following_count").getAsString(), text(main, R.id.follownum));
        assertEquals(lin.get("fans_count").getAsString(), text(main, R.id.fansnum));
        assertEquals(lin.get("friend_count").getAsString(), text(main, R.id.friendsnum));
        assertEquals(lin.get("status_count").getAsString(), text(main, R.id.momentnum));
        assertEquals(lin.get("video_count").getAsInt() + " videos", text(main, R.id.worknum));
        // favourite videos and favourite moments together
        assertEquals(lin.get("favourite_count").getAsInt() + lin.get("fav_moment_count").getAsInt() + " videos",
                text(main, R.id.savenum));
        assertEquals(View.GONE, main.findViewById(R.id.loginbutton).getVisibility());
    }

    @Test
    public void loggedOutTheMeTabAsksToLogInAndItsShortcutsLeadThere() throws Exception {
        logOut();
        MainActivity main = MeTest.<MainActivity>startApp().get();
        main.selectMeTab();
        shown(main, R.id.loginbutton);
        // the guest's favourites count comes from the device's guid
        runUntil(() -> "0 videos".equals(text(main, R.id.savenum)));
        assertEquals(View.GONE, main.findViewById(R.id.userinfo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.follownum).getVisibility());

        click(main.findViewById(R.id.viewfollowing));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.myfriends));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static String text(android.app.Activity screen, int id) {
        View view = screen.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
