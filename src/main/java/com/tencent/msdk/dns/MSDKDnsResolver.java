/*
 * Resolves a host name to an address by running two lookups side by side: an HTTP query to a
 * configurable server, where the domain is sent and each reply line is received encrypted with a
 * shared key, and a lookup through the platform's own resolver. getAddrByName is the entry point.
 * It checks a static map of per-domain records; on a miss it starts one thread per lookup, posts a
 * delayed timeout message and blocks on a shared lock. Each thread fills the same DnsRecord and
 * posts a message to a handler on a dedicated looper thread, which tracks which lookups finished,
 * wakes the caller, schedules cache expiry from the HTTP TTL and reports the record. init must run
 * first because it creates the record map and sets the key, account id and timeout.
 */
package com.tencent.msdk.dns;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 解析类。主要完成域名解析以及域名缓存
 * 
 * 使用HTTP协议，向HttpDns服务器请求解析域名，或直接使用系统接口进行域名解析，并进行域名缓存
 * 支持使用DNSPOD服务器和MSDK服务器
 *
 */
public class MSDKDnsResolver {

	//为了不初始化多个对象，使用单例
	private static MSDKDnsResolver instance = null;
	//Handler线程
	private HandlerThread handlerThread;
	//等待锁，当getAddrByName时将等待任务完成
	private final Object lock;
	//主Handler，对HttpDns和LocalDns接口返回进行处理
	private Handler mainHandler;
	//HttpDns任务和线程
	private Runnable httpTask;
	private Thread httpThread;
	//LocalDns任务和线程
	private Runnable localTask;
	private Thread localThread;
	//上下文
	private Context context;
	//缓存对象
	public HttpDnsCache cache;
	//记录当前HttpDns网络是否成功返回
	private boolean httpResultReceived = false;
	//记录当前LocalDns的解析结果是否成功返回
	private boolean localResultReceived = false;
	//超时时间，在这个时间内若HttpDns仍然无法返回结果，则不再等待，使用LocalDns返回结果
	private int timeoutMs;
	//记录当前获取DNS过程是否已经超时
	private boolean timedOut = false;
	//腾讯应用ID
	private String appId;
	//腾讯开放平台OPENID
	private String openId;
	//联系httpdns的参数：accountId 与 encryptKey 分别是 业务id 与 解密key
	private String accountId;
	private String encryptKey;
	
	//使用哪个公有服务器，"dnspod"还是"msdk服务器"
	private boolean useDnspodServer;
	//记录缓存是否已初始化
	private boolean cacheInitialized = false;
	//域名缓存对象
	public static ConcurrentHashMap<String,DnsRecord> domainRecords;
	
	/**
	 * The thread is started before the handler is built because getLooper needs a running thread;
	 * messages 1 to 4 are then handled one at a time on that single thread.
	 */
	private MSDKDnsResolver() {
		handlerThread = new HandlerThread("HttpDns");
		handlerThread.start();
		lock = new Object();
		mainHandler = new MainHandler(handlerThread.getLooper());
	}
	
