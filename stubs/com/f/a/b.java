// Stand-in for Umeng analytics' MobclickAgent under another ProGuard name, com.f.a.b: no analytics
// host here, so page starts and ends are not recorded.
package com.f.a;

public class b {

    /** onPageStart */
    public static void a(String page) {
    }

    /** onPageEnd */
    public static void b(String page) {
    }
}
