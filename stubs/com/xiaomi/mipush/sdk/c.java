// Stand-in for Xiaomi MiPush's MiPushCommandMessage (ProGuard name com.xiaomi.mipush.sdk.c):
// the result of a command (register, set-alias, set-account, ...).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class c implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String command;
    private final List<String> arguments;
    private final long resultCode;
    private final String reason;

    public c(String command, List<String> arguments, long resultCode, String reason) {
        this.command = command;
        this.arguments = arguments == null ? new ArrayList<String>() : new ArrayList<String>(arguments);
        this.resultCode = resultCode;
        this.reason = reason;
    }

    /** getCommand() */
    public String a() {
        return command;
    }

    /** getCommandArguments() */
    public List<String> b() {
        return arguments;
    }

    /** getResultCode() */
    public long c() {
        return resultCode;
    }

    /** getReason() */
    public String d() {
        return reason;
    }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}, reason={" + reason
                + "}, commandArguments={" + arguments + "}";
    }
}
