/*
 * Drives one chat conversation for its View. The constructor binds the conversation by type and
 * peer; start subscribes to MessageEvent and RefreshEvent and loads the newest page, and stop
 * unsubscribes, so the two must be paired or events keep reaching a dead view. update shows and
 * marks read messages of this conversation and reloads on refresh. sendMessage attaches
 * offline-push settings, posts the message through MessageEvent at once, and posts null again when
 * the send finishes.
 */
package com.selnevo.imui.presentation.presenter;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.selnevo.photopicker.base.IBaseView;
import com.selnevo.imui.model.ImageMessage;
import com.selnevo.imui.model.MessageFactory;
import com.selnevo.imui.model.VideoMessage;
import com.selnevo.imui.presentation.event.MessageEvent;
import com.selnevo.imui.presentation.event.RefreshEvent;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageOfflinePushSettings;
import com.tencent.TIMValueCallBack;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ChatPresenter implements ChatContract.Presenter, Observer {
    private ChatContract.View mView;
    private TIMConversation conversation;
    /**
     * Guards against overlapping history requests. It is cleared in both callbacks, so a
     * getMessage call made while one is in flight is dropped, not queued.
     */
    private boolean isGettingMessage = false;
    /**
     * Page size for each history request.
     */
    private final int LAST_MESSAGE_NUM = 20;//一次拉取的消息条数

    public ChatPresenter(ChatContract.View mView, String identify, TIMConversationType type) {
        this.mView = mView;

        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    @Override
    public void start() {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        getMessage(null);

    }

    @Override
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            //有新的消息
            TIMMessage timMessage = (TIMMessage) data;
            // A null message, which follows every finished send, takes the else branch, so
            // showMessage(null) is called and the conversation is marked read. A message whose
            // peer or conversation type differs is ignored.
            if (timMessage != null &&
                    (!timMessage.getConversation().getPeer().equals(conversation.getPeer()) ||
                            timMessage.getConversation().getType() != conversation.getType())) {
                //不是此会话的消息
                blank();
            } else {
                mView.showMessage((TIMMessage) data);
                readMessages();
            }
        } else if (observable instanceof RefreshEvent) {
            // A refresh clears the view and reloads the newest page from scratch.
            mView.clearAllMessage();
            getMessage(null);
        }
    }

    @Override
    public void sendMessage(TIMMessage message) {
        //消息离线推送的参数设置
        TIMMessageOfflinePushSettings param = new TIMMessageOfflinePushSettings();
        // The push extension is the Gson JSON of this object, whose field names become keys, e.g.
        // {"type":"c2c_chat","senderId":"u1"}. getBytes uses the platform default charset.
        EXTJson extjson = new EXTJson("c2c_chat",message.getConversation().getIdentifer());
        Gson gson = new Gson();
        byte[] ext = gson.toJson(extjson).getBytes();

        param.setExt(ext);//设置离线推送消息扩展内容
        param.setEnabled(true);//设置是否开启当前消息离线推送
        // The description is set only when MessageFactory recognizes the message; otherwise the
        // push carries none.
        if(MessageFactory.getMessage(message) != null) {
            param.setDescr(MessageFactory.getMessage(message).getSummary());//设置离线推送的消息描述
        }
        param.getAndroidSettings().setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom);//设置使用custom的通知模式
        message.setOfflinePushSettings(param);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {

            @Override
            public void onError(int i, String s) {
                // Failure and success both post null, so no error detail reaches the view;
                // ChatPresenter forwards null to showMessage and ConversationListPresenter drops
                // it.
                MessageEvent.getInstance().onNewMessage(null);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {//发送消息成功
                // Only image and video messages restore the input type after a successful send.
                if (MessageFactory.getMessage(timMessage) instanceof ImageMessage || MessageFactory.getMessage(timMessage) instanceof VideoMessage) {
                    //如果是图片或视频消息，恢复原来的InputType
                    mView.changeInputTypeToNone();
                }
                MessageEvent.getInstance().onNewMessage(null);
            }
        });

        // Posted before the SDK reports a result, so the outgoing message shows at once; the null
        // post comes later.
        MessageEvent.getInstance().onNewMessage(message);
    }

    @Override
    public void getMessage(final TIMMessage message) {
        if (isGettingMessage) return;
        isGettingMessage = true;

        // Requests up to 20 messages, with message as the anchor.
        conversation.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                isGettingMessage = false;
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                isGettingMessage = false;

                // The page is handed to the view as returned by the SDK, with no reordering.
                mView.showMessage(timMessages);
            }
        });
    }

    public void blank() {

    }

    @Override
    public void readMessages() {
        // Marks the whole conversation read, not just the message that triggered it.
        conversation.setReadMessage();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {

    }

    @Override
    public void detachView() {

    }
    /**
     * Payload for the offline-push extension; its two fields become the JSON keys "type" and
     * "senderId".
     */
    public static class EXTJson{
        private String type; //消息类型，c2c_chat表示c2c消息
        private String senderId; //表示会话id，即表示发送者id

        public EXTJson(String type, String senderId) {
            this.type = type;
            this.senderId = senderId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }
    }
}
