/*
 * Tests MSDKDnsResolver against a local HttpDnsServer that starts once for the class; its address
 * reaches the resolver through the httpdns.server system property. The server holds one localhost
 * record with a 600 s TTL and two addresses. Before each test the server's answer delay is reset
 * and the static domainRecords cache is emptied, because every test shares the singleton resolver.
 * One test expects the semicolon-joined HTTP DNS answer, a cache hit on repeat, and a new query
 * after the entry is dropped. The other delays the server and expects the system resolver's
 * address instead.
 */
package com.tencent.msdk.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;

import httpdns.HttpDnsServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Collections;

/**
 * HTTP DNS against the HTTPDNS stand-in (httpdns.server points the resolver at it) raced with the
 * system resolver; "localhost" is the one name the local resolver answers everywhere.
 */
@RunWith(RobolectricTestRunner.class)
public class MSDKDnsResolverTest {

    private static final String DOMAIN = "localhost";
    private static HttpDnsServer dns;

    @BeforeClass
    public static void startDns() {
        // The server is given the same id and key strings that both tests later pass to init.
        dns = HttpDnsServer.start(Collections.singletonMap("1000", "guidedns"));
        dns.addRecord(DOMAIN, 600, "10.0.0.8", "10.0.0.9");
        // Set in the BeforeClass method, so the property is in place before any test calls init.
        System.setProperty("httpdns.server", dns.address());
    }

    @AfterClass
    public static void stopDns() {
        dns.stop();
    }

    @Before
    public void freshCache() {
        dns.delayAnswers(0);
        // domainRecords can still be null before the first init, so it is checked before clearing.
        if (MSDKDnsResolver.domainRecords != null) {
            MSDKDnsResolver.domainRecords.clear();
        }
    }

    @Test
    public void httpDnsAnswerIsUsedAndCachedForItsTtl() throws Exception {
        MSDKDnsResolver resolver = MSDKDnsResolver.getInstance();
        resolver.init(RuntimeEnvironment.getApplication(), "guide", "1000", "guidedns", true, 2000);

        assertEquals("10.0.0.8;10.0.0.9", resolver.getAddrByName(DOMAIN));
        // Counts server queries after the first lookup; an unchanged count after the second lookup
        // shows that the answer came from the cache.
        int queries = dns.queries();
        assertEquals("10.0.0.8;10.0.0.9", resolver.getAddrByName(DOMAIN));
        assertEquals(queries, dns.queries());

        // three quarters of the 600 s TTL later the cached answer is dropped
        ShadowSystemClock.advanceBy(Duration.ofSeconds(451));
        // waitFor polls the condition, so the entry need not be gone the moment the clock moves;
        // 451 s is one second past 450 s, three quarters of 600.
        AppTestServer.waitFor(() -> !MSDKDnsResolver.domainRecords.containsKey(DOMAIN));
        assertEquals("10.0.0.8;10.0.0.9", resolver.getAddrByName(DOMAIN));
        assertEquals(queries + 1, dns.queries());
    }

    @Test
    public void slowHttpDnsFallsBackToTheLocalAnswer() throws Exception {
        // The delay is set before init, so every HTTP DNS answer in this test is held back; with
        // 500 as init's last argument, the local answer is expected to win.
        dns.delayAnswers(3000);
        MSDKDnsResolver resolver = MSDKDnsResolver.getInstance();
        resolver.init(RuntimeEnvironment.getApplication(), "guide", "1000", "guidedns", false, 500);

        assertEquals(InetAddress.getByName(DOMAIN).getHostAddress(), resolver.getAddrByName(DOMAIN));
        // The server must still have been queried, which shows the local answer won the race
        // rather than HTTP DNS being skipped.
        assertFalse(dns.queries() == 0);
    }
}
