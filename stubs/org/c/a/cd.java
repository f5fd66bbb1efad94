// Stand-in for dnsjava's org.xbill.DNS.Record under its ProGuard name org.c.a.cd.
package org.c.a;

public abstract class cd {

    /** rdataToString */
    public abstract String i();
}
