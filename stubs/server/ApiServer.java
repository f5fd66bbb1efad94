// Stand-in for the app's back-end API servers (every Retrofit service host, the Qiniu upload host and the
// CDN): one JDK HttpServer on 127.0.0.1 and a free port, answering {"code","msg","data"} from the
// in-memory Store, seeded from stubs/server/seed.json. Each request line is logged to stdout.
// Tencent's IM back end shares its users and friendships: the Tencent IM stand-in (com.tencent) reads
// and changes them through the im* methods, in the same process.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a loopback HTTP server whose single context hands every request to serve. serve logs the
 * request line and gathers query, form, multipart, JSON or raw-file input into a Req. It then
 * picks a branch: stored files under files/, the bare upload path, log-store track paths, or an
 * exact match in the routes table. Each route is a Store method, and every Store call, from serve
 * or from the public and static helpers, runs while holding the Store's monitor, so handlers never
 * overlap. Route results are wrapped as code, msg and data; a Store.ApiError keeps its own code
 * and other runtime failures become a 500. The static running field lets the im* methods reach the
 * Store of the server started last.
 */
public final class ApiServer {
    /** One endpoint: answers the data part of the envelope (null for none) or throws Store.ApiError. */
    interface Route {
        JsonElement handle(Req r);
    }

    /** A request: query, form and multipart fields in one map, plus the JSON body or the uploaded file. */
    static final class Req {
        final String method;
        final String path;
        /**
         * Query pairs go in first and body fields after, so a form or multipart field with the
         * same key overwrites the query value; within one source the last duplicate wins.
         */
        final Map<String, String> params = new LinkedHashMap<>();
        /**
         * Set only when the body's Content-Type starts with application/json, otherwise null.
         */
        private JsonElement json;
        /**
         * Holds the whole body when its content type is not form, JSON or multipart, or the first
         * file part of a multipart body; null when neither applies.
         */
        private byte[] file;
        /**
         * Null when a raw body came without a Content-Type, or when the file part had no
         * content-type header.
         */
        private String fileType;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /**
         * Null when the key was sent neither in the query nor in the body.
         */
        String str(String key) {
            return params.get(key);
        }

        String str(String key, String fallback) {
            String v = params.get(key);
            return v == null ? fallback : v;
        }

        /**
         * Any failure gives the fallback: a missing key (trim on null throws), blank or
         * non-numeric text, or a value outside the int range. For example, " 42 " yields 42, while
         * "4x" or an absent key yields fallback.
         */
        int integer(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        JsonElement json() {
            return json;
        }

        byte[] fileBytes() {
            return file;
        }

        String fileType() {
            return fileType;
        }
    }

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** The server last started: the Tencent IM stand-in's back end shares its users and friendships. */
    private static volatile ApiServer running;

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Each request's line (method, path and query), as the log shows it, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public static ApiServer start() {
        return start(DEFAULT_SEED);
    }

