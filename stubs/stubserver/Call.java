/*
 * Stand-in for the app's backend (not available here): one request as a route sees it, with the
 * query and form parameters merged and the session read from "Authorization: Bearer <token>".
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

public class Call {
    private final Map<String, String> params;
    private final String token;
    private final Store store;
    private final Map<String, Multipart.Part> files = new HashMap<>();

    Call(Map<String, String> params, String token, Store store) {
        this.params = params;
        this.token = token;
        this.store = store;
    }

    /** A multipart/form-data body adds its text fields to the parameters and keeps its files. */
    Call(Map<String, String> params, String token, Store store, String contentType, byte[] body) {
        this(params, token, store);
        if (Multipart.isMultipart(contentType)) {
            for (Multipart.Part part : Multipart.parse(contentType, body)) {
                if (part.name == null) {
                    continue;
                }
                if (part.fileName == null) {
                    params.put(part.name, new String(part.content, java.nio.charset.StandardCharsets.UTF_8));
                } else {
                    files.put(part.name, part);
                }
            }
        }
    }

    /** An uploaded file the call needs: absent or empty is refused. */
    Multipart.Part file(String name) {
        Multipart.Part part = files.get(name);
        if (part == null || part.content.length == 0) {
            throw new ApiException("缺少文件 " + name);
        }
        return part;
    }

    public Store store() {
        return store;
    }

    /** The bearer token sent, or null. */
    public String token() {
        return token;
    }

    /** A parameter that may be left out: null when absent. */
    public String opt(String name) {
        return params.get(name);
    }

    /** A parameter the call needs: absent or empty is refused. */
    public String param(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiException("缺少参数 " + name);
        }
        return value;
    }

    public int intParam(String name) {
        String value = param(name);
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("参数 " + name + " 不是整数");
        }
    }

    /** The signed-in user; code -10 when the token is missing or not (or no longer) valid. */
    public Store.User user() {
        Store.User user = store.userForToken(token);
        if (user == null) {
            throw new ApiException(ApiException.SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        return user;
    }
}
