// Stand-in for dnsjava's org.xbill.DNS.Cache under its ProGuard name org.c.a.k; it holds nothing,
// as no lookup finds records.
package org.c.a;

public class k {

    /** clearCache */
    public void a() {
    }
}
