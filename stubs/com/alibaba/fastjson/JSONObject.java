// Stand-in for fastjson's com.alibaba.fastjson.JSONObject: a map of the parsed members (text as
// String, numbers as Integer/Long/BigDecimal, true/false as Boolean, objects as JSONObject, arrays
// as List) whose toString() is the JSON text, its members in the text's order.
package com.alibaba.fastjson;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JSONObject extends JSON {
    private final Map<String, Object> map = new LinkedHashMap<>();
    private final JsonObject json;

    private JSONObject(JsonObject json) {
        this.json = json;
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            map.put(entry.getKey(), value(entry.getValue()));
        }
    }

    static JSONObject of(JsonObject json) {
        return new JSONObject(json);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public String toString() {
        return new Gson().toJson(json);
    }

    private static Object value(JsonElement element) {
        if (element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return new JSONObject(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            List<Object> list = new ArrayList<>();
            for (JsonElement item : array) {
                list.add(value(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                long whole = number.longValueExact();
                return whole == (int) whole ? (Object) (int) whole : (Object) whole;
            } catch (ArithmeticException notWhole) {
                return number;
            }
        }
        return primitive.getAsString();
    }
}
