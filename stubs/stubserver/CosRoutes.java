/*
 * Stand-in for the app's backend and its object storage (not available here): upload/genPublicToken
 * and upload/genPrivateToken give the signed-in user temporary keys for the public or private
 * bucket (UploadFileModel: region, bucket, credentials, start and expiry in seconds), valid 30
 * minutes. Under cos/ the server plays the bucket: PUT cos/<bucket>/<key> is taken when it carries
 * a session token this server gave for that bucket, not expired, and the key's signature
 * (HMAC-SHA1 of "put\n<path>\n<key time>" with the secret key); the object is kept and served by
 * GET at the same URL. Refusals answer 403 with the reason.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class CosRoutes {

    private static final String REGION = "ap-guangzhou";
    private static final String PUBLIC_BUCKET = "guide-public";
    private static final String PRIVATE_BUCKET = "guide-private";
    private static final long VALID_SECONDS = 30 * 60;

    private static class Key {
        String bucket;
        String secretId;
        String secretKey;
        long expiredTime;
    }

    private final SecureRandom random = new SecureRandom();
    /** Issued keys by session token. */
    private final Map<String, Key> keys = new HashMap<>();
    /** Kept objects by path "<bucket>/<key>". */
    private final Map<String, byte[]> objects = new LinkedHashMap<>();

    static void register(AppServer server) {
        CosRoutes routes = new CosRoutes();
        server.route("GET", "upload/genPublicToken", call -> routes.token(call, PUBLIC_BUCKET));
        server.route("GET", "upload/genPrivateToken", call -> routes.token(call, PRIVATE_BUCKET));
        server.context("/cos/", routes::serveObject);
    }

    private synchronized Object token(Call call, String bucket) {
        call.user();
        long now = System.currentTimeMillis() / 1000;
        Key key = new Key();
        key.bucket = bucket;
        key.secretId = "AKID" + hex(12);
        key.secretKey = hex(16);
        key.expiredTime = now + VALID_SECONDS;
        String sessionToken = hex(24);
        keys.put(sessionToken, key);
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("tmpSecretId", key.secretId);
        credentials.put("tmpSecretKey", key.secretKey);
        credentials.put("sessionToken", sessionToken);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("region", REGION);
        model.put("bucket", bucket);
        model.put("credentials", credentials);
        model.put("startTime", now);
        model.put("expiredTime", key.expiredTime);
        return model;
    }

    private void serveObject(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String object = path.substring("/cos/".length());
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] bytes;
                synchronized (this) {
                    bytes = objects.get(object);
                }
                if (bytes == null) {
                    reply(exchange, 404, "NoSuchKey");
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            if (!"PUT".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "MethodNotAllowed");
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String refusal = check(exchange, path, object);
            if (refusal != null) {
                reply(exchange, 403, refusal);
                return;
            }
            synchronized (this) {
                objects.put(object, body);
            }
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            exchange.sendResponseHeaders(200, -1);
        } finally {
            exchange.close();
        }
    }

    /** Why a PUT is refused, or null. */
    private synchronized String check(HttpExchange exchange, String path, String object) {
        Key key = keys.get(exchange.getRequestHeaders().getFirst("x-cos-security-token"));
        Map<String, String> auth = parse(exchange.getRequestHeaders().getFirst("Authorization"));
        if (key == null || !key.secretId.equals(auth.get("q-ak"))) {
            return "InvalidAccessKeyId";
        }
        if (!object.startsWith(key.bucket + "/")) {
            return "AccessDenied";
        }
        if (System.currentTimeMillis() / 1000 >= key.expiredTime) {
            return "ExpiredToken";
        }
        String keyTime = auth.get("q-key-time");
        // Signs "put\n<path>\n<key time>" directly with the secret key and never compares the key
        // time with the clock. The real object storage service works differently: it first
        // HMAC-SHA1s the secret key with q-key-time to get a sign key. That sign key then signs
        // "sha1\n<key time>\n" followed by the SHA-1 of a string built from the method, path,
        // listed parameters and listed headers. It also refuses a request outside q-sign-time.
        // This stub ignores q-sign-algorithm, q-sign-time, q-header-list and q-url-param-list.
        if (keyTime == null || !sign(key.secretKey, "put\n" + path + "\n" + keyTime).equals(auth.get("q-signature"))) {
            return "SignatureDoesNotMatch";
        }
        return null;
    }

    private static Map<String, String> parse(String header) {
        Map<String, String> values = new HashMap<>();
        if (header != null) {
            for (String pair : header.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, String code) throws IOException {
        byte[] bytes = ("<Error><Code>" + code + "</Code></Error>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return toHex(value);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String md5(byte[] bytes) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sign(String secretKey, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return toHex(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
