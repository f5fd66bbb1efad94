/*
 * Builds the search page and talks to the rest of the search module over the event bus. Typing
 * posts UpdateSuggestEvent and shows the suggestion list, while the search key posts
 * GoSearchEvent. goSearch, subscribed to that event, fills the box, hides the suggestions and the
 * keyboard, and shows a SearchResultFragment that is created once and reused. Taps in the four
 * word lists post SearchSuggestClickedEvent tagged with their list's type, and the lists get their
 * adapters later from SearchAdapterEvent. back() closes the results first and the activity second.
 */
package com.selnevo.amaze.module.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.amaze.model.history.SearchHistoryManager;
import com.selnevo.amaze.module.search.event.GoSearchEvent;
import com.selnevo.amaze.module.search.event.SearchAdapterEvent;
import com.selnevo.amaze.module.search.event.SearchSuggestClickedEvent;
import com.selnevo.amaze.module.search.event.UpdateHistoryEvent;
import com.selnevo.amaze.module.search.event.UpdateSuggestEvent;
import com.squareup.otto.Subscribe;

/**
 * 搜索页：搜索框、热门搜索、热门奇才、搜索历史；输入时显示建议，搜索后在searchresult里显示SearchResultFragment
 */
public class SearchFragment extends BaseFragment {
    @BindView(R.id.searchitems)
    GridView searchGridView;
    @BindView(R.id.useritems)
    GridView userGridView;
    @BindView(R.id.hotsearch)
    View hotText;
    @BindView(R.id.hotusers)
    View userText;
    @BindView(R.id.historyitems)
    GridView historyGridView;
    @BindView(R.id.suggest)
    ListView suggestListView;
    @BindView(R.id.searchtext)
    EditText searchText;
    @BindView(R.id.clearedit)
    View clearEdit;
    @BindView(R.id.backbtn)
    TextView canBut;
    /**
     * Container of the result fragment; back() reads its visibility to tell whether results are
     * showing.
     */
    @BindView(R.id.searchresult)
    FrameLayout serachResultView;

    /**
     * Created in onCreateView with nulls for its last two arguments; this fragment calls nothing
     * on it directly.
     */
    private SearchHotPresenter presenter;
    /**
     * Null until the first goSearch; after that the same instance is reused through searchAgain,
     * so it is added to the container only once.
     */
    private SearchResultFragment resultFragment;
    // set while the search box is filled from a search, so no suggestions are requested for it
    private boolean settingText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding must come before the presenter and the listeners below, which use the bound
        // fields and would see null without it.
        ButterKnife.bind(this, view);

        presenter = new SearchHotPresenter(this, hotText, searchGridView, null, null);

        // 0 建议, 1 热门搜索, 2 热门奇才, 3 搜索历史
        suggestListView.setOnItemClickListener(new WordClickListener(0));
        searchGridView.setOnItemClickListener(new WordClickListener(1));
        userGridView.setOnItemClickListener(new WordClickListener(2));
        historyGridView.setOnItemClickListener(new WordClickListener(3));

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = s.toString().trim();
                // The clear button follows the raw length, while suggestions use the trimmed word:
                // a box holding two spaces gives length 2 and an empty word, so the button shows
                // and the list hides.
                clearEdit.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // While goSearch sets the text, this returns after updating the clear button, so
                // filling the box from a search requests no suggestions.
                if (settingText) {
                    return;
                }
                if (word.length() > 0) {
                    suggestListView.setVisibility(View.VISIBLE);
                    getBus().post(new UpdateSuggestEvent(word));
                } else {
                    suggestListView.setVisibility(View.GONE);
                }
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the keyboard's search action and a hardware Enter key-down; other
                // actions return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String word = searchText.getText().toString().trim();
                    if (word.length() > 0) {
                        getBus().post(new GoSearchEvent(word, false, "input"));
                    }
                    // The action is consumed even for a blank word, so an empty or all-space box
                    // does nothing.
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Subscribe
    public void setupAdapter(SearchAdapterEvent event) {
        // All four adapters arrive in one event; each call replaces any adapter the list had
        // before.
        searchGridView.setAdapter(event.getSearchAdapter());
        userGridView.setAdapter(event.getUserAdapter());
        historyGridView.setAdapter(event.getHistoryAdapter());
        suggestListView.setAdapter(event.getSuggestAdapter());
    }

    /**
     * Shows the results for the word: the result fragment is made on the first search and searches
     * again afterwards.
     */
    @Subscribe
    public void goSearch(GoSearchEvent event) {
        // setText runs afterTextChanged synchronously, so the flag must be set before it and
        // cleared right after.
        settingText = true;
        searchText.setText(event.getQuery());
        // Puts the cursor at the end of the query.
        searchText.setSelection(searchText.getText().length());
        settingText = false;
        suggestListView.setVisibility(View.GONE);
        hideKeyboard();

        String tab = event.isSearchUser() ? "user" : "video";
        if (resultFragment == null) {
            resultFragment = new SearchResultFragment();
            resultFragment.setParams(event.getQuery(), tab, event.getQueryParamType());
            // commit schedules the add rather than running it at once, which is why the parameters
            // are set on the fragment beforehand.
            getChildFragmentManager().beginTransaction().add(R.id.searchresult, resultFragment).commit();
        } else {
            resultFragment.searchAgain(event.getQuery(), tab, event.getQueryParamType());
        }
        // Shown in both branches, including after back() has hidden it.
        serachResultView.setVisibility(View.VISIBLE);
    }

    public void clearEdit() {
        searchText.setText("");
    }

    /**
     * Leaves the results for the search page first; on the search page it closes the screen.
     */
    public void back() {
        hideKeyboard();
        if (serachResultView.getVisibility() == View.VISIBLE) {
            serachResultView.setVisibility(View.GONE);
            // With settingText false, emptying the box makes afterTextChanged hide both the clear
            // button and the suggestion list.
            clearEdit();
            // the results saved the word to the history
            getBus().post(new UpdateHistoryEvent());
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Clears the stored history and then posts UpdateHistoryEvent so its subscribers refresh.
     */
    public void clearHistory() {
        SearchHistoryManager.getInstance().clearHistory();
        getBus().post(new UpdateHistoryEvent());
    }

    private void hideKeyboard() {
        // getContext() is used unchecked, so this expects the fragment to be attached.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
    }

    /**
     * One listener class serves the four lists; the type fixed at construction tells subscribers
     * which list the position indexes.
     */
    private class WordClickListener implements AdapterView.OnItemClickListener {
        private final int type;

        WordClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the position and type are posted; the receiver has to look up the word in its
            // own data for that list.
            getBus().post(new SearchSuggestClickedEvent(position, type));
        }
    }
}
