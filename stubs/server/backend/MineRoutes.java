// Stand-in for the app's backend server (not available here): the endpoints of ui.mine, ui.shop and ui.message.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

class MineRoutes {

    static final String[] TITLES = {"", "系统消息", "", "校区通知", "充值提醒", "课时消费", "余额不足", "其他消息", "", "", "",
            "课堂点评", "布置作业", "作业点评", "签到提醒", "签到通知", "", "", "版本消息", "新品上架"};

    static void register(Backend b) {
        b.seed("seed-mine.json");
        b.on("user/Student_logOut", req -> logOut(b, req));
        b.on("user/Student_findById", req -> profile(b.user(req)));
        b.on("common/headUpload", req -> headUpload(b, b.user(req), req));
        b.on("common/fileUpload", req -> upload(b, b.user(req), req));
        b.on("common/Security_doSendForUpdatePhoneAndPwd", req -> sendCode(b, req));
        b.on("user/Student_updatePhoneAndPwd", req -> updatePhone(b, req));
        b.on("user/Student_updateForApp", req -> updateForApp(b.user(req), req));
        b.on("user/Student_updatePassword", req -> updatePassword(b, req));
        b.on("user/Student_bindNewCampus", req -> bindCampus(b, req));
        b.on("user/Student_changeCampus", req -> changeCampus(b, req));
        b.on("complain/ComplainType_findType", req -> pagination(b, req, b.state.getAsJsonArray("mineIssueTypes")));
        b.on("complain/ComplainAdvice_save", req -> feedback(b, req));
        b.on("common/VersionManager_findPage", req -> pagination(b, req, b.state.getAsJsonArray("mineVersions")));
        b.on("practice/Song_findFavouriteSongs", req -> pagination(b, req, favourites(b, b.user(req))));
        b.on("favourite/Favourite_deleteBatch", req -> deleteMine(b, req, "practiceFavourites"));
        b.on("practice/FileUserRecord_findPage", req -> pagination(b, req, records(b, b.user(req))));
        b.on("practice/FileUserRecord_deleteBatch", req -> deleteMine(b, req, "practiceRecords"));
        b.on("rank/BonusPoint_findByStudentId", req -> bonusPoints(b, req));
        b.on("rank/RankList_findPage", req -> ranks(b, req));
        b.on("account/StudentExpense_findByDateAndStudentId", req -> expenses(b, req));
        b.on("user/Headwear_findPage", req -> pagination(b, req, workshop(b, b.user(req))));
        b.on("user/StudentHeadwear_updateNew", req -> wear(b, req));
        b.on("user/Headwear_findForGift", req -> shop(b, req));
        b.on("user/StudentHeadwear_saveNew", req -> exchange(b, req));
        b.on("user/StudentHeadwear_findForRecord", req -> pagination(b, req, exchanges(b, b.user(req))));
        b.on("message/MessageType_findMsgsTypes", req -> messageTypes(b, b.user(req)));
        b.on("message/Message_findByMsgTypeId", req -> messages(b, req));
        b.on("message/Message_findUnReadCount", req -> o("unReadNum", messagesOf(b, b.user(req), m -> !m.has("read")).size()));
    }

    // ---- helpers shared by the route files of this package ----

    /** A JsonObject from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], Backend.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static int sid(JsonObject user) {
        return user.getAsJsonObject("studentInfo").get("id").getAsInt();
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The day `ago` days before today, yyyy-MM-dd. */
    static String day(JsonObject o) {
        return LocalDate.now().minusDays(num(o, "ago")).toString();
    }

