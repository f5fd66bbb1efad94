// Stand-in for Fresco's com.facebook.drawee.interfaces.DraweeController; also its ProGuard twin g.a_2.
package com.facebook.drawee.interfaces;

public interface DraweeController extends com.facebook.drawee.g.a_2 {
}
