// Stand-in for dnsjava's org.xbill.DNS.SimpleResolver under its ProGuard name org.c.a.cs; no query
// is ever sent, so its settings are not kept.
package org.c.a;

import java.net.UnknownHostException;

public class cs {
    public cs(String host) throws UnknownHostException {
    }

    /** setTCP */
    public void a(boolean tcp) {
    }
}
