// Stand-in for the app's backend server (not available here): the endpoints of ui.login, ui.main, ui.teacher and ui.master.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

class MainRoutes {

    static final String[] POINT_TYPES = {"", "课堂点评", "作业", "练习", "", "", "排行榜", "", "段位提升"};

    static void register(Backend b) {
        b.seed("seed-main.json");
        b.on("user/Student_login", req -> login(b, req));
        b.on("common/Security_doSendForGetBackPwd", req -> sendCode(b, req, true, false));
        b.on("common/Security_doSendForBind", req -> sendCode(b, req, false, false));
        b.on("common/Security_doSendMobileCaptchaForCampus", req -> sendCode(b, req, false, "true".equals(req.get("checkPhoneForStu"))));
        b.on("user/Student_openIdBind", req -> openIdBind(b, req));
        b.on("user/Student_registNew", req -> register(b, req));
        b.on("user/Student_doGetBackPwdNew", req -> resetPassword(b, req));
        b.on("user/Student_verifyCode", req -> campus(b, req.get("campusCode")));
        b.on("user/Student_checkCampusCode", req -> campus(b, req.get("campusCode")));
        b.on("common/AppInfo_findServiceAgreement", req -> o("serviceAgreement", b.state.get("mainAgreement")));
        b.on("advertising/Banner_findAll", req -> banners(b, b.user(req)));
        b.on("common/Config_plwHomeCourse", req -> b.state.get("mainHomeCourse"));
        b.on("userBind/UserBind_unBindTeacher", req -> unbindTeacher(b, req));
        b.on("rank/RankList_findHeroList", req -> heroList(b, req));
        b.on("rank/RankList_findRankInfo", req -> heroInfo(b, req));
        b.on("rank/BonusPoint_findForHero", req -> heroPoints(b, req));
        b.on("master/MasterFile_findPage", req -> masterList(b, req));
    }

