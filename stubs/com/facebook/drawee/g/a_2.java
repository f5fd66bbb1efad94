// Stand-in for Fresco's DraweeController interface under its ProGuard name (com.facebook.drawee.g.a_2).
// The real-named DraweeController extends it, so one controller object serves both spellings.
package com.facebook.drawee.g;

public interface a_2 {
}
