/*
 * Holds one domain's resolution state, shared between the HttpDns and LocalDns lookups. It carries
 * the request inputs, both results, start times and durations, the TTL, and the network details
 * needed for reporting. Package-private fields are written directly by code in this package, while
 * the final answer and the measured values go through accessors. eventTime is fixed when the
 * record is created.
 */
package com.tencent.msdk.dns;

/**
 * 一次域名解析的记录：HttpDns 与 LocalDns 的结果、耗时、TTL 及上报所需的信息
 */
public class DnsRecord {
	//解析的域名
	String domain;
	//HttpDns 业务 id 与密钥
	String accountId;
	String encryptKey;
	//HttpDns 返回的客户端出口 ip
	String clientIp;
	//HttpDns 与 LocalDns 的解析结果
	volatile String httpDnsIp;
	/**
	 * Volatile, like httpDnsIp, so a result written by the thread running one lookup is visible to
	 * threads reading the record.
	 */
	volatile String localDnsIp;
	//上报信息
	String userId;
	String sdkVersion;
	String appId;
	String openId;
	long eventTime;
	long httpDnsStartTime;
	long localDnsStartTime;

	//最终返回的结果
	private volatile String dns;
	private String netType;
	private String ssid;
	/**
	 * Kept as the text HttpDns returned, not parsed into a number.
	 */
	private String ttl;
	private long httpDnsTime;
	private long localDnsTime;

	public DnsRecord() {
		// Creation time in epoch milliseconds.
		eventTime = System.currentTimeMillis();
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getDns() {
		return dns;
	}

	public void setDns(String dns) {
		this.dns = dns;
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	/**
	 * HttpDns 返回的 TTL（秒），未返回时为 null
	 */
	public String getTtl() {
		return ttl;
	}

	public void setTtl(String ttl) {
		this.ttl = ttl;
	}

	public long getHttpDnsTime() {
		return httpDnsTime;
	}

	public void setHttpDnsTime(long httpDnsTime) {
		this.httpDnsTime = httpDnsTime;
	}

	public long getLocalDnsTime() {
		return localDnsTime;
	}

	public void setLocalDnsTime(long localDnsTime) {
		this.localDnsTime = localDnsTime;
	}
}
