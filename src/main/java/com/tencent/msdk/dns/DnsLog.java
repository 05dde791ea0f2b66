/*
 * Writes HttpDns messages to the Android log under one tag. info and error always log; debug logs
 * only while the public static debugEnabled flag is true.
 */
package com.tencent.msdk.dns;

import android.util.Log;

/**
 * HttpDns 日志：debug 仅在 debug 模式下输出
 */
public class DnsLog {
	private static final String TAG = "HttpDns";
	public static boolean debugEnabled = false;

	public static void debug(String msg) {
		if (debugEnabled) {
			Log.d(TAG, msg);
		}
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
