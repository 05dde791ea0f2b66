/*
 * Gives the resolver two helpers. removeDomain drops a domain's entry from the shared
 * MSDKDnsResolver.domainRecords map. getNetType classifies the active network as wifi, mobile,
 * none or unknown, and records the Wi-Fi SSID on the given record.
 */
package com.tencent.msdk.dns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 域名缓存：缓存本身是 MSDKDnsResolver.domainRecords，TTL 到期时由此移除；另取当前网络类型
 */
public class HttpDnsCache {

	/**
	 * TTL 到期，移除该域名的缓存
	 */
	public static void removeDomain(String domain) {
		ConcurrentHashMap<String, DnsRecord> records = MSDKDnsResolver.domainRecords;
		// Both checks are needed because ConcurrentHashMap.remove throws on a null key. Removing a
		// domain that is not cached does nothing.
		if (records != null && domain != null) {
			records.remove(domain);
			DnsLog.debug("cache removed " + domain);
		}
	}

	/**
	 * 当前网络类型 wifi / mobile / unknown（无网络为 none），wifi 时把 ssid 记入 dnsRecord
	 */
	public static String getNetType(Context context, DnsRecord dnsRecord) {
		// With no context the answer is "unknown", which is kept apart from "none" (no
		// connection).
		if (context == null) {
			return "unknown";
		}
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
			// No active network, or one that is not connected, gives "none".
			if (info == null || !info.isConnected()) {
				return "none";
			}
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				// WifiManager is fetched from the application context. The SSID is recorded only
				// when both the connection info and dnsRecord are present.
				WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifi == null ? null : wifi.getConnectionInfo();
				if (wifiInfo != null && dnsRecord != null) {
					dnsRecord.setSsid(wifiInfo.getSSID());
				}
				return "wifi";
			}
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				return "mobile";
			}
		} catch (Exception e) {
			// Any exception, such as one caused by a missing permission, is logged and falls
			// through to "unknown".
			DnsLog.error("get net type fail, msg:" + e.getMessage());
		}
		// Connected networks of any other type, such as Ethernet, also end up here.
		return "unknown";
	}
}
