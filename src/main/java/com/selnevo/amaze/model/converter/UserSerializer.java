/*
 * Gson serializer that writes a User as an object with expiration, access_token and a nested
 * user_info object.
 */
package com.selnevo.amaze.model.converter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.selnevo.amaze.model.models.User;

import java.lang.reflect.Type;

public class UserSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
        return serializeUser((User) o, type, jsonSerializationContext);
    }

    public JsonElement serializeUser(User user, Type type, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("expiration", user.getExpiration());
        object.addProperty("access_token", user.getAccessToken());
        // context.serialize picks the adapter by the value's runtime class, so a
        // UserInfoRealmProxy goes through UserInfoSerializer; a null UserInfo becomes JSON null.
        object.add("user_info", context.serialize(user.getUserInfo()));
        return object;
    }
}
