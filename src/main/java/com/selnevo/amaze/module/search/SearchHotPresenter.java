/*
 * Feeds the search screen's hot-word, expert and history grids and the inherited suggestion list,
 * and turns a click on any of them into a search. The constructor builds the three grid adapters
 * over word lists that start out null. It posts them with the suggestion adapter in one
 * SearchAdapterEvent. onResume fetches the hot lists over the network and reloads history, and
 * each change calls notifyDataSetChanged on its adapter. Bus events drive the rest:
 * UpdateHistoryEvent reloads history, UpdateSuggestEvent loads suggestions, and
 * SearchSuggestClickedEvent picks a keyword by type and position and posts a GoSearchEvent.
 */
package com.selnevo.amaze.module.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.AnalyticsEvent;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.history.SearchHistoryManager;
import com.selnevo.amaze.model.models.Hot;
import com.selnevo.amaze.model.search.SearchRepository;
import com.selnevo.amaze.module.search.event.GoSearchEvent;
import com.selnevo.amaze.module.search.event.SearchAdapterEvent;
import com.selnevo.amaze.module.search.event.SearchSuggestClickedEvent;
import com.selnevo.amaze.module.search.event.UpdateHistoryEvent;
import com.selnevo.amaze.module.search.event.UpdateSuggestEvent;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.PresenterView;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 搜索热词的presenter
 */
public class SearchHotPresenter extends SearchSuggestPresenter{

    /**
     * Built by loadHotWords from type 0 entries, with type 1 words appended once it is non-null;
     * it stays null until the first successful load.
     */
    private List<String> hotWords;
    /**
     * Holds the words of the last type 1 entry seen; they are shown in the user grid and used for
     * type 2 clicks.
     */
    private List<String> expertWords;

    /**
     * Kept as fields so the network and bus callbacks can tell each grid that its data changed.
     */
    private BaseAdapter hotAdapter;
    private BaseAdapter userAdapter;
    private BaseAdapter historyAdapter;

    /**
     * Reloaded from SearchHistoryManager on every onResume and every UpdateHistoryEvent; entries
     * may carry the __user__: prefix.
     */
    private List<String> historyWords;//搜索历史


    @Override
    public void onResume(Context context) {
        // super.onResume runs first, then both data sources refresh; history gets a null event
        // because updateHistory ignores its argument.
        super.onResume(context);
        loadHotWords();
        // 更新搜索历史记录
        updateHistory(null);
    }

    /**
     * All three grid adapters and the suggestion adapter go into one SearchAdapterEvent, which is
     * passed to getBus().post at the end. Each adapter must be set before that call.
     */
    public SearchHotPresenter(final PresenterView presenterView, final View titleView, final View contentView, final View footerView, final View emptyView) {
        // Must come first: the parent constructor creates the suggestion adapter that is added to
        // the event below.
        super(presenterView);
        SearchAdapterEvent adapterEvent = new SearchAdapterEvent();

        //热门
        hotAdapter = new WordGridAdapter() {
            @Override
            protected Context getContext() {
                return presenterView.getViewContext();
            }

            @Override
            protected List<String> getWords2() {
                // As a side effect, the title and content views are made visible once hot words
                // exist; nothing here hides them again.
                if(hotWords !=null && hotWords.size()>0){
                    titleView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.VISIBLE);
                }
                return hotWords;
            }

            @Override
            protected int getMaxCount() {
                // The cap equals the list size, so every hot word shows. The fallback of 12
                // applies only while hotWords is null, and then getCount already returns 0.
                if(hotWords !=null){
                    return hotWords.size();
                }
                return 12;
            }
        };
        adapterEvent.setSearchAdapter(hotAdapter);
    //奇才
        userAdapter = new WordGridAdapter() {
            @Override
            protected Context getContext() {
                return presenterView.getViewContext();
            }

            @Override
            protected List<String> getWords2() {
                if(expertWords!=null && expertWords.size()>0){
                }
                return expertWords;
            }

            @Override
            protected int getMaxCount() {
                // At most six expert words are shown; for example, ten words give a getCount of 6.
                return 6;
            }


        };

        adapterEvent.setUserAdapter(userAdapter);

        //历史
        historyAdapter = new WordGridAdapter() {
            @Override
            protected Context getContext() {
                return presenterView.getViewContext();
            }

            @Override
            protected List<String> getWords2() {
                return historyWords;
            }

            @Override
            protected int getMaxCount() {
                // History shows at most nine entries, even when SearchHistoryManager returns more.
                return 9;
            }
        };
        adapterEvent.setHistoryAdapter(historyAdapter);

