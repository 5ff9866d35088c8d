/*
 * Tests the HttpClientUtils GET and POST helpers against a JDK HttpServer that each test starts on
 * a free loopback port. The server has an /echo context and a /slow context, and every test uses
 * the same two ordered parameters. The echo reply shows the method, the raw query, the raw body
 * and the form decoded in the charset the request declares. Assertions can therefore check the
 * bytes sent on the wire and the values they decode to. The tests cover the default and charset
 * overloads, the method-handler callback and the timeout overload.
 */
package com.taobao.kelude.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.taobao.kelude.common.baseclass.HttpMethodHandler;
import com.taobao.kelude.common.util.HttpClientUtils.ResultObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.httpclient.HttpMethod;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientUtilsTest {

    private HttpServer server;
    private String url;
    /**
     * The LinkedHashMap keeps insertion order, so the encoded form always lists a before q, and
     * the exact-string assertions depend on that order.
     */
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();

    /** Echoes "METHOD raw-query|raw-body -> form decoded in the request's charset", written in that charset. */
    @Before
    public void startServer() throws IOException {
        // Port 0 lets the operating system pick a free port, and the base URL is built from the
        // port the server actually got.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                // The handler relies on every request carrying a charset parameter in its
                // Content-Type, and takes the text after the eight characters of "charset=".
                String charset = type.substring(type.indexOf("charset=") + 8);
                String query = ex.getRequestURI().getRawQuery();
                // ISO-8859-1 maps each byte to one char, so a percent-encoded ASCII body comes
                // through unchanged.
                String body = new String(readAll(ex.getRequestBody()), "ISO-8859-1");
                // GET sends the form in the query and POST sends it in the body, so a POST has a
                // null raw query and its echo starts with "POST null|".
                String form = query != null ? query : body;
                // The reply is encoded in the request's charset, so the GBK calls get GBK bytes
                // back and pass only if the client decodes the response in GBK.
                byte[] reply = (ex.getRequestMethod() + " " + query + "|" + body + " -> "
                        + URLDecoder.decode(form, charset)).getBytes(charset);
                // The exact byte length is given as the content length, and multi-byte characters
                // make it larger than the string length.
                ex.sendResponseHeaders(200, reply.length);
                ex.getResponseBody().write(reply);
                ex.close();
            }
        });
        server.createContext("/slow", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                try {
                    // The 1000 ms delay is far longer than the 200 ms timeout that the timeout
                    // test passes.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // A length of -1 means the response has no body.
                ex.sendResponseHeaders(200, -1);
                ex.close();
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        params.put("a", 1);
        // The Chinese text with a space tests multi-byte percent-encoding and the encoding of a
        // space as "+".
        params.put("q", "中 文");
    }

    @After
    public void stopServer() {
        // A zero delay stops the server at once, before the next test starts a new one.
        server.stop(0);
    }

    @Test
    public void getAndPostSendTheParametersAsGiven() throws Exception {
        ResultObject get = HttpClientUtils.sendGet(url + "/echo", params);
        assertEquals(200, get.getStatus());
        // The GET form ends with a trailing "&", which stays after decoding. In UTF-8 each of the
        // two characters becomes three %XX bytes and the space becomes "+".
        assertEquals("GET a=1&q=%E4%B8%AD+%E6%96%87&| -> a=1&q=中 文&", get.getContent());
        // A query already in the URL, here z=9, is kept, and the parameters are appended after it.
        assertEquals("GET z=9&a=1&q=%E4%B8%AD+%E6%96%87&| -> z=9&a=1&q=中 文&", HttpClientUtils.sendGet(url + "/echo?z=9", params).getContent());

        ResultObject post = HttpClientUtils.sendPost(url + "/echo", params);
        // The POST body has no trailing "&", unlike the GET query.
        assertEquals("POST null|a=1&q=%E4%B8%AD+%E6%96%87 -> a=1&q=中 文", post.getContent());
    }

    @Test
    public void charsetsAreHonouredAndTheHandlerSeesTheResponse() throws Exception {
        // With GBK as the request charset each character encodes to two bytes, and the server
        // decodes them back to the same text using the charset in the Content-Type.
        assertEquals("GET a=1&q=%D6%D0+%CE%C4&| -> a=1&q=中 文&",
                HttpClientUtils.sendGet(url + "/echo", "GBK", "GBK", params).getContent());
        assertEquals("POST null|a=1&q=%D6%D0+%CE%C4 -> a=1&q=中 文",
                HttpClientUtils.sendPost(url + "/echo", "GBK", "GBK", params).getContent());

        final String[] seen = new String[1];
        // With null charsets the request is still encoded in UTF-8, as the expected echo shows.
        // With a handler passed, the handler receives the executed method and reads the status and
        // body itself.
        ResultObject none = HttpClientUtils.sendGet(url + "/echo", null, null, params, new HttpMethodHandler() {
            public void handleMethod(HttpMethod method) {
                try {
                    seen[0] = method.getStatusCode() + " " + new String(method.getResponseBody(), "UTF-8");
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        // When a handler is given, the helper returns null instead of a ResultObject.
        assertNull(none);
        assertEquals("200 GET a=1&q=%E4%B8%AD+%E6%96%87&| -> a=1&q=中 文&", seen[0]);
    }

    @Test
    public void timeoutVariantThrowsOnASlowServer() {
        // The start time lets the test show that the call ended on the client timeout, not on the
        // server's delay.
        long start = System.currentTimeMillis();
        try {
            HttpClientUtils.sendPost(url + "/slow", null, null, params, 200);
            fail("a slow server must time out");
        } catch (Exception e) {
            // The helper throws an exception whose cause is the SocketTimeoutException.
            assertEquals(SocketTimeoutException.class, e.getCause().getClass());
        }
        // Under 900 ms shows the 200 ms timeout fired well before the 1000 ms sleep would have
        // ended.
        assertTrue(System.currentTimeMillis() - start < 900);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // The loop reads until read returns -1, and it also stops on a zero-length read.
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
