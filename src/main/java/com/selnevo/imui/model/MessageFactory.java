package com.selnevo.imui.model;

import com.tencent.TIMMessage;

/**
 * Wraps a TIMMessage in the Message class for its first element's kind; null for kinds the chat
 * does not show (and for custom messages that are not ours).
 */
public class MessageFactory {

    private MessageFactory() {
    }

    public static Message getMessage(TIMMessage message) {
        if (message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case Custom:
                return CustomMessage.parse(message) != null ? new CustomMessage(message) : null;
            default:
                return null;
        }
    }
}
