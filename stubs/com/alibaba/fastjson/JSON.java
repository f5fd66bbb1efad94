// Stand-in for fastjson's com.alibaba.fastjson.JSON: parseObject(String), parsed with Gson.
package com.alibaba.fastjson;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JSON {

    /** parseObject; null for null text, as fastjson. */
    public static JSONObject parseObject(String text) {
        if (text == null) {
            return null;
        }
        JsonElement element = new JsonParser().parse(text);
        if (element.isJsonNull()) {
            return null;
        }
        return JSONObject.of(element.getAsJsonObject());
    }
}
