/*
 * Drives a friend picker that sends one custom card message to a single friend. The constructor
 * takes the card data from the view, wires the list and search box in initViews, then loads
 * friends in refreshData. Friends live in allUserInfoList, and showUserInfoListIndex holds which
 * of their positions are shown and with what highlights. Both lists go to the adapter by
 * reference, so the screen updates by refilling them in place and calling notifyDataSetChanged.
 * Typing filters through SearchHelper, which refreshData feeds with the loaded friends. Tapping a
 * row opens a confirm dialog whose send button posts the card to that friend.
 */
package com.selnevo.support.accountuimodule.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnevo.imui.model.CustomMessage;
import com.selnevo.imui.model.CustomMessageInfo;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountmodule.search.SearchHelper;
import com.selnevo.support.accountmodule.search.UserSearchResult;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.base.IBaseView;
import com.selnevo.support.accountuimodule.model.ShowUserInfoIndexModel;
import com.selnevo.support.accountuimodule.ui.adapter.SelectFriendShowUserAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendForSendUserInfoPresenter implements SelectFriendForSendUserInfoContract.Presenter {
    SelectFriendForSendUserInfoContract.View mView;
    Context mContext;

    private RecyclerView allUserRecyclerView;
    private EditText searchEditText;
    private SelectFriendShowUserAdapter selectFriendShowUserAdapter;
    private LinearLayoutManager verticalLinearLayoutManager;
    private List<ShowUserInfoIndexModel> showUserInfoListIndex = new ArrayList<>();
    /**
     * The constructor overwrites this with the view's card data before any dialog can read it.
     */
    private CustomMessageInfo.CustomInfo userCardInfo = new CustomMessageInfo.CustomInfo("aaa","bbb","aaa","bbb");
    private List<SimpleUserInfoWithKeywords> allUserInfoList = new ArrayList<>();

    public SelectFriendForSendUserInfoPresenter(SelectFriendForSendUserInfoContract.View view, Context context) {
        mView = view;
        mContext = context;
        // Read before initViews, because the row click listener reads this field whenever a dialog
        // opens.
        userCardInfo = mView.getUserCardInfo();
        initViews();
        // Comes after initViews because the success handler in refreshData notifies
        // selectFriendShowUserAdapter, which initViews creates.
        refreshData();
    }

    public void initViews() {
        allUserRecyclerView = mView.getAllUserRecyclerView();
        searchEditText = mView.getEditText();

        verticalLinearLayoutManager = new LinearLayoutManager(mContext);
        allUserRecyclerView.setLayoutManager(verticalLinearLayoutManager);
        selectFriendShowUserAdapter = new SelectFriendShowUserAdapter(mContext, allUserInfoList, showUserInfoListIndex);
        // Passes View.GONE for the adapter's selection visibility, because here a single tap acts
        // on one friend rather than building a multi-choice selection.
        selectFriendShowUserAdapter.setSelectionVisible(View.GONE);
        selectFriendShowUserAdapter
                .setOnSelectFriendAllUserAdapterListener(new SelectFriendShowUserAdapter.OnSelectFriendAllUserAdapterListener() {
                    @Override
                    public void onClickItem(final int position) {
                        final NormalDialog dialog = new NormalDialog(mContext);
                        // The body is the prompt text followed by the card title, and the title is
                        // the prompt text followed by the friend's nickname or alias. Button texts
                        // are cancel then send, in the same order as the two click listeners set
                        // below.
                        dialog.content(mContext.getString(R.string.selectfriendforuserinfo_dialog_content) + userCardInfo.getCardTitle())
                                .style(1)
                                .title(mContext.getString(R.string.selectfriendforuserinfo_dialog_title) + allUserInfoList.get(position).getNicknameOrAlias())
                                .btnText(mContext.getString(R.string.cancel), mContext.getString(R.string.selectfriendforuserinfo_dialog_send)).show();
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Sends the card to the tapped friend's leapp id. Success shows a
                                // fixed toast, and failure shows the error text the callback hands
                                // back.
                                CustomMessage.sendCustomMessage(userCardInfo, allUserInfoList.get(position).getBasicUser().getLeappId(), new CustomMessage.CallBackListener() {
                                    @Override
                                    public void sendMessageSuccess() {
                                        Toast.makeText(mContext,
                                                mContext.getString(R.string.selectfriendforuserinfo_dialog_success),
                                                Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void sendMessageError(String error) {
                                        Toast.makeText(mContext,
                                                error,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // The dialog closes as soon as the send starts, without waiting;
                                // the result appears later as a toast.
                                dialog.dismiss();
                            }
                        });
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
                // Rebuilt from scratch on every edit. An empty query lists every friend in load
                // order with no highlights.
                showUserInfoListIndex.clear();
                if (newText.length() == 0) {
                    for (int i = 0; i < allUserInfoList.size(); i++) {
                        showUserInfoListIndex.add(new ShowUserInfoIndexModel(i));
                    }
                    selectFriendShowUserAdapter.notifyDataSetChanged();
                } else {
                    // Order follows the search results, not the load order. With friends [A id1, B
                    // id2, C id3] and results [id3, id1], the visible indexes become [2, 0], each
                    // carrying that result's highlights.
                    List<UserSearchResult> userSearchListIndex = SearchHelper.getInstance().search(newText);
                    for (UserSearchResult userSearchResult : userSearchListIndex) {
                        for (int j = 0; j < allUserInfoList.size(); j++) {
                            String resultLeappId = userSearchResult.getLeappId();
                            String friendLeappId = allUserInfoList.get(j).getBasicUser().getLeappId();
                            // A result with a null id is skipped entirely, and friends with a null
                            // id are passed over. Only the first friend whose id matches is shown
                            // for each result.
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
                // Cleared and refilled in place rather than replaced, because the adapter and
                // SearchHelper hold this same list object.
                allUserInfoList.clear();
                allUserInfoList.addAll(simpleUserInfoWithKeywordsList);
                // Every loaded friend starts out visible with no highlights.
                for (int i = 0; i < simpleUserInfoWithKeywordsList.size(); i++) {
                    showUserInfoListIndex.add(new ShowUserInfoIndexModel(i));
                }
                selectFriendShowUserAdapter.notifyDataSetChanged();
                // SearchHelper gets the same list, so result ids can be matched back to positions
                // in allUserInfoList.
                SearchHelper.getInstance().updateFriends(allUserInfoList);
            }
        });
    }

}
