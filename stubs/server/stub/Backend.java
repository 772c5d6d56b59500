// Stand-in for the app's API server (see ApiServer): the in-memory state and the commands, written from
// the app's callers (the *Params classes fill the fields, app/model names the JSON keys). Seeded from
// data.json; everything the app sends afterwards (users, sessions, uploads, tasks, orders, reports,
// contributions) lives here until the server stops. The face-swap renderer is not rebuilt: a finished
// task's result is the template's own video.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Dispatches every API command under one lock. handle logs the cmd, checks the client clock,
 * resolves the caller and switches to a helper. The helpers read catalogue maps indexed once from
 * data.json, or change the maps of users, sessions, codes, uploads, tasks and orders. A failure is
 * thrown as ApiError, which ApiServer turns into the envelope's err and errUserMsg.
 */
final class Backend {
    /** An answer with the envelope's error fields: err = code, errUserMsg = message. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    record Result(JsonElement res, JsonElement ext) {}

    static final String LOGIN_NEED = "err.auth.loginNeed", FORBIDDEN = "err.request.Forbidden",
            NOT_FOUND = "err.input.NotFound", INVALID = "err.input.Invalid";
    private static final long SESSION_SECONDS = 30L * 24 * 3600, CODE_SECONDS = 600, MAX_SKEW_SECONDS = 600;

    static final class User {
        int userId;
        String email, nickName, headImageSign = "", token;
        long expireTime, vipExpireTime;
    }

    static final class Task {
        String id, transcationId, owner, status = "waiting";
        JsonObject template;
        long addTime;
    }

    static final class Order {
        String orderId, owner, productId, payConf, paymentType;
        boolean paid;
    }

    private final JsonObject data;
    private final Path mediaDir;
    private final Map<String, JsonObject> templates = new LinkedHashMap<>(), categories = new LinkedHashMap<>(),
            topics = new LinkedHashMap<>(), authors = new LinkedHashMap<>();
    private final Map<String, Form.Part> uploads = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new LinkedHashMap<>(); // email -> {code, expiry seconds}
    private final Map<String, String> mailbox = new LinkedHashMap<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> usedPurchaseTokens = new HashSet<>();
    private final List<JsonObject> reports = new ArrayList<>(), contributions = new ArrayList<>();
    private final List<String> commands = new ArrayList<>();
    private final Map<String, Map<String, String>> lastFields = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private User current; // the last signed-in user, for requests that carry no session
    private long clockOffset;
    private int nextUserId = 10001, nextTaskId = 1, nextOrderId = 1;
    volatile String baseUrl = "";
    volatile boolean printCodes;

    Backend(JsonObject data, Path mediaDir) {
        this.data = data;
        this.mediaDir = mediaDir;
        index("templates", templates, "id");
        index("categories", categories, "id");
        index("topics", topics, "id");
        index("authors", authors, "userId");
    }

    private void index(String key, Map<String, JsonObject> into, String idKey) {
        for (JsonElement e : data.getAsJsonArray(key)) into.put(str(e.getAsJsonObject(), idKey), e.getAsJsonObject());
    }

    long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    synchronized void setClockOffset(long seconds) {
        clockOffset = seconds;
    }

    synchronized void forgetLastSignIn() {
        current = null;
    }

    synchronized String codeSentTo(String email) {
        return mailbox.get(email == null ? null : email.trim().toLowerCase(Locale.ROOT));
    }

    synchronized List<String> commands() {
        return new ArrayList<>(commands);
    }

    synchronized Map<String, String> lastFields(String cmd) {
        return lastFields.get(cmd);
    }

    synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    synchronized List<JsonObject> contributions() {
        return new ArrayList<>(contributions);
    }

    /**
     * Synchronized, so commands run one at a time and the helpers share the plain maps and
     * counters without further locking. The cmd and its fields are logged before any check, so
     * rejected or unknown commands still appear in commands() and lastFields().
     */
    synchronized Result handle(Form f, String cookies) {
        String cmd = f.get("cmd");
        commands.add(cmd);
        lastFields.put(cmd, new LinkedHashMap<>(f.fields));
        if (!"Secret.getServerTime".equals(cmd)) checkClock(f); // the way back from a skewed clock
        if (cmd == null || cmd.isEmpty()) throw new ApiError(INVALID, "Missing cmd");
        User user = user(f, cookies);
        switch (cmd) {
            case "Secret.getServerTime": return ok(obj("timestamp", now()));
            case "RaldeRa.getConfig": return ok(data.get("config").deepCopy());
            case "RaldeRa.getHomePage": return ok(obj("banner", data.get("banners").deepCopy()));
            case "RaldeRaCategory.getCategoryList":
                return ok(page(categories.values().stream().map(this::category).toList(), f, 100));
            case "RaldeRaCategory.getSimpleCategory": return ok(category(find(categories, req(f, "categoryId"), "Category")));
            case "RaldeRaCategory.getTemplateListByCategory":
                return templatePage(ids(find(categories, req(f, "categoryId"), "Category")), f);
            case "RaldeRaTopic.getTopicList":
                List<JsonObject> sorted = new ArrayList<>(topics.values());
                sorted.sort((a, b) -> Float.compare(b.get("sort").getAsFloat(), a.get("sort").getAsFloat()));
                return ok(page(sorted.stream().map(this::topic).toList(), f, 50));
            case "RaldeRaTopic.getSimpleTopic": return ok(topic(find(topics, req(f, "topicId"), "Topic")));
            case "RaldeRaTopic.getTemplateListByTopic": return templatePage(ids(find(topics, req(f, "topicId"), "Topic")), f);
            case "RaldeRaTemplate.getSearchListWithCount": return search(f);
            case "RaldeRaTemplate.getHotWords":
                List<JsonElement> words = new ArrayList<>();
                data.getAsJsonArray("hotWords").forEach(words::add);
                return ok(page(words, f, 20));
            case "RaldeRaTemplate.getListWithCountByUser":
                String owner = req(f, "anyUserId");
                return templatePage(templates.values().stream().filter(t -> owner.equals(str(t, "ownerUserId"))).map(t -> str(t, "id")).toList(), f);
            case "RaldeRaTemplate.getSimple": return ok(template(find(templates, req(f, "id"), "Template")));
            case "RaldeRaSubscribe.getRandTemplate": return ok(template(randomTemplate()));
            case "RaldeRa.addTaskV2": case "RaldeRaSubscribe.addTaskV2": return ok(task(addTask(f, user)));
            case "RaldeRa.getResult": case "RaldeRaSubscribe.getResult":
                return ok(task(advance(findTask(req(f, "transcationId")))));
            case "RaldeRa.mgetResult":
                JsonObject polled = new JsonObject();
                List<Task> asked = list(req(f, "transcationIds")).stream().map(this::findTask).toList(); // all known first
                for (Task t : asked) polled.add(t.transcationId, task(advance(t)));
                return ok(polled);
            case "RaldeRa.cancelTask": case "RaldeRaSubscribe.cancelTask":
                tasks.remove(findTask(req(f, "transcationId")).transcationId);
                return ok(new JsonPrimitive(true));
            case "RaldeRa.getTaskListV2": return taskList(f, user);
            case "RaldeRa.delByOwner":
                for (String id : list(req(f, "transcationIds"))) {
                    Task t = tasks.get(id);
                    if (t != null && t.owner.equals(ownerKey(user))) tasks.remove(id);
                }
                return ok(new JsonPrimitive(true));
            case "RaldeRa.getTaskByOwner":
                Task mine = findTask(req(f, "transcationId"));
                if (!mine.owner.equals(ownerKey(user))) throw new ApiError(NOT_FOUND, "[" + mine.transcationId + "] No such work");
                return ok(work(mine));
            case "RaldeRa.getShareDataV2": return ok(share(f));
            case "RaldeRa.reportTemplate": return report(f, user, "template", "templateId");
            case "RaldeRa.reportAuthor": return report(f, user, "author", "authorId");
            case "RaldeRaContribute.add": return contribute(f, user);
            case "Image.add": return ok(obj("sign", upload(f)));
            case "Secret.getEmailVerifyCode": return sendCode(f);
            case "Secret.loginByEmailCode": return loginByCode(f);
            case "Secret.login": return loginThird(f);
            case "UserQQ.getLoginInfo": return loginResult(need(user));
            case "Secret.modifyUser": return ok(account(modify(f, need(user))));
            case "Secret.destroyUser": return destroy(need(user));
            case "UserVip.getPayConfList": return ok(page(products(opt(f, "payConf", "default")), f, 100));
            case "UserVip.genPayOrder": return ok(order(f, need(user)));
            case "UserVip.getPayResult":
                Order o = orders.get(req(f, "orderId"));
                if (o == null || !o.owner.equals(ownerKey(user))) throw new ApiError(NOT_FOUND, "No such order");
                return ok(new JsonPrimitive(o.paid));
            case "UserVip.payGoogle": return payGoogle(f, need(user));
            default: throw new ApiError("err.request.UnknownCmd", "Unknown command: " + cmd);
        }
    }

