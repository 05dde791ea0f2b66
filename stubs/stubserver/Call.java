/*
 * Stand-in for the app's backend (not available here): one request as a route sees it, with the
 * query and form parameters merged and the session read from "Authorization: Bearer <token>".
 */
package stubserver;

import java.util.Map;

public class Call {
    private final Map<String, String> params;
    private final String token;
    private final Store store;
    private final byte[] body;
    private final String contentType;

    Call(Map<String, String> params, String token, Store store, byte[] body, String contentType) {
        this.params = params;
        this.token = token;
        this.store = store;
        this.body = body;
        this.contentType = contentType;
    }

    /** The raw request body (a multipart upload is read from it). */
    public byte[] body() {
        return body;
    }

    /** The request's Content-Type header, or null. */
    public String contentType() {
        return contentType;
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
