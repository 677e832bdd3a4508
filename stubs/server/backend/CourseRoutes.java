// Stand-in for the app's backend server (not available here): the endpoints of ui.course and ui.home.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

import static backend.MainRoutes.bought;
import static backend.MainRoutes.i;
import static backend.MainRoutes.o;
import static backend.MainRoutes.rows;
import static backend.MainRoutes.s;
import static backend.MainRoutes.uid;

class CourseRoutes {

    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(Backend b) {
        b.seed("seed-course.json");
        b.on("course/CourseStudentNewv_findByStudentId", req -> courses(b, req));
        b.on("course/CourseStudentNewv_findCourseStudentAndPointById", req -> flow(b, req));
        b.on("course/CourseStudentNewv_studentCourseGrade", req -> signIn(b, req));
        b.on("course/CourseStudentNewv_findHomeWorkById", req -> courseWork(b, req));
        b.on("course/HomeworkNewv_findByStudentId", req -> homeworks(b, req, false));
        b.on("course/HomeworkNewv_findFinishByStudentId", req -> homeworks(b, req, true));
        b.on("course/HomeworkNewv_findById", req -> homeworkDetails(b, req));
        b.on("course/HomeworkNewv_update", req -> finishHomework(b, req));
        b.on("common/recordFileUpload", req -> upload(b, req));
        b.on("practice/PracticeRecord_findByStudentId", req -> practice(b, req));
        b.on("common/Config_plwConfig", req -> b.state.get("plwConfig"));
    }

    static JsonObject course(Backend b, JsonObject user, String id) {
        JsonObject c = b.find("courseStudents", "id", String.valueOf(id));
        if (c == null || i(c, "studentId") != uid(user)) {
            throw new Backend.Fail(1, "课程不存在");
        }
        return c;
    }

    static JsonObject homework(Backend b, JsonObject user, String id) {
        JsonObject h = b.find("courseHomeworks", "id", String.valueOf(id));
        if (h == null || i(h, "studentId") != uid(user)) {
            throw new Backend.Fail(1, "作业不存在");
        }
        return h;
    }

    /** Done: a homework without a song marked finished ("0"), or one with an uploaded recording or video. */
    static boolean done(JsonObject h) {
        return s(h, "songId").equals("0") || !s(h, "fileId").isEmpty() || !s(h, "videoFileId").isEmpty();
    }

    static JsonObject courseRow(Backend b, JsonObject c) {
        List<JsonObject> hws = rows(b, "courseHomeworks", h -> i(h, "courseStudentId") == i(c, "id"));
        LocalDateTime start = LocalDateTime.parse(s(c, "courseStartTime"), MINUTES);
        JsonObject row = c.deepCopy();
        row.remove("bonusPoint");
        row.addProperty("courseType", MainRoutes.courseType(b, i(c, "courseTypeId")));
        row.addProperty("startTmFormat", start.format(DateTimeFormatter.ofPattern("HH:mm")));
        row.addProperty("courseStartFormatTime", start.format(DateTimeFormatter.ofPattern("MM月dd日")));
        row.addProperty("homeWorkCount", hws.size());
        row.addProperty("homeWorkCompleteCount", hws.stream().filter(CourseRoutes::done).count());
        row.addProperty("homeWorkCheckCount", hws.stream().filter(h -> i(h, "homeworkGrade") > 0).count());
        row.addProperty("courseImgUrl", "");
        row.addProperty("filePath", "");
        row.add("createTm", JsonNull.INSTANCE);
        row.add("academicConfirm", JsonNull.INSTANCE);
        return row;
    }

    /** My courses, newest first; vo.isStudentCheckin "true" signed in, "false" not yet, absent all. */
    static JsonObject courses(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        String signed = req.get("vo.isStudentCheckin");
        List<JsonObject> list = rows(b, "courseStudents", c -> i(c, "studentId") == uid(user)
                && (signed == null || signed.isEmpty() || signed.equals("" + !s(c, "checkinTm").isEmpty())));
        list.sort(Comparator.comparing((JsonObject c) -> s(c, "courseStartTime")).reversed());
        JsonArray out = new JsonArray();
        list.forEach(c -> out.add(courseRow(b, c)));
        return o("pagination", b.page(req, out));
    }

