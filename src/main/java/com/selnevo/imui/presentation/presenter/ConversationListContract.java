/*
 * Defines the MVP contract for the conversation list. The View builds its list from SDK
 * conversations and reacts to a new message, a removed conversation, a full refresh or a
 * friendship change. The Presenter loads conversations and releases its event subscriptions in
 * onDestroy.
 */
package com.selnevo.imui.presentation.presenter;

import com.selnevo.photopicker.base.IBasePresenter;
import com.selnevo.photopicker.base.IBaseView;
import com.tencent.TIMConversation;
import com.tencent.TIMMessage;

import java.util.List;

public interface ConversationListContract {
    interface View extends IBaseView {
        void initView(List<TIMConversation> conversationList);

        void updateMessage(TIMMessage message);

        void removeConversation(String identifer);

        void refresh();

        void updateFriendshipMessage();
    }

    interface Presenter extends IBasePresenter {
        void getConversation();

        void onDestroy();
    }
}
