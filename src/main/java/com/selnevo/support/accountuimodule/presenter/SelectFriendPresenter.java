/*
 * Runs a multi-select friend picker: a vertical list of all friends that can be filtered by
 * search, and a horizontal strip of head images for the chosen ones. Selection is kept in two
 * places that must stay in step: the isSelected flag on each friend, and
 * selectedUserInfoListIndex, which holds positions in allUserInfoList in the order they were
 * picked. selectUserInfo and unselectUserInfo update both, resize the strip, refresh both adapters
 * and report the new count to the view. refreshData loads friends, preselects those the view
 * passed in and feeds SearchHelper. getSelectFriends maps the picked positions back to friend
 * objects.
 */
package com.selnevo.support.accountuimodule.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountmodule.search.SearchHelper;
import com.selnevo.support.accountmodule.search.UserSearchResult;
import com.selnevo.support.accountuimodule.base.IBaseView;
import com.selnevo.support.accountuimodule.model.ShowUserInfoIndexModel;
import com.selnevo.support.accountuimodule.ui.adapter.SelectFriendHeadImageAdapter;
import com.selnevo.support.accountuimodule.ui.adapter.SelectFriendShowUserAdapter;
import com.selnevo.support.accountuimodule.util.ViewUtils;
import com.selnevo.support.ui.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendPresenter implements SelectFriendContract.Presenter {
    SelectFriendContract.View mView;
    Context mContext;

    private RecyclerView headimageRecyclerView;
    private RecyclerView allUserRecyclerView;
    private EditText searchEditText;
    private SelectFriendHeadImageAdapter selectFriendHeadImageAdapter;
    private SelectFriendShowUserAdapter selectFriendShowUserAdapter;
    private LinearLayoutManager horizonalLinearLayoutManager;
    private LinearLayoutManager verticalLinearLayoutManager;
    /**
     * Positions into allUserInfoList in the order picked. The head image adapter reads this same
     * list object, so the strip shows picks in this order.
     */
    private List<Integer> selectedUserInfoListIndex = new ArrayList<>();
    private List<ShowUserInfoIndexModel> showUserInfoListIndex = new ArrayList<>();
    /**
     * Friends chosen before this screen opened. It is replaced with an empty list when the view
     * returns null, so refreshData can read it without a null check.
     */
    private SimpleUserInfoWithKeywordsList intentUserInfoWithKeyWordsList;
    private List<SimpleUserInfoWithKeywords> allUserInfoList = new ArrayList<>();

    public SelectFriendPresenter(SelectFriendContract.View view, Context context) {
        mView = view;
        mContext = context;
        intentUserInfoWithKeyWordsList = mView.getIntentUserInfoWithKeyWordsList();
        if (intentUserInfoWithKeyWordsList == null) {
            intentUserInfoWithKeyWordsList = new SimpleUserInfoWithKeywordsList();
        }
        initViews();
        refreshData();
    }

    public void initViews() {
        headimageRecyclerView = mView.getHeadimageRecylerView();
        allUserRecyclerView = mView.getAllUserRecyclerView();
        searchEditText = mView.getEditText();

        //多头像布局
        horizonalLinearLayoutManager = new LinearLayoutManager(mContext);
        horizonalLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizonalLinearLayoutManager.offsetChildrenHorizontal(DensityUtils.dp2px(mContext, 5));

        headimageRecyclerView.setLayoutManager(horizonalLinearLayoutManager);
        selectFriendHeadImageAdapter = new SelectFriendHeadImageAdapter(mContext, allUserInfoList, selectedUserInfoListIndex);
        selectFriendHeadImageAdapter
                .setOnSelectFriendHeadImageAdapterListener(new SelectFriendHeadImageAdapter.OnSelectFriendHeadImageAdapterListener() {
                    @Override
                    public void onClickItem(int position) {
                        // The strip hands over a value that unselectUserInfo treats as a position
                        // in allUserInfoList, not as an index into the strip.
                        unselectUserInfo(position);
                    }
                });
        headimageRecyclerView.setAdapter(selectFriendHeadImageAdapter);

        verticalLinearLayoutManager = new LinearLayoutManager(mContext);
        allUserRecyclerView.setLayoutManager(verticalLinearLayoutManager);
        selectFriendShowUserAdapter = new SelectFriendShowUserAdapter(mContext, allUserInfoList, showUserInfoListIndex);
        selectFriendShowUserAdapter
                .setOnSelectFriendAllUserAdapterListener(new SelectFriendShowUserAdapter.OnSelectFriendAllUserAdapterListener() {
                    @Override
                    public void onClickItem(int position) {
                        // Toggles the tapped friend, then clears the search box. The resulting
                        // afterTextChanged rebuilds the full unfiltered list, so a tap also ends
                        // any search in progress.
                        if (allUserInfoList.get(position).isSelected()) {
                            unselectUserInfo(position);
                        } else {
                            selectUserInfo(position);
                        }
                        //这一句只是为了让列表自动刷新
                        searchEditText.setText("");
                    }
                });
        allUserRecyclerView.setAdapter(selectFriendShowUserAdapter);

        searchEditText.addTextChangedListener(new TextWatcher() {// 这里文本框的内容改变后会调用这个方法
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newText = editable.toString().toLowerCase();
                showUserInfoListIndex.clear();
                if (newText.length() == 0) {
                    for (int i = 0; i < allUserInfoList.size(); i++) {
                        showUserInfoListIndex.add(new ShowUserInfoIndexModel(i));
                    }
                    selectFriendShowUserAdapter.notifyDataSetChanged();
                } else {
                    // Visible order follows the search results. With friends [A id1, B id2] and
                    // results [id2], only index 1 is shown, with that result's highlights. Results
                    // with a null id are skipped, friends with a null id are passed over, and only
                    // the first matching friend is taken.
                    List<UserSearchResult> userSearchListIndex = SearchHelper.getInstance().search(newText);
                    for (UserSearchResult userSearchResult : userSearchListIndex) {
                        for (int j = 0; j < allUserInfoList.size(); j++) {
                            String resultLeappId = userSearchResult.getLeappId();
                            String friendLeappId = allUserInfoList.get(j).getBasicUser().getLeappId();
                            if (resultLeappId == null) {
                                break;
                            }
                            if (friendLeappId == null) {
                                continue;
                            }
                            if (userSearchResult.getLeappId().equals(allUserInfoList.get(j).getBasicUser().getLeappId())) {
                                showUserInfoListIndex.add(new ShowUserInfoIndexModel(j, userSearchResult.getHighlights()));
                                break;
                            }
                        }
                    }
                    selectFriendShowUserAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets the flag and appends the position, so the newest pick sits last in the strip. Adding a
     * position that is already present would leave it there twice, so callers check isSelected
     * first, as the list click does.
     */
    public void selectUserInfo(int position) {
        allUserInfoList.get(position).setSelected(true);
        selectedUserInfoListIndex.add(position);

        //滚动到最后一个node
        headimageRecyclerView.smoothScrollToPosition(selectFriendHeadImageAdapter.getItemCount() - 1);

        //调整上面的头像的布局
        updateRecyclerViewLayout();
        //更新Adapter
        selectFriendHeadImageAdapter.notifyDataSetChanged();
        selectFriendShowUserAdapter.notifyDataSetChanged();

        //对上面按钮的激活状态做检验
        mView.checkNextNavText(selectedUserInfoListIndex.size());
    }

    /**
     * Precondition: position must already be in selectedUserInfoListIndex, otherwise indexOf
     * returns -1 and remove throws IndexOutOfBoundsException. indexOf matches the boxed value, and
     * remove(int) then drops only the first matching entry by its index.
     */
    public void unselectUserInfo(int position) {
        allUserInfoList.get(position).setSelected(false);
        selectedUserInfoListIndex.remove(selectedUserInfoListIndex.indexOf(position));

        //调整上面的头像的布局
        updateRecyclerViewLayout();
        //更新Adapter
        selectFriendHeadImageAdapter.notifyDataSetChanged();
        selectFriendShowUserAdapter.notifyDataSetChanged();

        // Hides the soft keyboard after an unselect. selectUserInfo does not do this.
        DensityUtils.hideSoftInput(searchEditText);

        //对上面按钮的激活状态做检验
        mView.checkNextNavText(selectedUserInfoListIndex.size());
    }

    //根据已选头像数量调整头像列表的宽度，最多为屏幕宽度的70%
    public void updateRecyclerViewLayout() {
        // The cap is 70% of screen width. On a 1080px screen it is 756px; at 3px per dp each head
        // takes 120px, so 6 picks give 720px, while 7 give 840px and are held to 756px. With no
        // picks the strip width becomes 0.
        int halfScreen = (int) (ViewUtils.getScreenWidthPixels(mContext) * 0.7f);
        int curSelectedHeadimageWidth = selectedUserInfoListIndex.size() * DensityUtils.dp2px(mContext, 40);
        int newSelectedHeadimageWidth;
        if (curSelectedHeadimageWidth <= halfScreen) {
            newSelectedHeadimageWidth = curSelectedHeadimageWidth;
        } else {
            newSelectedHeadimageWidth = halfScreen;
        }
        // Changing the width in the existing layout params has no visible effect until
        // requestLayout runs.
        headimageRecyclerView.getLayoutParams().width = newSelectedHeadimageWidth;
        headimageRecyclerView.requestLayout();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
    }

    @Override
    public void detachView() {
    }

    public void refreshData() {
        AccountManager.getInstance().getFriendKeywords(new AccountManager.CallbackReturnTListener<List<SimpleUserInfoWithKeywords>>() {
            @Override
            public void errorMsg(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(List<SimpleUserInfoWithKeywords> simpleUserInfoWithKeywordsList) {
                allUserInfoList.clear();
                allUserInfoList.addAll(simpleUserInfoWithKeywordsList);
                List<SimpleUserInfoWithKeywords> simpleUserInfoWithKeywordses =
                        intentUserInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList();
                for (int i = 0; i < simpleUserInfoWithKeywordses.size(); i++) {
                    for (int j = 0; j < allUserInfoList.size(); j++) {
                        // For each friend passed in, every loaded friend with the same non-null id
                        // is flagged and its position appended. The passed-in order therefore sets
                        // the initial pick order. A passed-in friend with no loaded match is
                        // dropped.
                        if (allUserInfoList.get(j).getBasicUser().getLeappId() != null
                                && allUserInfoList.get(j).getBasicUser().getLeappId().equals(
                                simpleUserInfoWithKeywordses.get(i).getBasicUser().getLeappId()
                        )) {
                            allUserInfoList.get(j).setSelected(true);
                            selectedUserInfoListIndex.add(j);
                        }
                    }
                }
                // Every loaded friend starts out visible with no highlights.
                for (int i = 0; i < simpleUserInfoWithKeywordsList.size(); i++) {
                    showUserInfoListIndex.add(new ShowUserInfoIndexModel(i));
                }
                selectFriendShowUserAdapter.notifyDataSetChanged();
                selectFriendHeadImageAdapter.notifyDataSetChanged();
                // SearchHelper gets the same list, so result ids can be matched back to positions
                // in allUserInfoList.
                SearchHelper.getInstance().updateFriends(allUserInfoList);
            }
        });
    }

    @Override
    public SimpleUserInfoWithKeywordsList getSelectFriends() {
        // Builds the result in pick order by looking each stored position up in allUserInfoList.
        // With nothing picked, it returns a wrapper around an empty list.
        List<SimpleUserInfoWithKeywords> simpleUserInfoWithKeywordses = new ArrayList<SimpleUserInfoWithKeywords>();
        for (int i = 0; i < selectedUserInfoListIndex.size(); i++) {
            simpleUserInfoWithKeywordses.add(allUserInfoList.get(selectedUserInfoListIndex.get(i)));
        }
        return new SimpleUserInfoWithKeywordsList(simpleUserInfoWithKeywordses);
    }

}