    /** "2024-3-5" or "2024-03-05". */
    static LocalDate date(String s) {
        String[] p = s.trim().split("[- ]");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    static List<JsonObject> where(Backend b, String list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.state.getAsJsonArray(list)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject first(Backend b, String list, Predicate<JsonObject> p) {
        List<JsonObject> l = where(b, list, p);
        return l.isEmpty() ? null : l.get(0);
    }

    static int nextId(Backend b, String list) {
        int max = 0;
        for (JsonElement e : b.state.getAsJsonArray(list)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** {"pagination": one page by page.currentRows / page.pageSize}. */
    static JsonObject pagination(Backend b, Backend.Req req, JsonArray rows) {
        return o("pagination", b.page(req, rows));
    }

    /** Every value of a repeated key (ids=1&ids=2 arrives as "1,2"). */
    static List<String> all(Backend.Req req, String key) {
        List<String> out = new ArrayList<>();
        if (req.get(key) != null) {
            out.addAll(java.util.Arrays.asList(req.get(key).split(",")));
        }
        return out;
    }

    // ---- account and profile ----

    static Object logOut(Backend b, Backend.Req req) {
        b.user(req);
        b.state.getAsJsonObject("sessions").remove(req.get("token"));
        return null;
    }

    static JsonObject profile(JsonObject user) {
        JsonObject si = user.getAsJsonObject("studentInfo");
        return o("entity", o("birthDt", str(user, "birthDt"), "sex", str(si, "sex"), "portraitImgUrl", str(si, "portraitImgUrl"),
                "realName", str(si, "realName"), "phone", str(si, "phone"), "score", str(si, "score"),
                "studentNumber", "XS" + (10000 + sid(user)), "campusName", str(si, "campusName")));
    }

    static JsonObject upload(Backend b, JsonObject user, Backend.Req req) {
        String name = req.get("upload");
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        byte[] file = req.files.get(name);
        return o("url", b.store(file, req.get("directory") + UUID.randomUUID() + ext), "fileLength", file == null ? 0 : file.length);
    }

    static JsonObject headUpload(Backend b, JsonObject user, Backend.Req req) {
        JsonObject up = upload(b, user, req);
        user.getAsJsonObject("studentInfo").add("portraitImgUrl", up.get("url"));
        return up;
    }

    static List<JsonObject> siblings(Backend b, JsonObject user) {
        String main = str(user.getAsJsonObject("studentInfo"), "studentMainId");
        return where(b, "users", u -> str(u.getAsJsonObject("studentInfo"), "studentMainId").equals(main));
    }

    static Object sendCode(Backend b, Backend.Req req) {
        String phone = String.valueOf(req.get("vo.phoneNumber"));
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail(1, "请输入正确手机号!");
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        b.state.getAsJsonObject("codes").addProperty(phone, code);
        System.out.println("SMS " + phone + " 验证码: " + code);
        return null;
    }

    static Object updatePhone(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        String phone = req.get("vo.phone");
        JsonElement sent = b.state.getAsJsonObject("codes").get(phone);
        if (sent == null || !sent.getAsString().equals(req.get("randomCode"))) {
            throw new Backend.Fail(1, "验证码错误");
        }
        JsonObject owner = b.find("users", "phone", phone);
        if (owner != null && !siblings(b, user).contains(owner)) {
            throw new Backend.Fail(1, "该手机号已被注册");
        }
        b.state.getAsJsonObject("codes").remove(phone);
        for (JsonObject u : siblings(b, user)) {
            u.addProperty("phone", phone);
            u.getAsJsonObject("studentInfo").addProperty("phone", phone);
            u.getAsJsonObject("studentInfo").addProperty("phoneIsValid", true);
        }
        return null;
    }

    static Object updateForApp(JsonObject user, Backend.Req req) {
        if (req.get("vo.sex") != null) {
            user.getAsJsonObject("studentInfo").addProperty("sex", Integer.parseInt(req.get("vo.sex")));
        }
        if (req.get("vo.birthDt") != null) {
            user.addProperty("birthDt", req.get("vo.birthDt"));
        }
        if (req.params.containsKey("vo.jpushId")) {
            user.addProperty("jpushId", req.get("vo.jpushId"));
        }
        return null;
    }

    static Object updatePassword(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        String pwd = String.valueOf(req.get("vo.password"));
        if (!str(user, "password").equals(req.get("oldPwd"))) {
            throw new Backend.Fail(1, "原密码错误");
        }
        if (pwd.length() < 6 || pwd.length() > 12) {
            throw new Backend.Fail(1, "亲！密码为6~12位");
        }
        siblings(b, user).forEach(u -> u.addProperty("password", pwd));
        return null;
    }

    // ---- campuses ----

    static JsonObject campus(Backend b, String code) {
        JsonObject c = b.find("mineCampuses", "code", String.valueOf(code));
        if (c == null) {
            throw new Backend.Fail(1, "校区号不存在");
        }
        return o("courseTypeList", c.get("courseTypeList"));
    }

    static Object bindCampus(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        campus(b, req.get("campusCode"));
        JsonObject c = b.find("mineCampuses", "code", req.get("campusCode"));
        if (first(b, "users", u -> siblings(b, user).contains(u) && str(u.getAsJsonObject("studentInfo"), "campusId").equals(str(c, "id"))) != null) {
            throw new Backend.Fail(1, "您已绑定该校区");
        }
        boolean taught = false;
        for (JsonElement t : c.getAsJsonArray("courseTypeList")) {
            taught |= str(t.getAsJsonObject(), "id").equals(req.get("courseTypeId"));
        }
        if (!taught) {
            throw new Backend.Fail(1, "请选择乐器");
        }
        int id = 0;
        for (JsonElement u : b.state.getAsJsonArray("users")) {
            id = Math.max(id, sid(u.getAsJsonObject()));
        }
        JsonObject nu = user.deepCopy();
        JsonObject si = nu.getAsJsonObject("studentInfo");
        nu.addProperty("id", "" + (id + 1));
        si.addProperty("id", id + 1);
        si.addProperty("campusId", str(c, "id"));
        si.addProperty("campusName", str(c, "name"));
        si.addProperty("score", 0);
        si.addProperty("costScore", 0);
        si.addProperty("usableScore", "0");
        si.addProperty("balance", "0.00");
        si.addProperty("headwearImgUrl", "");
        b.state.getAsJsonArray("users").add(nu);
        List<JsonObject> all = siblings(b, user);
        for (JsonObject u : all) {
            JsonArray brothers = new JsonArray();
            for (JsonObject s : all) {
                JsonObject ssi = s.getAsJsonObject("studentInfo");
                if (s != u) {
                    brothers.add(o("campusId", num(ssi, "campusId"), "campusName", str(ssi, "campusName"), "id", sid(s), "realName", str(ssi, "realName")));
                }
            }
            u.getAsJsonObject("studentInfo").add("bortherList", brothers);
        }
        return new JsonObject();
    }

    static JsonObject changeCampus(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject to = b.find("users", "id", req.get("change_uid"));
        if (to == null || !siblings(b, user).contains(to)) {
            throw new Backend.Fail(1, "校区不存在");
        }
        b.state.getAsJsonObject("sessions").addProperty(req.get("token"), str(to, "id"));
        JsonObject info = Routes.userInfo(to);
        info.getAsJsonObject("studentInfo").addProperty("token", req.get("token"));
        return info;
    }

    // ---- feedback ----

    static Object feedback(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        if (b.find("mineIssueTypes", "id", String.valueOf(req.get("vo.complainTypeId"))) == null) {
            throw new Backend.Fail(1, "请选择问题类型！");
        }
        JsonObject row = o("studentId", sid(user), "port", req.get("vo.port"),
                "complainTypeId", req.get("vo.complainTypeId"), "content", req.get("vo.content"), "email", req.get("vo.email"),
                "filePaths", all(req, "filePaths"), "fileSizes", all(req, "fileSizes"));
        b.state.getAsJsonArray("mineFeedbacks").add(row);
        System.out.println("feedback " + row);
        return null;
    }

    // ---- favourites and recordings (rows of the practice data) ----

    static JsonArray favourites(Backend b, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : where(b, "practiceFavourites", f -> num(f, "studentId") == sid(user))) {
            JsonObject s = b.find("practiceSongs", "id", str(f, "songId"));
            rows.add(0, o("id", num(s, "id"), "favouriteId", str(f, "id"), "permissionType", 1, "myOrder", PracticeRoutes.opened(b, user, num(s, "courseTypeId")) ? 1 : 0,
                    "courseTypeId", num(s, "courseTypeId"), "name", str(s, "name"), "songName", str(s, "name")));
        }
        return array(rows);
    }

    static JsonArray records(Backend b, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : where(b, "practiceRecords", r -> num(r, "studentId") == sid(user))) {
            JsonObject s = b.find("practiceSongs", "id", str(r, "songId"));
            rows.add(0, o("id", num(r, "id"), "songId", num(s, "id"), "name", str(s, "name"), "songName", str(s, "name"),
                    "filePath", r.has("filePath") ? str(r, "filePath") : PracticeRoutes.MEDIA + "record/" + num(r, "id") + ".m4a", "createTm", day(r) + " 10:00:00"));
        }
        return array(rows);
    }

    static Object deleteMine(Backend b, Backend.Req req, String list) {
        int me = sid(b.user(req));
        List<String> ids = all(req, "ids");
        for (java.util.Iterator<JsonElement> it = b.state.getAsJsonArray(list).iterator(); it.hasNext(); ) {
            JsonObject e = it.next().getAsJsonObject();
            if (num(e, "studentId") == me && ids.contains(str(e, "id"))) {
                it.remove();
            }
        }
        return null;
    }

    // ---- coins, honours, balance ----

    static boolean inRange(String day, String from, String to) {
        LocalDate d = date(day);
        return (from == null || from.isEmpty() || !d.isBefore(date(from))) && (to == null || to.isEmpty() || !d.isAfter(date(to)));
    }

    static JsonObject bonusPoints(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        List<JsonObject> recs = where(b, "mineBonusPoints", p -> num(p, "studentId") == sid(user)
                && inRange(day(p), req.get("vo.bonusPointTmFrom"), req.get("vo.bonusPointTmTo")));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        recs.sort(Comparator.comparing(p -> num(p, "ago")));
        for (JsonObject p : recs) {
            JsonObject g = groups.computeIfAbsent(day(p) + "/" + num(p, "type"), k -> o("formatBonusPointTm", day(p) + " 00:00",
                    "timeTypeSumPoint", 0, "timeTypeCount", 0, "type", num(p, "type")));
            g.addProperty("timeTypeSumPoint", num(g, "timeTypeSumPoint") + num(p, "point"));
            g.addProperty("timeTypeCount", num(g, "timeTypeCount") + 1);
        }
        JsonObject page = b.page(req, array(new ArrayList<>(groups.values())));
        JsonArray days = new JsonArray();
        for (JsonElement g : page.getAsJsonArray("resultList")) {
            JsonObject t = o("time", str(g.getAsJsonObject(), "formatBonusPointTm").split(" ")[0]);
            if (!days.contains(t)) {
                days.add(t);
            }
        }
        JsonObject si = user.getAsJsonObject("studentInfo");
        return o("num", "" + recs.size(), "sumPoint", "" + (double) (num(si, "score") - num(si, "costScore")), "bonusPointList", page.get("resultList"),
                "bonusPointTimeList", days, "bonusPointTimeListCount", groups.size(),
                "pagination", o("totalRows", groups.size(), "totalPages", page.get("totalPage")));
    }

    static JsonObject ranks(Backend b, Backend.Req req) {
        int me = sid(b.user(req));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : where(b, "mineRanks", r -> num(r, "studentId") == me && str(r, "t").equals(req.get("vo.rankTypeNameEn")))) {
            rows.add(o("rankSort", num(r, "rankSort"), "rankName", r.has("rankName") ? str(r, "rankName") : day(r),
                    "rankPoint", num(r, "rankPoint"), "point", num(r, "point")));
        }
        return pagination(b, req, array(rows));
    }

    static JsonObject expenses(Backend b, Backend.Req req) {
        int me = sid(b.user(req));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : where(b, "mineExpenses", e -> num(e, "studentId") == me && inRange(day(e), req.get("startTm"), req.get("endTm")))) {
            JsonObject r = e.deepCopy();
            r.addProperty("createTm2", day(e) + " 10:00:00");
            rows.add(0, r);
        }
        return o("pagination", o("totalRows", rows.size()), "resultList", rows);
    }

