// Stand-in for the app's own backend and update server (not reachable here): serves the paths ApiHost declares and
// the update check on 127.0.0.1. Users are kept by vendor uid (register, then login hands out a bearer token, read
// back from the Authori-zation header SignInterceptor sends); nickname, avatar and member binding are kept per user.
// Contacts, order counters and staff codes come from backend/shop.json, the update answer from backend/update.json.
package com.belrivan.smart.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final String UPDATE_PATH = "/api/app_download";

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final JsonObject shop = read("backend/shop.json");
    private final String updateResource;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "backend");
        thread.setDaemon(true);
        return thread;
    });
    private final HttpServer server;

    private static class User {
        String token;
        final Map<String, String> profile = new HashMap<>();
        int staffId;
    }

    public static BackendServer start() {
        return start("backend/update.json");
    }

    /**
     * updateResource: class-path data file of the update answer (version_code, version_name, url, content, force).
     */
    public static BackendServer start(String updateResource) {
        try {
            return new BackendServer(updateResource);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendServer(String updateResource) throws Exception {
        this.updateResource = updateResource;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(threads);
        // started from a daemon thread, so the dispatcher thread is a daemon too
        threads.submit(server::start).get();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String updateUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + UPDATE_PATH;
    }

    public void stop() {
        server.stop(0);
        threads.shutdownNow();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8), params);
        String auth = exchange.getRequestHeaders().getFirst("Authori-zation");
        User user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = UPDATE_PATH.equals(path) ? update() : api(path, params, user);
        byte[] body = answer.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject api(String path, Map<String, String> params, User user) {
        String uid = params.get("uid");
        if (user == null && path.startsWith("/api/user")) {
            return answer(401, "请先登录", null);
        }
        switch (path) {
            case "/api/login":
                User known = users.get(uid);
                if (known == null) {
                    return answer(400, "用户未注册", null);
                }
                tokens.remove(known.token);
                known.token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(known.token, known);
                JsonObject login = new JsonObject();
                login.addProperty("token", known.token);
                return answer(200, "登录成功", login);
            case "/api/register":
                if (uid == null || uid.isEmpty()) {
                    return answer(400, "缺少用户标识", null);
                }
                if (users.containsKey(uid)) {
                    return answer(400, "用户已注册", null);
                }
                users.put(uid, new User());
                return answer(200, "注册成功", new JsonObject());
            case "/api/ad":
                return answer(200, "ok", new JsonObject());
            case "/api/kefu":
                return answer(200, "ok", shop.get("kefu"));
            case "/api/user":
                JsonObject me = shop.getAsJsonObject("counters").deepCopy();
                me.addProperty("store_staff_id", user.staffId);
                return answer(200, "ok", me);
            case "/api/user/nickname":
            case "/api/user/avatar":
                String field = path.substring("/api/user/".length());
                String value = params.get(field);
                if (value == null || value.isEmpty()) {
                    return answer(400, ("nickname".equals(field) ? "昵称" : "头像") + "不能为空", null);
                }
                user.profile.put(field, value);
                return answer(200, "修改成功", new JsonPrimitive(value));
            case "/api/user/bind_member":
                String code = params.get("store_staff_id");
                if (code == null || code.isEmpty()) {
                    return answer(400, "请输入店员编号", null);
                }
                if (!shop.getAsJsonArray("staff").contains(new JsonPrimitive(code))) {
                    return answer(400, "店员编号不存在", null);
                }
                user.staffId = Integer.parseInt(code);
                return answer(200, "绑定成功", new JsonPrimitive(code));
            default:
                return answer(404, "接口不存在", null);
        }
    }

    private JsonObject update() {
        JsonObject release = read(updateResource);
        JsonObject data = new JsonObject();
        data.addProperty("an_update_status", release.get("force").getAsBoolean() ? "2" : "1");
        data.addProperty("an_zhijia_v_code", release.get("version_code").getAsString());
        data.addProperty("an_zhijia_v_name", release.get("version_name").getAsString());
        data.addProperty("an_zhijia_app_url", release.get("url").getAsString());
        data.addProperty("an_zhijia_mod_cont", release.get("content").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static JsonObject read(String resource) {
        try (Reader in = new InputStreamReader(BackendServer.class.getClassLoader().getResourceAsStream(resource), UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
