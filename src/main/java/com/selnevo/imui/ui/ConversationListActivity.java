/*
 * Shows the signed-in user's conversations in a vertical RecyclerView and keeps that list in step
 * with the presenter. conversationList is the one list given to ConversationListAdapter, so each
 * method edits it in place and then calls notifyDataSetChanged. The presenter is created at the
 * end of onCreate and is asked for conversations on every onResume. It answers through the View
 * methods: initView replaces the list, updateMessage moves one conversation with its new last
 * message, removeConversation drops one, and refresh re-sorts. A long press on an item asks for
 * confirmation before that conversation is deleted.
 */
package com.selnevo.imui.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnevo.imui.R;
import com.selnevo.imui.R2;
import com.selnevo.imui.base.IMBaseActivity;
import com.selnevo.imui.model.Conversation;
import com.selnevo.imui.model.MessageFactory;
import com.selnevo.imui.model.NormalConversation;
import com.selnevo.imui.presentation.presenter.ConversationListContract;
import com.selnevo.imui.presentation.presenter.ConversationListPresenter;
import com.selnevo.imui.ui.adapter.ConversationListAdapter;
import com.selnevo.imui.util.PushUtil;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationListActivity extends IMBaseActivity implements ConversationListContract.View {
    /**
     * initView, updateMessage and removeConversation edit this list in place, and refresh sorts
     * it; the adapter was built with it, so each edit is followed by notifyDataSetChanged.
     */
    private List<Conversation> conversationList = new ArrayList<>();

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.previous_nav)
    ImageView previousNav;
    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;

    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    private ConversationListAdapter conversationListAdapter;

    private ConversationListContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversationlist);
        ButterKnife.bind(this);
        // Without a logged-in IM user, the screen opens the login route through the base class and
        // closes before any adapter or presenter exists.
        if (StringUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            startActivity("amaze://login");
            finish();
        } else {
            previousNav.setVisibility(View.VISIBLE);
            toolBarTitle.setText(getString(R.string.conversation_list_title));
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            conversationListAdapter = new ConversationListAdapter(this, conversationList);
            conversationListAdapter.setOnConversationListAdapterListener(new ConversationListAdapter.OnConversationListAdapterListener() {
                @Override
                public void longClickItem(final TIMConversationType type, final String identify) {
                    // The button texts are cancel then confirm, and setOnBtnClickL takes its
                    // listeners in the same order: the first only closes the dialog, and the
                    // second deletes.
                    final NormalDialog dialog = new NormalDialog(ConversationListActivity.this);
                    dialog.content(getString(R.string.conversation_list_detele_hint))
                            .style(1).cornerRadius(5).title(" ")
                            .btnText(getString(R.string.cancel), getString(R.string.confirm));
                    dialog.show();
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    // Deletes the conversation and its local messages in the IM
                                    // SDK first, then drops the matching entry from the shown list
                                    // by identify.
                                    TIMManager.getInstance().deleteConversationAndLocalMsgs(type, identify);
                                    removeConversation(identify);
                                    dialog.dismiss();
                                }
                            });

                }
            });
            recyclerview.setAdapter(conversationListAdapter);
            // Created last, so the adapter that the View callbacks use already exists when the
            // presenter is set up.
            mPresenter = new ConversationListPresenter(this, this);
        }
    }

    @Override
    public void updateFriendshipMessage() {

    }

    @Override
    public void initView(List<TIMConversation> conversations) {
        // Rebuilds the list from scratch and skips any SDK conversation whose peer StringUtils
        // reports as empty; no sort happens here.
        conversationList.clear();
        for (TIMConversation item : conversations) {
            if (!StringUtils.isEmpty(item.getPeer())) {
                conversationList.add(new NormalConversation(item));
            }
        }
        conversationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateMessage(TIMMessage message) {
        // A null message only redraws the current list, without moving or re-sorting anything.
        if (message == null) {
            conversationListAdapter.notifyDataSetChanged();
            return;
        }
        // Finds the matching entry with Conversation.equals, takes it out and keeps that instance,
        // so the conversation appears once in the list; when nothing matches, the new
        // NormalConversation is added. Example: with list [A, B], a message for B gives [A, B'],
        // where B' holds the new last message, and refresh then reorders by Conversation's
        // compareTo.
        NormalConversation conversation = new NormalConversation(message.getConversation());
        for (Conversation conversation1 : conversationList) {
            if (conversation.equals(conversation1)) {
                conversation = (NormalConversation) conversation1;
                // The break right after this remove ends the loop before the iterator sees the
                // changed list, which would otherwise throw ConcurrentModificationException.
                conversationList.remove(conversation1);
                break;
            }
        }
        conversation.setLastMessage(MessageFactory.getMessage(message));
        conversationList.add(conversation);
        refresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads conversations each time the screen returns, then resets PushUtil. mPresenter is
        // null only when onCreate called finish(), and Android then goes straight to onDestroy
        // without onResume.
        mPresenter.getConversation();
        PushUtil.getInstance().reset();
    }

    @Override
    public void removeConversation(String identify) {
        for (Conversation conversation : conversationList) {
            // Removes only the first entry whose identify matches; entries with a null identify
            // are skipped.
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(identify)) {
                conversationList.remove(conversation);
                conversationListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void refresh() {
        // Sorts in place by Conversation's natural ordering before redrawing.
        Collections.sort(conversationList);
        conversationListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No presenter when onCreate sent the user to log in.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
