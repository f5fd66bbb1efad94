// Stand-in for the app's back end (the state behind every Retrofit service): users, sessions, verify
// codes, channels, videos, comments, favourites, follows, interests, notices, gifts, moments, topics,
// festival sign-ups, orders and uploaded files, all in memory, seeded from seed.json. Each method answers one
// endpoint of ApiServer.
package server;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {
    /** A failed call: answered as {"code":code,"msg":message,"data":null}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int BAD_REQUEST = 1;
    static final int NEED_LOGIN = 401;
    static final int NOT_FOUND = 404;
    static final int FORBIDDEN = 403;

    String base = "";
    private final JsonObject seed;
    private final Random random = new Random();
    private long serial = 50000;
    private int requestSerial;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> channels = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();   // video id -> newest first
    private final Map<String, List<String>> favourites = new HashMap<>();     // user id -> video ids, newest first
    private final Map<String, Set<String>> following = new HashMap<>();      // user id -> followed user ids
    private final Map<String, List<String>> myChannels = new HashMap<>();     // viewer key -> channel ids
    private final Map<String, List<String>> interests = new HashMap<>();      // viewer key -> interest ids
    private final Map<String, List<JsonObject>> notices = new HashMap<>();    // user id -> newest first
    private final Map<String, List<JsonObject>> gifts = new HashMap<>();      // video id -> gift/feel taps
    private final Map<String, Integer> searches = new HashMap<>();            // word -> times searched
    private final Map<String, String> tokens = new HashMap<>();               // access token -> user id
    private final Map<String, String> codes = new HashMap<>();                // phone or mail -> verify code
    private final Map<String, String> uploadTokens = new HashMap<>();         // upload token -> key
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<Long, JsonObject> moments = new LinkedHashMap<>();
    private final Map<Long, JsonObject> topics = new LinkedHashMap<>();
    private final Map<Long, List<JsonObject>> momentComments = new HashMap<>(); // moment id -> oldest first
    private final Map<Long, Set<String>> momentLikes = new HashMap<>();       // moment id -> user ids
    private final Map<String, List<Long>> momentFavourites = new HashMap<>(); // user id -> moment ids
    private final Map<String, JsonObject> festivalForms = new HashMap<>();    // user id -> festival sign-up
    private final List<JsonObject> festivalEntries = new ArrayList<>();       // seeded, then signed up here
    private final Map<String, List<JsonObject>> orders = new HashMap<>();     // user id -> PayRecord, newest first

    Store(String seedPath) {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedPath, e);
        }
        for (JsonElement e : arr(seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(s(u, "id"), u);
            following.put(s(u, "id"), new LinkedHashSet<String>());
        }
        for (JsonElement e : arr(seed, "follows")) {
            JsonArray pair = e.getAsJsonArray();
            following.get(pair.get(0).getAsString()).add(pair.get(1).getAsString());
        }
        for (JsonElement e : arr(seed, "channels")) {
            JsonObject c = e.getAsJsonObject();
            channels.put(s(c, "id"), c);
        }
        for (JsonElement e : arr(seed, "videos")) {
            JsonObject v = e.getAsJsonObject();
            videos.put(s(v, "id"), v);
            comments.put(s(v, "id"), new ArrayList<JsonObject>());
        }
        for (JsonElement e : arr(seed, "comments")) {
            JsonObject c = e.getAsJsonObject();
            storeComment(s(c, "video"), s(c, "user"), s(c, "message"), s(c, "reply_to"), i(c, "time"));
        }
        for (JsonElement e : arr(seed, "favourites")) {
            JsonArray pair = e.getAsJsonArray();
            favouritesOf(pair.get(0).getAsString()).add(pair.get(1).getAsString());
        }
        for (String id : users.keySet()) {
            deliverSystemMessages(id);
        }
        for (JsonElement e : arr(seed, "topics")) {
            JsonObject t = e.getAsJsonObject();
            topics.put(t.get("id").getAsLong(), t);
        }
        for (JsonElement e : arr(seed, "moments")) {
            JsonObject m = e.getAsJsonObject();
            long id = m.get("id").getAsLong();
            moments.put(id, m);
            momentComments.put(id, new ArrayList<JsonObject>());
            momentLikes.put(id, new LinkedHashSet<String>());
            for (JsonElement like : arr(m, "likes")) {
                momentLikes.get(id).add(like.getAsString());
            }
        }
        for (JsonElement e : arr(seed.getAsJsonObject("festival"), "entries")) {
            festivalEntries.add(e.getAsJsonObject());
        }
        if (seed.has("pages")) {
            for (Map.Entry<String, JsonElement> page : seed.getAsJsonObject("pages").entrySet()) {
                putFile(page.getKey(), page.getValue().getAsString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            }
        }
        for (JsonElement e : arr(seed, "moment_comments")) {
            JsonObject c = e.getAsJsonObject();
            momentComments.get(c.get("moment").getAsLong()).add(c);
        }
    }

    // ---------------------------------------------------------------- helpers

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    private synchronized String nextId() {
        return String.valueOf(++serial);
    }

    String url(String file) {
        return file == null ? null : file.startsWith("http") ? file : base + "files/" + file;
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(new JsonPrimitive(v));
        }
        return a;
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) {
            for (String part : csv.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user of a request (by its access_token), or null. */
    String viewer(ApiServer.Req r) {
        String token = r.str("access_token");
        return token == null ? null : tokens.get(token);
    }

    /** The signed-in user, else NEED_LOGIN (ApiServer answers it with HTTP 401 when a token was sent, i.e. the session is gone). */
    String needViewer(ApiServer.Req r) {
        String id = viewer(r);
        if (id == null) {
            throw new ApiError(NEED_LOGIN, "Please log in first");
        }
        return id;
    }

    /** Whose channels and interests a request changes: the user, else the device's guid. */
    private String viewerKey(ApiServer.Req r) {
        String id = viewer(r);
        if (id != null) {
            return id;
        }
        String guid = r.str("guid");
        return empty(guid) ? "anonymous" : "guid:" + guid;
    }

    private JsonObject video(String id) {
        JsonObject v = id == null ? null : videos.get(id);
        if (v == null) {
            throw new ApiError(NOT_FOUND, "The video has been removed");
        }
        return v;
    }

    private JsonObject user(String id) {
        JsonObject u = id == null ? null : users.get(id);
        if (u == null) {
            throw new ApiError(NOT_FOUND, "No such user");
        }
        return u;
    }

    private List<String> favouritesOf(String userId) {
        List<String> list = favourites.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            favourites.put(userId, list);
        }
        return list;
    }

    /**
     * One page of items in ListData form: {"data","has_more","last_id","total_count","last_request_id",
     * "offset","next_offset"}. The page starts after the item whose idKey equals last_id (or lastId),
     * else at offset/start; its size is count (or size), else defaultCount.
     */
    JsonObject page(List<JsonObject> items, String idKey, ApiServer.Req r, int defaultCount) {
        int count = r.integer("count", r.integer("size", defaultCount));
        if (count <= 0) {
            count = defaultCount;
        }
        String lastId = r.str("last_id", r.str("lastId", null));
        int from = r.integer("offset", r.integer("start", 0));
        if (!empty(lastId)) {
            from = 0;
            for (int k = 0; k < items.size(); k++) {
                if (lastId.equals(s(items.get(k), idKey))) {
                    from = k + 1;
                    break;
                }
            }
        }
        from = Math.max(0, Math.min(from, items.size()));
        int to = Math.min(items.size(), from + count);
        JsonArray data = new JsonArray();
        for (JsonObject item : items.subList(from, to)) {
            data.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("data", data);
        list.addProperty("has_more", to < items.size() ? 1 : 0);
        list.addProperty("last_id", to > from ? s(items.get(to - 1), idKey) : (lastId == null ? "" : lastId));
        list.addProperty("total_count", items.size());
        list.addProperty("last_request_id", "req-" + (++requestSerial));
        list.addProperty("offset", from);
        list.addProperty("next_offset", to);
        return list;
    }

    // ---------------------------------------------------------------- JSON views of the state

    /** amaze.model.models.UserInfo as seen by viewer (is_following is relative to them). */
    JsonObject userInfo(String id, String viewer) {
        JsonObject u = user(id);
        JsonObject o = new JsonObject();
        o.addProperty("leapp_id", id);
        o.addProperty("amaze_id", u.has("amaze_id") ? s(u, "amaze_id") : id);
        o.addProperty("nickname", s(u, "nickname"));
        o.addProperty("gender", i(u, "gender"));
        o.addProperty("avatar_image", url(u.has("avatar") ? s(u, "avatar") : "avatar_" + id + ".png"));
        o.addProperty("background_image", url(u.has("background") ? s(u, "background") : "bg_" + id + ".png"));
        o.addProperty("introduction", s(u, "introduction"));
        o.addProperty("birth", i(u, "birth"));
        o.addProperty("roles", s(u, "roles"));
        o.addProperty("instruments", s(u, "instruments"));
        boolean self = id.equals(viewer);
        if (self) {
            o.addProperty("phone", s(u, "phone"));
            o.addProperty("mail", s(u, "mail"));
        }
        String phone = s(u, "phone");
        if (!empty(phone) && phone.length() > 7) {
            o.addProperty("encrypted_phone", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        }
        o.addProperty("following_count", following.get(id).size());
        o.addProperty("fans_count", fansOf(id).size());
        o.addProperty("friend_count", friendsOf(id).size());
        o.addProperty("is_following", viewer != null && following.get(viewer).contains(id) ? 1 : 0);
        int videoCount = 0;
        for (JsonObject v : videos.values()) {
            if (id.equals(s(v, "author"))) {
                videoCount++;
            }
        }
        o.addProperty("video_count", videoCount);
        // the videos they keep as favourites (with fav_moment_count, the "my favourites" count)
        List<String> favVideos = favourites.get(id);
        o.addProperty("favourite_count", favVideos == null ? 0 : favVideos.size());
        int statusCount = 0;
        for (JsonObject m : moments.values()) {
            if (id.equals(s(m, "user"))) {
                statusCount++;
            }
        }
        o.addProperty("status_count", statusCount);
        List<Long> favMoments = momentFavourites.get(id);
        o.addProperty("fav_moment_count", favMoments == null ? 0 : favMoments.size());
        o.addProperty("vip_status", i(u, "vip_status"));
        o.addProperty("vip_info", s(u, "vip_info"));
        o.addProperty("im_id", id);
        o.addProperty("is_third_party_login", 0);
        return o;
    }

    private List<String> fansOf(String id) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : following.entrySet()) {
            if (e.getValue().contains(id)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    private List<String> friendsOf(String id) {
        List<String> friends = new ArrayList<>();
        for (String other : following.get(id)) {
            if (following.get(other) != null && following.get(other).contains(id)) {
                friends.add(other);
            }
        }
        return friends;
    }

    private int favouriteCount(String videoId) {
        int n = 0;
        for (List<String> list : favourites.values()) {
            if (list.contains(videoId)) {
                n++;
            }
        }
        return n;
    }

    /** amaze.model.models.Card. */
    JsonObject card(JsonObject v, String viewer) {
        String id = s(v, "id");
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("display_id", id);
        c.addProperty("name", s(v, "name"));
        c.addProperty("description", s(v, "description"));
        c.addProperty("duration", i(v, "duration"));
        String video = v.has("video") ? s(v, "video") : "video_" + id + ".mp4";
        // Signed like a CDN link: t is the expiry in server seconds; video/get_detail hands out a new one.
        c.addProperty("path", url(video) + (video.startsWith("http") ? "" : "?t=" + (now() + 3600)));
        String coverFile = v.has("cover") ? s(v, "cover") : "cover_" + id + ".png";
        JsonObject cover = new JsonObject();
        cover.addProperty("origin", url(coverFile));
        cover.addProperty("thumbnail", url(coverFile));
        cover.addProperty("share_image", url(coverFile));
        c.add("cover", cover);
        c.addProperty("width", v.has("width") ? i(v, "width") : 1280);
        c.addProperty("height", v.has("height") ? i(v, "height") : 720);
        c.add("tags", arr(v, "tags"));
        c.add("reasons", arr(seed, "dislike_reasons"));
        c.addProperty("view_count", i(v, "views"));
        c.addProperty("favourite_count", favouriteCount(id));
        c.addProperty("comment_count", comments.get(id).size());
        int feels = 0;
        for (JsonObject g : giftsOf(id)) {
            feels += i(g, "count");
        }
        c.addProperty("feel_count", feels);
        c.addProperty("is_favourite", viewer != null && favouritesOf(viewer).contains(id) ? 1 : 0);
        c.addProperty("visible", v.has("visible") ? i(v, "visible") : 0);
        c.addProperty("share_url", base + "share/video/" + id);
        c.addProperty("time", i(v, "time"));
        c.addProperty("channel_id", s(v, "channel"));
        c.add("author", userInfo(s(v, "author"), viewer));
        JsonObject meta = new JsonObject();
        meta.addProperty("video_id", id);
        meta.addProperty("channel_id", s(v, "channel"));
        c.add("meta", meta);
        return c;
    }

    private List<JsonObject> cards(List<JsonObject> vs, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vs) {
            out.add(card(v, viewer));
        }
        return out;
    }

    private List<JsonObject> videosNewestFirst() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            if (!v.has("visible") || i(v, "visible") == 0) {
                list.add(v);
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(i(b, "time"), i(a, "time"));
            }
        });
        return list;
    }

    // ---------------------------------------------------------------- common (SessionManager, RemoteConfigManager)

    /** common/get_guid?data=Base64({"imei","macAddress","type"}) → GUid {"guid","device_id"}. */
    JsonElement getGuid(ApiServer.Req r) {
        String info = r.str("data", r.str("info", ""));
        String device = "";
        try {
            String json = new String(Base64.getMimeDecoder().decode(info), StandardCharsets.UTF_8);
            JsonObject o = new JsonParser().parse(json).getAsJsonObject();
            device = s(o, "imei") + "/" + s(o, "macAddress");
        } catch (RuntimeException ignored) {
            // an unreadable device description still gets a guid
        }
        String guid = md5(device + "/" + nextId());
        JsonObject o = new JsonObject();
        o.addProperty("guid", guid);
        o.addProperty("device_id", md5(device).substring(0, 16));
        return o;
    }

    /** common/get_time → UnixTime {"now"}. */
    JsonElement getTime(ApiServer.Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("now", now());
        return o;
    }

    /** config/system.json?type= → List<RemoteResources {"type","configId","version","resources"}>. */
    JsonElement getRemoteSetting(ApiServer.Req r) {
        String type = r.str("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "remote_settings")) {
            if (type == null || type.equals(s(e.getAsJsonObject(), "type"))) {
                out.add(e);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- start page, interests, logo

    /** suggest/start/view → StartPage {"resource","target","duration"}. */
    JsonElement startPage(ApiServer.Req r) {
        JsonObject p = seed.getAsJsonObject("start_page");
        JsonObject o = new JsonObject();
        o.addProperty("resource", url(s(p, "image")));
        o.addProperty("target", s(p, "target"));
        o.addProperty("duration", i(p, "duration"));
        return o;
    }

    /** me/get_interest_image_list → List<InterestImage {"id","type","url","name","is_selected"}>. */
    JsonElement interestImages(ApiServer.Req r) {
        List<String> chosen = interests.get(viewerKey(r));
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "interest_images")) {
            JsonObject img = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", s(img, "id"));
            o.addProperty("type", i(img, "type"));
            o.addProperty("name", s(img, "name"));
            o.addProperty("url", url("interest_" + s(img, "id") + ".png"));
            o.addProperty("is_selected", chosen != null && chosen.contains(s(img, "id")) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** me/change_interest_image?interests=1,5 and me/change_interest: the recommend feed then leads with them. */
    JsonElement changeInterests(ApiServer.Req r) {
        List<String> ids = split(r.str("interests"));
        interests.put(viewerKey(r), ids);
        return null;
    }

    /** me/get_interest_list and me/change_interest → List<Interest {"id","name","type","is_selected"}>. */
    JsonElement interestList(ApiServer.Req r) {
        if (r.str("interests") != null) {
            changeInterests(r);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : (JsonArray) interestImages(r)) {
            JsonObject o = e.getAsJsonObject();
            o.remove("url");
            out.add(o);
        }
        return out;
    }

    private Set<String> interestNames(String key) {
        Set<String> names = new LinkedHashSet<>();
        List<String> chosen = interests.get(key);
        if (chosen != null) {
            for (JsonElement e : arr(seed, "interest_images")) {
                if (chosen.contains(s(e.getAsJsonObject(), "id"))) {
                    names.add(s(e.getAsJsonObject(), "name").toLowerCase(Locale.ROOT));
                }
            }
        }
        return names;
    }

    /** watermark/amaze_get.json → LogoImage {"watermarkImg"}. */
    JsonElement logo(ApiServer.Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("watermarkImg", url("watermark.png"));
        return o;
    }

    // ---------------------------------------------------------------- channels and the feed

    private JsonObject tab(JsonObject c, boolean followed, int index) {
        JsonObject t = new JsonObject();
        t.addProperty("id", s(c, "id"));
        t.addProperty("display_id", s(c, "id"));
        t.addProperty("name", s(c, "name"));
        t.addProperty("index", index);
        t.addProperty("is_following", followed ? 1 : 0);
        t.addProperty("editable", c.has("editable") ? i(c, "editable") : 1);
        t.addProperty("type", i(c, "type"));
        t.addProperty("bg_img_path", url("channel_bg_" + s(c, "id") + ".png"));
        t.addProperty("line_img_path", url("channel_line_" + s(c, "id") + ".png"));
        int count = 0;
        for (JsonObject v : videos.values()) {
            if (s(c, "id").equals(s(v, "channel"))) {
                count++;
            }
        }
        t.addProperty("video_count", "-1".equals(s(c, "id")) ? videos.size() : count);
        t.addProperty("disable_video_dislike", i(c, "disable_video_dislike"));
        return t;
    }

    private List<String> myChannelIds(String key) {
        List<String> ids = myChannels.get(key);
        if (ids == null) {
            ids = new ArrayList<>();
            for (JsonElement e : arr(seed, "default_channels")) {
                ids.add(e.getAsString());
            }
            myChannels.put(key, ids);
        }
        return ids;
    }

    /** channel/get_my_list → List<Tab>: fixed (editable 0) channels first, then the followed ones in order. */
    JsonElement myChannels(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : channels.values()) {
            if (c.has("editable") && i(c, "editable") == 0) {
                out.add(tab(c, true, out.size()));
            }
        }
        for (String id : myChannelIds(viewerKey(r))) {
            if (channels.containsKey(id)) {
                out.add(tab(channels.get(id), true, out.size()));
            }
        }
        return out;
    }

    /** channel/get_list → List<Tab> of every editable channel, is_following for this viewer. */
    JsonElement allChannels(ApiServer.Req r) {
        List<String> mine = myChannelIds(viewerKey(r));
        JsonArray out = new JsonArray();
        for (JsonObject c : channels.values()) {
            if (!c.has("editable") || i(c, "editable") != 0) {
                out.add(tab(c, mine.contains(s(c, "id")), out.size()));
            }
        }
        return out;
    }

    /** channel/follow?names=Pop,Jazz → the followed channels become exactly these, in this order. */
    JsonElement followChannels(ApiServer.Req r) {
        List<String> ids = new ArrayList<>();
        for (String name : split(r.str("names"))) {
            for (JsonObject c : channels.values()) {
                boolean editable = !c.has("editable") || i(c, "editable") != 0;
                if (editable && (name.equals(s(c, "name")) || name.equals(s(c, "id"))) && !ids.contains(s(c, "id"))) {
                    ids.add(s(c, "id"));
                }
            }
        }
        myChannels.put(viewerKey(r), ids);
        return myChannels(r);
    }

    /**
     * channel/get_card_list?channel_id=&last_id=&start=&count= → ListData<Card>. Channel "-1" is the
     * recommend feed: every video, those matching the viewer's interests first, then newest first. The
     * festival's channel (whose tab the player opens the festival for) lists its entries.
     */
    JsonElement channelCards(ApiServer.Req r) {
        String channel = r.str("channel_id", "-1");
        String viewer = viewer(r);
        List<JsonObject> list = new ArrayList<>();
        if ("-1".equals(channel)) {
            final Set<String> liked = interestNames(viewerKey(r));
            list.addAll(videosNewestFirst());
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Boolean.compare(matches(b, liked), matches(a, liked));
                }
            });
        } else if (channel.equals(s(festival(), "channel"))) {
            // the festival's own channel: its entries
            for (JsonObject e : festivalEntries(null, null)) {
                list.add(videos.get(s(e, "video")));
            }
        } else {
            if (!channels.containsKey(channel)) {
                throw new ApiError(NOT_FOUND, "No such channel");
            }
            for (JsonObject v : videosNewestFirst()) {
                if (channel.equals(s(v, "channel"))) {
                    list.add(v);
                }
            }
        }
        return page(cards(list, viewer), "id", r, 10);
    }

    private static boolean matches(JsonObject video, Set<String> names) {
        for (JsonElement tag : arr(video, "tags")) {
            if (names.contains(tag.getAsString().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- discover tab (missing RankService, DiscoverService)

    private List<JsonObject> byViews(String channel) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videosNewestFirst()) {
            if (empty(channel) || "-1".equals(channel) || "hot".equals(channel) || channel.equals(s(v, "channel"))) {
                list.add(v);
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(i(b, "views"), i(a, "views"));
            }
        });
        return list;
    }

    /** rank/get_list?rank_id=(channel id, "hot" or empty for all)&last_id=&count= → ListData<Card> by views. */
    JsonElement rankList(ApiServer.Req r) {
        return page(cards(byViews(r.str("rank_id")), viewer(r)), "id", r, 10);
    }

    private static JsonObject exploreItem(String title, String subtitle, String cover, String url, String kind, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("subtitle", subtitle);
        o.addProperty("cover", cover);
        o.addProperty("url", url);
        JsonObject meta = new JsonObject();
        meta.addProperty(kind, id);
        o.add("meta", meta);
        return o;
    }

    /**
     * discover/get_list → DiscoverList {"display_id","discover_page":[ExplorePage {"type","title",
     * "sub_title","data":[ExploreData {"title","subtitle","cover","url","meta"}]}]}: type 0 banner of the
     * playlists, type 2 the most viewed videos, type 1 one page per channel ranking (a "hot" rank link,
     * PlayListActivity's rank mode, whose type names the channel).
     */
    JsonElement discover(ApiServer.Req r) {
        JsonArray pages = new JsonArray();
        JsonObject banner = new JsonObject();
        banner.addProperty("type", 0);
        banner.addProperty("title", "");
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(seed, "playlists")) {
            JsonObject p = e.getAsJsonObject();
            items.add(exploreItem(s(p, "name"), s(p, "description"), url("playlist_" + s(p, "id") + ".png"),
                    "amaze://playlist?id=" + s(p, "id"), "playlist_id", s(p, "id")));
        }
        banner.add("data", items);
        pages.add(banner);
        JsonObject hot = new JsonObject();
        hot.addProperty("type", 2);
        hot.addProperty("title", "Most watched");
        hot.addProperty("sub_title", "What everyone is playing");
        items = new JsonArray();
        for (JsonObject v : byViews(null).subList(0, Math.min(6, videos.size()))) {
            items.add(exploreItem(s(v, "name"), s(users.get(s(v, "author")), "nickname"), url("cover_" + s(v, "id") + ".png"),
                    "amaze://play?id=" + s(v, "id"), "video_id", s(v, "id")));
        }
        hot.add("data", items);
        pages.add(hot);
        JsonObject ranks = new JsonObject();
        ranks.addProperty("type", 1);
        ranks.addProperty("title", "Charts");
        ranks.addProperty("sub_title", "");
        items = new JsonArray();
        for (JsonObject c : channels.values()) {
            String id = s(c, "id");
            items.add(exploreItem(s(c, "name") + " chart", byViews(id).size() + " videos", url("channel_bg_" + id + ".png"),
                    "amaze://discoverrank?id=hot&type=" + id + "&name=" + s(c, "name"), "rank_id", id));
        }
        ranks.add("data", items);
        pages.add(ranks);
        JsonObject o = new JsonObject();
        o.addProperty("display_id", "discover-1");
        o.add("discover_page", pages);
        return o;
    }

    /** discover/get_play_list?id= → PlayList {"id","name","description","banner_url","share_url","meta","videos":[Card + detail],"links":{"title","data":[{"name","url"}]}}. */
    JsonElement playList(ApiServer.Req r) {
        for (JsonElement e : arr(seed, "playlists")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "id").equals(r.str("id"))) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement id : arr(p, "videos")) {
                    if (videos.containsKey(id.getAsString())) {
                        list.add(videos.get(id.getAsString()));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", s(p, "id"));
                o.addProperty("name", s(p, "name"));
                o.addProperty("description", s(p, "description"));
                o.addProperty("banner_url", url("playlist_" + s(p, "id") + ".png"));
                o.addProperty("share_url", base + "share/playlist/" + s(p, "id"));
                o.addProperty("meta", "{\"playlist_id\":\"" + s(p, "id") + "\"}");
                JsonArray cards = new JsonArray();
                for (JsonObject v : list) {
                    // PlayListPresenter reads each card's detail: the row's title, description and tags.
                    JsonObject c = card(v, viewer(r));
                    JsonObject detail = v.has("detail") ? new JsonParser().parse(v.get("detail").toString()).getAsJsonObject() : new JsonObject();
                    detail.addProperty("playlist_title", s(v, "name"));
                    detail.addProperty("playlist_description", s(v, "description"));
                    detail.add("playlist_tags", arr(v, "tags"));
                    c.add("detail", detail);
                    cards.add(c);
                }
                o.add("videos", cards);
                JsonObject links = new JsonObject();
                links.addProperty("title", "More playlists");
                JsonArray data = new JsonArray();
                for (JsonElement other : arr(seed, "playlists")) {
                    JsonObject q = other.getAsJsonObject();
                    if (!s(q, "id").equals(s(p, "id"))) {
                        JsonObject link = new JsonObject();
                        link.addProperty("name", s(q, "name"));
                        link.addProperty("url", "amaze://playlist?id=" + s(q, "id"));
                        data.add(link);
                    }
                }
                links.add("data", data);
                o.add("links", links);
                return o;
            }
        }
        throw new ApiError(NOT_FOUND, "No such playlist");
    }

    /** feedback/send?email=&feedback= → logged. */
    JsonElement feedback(ApiServer.Req r) {
        if (empty(r.str("feedback"))) {
            throw new ApiError(BAD_REQUEST, "Please write something");
        }
        System.out.println("[server] feedback from " + r.str("email") + ": " + r.str("feedback"));
        return null;
    }

    // ---------------------------------------------------------------- videos

    /** video/get_detail?video_id= → Card (with a fresh signed path) and its seeded "detail" (CardDetail {"owner","staff","timeline"}). */
    JsonElement videoDetail(ApiServer.Req r) {
        JsonObject v = video(r.str("video_id"));
        JsonObject c = card(v, viewer(r));
        if (v.has("detail")) {
            c.add("detail", v.get("detail"));
        }
        return c;
    }

    /** video/watch?video_id= → counts a view. */
    JsonElement watch(ApiServer.Req r) {
        JsonObject v = video(r.str("video_id"));
        v.addProperty("views", i(v, "views") + 1);
        return null;
    }

    private void storeComment(String videoId, String userId, String message, String replyTo, int time) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId());
        c.addProperty("video", videoId);
        c.addProperty("user", userId);
        c.addProperty("message", message);
        if (!empty(replyTo)) {
            c.addProperty("reply_to", replyTo);
        }
        c.addProperty("time", time == 0 ? now() : time);
        comments.get(videoId).add(0, c);
    }

    private JsonObject commentView(JsonObject c, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(c, "id"));
        o.addProperty("display_id", s(c, "id"));
        o.add("author", userInfo(s(c, "user"), viewer));
        if (c.has("reply_to") && users.containsKey(s(c, "reply_to"))) {
            o.add("reply_to", userInfo(s(c, "reply_to"), viewer));
        }
        o.addProperty("message", s(c, "message"));
        o.addProperty("time", i(c, "time"));
        return o;
    }

    /** video/get_comment_list?video_id=&last_id=&count= → ListData<Comment>, newest first. */
    JsonElement commentList(ApiServer.Req r) {
        video(r.str("video_id"));
        String viewer = viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments.get(r.str("video_id"))) {
            out.add(commentView(c, viewer));
        }
        return page(out, "id", r, 20);
    }

    /** video/add_comment?video_id=&message=&reply_to_user_id= → stored, listed first; notifies author and replied user. */
    JsonElement addComment(ApiServer.Req r) {
        String me = needViewer(r);
        JsonObject v = video(r.str("video_id"));
        String message = r.str("message");
        if (empty(message)) {
            throw new ApiError(BAD_REQUEST, "The comment is empty");
        }
        String replyTo = r.str("reply_to_user_id");
        storeComment(s(v, "id"), me, message, replyTo, 0);
        notifyComment(s(v, "author"), me, v, message, "commented on your video");
        if (!empty(replyTo) && !replyTo.equals(s(v, "author"))) {
            notifyComment(replyTo, me, v, message, "replied to you");
        }
        return null;
    }

    /** video/add_to_favourite, video/delete_from_favourite ?video_id= */
    JsonElement setFavourite(ApiServer.Req r, boolean add) {
        String me = needViewer(r);
        String id = s(video(r.str("video_id")), "id");
        List<String> list = favouritesOf(me);
        list.remove(id);
        if (add) {
            list.add(0, id);
        }
        return null;
    }

    /** video/get_favourite_list, me/get_favourite_list ?last_id=&count= → ListData<Card>, latest favourite first. */
    JsonElement favouriteList(ApiServer.Req r) {
        String me = needViewer(r);
        List<JsonObject> list = new ArrayList<>();
        for (String id : favouritesOf(me)) {
            if (videos.containsKey(id)) {
                list.add(videos.get(id));
            }
        }
        return page(cards(list, me), "id", r, 20);
    }

    /** video/get_tag_list → List<Tag {"name","type","sub_tags"}>. */
    JsonElement tags(ApiServer.Req r) {
        return arr(seed, "tags");
    }

    private JsonObject ownVideo(ApiServer.Req r, String id) {
        String me = needViewer(r);
        JsonObject v = video(id);
        if (!me.equals(s(v, "author"))) {
            throw new ApiError(FORBIDDEN, "This is not your video");
        }
        return v;
    }

    private void applyVideoInfo(JsonObject v, ApiServer.Req r, String coverParam) {
        if (r.str("name") != null) {
            v.addProperty("name", r.str("name"));
        }
        if (r.str("description") != null) {
            v.addProperty("description", r.str("description"));
        }
        if (r.str("tags") != null) {
            v.add("tags", strings(split(r.str("tags"))));
        }
        if (r.str("visible") != null) {
            v.addProperty("visible", r.integer("visible", 0));
        }
        // A cover picked on the phone arrives as its local uri (content:// or file://), which this server cannot fetch.
        String cover = r.str(coverParam);
        if (!empty(cover) && (!cover.contains("://") || cover.startsWith("http"))) {
            v.addProperty("cover", fileKey(cover));
        }
    }

    /** A stored file's key from a key or from one of this server's file URLs. */
    private String fileKey(String keyOrUrl) {
        int at = keyOrUrl.indexOf("/files/");
        return at >= 0 ? keyOrUrl.substring(at + "/files/".length()) : keyOrUrl;
    }

    /** video/change_info?video_id=&name=&description=&cover_id=&tags= → Card. */
    JsonElement changeVideo(ApiServer.Req r) {
        JsonObject v = ownVideo(r, r.str("video_id"));
        applyVideoInfo(v, r, "cover_id");
        return card(v, viewer(r));
    }

    /** video/update.json?videoId=&visible=&name=&description=&image=&tags= */
    JsonElement updateVideo(ApiServer.Req r) {
        applyVideoInfo(ownVideo(r, r.str("videoId")), r, "image");
        return null;
    }

    /** video/set_upload_info?name=(URL-encoded once more by VideoRepository)&description=&cover_url=&video_url=&visible=&tags= → the new Card. */
    JsonElement addVideo(ApiServer.Req r) {
        String me = needViewer(r);
        if (empty(r.str("video_url"))) {
            throw new ApiError(BAD_REQUEST, "No video was uploaded");
        }
        JsonObject v = new JsonObject();
        String id = nextId();
        v.addProperty("id", id);
        v.addProperty("author", me);
        v.addProperty("channel", r.str("channel_id", ""));
        v.addProperty("time", now());
        v.addProperty("video", fileKey(r.str("video_url")));
        v.addProperty("name", "");
        if (r.str("name") != null) {
            try {
                r.params.put("name", java.net.URLDecoder.decode(r.str("name"), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException ignored) {
                // kept as sent
            }
        }
        applyVideoInfo(v, r, "cover_url");
        videos.put(id, v);
        comments.put(id, new ArrayList<JsonObject>());
        return card(v, me);
    }

    /** video/delete?video_id= */
    JsonElement deleteVideo(ApiServer.Req r) {
        JsonObject v = ownVideo(r, r.str("video_id"));
        videos.remove(s(v, "id"));
        for (List<String> list : favourites.values()) {
            list.remove(s(v, "id"));
        }
        return null;
    }

    /** complain?id=&type=&message= → logged. */
    JsonElement complain(ApiServer.Req r) {
        System.out.println("[server] complaint about " + r.str("type") + " " + r.str("id") + ": " + r.str("message"));
        return null;
    }

    private List<JsonObject> giftsOf(String videoId) {
        List<JsonObject> list = gifts.get(videoId);
        if (list == null) {
            list = new ArrayList<>();
            gifts.put(videoId, list);
        }
        return list;
    }

    /** video/add_gift?id=&video_id=&time= → one tap of feel/gift id at second time. */
    JsonElement addGift(ApiServer.Req r) {
        String videoId = s(video(r.str("video_id")), "id");
        String me = viewer(r);
        int id = r.integer("id", 0);
        int time = r.integer("time", 0);
        for (JsonObject g : giftsOf(videoId)) {
            if (i(g, "id") == id && i(g, "time") == time && String.valueOf(me).equals(s(g, "user"))) {
                g.addProperty("count", i(g, "count") + 1);
                return null;
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("time", time);
        g.addProperty("user", String.valueOf(me));
        g.addProperty("count", 1);
        giftsOf(videoId).add(g);
        return null;
    }

    /** video/get_gift_list?video_id= → VideoFeels {"video_feels":[{"time_sec","feels":[{"id","count"}],"gifts":[{"id","count","name","user"}]}]}. */
    JsonElement giftList(ApiServer.Req r) {
        String videoId = s(video(r.str("video_id")), "id");
        Map<String, String> giftNames = new HashMap<>();
        for (JsonElement e : arr(seed, "gifts")) {
            giftNames.put(s(e.getAsJsonObject(), "id"), s(e.getAsJsonObject(), "name"));
        }
        Map<Integer, JsonObject> byTime = new java.util.TreeMap<>();
        for (JsonObject g : giftsOf(videoId)) {
            JsonObject feel = byTime.get(i(g, "time"));
            if (feel == null) {
                feel = new JsonObject();
                feel.addProperty("time_sec", i(g, "time"));
                feel.add("feels", new JsonArray());
                feel.add("gifts", new JsonArray());
                byTime.put(i(g, "time"), feel);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", i(g, "id"));
            item.addProperty("count", i(g, "count"));
            String name = giftNames.get(s(g, "id"));
            if (name != null) {
                item.addProperty("name", name);
                if (users.containsKey(s(g, "user"))) {
                    item.add("user", userInfo(s(g, "user"), viewer(r)));
                }
                feel.getAsJsonArray("gifts").add(item);
            } else {
                feel.getAsJsonArray("feels").add(item);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject feel : byTime.values()) {
            list.add(feel);
        }
        JsonObject o = new JsonObject();
        o.add("video_feels", list);
        return o;
    }

    // ---------------------------------------------------------------- users

    /**
     * user/get_video_list?user_id=&last_id=&count= → ListData<Card>: those the viewer may see (visible 0
     * public, 1 the author's friends, 2 the author); me/get_video_list for the viewer (all visibilities).
     */
    JsonElement userVideos(ApiServer.Req r, boolean mine) {
        String owner = mine ? needViewer(r) : s(user(r.str("user_id")), "id");
        String viewer = viewer(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            int visible = i(v, "visible");
            if (owner.equals(s(v, "author")) && (mine || owner.equals(viewer) || visible == 0
                    || visible == 1 && viewer != null && friendsOf(owner).contains(viewer))) {
                list.add(v);
            }
        }
        Collections.reverse(list);
        return page(cards(list, viewer), "id", r, 20);
    }

    /** user/get_following_list, user/get_fans_list ?user_id=&last_id=&count= → ListData<UserInfo>. */
    JsonElement userList(ApiServer.Req r, boolean fans) {
        String id = r.str("user_id");
        if (empty(id)) {
            id = needViewer(r);
        }
        user(id);
        String viewer = viewer(r);
        List<JsonObject> list = new ArrayList<>();
        for (String other : fans ? fansOf(id) : new ArrayList<>(following.get(id))) {
            list.add(userInfo(other, viewer));
        }
        return page(list, "leapp_id", r, 20);
    }

    /** user/get_user_info?user_id= and timeline/user?leapp_id= → UserInfo. */
    JsonElement userDetail(ApiServer.Req r) {
        String id = r.str("user_id", r.str("leapp_id"));
        return userInfo(s(user(id), "id"), viewer(r));
    }

    /** user/get?key= (phone, mail or amaze id) → SimpleUserInfo {"leapp_id","nickname","avatar_image","im_id",...}. */
    JsonElement findUser(ApiServer.Req r) {
        String key = r.str("key", "");
        for (JsonObject u : users.values()) {
            if (key.equals(s(u, "phone")) || key.equalsIgnoreCase(String.valueOf(s(u, "mail"))) || key.equals(s(u, "id"))
                    || key.equals(s(u, "amaze_id"))) {
                return userInfo(s(u, "id"), viewer(r));
            }
        }
        throw new ApiError(NOT_FOUND, "No such user");
    }

    /** user/follow/add.json?id=, user/follow/delete.json?id= */
    JsonElement followUser(ApiServer.Req r, boolean add) {
        String me = needViewer(r);
        String id = s(user(r.str("id", r.str("leappId"))), "id");
        if (add) {
            if (!id.equals(me) && following.get(me).add(id)) {
                notify(id, "system", me, null, s(users.get(me), "nickname") + " followed you", "followed you");
            }
        } else {
            following.get(me).remove(id);
        }
        return null;
    }

    /**
     * friend/keywords.json → List<SimpleUserInfoWithKeywords {"basicUser":{...},"alias","firstPinyin"}>: the
     * viewer's friends (mutual follows), alias the viewer's note on them, firstPinyin the initial (A-Z, else
     * "#") of the name shown, alias or nickname, a Chinese character by its pinyin.
     */
    JsonElement friends(ApiServer.Req r) {
        String me = needViewer(r);
        JsonArray out = new JsonArray();
        for (String id : friendsOf(me)) {
            JsonObject o = new JsonObject();
            o.add("basicUser", basicUser(id, me));
            o.addProperty("alias", empty(s(authority(me, id), "mark")) ? "" : s(authority(me, id), "mark"));
            String name = empty(s(o, "alias")) ? s(users.get(id), "nickname") : s(o, "alias");
            String initial = "#";
            try {
                initial = empty(name) ? "#" : PinyinHelper.getShortPinyin(name.substring(0, 1)).toUpperCase(Locale.ROOT);
            } catch (PinyinException e) {
                // no pinyin: listed under "#"
            }
            o.addProperty("firstPinyin", initial.matches("[A-Z]") ? initial : "#");
            out.add(o);
        }
        return out;
    }

    /** friend/delete.json?imid= : both stop following each other. */
    JsonElement unfriend(ApiServer.Req r) {
        String me = needViewer(r);
        String other = r.str("imid");
        following.get(me).remove(other);
        if (following.containsKey(other)) {
            following.get(other).remove(me);
        }
        return null;
    }

    /** friend/request.json?leappId=&message=&hisType=&mineType= : a friend request is a follow plus a notice; the types (1 hide) are my "his" and "mine" settings for them. */
    JsonElement friendRequest(ApiServer.Req r) {
        String me = needViewer(r);
        String id = s(user(r.str("leappId")), "id");
        following.get(me).add(id);
        authority(me, id).addProperty("his", r.integer("hisType", 0));
        authority(me, id).addProperty("mine", r.integer("mineType", 0));
        notify(id, "system", me, null, s(users.get(me), "nickname") + ": " + r.str("message", "let's be friends"),
                "asked to be your friend");
        return null;
    }

    /** friend/request/accept.json?imid= : follow back. */
    JsonElement acceptFriend(ApiServer.Req r) {
        String me = needViewer(r);
        following.get(me).add(s(user(r.str("imid")), "id"));
        return null;
    }

    private final Map<String, JsonObject> authorities = new HashMap<>(); // "me/other" -> UserAuthority

    private JsonObject authority(String me, String other) {
        JsonObject a = authorities.get(me + "/" + other);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("mine", 0);
            a.addProperty("his", 0);
            authorities.put(me + "/" + other, a);
        }
        return a;
    }

    /** friend/show.json?imid= → UserAuthority {"mark","his","mine","space"}: my note on them, whether I hide their moments from me (his) and mine from them (mine), 1 hidden. */
    JsonElement showAuthority(ApiServer.Req r) {
        String me = needViewer(r);
        String other = s(user(r.str("imid")), "id");
        JsonObject o = new JsonObject();
        o.addProperty("mark", s(authority(me, other), "mark"));
        o.addProperty("mine", i(authority(me, other), "mine"));
        o.addProperty("his", i(authority(me, other), "his"));
        o.addProperty("space", 0);
        return o;
    }

    /** friend/hide.json?imid=&type= : type 1/-1 shows/hides their moments to me (his), 2/-2 shows/hides mine to them (mine), as AccountManager sends them. */
    JsonElement setAuthority(ApiServer.Req r) {
        String me = needViewer(r);
        int type = r.integer("type", 0);
        if (type == 0 || Math.abs(type) > 2) {
            throw new ApiError(BAD_REQUEST, "Unknown type " + type);
        }
        authority(me, s(user(r.str("imid")), "id")).addProperty(Math.abs(type) == 1 ? "his" : "mine", type < 0 ? 1 : 0);
        return null;
    }

    /** friend/mark/set.json?imid=&mark= : my note (alias) for them. */
    JsonElement setMark(ApiServer.Req r) {
        String me = needViewer(r);
        authority(me, s(user(r.str("imid")), "id")).addProperty("mark", r.str("mark", ""));
        return null;
    }

    // ---------------------------------------------------------------- the IM back end (ApiServer's im* methods)

    /** {nickname, avatar url, remark} of user id as me knows them (the remark is me's note on them), or null for no such user. */
    String[] imProfile(String me, String id) {
        if (!users.containsKey(id)) {
            return null;
        }
        JsonObject info = userInfo(id, me);
        return new String[]{s(info, "nickname"), s(info, "avatar_image"), s(authorities.get(me + "/" + id), "mark")};
    }

    List<String> imFriends(String me) {
        return following.containsKey(me) ? friendsOf(me) : new ArrayList<String>();
    }

    /** Two users become friends (each follows the other) or part (neither follows the other). */
    void imFriendship(String a, String b, boolean friends) {
        if (following.containsKey(a) && following.containsKey(b)) {
            if (friends) {
                following.get(a).add(b);
                following.get(b).add(a);
            } else {
                following.get(a).remove(b);
                following.get(b).remove(a);
            }
        }
    }

    void imRemark(String me, String id, String remark) {
        authority(me, id).addProperty("mark", remark);
    }

    /** friend/amazeUser/filter, JSON body {"phones":[...]} → List<AmazeContact {"phone","leappId","nickName","avatarImage","isFriend"}> of registered numbers. */
    JsonElement filterContacts(ApiServer.Req r) {
        String me = viewer(r);
        JsonArray out = new JsonArray();
        JsonObject body = r.json() != null && r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        for (JsonElement phone : arr(body, "phones")) {
            JsonObject u = findAccount(phone.getAsString().replaceAll("[^0-9+]", ""));
            if (u != null) {
                JsonObject o = new JsonObject();
                o.addProperty("phone", phone.getAsString());
                o.addProperty("leappId", s(u, "id"));
                o.addProperty("nickName", s(u, "nickname"));
                o.addProperty("avatarImage", s(basicUser(s(u, "id"), me), "avatarImage"));
                o.addProperty("isFriend", me != null && friendsOf(me).contains(s(u, "id")));
                out.add(o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject findAccount(String... keys) {
        for (String key : keys) {
            if (empty(key)) {
                continue;
            }
            for (JsonObject u : users.values()) {
                if (key.equals(s(u, "phone")) || key.equalsIgnoreCase(String.valueOf(s(u, "mail")))) {
                    return u;
                }
            }
        }
        return null;
    }

    private static String account(ApiServer.Req r) {
        return !empty(r.str("phone")) ? r.str("phone") : r.str("mail");
    }

    /** account/send_verify_code?phone=|mail=&type= → makes a code and logs it to stdout. */
    JsonElement sendCode(ApiServer.Req r) {
        String to = account(r);
        if (empty(to)) {
            throw new ApiError(BAD_REQUEST, "Please enter a phone number or mail address");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(to.toLowerCase(Locale.ROOT), code);
        System.out.println("[server] verify code for " + to + ": " + code);
        return null;
    }

    String sentCode(String to) {
        return codes.get(to.toLowerCase(Locale.ROOT));
    }

    private void checkCode(String to, String code) {
        String expected = to == null ? null : codes.get(to.toLowerCase(Locale.ROOT));
        if (expected == null || !expected.equals(code)) {
            throw new ApiError(BAD_REQUEST, "Wrong verification code");
        }
    }

    /** account/test_verify_code?phone=|mail=&verify_code= */
    JsonElement testCode(ApiServer.Req r) {
        checkCode(account(r), r.str("verify_code"));
        return null;
    }

    private JsonObject session(String userId) {
        String token = md5(userId + "/" + nextId() + "/" + random.nextLong());
        tokens.put(token, userId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expiration", now() + 30 * 24 * 3600);
        o.add("user_info", userInfo(userId, userId));
        return o;
    }

    private static boolean passwordMatches(JsonObject u, String given) {
        String stored = s(u, "password");
        return stored != null && given != null && (given.equals(stored) || given.equals(md5(md5(stored))));
    }

    /** account/login?phone=&mail=&password= (password plain or double MD5) → User {"access_token","expiration","user_info"}. */
    JsonElement login(ApiServer.Req r) {
        JsonObject u = findAccount(r.str("phone"), r.str("mail"));
        if (u == null || !passwordMatches(u, r.str("password"))) {
            throw new ApiError(BAD_REQUEST, "Wrong account or password");
        }
        return session(s(u, "id"));
    }

    /** account/login_by_code?phone=&verifyCode= → User; an unknown phone gets a new account. */
    JsonElement loginByCode(ApiServer.Req r) {
        String phone = r.str("phone");
        checkCode(phone, r.str("verifyCode", r.str("verify_code")));
        codes.remove(phone.toLowerCase(Locale.ROOT));
        JsonObject u = findAccount(phone);
        return session(u != null ? s(u, "id") : createUser(phone, null, null));
    }

    /** account/sign_up?phone=|mail=&password=&verify_code= → User. */
    JsonElement signUp(ApiServer.Req r) {
        String to = account(r);
        checkCode(to, r.str("verify_code"));
        if (findAccount(to) != null) {
            throw new ApiError(BAD_REQUEST, "This account is already registered");
        }
        codes.remove(to.toLowerCase(Locale.ROOT));
        boolean mail = empty(r.str("phone"));
        return session(createUser(mail ? null : to, mail ? to : null, r.str("password")));
    }

    private String createUser(String phone, String mail, String password) {
        String id = nextId();
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        String handle = phone != null ? phone : mail;
        u.addProperty("nickname", "user" + handle.substring(Math.max(0, handle.length() - 4)));
        u.addProperty("phone", phone);
        u.addProperty("mail", mail);
        u.addProperty("password", password);
        users.put(id, u);
        following.put(id, new LinkedHashSet<String>());
        deliverSystemMessages(id);
        return id;
    }

    /** account/reset_password?phone=|mail=&password=&verify_code= */
    JsonElement resetPassword(ApiServer.Req r) {
        String to = account(r);
        checkCode(to, r.str("verify_code"));
        JsonObject u = findAccount(to);
        if (u == null) {
            throw new ApiError(NOT_FOUND, "This account is not registered");
        }
        codes.remove(to.toLowerCase(Locale.ROOT));
        u.addProperty("password", r.str("password"));
        return null;
    }

    /** account/update_password?password=&old_password= */
    JsonElement updatePassword(ApiServer.Req r) {
        JsonObject u = users.get(needViewer(r));
        if (!passwordMatches(u, r.str("old_password"))) {
            throw new ApiError(BAD_REQUEST, "Wrong password");
        }
        u.addProperty("password", r.str("password"));
        return null;
    }

    /** account/logout: the token stops working. */
    JsonElement logout(ApiServer.Req r) {
        tokens.remove(r.str("access_token", ""));
        return null;
    }

    /** account/third_party_login: no third-party platform is reachable here. */
    JsonElement thirdPartyLogin(ApiServer.Req r) {
        throw new ApiError(BAD_REQUEST, "Third-party sign-in is not available");
    }

    /** im/get_sig → IMConfig {"imId","sig"}. */
    JsonElement imSig(ApiServer.Req r) {
        String me = needViewer(r);
        JsonObject o = new JsonObject();
        o.addProperty("imId", me);
        o.addProperty("sig", md5("im/" + me));
        return o;
    }

    // ---------------------------------------------------------------- me

    /** me/get_user_info → UserInfo of the viewer. */
    JsonElement myInfo(ApiServer.Req r) {
        String me = needViewer(r);
        return userInfo(me, me);
    }

    /** me/set_user_info?amaze_id=&nickname=&gender=&introduction=&avatar_image_id=&background_image=&birth=&roles=&instruments=&vip_info= → UserInfo. */
    JsonElement setMyInfo(ApiServer.Req r) {
        String me = needViewer(r);
        JsonObject u = users.get(me);
        String amazeId = r.str("amaze_id");
        if (!empty(amazeId) && !amazeId.equals(s(u, "amaze_id")) && !amazeId.equals(me)) {
            for (JsonObject other : users.values()) {
                if (other != u && (amazeId.equals(s(other, "amaze_id")) || amazeId.equals(s(other, "id")))) {
                    throw new ApiError(BAD_REQUEST, "This Amaze ID is taken");
                }
            }
            u.addProperty("amaze_id", amazeId);
        }
        for (String key : new String[]{"nickname", "introduction", "roles", "instruments", "vip_info"}) {
            if (r.str(key) != null) {
                u.addProperty(key, r.str(key));
            }
        }
        for (String key : new String[]{"gender", "birth"}) {
            if (r.str(key) != null) {
                u.addProperty(key, r.integer(key, 0));
            }
        }
        if (!empty(r.str("avatar_image_id"))) {
            u.addProperty("avatar", fileKey(r.str("avatar_image_id")));
        }
        if (!empty(r.str("background_image"))) {
            u.addProperty("background", fileKey(r.str("background_image")));
        }
        if (r.integer("apply_for_vip", 0) == 1) {
            u.addProperty("vip_status", 1);
        }
        return userInfo(me, me);
    }

    /** me/get_guid_info → GUidInfo {"favourite_count"} (favourites of the viewer, 0 when signed out). */
    JsonElement guidInfo(ApiServer.Req r) {
        String me = viewer(r);
        JsonObject o = new JsonObject();
        o.addProperty("favourite_count", me == null ? 0 : favouritesOf(me).size());
        return o;
    }

    /** me/bind_phone?phone=&verify_code=&password=, me/bind_mail?mail=&verify_code=&password= */
    JsonElement bind(ApiServer.Req r, String field) {
        String me = needViewer(r);
        String to = r.str(field);
        checkCode(to, r.str("verify_code"));
        JsonObject other = findAccount(to);
        if (other != null && !me.equals(s(other, "id"))) {
            throw new ApiError(BAD_REQUEST, "This account is already bound to another user");
        }
        codes.remove(to.toLowerCase(Locale.ROOT));
        users.get(me).addProperty(field, to);
        if (!empty(r.str("password"))) {
            users.get(me).addProperty("password", r.str("password"));
        }
        return null;
    }

    private void notify(String to, String type, String from, JsonObject video, String message, String action) {
        if (to == null || !users.containsKey(to) || to.equals(from)) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId());
        n.addProperty("type", type);
        n.addProperty("from", from);
        if (video != null) {
            n.addProperty("video", s(video, "id"));
        }
        n.addProperty("message", message);
        n.addProperty("action", action);
        n.addProperty("time", now());
        n.addProperty("is_new", 1);
        List<JsonObject> list = notices.get(to);
        if (list == null) {
            list = new ArrayList<>();
            notices.put(to, list);
        }
        list.add(0, n);
    }

    private void notifyComment(String to, String from, JsonObject video, String message, String action) {
        notify(to, "comment", from, video, message, action);
    }

    private void deliverSystemMessages(String userId) {
        JsonObject sm = seed.getAsJsonObject("system_messages");
        if (sm != null) {
            for (JsonElement e : arr(sm, "messages")) {
                JsonObject m = e.getAsJsonObject();
                notify(userId, "system", s(sm, "from"), null, s(m, "message"), s(m, "action"));
            }
        }
    }

    private int unread(String me, String type) {
        int n = 0;
        List<JsonObject> list = notices.get(me);
        if (list != null) {
            for (JsonObject o : list) {
                if (type.equals(s(o, "type")) && i(o, "is_new") == 1) {
                    n++;
                }
            }
        }
        return n;
    }

    /** me/get_notice_count → NoticeCount {"notice_count","comment_count","system_count"}. */
    JsonElement noticeCount(ApiServer.Req r) {
        String me = needViewer(r);
        JsonObject o = new JsonObject();
        o.addProperty("notice_count", unread(me, "comment") + unread(me, "system"));
        o.addProperty("comment_count", unread(me, "comment"));
        o.addProperty("system_count", unread(me, "system"));
        return o;
    }

    /**
     * me/get_notice_list?type=comment|system&last_id=&count= → MessageList<Message|CommentMessage>:
     * ListData + "fetch_time","new_notice_count","new_comment_count","type"; items
     * {"id","from":UserInfo,"message","action" (what the sender did, in words),"time","is_new"} (+ "video":Card
     * for comments, the link their rows open).
     */
    JsonElement noticeList(ApiServer.Req r) {
        String me = needViewer(r);
        String type = r.str("type", "system");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> list = notices.get(me);
        if (list != null) {
            for (JsonObject n : list) {
                if (!type.equals(s(n, "type"))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", s(n, "id"));
                if (users.containsKey(s(n, "from"))) {
                    o.add("from", userInfo(s(n, "from"), me));
                }
                if (n.has("video") && videos.containsKey(s(n, "video"))) {
                    o.add("video", card(videos.get(s(n, "video")), me));
                }
                o.addProperty("message", s(n, "message"));
                o.addProperty("action", s(n, "action"));
                o.addProperty("time", i(n, "time"));
                o.addProperty("is_new", i(n, "is_new"));
                out.add(o);
            }
        }
        JsonObject page = page(out, "id", r, 20);
        page.addProperty("fetch_time", now());
        page.addProperty("new_notice_count", unread(me, "system"));
        page.addProperty("new_comment_count", unread(me, "comment"));
        page.addProperty("type", type);
        return page;
    }

    /** me/mark_as_read?fetch_time=&type= : notices of that type up to fetch_time are read. */
    JsonElement markRead(ApiServer.Req r) {
        String me = needViewer(r);
        int until = r.integer("fetch_time", Integer.MAX_VALUE);
        String type = r.str("type");
        List<JsonObject> list = notices.get(me);
        if (list != null) {
            for (JsonObject n : list) {
                if ((type == null || type.equals(s(n, "type"))) && i(n, "time") <= until) {
                    n.addProperty("is_new", 0);
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- search

    private static boolean contains(String text, String word) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(word);
    }

    /**
     * search/get_card_list?word=&type=video|user&last_id=&search_type=&count= → SearchResult:
     * ListData + "word","video_count","author_count". Videos match by title, description, author or
     * tags; a word with a leading "#" is a tag, matching the videos tagged so. No word finds nothing.
     * search_type "hot" orders videos by views.
     */
    JsonElement search(ApiServer.Req r) {
        String word = r.str("word", "").trim();
        String w = word.toLowerCase(Locale.ROOT);
        if (!w.isEmpty() && r.str("last_id", "").isEmpty()) {
            searches.put(word, searches.containsKey(word) ? searches.get(word) + 1 : 1);
        }
        String viewer = viewer(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : w.isEmpty() ? new ArrayList<JsonObject>() : videosNewestFirst()) {
            boolean hit = !w.startsWith("#") && (contains(s(v, "name"), w) || contains(s(v, "description"), w)
                    || contains(s(users.get(s(v, "author")), "nickname"), w));
            for (JsonElement tag : arr(v, "tags")) {
                hit |= w.startsWith("#") ? w.equals("#" + tag.getAsString().toLowerCase(Locale.ROOT)) : contains(tag.getAsString(), w);
            }
            if (hit) {
                found.add(v);
            }
        }
        if ("hot".equals(r.str("search_type"))) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Integer.compare(i(b, "views"), i(a, "views"));
                }
            });
        }
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (!w.isEmpty() && (contains(s(u, "nickname"), w) || word.equals(s(u, "id")))) {
                people.add(userInfo(s(u, "id"), viewer));
            }
        }
        JsonObject result = "user".equals(r.str("type")) ? page(people, "leapp_id", r, 20)
                : page(cards(found, viewer), "id", r, 20);
        result.addProperty("word", word);
        result.addProperty("video_count", found.size());
        result.addProperty("author_count", people.size());
        return result;
    }

    /** search/get_suggest_list?word= → Suggestion {"word","suggestions":[String]}: names, tags and nicknames starting with or containing it. */
    JsonElement suggest(ApiServer.Req r) {
        String word = r.str("word", "");
        String w = word.toLowerCase(Locale.ROOT);
        Set<String> out = new LinkedHashSet<>();
        if (!w.isEmpty()) {
            for (JsonObject v : videosNewestFirst()) {
                for (JsonElement tag : arr(v, "tags")) {
                    if (contains(tag.getAsString(), w)) {
                        out.add(tag.getAsString());
                    }
                }
                if (contains(s(v, "name"), w)) {
                    out.add(s(v, "name"));
                }
            }
            for (JsonObject u : users.values()) {
                if (contains(s(u, "nickname"), w)) {
                    out.add(s(u, "nickname"));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("word", word);
        o.add("suggestions", strings(new ArrayList<>(out).subList(0, Math.min(10, out.size()))));
        return o;
    }

    /** search/hot/list → List<Hot {"type","words"}>: type 0 = most searched here, type 1 = seeded hot words. */
    JsonElement hot(ApiServer.Req r) {
        List<Map.Entry<String, Integer>> counted = new ArrayList<>(searches.entrySet());
        Collections.sort(counted, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                return Integer.compare(b.getValue(), a.getValue());
            }
        });
        List<String> top = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counted.subList(0, Math.min(10, counted.size()))) {
            top.add(e.getKey());
        }
        JsonArray out = new JsonArray();
        JsonObject recent = new JsonObject();
        recent.addProperty("type", 0);
        recent.add("words", strings(top));
        out.add(recent);
        JsonObject seeded = new JsonObject();
        seeded.addProperty("type", 1);
        seeded.add("words", arr(seed, "hot_words"));
        out.add(seeded);
        return out;
    }

    // ---------------------------------------------------------------- uploads and files

    /** upload7/get_token?type= (or file id) → QiniuToken {"key","token"}; the token lets one POST /upload?key=. */
    JsonElement uploadToken(ApiServer.Req r) {
        String hint = r.str("type", r.str("file_id", r.str("fileId", "file")));
        String key = "up_" + nextId() + "_" + hint.replaceAll("[^A-Za-z0-9._-]", "");
        String token = md5(key + random.nextLong());
        uploadTokens.put(token, key);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("token", token);
        return o;
    }

    /** The Qiniu stand-in: POST /upload?key=&token= with the bytes (raw or multipart "file") → {"key","hash","url"}. */
    JsonObject upload(ApiServer.Req r) {
        // A key sent with the request is used as it is and the token is never checked, and a
        // request with no key whose token is missing or unknown still gets a fresh key. Qiniu
        // itself refuses an upload whose upload token is missing, malformed or expired.
        String key = r.str("key");
        if (empty(key)) {
            key = uploadTokens.containsKey(r.str("token", "")) ? uploadTokens.get(r.str("token")) : "up_" + nextId();
        }
        byte[] data = r.fileBytes();
        if (data == null) {
            throw new ApiError(BAD_REQUEST, "No file in the request");
        }
        putFile(key, data, r.fileType());
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        // The hash here is an MD5 hex digest of the bytes, taken through md5's text path. Qiniu
        // answers with its own etag instead, a URL-safe Base64 value built from SHA-1 digests of 4
        // MiB blocks.
        o.addProperty("hash", md5(new String(data, StandardCharsets.ISO_8859_1)));
        o.addProperty("url", url(key));
        return o;
    }

    /** upload/image (multipart "file") → UploadResult {"url","id"}. */
    JsonElement uploadImage(ApiServer.Req r) {
        JsonObject o = upload(r);
        JsonObject result = new JsonObject();
        result.addProperty("url", s(o, "url"));
        result.addProperty("id", s(o, "key"));
        return result;
    }

    void putFile(String key, byte[] data, String type) {
        files.put(key, data);
        fileTypes.put(key, type == null ? "application/octet-stream" : type);
    }

    /**
     * Stored bytes for /files/<key>; a missing .png is drawn on the fly, a seeded video's file
     * (video_<id>.mp4) made on first request. Null when there is none.
     */
    byte[] file(String key) {
        if (!files.containsKey(key) && key.endsWith(".png")) {
            int w = 240;
            int h = 240;
            if (key.startsWith("cover_") || key.startsWith("channel_bg_")) {
                w = 320;
                h = 180;
            } else if (key.startsWith("start")) {
                w = 360;
                h = 640;
            } else if (key.startsWith("avatar_")) {
                w = 96;
                h = 96;
            } else if (key.startsWith("channel_line_")) {
                w = 64;
                h = 4;
            }
            putFile(key, Png.draw(key, w, h), "image/png");
        }
        String video = key.startsWith("video_") && key.endsWith(".mp4")
                ? key.substring("video_".length(), key.length() - ".mp4".length()) : null;
        if (!files.containsKey(key) && videos.containsKey(video)) {
            putFile(key, mp4(i(videos.get(video), "duration")), "video/mp4");
        }
        return files.get(key);
    }

    /** A seeded video's file: an MP4 "ftyp" box, then a "free" box of 1 KiB per second of the video. */
    private static byte[] mp4(int seconds) {
        // The bytes hold only the ftyp and free boxes, with no moov or mdat box. Unlike a real
        // video file, there is no track or sample in them to play, and only the length grows with
        // the duration.
        byte[] data = new byte[24 + 8 + seconds * 1024];
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, data, 0, head.length);
        int free = 8 + seconds * 1024;
        data[24] = (byte) (free >>> 24);
        data[25] = (byte) (free >>> 16);
        data[26] = (byte) (free >>> 8);
        data[27] = (byte) free;
        data[28] = 'f';
        data[29] = 'r';
        data[30] = 'e';
        data[31] = 'e';
        return data;
    }

    String fileType(String key) {
        return fileTypes.get(key);
    }

    // ---------------------------------------------------------------- moments and topics (moments_topic.MomentService)

    private JsonObject basicUser(String id, String viewer) {
        JsonObject u = user(id);
        JsonObject o = new JsonObject();
        o.addProperty("leappId", id);
        o.addProperty("amazeId", u.has("amaze_id") ? s(u, "amaze_id") : id);
        o.addProperty("nickName", s(u, "nickname"));
        o.addProperty("avatarImage", url(u.has("avatar") ? s(u, "avatar") : "avatar_" + id + ".png"));
        o.addProperty("decoration", "");
        o.addProperty("followed", viewer != null && following.get(viewer).contains(id));
        o.addProperty("isFriend", viewer != null && friendsOf(viewer).contains(id));
        o.addProperty("alias", "");
        return o;
    }

    /** Topics named "#name#" in a text, in order of appearance: TopicIndexModel {"id","name","i","j"} (i the index before the first '#', j that of the closing one, as MomentMessageView cuts the text). */
    private JsonArray topicsIn(String text) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : topics.values()) {
            String tag = "#" + s(t, "name") + "#";
            for (int at = text == null ? -1 : text.indexOf(tag); at >= 0; at = text.indexOf(tag, at + tag.length())) {
                JsonObject ref = new JsonObject();
                ref.addProperty("id", t.get("id").getAsLong());
                ref.addProperty("name", s(t, "name"));
                ref.addProperty("i", at - 1);
                ref.addProperty("j", at + tag.length() - 1);
                found.add(ref);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(i(a, "i"), i(b, "i"));
            }
        });
        JsonArray out = new JsonArray();
        for (JsonObject ref : found) {
            out.add(ref);
        }
        return out;
    }

    private boolean hasTopic(JsonObject m, long topicId) {
        for (JsonElement ref : topicsIn(s(m, "text"))) {
            if (ref.getAsJsonObject().get("id").getAsLong() == topicId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject topicView(JsonObject t) {
        long id = t.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        // The app takes a topic's name as it goes into a text (SelectTopicActivity, MomentsTopicActivity)
        // and strips the '#'s only to show it in the slide view.
        o.addProperty("name", "#" + s(t, "name") + "#");
        o.addProperty("detail", s(t, "detail"));
        o.addProperty("thumbnail", url("topic_" + id + ".png"));
        o.addProperty("origin", url("topic_" + id + ".png"));
        int count = 0;
        for (JsonObject m : moments.values()) {
            if (hasTopic(m, id)) {
                count++;
            }
        }
        o.addProperty("statusCount", count);
        o.add("linkData", new JsonArray());
        return o;
    }

    /** Who may see a moment, by its BasicStatusModel visible code (3 everybody, 0 the author's friends, 2 only "users", 1 friends but "users", 4 the author). */
    private boolean canSee(JsonObject m, String viewer) {
        String author = s(m, "user");
        int visible = m.has("visible") ? i(m, "visible") : 3;
        if (visible == 3 || author.equals(viewer)) {
            return true;
        }
        if (viewer == null || visible == 4) {
            return false;
        }
        boolean listed = false;
        for (JsonElement e : arr(m, "users")) {
            listed |= viewer.equals(e.getAsString());
        }
        return visible == 2 ? listed : friendsOf(author).contains(viewer) && !(visible == 1 && listed);
    }

    private JsonObject momentComment(long id) {
        for (List<JsonObject> list : momentComments.values()) {
            for (JsonObject c : list) {
                if (c.get("id").getAsLong() == id) {
                    return c;
                }
            }
        }
        return null;
    }

    /** PreCommentModel {"displayId","userId","replyUserId","message","originMsg","time"}: originMsg is the text of the comment answered. */
    private JsonObject commentModel(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("displayId", c.get("id").getAsLong());
        o.addProperty("userId", Long.parseLong(s(c, "user")));
        JsonObject replied = c.has("reply") ? momentComment(c.get("reply").getAsLong()) : null;
        if (replied != null) {
            o.addProperty("replyUserId", Long.parseLong(s(replied, "user")));
            o.addProperty("originMsg", s(replied, "message"));
        }
        o.addProperty("message", s(c, "message"));
        o.addProperty("time", c.get("time").getAsLong());
        return o;
    }

    /**
     * PreMomentModel: {"basicStatus":{"displayId","userId","message","time","visible","meta","topicDatas",
     * "statusImages","video","originStatus"},"userId","isPublic","thumbUp","thumbUpCount","thumbUpList",
     * "favourite","commentCount","commentList","metaStr"}; users are given by id and resolved through the
     * list's "userMap". Only a moment visible to everybody is public (forwarded, commented in its detail).
     */
    private JsonObject momentView(JsonObject m, String viewer, Set<String> userIds) {
        long id = m.get("id").getAsLong();
        int visible = m.has("visible") ? i(m, "visible") : 3;
        JsonObject status = new JsonObject();
        status.addProperty("displayId", id);
        status.addProperty("userId", Long.parseLong(s(m, "user")));
        status.addProperty("message", s(m, "text"));
        status.addProperty("time", m.get("time").getAsLong());
        status.addProperty("visible", visible);
        status.addProperty("meta", "{\"status_id\":" + id + "}");
        status.add("topicDatas", topicsIn(s(m, "text")));
        JsonArray images = new JsonArray();
        for (JsonElement e : arr(m, "images")) {
            JsonObject img = new JsonObject();
            img.addProperty("origin", url(e.getAsString()));
            img.addProperty("thumbnail", url(e.getAsString()));
            images.add(img);
        }
        status.add("statusImages", images);
        if (m.has("video") && videos.containsKey(s(m, "video"))) {
            JsonObject v = videos.get(s(m, "video"));
            JsonObject vm = new JsonObject();
            vm.addProperty("displayId", s(v, "id"));
            vm.addProperty("cover", url(v.has("cover") ? s(v, "cover") : "cover_" + s(v, "id") + ".png"));
            vm.addProperty("durationStr", String.format("%02d:%02d", i(v, "duration") / 60, i(v, "duration") % 60));
            status.add("video", vm);
        }
        if (m.has("forward") && moments.containsKey(m.get("forward").getAsLong())) {
            status.add("originStatus", momentView(moments.get(m.get("forward").getAsLong()), viewer, userIds)
                    .getAsJsonObject("basicStatus"));
        }
        userIds.add(s(m, "user"));
        JsonObject o = new JsonObject();
        o.add("basicStatus", status);
        o.addProperty("userId", Long.parseLong(s(m, "user")));
        o.addProperty("isPublic", visible == 3 ? 1 : 0);
        Set<String> likes = momentLikes.get(id);
        o.addProperty("thumbUp", viewer != null && likes.contains(viewer) ? 1 : 0);
        o.addProperty("thumbUpCount", likes.size());
        JsonArray likeIds = new JsonArray();
        for (String like : likes) {
            likeIds.add(new JsonPrimitive(Long.parseLong(like)));
        }
        o.add("thumbUpList", likeIds);
        userIds.addAll(likes);
        List<Long> favs = viewer == null ? null : momentFavourites.get(viewer);
        o.addProperty("favourite", favs != null && favs.contains(id) ? 1 : 0);
        JsonArray commentList = new JsonArray();
        for (JsonObject c : momentComments.get(id)) {
            JsonObject view = commentModel(c);
            commentList.add(view);
            userIds.add(s(c, "user"));
            if (view.has("replyUserId")) {
                userIds.add(view.get("replyUserId").getAsString());
            }
        }
        o.addProperty("commentCount", commentList.size());
        o.add("commentList", commentList);
        o.addProperty("metaStr", "{\"status_id\":" + id + "}");
        return o;
    }

    private JsonObject userMap(Set<String> ids, String viewer) {
        JsonObject map = new JsonObject();
        for (String id : ids) {
            if (users.containsKey(id)) {
                JsonObject entry = new JsonObject();
                entry.add("basicUser", basicUser(id, viewer));
                entry.addProperty("followed", viewer != null && following.get(viewer).contains(id));
                entry.addProperty("alias", "");
                entry.addProperty("isFriend", viewer != null && friendsOf(viewer).contains(id));
                map.add(id, entry);
            }
        }
        return map;
    }

    static final int ALL = 0;
    static final int FRIENDS = 1;
    static final int FOLLOWING = 2;
    static final int SUGGESTED = 3;
    static final int BY_USER = 4;
    static final int BY_TOPIC = 5;
    static final int FAVOURITES = 6;

    /** The moment list endpoints → {ListData fields, "hasMore","lastId","userMap":{id:UserMapModel}}, only moments the viewer may see. */
    JsonElement momentList(ApiServer.Req r, int which) {
        String viewer = which == FRIENDS || which == FOLLOWING || which == FAVOURITES ? needViewer(r) : viewer(r);
        List<JsonObject> selected = new ArrayList<>();
        List<JsonObject> newest = new ArrayList<>(moments.values());
        Collections.reverse(newest);
        if (which == FAVOURITES) {
            List<Long> favs = momentFavourites.get(viewer);
            for (Long id : favs == null ? new ArrayList<Long>() : favs) {
                if (moments.containsKey(id) && canSee(moments.get(id), viewer)) {
                    selected.add(moments.get(id));
                }
            }
        }
        for (JsonObject m : which == FAVOURITES ? new ArrayList<JsonObject>() : newest) {
            String author = s(m, "user");
            boolean keep;
            switch (which) {
                case FRIENDS:
                    keep = author.equals(viewer) || friendsOf(viewer).contains(author);
                    break;
                case FOLLOWING:
                    keep = author.equals(viewer) || following.get(viewer).contains(author);
                    break;
                case SUGGESTED:
                    keep = momentLikes.get(m.get("id").getAsLong()).size() > 0 || !momentComments.get(m.get("id").getAsLong()).isEmpty();
                    break;
                case BY_USER:
                    keep = author.equals(r.str("leappId"));
                    break;
                case BY_TOPIC:
                    keep = hasTopic(m, r.integer("id", -1));
                    break;
                default:
                    keep = true;
            }
            if (keep && canSee(m, viewer)) {
                selected.add(m);
            }
        }
        if (which == SUGGESTED || "hot".equals(r.str("order"))) {
            Collections.sort(selected, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Integer.compare(momentLikes.get(b.get("id").getAsLong()).size(),
                            momentLikes.get(a.get("id").getAsLong()).size());
                }
            });
        }
        Set<String> userIds = new LinkedHashSet<>();
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject m : selected) {
            JsonObject view = momentView(m, viewer, userIds);
            view.addProperty("id", String.valueOf(m.get("id").getAsLong()));
            views.add(view);
        }
        JsonObject page = camelList(page(views, "id", r, 10));
        page.add("userMap", userMap(userIds, viewer));
        return page;
    }

    /** ListData with the camelCase names the moments module uses added next to the snake_case ones. */
    private static JsonObject camelList(JsonObject list) {
        list.add("hasMore", list.get("has_more"));
        list.add("lastId", list.get("last_id"));
        list.add("totalCount", list.get("total_count"));
        list.add("nextOffset", list.get("next_offset"));
        return list;
    }

    /** topic/list.json?offset=&size=, suggest/topic/list2.json → list of TopicModel {"id","name","detail","thumbnail","origin","statusCount","linkData"}. */
    JsonElement topicList(ApiServer.Req r, boolean suggested) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : topics.values()) {
            if (!suggested || t.has("suggested") && t.get("suggested").getAsBoolean()) {
                list.add(topicView(t));
            }
        }
        return camelList(page(list, "id", r, suggested ? 10 : 20));
    }

    /** topic/show.json?id= → TopicModel. */
    JsonElement showTopic(ApiServer.Req r) {
        JsonObject t = topics.get((long) r.integer("id", -1));
        if (t == null) {
            throw new ApiError(NOT_FOUND, "No such topic");
        }
        return topicView(t);
    }

    /** suggest/bulletin/list2.json → list of BulletinModel {"name","origin","data","dataType"}. */
    JsonElement bulletins(ApiServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        int n = 0;
        for (JsonElement e : arr(seed, "bulletins")) {
            JsonObject b = new JsonParser().parse(e.toString()).getAsJsonObject();
            b.addProperty("id", String.valueOf(++n));
            b.addProperty("origin", url("bulletin_" + n + ".png"));
            list.add(b);
        }
        return camelList(page(list, "id", r, 10));
    }

    private JsonObject moment(ApiServer.Req r) {
        JsonObject m = moments.get((long) r.integer("id", -1));
        if (m == null || !canSee(m, viewer(r))) {
            throw new ApiError(NOT_FOUND, "This moment has been deleted");
        }
        return m;
    }

    /** status/show.json?id= → PreMomentModel + "userMap". */
    JsonElement showMoment(ApiServer.Req r) {
        String viewer = viewer(r);
        Set<String> ids = new LinkedHashSet<>();
        JsonObject view = momentView(moment(r), viewer, ids);
        view.add("userMap", userMap(ids, viewer));
        return view;
    }

    /**
     * status/post.json, JSON body UploadMomentBody {"text","imageList":[keys or URLs],"amazeVideoId",
     * "forwardCardId","selectType","userIdList"} → stored. selectType (0 all, 1 all friends, 2 only the
     * users listed, 3 friends but those, 4 private) becomes the BasicStatusModel visible code.
     */
    JsonElement publishMoment(ApiServer.Req r) {
        String me = needViewer(r);
        JsonObject body = r.json() != null && r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        String text = s(body, "text");
        JsonArray images = new JsonArray();
        for (JsonElement e : arr(body, "imageList")) {
            images.add(new JsonPrimitive(fileKey(e.getAsString())));
        }
        if (empty(text) && images.size() == 0 && empty(s(body, "amazeVideoId")) && empty(s(body, "forwardCardId"))) {
            throw new ApiError(BAD_REQUEST, "Nothing to publish");
        }
        long id = Long.parseLong(nextId());
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("user", me);
        m.addProperty("text", text == null ? "" : text);
        m.addProperty("time", now());
        m.add("images", images);
        if (!empty(s(body, "amazeVideoId"))) {
            m.addProperty("video", s(body, "amazeVideoId"));
        }
        if (!empty(s(body, "forwardCardId"))) {
            m.addProperty("forward", Long.parseLong(s(body, "forwardCardId")));
        }
        int[] visibleOf = {3, 0, 2, 1, 4};
        int type = i(body, "selectType");
        m.addProperty("visible", type >= 0 && type < visibleOf.length ? visibleOf[type] : 3);
        m.add("users", arr(body, "userIdList"));
        moments.put(id, m);
        momentComments.put(id, new ArrayList<JsonObject>());
        momentLikes.put(id, new LinkedHashSet<String>());
        return null;
    }

    /** status/delete.json?id= (author only). */
    JsonElement deleteMoment(ApiServer.Req r) {
        String me = needViewer(r);
        JsonObject m = moment(r);
        if (!me.equals(s(m, "user"))) {
            throw new ApiError(FORBIDDEN, "This is not your moment");
        }
        moments.remove(m.get("id").getAsLong());
        return null;
    }

    /** status/visible/get.json?id= → List<UserMapModel>: the users chosen at publishing (who alone see it, or who do not). */
    JsonElement momentVisible(ApiServer.Req r) {
        String viewer = viewer(r);
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : arr(moment(r), "users")) {
            ids.add(e.getAsString());
        }
        JsonObject map = userMap(ids, viewer);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : map.entrySet()) {
            out.add(e.getValue());
        }
        return out;
    }

    /** status/like/add.json, status/like/delete.json ?id= */
    JsonElement likeMoment(ApiServer.Req r, boolean add) {
        String me = needViewer(r);
        long id = moment(r).get("id").getAsLong();
        if (add) {
            momentLikes.get(id).add(me);
        } else {
            momentLikes.get(id).remove(me);
        }
        return null;
    }

    /** status/favourite/add.json, status/favourite/delete.json ?id= */
    JsonElement favouriteMoment(ApiServer.Req r, boolean add) {
        String me = needViewer(r);
        long id = moment(r).get("id").getAsLong();
        List<Long> list = momentFavourites.get(me);
        if (list == null) {
            list = new ArrayList<>();
            momentFavourites.put(me, list);
        }
        list.remove(id);
        if (add) {
            list.add(0, id);
        }
        return null;
    }

    /** status/comment/add.json?id=&replyId=(0 for none)&message= → PreCommentModel with its "userInfo" and "replyUserInfo". */
    JsonElement commentMoment(ApiServer.Req r) {
        String me = needViewer(r);
        JsonObject m = moment(r);
        String message = r.str("message");
        if (empty(message)) {
            throw new ApiError(BAD_REQUEST, "The comment is empty");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", Long.parseLong(nextId()));
        c.addProperty("user", me);
        c.addProperty("message", message);
        c.addProperty("time", now());
        String replyId = r.str("replyId");
        for (JsonObject other : momentComments.get(m.get("id").getAsLong())) {
            if (String.valueOf(other.get("id").getAsLong()).equals(replyId)) {
                c.addProperty("reply", other.get("id").getAsLong());
            }
        }
        momentComments.get(m.get("id").getAsLong()).add(c);
        JsonObject view = commentModel(c);
        view.add("userInfo", basicUser(me, me));
        if (view.has("replyUserId")) {
            view.add("replyUserInfo", basicUser(view.get("replyUserId").getAsString(), me));
        }
        return view;
    }

    /** status/comment/delete.json?commentId= (the comment's author only). */
    JsonElement deleteMomentComment(ApiServer.Req r) {
        String me = needViewer(r);
        String id = r.str("commentId");
        for (List<JsonObject> list : momentComments.values()) {
            for (JsonObject c : new ArrayList<>(list)) {
                if (String.valueOf(c.get("id").getAsLong()).equals(id)) {
                    if (!me.equals(s(c, "user"))) {
                        throw new ApiError(FORBIDDEN, "This is not your comment");
                    }
                    list.remove(c);
                    return null;
                }
            }
        }
        throw new ApiError(NOT_FOUND, "No such comment");
    }

    /** status/comment/list.json?id=&lastId=&count= → list of CommentModel + "userMap". */
    JsonElement momentComments(ApiServer.Req r) {
        String viewer = viewer(r);
        Set<String> ids = new LinkedHashSet<>();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : momentComments.get(moment(r).get("id").getAsLong())) {
            JsonObject view = commentModel(c);
            view.addProperty("id", String.valueOf(c.get("id").getAsLong()));
            list.add(view);
            ids.add(s(c, "user"));
            if (view.has("replyUserId")) {
                ids.add(view.get("replyUserId").getAsString());
            }
        }
        JsonObject page = camelList(page(list, "id", r, 20));
        page.add("userMap", userMap(ids, viewer));
        return page;
    }

    // ---------------------------------------------------------------- the music festival (MasterService)

    private JsonObject festival() {
        JsonObject f = seed.getAsJsonObject("festival");
        return f == null ? new JsonObject() : f;
    }

    /**
     * master/get_home_page → HomePage {"image_type" (1 once the results are published),"form":{"name"} ("" until the
     * viewer signs up),"master_tabs":[{"id","name"}],"master_podium":[{"id","name","empty_text"}],"match_rule"}.
     */
    JsonElement festivalHome(ApiServer.Req r) {
        String me = viewer(r);
        JsonObject form = new JsonObject();
        form.addProperty("name", me != null && festivalForms.containsKey(me) ? s(festivalForms.get(me), "name") : "");
        JsonObject o = new JsonObject();
        o.addProperty("image_type", i(festival(), "image_type"));
        o.add("form", form);
        o.add("master_tabs", arr(festival(), "tabs"));
        o.add("master_podium", arr(festival(), "podiums"));
        o.add("match_rule", seed.get("festival_rule"));
        return o;
    }

    void publishFestivalResults(boolean out) {
        festival().addProperty("image_type", out ? 1 : 0);
    }

    /** Entries of a competition (any when null) on a podium (any when null) whose video still exists, newest first. */
    private List<JsonObject> festivalEntries(String competition, String podium) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : festivalEntries) {
            if ((competition == null || competition.equals(s(e, "competition"))) && (podium == null || podium.equals(s(e, "podium")))
                    && videos.containsKey(s(e, "video"))) {
                out.add(0, e);
            }
        }
        return out;
    }

    private List<JsonObject> entryCards(List<JsonObject> entries, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entries) {
            out.add(card(videos.get(s(e, "video")), viewer));
        }
        return out;
    }

    /** master/get_tab_list?tab_id= → ListData<Card>: tab "1" every entry, newest first; "2" the entries by views. */
    JsonElement festivalTab(ApiServer.Req r) {
        List<JsonObject> list = entryCards(festivalEntries(null, null), viewer(r));
        if ("2".equals(r.str("tab_id"))) {
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Integer.compare(i(b, "view_count"), i(a, "view_count"));
                }
            });
        } else if (!"1".equals(r.str("tab_id"))) {
            list.clear();
        }
        return page(list, "id", r, 100);
    }

    /** master/get_podium_list?podium_id=&competition_id= → ListData<Card> of that podium's entries. */
    JsonElement festivalPodium(ApiServer.Req r) {
        return page(entryCards(festivalEntries(r.str("competition_id"), r.str("podium_id", "")), viewer(r)), "id", r, 100);
    }

    /** master/get_winner_video_list?competition_id=&count= → ListData<FestivalVideo {"card","festival":{"display_id","real_name"}}> of podium "1". */
    JsonElement festivalWinners(ApiServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : festivalEntries(r.str("competition_id"), "1")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("display_id", s(e, "id"));
            entry.addProperty("real_name", s(e, "real_name"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(e, "id"));
            o.add("card", card(videos.get(s(e, "video")), viewer(r)));
            o.add("festival", entry);
            list.add(o);
        }
        return page(list, "id", r, 40);
    }

    /**
     * master/sign_up_material?competition_id=&music_name=&video_urls=&topic=&latitude=&longitude=&timestamp=
     * → the viewer's form (named after the music, else the viewer); each video url (or id) of one of
     * this server's videos becomes an entry of the competition.
     */
    JsonElement festivalSignUp(ApiServer.Req r) {
        String me = needViewer(r);
        JsonObject form = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("access_token")) {
                form.addProperty(e.getKey(), e.getValue());
            }
        }
        form.addProperty("name", !empty(r.str("music_name")) ? r.str("music_name") : s(users.get(me), "nickname"));
        festivalForms.put(me, form);
        for (String video : split(r.str("video_urls"))) {
            for (JsonObject v : videos.values()) {
                if (video.equals(s(v, "id")) || fileKey(video).split("\\?")[0].equals(s(v, "video"))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", "m" + nextId());
                    entry.addProperty("competition", r.str("competition_id"));
                    entry.addProperty("video", s(v, "id"));
                    entry.addProperty("real_name", s(users.get(me), "nickname"));
                    festivalEntries.add(entry);
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- payments (support.payui PayService)

    /**
     * pay/amaze/wx|ali/gateway.json?payScope=&payApp=&goodsId=&appMsgId= : opens an unpaid order of the
     * goods and answers what the app hands the pay SDK: AliPayInfo {"params"} or WechatPayInfo
     * {"appId","merchantId","prepayId","packageStr","nonceStr","timestamp","sign"}. No payment platform
     * ever tells this server of a payment, so the order stays unpaid.
     */
    JsonElement payGateway(ApiServer.Req r, boolean alipay) {
        String me = needViewer(r);
        JsonObject goods = null;
        for (JsonElement e : arr(seed, "goods")) {
            if (s(e.getAsJsonObject(), "id").equals(r.str("goodsId"))) {
                goods = e.getAsJsonObject();
            }
        }
        if (goods == null) {
            throw new ApiError(NOT_FOUND, "No such product");
        }
        String id = nextId();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", id);
        order.addProperty("orderType", 1);
        order.addProperty("orderStatus", 1);
        order.addProperty("totalPrice", s(goods, "price"));
        order.addProperty("createTime", now());
        JsonObject item = new JsonObject();
        item.addProperty("goodsName", s(goods, "name"));
        item.addProperty("desc", s(goods, "desc"));
        item.addProperty("thumbUrl", url("goods_" + s(goods, "id") + ".png"));
        order.add("goods", item);
        order.add("serviceMsg", seed.getAsJsonObject("pay_service"));
        List<JsonObject> list = orders.get(me);
        if (list == null) {
            list = new ArrayList<>();
            orders.put(me, list);
        }
        list.add(0, order);
        JsonObject o = new JsonObject();
        if (alipay) {
            // The order string carries a fixed app_id and, as sign, an MD5 of the order id alone,
            // with no sign_type. Alipay's own order string is signed over all of its parameters
            // with the merchant's RSA key.
            o.addProperty("params", "app_id=amaze&out_trade_no=" + id + "&total_amount=" + s(goods, "price")
                    + "&subject=" + s(goods, "name") + "&sign=" + md5("ali/" + id));
        } else {
            // appId and merchantId are fixed strings, prepayId is made from the local order id,
            // and sign is an MD5 of that id alone. WeChat Pay issues the prepayid itself and signs
            // the sorted request fields with the merchant's API key.
            o.addProperty("appId", "amaze");
            o.addProperty("merchantId", "amaze-merchant");
            o.addProperty("prepayId", "wx" + id);
            o.addProperty("packageStr", "Sign=WXPay");
            o.addProperty("nonceStr", md5(id + random.nextLong()));
            o.addProperty("timestamp", String.valueOf(now()));
            o.addProperty("sign", md5("wx/" + id));
        }
        return o;
    }

    /** pay/amaze/order/userPayOrder.json?payApp=&offset=&size= → List<PayRecord>, newest first. */
    JsonElement payOrders(ApiServer.Req r) {
        String me = needViewer(r);
        List<JsonObject> list = orders.get(me);
        return page(list == null ? new ArrayList<JsonObject>() : list, "orderId", r, 20).get("data");
    }

    /** pay/amaze/order/verifyPayOrder.json?orderId= : answered from the viewer's order (orderStatus 1 is unpaid). */
    JsonElement verifyPayOrder(ApiServer.Req r) {
        String id = r.str("orderId", "");
        List<JsonObject> mine = orders.get(needViewer(r));
        for (JsonObject order : mine == null ? new ArrayList<JsonObject>() : mine) {
            if (id.equals(s(order, "orderId"))) {
                if (i(order, "orderStatus") == 1) {
                    throw new ApiError(BAD_REQUEST, "The order " + id + " has not been paid");
                }
                return null;
            }
        }
        throw new ApiError(NOT_FOUND, "No such order: " + id);
    }

    /** An endpoint that only acknowledges (push registration). */
    JsonElement nothing(ApiServer.Req r) {
        return JsonNull.INSTANCE;
    }
}
