/*
 * Builds ShowOriginData entries with the fixed type "video", either from a Card (its display id
 * and meta string) or from a caller-given id plus an optional Gson JsonObject written into the
 * meta. Each overload returns null, without building anything, when its key input is null.
 */
package com.selnevo.amaze.model.log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.logsdk.entry.ShowOriginData;

public class AmazeShowLogConvert {

    /**
     * Amaze的 Card
     */
    public static ShowOriginData convert(Card card) {
        ShowOriginData data = null;
        if (card == null)
            return null;
        data = new ShowOriginData(card.getDisplayId(), "video");
        data.setMeta(card.getMetaString());
        return data;
    }

    /**
     * 自定义id 必须
     * 自定义meta jsonObject之类的 放到meta (可选)
     *
     * @param id   (必填)
     * @param meta (选填)
     */
    public static ShowOriginData convert(String id, JsonObject meta) {
        ShowOriginData data = null;
        if (id == null)
            return null;
        data = new ShowOriginData(id, "video");
        if (meta != null) {
            // A new Gson instance serializes the object on each call; with a null meta the entry
            // is returned with its meta unset.
            data.setMeta(new Gson().toJson(meta));
        }
        return data;
    }
}