    // ---- request helpers ----

    private void checkClock(Form f) {
        String sent = f.get("_timestamp") != null ? f.get("_timestamp") : f.get("timestamp");
        if (sent == null || sent.isEmpty()) return;
        long t;
        try {
            t = Long.parseLong(sent.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(INVALID, "Bad timestamp");
        }
        // Values above 100 billion are read as milliseconds: 1700000000000 becomes 1700000000
        // seconds, while a seconds count stays far below that threshold.
        if (t > 100_000_000_000L) t /= 1000; // milliseconds
        // A gap of more than 600 seconds either way is refused, so a client 601 seconds off gets
        // Forbidden on every command but getServerTime.
        if (Math.abs(t - now()) > MAX_SKEW_SECONDS) throw new ApiError(FORBIDDEN, "The device clock is out of sync");
    }

    /** The session's user: a token sent as a field or the SPSSID cookie, else the last signed-in user. */
    private User user(Form f, String cookies) {
        String token = null;
        for (String key : new String[] {"token", "sessionId", "SPSSID"}) {
            // Later keys win: when both token and SPSSID are sent, SPSSID's value is used, and any
            // field token hides the cookie.
            if (f.get(key) != null && !f.get(key).isEmpty()) token = f.get(key);
        }
        if (token == null && cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SPSSID") && !kv[1].isEmpty()) token = kv[1];
            }
        }
        User u = token != null ? sessions.get(token) : current;
        // A token that is sent but unknown does not fall back to current; it yields null, as does
        // an expired session, and callers then act as guest via ownerKey or reject via need.
        return u != null && u.expireTime > now() ? u : null;
    }