    static JsonObject flow(Backend b, Backend.Req req) {
        JsonObject c = course(b, b.user(req), req.get("vo.id"));
        JsonObject e = o("minute", i(c, "minute"), "courseStartTime", s(c, "courseStartTime"), "teacherCheckTime", s(c, "teacherCheckTime"),
                "teacherGrade", i(c, "teacherGrade"), "checkinTm", s(c, "checkinTm"), "teacherName", s(c, "teacherName"),
                "teacherContent", s(c, "teacherContent"), "studentGrade", i(c, "studentGrade"), "studentContent", s(c, "studentContent"));
        return o("entity", e, "bonusPoint", c.get("bonusPoint").isJsonNull() ? JsonNull.INSTANCE : o("point", i(c, "bonusPoint")));
    }

    /** Sign in once, after the course has begun, with a comment and an optional grade 1-3 (left out: not attending). */
    static JsonObject signIn(Backend b, Backend.Req req) {
        JsonObject c = course(b, b.user(req), req.get("vo.id"));
        if (!s(c, "checkinTm").isEmpty()) {
            throw new Backend.Fail(1, "已签到，请勿重复签到");
        }
        if (LocalDateTime.parse(s(c, "courseStartTime"), MINUTES).isAfter(LocalDateTime.now())) {
            throw new Backend.Fail(1, "课程尚未开始，暂不能签到");
        }
        String content = req.get("vo.studentContent") == null ? "" : req.get("vo.studentContent").trim();
        if (content.isEmpty()) {
            throw new Backend.Fail(1, "请输入评价内容");
        }
        int grade = req.getInt("vo.studentGrade", 0);
        if (grade < 0 || grade > 3) {
            throw new Backend.Fail(1, "评分无效");
        }
        c.addProperty("checkinTm", LocalDateTime.now().format(MINUTES));
        c.addProperty("studentGrade", grade);
        c.addProperty("studentContent", content);
        return o("courseStudentNewv", o("checkinTm", s(c, "checkinTm"), "studentGrade", grade, "studentContent", content));
    }

    /** A homework as the detail and list beans read it: song, course and the purchase check filled in. */
    static JsonObject homeworkRow(Backend b, JsonObject user, JsonObject h) {
        JsonObject c = b.find("courseStudents", "id", s(h, "courseStudentId"));
        JsonObject song = b.find("practiceSongs", "id", s(h, "songId"));
        int typeId = song != null ? i(song, "courseTypeId") : c != null ? i(c, "courseTypeId") : 0;
        JsonObject row = h.deepCopy();
        row.addProperty("teacherName", c != null ? s(c, "teacherName") : s(h, "teacherName"));
        row.addProperty("courseType", MainRoutes.courseType(b, typeId));
        row.addProperty("courseTypeId", typeId);
        row.addProperty("courseImgUrl", "");
        row.addProperty("songName", song == null ? "" : s(song, "name"));
        row.addProperty("textbookName", song == null ? "" : s(song, "singer"));
        row.addProperty("permissionType", 1);
        row.addProperty("myOrder", bought(b, user, typeId));
        return row;
    }

    static JsonObject courseWork(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject c = course(b, user, req.get("vo.id"));
        JsonArray out = new JsonArray();
        for (JsonObject h : rows(b, "courseHomeworks", h -> i(h, "courseStudentId") == i(c, "id"))) {
            JsonObject row = homeworkRow(b, user, h);
            row.addProperty("homeworkId", s(h, "id"));
            row.addProperty("homeworkGrade", i(h, "homeworkGrade") == 0 ? "" : s(h, "homeworkGrade"));
            row.addProperty("teacherGrade", s(c, "teacherGrade"));
            row.addProperty("teacherContent", s(c, "teacherContent"));
            row.addProperty("coursePermissionType", 1);
            row.addProperty("isPlay", false);
            out.add(row);
        }
        return o("entityList", out);
    }

    /** My homework, newest first; the finished list keeps those with an uploaded recording or video. */
    static JsonObject homeworks(Backend b, Backend.Req req, boolean finished) {
        JsonObject user = b.user(req);
        List<JsonObject> list = rows(b, "courseHomeworks", h -> i(h, "studentId") == uid(user)
                && (!finished || !s(h, "fileId").isEmpty() || !s(h, "videoFileId").isEmpty()));
        list.sort(Comparator.comparing((JsonObject h) -> s(h, "createTm")).reversed());
        JsonArray all = new JsonArray();
        list.forEach(h -> all.add(homeworkRow(b, user, h)));
        JsonObject page = b.page(req, all);
        return o("homeWorkTimeListCount", list.size(), "pagination", o("totalRows", list.size()), "homeWorkList", page.get("resultList"));
    }

