/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.CustomMessage of TUIKit (Tencent's IM UI kit,
 * not served, app-modified): the JSON payload of a custom IM message as Gson reads it, e.g. the
 * link-mic signalling {"cmd": "linkmic", "data": {"type": "request" | "response" | "kickout",
 * "result": "accept" | "reject"}}.
 */
package com.tencent.qcloud.tim.uikit.modules;

public class CustomMessage {

    private Data data;

    public Data getData() {
        return data;
    }

    /** The body of a custom message: what kind of signal it is and, for a response, its result. */
    public static class Data {
        private String type;
        private String result;

        public String getType() {
            return type;
        }

        public String getResult() {
            return result;
        }
    }
}
