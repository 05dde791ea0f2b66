/*
 * Stand-in for the app's backend (not available here): a small HTTP server on 127.0.0.1 that
 * answers the Retrofit paths of the app's API services (relative to baseUrl()) from an in-memory
 * Store. Every answer is the envelope BaseModel reads: {"code": 1 | negative, "message", "data"}.
 * Routes are registered per module (UserRoutes, ...) with route(method, path, handler).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServer {

    /** One endpoint: returns the envelope's data (null for none) or throws ApiException. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A handler's answer sent as it is (e.g. an image) instead of in the JSON envelope. */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A handler's success answer with its own message instead of "success". */
    public static final class Answer {
        final String message;
        final Object data;

        public Answer(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    private static final int SUCCESS = 1;

    private final Gson gson = new Gson();
    private final Store store = new Store();
    private final Map<String, Map<String, Handler>> routes = new HashMap<>();
    private final HttpServer server;
    private ReportRoutes reportRoutes;

    private AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        UserRoutes.register(this);
        NoticeRoutes.register(this);
        AuthRoutes.register(this);
        HomeRoutes.register(this);
        AuthInfoRoutes authInfo = AuthInfoRoutes.register(this);
        CenterRoutes.register(this);
        ProfileRoutes.register(this, authInfo);
        ShopRoutes shops = ShopRoutes.register(this);
        ShelfRoutes shelf = ShelfRoutes.register(this, shops);
        GoodsRoutes.register(this, shops, shelf);
        VodRoutes.register(this, shelf);
        AccountRoutes.register(this);
        CustomerRoutes.register(this);
        reportRoutes = ReportRoutes.register(this, authInfo);
        PayRoutes.register(this);
        CosRoutes.register(this);
        SellRoutes.register(this, shops);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static AppServer start(int port) {
        try {
            AppServer appServer = new AppServer(port);
            appServer.server.start();
            return appServer;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the stand-in server", e);
        }
    }

    Store store() {
        return store;
    }

    /** Serves raw answers (not the JSON envelope) under a path prefix, e.g. "/uploads/". */
    void context(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(prefix, handler);
    }

    /** The base URL the app's Retrofit paths are relative to, e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code last sent to the phone by users/sendSms and not yet used by a login, or null. */
    public String lastSmsCode(String phone) {
        return store.smsCode(phone);
    }

    /** The reports user/report has kept, oldest first, one line each (see ReportRoutes). */
    public List<String> reports() {
        return reportRoutes.reports();
    }

    /** The endpoint registered for the method and path, or null. */
    Handler handler(String method, String path) {
        Map<String, Handler> byMethod = routes.get(path);
        return byMethod == null ? null : byMethod.get(method);
    }

    /** Adds an endpoint; path is relative to the base URL, e.g. "users/login". */
    void route(String method, String path, Handler handler) {
        routes.computeIfAbsent(path, p -> new HashMap<>()).put(method, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, Handler> byMethod = routes.get(path);
            Handler handler = byMethod == null ? null : byMethod.get(exchange.getRequestMethod());
            if (handler == null) {
                int status = byMethod == null ? 404 : 405;
                reply(exchange, status, envelope(-status,
                        (status == 404 ? "Not found: " : "Method not allowed: ") + exchange.getRequestMethod() + " " + path, null));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Call call = new Call(params, bearerToken(exchange), store, contentType, body);
            JsonObject answer;
            try {
                Object data = handler.handle(call);
                if (data instanceof Raw) {
                    Raw raw = (Raw) data;
                    exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                    exchange.sendResponseHeaders(200, raw.bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(raw.bytes);
                    }
                    return;
                }
                if (data instanceof Answer) {
                    answer = envelope(SUCCESS, ((Answer) data).message, ((Answer) data).data);
                } else {
                    answer = envelope(SUCCESS, "success", data);
                }
            } catch (ApiException e) {
                answer = envelope(e.getCode(), e.getMessage(), null);
            }
            reply(exchange, 200, answer);
        } catch (RuntimeException e) {
            reply(exchange, 500, envelope(-500, "Server error: " + e, null));
        } finally {
            exchange.close();
        }
    }

    private JsonObject envelope(int code, String message, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", gson.toJsonTree(data));
        }
        return answer;
    }

    private void reply(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String bearerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) {
            return null;
        }
        header = header.trim();
        if (header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            header = header.substring(7).trim();
        }
        return header.isEmpty() ? null : header;
    }

    private static void parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
