package com.calterel.xiaoyu.shopppingguide;

import stubserver.AppServer;

/** Starts the app server's stand-in once on this machine and points the app at it (api.host). */
public final class AppTestServer {
    private static AppServer sServer;

    private AppTestServer() {
    }

    public static synchronized AppServer start() {
        if (sServer == null) {
            sServer = AppServer.start(0);
            System.setProperty("api.host", sServer.baseUrl());
        }
        return sServer;
    }
}
