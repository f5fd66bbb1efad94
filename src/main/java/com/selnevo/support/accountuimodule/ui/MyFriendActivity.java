/*
 * Shows the friend list screen. After confirming a login, it sets up the toolbar with a title and
 * an add-friend icon and places a MyFriendFragment, which holds the list itself, in the
 * frameLayout container. The back arrow closes the screen, and the add-friend icon opens the
 * add-friend URI through the base class's startActivity(String).
 */
package com.selnevo.support.accountuimodule.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.R2;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;

public class MyFriendActivity extends AccountBaseActivity {

    public static final String INTENT_NEWFRIENDNUMBER = "newFriendNumber";
    @BindView(R2.id.previous_nav)
    ImageView           previousNav;
    @BindView(R2.id.toolBar_title)
    TextView            toolBarTitle;
    @BindView(R2.id.next_nav)
    ImageView           nextNav;
    MyFriendFragment    myFriendFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfriend);
        ButterKnife.bind(this);
        // finish() does not stop the rest of onCreate, so the else keeps initViews from running
        // for a logged-out user; the views are bound above either way.
        if (!AccountManager.getInstance().hasLogin()) {
            finish();
        } else {
            initViews();
        }
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        nextNav.setVisibility(View.VISIBLE);
        toolBarTitle.setText(R.string.myfriend_title);
        nextNav.setImageDrawable(ContextCompat.getDrawable(MyFriendActivity.this, R.drawable.myfriend_icon_addfriend));
        loadFragment();
    }

    /**
     * Reuses a fragment already attached to frameLayout, such as after the activity is recreated,
     * and creates and adds a new one only when none exists, so the container never receives a
     * second list fragment from here.
     */
    private void loadFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (myFriendFragment == null) {
            myFriendFragment = (MyFriendFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        }
        if (myFriendFragment == null) {
            myFriendFragment = MyFriendFragment.newInstance();
            fragmentTransaction.add(R.id.frameLayout, myFriendFragment);
        } else {
            // An existing fragment is shown rather than added again.
            fragmentTransaction.show(myFriendFragment);
        }
        fragmentTransaction.commit();
    }

    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    @OnClick(R2.id.next_nav)
    public void onNextNav() {
        startActivity("amaze://addfriend");
    }

    @Override
    public String getLogName() {
        return "myFriends";
    }

    @Override
    public String getLogInfo() {
        return super.getLogInfo();
    }
}
