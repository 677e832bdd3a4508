// Stand-in for the app's backend server (not available here): the endpoints of ui.lesson (SonznApi) and the live lesson room (ui.video Config).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.MineRoutes.first;
import static backend.MineRoutes.num;
import static backend.MineRoutes.o;
import static backend.MineRoutes.sid;
import static backend.MineRoutes.str;
import static backend.MineRoutes.where;

class LessonRoutes {

    static final int FIRST_BLOCK = 16, LAST_BLOCK = 25, DAYS = 14, MAX = 5;
    static final String TEACHERS = "lessonTeachers", BINDS = "lessonBindings";
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd"), TM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Backend b) {
        b.seed("seed-lesson.json");
        son(b, "plapi/teacher", req -> teacherByCode(b, req.get("code")));
        son(b, "plapi/student/bindTeacher", req -> bind(b, req));
        son(b, "plapi/student/teacherList", req -> bound(b, req, LessonRoutes::teacher));
        son(b, "plapi/student/teacherListForPeilian", req -> bound(b, req, LessonRoutes::withCode));
        son(b, "plapi/lesson/studentLessonList", req -> lessons(b, req));
        son(b, "plapi/lesson", req -> ok(lessonBean(b, lesson(b, req))));
        son(b, "plapi/lessonReport", req -> ok(report(b, lesson(b, req))));
        son(b, "plapi/appoint/getTeacherAppointList", req -> ok(grid(b, req.getInt("teacherId", 0))));
        son(b, "plapi/appoint/checkOrder", req -> check(b, req, false));
        son(b, "plapi/appoint/order", req -> check(b, req, true));
        son(b, "plapi/course/list", req -> courses(b, req));
        son(b, "plapi/book/list", req -> pages(b, req, where(b, "lessonBooks", k -> str(k, "courseTypeId").equals(req.get("courseTypeId"))),
                k -> o("id", num(k, "id"), "name", str(k, "name"))));
        son(b, "plapi/piece/list", req -> pages(b, req, where(b, "lessonBookPieces", p -> str(p, "bookId").equals(req.get("bookId"))),
                p -> o("bookId", num(p, "bookId"), "pieceId", num(p, "pieceId"), "name", str(p, "name"), "pageImgs", pageImgs(p))));
        son(b, "plapi/lessonPiece", req -> coursewares(b, req));
    }

    /** The lesson API answers {"error","message","resultData"}; a failed session is error -1. */
    static void son(Backend b, String path, Backend.Route r) {
        b.on(path, req -> {
            try {
                return r.handle(req);
            } catch (Backend.Fail f) {
                return Backend.sonzn(f.state < 0 ? -1 : f.state, f.getMessage(), null);
            }
        });
    }

    static Backend.Raw ok(Object data) {
        return Backend.sonzn(0, "操作成功", data);
    }

    static JsonObject teacher(JsonObject t) {
        return o("id", num(t, "id"), "realName", str(t, "realName"), "userImgUrl", "https://app-server.example/img/teacher/" + num(t, "id") + ".png",
                "campusName", str(t, "campusName"), "institutionName", str(t, "institutionName"), "lessonPrice", t.get("lessonPrice").getAsDouble());
    }

    static JsonObject withCode(JsonObject t) {
        JsonObject r = teacher(t);
        r.addProperty("code", str(t, "code"));
        return r;
    }

    static Backend.Raw teacherByCode(Backend b, String code) {
        if (code == null || code.trim().isEmpty()) {
            return Backend.sonzn(90003, "教师码不能为空", null);
        }
        JsonObject t = b.find(TEACHERS, "code", code.trim());
        return t == null ? Backend.sonzn(90004, "该教师不存在", null) : ok(withCode(t));
    }

    static Backend.Raw bind(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject t = b.find(TEACHERS, "id", req.get("teacherId"));
        if (t == null) {
            return Backend.sonzn(90004, "该教师不存在", null);
        }
        if (first(b, BINDS, x -> num(x, "studentId") == sid(user) && num(x, "teacherId") == num(t, "id")) != null) {
            return Backend.sonzn(92010, "已绑定该教师", null);
        }
        b.state.getAsJsonArray(BINDS).add(o("studentId", sid(user), "teacherId", num(t, "id"), "ago", 0));
        return ok(null);
    }

    static Backend.Raw bound(Backend b, Backend.Req req, Function<JsonObject, JsonObject> shape) {
        JsonObject user = b.user(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : where(b, BINDS, x -> num(x, "studentId") == sid(user))) {
            JsonObject r = shape.apply(b.find(TEACHERS, "id", str(x, "teacherId")));
            r.addProperty("addTime", MineRoutes.day(x) + " 10:00:00");
            rows.add(r);
        }
        return ok(rows);
    }

    static LocalDateTime start(JsonObject x) {
        return LocalDateTime.of(LocalDate.now().minusDays(num(x, "ago")), LocalTime.of(9, 0)).plusMinutes(30L * num(x, "block"));
    }

    static JsonObject lessonBean(Backend b, JsonObject l) {
        JsonObject t = b.find(TEACHERS, "id", str(l, "teacherId"));
        LocalDateTime s = start(l);
        return o("id", num(l, "id"), "teacherId", num(t, "id"), "teacher", teacher(t), "startTime", s.format(TM), "duration", 30,
                "price", t.get("lessonPrice").getAsDouble(), "createdAt", s.minusDays(7).format(TM), "status", num(l, "status"),
                "realStartTime", l.has("started") && l.get("started").getAsBoolean() ? s.format(TM) : null);
    }

    static Backend.Raw lessons(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        boolean done = req.getInt("isComplete", 0) == 1;
        List<JsonObject> mine = where(b, "lessonLessons", l -> num(l, "studentId") == sid(user) && !pending(b, l) && (num(l, "status") >= 2) == done);
        Comparator<JsonObject> byStart = Comparator.comparing(LessonRoutes::start);
        mine.sort(done ? byStart.reversed() : byStart);
        int size = req.getInt("pageSize", 10), page = req.getInt("currentPage", 1);
        List<JsonObject> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            items.add(lessonBean(b, mine.get(i)));
        }
        return ok(o("total", mine.size(), "pages", (mine.size() + size - 1) / size, "items", items));
    }

    /** The student's own lesson of lessonId. */
    static JsonObject lesson(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject l = first(b, "lessonLessons", x -> num(x, "studentId") == sid(user) && str(x, "id").equals(req.get("lessonId")));
        if (l == null) {
            throw new Backend.Fail(90020, "课程不存在");
        }
        return l;
    }

    static Object report(Backend b, JsonObject l) {
        if (num(l, "status") < 2) {
            return null;
        }
        JsonObject r = b.find("lessonReports", "lessonId", str(l, "id"));
        if (r == null) {
            r = o("lessonId", num(l, "id"), "comment", "完成了本节课的练习，继续加油。", "scoreOverall", 4, "scorePitch", 4, "scoreRhythm", 4,
                    "scoreIntensity", 3, "scoreEmotion", 4, "scoreSkill", 3, "lessonDoodles", new JsonArray());
        }
        JsonObject out = r.deepCopy();
        out.addProperty("id", num(l, "id"));
        out.addProperty("studentId", num(l, "studentId"));
        return out;
    }

    // ---- booking ----

    static boolean taken(Backend b, int teacherId, LocalDateTime at) {
        return first(b, "lessonLessons", l -> num(l, "teacherId") == teacherId && num(l, "status") < 2 && start(l).equals(at)) != null
                || first(b, "lessonLocked", l -> num(l, "teacherId") == teacherId && start(l).equals(at)) != null;
    }

    /** Slot ids are teacherId*10000 + day index (0 today .. 13) * 100 + block (0 = 09:00, one per half hour). */
    static JsonObject slot(Backend b, int id) {
        JsonObject t = b.find(TEACHERS, "id", "" + id / 10000);
        int d = id % 10000 / 100, block = id % 100;
        if (t == null || d >= DAYS || block < FIRST_BLOCK || block > LAST_BLOCK) {
            return null;
        }
        LocalDateTime at = LocalDateTime.of(LocalDate.now().plusDays(d), LocalTime.of(9, 0)).plusMinutes(30L * block);
        return o("id", id, "day", Integer.parseInt(at.format(YMD)), "block", block, "status", taken(b, num(t, "id"), at) ? 1 : 0, "teacher", teacher(t));
    }

    static List<JsonObject> grid(Backend b, int teacherId) {
        List<JsonObject> rows = new ArrayList<>();
        for (int d = 0; d < DAYS && b.find(TEACHERS, "id", "" + teacherId) != null; d++) {
            for (int k = FIRST_BLOCK; k <= LAST_BLOCK; k++) {
                rows.add(slot(b, teacherId * 10000 + d * 100 + k));
            }
        }
        return rows;
    }

    static LocalDateTime slotStart(JsonObject s) {
        return LocalDateTime.of(LocalDate.parse(str(s, "day"), YMD), LocalTime.of(9, 0)).plusMinutes(30L * num(s, "block"));
    }

    /** The server's rules for checkOrder and order: 90015 none, 92008 over 5, 92001 bought or locked, 92007 clashing with a bought lesson. */
    static Backend.Raw check(Backend b, Backend.Req req, boolean order) {
        JsonObject user = b.user(req);
        if (order) {
            dropPending(b, user);
        }
        JsonArray ids = req.body.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(req.body).getAsJsonArray();
        if (ids.size() == 0) {
            return Backend.sonzn(90015, "提交的课程ID数组为空", null);
        }
        if (ids.size() > MAX) {
            return Backend.sonzn(92008, "超过单笔上限(5个)", null);
        }
        List<JsonObject> slots = new ArrayList<>(), locked = new ArrayList<>();
        List<List<JsonObject>> clashes = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject s = slot(b, id.getAsInt());
            if (s == null) {
                return Backend.sonzn(90016, "课程不存在", null);
            }
            slots.add(s);
            if (num(s, "status") != 0) {
                locked.add(s);
            }
            for (JsonObject l : where(b, "lessonLessons", l -> num(l, "studentId") == sid(user) && num(l, "status") < 2 && !pending(b, l) && start(l).equals(slotStart(s)))) {
                JsonObject mine = o("id", num(l, "id"), "day", s.get("day"), "block", s.get("block"), "status", 0,
                        "teacher", teacher(b.find(TEACHERS, "id", str(l, "teacherId"))));
                List<JsonObject> pair = new ArrayList<>();
                pair.add(mine);
                JsonObject wanted = s.deepCopy();
                wanted.addProperty("status", 1);
                pair.add(wanted);
                clashes.add(pair);
            }
        }
        if (!locked.isEmpty()) {
            return Backend.sonzn(92001, "课程已被购买或锁定", locked);
        }
        if (!clashes.isEmpty()) {
            return Backend.sonzn(92007, "与其他已购课程时间冲突", clashes);
        }
        return order ? order(b, req, user, slots) : ok(null);
    }

    /** Books the lessons (the slots become taken) and answers the pay order for Alipay (1) or WeChat (2). */
    static Backend.Raw order(Backend b, Backend.Req req, JsonObject user, List<JsonObject> slots) {
        int payType = req.getInt("payType", 0);
        if (payType != 1 && payType != 2) {
            return Backend.sonzn(90017, "支付方式错误", null);
        }
        double amount = 0;
        List<Integer> lessonIds = new ArrayList<>();
        for (JsonObject s : slots) {
            int id = MineRoutes.nextId(b, "lessonLessons");
            JsonObject t = s.getAsJsonObject("teacher");
            amount += t.get("lessonPrice").getAsDouble();
            long ago = LocalDate.now().until(slotStart(s).toLocalDate(), java.time.temporal.ChronoUnit.DAYS);
            b.state.getAsJsonArray("lessonLessons").add(o("id", id, "studentId", sid(user), "teacherId", num(t, "id"), "ago", -ago,
                    "block", num(s, "block"), "status", 0));
            lessonIds.add(id);
        }
        String no = "PL" + System.nanoTime();
        for (JsonObject l : where(b, "lessonLessons", l -> lessonIds.contains(num(l, "id")))) {
            l.addProperty("orderNo", no);
        }
        b.state.getAsJsonArray("lessonOrders").add(o("orderNo", no, "studentId", sid(user), "lessonIds", lessonIds, "payType", payType, "amount", amount, "paid", false));
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The sign fields hold a random nonce rather than a signature. Alipay's app pay checks an
        // RSA2 signature over the order string, and WeChat Pay checks a signature over the order
        // fields. So neither payment SDK would accept these orders the way it accepts a properly
        // signed one.
        JsonObject pay = payType == 1
                ? o("alipay", "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + String.format("%.2f", amount)
                + "\",\"subject\":\"视频陪练课程\"}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&sign=" + nonce)
                : o("wxpay", o("appid", "YOUR_WECHAT_APP_ID", "nonce_str", nonce, "partner_id", "1900000109", "sign", nonce.toUpperCase(),
                "timestamp", "" + System.currentTimeMillis() / 1000, "prepay_id", "wx" + no));
        return ok(o("payType", payType, "pay", pay));
    }

    /** A lesson of an order not yet paid: it holds the slot, but is not the student's lesson until the payment notice marks the order paid. */
    static boolean pending(Backend b, JsonObject l) {
        JsonObject ord = l.has("orderNo") ? b.find("lessonOrders", "orderNo", str(l, "orderNo")) : null;
        return ord != null && !ord.get("paid").getAsBoolean();
    }

    static void dropPending(Backend b, JsonObject user) {
        JsonArray ls = b.state.getAsJsonArray("lessonLessons"), os = b.state.getAsJsonArray("lessonOrders");
        for (int i = ls.size() - 1; i >= 0; i--) {
            if (num(ls.get(i).getAsJsonObject(), "studentId") == sid(user) && pending(b, ls.get(i).getAsJsonObject())) {
                ls.remove(i);
            }
        }
        for (int i = os.size() - 1; i >= 0; i--) {
            if (num(os.get(i).getAsJsonObject(), "studentId") == sid(user) && !os.get(i).getAsJsonObject().get("paid").getAsBoolean()) {
                os.remove(i);
            }
        }
    }

    // ---- live lesson room (ui.video Config) ----

    static Backend.Raw courses(Backend b, Backend.Req req) {
        b.user(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : where(b, "practiceCourseTypes", t -> true)) {
            rows.add(o("id", num(t, "id"), "courseType", str(t, "name")));
        }
        return ok(rows);
    }

    static Backend.Raw pages(Backend b, Backend.Req req, List<JsonObject> all, Function<JsonObject, JsonObject> shape) {
        b.user(req);
        int size = req.getInt("pageSize", 10), page = req.getInt("currentPage", 1);
        List<JsonObject> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(shape.apply(all.get(i)));
        }
        return ok(o("pages", (all.size() + size - 1) / size, "items", items));
    }

    static List<String> pageImgs(JsonObject p) {
        List<String> imgs = new ArrayList<>();
        for (int i = 1; i <= num(p, "pages"); i++) {
            imgs.add("https://app-server.example/piece/" + num(p, "bookId") + "_" + num(p, "pieceId") + "_" + i + ".png");
        }
        return imgs;
    }

    /** GET lists the lesson's courseware; POST adds pieces ("bookId:pieceId,...") or uploaded pictures (parts "file"), then lists. */
    static Backend.Raw coursewares(Backend b, Backend.Req req) {
        JsonObject l = lesson(b, req);
        JsonArray all = b.state.getAsJsonArray("lessonCoursewares");
        if (req.get("pieces") != null) {
            for (String key : req.get("pieces").split(",")) {
                String[] bp = (key + ":").split(":");
                if (first(b, "lessonBookPieces", p -> str(p, "bookId").equals(bp[0]) && str(p, "pieceId").equals(bp[1])) == null) {
                    return Backend.sonzn(90021, "曲目不存在", null);
                }
            }
            for (String key : req.get("pieces").split(",")) {
                String[] bp = key.split(":");
                all.add(o("id", MineRoutes.nextId(b, "lessonCoursewares"), "lessonId", num(l, "id"), "bookId", Integer.parseInt(bp[0]), "pieceId", Integer.parseInt(bp[1])));
            }
        } else if (req.get("file") != null) {
            List<String> urls = new ArrayList<>();
            Matcher m = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(req.body);
            while (m.find()) {
                urls.add(b.store(req.files.get(m.group(1)), "courseware/" + UUID.randomUUID() + "_" + m.group(1)));
            }
            all.add(o("id", MineRoutes.nextId(b, "lessonCoursewares"), "lessonId", num(l, "id"), "bookId", 0, "pieceId", 0, "pageImgs", urls));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : where(b, "lessonCoursewares", c -> num(c, "lessonId") == num(l, "id"))) {
            JsonObject p = first(b, "lessonBookPieces", x -> num(x, "bookId") == num(c, "bookId") && num(x, "pieceId") == num(c, "pieceId"));
            JsonObject book = b.find("lessonBooks", "id", str(c, "bookId"));
            rows.add(o("bookId", num(c, "bookId"), "pieceId", num(c, "pieceId"), "lessonPieceId", num(c, "id"),
                    "bookTitle", book == null ? "上传图片" : str(book, "name"), "pieceTitle", p == null ? "图片" + num(c, "id") : str(p, "name"),
                    "pages", p == null ? c.getAsJsonArray("pageImgs").size() : num(p, "pages"), "pageImgs", p == null ? c.get("pageImgs") : Backend.GSON.toJsonTree(pageImgs(p))));
        }
        return ok(rows);
    }
}