    static JsonObject homeworkDetails(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        JsonObject h = homework(b, user, req.get("vo.id"));
        if ("true".equals(req.get("read"))) {
            h.addProperty("read", true);
        }
        JsonObject row = homeworkRow(b, user, h);
        row.remove("read");
        return o("entity", row);
    }

    /** Only a homework without a song is finished by hand; a song homework needs an upload. */
    static Object finishHomework(Backend b, Backend.Req req) {
        JsonObject h = homework(b, b.user(req), req.get("vo.id"));
        if (!s(h, "songId").isEmpty()) {
            throw new Backend.Fail(1, s(h, "songId").equals("0") ? "作业已完成" : "请先上传练习作品");
        }
        h.addProperty("songId", "0");
        return null;
    }

    /** A homework upload: a video fills videoFilePath, any other file the recording; no homework id: a plain recording. */
    static Object upload(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        String id = req.get("homeworkId");
        if (id == null || id.isEmpty() || id.equals("0") || id.equals("-1")) {
            return null;
        }
        JsonObject h = homework(b, user, id);
        if (s(h, "songId").isEmpty() || s(h, "songId").equals("0")) {
            throw new Backend.Fail(1, "该作业无需上传作品");
        }
        String url = b.store(req.files.get(req.get("upload")), (req.get("directory") == null ? "" : req.get("directory")) + req.get("upload"));
        String fileId = java.util.UUID.randomUUID().toString().substring(0, 8);
        boolean video = String.valueOf(req.get("mimeType")).startsWith("video");
        h.addProperty(video ? "videoFileId" : "fileId", fileId);
        h.addProperty(video ? "videoFilePath" : "filePath", url);
        b.state.getAsJsonArray("practiceHomeworkUploads").add(o("studentId", uid(user), "homeworkId", i(h, "id"),
                "homeWorkType", req.get("homeWorkType"), "filePath", url));
        return null;
    }

    /**
     * Practice history in [vo.createTmFrom, vo.createTmTo], newest day first, with the count and points of the whole range:
     * the seeded coursePractice rows and the practices saved by the practice routes (practiceDone, one each).
     */
    static JsonObject practice(Backend b, Backend.Req req) {
        JsonObject user = b.user(req);
        LocalDate from = MainRoutes.day(req.get("vo.createTmFrom"));
        LocalDate to = MainRoutes.day(req.get("vo.createTmTo"));
        List<JsonObject> list = rows(b, "coursePractice", r -> i(r, "studentId") == uid(user));
        for (JsonObject d : rows(b, "practiceDone", d -> i(d, "studentId") == uid(user))) {
            list.add(o("songId", i(d, "songId"), "daysAgo", java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(s(d, "createTm")), LocalDate.now()),
                    "sumscore", 0, "sumduration", i(d, "duration"), "timeSongCount", 1));
        }
        list.removeIf(r -> !MainRoutes.within(LocalDate.now().minusDays(i(r, "daysAgo")), from, to));
        list.sort(Comparator.comparing((JsonObject r) -> i(r, "daysAgo")));
        JsonArray all = new JsonArray();
        double points = 0;
        int num = 0;
        for (JsonObject r : list) {
            JsonObject song = b.find("practiceSongs", "id", s(r, "songId"));
            int typeId = i(song, "courseTypeId");
            all.add(o("formatCreateTm", LocalDate.now().minusDays(i(r, "daysAgo")).toString(), "permissionType", 1,
                    "myOrder", bought(b, user, typeId), "courseTypeId", typeId, "songId", i(r, "songId"),
                    "courseType", MainRoutes.courseType(b, typeId), "songName", s(song, "name"), "sumscore", r.get("sumscore"),
                    "sumduration", i(r, "sumduration"), "timeSongCount", i(r, "timeSongCount"), "courseImgUrl", ""));
            points += r.get("sumscore").getAsDouble();
            num += i(r, "timeSongCount");
        }
        JsonObject page = b.page(req, all);
        return o("num", num, "sumPoint", points, "pagination", o("totalPages", page.get("totalPage"), "totalRows", all.size()),
                "practiceRecordList", page.get("resultList"));
    }
}
