/*
 * Replacement for the app's own backend server (ApiConstant.BASE_API_PRODUCT), which cannot be had.
 * This class is the HTTP side: it answers every path of Api.java with the {success, code, message,
 * data} envelope over HTTP 200, checks the Bearer token, and stores uploaded files under /oss/<key>
 * (the storage that the oss/getAliStsOssToken answer names) and serves them back.
 * The endpoints and the state live in Backend.
 *
 * Start alone:  java -cp target/classes:<class path> backend.Server [port]   (0 or none = a free port)
 * In tests:     String base = Server.start(0); System.setProperty("calretix.api.base", base); ... Server.stop();
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Server {
    /**
     * 存储的文件路径前缀，上传和下载都走这里
     */
    static final String OSS = "oss/";

    private static final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static Backend backend;
    /**
     * 上传的文件：key → 内容
     */
    private static final Map<String, byte[]> files = new HashMap<>();

    public static void main(String[] args) {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend server running at " + base);
    }

    /**
     * Starts the server on localhost with an empty state; port 0 takes a free port.
     * Returns the base URL, ending in "/", to set as the system property calretix.api.base.
     */
    public static synchronized String start(int port) {
        try {
            backend = new Backend();
            files.clear();
            server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            server.createContext("/", Server::handle);
            server.start();
            return "http://localhost:" + server.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException("backend server failed to start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Test hook only (no HTTP path): credits points (the cash balance, integral_count) to the account
     * of a mobile, standing in for the earnings the real server adds; nothing here earns points.
     */
    public static synchronized void testCreditPoints(String mobile, long points) {
        backend.testCreditPoints(mobile, points);
    }

    /**
     * Test only: adds diamonds to the account of the mobile (no purchase ever does).
     */
    public static synchronized void testCreditDiamonds(String mobile, long diamonds) {
        backend.testCreditDiamonds(mobile, diamonds);
    }

    /**
     * Test only: replaces the start-up popup setting of data.json (code, type, pic_url).
     */
    public static synchronized void testStartChart(String code, String type, String picUrl) {
        backend.testStartChart(code, type, picUrl);
    }

    // 单线程处理（默认 executor），所以状态不需要加锁
    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String method = ex.getRequestMethod();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith(OSS) && !backend.isApi(path)) {
                oss(ex, path.substring(OSS.length()), method);
                return;
            }
            JsonObject params = "GET".equals(method) ? query(ex.getRequestURI().getRawQuery()) : body(ex);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            JsonObject reply;
            try {
                reply = envelope(true, 200, "ok", backend.call(path, token, params, base));
            } catch (Backend.Fail f) {
                reply = envelope(false, f.code, f.getMessage(), f.data);
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=utf-8",
                    gson.toJson(envelope(false, 500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(boolean success, int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("data", gson.toJsonTree(data));
        return o;
    }

    /**
     * PUT/POST 存文件（需要 oss/getAliStsOssToken 发出的 securityToken），GET 取回
     */
    private static void oss(HttpExchange ex, String key, String method) throws IOException {
        if ("GET".equals(method)) {
            byte[] data = files.get(key);
            if (data == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(key);
            send(ex, 200, type != null ? type : "application/octet-stream", data);
        } else if (("PUT".equals(method) || "POST".equals(method)) && !key.isEmpty()
                && backend.isStsToken(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
            files.put(key, readAll(ex.getRequestBody()));
            send(ex, 200, "text/plain", new byte[0]);
        } else {
            send(ex, 403, "text/plain", new byte[0]);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject query(String raw) {
        JsonObject o = new JsonObject();
        if (raw == null) {
            return o;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                o.addProperty(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
