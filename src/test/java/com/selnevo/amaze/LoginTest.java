package com.selnevo.amaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.login.LoginActivity;
import com.selnevo.support.accountmodule.manager.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    @Test
    public void logInWithAnSmsCodeFromTheMeTab() throws Exception {
        logOut();
        ActivityController<MainActivity> main = startApp();
        main.get().selectMeTab();
        View loginButton = shown(main.get(), R.id.loginbutton);
        loginButton.performClick();
        ActivityController<LoginActivity> login = next(main.get());
        main.pause();

        final LoginActivity screen = login.get();
        ((EditText) screen.findViewById(R.id.phone)).setText("13800000003");
        screen.findViewById(R.id.sendcode).performClick();
        runUntil(() -> server.sentVerifyCode("13800000003") != null);
        ((EditText) screen.findViewById(R.id.codeedit)).setText(server.sentVerifyCode("13800000003"));
        screen.findViewById(R.id.next).performClick();
        runUntil(screen::isFinishing);
        assertEquals("1003", AccountManager.getInstance().getSelfUserId());

        main.resume();
        final TextView name = (TextView) main.get().findViewById(R.id.nickname);
        runUntil(() -> "Sofia Chen".equals(name.getText().toString()));
    }

    /** The view, once the screen shows it. */
    static View shown(final android.app.Activity screen, final int id) throws Exception {
        runUntil(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        return screen.findViewById(id);
    }

    static void logOut() throws Exception {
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
        assertTrue(!AccountManager.getInstance().hasLogin());
    }
}
