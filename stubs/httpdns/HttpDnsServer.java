/*
 * Stand-in for an HTTPDNS server (the MSDK or DNSPod service the resolver names by fixed IP, not
 * reachable here): a small HTTP server on 127.0.0.1 that answers GET /d?dn=<hex>&id=<id>[&ttl=1]
 * [&clientip=1]. The domain is DES-encrypted (ECB, PKCS5, key's first 8 characters, hex) with
 * the key of the account id; the answer line is encrypted the same way. Its records are the ones
 * its user adds (addRecord). Account "1" gets the MSDK form "ip;ip|clientip,ttl", the others the
 * DNSPod form "ip;ip,ttl|clientip"; the client ip is the caller's address. An unknown account or
 * domain gets an empty answer. delayAnswers holds every answer back, as a slow network would.
 */
package httpdns;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class HttpDnsServer {

    private static final class Record {
        final String[] ips;
        final int ttl;

        Record(int ttl, String[] ips) {
            this.ttl = ttl;
            this.ips = ips;
        }
    }

    private final HttpServer server;
    private final Map<String, String> keysById;
    private final Map<String, Record> records = new ConcurrentHashMap<>();
    private final AtomicInteger queries = new AtomicInteger();
    private volatile long delayMillis;

    private HttpDnsServer(Map<String, String> keysById) throws IOException {
        this.keysById = new HashMap<>(keysById);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/d", this::query);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "httpdns-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts on a free port with the accounts (id -> DES key) it knows. */
    public static HttpDnsServer start(Map<String, String> keysById) {
        try {
            HttpDnsServer dns = new HttpDnsServer(keysById);
            dns.server.start();
            return dns;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the HTTPDNS stand-in", e);
        }
    }

    /** host:port, what the resolver's httpdns.server setting takes. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void addRecord(String domain, int ttlSeconds, String... ips) {
        records.put(domain, new Record(ttlSeconds, ips));
    }

    public void delayAnswers(long millis) {
        delayMillis = millis;
    }

    /** How many queries came in. */
    public int queries() {
        return queries.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void query(HttpExchange exchange) throws IOException {
        try {
            queries.incrementAndGet();
            Map<String, String> params = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
            String id = params.get("id");
            String key = id == null ? null : keysById.get(id);
            String answer = "";
            if (key != null && params.get("dn") != null) {
                String domain = des(Cipher.DECRYPT_MODE, key, params.get("dn"));
                Record record = domain == null ? null : records.get(domain);
                if (record != null) {
                    String ips = String.join(";", record.ips);
                    String client = exchange.getRemoteAddress().getAddress().getHostAddress();
                    boolean ttl = "1".equals(params.get("ttl"));
                    String line = "1".equals(id)
                            ? ips + "|" + client + (ttl ? "," + record.ttl : "")
                            : ips + (ttl ? "," + record.ttl : "") + "|" + client;
                    answer = des(Cipher.ENCRYPT_MODE, key, line);
                }
            }
            if (delayMillis > 0) {
                Thread.sleep(delayMillis);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException ignored) {
            // the resolver gave up waiting
        } finally {
            exchange.close();
        }
    }

    /** DES/ECB/PKCS5 over hex: decrypts hex to text, or encrypts text to hex; null when it fails. */
    private static String des(int mode, String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            if (mode == Cipher.DECRYPT_MODE) {
                byte[] bytes = new byte[text.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
                }
                return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