    // ---- helpers shared with CourseRoutes ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : Backend.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static List<JsonObject> rows(Backend b, String list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.state.getAsJsonArray(list)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static int uid(JsonObject user) {
        return i(user.getAsJsonObject("studentInfo"), "id");
    }

    /** The purchase check of the practice routes (practiceOpened): myOrder 1 when the course type is open, else 0. */
    static int bought(Backend b, JsonObject user, int courseTypeId) {
        return user != null && PracticeRoutes.opened(b, user, courseTypeId) ? 1 : 0;
    }

    static String courseType(Backend b, int id) {
        JsonObject t = b.find("practiceCourseTypes", "id", "" + id);
        return t == null ? "" : s(t, "name");
    }

    static JsonObject optUser(Backend b, Backend.Req req) {
        try {
            return b.user(req);
        } catch (Backend.Fail f) {
            return null;
        }
    }

    /** A date sent as yyyy-MM-dd, also unpadded (2024-3-5); null when not sent. */
    static LocalDate day(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String[] p = text.trim().split("[-T ]");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    // ---- login, codes and registration ----

    static JsonObject signIn(Backend b, JsonObject user) {
        String token = UUID.randomUUID().toString();
        b.state.getAsJsonObject("sessions").addProperty(token, s(user, "id"));
        JsonObject info = Routes.userInfo(user);
        info.getAsJsonObject("studentInfo").addProperty("token", token);
        return info;
    }

    static String openKey(String loginType) {
        return "3".equals(loginType) ? "weixinId" : "4".equals(loginType) ? "weiboId" : "qqId";
    }

    /** A social id not bound yet answers without studentInfo, so the app asks for a phone to bind. */
    static Object login(Backend b, Backend.Req req) {
        String key = openKey(req.get("loginType"));
        String openId = req.get("voMain." + key);
        if (openId == null) {
            return Routes.login(b, req);
        }
        JsonObject user = b.find("users", key, openId);
        return user == null ? new JsonObject() : signIn(b, user);
    }

    static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Backend.Fail(1, "请输入正确手机号!");
        }
    }

    static Object sendCode(Backend b, Backend.Req req, boolean registered, boolean unregistered) {
        String phone = req.get("vo.phoneNumber");
        checkPhone(phone);
        boolean known = b.find("users", "phone", phone) != null;
        if (registered && !known) {
            throw new Backend.Fail(1, "该手机号未注册");
        }
        if (unregistered && known) {
            throw new Backend.Fail(1, "该手机号已注册");
        }
        if (req.get("campusNumber") != null) {
            campus(b, req.get("campusNumber"));
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        b.state.getAsJsonObject("codes").addProperty(phone, code);
        System.out.println("SMS " + phone + " 验证码: " + code);
        return null;
    }

    /** The code last sent to this phone; it is used up once it succeeds. */
    static void useCode(Backend b, String phone, String code) {
        JsonElement sent = b.state.getAsJsonObject("codes").get(String.valueOf(phone));
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new Backend.Fail(1, "验证码错误");
        }
        b.state.getAsJsonObject("codes").remove(phone);
    }

    static JsonObject campus(Backend b, String code) {
        if ("visitor".equals(code)) {
            JsonArray all = new JsonArray();
            rows(b, "practiceCourseTypes", t -> true).forEach(t -> all.add(o("id", i(t, "id"), "courseType", s(t, "name"))));
            return o("courseTypeList", all);
        }
        JsonObject c = b.find("mineCampuses", "code", String.valueOf(code));
        if (c == null) {
            throw new Backend.Fail(1, "校区号不存在");
        }
        return o("courseTypeList", c.get("courseTypeList"));
    }

    static JsonObject newUser(Backend b, String phone, String password, String name, String campusCode) {
        int id = 0;
        for (JsonElement u : b.state.getAsJsonArray("users")) {
            id = Math.max(id, Integer.parseInt(s(u.getAsJsonObject(), "id")));
        }
        id++;
        JsonObject c = "visitor".equals(campusCode) ? null : b.find("mineCampuses", "code", campusCode);
        JsonObject info = o("id", id, "realName", name, "phone", phone, "phoneIsValid", true,
                "campusId", c == null ? "0" : s(c, "id"), "campusName", c == null ? "游客" : s(c, "name"),
                "studentMainId", "m" + id, "levelName", "初级", "nextLevelName", "中级", "nextLevelScore", 100,
                "score", 0, "usableScore", "0", "costScore", 0, "balance", "0.00", "sex", 1, "courseNum", "0",
                "joinNum", "0", "state", 1, "showMoney", c != null, "portraitImgUrl", "", "headwearImgUrl", "",
                "width", 0, "leftOffset", 0, "topOffset", 0, "bortherList", new JsonArray());
        JsonObject user = o("id", "" + id, "phone", phone, "password", password, "studentInfo", info);
        b.state.getAsJsonArray("users").add(user);
        return user;
    }

    /** Society register (no password: the last 6 digits of the phone) or tourist register (vo.password). */
    static JsonObject register(Backend b, Backend.Req req) {
        String phone = req.get("vo.phone");
        String password = req.get("vo.password");
        checkPhone(phone);
        if (b.find("users", "phone", phone) != null) {
            throw new Backend.Fail(1, "该手机号已注册");
        }
        String campusCode = req.get("campusCode") == null ? "visitor" : req.get("campusCode");
        JsonObject types = campus(b, campusCode);
        String typeId = req.get("courseTypeId") == null || req.get("courseTypeId").isEmpty() ? null : req.get("courseTypeId");
        boolean taught = typeId == null && "visitor".equals(campusCode);
        for (JsonElement t : types.getAsJsonArray("courseTypeList")) {
            taught |= s(t.getAsJsonObject(), "id").equals(typeId);
        }
        if (!taught) {
            throw new Backend.Fail(1, "请选择乐器");
        }
        if (password != null && (password.length() < 6 || password.length() > 12)) {
            throw new Backend.Fail(1, "密码为6-12位!");
        }
        useCode(b, phone, req.get("randomCode"));
        String name = req.get("vo.realName") == null ? "学员" + phone.substring(7) : req.get("vo.realName");
        return signIn(b, newUser(b, phone, password == null ? phone.substring(5) : password, name, campusCode));
    }

    static Object resetPassword(Backend b, Backend.Req req) {
        String phone = req.get("vo.phone");
        String password = String.valueOf(req.get("vo.password"));
        if (b.find("users", "phone", phone) == null) {
            throw new Backend.Fail(1, "该手机号未注册");
        }
        if (password.length() < 6 || password.length() > 32) {
            throw new Backend.Fail(1, "密码必须为6-32位");
        }
        useCode(b, phone, req.get("randomCode"));
        rows(b, "users", u -> phone.equals(s(u, "phone"))).forEach(u -> u.addProperty("password", password));
        return null;
    }

    /** Binds the social id to the phone's account, or opens an account for a new phone. */
    static JsonObject openIdBind(Backend b, Backend.Req req) {
        String phone = req.get("vo.phone");
        String key = openKey(req.get("loginType"));
        String openId = req.get("loginStr");
        checkPhone(phone);
        if (openId == null || openId.isEmpty()) {
            throw new Backend.Fail(1, "授权信息无效，请重新登录");
        }
        JsonObject user = b.find("users", "phone", phone);
        if (user != null && !s(user, key).isEmpty() && !s(user, key).equals(openId)) {
            throw new Backend.Fail(1, "该手机号已绑定其他账号");
        }
        useCode(b, phone, req.get("randomCode"));
        if (user == null) {
            user = newUser(b, phone, phone.substring(5), "学员" + phone.substring(7), "visitor");
        }
        user.addProperty(key, openId);
        return signIn(b, user);
    }

    // ---- home, teacher unbinding ----

    /** Banners of all campuses (campusId 0) and the user's; a music banner is open when its course type was bought. */
    static JsonObject banners(Backend b, JsonObject user) {
        String campusId = s(user.getAsJsonObject("studentInfo"), "campusId");
        JsonArray out = new JsonArray();
        for (JsonObject r : rows(b, "mainBanners", r -> s(r, "campusId").equals("0") || s(r, "campusId").equals(campusId))) {
            JsonObject row = r.deepCopy();
            row.addProperty("hasPermission", i(r, "urlState") != 1
                    || bought(b, user, i(JsonParser.parseString(s(r, "params")).getAsJsonObject(), "typeId")) == 1);
            out.add(row);
        }
        return o("listAll", out);
    }

    /** Removes the user's binding in the lesson routes' list (bindTeacher adds to it, teacherListForPeilian reads it). */
    static Object unbindTeacher(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        List<JsonObject> binds = rows(b, LessonRoutes.BINDS, t -> i(t, "studentId") == uid(user) && s(t, "teacherId").equals(req.get("vo.id")));
        if (binds.isEmpty()) {
            throw new Backend.Fail(1, "未绑定该老师");
        }
        b.state.getAsJsonArray(LessonRoutes.BINDS).remove(binds.get(0));
        return null;
    }

    // ---- heroes board: points summed from mainBonusPoints in the day, week or month ----

    static final String[] PERIODS = {"", "day", "week", "month"};
    static final String[] PERIOD_NAMES = {"", "日排行榜", "周排行榜", "月排行榜"};

    static LocalDate periodStart(int p) {
        LocalDate today = LocalDate.now();
        return p == 1 ? today : p == 2 ? today.with(DayOfWeek.MONDAY) : today.withDayOfMonth(1);
    }

    static List<JsonObject> points(Backend b, int studentId, LocalDate from, LocalDate to) {
        List<JsonObject> list = rows(b, "mainBonusPoints", r -> i(r, "studentId") == studentId
                && within(LocalDate.now().minusDays(i(r, "daysAgo")), from, to));
        list.sort(Comparator.comparing((JsonObject r) -> i(r, "daysAgo")).thenComparing(r -> s(r, "time"), Comparator.reverseOrder()));
        return list;
    }

    /** The ranked rows of a period, best first, each with its id (period * 1000 + student id). */
    static List<JsonObject> board(Backend b, int p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : rows(b, "mainHeroes", h -> true)) {
            int sum = points(b, i(h, "studentId"), periodStart(p), LocalDate.now()).stream().mapToInt(r -> i(r, "point")).sum();
            if (sum > 0) {
                out.add(o("id", p * 1000 + i(h, "studentId"), "studentId", i(h, "studentId"), "studentName", s(h, "name"),
                        "rankPoint", "" + sum, "hmwkTopTimes", s(h, "hmwkTopTimes"), "studentImgUrl", "", "sex", i(h, "sex")));
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> -i(r, "rankPoint")).thenComparing(r -> i(r, "studentId")));
        for (int k = 0; k < out.size(); k++) {
            out.get(k).addProperty("rankSort", "" + (k + 1));
        }
        return out;
    }

    static JsonObject heroList(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        int p = java.util.Arrays.asList(PERIODS).indexOf(String.valueOf(req.get("vo.rankTypeNameEn")));
        if (p < 1) {
            throw new Backend.Fail(1, "榜单类型错误");
        }
        List<JsonObject> rows = board(b, p);
        JsonObject page = b.page(req, arr(rows));
        JsonObject mine = null;
        for (JsonObject r : rows) {
            if (i(r, "studentId") == uid(user)) {
                mine = r.deepCopy();
                mine.addProperty("rankName", PERIOD_NAMES[p]);
            }
        }
        page.add("example", mine == null ? JsonNull.INSTANCE : mine);
        return o("pagination", page);
    }

    static JsonObject heroInfo(Backend b, Backend.Req req) {
        b.user(req);
        int id = req.getInt("vo.id", 0);
        int p = id / 1000;
        JsonObject row = p < 1 || p > 3 ? null : board(b, p).stream().filter(r -> i(r, "id") == id).findFirst().orElse(null);
        if (row == null) {
            throw new Backend.Fail(1, "该榜单信息不存在");
        }
        LocalDate from = periodStart(p);
        JsonArray groups = new JsonArray();
        for (int type : new int[]{1, 2, 3, 6, 8}) {
            int sum = points(b, id % 1000, from, LocalDate.now()).stream().filter(r -> i(r, "type") == type).mapToInt(r -> i(r, "point")).sum();
            if (sum > 0) {
                groups.add(o("type", type, "poinTypeDesc", POINT_TYPES[type], "point", "" + sum));
            }
        }
        JsonObject st = o("portraitImgUrl", "", "sex", i(row, "sex"), "levelImgUrl", "", "width", 0, "leftOffset", 0, "topOffset", 0,
                "studentName", s(row, "studentName"), "rankPoint", s(row, "rankPoint"), "rankSort", s(row, "rankSort"),
                "studentId", id % 1000, "startTm", from + "T00:00:00", "endTm", LocalDate.now() + "T23:59:59");
        return o("rankStudent", st, "groupPointList", groups);
    }

    /** A hero's points feed; a practice row carries the song and whether the viewer bought its course (myOrder). */
    static JsonObject heroPoints(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonArray out = new JsonArray();
        for (JsonObject r : points(b, req.getInt("vo.studentId", 0), day(req.get("vo.bonusPointTmFrom")), day(req.get("vo.bonusPointTmTo")))) {
            JsonObject song = r.has("songId") ? b.find("practiceSongs", "id", s(r, "songId")) : null;
            int typeId = song == null ? 0 : i(song, "courseTypeId");
            JsonObject json = o("permissionType", 1, "myOrder", bought(b, user, typeId), "courseTypeId", typeId,
                    "teacherGrade", i(r, "grade"), "homeworkGrade", i(r, "grade"), "songName", song == null ? "" : s(song, "name"),
                    "songId", i(r, "songId"), "rankName", s(r, "rankName"), "rankSort", s(r, "rankSort"), "levelName", s(r, "levelName"));
            out.add(o("jsonObj", json.toString(), "bonusPointTm", LocalDate.now().minusDays(i(r, "daysAgo")) + "T" + s(r, "time"),
                    "type", i(r, "type"), "point", i(r, "point")));
        }
        return o("pagination", b.page(req, out));
    }

    // ---- master videos: the practice routes' practiceVideos (they serve like, view and share) ----

    /** searchType 1 newest first, 2 most viewed, 3 most liked; searchName matches work or master; vo.courseTypeId filters. */
    static JsonObject masterList(Backend b, Backend.Req req) {
        JsonObject user = optUser(b, req);
        String name = req.get("vo.searchName") == null ? "" : req.get("vo.searchName").trim();
        int typeId = req.getInt("vo.courseTypeId", 0);
        List<JsonObject> list = rows(b, "practiceVideos", v -> (typeId == 0 || i(v, "courseTypeId") == typeId)
                && (s(v, "fileName").contains(name) || s(v, "masterName").contains(name)));
        int sort = req.getInt("vo.searchType", 1);
        list.sort(Comparator.comparing((JsonObject v) -> sort == 2 ? -i(v, "viewNum") : sort == 3 ? -i(v, "likeNum") : i(v, "ago")));
        JsonArray out = new JsonArray();
        String media = PracticeRoutes.MEDIA;
        for (JsonObject v : list) {
            out.add(o("id", i(v, "id"), "masterId", i(v, "masterId"), "masterName", s(v, "masterName"),
                    "masterImgUrl", media + "img/master/" + i(v, "masterId") + ".png", "filePath", media + "video/" + i(v, "id") + ".mp4",
                    "fileName", s(v, "fileName"), "pageNum", s(v, "pageNum"), "remarks", "",
                    "createTm", LocalDate.now().minusDays(i(v, "ago")) + " 10:00:00", "shareNum", i(v, "shareNum"),
                    "likeNum", i(v, "likeNum"), "viewNum", i(v, "viewNum"), "fileImgPath", media + "video/" + i(v, "id") + ".jpg",
                    "myOrder", bought(b, user, i(v, "courseTypeId")), "yesLike", user != null && !rows(b, "practiceVideoLikes",
                            l -> i(l, "userId") == uid(user) && i(l, "masterFileId") == i(v, "id")).isEmpty()));
        }
        JsonObject page = b.page(req, out);
        page.add("totalPages", page.get("totalPage"));
        return o("pagination", page);
    }
}
