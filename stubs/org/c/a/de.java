// Stand-in for dnsjava's org.xbill.DNS.TextParseException under its ProGuard name org.c.a.de.
package org.c.a;

import java.io.IOException;

public class de extends IOException {
    public de(String message) {
        super(message);
    }
}