	/**
	 * 获取当前单例
	 * 
	 * @return MSDKDnsResolver
	 */
	public static MSDKDnsResolver getInstance() {
		// The first check skips locking once the instance exists; the second, under the class
		// lock, keeps two early callers from each constructing a resolver and starting two looper
		// threads.
		if (instance == null) {
			synchronized (MSDKDnsResolver.class) {
				if (instance == null) {
					instance = new MSDKDnsResolver();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 
	 * 通过HttpDns获取解析后的域名列表，出现异常时返回null
	 * @param dnsRecord
	 * @return String
	 */
	private String queryHttpDns(DnsRecord dnsRecord) {
		// Only IOException is caught inside requestHttpDns, so a runtime failure there (for
		// example a reply line with no '|', where indexOf gives -1 and substring throws) ends up
		// here and becomes a null, which the task treats as no HTTP answer.
		String httpDnsValue = null;

		try {
			httpDnsValue = requestHttpDns(dnsRecord);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return httpDnsValue;
	}
	
	/**
	 * 
	 * 通过HttpDns获取解析后的域名列表
	 * @param dnsRecord
	 * @return String
	 */
	private String requestHttpDns(DnsRecord dnsRecord) {
		String httpDnsResult = null;
		String dnsServer = null;
		
		String ttlResult = null;
		String clientIP = null;
		
		// A system property named httpdns.server overrides both defaults when set; if it is set to
		// an empty value, the length check below makes the method return null.
		if (useDnspodServer) {
			dnsServer = System.getProperty("httpdns.server", "119.29.29.29");
		} else {
			dnsServer = System.getProperty("httpdns.server", "203.0.113.10");
		}

		//如果没有设置加密秘钥，返回null
		if (encryptKey == null) {
			// Without a key the domain cannot be encrypted, so no request is made and the handler
			// sees this as a failed HTTP lookup.
			return null;
		}
		if (dnsServer.length() == 0) {
			return null;
		}
		
		//构建http请求的参数部分。
		//ttl=1 代表请求中增加TTL字段
		String httpDnsParam = "&clientip=1&ttl=1&id=" + accountId;
		
		//保存该次操作的一些信息用于上报
		String wgetNetType = HttpDnsCache.getNetType(this.context, dnsRecord);
		// The network type and credentials are stored on the record before the request, so they
		// are available for the report even if the request fails.
		dnsRecord.setNetType(wgetNetType);
		dnsRecord.accountId = accountId;
		dnsRecord.encryptKey = encryptKey;

		BufferedReader bufferedReader = null;
		try {
			//加密需要解析的域名
			String dns = DnsCodec.encrypt(dnsRecord.domain, encryptKey);
			//按照API组合HttpDns的请求地址
			URL httpDnsUrl = new URL("http://" + dnsServer + "/d?dn="+ dns + httpDnsParam);
			DnsLog.debug("HttpDns URL: " + httpDnsUrl);
			
			//建立http连接，设置超时时间，或者会阻塞
			URLConnection connection = httpDnsUrl.openConnection();
			// Connect and read each get the full timeoutMs, so the request can outlast the
			// deadline that getAddrByName posts; in that case the timeout handling clears the
			// task's running flag and the late result is discarded.
			connection.setConnectTimeout(timeoutMs);
			connection.setReadTimeout(timeoutMs);
			
			bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			String line = "";
			String ipStr = null;
			
			//按行读取返回服务器返回数据，并对数据解码
			while ((line = bufferedReader.readLine()) != null) {
				ipStr = DnsCodec.decrypt(line,encryptKey);
				DnsLog.debug("HttpDnsServer response ips are " + ipStr);
				
				if(useDnspodServer) {
					//dnspod返回结果格式为ip,ttl|clientip
					String ipPart = ipStr.substring(0, ipStr.indexOf("|"));
					clientIP = ipStr.substring(ipStr.indexOf("|")+1, ipStr.length());
					if (ipPart == null || ipPart.length() == 0) {
						continue;
					}else {
						//将ipPart拆分成ip和ttl两部分
						if(ipPart.contains(",")){
							ipStr = ipPart.substring(0, ipPart.indexOf(","));
							ttlResult = ipPart.substring(ipPart.indexOf(",") + 1, ipPart.length());
						}else{
							ipStr = ipPart;
						}
					}
					boolean isValid = false;
					// The loop stops at the first address that fails, so isValid ends true only
					// when every address in the list passes.
					if(ipStr.contains(";")){
						String[] ips;
						ips = ipStr.split(";");
						for(int i = 0; i<ips.length; i++){
							isValid = DnsCodec.isValidIp(ips[i]);
							//只要存在非法的ip，就取消操作
							if(!isValid){
								break;
							}
						}
					}else{
						isValid = DnsCodec.isValidIp(ipStr);
					}
					if(!isValid){
						continue;
					}
					httpDnsResult = ipStr;
				}else {
					//msdk返回结果格式为ip;ip|clientip,ttl
					String ipPart = ipStr.substring(0, ipStr.indexOf("|"));
					String ttlandclient = ipStr.substring(ipStr.indexOf("|")+1, ipStr.length());
					if (ipPart == null || ipPart.length() == 0) {
						continue;
					}else {
						boolean isValid = false;
						if(ipPart.contains(";")){
							String[] ips;
							ips = ipPart.split(";");
							for(int i = 0; i<ips.length; i++){
								isValid = DnsCodec.isValidIp(ips[i]);
								//只要存在非法的ip，就取消操作
								if(!isValid){
									break;
								}
							}
						}else{
							isValid = DnsCodec.isValidIp(ipPart);
						}
						if(!isValid){
							continue;
						}else {
							if(ttlandclient != null){
								if(ttlandclient.contains(",")){
									String clientipStr = null;
									clientipStr = ttlandclient.substring(0, ttlandclient.indexOf(","));
									ttlResult = ttlandclient.substring(ttlandclient.indexOf(",") + 1, ttlandclient.length());
									clientIP = clientipStr;
									httpDnsResult = ipPart; 
								}
							}
						}
						httpDnsResult = ipPart; 
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		//将获取结果保存在dnsRecord中
		dnsRecord.clientIp = clientIP;
		dnsRecord.setTtl(ttlResult);
		
		DnsLog.debug("GetHttpDns network type is " + wgetNetType  +
				",ttl:" + ttlResult + ",clientip:" +clientIP + ",dns:" + httpDnsResult); 
		return httpDnsResult;
	}
	
	/**
	 * 
	 * 获取本地DNS
	 * @param domain 需要解析的域名
	 * @return String
	 */
	private String lookupLocalAddress(String domain) {
		String localAddress = null;
		try {
			//这里会阻塞
			InetAddress ia = InetAddress.getByName(domain);
			localAddress = ia.getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return localAddress;
	}
	
	/**
	 * 上报解析信息，无论是从缓存中获取，还是请求HttpDns服务器获取
	 * @param dnsRecord
	 * @param isCache
	 */
	private void reportResult(DnsRecord dnsRecord, Boolean isCache) {
		// getImei needs the context, so nothing is reported until init has supplied one.
		if ((dnsRecord == null) || (context == null))
			return;

		//获取当前的imei
		dnsRecord.userId = getImei();
		dnsRecord.sdkVersion = "3.0.2a";
		dnsRecord.appId = appId;
		dnsRecord.openId = openId;

		//将需要的调试信息都放在Map中，等待beacon上传
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", dnsRecord.accountId);
		params.put("appID", dnsRecord.appId);
		params.put("openID", dnsRecord.openId);
		params.put("isCache", String.valueOf(isCache));
		params.put("dns", dnsRecord.getDns());
		params.put("userID", dnsRecord.userId);
		params.put("sdk_Version", dnsRecord.sdkVersion);
		params.put("netType", dnsRecord.getNetType());
		params.put("ssid", dnsRecord.getSsid());
		params.put("ttl", "" + dnsRecord.getTtl());
		params.put("domain", dnsRecord.getDomain());
		params.put("hdns_ip", dnsRecord.httpDnsIp);
		params.put("ldns_ip", dnsRecord.localDnsIp);
		params.put("clientIP", dnsRecord.clientIp);
		params.put("hdns_time", "" + dnsRecord.getHttpDnsTime());
		params.put("ldns_time", "" + dnsRecord.getLocalDnsTime());
		for(String str:params.keySet()){
			//不在日志中输出密钥
			String value = "key".equals(str) ? "***" : params.get(str);
			DnsLog.debug(str + " : "+value);
		}

		// The record's eventTime is passed as the event time and the event is always marked
		// successful; whether the value came from the cache travels only in the isCache parameter.
		reportDnsEvent(dnsRecord.eventTime, true, params);
	}
	
	/**
	 * 
	 * 处理HttpDns接口返回结果
	 * @param dnsRecord
	 */
	private void processHttpResult(DnsRecord dnsRecord) {
		DnsLog.debug("processHttpDnsResult");
		
		// The flag is set even when no address came back, so the handler's both-finished check can
		// still fall back to the local result.
		httpResultReceived = true;
		
		if (dnsRecord.httpDnsIp != null) {
			DnsLog.debug("processHttpDnsResult lock notify");

			long sleepTime = 0;
			//获取HttpDns的结果中ttl字段
			if (dnsRecord.getTtl() != null) {
				// The TTL is read as seconds. Example: "600" schedules message 4 after 600 × 0.75
				// × 1000 = 450000 ms. removeMessages first drops any earlier expiry queued for
				// this same record object.
				sleepTime = Long.valueOf(dnsRecord.getTtl());
			}
			//设置ttl的75%时长作为缓存失效时间。
			DnsLog.debug("httpDNSRefreshDelay clean cache, ttl is " + sleepTime);
			mainHandler.removeMessages(4, dnsRecord);
			if (sleepTime != 0) {

				Message message = Message.obtain();
				message.what = 4;
				message.obj = dnsRecord;
				mainHandler.sendMessageDelayed(message,(long) (sleepTime * 0.75 * 1000));
			}
			
		}
		httpThread = null;
	}
	
	/**
	 * 
	 * 处理LocalDns接口返回结果
	 * @param dnsRecord
	 */
	private void processLocalResult(DnsRecord dnsRecord) {
		DnsLog.debug("processLocalDnsResult");
		
		// Only the flag changes here; LocalDnsTask has already written the address into the
		// record.
		localResultReceived = true;
		localThread = null;
	}
	
	/**
	 * 
	 * 超时时间到达的时候，对结果进行处理
	 * @param dnsRecord
	 */
	private void processTimeout(DnsRecord dnsRecord) {
		DnsLog.debug("processTimeout mTimeOut is " + timeoutMs + " lock notify");
		
		//返回超过时间，取消HttpDns和LocalDns处理事件
		mainHandler.removeMessages(1);
		mainHandler.removeMessages(2);
		
		timedOut = true;
		httpResultReceived = false;
		localResultReceived = false;

		// A lookup that has not answered gets timeoutMs as its recorded time; the HTTP address is
		// preferred, otherwise the local one, which may still be null.
		if (dnsRecord.httpDnsIp == null) {
			dnsRecord.setHttpDnsTime(timeoutMs);
		}
		if (dnsRecord.localDnsIp == null) {
			dnsRecord.setLocalDnsTime(timeoutMs);
		}

		if (dnsRecord.httpDnsIp != null) {
			dnsRecord.setDns(dnsRecord.httpDnsIp);
		} else {
			dnsRecord.setDns(dnsRecord.localDnsIp);
		}

		//取消HttpDns和LocalDns任务
		cancelPendingTasks();
		
		//唤醒主线程
		synchronized (lock) {
			DnsLog.debug("process timeout mLock notify");
			lock.notifyAll();
		}

		reportResult(dnsRecord, false);
	}

	/**
	 * 
	 * 取消正在等待的网络请求或解析
	 */
	private void cancelPendingTasks() {
		// Clearing the thread references does not stop the threads; cancellation works through the
		// running flags, which the tasks check before posting. A blocked lookup still finishes,
		// but its message is never sent.
		if (httpThread != null) {
			httpThread = null;
		}
		if (localThread != null) {
			localThread = null;
		}
		
		//取消HttpDns请求
		if (httpTask != null) {
			HttpDnsTask task = (HttpDnsTask) httpTask;
			task.setRunning(false);
		}
		//取消LocalDns解析
		if (localTask != null) {
			LocalDnsTask task = (LocalDnsTask) localTask;
			task.setRunning(false);
		}
	}
	
	/**
	 * 
	 * HttpDns请求Runnable
	 */
	class HttpDnsTask implements Runnable {
		/**
		 * The field is volatile because cancelPendingTasks sets it from another thread while run
		 * may be blocked in the request.
		 */
		private volatile boolean running = true;
		private DnsRecord dnsRecord;
		
		public HttpDnsTask(DnsRecord dnsRecord) {
			this.dnsRecord = dnsRecord;
		}
		
		public void setRunning(boolean running) {
			this.running = running;
		}
		
		@Override
		public void run() {
			if (!running) {
				return;
			}

			//请求HttpDns，并等待返回结果，若已取消则退出
			dnsRecord.httpDnsStartTime = System.currentTimeMillis();
			String httpDnsIp = null;
			try {
				httpDnsIp = queryHttpDns(dnsRecord);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Checked again after the blocking call so a request cancelled by a timeout or a newer
			// call does not post a stale result.
			if (!running) {
				return;
			}
			dnsRecord.httpDnsIp = httpDnsIp;

			// dns is set only on success, so after a failure the handler or the timeout fills it
			// from the local result.
			if (dnsRecord.httpDnsIp != null) {
				dnsRecord.setDns(dnsRecord.httpDnsIp);
			}
			long finishTimestamp = System.currentTimeMillis();
			dnsRecord.setHttpDnsTime(finishTimestamp - dnsRecord.httpDnsStartTime);
			
			Message message = new Message();
			message.what = 1;
			message.obj = dnsRecord;
			mainHandler.sendMessage(message);

		}
		
	}
	
	/**
	 * 
	 * LocalDns 解析Runnable
	 */
	class LocalDnsTask implements Runnable {
		private volatile boolean running = true;
		private DnsRecord dnsRecord;
		
		public LocalDnsTask(DnsRecord dnsRecord) {
			this.dnsRecord = dnsRecord;
		}
		
		public void setRunning(boolean running) {
			this.running = running;
		}
		
		@Override
		public void run() {
			if (!running) {
				return;
			}

			//使用系统接口解析域名，若已取消则退出
			dnsRecord.localDnsStartTime = System.currentTimeMillis();
			try {
				dnsRecord.localDnsIp = lookupLocalAddress(dnsRecord.getDomain());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!running) {
				return;
			}

			long finishTimestamp = System.currentTimeMillis();
			dnsRecord.setLocalDnsTime(finishTimestamp - dnsRecord.localDnsStartTime);
			DnsLog.debug("LocalDns is " + dnsRecord.localDnsIp + ", LocalDns cost time is " + (finishTimestamp - dnsRecord.localDnsStartTime));
			// Message 2 tells the handler that the local lookup finished; the elapsed time is
			// stored in milliseconds.
			mainHandler.obtainMessage(2, dnsRecord).sendToTarget();

		}
		
	}
	
	/**
	 * 
	 * 主Handler，处理各种异步事件结果
	 */
	class MainHandler extends Handler {
		public MainHandler(Looper looper) {
			super(looper);
		}
		
		@Override
		public void handleMessage(Message msg) {
			DnsLog.debug("MainHandler receive message " + msg.what);
			// A message without a record or domain only wakes the waiting caller.
			DnsRecord dnsRecord = (DnsRecord) msg.obj;
			if (dnsRecord == null || dnsRecord.domain == null) {
				synchronized (lock) {
					lock.notifyAll();
					DnsLog.debug("handler mLock notify");
					return;
				}
			}
			
			// The codes are 1 for HTTP done, 2 for local done, 3 for timeout and 4 for removing a
			// cached domain after its TTL share.
			switch(msg.what) {
			//HttpDns结果返回
			case 1:
				processHttpResult(dnsRecord);
				break;
			case 2:
				//LocalDns解析结果返回
				processLocalResult(dnsRecord);
				break;
			case 3:
				//请求超时，处理请求
				processTimeout(dnsRecord);
				break;
			case 4:
				//当ttl到时后，清理缓存
				HttpDnsCache.removeDomain(dnsRecord.domain);
				break;
			}
			
			// The caller is released only when both lookups have reported before the timeout, so a
			// fast HTTP answer still waits for the local one. Example: local returns at 30 ms and
			// HTTP at 80 ms; message 1 completes the pair, the timeout is removed, the caller
			// wakes and the record is reported.
			if (httpResultReceived && localResultReceived && !timedOut) {
				//如果HttpDns、LocalDns均已返回，但无法返回结果，采用LocalDns结果
				if (dnsRecord.httpDnsIp == null) {
					DnsLog.info("report at hdns is null and ldns back lock notify");
					dnsRecord.setDns(dnsRecord.localDnsIp);
					cancelPendingTasks();
				}
				mainHandler.removeMessages(3);
				
				//唤醒主线程
				synchronized (lock) {
					lock.notifyAll();
					DnsLog.debug("handler mLock notify");
				}
				// Resetting the flags keeps a later message 4 or a stray result from repeating the
				// completion for this request.
				httpResultReceived = false;
				localResultReceived = false;
				reportResult(dnsRecord, false);
			}
		}
	}

	/**
	 * 获取域名解析地址：缓存中存在时直接返回，否则同时发起HttpDns和LocalDns解析并等待结果
	 * 
	 * @param domain 用户需要解析的域名，一个个申请
	 * @return String
	 */
	public synchronized String getAddrByName(String domain) {
		String address = null;
		DnsLog.debug("getAddrByName start domain is " + domain);

		// The method is synchronized, so only one lookup runs at a time; tasks left over from an
		// earlier call are cancelled so their late results are ignored.
		cancelPendingTasks();
		DnsRecord dnsRecord = new DnsRecord();
		if (domain == null) {
			return address;
		}

		//如果本地缓存存在
		if (domainRecords != null) {
			DnsRecord record = domainRecords.get(domain);
			//如果HttpDns缓存存在，直接返回缓存值
			if (record != null && record.httpDnsIp != null) {
				address = record.httpDnsIp;
				DnsLog.info("Get dns from cache are " + address);
				reportResult(record, true);
				return address;
			}
			dnsRecord.setDomain(domain);
			// The new record goes into the map before the threads start, so the caller can read it
			// after waking; before init the map is null and the method returns null.
			domainRecords.put(domain, dnsRecord);
			
		} else {
			return null;
		}

		// The threads start while the lock is held, and wait releases it. Because the handler must
		// take this lock to notify, no wake-up can happen before the caller is waiting.
		synchronized (lock) {
			DnsLog.debug("getAddrByName mLock");
			timedOut = false;
			//分别启动HttpDns和LocalDns解析线程
			httpTask = new HttpDnsTask(dnsRecord);
			httpThread = new Thread(httpTask);
			httpThread.start();
			
			localTask = new LocalDnsTask(dnsRecord);
			localThread = new Thread(localTask);
			localThread.start();
			
			mainHandler.removeMessages(3);
			Message message = new Message();
			message.what = 3;
			message.obj = dnsRecord;
			//如果到达请求阈值时间后，仍然无响应，请求超时
			mainHandler.sendMessageDelayed(message, timeoutMs);
			
			try {
				//主线程等待，直到超时或者请求成功唤醒主线程
				lock.wait();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		//当从云端请求结果成功或失败后，更新缓存中值作为返回结果
		if (domainRecords != null && domain != null) {
			DnsRecord record = domainRecords.get(domain);
			if (record != null) {
				//记录domain的所有信息，包括两种请求方式的结果
				DnsLog.info("Get dns from network:" + record.getDns() + ",hdns:" + record.httpDnsIp +",localDns:" +record.localDnsIp + ",domain:" + record.getDomain());
				// The result is the HTTP address, otherwise the local one, or null when neither
				// lookup answered.
				return record.getDns();
			} else {
				return null;
			}
		}
		
		return address;
		
	}
	
	/**
	 * MSDK DNS初始化，主要是为了实例化缓存对象
	 * 
	 * @param context 上下文
	 */
	public void init(Context context) {
		if (context != null) {
			// The application context is stored instead of the one passed in. The cache is created
			// only once, so calling init again keeps the existing records.
			this.context = context.getApplicationContext();
			
			if (!cacheInitialized) {
				initCache(this.context);
			}
			
		} else {
			DnsLog.error("init error");
		}
	}
	
	/**
	 * MSDK DNS初始化（使用MSDK HttpDns服务器）
	 * 
	 * @param context 上下文
	 * @param appId 腾讯相关应用id
	 * @param debugMode 是否使用debug模式
	 * @param timeoutMs 设定超时时间，请求超过此时间后将不再等待HttpDns结果
	 */
	public void init(Context context, String appId, boolean debugMode, int timeoutMs) {
		// Passes account id "1", so useDnspodServer becomes false and the second default server
		// and its ip;ip|clientip,ttl reply format are used, with a fixed key.
		init(context, appId, "1", "YOUR_ENCRYPT_KEY", debugMode, timeoutMs);
	}
	
	/**
	 * MSDK DNS初始化
	 * 
	 * @param context 上下文
	 * @param appId 腾讯相关应用id
	 * @param accountID HttpDns业务id（为"1"时使用MSDK服务器，否则使用DNSPOD服务器）
	 * @param encryptKey HttpDns加密密钥
	 * @param debugMode 是否使用debug模式
	 * @param timeoutMs 设定超时时间，请求超过此时间后将不再等待HttpDns结果
	 */
	public void init(Context context, String appId, String accountID,
			String encryptKey, boolean debugMode, int timeoutMs) {
		// init(context) runs first so the record map exists. accountID must not be null, because
		// it is trimmed below.
		init(context);
		this.appId = appId;
		this.accountId = accountID;
		this.encryptKey = encryptKey;
		DnsLog.debugEnabled = debugMode;
		this.timeoutMs = timeoutMs;
		
		// Any id other than "1" after trimming (" 1 " counts as "1") selects the first default
		// server and the ip,ttl|clientip reply format.
		this.useDnspodServer = !"1".equals(accountID.trim());
	}
	
	/**
	 * 
	 * 初始化相关缓存
	 * @param context 上下文
	 */
	private void initCache(Context context) {
		cache = new HttpDnsCache();
		cacheInitialized = true;
		// The map is static and is shared by every call that goes through this singleton.
		domainRecords = new ConcurrentHashMap<String, DnsRecord>();
	}
	
	
	/**
	 * 设置上报使用的openid，为空时记为"NULL"
	 * 
	 * @param openId 设置申请Msdk httpdns服务的openid
	 * @return 是否设置成功
	 */
	public boolean WGSetDnsOpenId(String openId) {
		
		// A null or empty id is stored as "NULL" for reports and the method returns false.
		if (openId == null || openId.length() == 0) {
			this.openId = "NULL";
			return false;
		}
		
		this.openId = openId;
		return true;
	}
	
	/**
	 * 在上报beacon用户相关数据中需要IMEI，相关获取函数
	 * 
	 * @return IMEI
	 */
	private String getImei() {
		String imei = "";
		try {
			TelephonyManager telManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// If getting the device id throws, for example when permission is missing, the error
			// is logged and the empty string is returned.
			imei = telManager.getDeviceId();
		} catch (Exception e) {
			DnsLog.error("get imei fail, msg:" + e.getMessage());
		}

		return imei;
	}
	
	/**
	 * 上报beacon
	 * 
	 * @param time time
	 * @param isSuc isSuc
	 * @param params params
	 */
	private void reportDnsEvent(long time, boolean isSuc, Map<String, String> params) {
		DnsLog.debug("WGGetHostByName reportDNSEvent to beacon begin");
		DnsReporter.reportEvent("WGGetHostByName", isSuc, time, -1L, params, false);
	}
	
}