        adapterEvent.setSuggestAdapter(getSuggestAdapter());
        // Every list the adapters read is still null here, so the grids start empty until data
        // loads.
        getBus().post(adapterEvent);
    }



    private void loadHotWords(){

        // On error the message is only toasted, and the earlier word lists stay as they were.
        SearchRepository.getInstance().loadHotList(new NetworkUtils.ResultListener<List<Hot>>() {
            @Override
            public void onError(String s) {
                toast(s);
            }

            @Override
            public void onSuccess(List<Hot> hots) {
                // A null result leaves the old lists untouched; a non-null one rebuilds hotWords
                // from the start.
                if(hots !=null){
                    hotWords = null;//重新加载时先清空旧的热词
                    if(hotAdapter!=null){
                        hotAdapter.notifyDataSetChanged();
                    }
                    // Entry order matters. For [type 0 with a,b; type 1 with x], hotWords ends as
                    // a,b,x and expertWords as x. If the type 1 entry came first, hotWords would
                    // still be null at that point and would end up as only a,b.
                    for(int i=0; i<hots.size(); i++){//遍历hots
                        if(hots.get(i).getType() == 0){//如果hots中数据类型0，则取出words
                            if(hotWords==null){
                                hotWords = hots.get(i).getWords();//数据为空则直接赋值
                            }else{//非空，遍历list
                                if(hots.get(i).getWords() != null){
                                    for(int j=0; j<hots.get(i).getWords().size(); j++){//遍历words list
                                        hotWords.add(hots.get(i).getWords().get(j));
                                    }
                                }
                            }
                            if(hotAdapter!=null){
                                hotAdapter.notifyDataSetChanged();//传递adapter改变通知
                            }
                        }else if(hots.get(i).getType() == 1){//如果hots中数据类型1，则取出words
                            if(hotWords!=null && hots.get(i).getWords() != null){//如果热词非空，则遍历取出的words把其中的值拷贝到热词list中
                                for(int j=0; j<hots.get(i).getWords().size(); j++){//遍历words list
                                    hotWords.add(hots.get(i).getWords().get(j));//把取出来的词加进热词list
                                }
                                if(hotAdapter!=null){
                                    hotAdapter.notifyDataSetChanged();//传递adapter改变通知
                                }
                            }
                            // Each type 1 entry replaces expertWords, so only the last one's words
                            // remain.
                            expertWords = hots.get(i).getWords();//把取出来的type=1的值传给fans
                            if(userAdapter != null){
                                userAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }
            }
        });
    }

    @Subscribe
    public void updateHistory(UpdateHistoryEvent event){
        // Ignores the event and always rereads the full history, so a call with null works as a
        // refresh.
        historyWords = SearchHistoryManager.getInstance().getHistory();
        if(historyAdapter !=null){
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void updateSuggest(UpdateSuggestEvent event){
        // Hands the typed word to the inherited loadSuggestions, which refreshes the suggestion
        // adapter.
        loadSuggestions(event.getWord());
    }

    @Subscribe
    public void goSearch(SearchSuggestClickedEvent event){
        // The event type selects the source list: 0 suggestions, 1 hot words, 2 expert words, 3
        // history. position indexes into that list, and an out-of-range position leaves keyword
        // null.
        int position = event.getPosition();
        AnalyticsEvent eAnalyticsEvent = RequestFactory.createRequest("search");
        String keyword = null;
        boolean isExpert=false;
        if(event.getType() == 0){
            if(position < getSuggestWords().size()){
                keyword= getSuggestWords().get(position);
                eAnalyticsEvent.addDetail("from","suggest");
                ActionLogger.createWith("search","").logSearch(keyword,"suggest");
            }
        }else if(event.getType() ==1){
            if(hotWords!=null && position<hotWords.size()){
                keyword = hotWords.get(position);
                eAnalyticsEvent.addDetail("from","click").addDetail("type","热门搜索");
                ActionLogger.createWith("search","").logSearch(keyword,"hotword");//记录发送了搜索的动作
            }
        }else if(event.getType()==2){
            if(expertWords!=null && position<expertWords.size()){
                keyword = expertWords.get(position);
                eAnalyticsEvent.addDetail("from","click").addDetail("type","热门奇才");
                // Expert clicks set isExpert but, unlike the other sources, write no ActionLogger
                // search entry.
                isExpert = true;
            }
        }else if(event.getType()==3){
            if(historyWords!=null && position<historyWords.size()){
                keyword = historyWords.get(position);
                eAnalyticsEvent.addDetail("from","click").addDetail("type","搜索历史");
                ActionLogger.createWith("search","").logSearch(keyword,"history");//记录发送了搜索的动作
                // A history entry with the __user__: prefix counts as an expert search, the same
                // as a type 2 click.
                if(keyword.startsWith("__user__:")){
                    isExpert = true;
                }
            }
        }
        // Nothing is sent or posted when no keyword was found, which includes any type other than
        // 0 to 3.
        if(keyword!=null){
            eAnalyticsEvent.addDetail("keyword",keyword).send();
            // The analytics keyword keeps the prefix, and only the posted keyword loses it; for
            // example, __user__:abc is posted as abc.
            if(keyword.startsWith("__user__:")){
                keyword= keyword.substring("__user__:".length());
            }
            getBus().post(new GoSearchEvent(keyword,isExpert,"click"));
        }
    }


    /**
     * Shared base for the three grids. Each subclass supplies the context, the word list and a
     * cap, and each row shows its word with any __user__: prefix removed.
     */
    private static abstract class WordGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if(getWords2()==null){
                return 0;
            }
            int count = getWords2().size();
            // A negative cap means no limit. Otherwise the count is clipped; for example, 15
            // history words with a cap of 9 give 9.
            if(getMaxCount()>=0 && count>getMaxCount()){
                count = getMaxCount();
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            // Items and ids carry no data, so click handling has to map the position back to the
            // word list, as goSearch does with the event position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        protected abstract Context getContext();

        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            // A recycled view is reused; a new row is inflated only when none is passed in.
            if(v==null){
                v = createItemView(getContext());
            }
            // The tag holds the row's TextView, set once in createItemView, so no lookup is
            // repeated on reuse.
            TextView tv = (TextView) v.getTag();
            if(tv!=null && i<getWords2().size()){
                String word = getWords2().get(i);
                if(word.startsWith("__user__:")){//过滤搜索历史前面的声明，直接显示词
                    word = word.substring("__user__:".length());
                }
                tv.setText(word);
            }
            return v;
        }
        protected abstract List<String> getWords2();

        protected abstract int getMaxCount();

        private static View createItemView(Context context){
            // Inflated with a null parent, so the layout root's own layout parameters are not
            // applied.
            View v = LayoutInflater.from(context).inflate(R.layout.grid_item_button, null);
            TextView tv = (TextView) v.findViewById(R.id.text);
            v.setTag(tv);
            return v;
        }
    }
}
