/*
 * Gson serializer that writes a UserInfo as a flat JSON object of fifteen snake_case properties,
 * one per getter, and leaves out any other field. AppInitializer registers it for
 * UserInfoRealmProxy. UserSerializer's nested user_info reaches it through context.serialize when
 * that object is a UserInfoRealmProxy.
 */
package com.selnevo.amaze.model.converter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.selnevo.amaze.model.models.UserInfo;

import java.lang.reflect.Type;

public class UserInfoSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
        return serializeInfo((UserInfo) o, type, jsonSerializationContext);
    }

    /**
     * type and context are not used; each getter's value is written as it stands, and addProperty
     * stores a null value as JSON null.
     */
    public JsonElement serializeInfo(UserInfo userInfo,
                                     Type type,
                                     JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("gender", userInfo.getGender());
        object.addProperty("following_count", userInfo.getFollowingCount());
        object.addProperty("fans_count", userInfo.getFansCount());
        object.addProperty("favourite_count", userInfo.getFavouriteCount());
        object.addProperty("vip_status", userInfo.getVipStatus());
        object.addProperty("avatar_image", userInfo.getAvatarImage());
        object.addProperty("vip_info", userInfo.getVipInfo());
        object.addProperty("introduction", userInfo.getIntroduction());
        object.addProperty("leapp_id", userInfo.getLeappId());
        object.addProperty("nickname", userInfo.getNickname());
        object.addProperty("is_following", userInfo.getIsFollowing());
        object.addProperty("video_count", userInfo.getVideoCount());
        object.addProperty("encrypted_phone", userInfo.getEncryptedPhone());
        object.addProperty("is_third_party_login", userInfo.getIsThirdPartyLogin());
        object.addProperty("feel_to_me", userInfo.getFeelToMe());
        return object;
    }
}
