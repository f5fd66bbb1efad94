/*
 * Keeps the conversation list View in step with three event singletons. The constructor subscribes
 * at once, so onDestroy must be called to unsubscribe; until then the singletons hold this
 * presenter and its view. getConversation pulls the list synchronously from the SDK, and update
 * routes each event to the matching view callback.
 */
package com.selnevo.imui.presentation.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selnevo.photopicker.base.IBaseView;
import com.selnevo.imui.presentation.event.FriendshipEvent;
import com.selnevo.imui.presentation.event.MessageEvent;
import com.selnevo.imui.presentation.event.RefreshEvent;
import com.selnevo.support.accountuimodule.util.StringUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ConversationListPresenter implements ConversationListContract.Presenter, Observer {

    private ConversationListContract.View mView;
    private Context mContext;

    public ConversationListPresenter(Context context,ConversationListContract.View view) {
        mContext = context;
        mView = view;
        initEvents();
    }

    private void initEvents() {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        FriendshipEvent.getInstance().addObserver(this);
    }

    /**
     * 获取会话列表
     */
    @Override
    public void getConversation() {
        //获取会话列表
        List<TIMConversation> conversations = TIMManager.getInstance().getConversionList();
        // The list is passed on as the SDK returns it, without filtering or sorting.
        mView.initView(conversations);
    }

    @Override
    public void onDestroy() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        FriendshipEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }

    /**
     * 更新最新消息显示
     *
     * @param data 最后一条消息的内容
     */
    @Override
    public void update(Observable o, Object data) {
        if (o instanceof MessageEvent) {
            //收到新消息，做出不同的反应
            TIMMessage message = (TIMMessage) data;
            // Null messages, posted by ChatPresenter after each finished send, are dropped here.
            if (message == null) return;

            // A message whose conversation peer is empty is skipped; any other updates the list.
            if (!StringUtils.isEmpty(message.getConversation().getPeer()))
                mView.updateMessage(message);
        } else if (o instanceof RefreshEvent) {
            //刷新事件
            mView.refresh();
        } else if (o instanceof FriendshipEvent) {
            // A friendship change only signals the view, and the event's data argument is ignored.
            mView.updateFriendshipMessage();
        }
    }
}
