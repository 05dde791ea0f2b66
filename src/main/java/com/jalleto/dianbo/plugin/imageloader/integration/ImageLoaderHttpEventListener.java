/*
 * Records which server IP each OkHttp call connects to, keyed by the URL's host prefix, so a URL
 * can later be mapped to the server that served it. FACTORY creates one listener per call, and
 * each listener holds that call's URL. When a connection starts, the listener stores the resolved
 * address in the static serverIps map, replacing any earlier entry for the same prefix.
 * getServerIP reads the map.
 */
package com.jalleto.dianbo.plugin.imageloader.integration;

import android.text.TextUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;

public class ImageLoaderHttpEventListener extends EventListener {
    private String url;
    public static Map<String, String> serverIps = new HashMap<>();

    private ImageLoaderHttpEventListener(long callId, HttpUrl url, long callStartNanos) {
        url.newBuilder();
        this.url = url.toString();
    }


    @Override
    public void callStart(Call call) {
        super.callStart(call);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        String hostName = inetSocketAddress.getAddress().getHostAddress();
        saveServerIP(hostName, url);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
    }

    public static final Factory FACTORY = new Factory() {
        final AtomicLong nextCallId = new AtomicLong(2);

        @Override
        public EventListener create(Call call) {
            long callId = nextCallId.getAndIncrement();
            return new ImageLoaderHttpEventListener(callId, call.request().url(), System.nanoTime());
        }
    };

    public static String getHost(String url) {
        if (url.contains(".com")) {
            return url.substring(0, url.indexOf(".com") + 4);
        }
        return "";
    }

    /**
     * Returns "" when the URL has no ".com" prefix or when no connection for that prefix has been
     * recorded.
     */
    public static String getServerIP(String url) {
        String host = getHost(url);
        if (!TextUtils.isEmpty(host) && serverIps.containsKey(host)) {
            return serverIps.get(host);
        }
        return "";
    }

    private void saveServerIP(String ip, String url) {
        try {
            String host = getHost(url);
            if (!TextUtils.isEmpty(host)) {
                serverIps.put(host, ip);
            }
        } catch (Exception e) {
        }
    }
}
