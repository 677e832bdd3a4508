// Stand-in for the app's backend server (not available here): the endpoints of the practice library (lib retrofit ServiceApi).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static backend.MineRoutes.first;
import static backend.MineRoutes.num;
import static backend.MineRoutes.o;
import static backend.MineRoutes.sid;
import static backend.MineRoutes.str;
import static backend.MineRoutes.where;

/**
 * Registers the practice-library routes on a Backend, after loading their rows from
 * seed-practice.json, and answers each route from the shared JSON arrays in b.state. Handlers look
 * up the caller through b.user. Lookups that miss throw Backend.Fail with state 1. Lists come back
 * paged through MineRoutes.pagination or b.page. Likes and favourites keep at most one row per
 * user and item, and a song's or video's likeNum moves by one only when that row is added or
 * removed. Pay orders are built from the course id, the student id and the current time, with no
 * outside payment service.
 */
class PracticeRoutes {

    static final String MEDIA = "https://app-server.example/";

    static void register(Backend b) {
        b.seed("seed-practice.json");
        b.on("course/CourseType_findMyCourseTypes", req -> courseTypes(b, req));
        b.on("course/AudioTextbookGroup_findListStuPage", req -> groups(b, req));
        b.on("course/Textbook_findList", req -> textbooks(b, req));
        b.on("practice/Song_findMySongs", req -> songs(b, req));
        b.on("practice/Song_findWhithCollectId", req -> songDetail(b, b.user(req), req.get("vo.id"), req.getInt("homeworkId", 0)));
        b.on("practice/Song_findWithTbNameById", req -> songInfo(b, req));
        b.on("practice/SongLike_likeOrCancelLike", req -> like(b, req));
        b.on("favourite/Favourite_SaveOrDelete", req -> favourite(b, req));
        b.on("user/ShareSong_save", req -> count(b, req, song(b, req.get("vo.songId")), "shareNum"));
        b.on("practice/PracticeRecord_saveNew", req -> finish(b, req));
        b.on("practice/PracticeRecordTeacher_saveNew", req -> finish(b, req));
        b.on("common/recordUpload", req -> recordUpload(b, req));
        b.on("master/MasterFile_findMyVideos", req -> videos(b, req));
        b.on("master/MasterFileLike_likeOrCancelLike", req -> videoLike(b, req));
        b.on("master/MasterFileView_save", req -> count(b, req, video(b, req), "viewNum"));
        b.on("master/MasterFileShare_save", req -> count(b, req, video(b, req), "shareNum"));
        b.on("course/CourseType_findByIdAndPay", req -> coursePrice(b, req));
        b.on("pay/Pay_genOrder", req -> payOrder(b, req));
    }

    /** A course type's name and its prices, for the pay screen. */
    static JsonObject coursePrice(Backend b, Backend.Req req) {
        b.user(req);
        JsonObject type = b.find("practiceCourseTypes", "id", req.get("vo.id"));
        if (type == null) {
            throw new Backend.Fail(1, "课程不存在");
        }
        JsonArray payList = new JsonArray();
        for (com.google.gson.JsonElement money : b.state.getAsJsonObject("coursePrices").getAsJsonArray(req.get("vo.id"))) {
            payList.add(o("money", money));
        }
        return o("entity", o("courseType", str(type, "name")), "payList", payList);
    }

    /** An order to open a course not bought yet: the Alipay order string, or WeChat's pay parameters as JSON. */
    static JsonObject payOrder(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        int courseTypeId = req.getInt("vo.openCourseTypeId", 0);
        if (b.find("practiceCourseTypes", "id", String.valueOf(courseTypeId)) == null) {
            throw new Backend.Fail(1, "课程不存在");
        }
        if (opened(b, user, courseTypeId)) {
            throw new Backend.Fail(1, "该课程已开通");
        }
        String order = "course-" + courseTypeId + "-" + sid(user) + "-" + System.currentTimeMillis();
        String body = req.getInt("vo.PayType", 1) == 1 ? "app_id=stand-in&biz_content=" + order
                : Backend.GSON.toJson(o("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", order,
                "noncestr", order.hashCode(), "timestamp", System.currentTimeMillis() / 1000, "package_", "Sign=WXPay", "sign", "stand-in"));
        return o("result", o("body", body));
    }

