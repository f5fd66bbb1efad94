/*
 * Shows match results in four lists, two per group, and a tip text, switched by a tab row built
 * from the home page podiums. Two presenters are created with the group names. Adapters arrive as
 * four event types, and each handler selects its list through selectTab and then highlights the
 * matching group label. A tab click recolors the row and posts TabSelectEvent and
 * YoungTabSelectEvent with the tab id, unless that tab's podium has empty text to show.
 * selectedTab is the state shared with the group-label click handlers.
 */
package com.selnevo.amaze.module.musicfestival;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.models.HomePage;
import com.selnevo.amaze.model.models.Masterpodium;
import com.selnevo.amaze.module.musicfestival.event.ChildAdapterEvent;
import com.selnevo.amaze.module.musicfestival.event.CardAdapterEvent;
import com.selnevo.amaze.module.musicfestival.event.Podium2AdapterEvent;
import com.selnevo.amaze.module.musicfestival.event.TabSelectEvent;
import com.selnevo.amaze.module.musicfestival.event.VideoAdapterEvent2;
import com.selnevo.amaze.module.musicfestival.event.YoungTabSelectEvent;
import com.selnevo.amaze.model.master.MasterRepository;
import com.selnevo.support.framework.net.NetworkUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MatchResultActivity extends BaseActivity {

    @BindView(R.id.childlistview)
    ListView childListView;
    @BindView(R.id.youngListview)
    ListView youngListView;
    @BindView(R.id.child2listview)
    ListView child2ListView;
    @BindView(R.id.young2listview)
    ListView young2ListView;
    @BindView(R.id.child)
    TextView childResultView;
    @BindView(R.id.young)
    TextView youngResultView;
    @BindView(R.id.youngtext)
    TextView tipTextView;
    @BindView(R.id.festivalresultTabLayout)
    LinearLayout festivalresultTabLayout;
    @BindView(R.id.festivalresultclose)
    View resultCloseView;

    private String tag = "MatchResultActivity";
    /**
     * These ids are compared with the clicked tab's tag, which comes from the podium's getId.
     */
    private final String firstTabTag = "1";
    private final String secondTabTag = "2";
    private final String thirdTabTag = "3";
    private String childEmptyText;
    private String youngEmptyText;
    /**
     * The child flag comes from the podium at index 1 and the young flag from index 2; tabs "2"
     * and "3" read them.
     */
    private boolean hasChildEmptyText = false;
    private boolean hasYoungEmptyText = false;
    /**
     * Holds the last index passed to selectTab; it is 0 before any adapter arrives, and the label
     * handlers treat 0 like the first pair.
     */
    private int selectedTab;
    private List<Masterpodium> podiums;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_result);
        ButterKnife.bind(this);
        String firstClassName = getIntent().getStringExtra("classname1");
        String secondClassName = getIntent().getStringExtra("classname2");
        // Both presenters start with "3", and no reference to either is kept.
        MatchResultYoungPresenter matchResultYoungPresenter = new MatchResultYoungPresenter(this, secondClassName, "3");
        MatchResultPresenter matchResultPresenter = new MatchResultPresenter(this, firstClassName, "3");
        // Appending "" turns a missing extra into the text "null" instead of passing null to
        // setText.
        childResultView.setText(firstClassName + "");
        youngResultView.setText(secondClassName + "");
        final int screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        MasterRepository.getInstance().loadHomePage(new NetworkUtils.ResultListener<HomePage>() {
            @Override
            public void onError(String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(final HomePage result) {
                podiums = result.getMaster_podium();
                // Indexes 1 and 2 are read only when the response holds that many podiums.
                if (podiums.size() > 1 && podiums.get(1).getEmpty_text() != null && !podiums.get(1).getEmpty_text().equals("")) {
                    hasChildEmptyText = true;
                    childEmptyText = podiums.get(1).getEmpty_text();
                }
                if (podiums.size() > 2 && podiums.get(2).getEmpty_text() != null && !podiums.get(2).getEmpty_text().equals("")) {
                    hasYoungEmptyText = true;
                    youngEmptyText = podiums.get(2).getEmpty_text();
                }
                // The FILL_PARENT params are shared by all tabs; the explicit setWidth below sets
                // each tab's width.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                // Width follows the same rule as the main page; for example, 3 podiums on a 720 px
                // screen give 240 px per tab.
                for (int i = 0; i < podiums.size(); i++) {
                    TextView tabTextView = new TextView(MatchResultActivity.this);
                    layoutParams.setMargins(0, 10, 0, 10);
                    tabTextView.setTextSize(15);
                    if (podiums.size() == 1) {
                        tabTextView.setWidth(screenWidth);
                    }
                    if (podiums.size() == 2) {
                        tabTextView.setWidth(screenWidth / 2);
                    }
                    if (podiums.size() == 3) {
                        tabTextView.setWidth(screenWidth / 3);
                    }
                    if (podiums.size() > 3) {
                        tabTextView.setWidth(screenWidth * 2 / 7);
                    }
                    tabTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    tabTextView.setText(podiums.get(i).getName());
                    tabTextView.setTag(podiums.get(i).getId());
                    // The tab at index 2 starts highlighted; every other tab starts gray.
                    if (i == 2) {
                        tabTextView.setTextColor(getResources().getColor(R.color.currenttab));
                    } else {
                        tabTextView.setTextColor(getResources().getColor(R.color.gray));
                    }
                    tabTextView.setLayoutParams(layoutParams);
                    tabTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int j = 0; j < podiums.size(); j++) {
                                TextView tabTextView = (TextView) festivalresultTabLayout.getChildAt(j);
                                if (((String) tabTextView.getTag()).equals(v.getTag())) {
                                    tabTextView.setTextColor(getResources().getColor(R.color.currenttab));
                                } else {
                                    tabTextView.setTextColor(getResources().getColor(R.color.gray));
                                }
                            }
                           // Tab "1" always posts both select events; tabs "2" and "3" post them
                           // only when their podium has no empty text.
                           if (v.getTag().equals(firstTabTag)) {
                                getBus().post(new TabSelectEvent(MatchResultActivity.this, v.getTag() + ""));
                               getBus().post(new YoungTabSelectEvent(MatchResultActivity.this, v.getTag() + ""));
                            }
                            if (v.getTag().equals(secondTabTag)) {

                               if (hasChildEmptyText) {
                                   // selectTab(5) hides every list and both group labels, so the
                                   // label click handlers do nothing until another adapter
                                   // arrives.
                                   selectTab(5);
                                   tipTextView.setText(childEmptyText);
                                   tipTextView.setTextColor(getResources().getColor(R.color.white));
                               } else {
                                   getBus().post(new TabSelectEvent(MatchResultActivity.this, v.getTag() + ""));
                                   getBus().post(new YoungTabSelectEvent(MatchResultActivity.this, v.getTag() + ""));
                               }

                            }
                            if (v.getTag().equals(thirdTabTag)) {
                                if (hasYoungEmptyText) {
                                    selectTab(5);
                                    tipTextView.setText(youngEmptyText);
                                    tipTextView.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    getBus().post(new TabSelectEvent(MatchResultActivity.this, v.getTag() + ""));
                                    getBus().post(new YoungTabSelectEvent(MatchResultActivity.this, v.getTag() + ""));
                                }
                            }
                        }
                    });
                    festivalresultTabLayout.addView(tabTextView, i);
                }
            }
        });

    }
    /**
     * Ignored while the tip is shown. For selectedTab 0, 1 or 2 it shows the first child list; for
     * 3 or 4 it shows the second. For example, selectedTab 4 makes child2ListView visible and
     * young2ListView invisible.
     */
    @OnClick(R.id.child)
    public void clickChildResult() {
        if (selectedTab != 5) {
            childResultView.setTextColor(getResources().getColor(R.color.white));
            youngResultView.setTextColor(getResources().getColor(R.color.gray));
            if (selectedTab < 3) {
                childListView.setVisibility(View.VISIBLE);
                youngListView.setVisibility(View.INVISIBLE);
            } else {
                child2ListView.setVisibility(View.VISIBLE);
                young2ListView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.young)
    public void clickYoungResult() {
        if (selectedTab != 5) {
            childResultView.setTextColor(getResources().getColor(R.color.gray));
            youngResultView.setTextColor(getResources().getColor(R.color.white));
            if (selectedTab < 3) {
                youngListView.setVisibility(View.VISIBLE);
                childListView.setVisibility(View.INVISIBLE);
            } else {
                young2ListView.setVisibility(View.VISIBLE);
                child2ListView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.festivalresultclose)
    public void close() {
        finish();
    }

    // 1-4 show one of the result lists, 5 shows only the tip text
    private void selectTab(int index) {
        // For an index from 1 to 5 exactly one of the five views is visible; the group labels are
        // hidden only for 5.
        selectedTab = index;
        childListView.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        youngListView.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        child2ListView.setVisibility(index == 3 ? View.VISIBLE : View.INVISIBLE);
        young2ListView.setVisibility(index == 4 ? View.VISIBLE : View.INVISIBLE);
        tipTextView.setVisibility(index == 5 ? View.VISIBLE : View.INVISIBLE);
        childResultView.setVisibility(index == 5 ? View.INVISIBLE : View.VISIBLE);
        youngResultView.setVisibility(index == 5 ? View.INVISIBLE : View.VISIBLE);
    }

    @Subscribe
    public void receiveAdapter(ChildAdapterEvent event) {
        // selectTab runs before clickChildResult, so clickChildResult sees selectedTab 1 and keeps
        // childListView shown.
        selectTab(1);
        if (childListView != null) {
            childListView.setAdapter(event.getAdapter());
        }
        clickChildResult();
    }

    @Subscribe
    public void receiveYoungAdapter(VideoAdapterEvent2 event) {
        // Selects index 2 and fills youngListView; clickYoungResult then sees a value below 3 and
        // keeps youngListView shown.
        selectTab(2);
        if (childListView != null) {
            youngListView.setAdapter(event.getAdapter());
        }
        clickYoungResult();
    }

    @Subscribe
    public void receivePodium2Adapter(Podium2AdapterEvent event) {
        // With selectedTab 3, clickChildResult takes its second-pair branch and shows
        // child2ListView.
        selectTab(3);
        if (child2ListView != null) {
            child2ListView.setAdapter(event.getAdapter());
        }
        clickChildResult();
    }

    @Subscribe
    public void receiveYoung2Adapter(CardAdapterEvent event) {
        // With selectedTab 4, clickYoungResult takes its second-pair branch and shows
        // young2ListView.
        selectTab(4);
        if (young2ListView != null) {
            young2ListView.setAdapter(event.getAdapter());
        }
        clickYoungResult();
    }
}
