package com.selnevo.support.push;

import com.xiaomi.mipush.sdk.f;

/**
 * Adds nothing to its parent; all behaviour is inherited.
 */
public class PushHandler extends f{
}