    private static User need(User user) {
        if (user == null) throw new ApiError(LOGIN_NEED, "Please sign in first");
        return user;
    }

    private static String ownerKey(User user) {
        return user == null ? "guest" : "u" + user.userId;
    }

    private static String req(Form f, String name) {
        String v = f.get(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError(INVALID, "Missing " + name);
        return v.trim();
    }

    private static String opt(Form f, String name, String fallback) {
        String v = f.get(name);
        return v == null || v.trim().isEmpty() ? fallback : v.trim();
    }

    private static int intField(Form f, String name, int fallback, int min, int max) {
        String v = opt(f, name, null);
        if (v == null) return fallback;
        try {
            int n = Integer.parseInt(v);
            if (n < min || n > max) throw new ApiError(INVALID, name + " out of range: " + v);
            return n;
        } catch (NumberFormatException e) {
            throw new ApiError(INVALID, "Bad " + name + ": " + v);
        }
    }

    private static List<String> list(String commaSeparated) {
        return Arrays.stream(commaSeparated.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
    }

    private static JsonObject find(Map<String, JsonObject> map, String id, String what) {
        JsonObject o = map.get(id);
        if (o == null) throw new ApiError(NOT_FOUND, what + " not found: " + id);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number n) o.addProperty(key, n);
        else if (value instanceof JsonElement e) o.add(key, e);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private static Result ok(JsonElement res) {
        return new Result(res, JsonNull.INSTANCE);
    }

    /** {"datas": the offset/limit slice, "count": all} */
    private static JsonObject page(List<? extends JsonElement> all, Form f, int defaultLimit) {
        int offset = intField(f, "offset", 0, 0, Integer.MAX_VALUE);
        int limit = intField(f, "limit", defaultLimit, 1, 500);
        JsonArray datas = new JsonArray();
        // Example: offset 40 and limit 20 over 50 items give items 40 to 49 with count 50; an
        // offset past the end gives an empty datas but the full count.
        for (int i = offset; i < all.size() && i < offset + limit; i++) datas.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("datas", datas);
        page.addProperty("count", all.size());
        return page;
    }

    // ---- catalogue ----

    private JsonObject category(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("templateIds");
        return o;
    }

    private JsonObject topic(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("templateIds");
        JsonArray list = new JsonArray();
        for (String id : ids(t)) list.add(template(templates.get(id)));
        o.add("templates", list);
        return o;
    }

    private static List<String> ids(JsonObject holder) {
        List<String> ids = new ArrayList<>();
        holder.getAsJsonArray("templateIds").forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    private JsonObject template(JsonObject t) {
        JsonObject o = t.deepCopy();
        String image = str(t, "imageSign");
        if (!o.has("templateId")) o.addProperty("templateId", str(t, "id"));
        if (!o.has("frameSign")) o.addProperty("frameSign", image);
        if (!o.has("squareImageSign")) o.addProperty("squareImageSign", image);
        JsonObject author = authors.get(str(t, "ownerUserId"));
        if (author != null) o.add("author", author.deepCopy());
        return o;
    }

    /** Templates by id, one page, with ext {"user": {userId: author}} for the page's owners. */
    private Result templatePage(List<String> ids, Form f) {
        JsonObject page = page(ids.stream().map(id -> template(templates.get(id))).toList(), f, 20);
        JsonObject byUser = new JsonObject();
        for (JsonElement e : page.getAsJsonArray("datas")) {
            JsonObject author = authors.get(str(e.getAsJsonObject(), "ownerUserId"));
            if (author != null) byUser.add(str(author, "userId"), author.deepCopy());
        }
        return new Result(page, obj("user", byUser));
    }

    /** Every word (case-insensitive) must occur in the title, the author's name or a category name. */
    private Result search(Form f) {
        List<String> words = Arrays.stream(req(f, "words").toLowerCase(Locale.ROOT).split("\\s+")).filter(w -> !w.isEmpty()).toList();
        List<String> hits = new ArrayList<>();
        for (JsonObject t : templates.values()) {
            StringBuilder text = new StringBuilder(str(t, "title"));
            JsonObject author = authors.get(str(t, "ownerUserId"));
            if (author != null) text.append(' ').append(str(author, "nickName"));
            for (JsonObject c : categories.values()) if (ids(c).contains(str(t, "id"))) text.append(' ').append(str(c, "name"));
            String haystack = text.toString().toLowerCase(Locale.ROOT);
            if (words.stream().allMatch(haystack::contains)) hits.add(str(t, "id"));
        }
        return templatePage(hits, f);
    }

    /** A random subscription (unlockType "vip") template, or any template when there is none. */
    private JsonObject randomTemplate() {
        Predicate<JsonObject> vip = t -> str(t, "unlockType").contains("vip");
        List<JsonObject> pool = templates.values().stream().filter(vip).toList();
        if (pool.isEmpty()) pool = new ArrayList<>(templates.values());
        if (pool.isEmpty()) throw new ApiError(NOT_FOUND, "No templates");
        return pool.get(random.nextInt(pool.size()));
    }

    // ---- media ----

    /** An uploaded image, else media/<sign> from the data folder; null when neither exists. */
    synchronized Form.Part media(String sign) {
        Form.Part upload = uploads.get(sign);
        if (upload != null) return upload;
        if (!sign.matches("[A-Za-z0-9._-]+")) return null;
        Path file = mediaDir.resolve(sign);
        if (!Files.isRegularFile(file)) return null;
        try {
            byte[] bytes = Files.readAllBytes(file);
            return new Form.Part(bytes, sniff(bytes, "application/octet-stream"), sign);
        } catch (IOException e) {
            return null;
        }
    }

    private static String sniff(byte[] b, String fallback) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 12 && b[0] == 'R' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B') return "image/webp";
        if (b.length > 12 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return "video/mp4";
        return fallback;
    }

    private String upload(Form f) {
        Form.Part part = f.files.get("image");
        if (part == null || part.bytes().length == 0) throw new ApiError(INVALID, "No image uploaded");
        String type = sniff(part.bytes(), part.contentType().isEmpty() ? "application/octet-stream" : part.contentType());
        if (!type.startsWith("image/")) throw new ApiError(INVALID, "The upload is not an image");
        String sign = "img-" + hex(8);
        uploads.put(sign, new Form.Part(part.bytes(), type, part.filename()));
        return sign;
    }

    private boolean imageExists(String sign) {
        return uploads.containsKey(sign) || (sign.matches("[A-Za-z0-9._-]+") && Files.isRegularFile(mediaDir.resolve(sign)));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---- tasks ----

    private Task addTask(Form f, User user) {
        JsonObject template = templates.get(req(f, "templateId"));
        if (template == null) throw new ApiError(NOT_FOUND, "Template not found: " + f.get("templateId"));
        Set<String> faceIds = new HashSet<>();
        template.getAsJsonArray("faceInfos").forEach(e -> faceIds.add(str(e.getAsJsonObject(), "faceId")));
        JsonArray merge;
        try {
            merge = JsonParser.parseString(req(f, "mergeInfos")).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(INVALID, "mergeInfos is not a JSON list");
        }
        if (merge.isEmpty()) throw new ApiError(INVALID, "No face to merge");
        for (JsonElement e : merge) {
            if (!e.isJsonObject()) throw new ApiError(INVALID, "mergeInfos holds a non-object");
            String faceId = str(e.getAsJsonObject(), "faceId"), sign = str(e.getAsJsonObject(), "imageSign");
            if (!faceIds.contains(faceId)) throw new ApiError(INVALID, "The template has no face " + faceId);
            if (!imageExists(sign)) throw new ApiError(INVALID, "Unknown face image: " + sign);
        }
        Task t = new Task();
        t.id = String.valueOf(nextTaskId++);
        t.transcationId = "tx" + t.id + "-" + hex(4);
        t.owner = ownerKey(user);
        t.template = template;
        t.addTime = now();
        tasks.put(t.transcationId, t);
        return t;
    }

    private Task findTask(String id) {
        Task t = tasks.get(id);
        if (t == null) throw new ApiError(NOT_FOUND, "[" + id + "] No such task");
        return t;
    }

    /** One poll moves a task one step: waiting -> doing -> success. */
    private static Task advance(Task t) {
        // A task therefore reports success on its second poll, and mgetResult advances each id it
        // is asked for.
        if (t.status.equals("waiting")) t.status = "doing";
        else if (t.status.equals("doing")) t.status = "success";
        return t;
    }

    private JsonObject task(Task t) {
        int total = 6;
        int step = t.status.equals("waiting") ? 0 : t.status.equals("doing") ? 1 : 2;
        boolean done = step == 2;
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("transcationId", t.transcationId);
        o.addProperty("isComplete", done);
        o.addProperty("status", t.status);
        o.addProperty("addTaskTime", t.addTime);
        o.addProperty("procTotalTime", total);
        // With total 6, procLeftTime is 6, 3 and 0 for waiting, doing and success, while proc is
        // 0, 50 and 100.
        o.addProperty("procLeftTime", total - step * total / 2);
        o.addProperty("leftCount", step == 0 ? (int) tasks.values().stream().filter(x -> x.status.equals("waiting")).count() : 0);
        o.addProperty("resVideoSign", done ? str(t.template, "videoSign") : "");
        o.addProperty("videoW", t.template.get("videoW").getAsInt());
        o.addProperty("videoH", t.template.get("videoH").getAsInt());
        o.addProperty("imageSign", str(t.template, "imageSign"));
        o.addProperty("proc", step * 50);
        o.addProperty("err", "");
        return o;
    }

    private JsonObject work(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.transcationId);
        o.addProperty("taskId", t.id);
        o.addProperty("status", t.status);
        o.add("task", task(t));
        JsonObject template = template(t.template);
        template.addProperty("templateId", t.transcationId); // a work's template names the work (artwork share)
        o.add("template", template);
        o.addProperty("width", t.template.get("videoW").getAsInt());
        o.addProperty("height", t.template.get("videoH").getAsInt());
        return o;
    }

    /** The caller's works, newest first, filtered by status unless "all". */
    private Result taskList(Form f, User user) {
        String status = opt(f, "status", "all");
        List<Task> mine = new ArrayList<>();
        for (Task t : tasks.values()) {
            // Inserting at index 0 reverses the map's insertion order, so the newest task comes
            // first; the ext count is the filtered total, not the page size.
            if (t.owner.equals(ownerKey(user)) && (status.equals("all") || status.equals(t.status))) mine.add(0, t);
        }
        return new Result(page(mine.stream().map(this::work).toList(), f, 20), obj("count", mine.size()));
    }

    // ---- sharing, reports, contributions ----

    /** A template or a finished work shares its video; with neither id the app's web page is shared. */
    private JsonObject share(Form f) {
        JsonObject app = data.getAsJsonObject("share");
        String templateId = opt(f, "templateId", null), transcationId = opt(f, "transcationId", null);
        JsonObject t = null;
        if (templateId != null) t = find(templates, templateId, "Template");
        if (templateId == null && transcationId != null) {
            Task task = findTask(transcationId);
            if (!task.status.equals("success")) throw new ApiError(INVALID, "The work is not finished yet");
            t = task.template;
        }
        JsonObject o = new JsonObject();
        o.addProperty("key", opt(f, "type", t == null ? "app" : templateId != null ? "template" : "artwork"));
        o.addProperty("title", str(t == null ? app : t, "title"));
        o.addProperty("content", str(app, "content"));
        o.addProperty("imgSign", t == null ? str(app, "imgSign") : str(t, "imageSign"));
        o.addProperty("shareType", t == null ? "webpage" : "video");
        o.addProperty("url", t == null ? str(app, "appUrl") : baseUrl + "/faceVideo/" + str(t, "videoSign"));
        return o;
    }

    private Result report(Form f, User user, String kind, String idField) {
        String id = req(f, idField);
        boolean known = kind.equals("template") ? templates.containsKey(id)
                : authors.containsKey(id) || users.values().stream().anyMatch(u -> String.valueOf(u.userId).equals(id));
        if (!known) throw new ApiError(NOT_FOUND, "Nothing to report: " + id);
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("targetId", id);
        r.addProperty("reason", req(f, "reason"));
        r.addProperty("desc", opt(f, "desc", ""));
        r.addProperty("reporter", ownerKey(user));
        r.addProperty("time", now());
        reports.add(r);
        return ok(new JsonPrimitive(true));
    }

    private Result contribute(Form f, User user) {
        String link = req(f, "link");
        if (!link.matches("(?i)https?://\\S+")) throw new ApiError(INVALID, "The link must be a web address");
        String email = opt(f, "email", "");
        // The contact is an e-mail address or a mobile number (the contribute form takes either).
        if (!email.isEmpty() && !validEmail(email) && !email.matches("1\\d{10}")) throw new ApiError(INVALID, "Invalid e-mail address");
        String source = opt(f, "source", "original");
        if (!source.equals("original") && !source.equals("reprint")) throw new ApiError(INVALID, "Unknown source: " + source);
        JsonObject c = new JsonObject();
        c.addProperty("link", link);
        c.addProperty("email", email);
        c.addProperty("remark", opt(f, "remark", ""));
        c.addProperty("source", source);
        c.addProperty("contributor", ownerKey(user));
        c.addProperty("time", now());
        contributions.add(c);
        return ok(new JsonPrimitive(true));
    }

    // ---- accounts ----

    private static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String email(Form f) {
        String email = req(f, "email").toLowerCase(Locale.ROOT);
        if (!validEmail(email)) throw new ApiError(INVALID, "Invalid e-mail address");
        return email;
    }

    private Result sendCode(Form f) {
        String type = opt(f, "type", "login");
        if (!type.equals("login")) throw new ApiError(INVALID, "Unknown code type: " + type);
        String email = email(f);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, new String[] {code, String.valueOf(now() + CODE_SECONDS)});
        // Instead of sending mail, the code is kept in mailbox for codeSentTo under the
        // lower-cased address; a new request replaces the earlier code and restarts its 600
        // seconds.
        mailbox.put(email, code);
        if (printCodes) System.out.println("[stub mail] login code for " + email + ": " + code);
        return ok(new JsonPrimitive(true));
    }

    private Result loginByCode(Form f) {
        String email = email(f);
        String vcode = req(f, "vcode");
        String[] sent = codes.get(email);
        if (sent == null || Long.parseLong(sent[1]) < now()) throw new ApiError(INVALID, "No valid code for this address, please get a new one");
        if (!sent[0].equals(vcode)) throw new ApiError(INVALID, "The verification code is wrong");
        // The code is removed after one successful sign-in so it cannot be reused, while a wrong
        // code leaves it valid until it expires.
        codes.remove(email);
        // An address seen for the first time gets an account whose nickname is the part before the
        // @.
        return signIn(userByEmail(email, email.substring(0, email.indexOf('@')), ""));
    }

    private Result loginThird(Form f) {
        String thirdType = req(f, "thirdType");
        if (!thirdType.equals("GOOGLE")) throw new ApiError(INVALID, "Unsupported sign-in: " + thirdType);
        req(f, "thirdId");
        String email = email(f);
        return signIn(userByEmail(email, opt(f, "nickName", email.substring(0, email.indexOf('@'))), opt(f, "thirdHeadImageUrl", "")));
    }

    private User userByEmail(String email, String nickName, String head) {
        for (User u : users.values()) if (u.email.equals(email)) return u;
        User u = new User();
        u.userId = nextUserId++;
        u.email = email;
        u.nickName = nickName;
        u.headImageSign = head;
        users.put(u.userId, u);
        return u;
    }

    private Result signIn(User u) {
        // Each sign-in overwrites u.token, but earlier tokens stay in sessions and keep working,
        // since they point at this same User, whose expireTime moves 30 days ahead.
        u.token = hex(16);
        u.expireTime = now() + SESSION_SECONDS;
        sessions.put(u.token, u);
        current = u;
        return loginResult(u);
    }

    /** res = the user, ext = {"user": the same account}: the client logs in with ext's user. */
    private Result loginResult(User u) {
        return new Result(account(u), obj("user", account(u)));
    }

    private JsonObject account(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(u.userId));
        o.addProperty("userId", u.userId);
        o.addProperty("username", u.email);
        o.addProperty("email", u.email);
        o.addProperty("nickname", u.nickName);
        o.addProperty("nickName", u.nickName);
        o.addProperty("imageSign", u.headImageSign);
        o.addProperty("headImageSign", u.headImageSign);
        o.addProperty("token", u.token);
        o.addProperty("sessionId", u.token);
        // The app reads expireTime as the end of VIP (Accounts.hasValidSession), not of the session.
        o.addProperty("expireTime", u.vipExpireTime);
        o.addProperty("isVip", u.vipExpireTime > now());
        o.addProperty("vipExpireTime", u.vipExpireTime);
        return o;
    }

    private User modify(Form f, User u) {
        String nick = f.get("nickName"), head = f.get("headImageSign");
        if (nick == null && head == null) throw new ApiError(INVALID, "Nothing to change");
        if (nick != null) {
            nick = nick.trim();
            if (nick.isEmpty() || nick.length() > 30) throw new ApiError(INVALID, "A nickname has 1 to 30 characters");
            u.nickName = nick;
        }
        if (head != null) {
            if (!imageExists(head.trim())) throw new ApiError(INVALID, "Unknown image: " + head);
            u.headImageSign = head.trim();
        }
        return u;
    }

    private Result destroy(User u) {
        users.remove(u.userId);
        sessions.values().removeIf(s -> s == u);
        tasks.values().removeIf(t -> t.owner.equals(ownerKey(u)));
        if (current == u) current = null;
        return ok(new JsonPrimitive(true));
    }

    // ---- VIP ----

    private List<JsonObject> products(String payConf) {
        JsonElement list = data.getAsJsonObject("payConfs").get(payConf);
        if (list == null) throw new ApiError(NOT_FOUND, "No pay configuration: " + payConf);
        List<JsonObject> out = new ArrayList<>();
        list.getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject().deepCopy()));
        return out;
    }

    /** A product of any pay configuration, by id, sku or videoSign (the id the app orders it by). */
    private JsonObject product(String key) {
        for (String conf : data.getAsJsonObject("payConfs").keySet()) {
            for (JsonObject p : products(conf)) if (key.equals(str(p, "id")) || key.equals(str(p, "sku")) || key.equals(str(p, "videoSign"))) return p;
        }
        throw new ApiError(NOT_FOUND, "No such product: " + key);
    }

    private JsonObject order(Form f, User user) {
        // The app sends type = the pay configuration ("default") and payConf = the product's videoSign.
        String productKey = f.get("productId") != null ? req(f, "productId") : req(f, "payConf");
        JsonObject p = product(productKey);
        Order o = new Order();
        o.orderId = "ord" + (nextOrderId++) + "-" + hex(4);
        o.owner = ownerKey(user);
        o.productId = str(p, "id");
        o.payConf = opt(f, "type", "default");
        o.paymentType = opt(f, "paymentType", opt(f, "channel", "google"));
        orders.put(o.orderId, o);
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.orderId);
        r.addProperty("productId", o.productId);
        r.addProperty("type", str(p, "type"));
        r.addProperty("sku", str(p, "sku"));
        r.addProperty("serverId", "stub");
        // The billing flow carries "playerId#serviceCode" as its profile id; the app's payGoogle report
        // takes subscribe/purchase from its prefix.
        r.addProperty("playerId", str(p, "type").equals("SUBSCRIBE") ? "subscribe" : "purchase");
        r.addProperty("serviceCode", o.orderId);
        return r;
    }

    /** A purchase the billing client reports: each token counts once; the user gets the products' VIP days. */
    private Result payGoogle(Form f, User user) {
        String token = f.get("purchaseToken") != null ? req(f, "purchaseToken") : req(f, "token");
        List<String> skus = list(f.get("skus") != null ? req(f, "skus") : req(f, "sku"));
        if (skus.isEmpty()) throw new ApiError(INVALID, "Missing skus");
        // The token is recorded only after every sku resolves, so a request with an unknown sku
        // fails without using up its token.
        if (usedPurchaseTokens.contains(token)) throw new ApiError(INVALID, "This purchase has already been used");
        long days = 0;
        // Several skus grant the longest single duration, not the sum: skus worth 30 and 365 days
        // give 365.
        for (String sku : skus) days = Math.max(days, product(sku).get("vipDays").getAsLong());
        usedPurchaseTokens.add(token);
        extendVip(user, days);
        Order o = orders.get(opt(f, "targetId", ""));
        if (o != null && o.owner.equals(ownerKey(user))) o.paid = true;
        return ok(new JsonPrimitive(true));
    }

    private void extendVip(User user, long days) {
        // Days are added to the later of the current expiry and now: 10 days left plus 30 gives
        // 40, while a lapsed VIP gets 30 days from now.
        user.vipExpireTime = Math.max(user.vipExpireTime, now()) + days * 24 * 3600;
    }
}
