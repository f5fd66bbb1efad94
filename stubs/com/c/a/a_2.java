// Stand-in for an analytics SDK (ProGuard name com.c.a.a_2; a singleton initialised with the
// Application): no analytics host here, so initialising does nothing.
package com.c.a;

import android.app.Application;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** getInstance */
    public static a_2 a() {
        return INSTANCE;
    }

    /** init */
    public void a(Application application) {
    }
}