    /**
     * Wraps the checked IOException from binding the socket or reading the seed, so callers need
     * no try block.
     */
    public static ApiServer start(String seedPath) {
        try {
            return new ApiServer(seedPath);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server", e);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? args[0] : DEFAULT_SEED);
        System.out.println(server.baseUrl());
    }

    /**
     * The order matters: the socket must be bound before baseUrl can read its port, routes are
     * filled before the context is started so no request sees an empty table, and running is
     * published only once the server answers.
     */
    private ApiServer(String seedPath) throws IOException {
        store = new Store(seedPath);
        // Port 0 lets the system pick a free port, and backlog 0 asks for the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // Needs the bound port, so it can only run after HttpServer.create.
        store.base = baseUrl();
        addRoutes();
        http.createContext("/", this::serve);
        http.start();
        // A later start replaces this reference, so the im* helpers always use the server started
        // most recently.
        running = this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 closes the listener without waiting for exchanges still in progress.
        http.stop(0);
    }

    /** The verify code last sent to a phone or mail address (what its owner reads in the message), or null. */
    public String sentVerifyCode(String to) {
        // Locks the same monitor that serve holds around route handlers, so this read cannot
        // interleave with a request changing the Store.
        synchronized (store) {
            return store.sentCode(to);
        }
    }

    /** The festival's organisers publish its results (the home page's image_type turns 1), or take them back. */
    public void publishFestivalResults(boolean out) {
        synchronized (store) {
            store.publishFestivalResults(out);
        }
    }

    // The IM back end's side of the one back end: what the Tencent IM stand-in reads and changes.

    /** {nickname, avatar url, remark} of user id as me knows them, or null (no such user, no server). */
    public static String[] imProfile(String me, String id) {
        // Reads the volatile field once into a local, so the null check and the call below use the
        // same server even if another start replaces it meanwhile.
        ApiServer s = running;
        if (s == null) {
            return null;
        }
        synchronized (s.store) {
            return s.store.imProfile(me, id);
        }
    }

    /** The ids of me's friends: the users who follow me and whom I follow. */
    public static List<String> imFriends(String me) {
        ApiServer s = running;
        if (s == null) {
            // With no server running this returns an empty list rather than null, so callers can
            // iterate without a check.
            return new ArrayList<>();
        }
        synchronized (s.store) {
            return s.store.imFriends(me);
        }
    }

    /** Makes two users friends, or parts them. */
    public static void imFriendship(String a, String b, boolean friends) {
        ApiServer s = running;
        if (s != null) {
            synchronized (s.store) {
                s.store.imFriendship(a, b, friends);
            }
        }
    }

    /** Keeps me's note (remark) on a friend. */
    public static void imRemark(String me, String id, String remark) {
        ApiServer s = running;
        if (s != null) {
            synchronized (s.store) {
                s.store.imRemark(me, id, remark);
            }
        }
    }

    /**
     * Keys are request paths without the leading slash and without the query, matched exactly.
     * Some Store methods serve several paths (remote settings, user detail, favourite and interest
     * lists), and the lambdas pass a flag or a list kind so that one method covers paired
     * endpoints.
     */
    private void addRoutes() {
        final Store s = store;
        // SessionManager's CommonService and RemoteConfigManager's RemoteService
        routes.put("common/get_guid", s::getGuid);
        routes.put("common/get_time", s::getTime);
        routes.put("config/system.json", s::getRemoteSetting);
        routes.put("common/get_remote_setting", s::getRemoteSetting);
        // NewVideoService, LogoImageService, PushInitService
        routes.put("suggest/start/view", s::startPage);
        routes.put("watermark/amaze_get.json", s::logo);
        routes.put("push/base/register.json", s::nothing);
        // CardsService
        routes.put("channel/get_my_list", s::myChannels);
        routes.put("channel/get_list", s::allChannels);
        routes.put("channel/get_card_list", s::channelCards);
        routes.put("channel/follow", s::followChannels);
        // the missing RankService, DiscoverService and FeedbackService (paths chosen here)
        routes.put("rank/get_list", s::rankList);
        routes.put("discover/get_list", s::discover);
        routes.put("discover/get_play_list", s::playList);
        routes.put("feedback/send", s::feedback);
        // VideoService
        routes.put("video/get_detail", s::videoDetail);
        routes.put("video/change_info", s::changeVideo);
        routes.put("video/get_gift_list", s::giftList);
        routes.put("video/add_gift", s::addGift);
        routes.put("video/get_comment_list", s::commentList);
        routes.put("video/add_comment", s::addComment);
        routes.put("video/update.json", s::updateVideo);
        routes.put("video/set_upload_info", s::addVideo);
        routes.put("video/get_favourite_list", s::favouriteList);
        routes.put("complain", s::complain);
        routes.put("video/add_to_favourite", r -> s.setFavourite(r, true));
        routes.put("video/delete_from_favourite", r -> s.setFavourite(r, false));
        routes.put("video/watch", s::watch);
        routes.put("video/get_tag_list", s::tags);
        routes.put("video/delete", s::deleteVideo);
        // SearchService
        routes.put("search/get_card_list", s::search);
        routes.put("search/get_suggest_list", s::suggest);
        routes.put("search/hot/list", s::hot);
        // UserService and the user parts of AccountService
        routes.put("user/get_video_list", r -> s.userVideos(r, false));
        routes.put("user/get_following_list", r -> s.userList(r, false));
        routes.put("user/get_fans_list", r -> s.userList(r, true));
        routes.put("user/get_user_info", s::userDetail);
        routes.put("timeline/user", s::userDetail);
        routes.put("user/get", s::findUser);
        routes.put("user/follow/add.json", r -> s.followUser(r, true));
        routes.put("user/follow/delete.json", r -> s.followUser(r, false));
        routes.put("friend/request.json", s::friendRequest);
        routes.put("friend/request/accept.json", s::acceptFriend);
        routes.put("friend/keywords.json", s::friends);
        routes.put("friend/delete.json", s::unfriend);
        routes.put("friend/show.json", s::showAuthority);
        routes.put("friend/hide.json", s::setAuthority);
        routes.put("friend/mark/set.json", s::setMark);
        routes.put("friend/amazeUser/filter", s::filterContacts);
        // AccountService
        routes.put("account/send_verify_code", s::sendCode);
        routes.put("account/test_verify_code", s::testCode);
        routes.put("account/login", s::login);
        routes.put("account/login_by_code", s::loginByCode);
        routes.put("account/third_party_login", s::thirdPartyLogin);
        routes.put("account/sign_up", s::signUp);
        routes.put("account/reset_password", s::resetPassword);
        routes.put("account/update_password", s::updatePassword);
        routes.put("account/logout", s::logout);
        routes.put("im/get_sig", s::imSig);
        // MeService
        routes.put("me/get_favourite_list", s::favouriteList);
        routes.put("me/get_video_list", r -> s.userVideos(r, true));
        routes.put("me/get_user_info", s::myInfo);
        routes.put("me/set_user_info", s::setMyInfo);
        routes.put("me/change_interest", s::interestList);
        routes.put("me/change_interest_image", s::changeInterests);
        routes.put("me/get_interest_list", s::interestList);
        routes.put("me/get_interest_image_list", s::interestImages);
        routes.put("me/get_guid_info", s::guidInfo);
        routes.put("me/get_notice_count", s::noticeCount);
        routes.put("me/get_notice_list", s::noticeList);
        routes.put("me/mark_as_read", s::markRead);
        routes.put("me/bind_phone", r -> s.bind(r, "phone"));
        routes.put("me/bind_mail", r -> s.bind(r, "mail"));
        // uploads: QiniuUploadService tokens, ImageUploader's multipart upload
        routes.put("upload7/get_token", s::uploadToken);
        routes.put("upload/image", s::uploadImage);
        // moments_topic MomentService
        routes.put("status/friend/list.json", r -> s.momentList(r, Store.FRIENDS));
        routes.put("status/follow/list.json", r -> s.momentList(r, Store.FOLLOWING));
        routes.put("suggest/status/list.json", r -> s.momentList(r, Store.SUGGESTED));
        routes.put("status/user/list.json", r -> s.momentList(r, Store.BY_USER));
        routes.put("topic/upToDate/list.json", r -> s.momentList(r, Store.BY_TOPIC));
        routes.put("topic/hot/list.json", r -> {
            // Overwrites any order the client sent, so this path always lists by hotness while
            // topic/upToDate/list.json keeps the client's order.
            r.params.put("order", "hot");
            return s.momentList(r, Store.BY_TOPIC);
        });
        routes.put("status/favourite/list.json", r -> s.momentList(r, Store.FAVOURITES));
        routes.put("status/upToDate/list.json", r -> s.momentList(r, Store.ALL));
        routes.put("topic/list.json", r -> s.topicList(r, false));
        routes.put("suggest/topic/list2.json", r -> s.topicList(r, true));
        routes.put("suggest/bulletin/list2.json", s::bulletins);
        routes.put("topic/show.json", s::showTopic);
        routes.put("status/post.json", s::publishMoment);
        routes.put("status/show.json", s::showMoment);
        routes.put("status/delete.json", s::deleteMoment);
        routes.put("status/visible/get.json", s::momentVisible);
        routes.put("status/like/add.json", r -> s.likeMoment(r, true));
        routes.put("status/like/delete.json", r -> s.likeMoment(r, false));
        routes.put("status/favourite/add.json", r -> s.favouriteMoment(r, true));
        routes.put("status/favourite/delete.json", r -> s.favouriteMoment(r, false));
        routes.put("status/comment/add.json", s::commentMoment);
        routes.put("status/comment/delete.json", s::deleteMomentComment);
        routes.put("status/comment/list.json", s::momentComments);
        // MasterService: the music festival
        routes.put("master/get_home_page", s::festivalHome);
        routes.put("master/get_tab_list", s::festivalTab);
        routes.put("master/get_podium_list", s::festivalPodium);
        routes.put("master/get_winner_video_list", s::festivalWinners);
        routes.put("master/sign_up_material", s::festivalSignUp);
        // support.payui PayService: orders are opened, and stay unpaid
        routes.put("pay/amaze/wx/gateway.json", r -> s.payGateway(r, false));
        routes.put("pay/amaze/ali/gateway.json", r -> s.payGateway(r, true));
        routes.put("pay/amaze/order/userPayOrder.json", s::payOrders);
        routes.put("pay/amaze/order/verifyPayOrder.json", s::verifyPayOrder);
    }

    private void serve(HttpExchange ex) throws IOException {
        // Leading slashes are stripped, so //video/get_detail and /video/get_detail hit the same
        // route; percent escapes stay in place because this is the raw path.
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String query = ex.getRequestURI().getRawQuery();
        // The line is recorded before anything is parsed, so requests that later fail still appear
        // in requests and the log.
        String line = ex.getRequestMethod() + " /" + path + (query == null ? "" : "?" + query);
        requests.add(line);
        Req r = new Req(ex.getRequestMethod(), path);
        try {
            parseForm(query, r.params);
            readBody(ex, r);
            if (path.startsWith("files/")) {
                // Only the file key is decoded; URLDecoder turns + into a space as well, so
                // files/a%20b.jpg and files/a+b.jpg both look up "a b.jpg".
                String key = URLDecoder.decode(path.substring("files/".length()), "UTF-8");
                byte[] data;
                String type;
                synchronized (store) {
                    data = store.file(key);
                    type = store.fileType(key);
                }
                log(line, data == null ? "404" : data.length + " bytes");
                send(ex, data == null ? 404 : 200, data == null ? "application/json" : type,
                        data == null ? envelope(Store.NOT_FOUND, "No such file", null) : data);
                return;
            }
            // The exact path upload answers the Store's object as it stands, with no code/msg/data
            // envelope, unlike the upload/image route.
            if (path.equals("upload")) {
                JsonObject answer;
                synchronized (store) {
                    answer = store.upload(r);
                }
                log(line, "stored " + answer.get("key").getAsString());
                send(ex, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Any path of the form logstores/<name>/track is accepted, whatever the name, and
            // nothing from the body is kept.
            if (path.startsWith("logstores/") && path.endsWith("/track")) {
                // StatisticsV2Service's log store: the events are only acknowledged
                log(line, "logged");
                send(ex, 200, "application/json", envelope(0, "ok", null));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                log(line, "no such endpoint");
                send(ex, 404, "application/json", envelope(Store.NOT_FOUND, "No such endpoint: " + path, null));
                return;
            }
            JsonElement data;
            // Holding the Store's monitor for the whole handler makes every route run one at a
            // time, even though HttpServer may deliver exchanges on several threads.
            synchronized (store) {
                data = route.handle(r);
            }
            log(line, "0");
            // A handler returning null yields "data":null, since envelope substitutes JsonNull.
            send(ex, 200, "application/json", envelope(0, "ok", data));
        } catch (Store.ApiError e) {
            log(line, e.code + " " + e.getMessage());
            // A token this server does not know (a session from an earlier run, or logged out) is an HTTP
            // 401, on which the app's ResponseErrorInterceptor asks the user to log in again.
            boolean staleSession = e.code == Store.NEED_LOGIN && r.str("access_token") != null;
            send(ex, staleSession ? 401 : 200, "application/json", envelope(e.code, e.getMessage(), null));
        } catch (RuntimeException e) {
            log(line, "500 " + e);
            e.printStackTrace(System.out);
            send(ex, 500, "application/json", envelope(500, "Server error: " + e, null));
        }
    }

    private static void log(String line, String outcome) {
        System.out.println("[server] " + line + " -> " + outcome);
    }

    /**
     * For example, code 0, msg ok and no data give {"code":0,"msg":"ok","data":null} encoded as
     * UTF-8.
     */
    private byte[] envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        // JSON answers always get an explicit utf-8 charset; other types such as a stored file's
        // image type are sent as given.
        ex.getResponseHeaders().set("Content-Type", type.startsWith("application/json") ? "application/json; charset=utf-8" : type);
        // For sendResponseHeaders, -1 means no response body, so an empty body is announced that
        // way; a length of 0 would instead mean chunked encoding.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Pairs are split on & and then on the first =; a pair without = gets an empty value, so a=1&b
     * gives a=1 and b="". An empty segment from && puts the empty key. If a pair holds a malformed
     * percent escape, decoding throws and the raw key and value are kept instead.
     */
    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                into.put(key, value);
            }
        }
    }

