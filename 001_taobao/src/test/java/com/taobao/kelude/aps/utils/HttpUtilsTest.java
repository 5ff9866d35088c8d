/*
 * Starts a local HTTP server once per class and drives the HTTP helpers against it: gzip decoding
 * with a page charset, JSON and form posts, downloads, and the null or empty results on a 404. The
 * same class also checks the URL and query parsing and the user-agent readers, which need no
 * server. Each request goes to base, which holds the port the server was given.
 */
package com.taobao.kelude.aps.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taobao.kelude.aps.feedback.enums.OsType;
import com.taobao.kelude.aps.feedback.model.BrowserInfo;
import com.taobao.kelude.aps.feedback.model.OsInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HttpUtilsTest {

    static final String PAGE = "<html><head><meta charset=\"gbk\"></head><body>用户反馈：手机淘宝登录后页面一直空白，无法下单。</body></html>";
    /**
     * Includes 0 and 0xFF so that a download which treated the bytes as text would fail the
     * comparison.
     */
    static final byte[] FILE = { 0, 1, 2, (byte) 0xFF, 'k' };

    static HttpServer server;
    static String base;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", HttpUtilsTest::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** /page.html: gzip GBK page; /echo: content type and body sent back; /file.bin: bytes; else 404. */
    static void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        if (path.equals("/page.html")) {
            ByteArrayOutputStream gz = new ByteArrayOutputStream();
            GZIPOutputStream out = new GZIPOutputStream(gz);
            // The page is GBK-encoded and then gzipped, so the client has to decompress before
            // decoding with the charset the page declares.
            out.write(PAGE.getBytes("GBK"));
            out.close();
            body = gz.toByteArray();
            ex.getResponseHeaders().add("Content-Encoding", "gzip");
        } else if (path.equals("/echo")) {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            InputStream is = ex.getRequestBody();
            for (int b; (b = is.read()) != -1;) {
                in.write(b);
            }
            body = (ex.getRequestHeaders().getFirst("Content-Type") + "|" + in.toString("UTF-8")).getBytes("UTF-8");
            ex.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
        } else if (path.equals("/file.bin")) {
            body = FILE;
        } else {
            // -1 sends a 404 with no body.
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    @Test
    public void fetchesPostsAndDownloads() throws Exception {
        // Passing the whole gzip and GBK round trip means the text came back equal to PAGE.
        assertEquals(PAGE, HttpUtils.requestHttpNew(HttpUtils.createHttpClient(true, false), base + "/page.html", null, base, true));

        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("subject", "反馈");
        // A LinkedHashMap keeps key order, so the serialized JSON can be compared as a string.
        assertEquals("application/json|{\"subject\":\"反馈\"}", HttpUtils.postJsonData(base + "/echo", json));

        Map<String, Object> form = new LinkedHashMap<String, Object>();
        form.put("subject", "反馈");
        form.put("empty", null);
        String echoed = HttpUtils.getResponseAsString(base + "/echo", form);
        assertTrue(echoed, echoed.startsWith("application/x-www-form-urlencoded"));
        // Values are percent-encoded as UTF-8, and a null value is sent as "empty=".
        assertTrue(echoed, echoed.endsWith("|subject=%E5%8F%8D%E9%A6%88&empty="));

        File file = HttpUtils.download(new File(tmp.getRoot(), "a.bin"), base + "/file.bin");
        assertArrayEquals(FILE, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void failedRequestsGiveNothing() throws Exception {
        // On a 404, requestHttpNew gives null, postJsonData gives "", and download gives null.
        assertNull(HttpUtils.requestHttpNew(HttpUtils.createHttpClient(false, false), base + "/missing", null, null, false));
        assertEquals("", HttpUtils.postJsonData(base + "/missing", new LinkedHashMap<String, Object>()));
        File file = new File(tmp.getRoot(), "b.bin");
        assertNull(HttpUtils.download(file, base + "/missing"));
        // No file is left behind when the download fails.
        assertFalse(file.exists());
    }

    @Test
    public void parsesUrls() {
        // The part before "?" is stored under ROOT, and values are trimmed, so " x " becomes "x".
        Map<String, String> parts = HttpUtils.parseHttpUrl("http://aps.example/feedback/list.do?id=3&name= x ");
        assertEquals("http://aps.example/feedback/list.do", parts.get("ROOT"));
        assertEquals("3", parts.get("id"));
        assertEquals("x", parts.get("name"));
        // A URL without a query gives null rather than a map holding only ROOT.
        assertNull(HttpUtils.parseHttpUrl("http://aps.example/feedback/list.do"));
        assertEquals("list.do", HttpUtils.parseUrlAction("http://aps.example/feedback/list.do?id=3"));
        assertEquals("list.do", HttpUtils.parseUrlAction("http://aps.example/feedback/list.do"));
        assertEquals("2", HttpUtils.getQueryMap("a=1&b=2").get("b"));
        // A key without "=" maps to "", and only the first "=" splits a pair, so "q=a=b" keeps
        // "a=b".
        parts = HttpUtils.parseHttpUrl("http://aps.example/feedback/list.do?flag&q=a=b");
        assertEquals("", parts.get("flag"));
        assertEquals("a=b", parts.get("q"));
        assertEquals("", HttpUtils.getQueryMap("a&b=2").get("a"));
    }

    @Test
    public void readsUserAgents() {
        String desktop = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36";
        assertUserAgent(desktop, "Chrome", "91.0.4472.124", OsType.WIN, "10.0", null, null, null);
        String android = "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; SM-G9008V Build/KOT49H) AppleWebKit/534.30 "
                + "(KHTML, like Gecko) Version/4.0 UCBrowser/10.1.0.527 U3/0.8.0 Mobile Safari/534.30 AliApp(TB/5.2.7) 1080x1920";
        assertUserAgent(android, "UCBrowser", "10.1.0.527", OsType.ANDROID, "4.4.2", "5.2.7", "1080x1920", "SM-G9008V");
        String iphone = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_3_2 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) "
                + "Mobile/13F69 AliApp(TB/5.8.0) WindVane/8.0.0 750X1334";
        // With no named browser, the AppleWebKit version is reported under AppleMobile, the
        // "9_3_2" OS version becomes "9.3.2", and the uppercase X in the resolution is kept.
        assertUserAgent(iphone, "AppleMobile", "601.1.46", OsType.IOS, "9.3.2", "5.8.0", "750X1334", null);
    }

    private static void assertUserAgent(String ua, String browser, String browserVersion, OsType os, String osVersion,
            String appVersion, String resolution, String model) {
        BrowserInfo b = HttpUtils.getBrowserInfoFromUserAgent(ua);
        OsInfo o = HttpUtils.getOsInfoFromUserAgent(ua);
        assertEquals(browser + " " + browserVersion, b.getBrowserType() + " " + b.getBrowserVersion());
        assertEquals(os.getKey() + " " + osVersion, o.getOsType() + " " + o.getOsVersion());
        assertEquals(appVersion, HttpUtils.getAppVersionFromUserAgent(ua));
        assertEquals(resolution, HttpUtils.getDeviceResolutionFromUserAgent(ua));
        assertEquals(model, HttpUtils.getDeviceModelFromUserAgent(ua));
    }
}