    // ---- headwear: workshop, shop, exchange ----

    static boolean valid(Backend b, JsonObject owned) {
        JsonObject h = b.find("mineHeadwears", "id", str(owned, "headwearId"));
        return !h.get("isExchangeable").getAsBoolean() || num(owned, "ago") < num(h, "validDay");
    }

    static JsonObject headwearRow(JsonObject h) {
        JsonObject r = h.deepCopy();
        r.remove("ago");
        r.addProperty("levelImgUrl", "https://app-server.example/img/headwear/" + num(h, "id") + ".png");
        r.addProperty("createTm", LocalDate.now().minusDays(num(h, "ago")) + " 09:00:00");
        return r;
    }

    static JsonArray workshop(Backend b, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : where(b, "mineStudentHeadwears", s -> num(s, "studentId") == sid(user) && valid(b, s))) {
            JsonObject r = headwearRow(b.find("mineHeadwears", "id", str(s, "headwearId")));
            r.addProperty("studentHeadwearId", num(s, "id"));
            r.addProperty("studentId", sid(user));
            r.addProperty("isUse", s.get("isUse").getAsBoolean());
            r.addProperty("validDay", str(r, "validDay"));
            r.addProperty("effectiveDays", r.get("isExchangeable").getAsBoolean() ? "" + (num(r, "validDay") - num(s, "ago")) : "");
            rows.add(r);
        }
        return array(rows);
    }

    static Object wear(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject s = first(b, "mineStudentHeadwears", x -> num(x, "studentId") == sid(user) && str(x, "id").equals(req.get("vo.id"))
                && str(x, "headwearId").equals(req.get("vo.headwearId")));
        if (s == null || !valid(b, s)) {
            throw new Backend.Fail(1, "该头饰不可用");
        }
        where(b, "mineStudentHeadwears", x -> num(x, "studentId") == sid(user)).forEach(x -> x.addProperty("isUse", x == s));
        JsonObject h = headwearRow(b.find("mineHeadwears", "id", str(s, "headwearId")));
        JsonObject si = user.getAsJsonObject("studentInfo");
        for (String k : new String[]{"levelImgUrl", "width", "leftOffset", "topOffset"}) {
            si.add(k.equals("levelImgUrl") ? "headwearImgUrl" : k, h.get(k));
        }
        return null;
    }

    static JsonObject shop(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        String order = req.get("vo.orderType");
        String max = req.get("vo.requireScore");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : where(b, "mineHeadwears", h -> h.get("isExchangeable").getAsBoolean()
                && (req.get("vo.id") == null || str(h, "id").equals(req.get("vo.id")))
                && (max == null || num(h, "requireScore") <= Integer.parseInt(max)))) {
            JsonObject owned = first(b, "mineStudentHeadwears", s -> num(s, "studentId") == sid(user) && num(s, "headwearId") == num(h, "id") && valid(b, s));
            JsonObject r = headwearRow(h);
            r.addProperty("requireScore", str(h, "requireScore"));
            r.addProperty("exchange", str(h, "exchange"));
            r.addProperty("isDel", false);
            r.addProperty("isUse", owned != null && owned.get("isUse").getAsBoolean());
            r.addProperty("studentId", owned == null ? "0" : "" + sid(user));
            r.addProperty("effectiveDays", owned == null ? null : num(h, "validDay") - num(owned, "ago"));
            rows.add(r);
        }
        if (order != null) {
            String key = order.replace("Desc", "");
            Comparator<JsonObject> c = key.equals("createTm") ? Comparator.comparing((JsonObject r) -> str(r, key)) : Comparator.comparingInt((JsonObject r) -> num(r, key));
            rows.sort(order.endsWith("Desc") ? c.reversed() : c);
        }
        return pagination(b, req, array(rows));
    }

    static Object exchange(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject h = b.find("mineHeadwears", "id", String.valueOf(req.get("vo.headwearId")));
        if (h == null || !h.get("isExchangeable").getAsBoolean()) {
            throw new Backend.Fail(1, "该头饰不存在");
        }
        if (first(b, "mineStudentHeadwears", s -> num(s, "studentId") == sid(user) && num(s, "headwearId") == num(h, "id") && valid(b, s)) != null) {
            throw new Backend.Fail(1, "您已拥有该头饰");
        }
        JsonObject si = user.getAsJsonObject("studentInfo");
        int price = num(h, "requireScore");
        int left = num(si, "score") - num(si, "costScore");
        if (left < price) {
            throw new Backend.Fail(1, "蛙币不足，无法兑换");
        }
        si.addProperty("costScore", num(si, "costScore") + price);
        si.addProperty("usableScore", "" + (left - price));
        h.addProperty("exchange", num(h, "exchange") + 1);
        b.state.getAsJsonArray("mineStudentHeadwears").add(o("id", nextId(b, "mineStudentHeadwears"), "studentId", sid(user),
                "headwearId", num(h, "id"), "isUse", false, "ago", 0));
        b.state.getAsJsonArray("mineBonusPoints").add(o("studentId", sid(user), "type", 7, "point", -price, "ago", 0));
        return null;
    }

    static JsonArray exchanges(Backend b, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : where(b, "mineStudentHeadwears", s -> num(s, "studentId") == sid(user))) {
            JsonObject h = b.find("mineHeadwears", "id", str(s, "headwearId"));
            if (h.get("isExchangeable").getAsBoolean()) {
                rows.add(0, o("headwearId", num(h, "id"), "createTm", LocalDate.now().minusDays(num(s, "ago")) + "T10:00:00",
                        "levelName", str(h, "levelName"), "isValid", valid(b, s), "validDay", Math.max(0, num(h, "validDay") - num(s, "ago")),
                        "levelImgUrl", "https://app-server.example/img/headwear/" + num(h, "id") + ".png"));
            }
        }
        return array(rows);
    }

    // ---- messages ----

    static List<JsonObject> messagesOf(Backend b, JsonObject user, Predicate<JsonObject> p) {
        List<JsonObject> l = where(b, "mineMessages", m -> num(m, "studentId") == sid(user) && p.test(m));
        l.sort(Comparator.comparingInt(m -> num(m, "ago")));
        return l;
    }

    static String msgTm(JsonObject m) {
        return day(m) + "T09:30:00";
    }

    static JsonObject messageTypes(Backend b, JsonObject user) {
        Map<Integer, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject m : messagesOf(b, user, m -> true)) {
            int t = num(m, "msgTypeId");
            JsonObject row = types.computeIfAbsent(t, k -> o("msgTypeId", t, "msgTitle", t < TITLES.length ? TITLES[t] : "费用提醒",
                    "msgTm", msgTm(m), "msgDetail", str(m, "msgDetail"), "unreadNum", 0));
            row.addProperty("unreadNum", num(row, "unreadNum") + (m.has("read") ? 0 : 1));
        }
        return o("resultList", types.values());
    }

    /** One page of a type's messages; the page's messages become read. */
    static JsonObject messages(Backend b, Backend.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : messagesOf(b, b.user(req), m -> str(m, "msgTypeId").equals(req.get("vo.msgTypeId")))) {
            rows.add(o("id", num(m, "id"), "msgTm", msgTm(m).replace('T', ' '), "msgTitle", str(m, "msgTitle"), "msgDetail", str(m, "msgDetail"),
                    "jsonObj", m.has("jsonObj") ? m.get("jsonObj").toString() : ""));
        }
        JsonObject page = b.page(req, array(rows));
        for (JsonElement r : page.getAsJsonArray("resultList")) {
            b.find("mineMessages", "id", str(r.getAsJsonObject(), "id")).addProperty("read", true);
        }
        return o("pagination", page);
    }
}