    /** Reads a form, JSON, multipart or raw body into the request. */
    private static void readBody(HttpExchange ex, Req r) throws IOException {
        // The whole body is read before the content type is looked at; read returns -1 at the end,
        // which stops the loop.
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
        }
        byte[] body = buf.toByteArray();
        // An empty body leaves params, json and file as the query left them, so bodiless requests
        // carry only query fields.
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("application/json")) {
            // Malformed JSON throws from here and surfaces in serve as a 500.
            r.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type, r);
        } else {
            // A body of an unrecognised type, for example an image/jpeg PUT, is kept whole as the
            // upload.
            r.file = body;
            r.fileType = type.isEmpty() ? null : type;
        }
    }

    /** Fields become params; the first part with a filename (or named "file") becomes the upload. */
    private static void parseMultipart(byte[] body, String type, Req r) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            // Without a boundary parameter the multipart body is dropped, and the request carries
            // only its query fields.
            return;
        }
        // For multipart/form-data; boundary="xyz"; charset=x the quotes are removed and the text
        // is cut at the first semicolon, giving the delimiter --xyz.
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to exactly one char, so binary file content survives the trip
        // through String and back at the upload step unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            // The preamble before the first delimiter and the closing -- trailer have no blank
            // line after headers, so they are skipped here.
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            // Removes the CRLF that precedes the next delimiter, which belongs to the framing and
            // not to the content.
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            // A part counts as the upload if it has a filename or is named file; only the first
            // such part is kept, and later ones are ignored.
            if (fileName != null || "file".equals(name)) {
                if (r.file == null) {
                    r.file = content.getBytes(StandardCharsets.ISO_8859_1);
                    for (String h : headers.split("\r\n")) {
                        // Header names are matched case-insensitively; if several content-type
                        // lines appear, the last one wins.
                        if (h.toLowerCase().startsWith("content-type:")) {
                            r.fileType = h.substring("content-type:".length()).trim();
                        }
                    }
                }
            } else if (name != null) {
                // Field text is turned back into its original bytes and decoded as UTF-8, so
                // non-ASCII form values read correctly.
                r.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerParam(String headers, String key) {
        // The value must be quoted and the key must follow a semicolon or space. That is why
        // looking up name on form-data; name="a"; filename="b.jpg" finds a and does not match
        // inside filename, where the character before name is e.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
