// Stand-in for the app's backend server (not available here): the endpoints the app's jobs call.
package backend;

import com.google.gson.JsonObject;

/** Registers every served path with the rules a server applies to it. */
class Routes {

    static void register(Backend b) {
        b.on("user/Student_login", req -> login(b, req));
        b.on("user/Student_getUserInfo", req -> userInfo(b.user(req)));
        MainRoutes.register(b);
        CourseRoutes.register(b);
        MineRoutes.register(b);
        LessonRoutes.register(b);
        PracticeRoutes.register(b);
    }

    /** Phone and password, or phone and the SMS code last sent to that phone. */
    static JsonObject login(Backend b, Backend.Req req) {
        JsonObject user = b.find("users", "phone", req.get("vo.phone"));
        if (user == null) {
            throw new Backend.Fail(1, "该手机号未注册");
        }
        String code = req.get("randomCode");
        if (code != null) {
            com.google.gson.JsonElement sent = b.state.getAsJsonObject("codes").get(req.get("vo.phone"));
            if (sent == null || !sent.getAsString().equals(code)) {
                throw new Backend.Fail(1, "验证码错误");
            }
        } else if (!user.get("password").getAsString().equals(req.get("vo.password"))) {
            throw new Backend.Fail(1, "密码错误");
        }
        String token = java.util.UUID.randomUUID().toString();
        b.state.getAsJsonObject("sessions").addProperty(token, user.get("id").getAsString());
        JsonObject info = userInfo(user);
        info.getAsJsonObject("studentInfo").addProperty("token", token);
        return info;
    }

    static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.add("studentInfo", user.getAsJsonObject("studentInfo").deepCopy());
        return info;
    }
}
