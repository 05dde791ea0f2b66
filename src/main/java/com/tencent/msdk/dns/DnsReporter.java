/*
 * Turns a resolution event into one info log line containing the name, success flag, time and
 * parameters.
 */
package com.tencent.msdk.dns;

import java.util.Map;
import java.util.TreeMap;

/**
 * 解析事件上报：只写本地日志，不发往任何上报服务器
 */
public class DnsReporter {

	public static void reportEvent(String eventName, boolean isSuccess, long eventTime, long size,
			Map<String, String> params, boolean isRealTime) {
		// TreeMap sorts by key, so the same parameters always log in the same order. A null key
		// would make TreeMap throw NullPointerException.
		Map<String, String> sorted = new TreeMap<String, String>();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Null values are logged as empty strings.
				sorted.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
			}
		}
		DnsLog.info(eventName + " success=" + isSuccess + " time=" + eventTime + " " + sorted);
	}
}
