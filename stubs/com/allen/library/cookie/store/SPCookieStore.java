// Stand-in for RxHttpUtils (com.allen.library), which is not served: an OkHttp CookieJar whose cookies
// are kept in SharedPreferences, so they outlive the process.
package com.allen.library.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SPCookieStore implements CookieJar {

    private static final String PREFS = "rxhttp_cookie_store";

    private final SharedPreferences prefs;
    /** key "domain|path|name" -> cookie; loaded from the preferences on construction. */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor stale = prefs.edit();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String key = e.getKey();
            int bar = key.indexOf('|');
            HttpUrl url = bar > 0 ? HttpUrl.parse("https://" + key.substring(0, bar) + "/") : null;
            Cookie cookie = url == null || !(e.getValue() instanceof String) ? null : Cookie.parse(url, (String) e.getValue());
            if (cookie == null || isExpired(cookie)) {
                stale.remove(key);
            } else {
                cookies.put(key, cookie);
            }
        }
        stale.apply();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
            if (isExpired(cookie)) {
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                editor.putString(key, cookie.toString());
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = null;
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> e = it.next();
            if (isExpired(e.getValue())) {
                it.remove();
                if (editor == null) editor = prefs.edit();
                editor.remove(e.getKey());
            } else if (e.getValue().matches(url)) {
                result.add(e.getValue());
            }
        }
        if (editor != null) editor.apply();
        return result;
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
