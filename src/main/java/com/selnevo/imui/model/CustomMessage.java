/*
 * Converts between a CustomMessageInfo and a TIM message with one custom element whose data is the
 * info's Gson JSON in UTF-8. The TIMMessage constructor parses incoming messages and leaves info
 * null when the data is not a card. The CustomMessageInfo constructor builds outgoing messages,
 * which sendCustomMessage delivers to a C2C peer. showMessage and getSummary read info.getInfo(),
 * so they need a parsed card.
 */
package com.selnevo.imui.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selnevo.imui.presentation.event.MessageEvent;
import com.selnevo.imui.ui.viewholder.ChatViewHolder;
import com.selnevo.imui.ui.weight.RecommandUserMessageView;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.nio.charset.Charset;

/**
 * Custom message carrying a CustomMessageInfo (a user card). The bubble shows the card; a tap
 * opens the user's profile.
 */
public class CustomMessage extends Message {
    /**
     * One charset for both encoding and decoding, so non-ASCII titles survive the round trip.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private CustomMessageInfo info;

    public CustomMessage(TIMMessage message) {
        this.message = message;
        info = parse(message);
    }

    public CustomMessage(CustomMessageInfo info) {
        this.info = info;
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // Gson names the JSON fields after the class fields, so the data holds "type" and "info".
        elem.setData(new Gson().toJson(info).getBytes(UTF_8));
        // Must follow the info assignment above, because getSummary reads info to build the
        // element's description.
        elem.setDesc(getSummary());
        message.addElement(elem);
    }

    /**
     * The info in the message's custom element, or null when it is not one of ours.
     */
    static CustomMessageInfo parse(TIMMessage message) {
        // Only element 0 is read, and the cast needs it to be a TIMCustomElem. JsonParseException
        // is the only failure mapped to null.
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        try {
            CustomMessageInfo info = new Gson().fromJson(new String(elem.getData(), UTF_8), CustomMessageInfo.class);
            // Valid JSON without an info object also gives null, as does input from which Gson
            // builds no object.
            return info != null && info.getInfo() != null ? info : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    public CustomMessageInfo getInfo() {
        return info;
    }

    /**
     * Sends a user card to the C2C peer. The message is also posted to MessageEvent so open chat
     * and conversation screens show it.
     */
    public static void sendCustomMessage(CustomMessageInfo.CustomInfo customInfo, String peer,
                                         final CallBackListener callBackListener) {
        CustomMessage customMessage = new CustomMessage(
                new CustomMessageInfo(CustomMessageInfo.TYPE_USER_CARD, customInfo));
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer)
                .sendMessage(customMessage.getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        callBackListener.sendMessageError(desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        // Posted only after the send succeeds, so open screens never show a failed
                        // send.
                        MessageEvent.getInstance().onNewMessage(timMessage);
                        callBackListener.sendMessageSuccess();
                    }
                });
    }

    public interface CallBackListener {
        void sendMessageSuccess();

        void sendMessageError(String error);
    }

    @Override
    public void showMessage(ChatViewHolder viewHolder, final Context context) {
        RelativeLayout bubble = getBubbleView(viewHolder, context);
        RecommandUserMessageView cardView = new RecommandUserMessageView(context);
        // Final so the click listener below can read the card's id.
        final CustomMessageInfo.CustomInfo card = info.getInfo();
        cardView.updateData(card.getCardImage(), card.getCardTitle());
        cardView.setIsSelf(isSelf());
        bubble.addView(cardView);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameworkApplication.fromContext(context).navigate(context,
                        "amaze://user/profile?uid=" + card.getCardId(), null);
            }
        });
    }

    @Override
    public String getSummary() {
        String title = info.getInfo().getCardTitle();
        // The prefix follows the app language. A null title leaves only the prefix, for example
        // "[User card]".
        return (AppInfo.getInstance().isChinese() ? "[名片]" : "[User card]") + (title == null ? "" : title);
    }
}
