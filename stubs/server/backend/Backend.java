// Stand-in for the app's backend server (not available here): JDK HttpServer + Gson on 127.0.0.1, state in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves the paths of the app's Retrofit interfaces under /seasonapp1.0.0/, and uploaded files under /upload/. Answers are
 * {"state":0,"message":..,"data":..}: 0 ok, below 0 the session is over, above 0 the message is shown.
 * The port comes from the system property backend.port (0 or unset: a free port).
 */
public class Backend {

    public static final String PREFIX = "/seasonapp1.0.0/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A request: form fields, query and multipart text parts in one map; a repeated key's values joined by commas. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The bytes of the multipart file parts by file name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String body = "";

        Req(String path) {
            this.path = path;
        }

        public String get(String key) {
            return params.get(key);
        }

        public int getInt(String key, int def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    /** Thrown by a route to answer with that state and message. */
    public static class Fail extends RuntimeException {
        final int state;

        public Fail(int state, String message) {
            super(message);
            this.state = state;
        }
    }

    /** A whole answer sent as it is, for the lesson API's {"error":..,"message":..,"resultData":..} shape. */
    public static class Raw {
        final JsonElement json;

        public Raw(JsonElement json) {
            this.json = json;
        }
    }

    /** The lesson API's answer: error 0 or above ok, below 0 a failure with its message. */
    public static Raw sonzn(int error, String message, Object resultData) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", message);
        o.add("resultData", GSON.toJsonTree(resultData));
        return new Raw(o);
    }

    public interface Route {
        Object handle(Req req);
    }

    public JsonObject state;
    private final java.util.List<String> seeds = new java.util.ArrayList<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Uploaded files by their path under this server ("upload/..."). */
    private final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer server;

    public Backend(int port) throws IOException {
        state = new JsonObject();
        seed("seed.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        Routes.register(this);
    }

    /** Adds the top-level lists and maps of a data file beside this class to the state. */
    public void seed(String name) {
        if (!seeds.contains(name)) {
            seeds.add(name);
        }
        InputStream in = Backend.class.getResourceAsStream(name);
        JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            state.add(e.getKey(), e.getValue());
        }
    }

    /** Back to the seeded state and the standard routes, as after a start. */
    public void reset() {
        state = new JsonObject();
        uploads.clear();
        Routes.register(this);
        for (String name : new java.util.ArrayList<>(seeds)) {
            seed(name);
        }
    }

    public static Backend start() throws IOException {
        Backend b = new Backend(Integer.getInteger("backend.port", 0));
        b.server.start();
        System.setProperty("study.base.url", b.baseUrl());
        System.setProperty("study.video.url", b.baseUrl());
        System.out.println("backend: " + b.baseUrl());
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** Keeps an uploaded file's bytes at upload/PATH and answers the address this server serves them at. */
    public String store(byte[] bytes, String path) {
        uploads.put("upload/" + path, bytes == null ? new byte[0] : bytes);
        System.out.println("upload " + path + " (" + uploads.get("upload/" + path).length + " bytes)");
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload/" + path;
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** The logged-in user of this request's token and uid, or a state -1 answer. */
    public JsonObject user(Req req) {
        JsonElement uid = state.getAsJsonObject("sessions").get(String.valueOf(req.get("token")));
        if (uid == null || !uid.getAsString().equals(req.get("uid"))) {
            throw new Fail(-1, "登录已过期，请重新登录");
        }
        return find("users", "id", uid.getAsString());
    }

    /** The first object of state[list] whose key equals value (as text), or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of rows by page.currentRows (offset) and page.pageSize, with the paging fields the beans read. */
    public JsonObject page(Req req, JsonArray rows) {
        int size = req.getInt("page.pageSize", 10);
        int from = req.getInt("page.currentRows", 0);
        JsonArray part = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            part.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalRows", rows.size());
        page.addProperty("pageSize", size);
        page.addProperty("currentRows", from);
        page.addProperty("totalPage", (rows.size() + size - 1) / size);
        page.add("resultList", part);
        return page;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req req = new Req(path);
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        req.body = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(req.body, req.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), req);
        }
        String key = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
        byte[] file = uploads.get(key);
        if (file != null) {
            String mime = java.net.URLConnection.guessContentTypeFromName(key);
            ex.getResponseHeaders().set("Content-Type", mime == null ? "application/octet-stream" : mime);
            ex.sendResponseHeaders(200, file.length == 0 ? -1 : file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        Route route = routes.get(key);
        JsonElement answer;
        int code = 200;
        try {
            if (route == null) {
                code = 404;
                throw new Fail(1, "no such path: " + key);
            }
            Object data = route.handle(req);
            if (data instanceof Raw) {
                answer = ((Raw) data).json;
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("state", 0);
                o.addProperty("message", "操作成功");
                o.add("data", GSON.toJsonTree(data));
                answer = o;
            }
        } catch (Fail f) {
            JsonObject o = new JsonObject();
            o.addProperty("state", f.state);
            o.addProperty("message", f.getMessage());
            answer = o;
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.merge(k, v, (a, c) -> a + "," + c);
        }
    }

    /** Text parts become params; a file part is kept as its file name, its bytes in files. */
    private static void parseMultipart(byte[] raw, String boundary, Req req) {
        // One char a byte, so that a file part's bytes come back whole; text is decoded as UTF-8.
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
            int name = part.indexOf("name=\"");
            int sep = part.indexOf("\r\n\r\n");
            if (name < 0 || sep < 0) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            int file = part.indexOf("filename=\"");
            String content = part.substring(sep + 4, part.length() - 2);
            if (file >= 0 && file < sep) {
                String fileName = utf8(part.substring(file + 10, part.indexOf('"', file + 10)));
                req.params.put(key, fileName);
                req.files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(key, utf8(content));
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
