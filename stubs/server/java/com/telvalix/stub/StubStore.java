// Backend stand-in: the state of the stub server (seed data from stubserver/seed.json plus what
// requests did) and the answers of the api paths, in the shapes of the app's protocol classes.
package com.telvalix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class StubStore {

    private static final String[] CONTENT_FIELDS = {"id", "type", "title", "summary", "content", "url",
            "titleImageUrl", "releaseDate", "readCount", "commentCount", "goodCount", "imageList", "videoList"};
    /** Paths that refuse a missing or unknown token. */
    private static final Set<String> USER_PATHS = Set.of("member/getMemberInfo", "member/updateMemberInfo",
            "myPage/count", "messagePush/result", "article/getMyComments", "article/collectList", "member/feedback",
            "article/editKeepArticle", "article/isKeep", "article/editLikeArticle", "article/addComment",
            "storage/getUploadTokens", "storage/getMaterialUrls", "member/updateUnitInviteCode",
            "member/getUnitNameByInviteCode");
    private static final String[] USER_FIELDS = {"name", "nickname", "mobile", "avatarUrl", "gender", "birthday"};

    private final String server;
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, JsonObject> channels = new LinkedHashMap<>();
    private final Map<String, JsonObject> contents = new LinkedHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, LinkedHashMap<String, String>> favorites = new HashMap<>();
    private final Set<String> likes = new HashSet<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, String> uploadTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int seq;

    StubStore(String server) throws IOException {
        this.server = server;
        try (InputStream in = StubStore.class.getResourceAsStream("/stubserver/seed.json")) {
            // Paths in the seed ("/images/..", "/pages/..", "/videos/..") point at this server.
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replaceAll("\"/(images|pages|videos)/", "\"" + server + "/$1/");
            seed = new JsonParser().parse(text).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("channels")) {
            channels.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("url")) {
                c.addProperty("url", server + "/pages/" + str(c, "id") + ".html");
            }
            if (!c.has("content")) {
                c.addProperty("content", str(c, "summary"));
            }
            contents.put(str(c, "id"), c);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject());
        }
    }

    synchronized String lastCode(String mobile) {
        return sentCodes.get(mobile);
    }

    /** /pages/<id>.html: the title and text of a content, or a named page of the seed. */
    synchronized String page(String id) {
        JsonObject c = contents.get(id);
        String title = c != null ? str(c, "title") : str(seed.getAsJsonObject("pages"), id);
        if (title.isEmpty()) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + (c == null ? title : str(c, "content")) + "</p></body></html>";
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** Answer of the weather service, WeatherVo's shape. */
    synchronized JsonObject weather(String key, String city) {
        JsonObject out = new JsonObject();
        JsonArray lives = new JsonArray();
        if (blank(key)) {
            out.addProperty("status", "0");
            out.addProperty("info", "INVALID_USER_KEY");
            return out;
        }
        for (JsonElement e : seed.getAsJsonArray("weather")) {
            if (str(e.getAsJsonObject(), "city").equals(city)) {
                lives.add(copy(e.getAsJsonObject(), "weather", "temperature", "winddirection", "windpower"));
            }
        }
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.add("lives", lives);
        return out;
    }

    /** The upload host: stores the file under key when token is the grant given for that key. */
    synchronized JsonObject upload(String token, String key, byte[] file) {
        if (token == null || key == null || !key.equals(uploadTokens.get(token))) {
            return fail(401, "上传凭证无效");
        }
        if (file == null) {
            return fail(400, "缺少文件");
        }
        uploadTokens.remove(token);
        files.put(key, file);
        JsonObject vo = new JsonObject();
        vo.addProperty("storageName", key);
        return ok(vo);
    }

    /** Answer of one api path (after /media-basic-port/api/), or null for an unknown path. */
    synchronized JsonElement api(String path, Map<String, String> p, String token) {
        String mobile = token == null ? null : tokens.get(token);
        switch (path) {
            case "system/getVersion":
                return ok(seed.get("appVersions"));
            case "bootPage/result":
                return ok(seed.get("bootImages"));
            case "news/channelList":
                return ok(channelList(blank(p.get("type")) ? "1" : p.get("type"), null));
            case "news/subChannelList":
                return ok(channelList(null, p.get("channelId")));
            case "news/dataList":
                return ok(page(contentList(p), p.get("form"), p.get("size")));
            case "government/dataList":
            case "mediaVideo/dataList":
            case "weChart/dataList":
                return ok(page(byType(p.get("type"), p.get("keyword")), p.get("form"), p.get("size")));
            case "search/result":
                return ok(page(blank(p.get("keyword")) ? new JsonArray() : byType(null, p.get("keyword")), p.get("form"), p.get("size")));
            case "validateCode/send":
                return sendCode(p.get("mobile"));
            case "member/loginWithCheckCode":
                return login(p.get("mobile"), p.get("checkCode"));
            case "article/getComments":
                return commentList(p, mobile);
            case "article/addRead":
                return addRead(p.get("contentId"));
            case "article/getCountInfo":
                return countInfo(p.get("contentIds"));
            default:
                break;
        }
        if (!USER_PATHS.contains(path)) {
            return null;
        }
        if (mobile == null) {
            return fail(401, "请先登录");
        }
        switch (path) {
            case "member/getMemberInfo":
                return ok(copy(users.get(mobile), USER_FIELDS));
            case "member/updateMemberInfo":
                for (String f : new String[]{"nickname", "gender", "avatarUrl", "birthday"}) {
                    if (p.get(f) != null) {
                        users.get(mobile).addProperty(f, p.get(f));
                    }
                }
                return ok(null);
            case "myPage/count":
                JsonObject count = new JsonObject();
                count.addProperty("messageCount", String.valueOf(seed.getAsJsonArray("messages").size()));
                count.addProperty("collectCount", String.valueOf(favoritesOf(mobile).size()));
                count.addProperty("commentCount", String.valueOf(myComments(mobile).size()));
                return ok(count);
            case "messagePush/result":
                JsonObject messages = new JsonObject();
                messages.add("messageList", seed.get("messages"));
                return ok(messages);
            case "article/getMyComments":
                JsonArray mine = new JsonArray();
                for (JsonObject c : myComments(mobile)) {
                    mine.add(commentVo(c, mobile));
                }
                return ok(records(page(mine, p.get("pageNo"), p.get("pageSize"))));
            case "article/collectList":
                JsonArray favs = new JsonArray();
                for (Map.Entry<String, String> f : favoritesOf(mobile).entrySet()) {
                    JsonObject c = contents.get(f.getKey());
                    JsonObject vo = copy(c, "title", "titleImageUrl", "url");
                    vo.addProperty("contentId", f.getKey());
                    vo.addProperty("createDate", f.getValue());
                    favs.add(vo);
                }
                return ok(records(page(favs, p.get("pageNo"), p.get("pageSize"))));
            case "member/feedback":
                if (blank(p.get("content"))) {
                    return fail(400, "反馈内容不能为空");
                }
                feedback.add(mobile + ": " + p.get("content"));
                return ok(null);
            case "article/editKeepArticle":
                return keep(mobile, p.get("contentId"), p.get("operationType"));
            case "article/isKeep":
                JsonObject check = new JsonObject();
                check.addProperty("favorite", favoritesOf(mobile).containsKey(String.valueOf(p.get("contentId"))));
                return ok(check);
            case "article/editLikeArticle":
                return like(mobile, p.get("contentId"), p.get("operationType"));
            case "article/addComment":
                return addComment(mobile, p.get("contentId"), p.get("type"), p.get("content"));
            case "storage/getUploadTokens":
                return uploadTokens(p.get("fileNames"));
            case "storage/getMaterialUrls":
                return materialUrls(p.get("resources"));
            case "member/updateUnitInviteCode":
            case "member/getUnitNameByInviteCode":
                for (JsonElement e : seed.getAsJsonArray("units")) {
                    if (str(e.getAsJsonObject(), "inviteCode").equals(p.get("unitInviteCode"))) {
                        String unit = str(e.getAsJsonObject(), "name");
                        if (path.startsWith("member/update")) {
                            users.get(mobile).addProperty("unit", unit);
                        }
                        return ok(new JsonPrimitive(unit));
                    }
                }
                return fail(404, "邀请码无效");
            default:
                return null;
        }
    }

    private JsonObject sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(400, "手机号码格式不正确");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        sentCodes.put(mobile, code);
        pendingCodes.put(mobile, code);
        // Unlike a real verification-code send, no text message goes out: the code is only printed
        // to standard output and kept in sentCodes, where lastCode reads it back.
        System.out.println("[sms] " + mobile + " code " + code);
        return ok(new JsonPrimitive(UUID.randomUUID().toString()));
    }

    /** A right code logs in (making the user on first login); the answer's data is the token. */
    private JsonObject login(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(pendingCodes.get(mobile))) {
            return fail(400, "验证码错误");
        }
        pendingCodes.remove(mobile);
        if (!users.containsKey(mobile)) {
            JsonObject user = new JsonObject();
            user.addProperty("name", mobile);
            user.addProperty("nickname", "用户" + mobile.substring(7));
            user.addProperty("mobile", mobile);
            user.addProperty("avatarUrl", server + "/images/avatar_" + mobile.substring(7) + "_120x120.png");
            user.addProperty("gender", "男");
            user.addProperty("birthday", "");
            users.put(mobile, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        JsonObject data = copy(users.get(mobile), USER_FIELDS);
        data.addProperty("token", token);
        return ok(data);
    }

    private JsonArray channelList(String type, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : channels.values()) {
            boolean match = parentId != null ? parentId.equals(str(c, "parentId"))
                    : !c.has("parentId") && type.equals(str(c, "type"));
            if (match) {
                out.add(copy(c, "id", "name"));
            }
        }
        return out;
    }

    /** news/dataList: by channel (with its sub channels) or sub channel, by channel or content type, by keyword. */
    private JsonArray contentList(Map<String, String> p) {
        String channelId = p.get("channelId"), subChannelId = p.get("subChannelId"), type = p.get("type");
        JsonArray out = new JsonArray();
        for (JsonObject c : contents.values()) {
            JsonObject channel = channels.get(str(c, "channelId"));
            if (channelId != null && (channel == null || !channelId.equals(str(channel, "id"))
                    && !channelId.equals(str(channel, "parentId")))) {
                continue;
            }
            if (subChannelId != null && !subChannelId.equals(str(c, "channelId"))) {
                continue;
            }
            if (type != null && !type.equals(str(c, "type")) && (channel == null || !type.equals(str(channel, "type")))) {
                continue;
            }
            if (matches(c, p.get("keyword"))) {
                out.add(contentVo(c));
            }
        }
        return out;
    }

    private JsonArray byType(String type, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonObject c : contents.values()) {
            if ((type == null || type.equals(str(c, "type"))) && matches(c, keyword)) {
                out.add(contentVo(c));
            }
        }
        return out;
    }

    private static boolean matches(JsonObject c, String keyword) {
        return blank(keyword) || str(c, "title").contains(keyword.trim());
    }

    /** Page number (from 1) and size; a missing or bad number gives page 1 of 10. */
    private static JsonArray page(JsonArray all, String pageNo, String size) {
        int n = Math.max(1, num(pageNo, 1)), s = Math.max(1, num(size, 10));
        JsonArray out = new JsonArray();
        for (int i = (n - 1) * s; i < Math.min(all.size(), n * s); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject records(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("records", list);
        return out;
    }

    private JsonObject contentVo(JsonObject c) {
        JsonObject vo = copy(c, CONTENT_FIELDS);
        int count = 0;
        for (JsonObject m : comments) {
            count += str(c, "id").equals(str(m, "contentId")) ? 1 : 0;
        }
        vo.addProperty("commentCount", count);
        return vo;
    }

    private JsonObject commentVo(JsonObject m, String mobile) {
        JsonObject vo = copy(m, "id", "content", "timestamp", "accountNickname", "accountAvatarUrl", "likeCount");
        JsonObject c = contents.get(str(m, "contentId"));
        vo.addProperty("url", c == null ? null : str(c, "url"));
        vo.addProperty("likeType", likes.contains(mobile + "/" + str(m, "id")) ? "2" : "1");
        return vo;
    }

    private JsonObject commentList(Map<String, String> p, String mobile) {
        JsonArray list = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (str(comments.get(i), "contentId").equals(p.get("contentId"))) {
                list.add(commentVo(comments.get(i), mobile));
            }
        }
        return ok(records(page(list, p.get("pageNo"), p.get("pageSize"))));
    }

    private List<JsonObject> myComments(String mobile) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (mobile.equals(str(comments.get(i), "mobile"))) {
                out.add(comments.get(i));
            }
        }
        return out;
    }

    private JsonObject addComment(String mobile, String contentId, String type, String text) {
        if (contentId == null || !contents.containsKey(contentId)) {
            return fail(404, "内容不存在");
        }
        if (blank(text)) {
            return fail(400, "评论内容不能为空");
        }
        JsonObject user = users.get(mobile);
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + (++seq));
        m.addProperty("contentId", contentId);
        m.addProperty("type", type);
        m.addProperty("mobile", mobile);
        m.addProperty("content", text);
        m.addProperty("timestamp", now());
        m.addProperty("accountNickname", str(user, "nickname"));
        m.addProperty("accountAvatarUrl", str(user, "avatarUrl"));
        m.addProperty("likeCount", 0);
        comments.add(m);
        return ok(null);
    }

    private JsonObject addRead(String contentId) {
        JsonObject c = contentId == null ? null : contents.get(contentId);
        if (c == null) {
            return fail(404, "内容不存在");
        }
        c.addProperty("readCount", num(str(c, "readCount"), 0) + 1);
        return ok(null);
    }

    private JsonObject countInfo(String ids) {
        JsonArray out = new JsonArray();
        for (String id : String.valueOf(ids).split(",")) {
            if (contents.containsKey(id.trim())) {
                out.add(contentVo(contents.get(id.trim())));
            }
        }
        return ok(out);
    }

    private LinkedHashMap<String, String> favoritesOf(String mobile) {
        return favorites.computeIfAbsent(mobile, k -> new LinkedHashMap<>());
    }

    /** operationType "1" collects, "2" cancels; the newest favorite comes first. */
    private JsonObject keep(String mobile, String contentId, String operationType) {
        if (contentId == null || !contents.containsKey(contentId)) {
            return fail(404, "内容不存在");
        }
        LinkedHashMap<String, String> mine = favoritesOf(mobile);
        if ("1".equals(operationType)) {
            LinkedHashMap<String, String> newer = new LinkedHashMap<>();
            newer.put(contentId, now());
            mine.remove(contentId);
            newer.putAll(mine);
            mine.clear();
            mine.putAll(newer);
        } else if ("2".equals(operationType)) {
            mine.remove(contentId);
        } else {
            return fail(400, "操作类型错误");
        }
        return ok(null);
    }

    /** Likes a comment or a content (whichever the id names): operationType "1" likes, "2" cancels. */
    private JsonObject like(String mobile, String id, String operationType) {
        JsonObject target = null;
        for (JsonObject m : comments) {
            target = str(m, "id").equals(id) ? m : target;
        }
        String field = target != null ? "likeCount" : "goodCount";
        target = target != null ? target : id == null ? null : contents.get(id);
        if (target == null) {
            return fail(404, "内容不存在");
        }
        if (!"1".equals(operationType) && !"2".equals(operationType)) {
            return fail(400, "操作类型错误");
        }
        boolean liked = likes.contains(mobile + "/" + id);
        if ("1".equals(operationType) != liked) {
            if (liked) {
                likes.remove(mobile + "/" + id);
            } else {
                likes.add(mobile + "/" + id);
            }
            target.addProperty(field, num(str(target, field), 0) + (liked ? -1 : 1));
        }
        return ok(null);
    }

    private JsonObject uploadTokens(String fileNames) {
        if (blank(fileNames)) {
            return fail(400, "缺少文件名");
        }
        JsonArray out = new JsonArray();
        for (String name : fileNames.split(",")) {
            String key = "u" + (++seq) + "_" + name.trim().replaceAll("[^A-Za-z0-9._-]", "_");
            String token = UUID.randomUUID().toString();
            uploadTokens.put(token, key);
            JsonObject vo = new JsonObject();
            vo.addProperty("uploadToken", token);
            vo.addProperty("storageName", key);
            out.add(vo);
        }
        return ok(out);
    }

    /** resources: a JSON array of UploadFilesVo; answers storageName -> url of each stored file. */
    private JsonObject materialUrls(String resources) {
        JsonObject out = new JsonObject();
        try {
            for (JsonElement e : new JsonParser().parse(String.valueOf(resources)).getAsJsonArray()) {
                String key = str(e.getAsJsonObject(), "storageName");
                if (files.containsKey(key)) {
                    out.addProperty(key, server + "/files/" + key);
                }
            }
        } catch (RuntimeException e) {
            return fail(400, "资源格式错误");
        }
        return out.size() == 0 ? fail(404, "资源不存在") : ok(out);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", "成功");
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out;
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                out.add(f, from.get(f).deepCopy());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
