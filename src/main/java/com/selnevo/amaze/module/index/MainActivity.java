/*
 * Runs the app's main screen: a FragmentTabHost with five bottom tabs whose indicator views are
 * bound into ViewConfig entries kept in tabConfigs, in the same order as the tabs. Taps go through
 * the select*Tab methods, which log the switch in trackTabChange and then change the tab by tag.
 * The host's change listener calls onTabSelected, which marks the selected TabItem, redraws every
 * icon and sends a select_tab request. The play tab never becomes current; tapping it opens a
 * separate screen. Tab switches requested after onSaveInstanceState are held in pendingTabIndex
 * until onResume, and Otto events update the badge counts.
 */
package com.selnevo.amaze.module.index;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.MainApplication;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.setting.SettingsData;
import com.selnevo.amaze.model.setting.SettingsManager;
import com.selnevo.amaze.module.index.event.ModifyTabEvent;
import com.selnevo.amaze.module.index.event.RecommendRefreshEvent;
import com.selnevo.amaze.module.index.event.RefreshedEvent;
import com.selnevo.amaze.module.index.tab.TabHelper.TabItem;
import com.selnevo.amaze.module.me.MeFragment;
import com.selnevo.amaze.module.play.PlayVideoService;
import com.selnevo.amaze.module.rank.RankFragment;
import com.selnevo.amaze.widgets.GuideLayoutView;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.GlobalParams;
import com.selnevo.moments_topic.ui.MomentsIndexFragment;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Stays false until the first trackTabChange call, so the first selection made while opening
     * the screen is not logged as a tab click.
     */
    private boolean tabInitialized;

    /**
     * Holds the views of one tab indicator, bound by ButterKnife in createTabView, plus the
     * TabItem that holds its name, selection state and badge count.
     */
    public class ViewConfig {
        @BindView(R.id.imageview)
        ImageView imageView;
        @BindView(R.id.tabname)
        TextView tabName;
        @BindView(R.id.count)
        TextView countView;
        @BindView(R.id.redpoint)
        ImageView redpoint;

        /**
         * Set before binding, and never replaced afterwards; its name equals the tab's tag, which
         * is how onTabSelected and updateTabCount find it.
         */
        TabItem item;

        public TabItem getItem() {
            return item;
        }

    }

    @BindView(R.id.tabhost)
    FragmentTabHost tabHost;

    @BindView(R.id.content)
    View content;

    @BindView(R.id.activity_main)
    RelativeLayout mainLayout;


    /**
     * Gets one entry per tab, appended as the tabs are added, so its position matches the tab
     * position: recommend, play, moments, discover, me.
     */
    private List<ViewConfig> tabConfigs = new ArrayList<>();
    /**
     * Set by the first Back press and cleared 2000 ms later by a posted Runnable; a second press
     * while it is set leaves the app.
     */
    private boolean backPressed = false;
    private long lastBackPressTime = 0;

    /**
     * Set true in onSaveInstanceState and false in onResume; while it is true, setCurrentTab
     * stores the index in pendingTabIndex instead of switching, and -1 there means nothing is
     * waiting.
     */
    private boolean stateSaved = false;
    private int pendingTabIndex = -1;
    /**
     * Last tab reached through trackTabChange, used as the "from" tab in click logs; index 1 is
     * never stored because the play tab does not stay selected.
     */
    private int currentTabIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Forces portrait, calling setRequestedOrientation only when the screen is not already
        // locked to portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_main);
        // Must run before setupTabs, which uses the injected tabHost and mainLayout fields.
        ButterKnife.bind(this);

        setupTabs();

        new ActionRouter(this);

        // Starts PlayVideoService 2000 ms after creation rather than during onCreate.
        schedulePlayService();

        // The "go" extra is a number sent as text; Integer.valueOf throws NumberFormatException
        // for non-numeric text. It does not match tab positions: 2 opens discover (position 3), 3
        // opens me (position 4), 5 opens moments (position 2), and any other number leaves the
        // first tab showing. onTabSelected is called directly because TabHost does not notify its
        // listener when the requested tab is already current, as with recommend at start.
        String go = getIntent().getStringExtra("go");
        if (!TextUtils.isEmpty(go)) {
            int index = Integer.valueOf(go);
            if (index == 0) {
                onTabSelected("recommend");
                selectRecommendTab();
            } else if (index == 2) {
                onTabSelected("discover");
                selectDiscoverTab();
            } else if (index == 3) {
                onTabSelected("me");
                selectMeTab();
            } else if (index == 5) {
                onTabSelected("moments");
                selectMomentsTab();
            }

        } else {
            // No tab requested: open the start tab given by the settings
            SettingsManager.getInstance().loadSettings(new SettingsManager.SettingsListener() {
                @Override
                public void onSettingsLoaded(SettingsData data) {
                    // Display mode 0 opens recommend, 2 opens moments, and any other value opens
                    // the play screen while the tab host stays on its first tab.
                    if (data.getDisplayMode() == 0) {
                        onTabSelected("recommend");
                        selectRecommendTab();
                    } else if (data.getDisplayMode() == 2) {
                        selectMomentsTab();
                    } else {
                        selectPlayTab();
                    }

                }
            });
        }


        // Adds a full-screen GuideLayoutView over the main layout on every creation.
        showGuideLayout();
    }

    @Override
    public void onBackPressed() {
        // Double-press exit: the second press within 2 seconds opens the home screen and finishes
        // this activity; the first press only shows a toast.
        if (backPressed) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            finish();
        } else {
            backPressed = true;
            toast(R.string.back_pressed);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The stored time is rewritten on every resume, so the gap measured is between resumes.
        // Example: a previous value 25 hours before now exceeds DAY_IN_MILLIS and sets the
        // recommend badge to 15. A stored 0 means no earlier resume and sets no badge.
        SharedPreferences prefs = getSharedPreferences("launch-time", Context.MODE_PRIVATE);
        long previousLaunchTime = prefs.getLong("launch", 0);
        long now = System.currentTimeMillis();
        if (previousLaunchTime > 0 && (now - previousLaunchTime) > DateUtils.DAY_IN_MILLIS) {
            updateTabCount("recommend", 15);
        }
        prefs.edit().putLong("launch", now).commit();
        // When the flag is missing or still true, the discover tab gets a badge of 1;
        // onTabSelected clears it when discover is opened.
        if (prefs.getBoolean("first-discover", true))
            updateTabCount("discover", 1);

        if (MainApplication.getInitCount() == 0) {
            ((MainApplication) MainApplication.from(this)).registerRouters();
        }
        ((MainApplication) MainApplication.from(this)).isProfilingEnabled(this, false);

        // Applies a tab switch that setCurrentTab deferred while state was saved, then resets the
        // marker to -1.
        stateSaved = false;
        if (pendingTabIndex != -1) {
            tabHost.setCurrentTab(pendingTabIndex);
            pendingTabIndex = -1;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    /**
     * Redraws every tab from its TabItem: the selected tab gets its selected icon and the classic
     * text color, all others their normal icon and white text. Badge changes only show after this
     * runs.
     */
    private void refreshTabIcons() {
        for (int i = 0; i < tabConfigs.size(); i++) {
            if (tabConfigs.get(i).getItem().isSelected()) {
                tabConfigs.get(i).imageView.setImageDrawable(tabConfigs.get(i).getItem()
                        .getSelectedIconDrawable(getBaseContext()));
                tabConfigs.get(i).tabName.setTextColor(getResources()
                        .getColor(R.color.color_default_classic));
            } else {
                tabConfigs.get(i).imageView.setImageDrawable(tabConfigs.get(i).getItem()
                        .getIconDrawable(getBaseContext()));
                tabConfigs.get(i).tabName.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Stores count as the badge of the first tab whose name equals tab and redraws the icons; an
     * unknown name changes nothing.
     */
    private void updateTabCount(String tab, int count) {
        if (tabConfigs == null) {
            return;
        }
        for (int i = 0; i < tabConfigs.size(); i++) {
            if (tabConfigs.get(i).getItem().getName().equals(tab)) {
                tabConfigs.get(i).getItem().setIndex(count);
                refreshTabIcons();
                return;
            }
        }
    }

    /**
     * setup must run before addAllTabs, because addTab needs the fragment manager and the content
     * container set here.
     */
    private void setupTabs() {
        tabHost.setup(this, getSupportFragmentManager(), R.id.tabcontent);
        addAllTabs();
        tabHost.getTabWidget().setBackgroundResource(R.drawable.background_new_gray);
        tabHost.getTabWidget().setDividerDrawable(null);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String id) {
                onTabSelected(id);

            }
        });
        // Each tab view gets its own click listener, so taps go through the select methods and
        // their logging. Child positions 0 to 4 follow the order in addAllTabs. Tapping recommend
        // while it is already current posts a RecommendRefreshEvent instead of switching.
        tabHost.getTabWidget().getChildTabViewAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabHost.getCurrentTab() == 0) {
                    getBus().post(new RecommendRefreshEvent());
                    trackTabChange(0);
                } else
                    selectRecommendTab();
            }
        });
        // The play tab's listener never calls setCurrentTab, so the host stays on the previous
        // tab.
        tabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPlayTab();
            }
        });
        tabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMomentsTab();
            }
        });
        tabHost.getTabWidget().getChildTabViewAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDiscoverTab();
            }
        });
        tabHost.getTabWidget().getChildTabViewAt(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMeTab();
            }
        });
    }


    /**
     * Marks only the TabItem whose name equals id as selected, clears the discover badge when
     * discover is chosen, redraws the icons and sends a select_tab request. It runs from the
     * change listener and from direct calls in onCreate.
     */
    private void onTabSelected(String id) {
        if (tabConfigs == null) {
            return;
        }
        for (int i = 0; i < tabConfigs.size(); i++) {
            if (tabConfigs.get(i).getItem().getName().equals(id)) {
                tabConfigs.get(i).getItem().setSelected(true);
            } else {
                tabConfigs.get(i).getItem().setSelected(false);
            }
        }
        if (id.equals("discover"))
            updateTabCount("discover", 0);
        refreshTabIcons();
        RequestFactory.createRequest("select_tab").addParam("tab", id).send();
    }


    private void addAllTabs() {
        addTab("recommend", RecommendMainFragment.class);
        // The play tab is registered with BaseFragment; its tap opens a screen instead, so this
        // fragment is only shown if index 1 is set through setCurrentTab.
        addTab("play", BaseFragment.class);
        addTab("moments", MomentsIndexFragment.class);
        addTab("discover", RankFragment.class);
        addTab("me", MeFragment.class);
    }

    /**
     * The tag passed here is both the TabSpec tag used by setCurrentTabByTag and the TabItem name
     * matched by onTabSelected, so the two always agree.
     */
    void addTab(String tag, Class clazz) {
        View tabView = createTabView(this, new TabItem(tag));
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tabView), clazz, null);
    }

    /**
     * Inflates the indicator without a parent, binds a new ViewConfig to it, fills in the normal
     * icon and title, and appends the config to tabConfigs as a side effect.
     */
    private View createTabView(Context context, TabItem aTab) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tab_item, null);
        ViewConfig config = new ViewConfig();
        config.item = aTab;
        ButterKnife.bind(config, view);

        config.imageView.setImageDrawable(config.item.getIconDrawable(context));
        config.tabName.setText(config.item.getTitle(context));

        tabConfigs.add(config);

        return view;
    }

    private void schedulePlayService() {
        // The Handler is created on the main thread, so the service starts on that thread's looper
        // after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlayService();
            }
        }, 2000);
    }

    private void startPlayService() {
        Intent intent = new Intent(this, PlayVideoService.class);
        intent.setAction("play");
        startService(intent);
    }


    /**
     * Redraws the tab icons whenever a ModifyTabEvent arrives on the bus.
     */
    @Subscribe
    public void modifyTabView(ModifyTabEvent event) {
        refreshTabIcons();
    }

    public void selectRecommendTab() {
        trackTabChange(0);
        tabHost.setCurrentTabByTag("recommend");
    }

    public void selectPlayTab() {
        trackTabChange(1);
        RequestFactory.createRequest("select_tab").addParam("tab", "play").send();
        startActivity("amaze://play");
    }

    public void selectMomentsTab() {
        trackTabChange(2);
        tabHost.setCurrentTabByTag("moments");
    }

    public void selectDiscoverTab() {
        trackTabChange(3);
        tabHost.setCurrentTabByTag("discover");

    }

    public void selectMeTab() {
        trackTabChange(4);
        tabHost.setCurrentTabByTag("me");
    }

    /**
     * Clears the recommend badge once a RefreshedEvent arrives.
     */
    @Subscribe
    public void refreshed(RefreshedEvent event) {
        updateTabCount("recommend", 0);
    }

    public void showGuideLayout() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GuideLayoutView guideLayoutView = new GuideLayoutView(getBaseContext());
        mainLayout.addView(guideLayoutView, params);
    }

    public int getCurrentTabIndex() {
        return tabHost.getCurrentTab();
    }

    /**
     * Switching fragments after onSaveInstanceState can throw IllegalStateException, so the index
     * is stored and applied in onResume; if several calls arrive, only the last one is kept.
     */
    public void setCurrentTab(int tabIndex) {
        if (stateSaved) {
            pendingTabIndex = tabIndex;
        } else
            tabHost.setCurrentTab(tabIndex);
    }

    @Override
    public String getLogName() {
        // The first tab is logged as "amazing", not by its tag "recommend".
        return tabNameForIndex(tabHost.getCurrentTab());
    }

    /**
     * Builds the source detail from GlobalParams for the current tab: position 0 uses the track
     * id, 2 uses the log type as the tab, and 3 uses the track tag. Position 4 gives null, and any
     * other position, in practice 1, gives "amazing".
     */
    @Override
    public String getLogInfo() {
        int index = tabHost.getCurrentTab();
        switch (index) {
            case 0:
                return new FromDetailBuilder().setId(GlobalParams.getInstance().getTrackId()).generateFromDetailJson();
            case 2:
                return new FromDetailBuilder().setTab(GlobalParams.getInstance().getLogType()).generateFromDetailJson();
            case 3:
                return new FromDetailBuilder().setId(GlobalParams.getInstance().getTrackTag()).generateFromDetailJson();
            case 4:
                return null;

            default:
                return "amazing";
        }
    }


    /**
     * Called before the tab host switches, so getLogName and getLogInfo still describe the tab
     * being left. Example: on moments, tapping me logs ("me", "moments"). Because 1 is never
     * stored, tapping play twice from recommend logs ("play", "amazing") both times.
     */
    private void trackTabChange(int target) {

        if (tabInitialized && target != currentTabIndex) {
            ActionLogger.createWith(getLogName(), getLogInfo())
                    .logClickTab(tabNameForIndex(target), tabNameForIndex(currentTabIndex));
        }
        if (target != 1)
            currentTabIndex = target;

        tabInitialized = true;
    }

    /**
     * Maps a tab position to its log name; any position outside 0 to 4 falls back to "amazing".
     */
    private String tabNameForIndex(int index) {

        switch (index) {
            case 0:
                return "amazing";

            case 1:
                return "play";

            case 2:
                return "moments";

            case 3:
                return "discover";

            case 4:
                return "me";

            default:
                return "amazing";
        }

    }


}
