// Stand-in for the Tencent IM SDK's com.tencent.TIMMessageListener: told of received messages.
// Returning true stops the messages from reaching listeners added later.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
