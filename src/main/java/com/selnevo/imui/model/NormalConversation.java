/*
 * Adapts one SDK conversation for the conversation list. Name and avatar are looked up in the
 * local friend list on every call, falling back to the peer identifier for the name and to null
 * for the avatar when the peer is no friend. Summary and time both go through getLastMessage, so a
 * message set through setLastMessage wins over what the SDK has stored.
 */
package com.selnevo.imui.model;

import android.content.Context;

import com.selnevo.imui.ui.ChatActivity;
import com.tencent.TIMConversation;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * A C2C conversation of the SDK. The last message is the one set by setLastMessage, else the
 * newest stored one.
 */
public class NormalConversation extends Conversation {

    private TIMConversation conversation;
    private Message lastMessage;

    public NormalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        identify = conversation.getPeer();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    private Message getLastMessage() {
        if (lastMessage != null) {
            return lastMessage;
        }
        List<TIMMessage> last = conversation.getLastMsgs(1);
        // Null both when nothing is stored and when MessageFactory does not show the newest
        // message's kind, so the summary is then empty and the time 0.
        return last.isEmpty() ? null : MessageFactory.getMessage(last.get(0));
    }

    @Override
    public String getName() {
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        return profile == null ? identify : profile.getName();
    }

    @Override
    public String getAvatar() {
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        return profile == null ? null : profile.getAvatarUrl();
    }

    @Override
    public String getLastMessageSummary() {
        Message message = getLastMessage();
        return message == null ? "" : message.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        Message message = getLastMessage();
        return message == null ? 0 : message.getMessage().timestamp();
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void navToDetail(Context context) {
        ChatActivity.navToChat(context, identify, conversation.getType());
    }
}
