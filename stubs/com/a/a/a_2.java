// Stand-in for fastjson's com.alibaba.fastjson.JSON under its ProGuard name com.a.a.a_2:
// b(String) = parseObject, parsed with Gson.
package com.a.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class a_2 {

    /** parseObject; null for null text, as fastjson. */
    public static e b(String text) {
        if (text == null) {
            return null;
        }
        JsonElement element = new JsonParser().parse(text);
        if (element.isJsonNull()) {
            return null;
        }
        return e.of(element.getAsJsonObject());
    }
}
