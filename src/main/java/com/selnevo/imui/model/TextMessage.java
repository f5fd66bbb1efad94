/*
 * Wraps text in a TIMMessage, either received or built from a String or an Editable for sending,
 * and shows it in a TextMessageView inside the bubble from getBubbleView, placed by isSelf.
 */
package com.selnevo.imui.model;

import android.content.Context;
import android.text.Editable;
import android.widget.RelativeLayout;

import com.selnevo.imui.ui.viewholder.ChatViewHolder;
import com.selnevo.imui.ui.weight.TextMessageView;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * Plain text message; its summary is the text itself.
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(String s) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s);
        message.addElement(elem);
    }

    public TextMessage(Editable s) {
        // Goes through toString, so the message holds a String of the editor's content at this
        // moment and later edits to the Editable do not reach it.
        this(s.toString());
    }

    /**
     * The text of all text elements, in order.
     */
    public String getText() {
        StringBuilder sb = new StringBuilder();
        // Walks every element rather than only the first, skipping non-text ones; a message with
        // no text element yields an empty string, and so an empty summary.
        for (int i = 0; i < message.getElementCount(); ++i) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                sb.append(((TIMTextElem) elem).getText());
            }
        }
        return sb.toString();
    }

    @Override
    public void showMessage(ChatViewHolder viewHolder, Context context) {
        RelativeLayout bubble = getBubbleView(viewHolder, context);
        TextMessageView textView = new TextMessageView(context);
        textView.setText(getText());
        textView.setIsSelf(isSelf());
        bubble.addView(textView);
    }

    @Override
    public String getSummary() {
        return getText();
    }
}
