/*
 * Runs the festival main page: a tab row built from the home page's master tabs, a list whose
 * adapter arrives as a FestivalAdapterEvent, and a floating join button. onCreate loads the home
 * page once to build the tabs and keep the match rule. Each tab click recolors the row and posts a
 * FestivalTabEvent carrying that tab's id. onResume loads the home page again to choose the button
 * image and set hasResult, hasJoined and form, which jionMatch reads to pick the next screen.
 * onStop posts the current form on the bus.
 */
package com.selnevo.amaze.module.musicfestival;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.master.MasterRepository;
import com.selnevo.amaze.model.models.Form;
import com.selnevo.amaze.model.models.HomePage;
import com.selnevo.amaze.model.models.Mastertabs;
import com.selnevo.amaze.module.musicfestival.event.FestivalAdapterEvent;
import com.selnevo.amaze.module.musicfestival.event.FestivalFormEvent;
import com.selnevo.amaze.module.musicfestival.event.FestivalTabEvent;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.DensityUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FestivalMainPageActivity extends BaseActivity {
    @BindView(R.id.mlistview)
    ListView mlistView;
    @BindView(R.id.festivaltabLayout)
    LinearLayout festivalTabLayout;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.joinmatch)
    ImageView joinView;
    @BindView(R.id.mrefreshlayout)
    SwipeRefreshLayout mrefreshLayout;

    private String tag = "MainPageActivity";
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Set true in onResume only when the home page form has a non-empty name and the user is
     * logged in; jionMatch passes it on as the "hasjoin" extra.
     */
    private Boolean hasJoined = false;
    /**
     * Tab i is added to festivalTabLayout at child index i, so the click handler walks the
     * children using this list's size.
     */
    private List<Mastertabs> masterTabs;
    /**
     * Holds the home page form only while hasJoined is true; otherwise null, and that null is what
     * onStop posts.
     */
    private Form form;
    private Boolean unusedFlagOne = false;
    private Boolean unusedFlagTwo = false;
    /**
     * True when the home page image_type is 1; jionMatch checks it before login state.
     */
    private Boolean hasResult = false;
    /**
     * Both group names are read from the launch intent and passed on to MatchResultActivity.
     */
    private String firstClassName;
    private String secondClassName;
    /**
     * Stays null until the load in onCreate succeeds; it is sent to the rules screen as
     * "matchrule".
     */
    private String matchRule;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festivalmainpage);
        ButterKnife.bind(this);
        titleView.setText(getResources().getString(R.string.works));
        firstClassName = getIntent().getStringExtra("classname1");
        secondClassName = getIntent().getStringExtra("classname2");
        // If either extra is missing, both names are replaced by fixed defaults, so the pair is
        // always set together.
        if (firstClassName == null || secondClassName == null) {
            firstClassName = "少年组";
            secondClassName = "青年组";
        }
        // The screen width is read once, and each tab's width is a share of it that depends on the
        // tab count.
        final int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        MasterRepository.getInstance().loadHomePage(new NetworkUtils.ResultListener<HomePage>() {
            @Override
            public void onError(String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(final HomePage result) {
                masterTabs = result.getMaster_tabs();
                matchRule = result.getMatch_rule();
                // One LayoutParams instance is shared by every tab, so the margins set inside the
                // loop are the same on each pass.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Width example on a 1080 px screen: 1 tab gets 1080, 2 get 540 each, 3 get 360
                // each, and 4 or more get 1080*2/7 = 308 each, so the row can be wider than the
                // screen.
                for (int i = 0; i < masterTabs.size(); i++) {
                    TextView tabTextView = new TextView(FestivalMainPageActivity.this);
                    layoutParams.setMargins(0, 10, 0, 10);
                    if (masterTabs.size() == 1) {
                        tabTextView.setWidth(screenWidth);
                    }
                    if (masterTabs.size() == 2) {
                        tabTextView.setWidth(screenWidth / 2);
                    }
                    if (masterTabs.size() == 3) {
                        tabTextView.setWidth(screenWidth / 3);
                    }
                    if (masterTabs.size() > 3) {
                        tabTextView.setWidth(screenWidth * 2 / 7);
                    }
                    tabTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    tabTextView.setTextSize(15);
                    tabTextView.setText(masterTabs.get(i).getName());
                    tabTextView.setTag(masterTabs.get(i).getId());
                    // The first tab starts highlighted and the join button starts visible,
                    // matching the default selection.
                    if (i == 0) {
                        tabTextView.setTextColor(getResources().getColor(R.color.currenttab));
                        joinView.setVisibility(View.VISIBLE);
                    } else {
                        tabTextView.setTextColor(getResources().getColor(R.color.gray));
                    }
                    tabTextView.setLayoutParams(layoutParams);
                    tabTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The join button is shown only for the tab whose id tag is the string
                            // "1".
                            if (v.getTag().equals("1")) {
                                joinView.setVisibility(View.VISIBLE);
                            } else {
                                joinView.setVisibility(View.INVISIBLE);
                            }
                            for (int j = 0; j < masterTabs.size(); j++) {
                                TextView tabTextView = (TextView) festivalTabLayout.getChildAt(j);
                                // Each tag is compared with the clicked tag, so exactly the tab
                                // with a matching id is highlighted.
                                if (((String) tabTextView.getTag()).equals(v.getTag())) {
                                    tabTextView.setTextColor(getResources().getColor(R.color.currenttab));
                                } else {
                                    tabTextView.setTextColor(getResources().getColor(R.color.gray));
                                }
                            }
                            // Subscribers receive the clicked id as a string and reload the list
                            // for that tab.
                            getBus().post(new FestivalTabEvent(FestivalMainPageActivity.this, v.getTag() + ""));
                        }
                    });
                    festivalTabLayout.addView(tabTextView, i);
                }
            }
        });

        mrefreshLayout.setColorSchemeResources(R.color.color_default_classic);
        // The spinner's end offset is 44 dp converted to pixels, for example 132 px at density 3.
        int d = DensityUtils.dpToPx(this, 44.0F);
        mrefreshLayout.setProgressViewOffset(true, 0, d);

        // The presenter is created with the refresh layout, and no reference to it is kept here.
        new FestivalMainPresenter(this, mrefreshLayout);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the button follows the current login and submission state
        // each time the page returns to the front.
        MasterRepository.getInstance().loadHomePage(new NetworkUtils.ResultListener<HomePage>() {
            @Override
            public void onError(String msg) {
                // If the load fails, the button falls back to the default join image and action.
                hasResult = false;
                hasJoined = false;
                form = null;
                setButtonImage(joinView, R.drawable.float_button, R.drawable.float_button_en);
            }

            @Override
            public void onSuccess(final HomePage result) {
                hasResult = false;
                hasJoined = false;
                form = null;
                // An image_type of 1 wins over every other case and shows the result button
                // whether or not the user is logged in.
                if (result.getImage_type().intValue() ==  1) {
                    setButtonImage(joinView, R.drawable.result_button, R.drawable.result_button_en);
                    // hasResult and hasJoined are cleared on every load above, so they follow
                    // the latest home page.
                    hasResult = true;
                } else if (!result.getForm().getName().equals("") && AccountManager.getInstance().hasLogin()) {
                    // A named form with a logged-in user switches the button to re-upload and
                    // keeps the form for onStop.
                    setButtonImage(joinView, R.drawable.reupload_button, R.drawable.reupload_button_en);
                    hasJoined = true;
                    form = result.getForm();
                } else {
                    // Otherwise the default join image is shown, and form stays null.
                    setButtonImage(joinView, R.drawable.float_button, R.drawable.float_button_en);
                }
            }
        });
    }

    /**
     * Chooses the Chinese drawable when the locale language ends with "zh", and the English
     * variant otherwise.
     */
    private void setButtonImage(ImageView imageView, int imageChinese, int imageEnglish) {
        if (getResources().getConfiguration().locale.getLanguage().endsWith("zh")) {
            imageView.setImageResource(imageChinese);
        } else {
            imageView.setImageResource(imageEnglish);
        }
    }

    /**
     * The checks run in this order: results first, then login, then whether the user has already
     * joined. A user who is not logged in is sent to the login URI even if hasJoined is still true
     * from an earlier load.
     */
    @OnClick(R.id.joinmatch)
    public void jionMatch() {
        if (hasResult) {
            Intent intent = new Intent(this, MatchResultActivity.class);
            intent.putExtra("classname1", firstClassName);
            intent.putExtra("classname2", secondClassName);
            startActivity(intent);
        } else {
            if (AccountManager.getInstance().hasLogin()) {
                if (hasJoined) {
                    Intent intent = new Intent(this, MatchSignUpActivity.class);
                    intent.putExtra("hasjoin", hasJoined);
                    startActivity(intent);

                } else {
                    // A logged-in user who has not joined goes to the rules screen with
                    // from="join" and the match rule loaded in onCreate.
                    Intent intent = new Intent(this, RuleAndTeacherActivity.class);
                    intent.putExtra("from", "join");
                    intent.putExtra("matchrule", matchRule);
                    startActivity(intent);
                    // overridePendingTransition comes right after startActivity so the slide-in
                    // from the bottom applies to that transition.
                    overridePendingTransition(R.anim.slide_bottom_in, 0);
                }
            } else {
                startActivity("amaze://login");
            }
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // The form is posted each time the activity stops; it is null unless the last onResume
        // load found a joined form.
        getBus().post(new FestivalFormEvent(this, form));
    }

    @OnClick(R.id.close)
    public void closePage() {
        finish();
    }

    @Subscribe
    public void receiveAdapter(FestivalAdapterEvent event) {
        // The adapter is set only while the bound list view is present.
        if (mlistView != null) {
            mlistView.setAdapter(event.getAdapter());
        }
    }

}
