// Stand-in for Otto's com.squareup.otto.Bus under a second ProGuard name, com.e.a.b:
// c(post). Hands on to the com.g.a.b_2 stand-in.
package com.e.a;

import com.g.a.b_2;

public class b {
    private final b_2 bus = new b_2();

    /** post */
    public void c(Object event) {
        bus.c(event);
    }
}
