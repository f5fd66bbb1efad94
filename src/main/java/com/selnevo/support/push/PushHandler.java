/*
 * Adds nothing to the push SDK's message receiver, so every callback keeps its inherited
 * behaviour.
 */
package com.selnevo.support.push;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class PushHandler extends PushMessageReceiver{
}
