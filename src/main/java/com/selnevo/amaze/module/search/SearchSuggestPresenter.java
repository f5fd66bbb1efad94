/*
 * Supplies one list adapter that renders the search suggestions held by SuggestManager, plus a
 * method that requests new ones. On every call the adapter reads the singleton's current list,
 * query and loading flag instead of keeping its own copy, so notifyDataSetChanged is all it needs
 * after a change. loadSuggestions starts a request and refreshes the adapter both right away and
 * again when the request finishes.
 */
package com.selnevo.amaze.module.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevo.amaze.R;
import com.selnevo.amaze.module.search.suggest.SuggestManager;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;

import java.util.List;

/**
 * 搜索建议的presenter
 */
public class SearchSuggestPresenter extends BasePresenter {

    private BaseAdapter suggestAdapter;

    public BaseAdapter getSuggestAdapter() {
        return suggestAdapter;
    }

    public List<String> getSuggestWords(){
        return SuggestManager.getInstance().getSuggestions();
    }

    public SearchSuggestPresenter(final PresenterView presenterView) {
        super(presenterView);
        suggestAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // With no suggestions and a load running, the count is 1 so a single loading row
                // shows. For example, 0 words while loading gives 1, 0 words when idle gives 0,
                // and 5 words gives 5.
                return SuggestManager.getInstance().getSuggestions().size()==0&&(SuggestManager.getInstance().isLoading())?1:SuggestManager.getInstance().getSuggestions().size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public   View getView(int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = LayoutInflater.from(presenterView.getViewContext()).inflate(R.layout.item_suggest_view, null);
                }
                // The TextView is cached in the tag on first use, so recycled rows skip
                // findViewById.
                TextView textView = (TextView) view.getTag();
                if (textView == null) {
                    textView = (TextView) view.findViewById(R.id.suggesttext);
                    view.setTag(textView);
                }
                // Uses the same condition as getCount, so in that case the single row shows the
                // grey loading text.
                if (SuggestManager.getInstance().getSuggestions().size() == 0 && SuggestManager.getInstance().isLoading()) {
                    textView.setTextColor(ResourceUtils.getColor(presenterView.getViewContext(), R.color.textGrayBlue));
                    textView.setText(R.string.loading);
                } else {
                    textView.setTextColor(ResourceUtils.getColor(presenterView.getViewContext(), R.color.detailHint));
                    String word = "";
                    // An index past the end of the list renders an empty string instead of
                    // throwing.
                    if (i < SuggestManager.getInstance().getSuggestions().size()) {
                        word = SuggestManager.getInstance().getSuggestions().get(i);
                    }
                    // Highlights the manager's current query inside the word.
                    textView.setText(StringUtils2.highlightKeyword(presenterView.getViewContext(), word, SuggestManager.getInstance().getQuery()));
                }
                return view;
            }
        };
    }

    public void loadSuggestions(String words){
        SuggestManager.getInstance().requestSuggestions(words, new SuggestManager.SuggestListener() {
            @Override
            public void onFinished() {
                if(suggestAdapter != null){
                    suggestAdapter.notifyDataSetChanged();
                }
            }
        });

        // This immediate refresh lets the loading row appear if the request has set the loading
        // flag; onFinished refreshes again once results arrive.
        if(suggestAdapter !=null){
            suggestAdapter.notifyDataSetChanged();
        }
    }
}
