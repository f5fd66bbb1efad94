// Stand-in for dnsjava's org.xbill.DNS.Lookup under its ProGuard name org.c.a.ax. There is no
// network here, so a lookup finds no records.
package org.c.a;

public class ax {
    public ax(String name, int type) throws de {
    }

    /** setCache */
    public void a(k cache) {
    }

    /** setResolver */
    public void a(cs resolver) {
    }

    /** run: no records. */
    public cd[] d() {
        return new cd[0];
    }
}