    /** A course type's textbook series (all types when vo.courseTypeId is not above 0), each with its number of textbooks. */
    static JsonObject groups(Backend b, Backend.Req req) {
        b.user(req);
        int type = req.getInt("vo.courseTypeId", 0);
        JsonArray rows = new JsonArray();
        for (JsonObject g : where(b, "practiceGroups", g -> type <= 0 || num(g, "courseTypeId") == type)) {
            rows.add(o("id", num(g, "id"), "name", str(g, "name"), "imgUrl", MEDIA + "img/group/" + num(g, "id") + ".png", "favouriteId", 0,
                    "textBookNum", where(b, "practiceTextbooks", t -> num(t, "groupId") == num(g, "id")).size(), "common", false));
        }
        return MineRoutes.pagination(b, req, rows);
    }

    /** Textbooks of a series (vo.groupId), or of a course type (vo.courseTypeId above 0) and name (vo.name), each with its number of songs. */
    static JsonObject textbooks(Backend b, Backend.Req req) {
        b.user(req);
        String group = req.get("vo.groupId");
        int type = req.getInt("vo.courseTypeId", 0);
        String name = req.get("vo.name") == null ? "" : req.get("vo.name");
        JsonArray rows = new JsonArray();
        for (JsonObject t : where(b, "practiceTextbooks", t -> (group == null || str(t, "groupId").equals(group))
                && (type <= 0 || num(t, "courseTypeId") == type) && str(t, "name").contains(name))) {
            rows.add(o("id", num(t, "id"), "name", str(t, "name"), "textbookImgUrl", MEDIA + "img/textbook/" + num(t, "id") + ".png", "favouriteId", 0,
                    "num", where(b, "practiceSongs", s -> str(s, "textbookId").equals(str(t, "id"))).size(), "common", false));
        }
        return MineRoutes.pagination(b, req, rows);
    }

    static boolean opened(Backend b, JsonObject user, int courseTypeId) {
        return first(b, "practiceOpened", p -> num(p, "studentId") == sid(user) && num(p, "courseTypeId") == courseTypeId) != null;
    }

    static JsonObject song(Backend b, String id) {
        JsonObject s = b.find("practiceSongs", "id", String.valueOf(id));
        if (s == null) {
            throw new Backend.Fail(1, "歌曲不存在");
        }
        return s;
    }

    /** The song's name and singer with its textbook's name; an unknown id answers state 1, 歌曲不存在. */
    static JsonObject songInfo(Backend b, Backend.Req req) {
        b.user(req);
        JsonObject s = song(b, req.get("vo.id"));
        return o("name", str(s, "name"), "singer", str(s, "singer"), "textBookName", str(b.find("practiceTextbooks", "id", str(s, "textbookId")), "name"));
    }

    static JsonObject courseTypes(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonArray rows = new JsonArray();
        for (JsonObject t : where(b, "practiceCourseTypes", t -> true)) {
            rows.add(o("id", num(t, "id"), "name", str(t, "name"), "courseTypeId", num(t, "id"), "textbookId", "",
                    "myOrder", opened(b, user, num(t, "id")) ? 1 : 0));
        }
        return MineRoutes.pagination(b, req, rows);
    }

    /** By course type and name, by textbook, or in a textbook by page number (searchType 1) or title (2). */
    static JsonObject songs(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        String type = req.get("vo.courseTypeId");
        String book = req.get("vo.textbookId");
        String kw = req.get("keyWord") == null ? "" : req.get("keyWord").trim();
        boolean byPage = "1".equals(req.get("vo.searchType"));
        JsonArray rows = new JsonArray();
        for (JsonObject s : where(b, "practiceSongs", s -> (type == null || str(s, "courseTypeId").equals(type))
                && (book == null || str(s, "textbookId").equals(book))
                && (kw.isEmpty() || (byPage ? str(s, "pageNum").equals(kw) : str(s, "name").contains(kw))))) {
            rows.add(o("id", num(s, "id"), "name", str(s, "name"), "courseTypeId", num(s, "courseTypeId"), "textbookId", str(s, "textbookId"),
                    "myOrder", opened(b, user, num(s, "courseTypeId")) ? 1 : 0));
        }
        return MineRoutes.pagination(b, req, rows);
    }

