// Stand-in for the Tencent IM SDK's com.tencent.TIMMessage: a list of elements; once sent or
// received it belongs to a conversation and has a sender, a time (seconds) and a status.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elems = new ArrayList<TIMElem>();
    private TIMConversation conversation;
    private String sender = "";
    private boolean self;
    private boolean read;
    private long timestamp = System.currentTimeMillis() / 1000;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private TIMMessageOfflinePushSettings offlinePushSettings;

    /** Returns 0 (success). */
    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public long getElementCount() {
        return elems.size();
    }

    /** Before the message is sent or received: an Invalid conversation with an empty peer. */
    public TIMConversation getConversation() {
        return conversation != null ? conversation : new TIMConversation(TIMConversationType.Invalid, "");
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    /** Deletes the message from its conversation's local store. */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        return conversation == null || conversation.removeMessage(this);
    }

    /** A new message with the same elements: the receiver's copy of one sent. */
    TIMMessage copy() {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.offlinePushSettings = offlinePushSettings;
        return copy;
    }

    /** Called by TIMConversation when the message is stored. */
    void stored(TIMConversation conversation, String sender, boolean self) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = self;
        this.read = self;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.status = TIMMessageStatus.SendSucc;
    }

    /** Called by TIMConversation when sending failed. */
    void sendFailed() {
        status = TIMMessageStatus.SendFail;
    }

    void markRead() {
        read = true;
    }
}
