/*
 * Turns a Tab into a flat Gson JsonObject with fixed snake_case keys. serialize hands every call
 * to toJsonObject, which reads eight Tab getters and adds one property per getter, in a fixed
 * order.
 */
package com.selnevo.amaze.model.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.selnevo.amaze.model.models.Tab;

import java.lang.reflect.Type;

public class TabSerializer implements JsonSerializer<Tab> {
    @Override
    public JsonElement serialize(Tab src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonObject(src, typeOfSrc, context);
    }

    /**
     * Builds a fresh JsonObject on each call. The key strings here, such as "bg_img_path" for
     * getBackgroundImageUrl, are the only link between Tab's getters and the JSON field names it
     * is written with.
     */
    public JsonElement toJsonObject(Tab src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonTab = new JsonObject();
        jsonTab.addProperty("name", src.getName());
        jsonTab.addProperty("is_following", src.getIsFollowing());
        jsonTab.addProperty("bg_img_path", src.getBackgroundImageUrl());
        jsonTab.addProperty("line_img_path", src.getLineImageUrl());
        jsonTab.addProperty("index", src.getIndex());
        jsonTab.addProperty("editable", src.getEditable());
        jsonTab.addProperty("type", src.getType());
        jsonTab.addProperty("video_count", src.getVideoCount());
        // JsonObject keeps insertion order, so the keys appear in the emitted JSON in the order
        // they were added above.
        return jsonTab;
    }
}