    static JsonObject songDetail(Backend b, JsonObject user, String id, int homeworkId) {
        JsonObject s = song(b, id);
        JsonObject fav = first(b, "practiceFavourites", f -> num(f, "studentId") == sid(user) && num(f, "songId") == num(s, "id"));
        boolean open = opened(b, user, num(s, "courseTypeId"));
        JsonObject type = b.find("practiceCourseTypes", "id", str(s, "courseTypeId"));
        JsonObject entity = o("courseType", str(type, "name"), "courseTypeId", num(s, "courseTypeId"), "favouriteId", fav == null ? 0 : num(fav, "id"),
                "id", num(s, "id"), "metronome", 80, "myOrder", open ? 1 : 0, "textbookId", str(s, "textbookId"), "volume", 80, "opernId", 0,
                "name", str(s, "name"), "type", 1, "favouriteNum", where(b, "practiceFavourites", f -> num(f, "songId") == num(s, "id")).size(),
                "likeNum", num(s, "likeNum"), "shareNum", num(s, "shareNum"), "permissionType", 1, "singer", str(s, "singer"),
                "yesLike", first(b, "practiceSongLikes", l -> num(l, "userId") == sid(user) && num(l, "songId") == num(s, "id")) != null);
        List<JsonObject> files = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            files.add(o("createTm", "2019-09-01 10:00:00", "creatorId", 1, "duration", 120, "id", num(s, "id") * 10 + i, "isDel", false, "isMain", i == 0,
                    "songId", num(s, "id"), "songNum", 1, "speed", 100, "updateTm", "2019-09-01 10:00:00", "updatorId", 1,
                    "url", MEDIA + "song/" + num(s, "id") + (i == 0 ? "_main.mp3" : "_accompany.mp3")));
        }
        boolean done = first(b, "practiceHomeworkUploads", h -> num(h, "studentId") == sid(user) && num(h, "homeworkId") == homeworkId) != null;
        return o("homeworkState", done ? 1 : 0, "isExpired", !open, "entity", entity, "songFileList", files);
    }

    static Object like(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject s = song(b, req.get("vo.songId"));
        JsonObject mine = first(b, "practiceSongLikes", l -> num(l, "userId") == sid(user) && num(l, "songId") == num(s, "id"));
        boolean like = Boolean.parseBoolean(req.get("vo.state"));
        if (like && mine == null) {
            b.state.getAsJsonArray("practiceSongLikes").add(o("userId", sid(user), "userType", req.getInt("vo.userType", 1), "songId", num(s, "id")));
            s.addProperty("likeNum", num(s, "likeNum") + 1);
        } else if (!like && mine != null) {
            b.state.getAsJsonArray("practiceSongLikes").remove(mine);
            s.addProperty("likeNum", num(s, "likeNum") - 1);
        }
        return null;
    }

    /** vo.id given: that favourite is removed; otherwise the song is added once. */
    static JsonObject favourite(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject s = song(b, req.get("vo.songId"));
        JsonObject fav = first(b, "practiceFavourites", f -> num(f, "studentId") == sid(user) && num(f, "songId") == num(s, "id"));
        if (req.get("vo.id") != null) {
            if (fav == null || !str(fav, "id").equals(req.get("vo.id"))) {
                throw new Backend.Fail(1, "收藏不存在");
            }
            b.state.getAsJsonArray("practiceFavourites").remove(fav);
            return new JsonObject();
        }
        if (fav == null) {
            fav = o("id", MineRoutes.nextId(b, "practiceFavourites"), "studentId", sid(user), "songId", num(s, "id"));
            b.state.getAsJsonArray("practiceFavourites").add(fav);
        }
        return o("id", num(fav, "id"));
    }

    static Object count(Backend b, Backend.Req req, JsonObject row, String key) {
        b.user(req);
        row.addProperty(key, num(row, key) + 1);
        return null;
    }

    static JsonObject finish(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        song(b, req.get("vo.songId"));
        b.state.getAsJsonArray("practiceDone").add(o("studentId", sid(user), "songId", req.getInt("vo.songId", 0),
                "duration", req.getInt("vo.duration", 0), "totalSongSecond", req.getInt("vo.totalSongSecond", 0), "createTm", LocalDate.now().toString()));
        return new JsonObject();
    }

    static JsonObject recordUpload(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject s = song(b, req.get("songId"));
        b.state.getAsJsonArray("practiceRecords").add(o("id", MineRoutes.nextId(b, "practiceRecords"), "studentId", sid(user), "songId", num(s, "id"),
                "filePath", b.store(req.files.get(req.get("upload")), "record/" + req.get("upload")), "ago", 0));
        return new JsonObject();
    }


    /** A textbook's master videos; keyWord is a page number (searchType 1) or part of the title (2). */
    static JsonObject videos(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        String type = req.get("vo.courseTypeId");
        String book = req.get("vo.textbookId");
        String kw = req.get("keyWord") == null ? "" : req.get("keyWord").trim();
        boolean byPage = "1".equals(req.get("searchType"));
        JsonArray rows = new JsonArray();
        for (JsonObject v : where(b, "practiceVideos", v -> (type == null || type.isEmpty() || str(v, "courseTypeId").equals(type))
                && (book == null || book.isEmpty() || str(v, "textbookId").equals(book))
                && (kw.isEmpty() || (byPage ? str(v, "pageNum").equals(kw) : str(v, "fileName").contains(kw))))) {
            rows.add(o("id", num(v, "id"), "masterId", num(v, "masterId"), "masterName", str(v, "masterName"),
                    "masterImgUrl", MEDIA + "img/master/" + num(v, "masterId") + ".png", "filePath", MEDIA + "video/" + num(v, "id") + ".mp4",
                    "fileName", str(v, "fileName"), "pageNum", str(v, "pageNum"), "remarks", "", "createTm", MineRoutes.day(v) + " 10:00:00",
                    "shareNum", num(v, "shareNum"), "likeNum", num(v, "likeNum"), "viewNum", num(v, "viewNum"),
                    "fileImgPath", MEDIA + "video/" + num(v, "id") + ".jpg", "myOrder", opened(b, user, num(v, "courseTypeId")) ? 1 : 0,
                    "yesLike", first(b, "practiceVideoLikes", l -> num(l, "userId") == sid(user) && num(l, "masterFileId") == num(v, "id")) != null));
        }
        JsonObject page = b.page(req, rows);
        page.add("totalPages", page.get("totalPage"));
        return o("pagination", page);
    }

    static JsonObject video(Backend b, Backend.Req req) {
        JsonObject v = b.find("practiceVideos", "id", String.valueOf(req.get("vo.masterFileId")));
        if (v == null) {
            throw new Backend.Fail(1, "视频不存在");
        }
        return v;
    }

    static Object videoLike(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject v = video(b, req);
        JsonObject mine = first(b, "practiceVideoLikes", l -> num(l, "userId") == sid(user) && num(l, "masterFileId") == num(v, "id"));
        boolean like = Boolean.parseBoolean(req.get("vo.state"));
        if (like && mine == null) {
            b.state.getAsJsonArray("practiceVideoLikes").add(o("userId", sid(user), "userType", req.getInt("vo.userType", 1), "masterFileId", num(v, "id")));
            v.addProperty("likeNum", num(v, "likeNum") + 1);
        } else if (!like && mine != null) {
            b.state.getAsJsonArray("practiceVideoLikes").remove(mine);
            v.addProperty("likeNum", num(v, "likeNum") - 1);
        }
        return null;
    }
}
