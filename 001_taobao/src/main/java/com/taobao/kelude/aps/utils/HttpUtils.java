/*
 * Sends HTTP GET and POST requests and reads their bodies, and parses browser, OS, app version,
 * resolution and device model out of User-Agent strings. The GET helpers build a browser-like
 * request, run it on a client the caller supplies, and read the body only on status 200.
 * requestHttp and requestHttpSimple hold a permit from the shared fair semaphore while the request
 * runs, then retry through doLocalHttpRepeat after any exception; that retry uses the shared
 * pooled localClient and runs one request per host at a time. dealeQuestHttp and
 * getResponseStreamAsString turn raw bytes into text with getEncoding, which sniffs the charset.
 * Factory methods build clients with optional pooling, TLS or proxy.
 */
package com.taobao.kelude.aps.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fasttext.sec.url.URIEncoder;
import com.taobao.kelude.aps.feedback.enums.OsType;
import com.taobao.kelude.aps.feedback.model.BrowserInfo;
import com.taobao.kelude.aps.feedback.model.OsInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicClientConnectionManager;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.mozilla.universalchardet.UniversalDetector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members; the private constructor below blocks instantiation.
 */
public class HttpUtils {
	private HttpUtils() {
	}

	private static Logger log = LoggerFactory.getLogger(HttpUtils.class);
	private static final String DEFAULT_ENCODING = "UTF-8";
	/**
	 * Total attempts made by requestHttpNew: the first call plus loop counts 1 and 2, so three in
	 * all.
	 */
	private static final int testCount = 3;
	private static final int PERMIT_REQUEST_NUMBER = 15;
	/**
	 * Public and shared by requestHttp and requestHttpSimple, so at most 15 of their requests run
	 * at once; fairness hands out permits in arrival order.
	 */
	public static Semaphore requestSemaphore = new Semaphore(
		PERMIT_REQUEST_NUMBER, true);
	/**
	 * Used only by doLocalHttpRepeat; the pooling manager lets several threads share it, and the
	 * static block gives it 5000 ms connect and socket timeouts.
	 */
	private static DefaultHttpClient localClient = new DefaultHttpClient(
		new PoolingClientConnectionManager());
	static {
		localClient.getParams().setParameter("http.connection.timeout", 5000);
		localClient.getParams().setParameter("http.socket.timeout", 5000);
	}

	/**
	 * Returns the first non-null body from up to testCount dealeQuestHttp calls, or null if every
	 * attempt fails; a success on the second call logs "test OK:1".
	 */
	public static String requestHttpNew(DefaultHttpClient client, String url,
		String host, String refer, boolean clearCookie) {
		String result = dealeQuestHttp(client, url, host, refer, clearCookie);
		if (result == null) {
			for (int count = 1; count < testCount; count++) {
				result = dealeQuestHttp(client, url, host, refer, clearCookie);
				if (result != null) {
					log.info("requestHttp test OK:" + count);
					return result;
				}
			}
			return result;
		} else
			return result;
	}

	/**
	 * Returns null without touching the disk for a null file or empty url, and also when the URL
	 * cannot be parsed or opened.
	 */
	public static File download(File file, String url) {
		if (null == file || StringUtils.isEmpty(url)) {
			return null;
		}

		byte[] buffer = new byte[8192];

		URLConnection connection = null;

		try {
			URL u = new URL(url);
			connection = u.openConnection();
		} catch (Exception e) {
			log.error("download error:" + url);
			return null;
		}
		// Only the read timeout is set here, at 100000 ms per blocking read.
		connection.setReadTimeout(100000);
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			// FileOutputStream opens in truncate mode, so an existing file's content is replaced
			// rather than appended to.
			file.createNewFile();
			is = connection.getInputStream();
			fos = new FileOutputStream(file);
			int len = 0;
			while ((len = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
			}
		} catch (Exception e) {
			// Removes the partly written file so a failed download leaves nothing behind, then
			// reports failure as null.
			file.delete();
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

		buffer = null;
		return file;
	}

	/**
	 * Unlike requestHttp, takes no semaphore permit and has no fallback client; it returns null on
	 * a non-200 status, on a missing body stream and on most exceptions.
	 */
	private static String dealeQuestHttp(DefaultHttpClient client, String url,
		String host, String refer, boolean clearCookie) {
		if (clearCookie)
			client.getCookieStore().clear();

		HttpGet get = newHttpGet(url, host, refer);

		ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
		String s;
		try {
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() != 200)
				return null;

			InputStream inputStream = response.getEntity().getContent();
			if (inputStream != null) {
				byte[] buff = new byte[100];
				int rc = 0;
				// 判断是否是gzip项目
				Header flaggzip = response.getEntity().getContentEncoding();
				// The body is gunzipped only when the Content-Encoding header value contains
				// "gzip" in any case; every other case copies the raw bytes.
				if ((flaggzip != null) && (flaggzip.getName() != null)
						&& (flaggzip.getName().toLowerCase().equals("content-encoding"))) {
					if ((flaggzip.getValue() != null)
							&& (flaggzip.getValue().toLowerCase()
									.indexOf("gzip") >= 0)) {
						GZIPInputStream gzip = new GZIPInputStream(inputStream);
						if (gzip != null) {
							while ((rc = gzip.read(buff, 0, 100)) > 0) {
								swapStream.write(buff, 0, rc);
							}
						}
						gzip.close();
					} else {
						while ((rc = inputStream.read(buff, 0, 100)) > 0) {
							swapStream.write(buff, 0, rc);
						}
					}
				} else {
					while ((rc = inputStream.read(buff, 0, 100)) > 0) {
						swapStream.write(buff, 0, rc);
					}
				}

				byte[] in2b = swapStream.toByteArray();
				swapStream.close();
				// The charset comes from the bytes themselves, not from the response headers.
				return new String(in2b, getEncoding(in2b));
			} else
				return null;
		} catch (org.apache.http.NoHttpResponseException e) {
			log.error("dealeQuestHttp NoHttpResponseException", e);
			return null;
		} catch (java.net.SocketTimeoutException e) {
			log.error("dealeQuestHttp SocketTimeoutException", e);
			return null;
		} catch (Exception e) {
			// Matches only a bare EOFException with no message, whose toString is exactly the
			// class name; in that case the bytes buffered before the stream ended are still
			// decoded and returned.
			if (!"java.io.EOFException".equals(e.toString())) {
				log.error("dealeQuestHttp Exception", e);
				return null;
			}

			byte[] in2b = swapStream.toByteArray();
			try {
				swapStream.close();
				s = new String(in2b, getEncoding(in2b));
			} catch (Exception e1) {
				// Logs the original exception e, not the decoding failure e1.
				log.error("dealeQuestHttp UnsupportedEncodingException", e);
				return null;
			}
		} finally {
			// Runs on every path, including the early returns, so the connection goes back to the
			// client's manager.
			get.releaseConnection();
		}
		return s;
	}

	/**
	 * Sniffs the charset of the whole byte array; the detector's answer is used when it has one,
	 * otherwise an HTML meta charset, otherwise UTF-8.
	 */
	private static String getEncoding(byte[] in2b) throws UnsupportedEncodingException {
		String encoding;
		UniversalDetector detector = new UniversalDetector(null);
		detector.handleData(in2b, 0, in2b.length);
		detector.dataEnd();
		encoding = detector.getDetectedCharset();
		detector.reset();

		if (encoding == null) {
			// Flag 2 is Pattern.CASE_INSENSITIVE; an optional single non-word character such as a
			// quote may precede the charset name.
			Pattern ENCODING = Pattern.compile("<meta.+?charset=[^\\w]?([-\\w]+)", 2);
			// The bytes are read as UTF-8 only to search for the meta tag; the meta tag is ASCII,
			// so this works for most encodings.
			Matcher m = ENCODING.matcher(new String(in2b, DEFAULT_ENCODING));
			if (m.find()) {
				String tmp = m.group(1);
				if (tmp.toLowerCase().equals("gb2312")) {
					encoding = "gb2312";
				} else if (tmp.toLowerCase().equals("gbk")) {
					encoding = "gbk";
				} else if (tmp.toLowerCase().equals("utf-8")) {
					encoding = "utf-8";
				} else if (tmp.toLowerCase().equals("ascii")) {
					encoding = "ascii";
				} else if (tmp.toLowerCase().equals("iso-8859-1")) {
					encoding = "iso-8859-1";
				} else {
					// Any unlisted name maps to gbk: charset="Big5" yields "gbk", while
					// charset=GB2312 yields "gb2312".
					encoding = "gbk";
				}
			} else {
				encoding = "UTF-8";
			}
		}
		return encoding;
	}

	/**
	 * Returns null for a null url or a non-200 status; a non-200 status gets no fallback attempt.
	 */
	public static String requestHttp(DefaultHttpClient client, String url,
		String host, String refer, boolean clearCookie) {
		if (clearCookie) {
			client.getCookieStore().clear();
		}

		HttpGet get = newHttpGet(url, host, refer);
		if (get == null) { return null; }
		try {
			HttpResponse response = null;
			// The inner finally releases the permit before the outer catch runs, so the fallback
			// request does not hold a permit.
			requestSemaphore.acquire();
			try {
				response = client.execute(get);
				if (response != null) {
					if (response.getStatusLine().getStatusCode() != 200) {
						return null;
					}
					// UTF-8 is only the default; a charset declared in the response Content-Type
					// takes precedence.
					return EntityUtils.toString(response.getEntity(),
						DEFAULT_ENCODING);
				}
			} finally {
				requestSemaphore.release();
			}
		} catch (NoHttpResponseException e) {
			log.error("No response " + url);
			return doLocalHttpRepeat(get, url);
		} catch (SocketTimeoutException e) {
			log.error("Timeout request " + url);
			return doLocalHttpRepeat(get, url);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return doLocalHttpRepeat(get, url);
		} finally {
			// Runs after any fallback has finished, so the request is released last.
			get.releaseConnection();
		}
		return null;
	}

	/**
	 * Same flow as requestHttp, but sends a plain request without browser headers and never clears
	 * cookies.
	 */
	public static String requestHttpSimple(DefaultHttpClient client, String url) {
		if (url == null) { return null; }
		HttpGet get = new HttpGet(url);
		try {
			HttpResponse response = null;
			requestSemaphore.acquire();
			try {
				response = client.execute(get);
				if (response != null) {
					if (response.getStatusLine().getStatusCode() != 200) {
						return null;
					}
					return EntityUtils.toString(response.getEntity(),
						DEFAULT_ENCODING);
				}
			} finally {
				requestSemaphore.release();
			}
		} catch (NoHttpResponseException e) {
			log.error("No response " + url);
			return doLocalHttpRepeat(get, url);
		} catch (SocketTimeoutException e) {
			log.error("Timeout request " + url);
			return doLocalHttpRepeat(get, url);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return doLocalHttpRepeat(get, url);
		} finally {
			get.releaseConnection();
		}
		return null;
	}

	/**
	 * Retries on the shared localClient, holding a lock per host so that fallback requests to one
	 * host run one after another across threads.
	 */
	public static String doLocalHttpRepeat(HttpGet get, String url) {
		HttpResponse response = null;
		try {
			int start = url.indexOf("://");
			if (start < 0) { return null; }
			start = start + "://".length();
			int end = url.indexOf("/", start);
			if (end < 0) { return null; }
			String mutex = url.substring(start, end + 1).trim();
			// Interning makes equal host strings the same object, so all threads retrying one host
			// contend on one monitor.
			synchronized (mutex.intern()) {
				response = localClient.execute(get);
				if (response != null) {
					if (response.getStatusLine().getStatusCode() != 200) {
						return null;
					}
					return EntityUtils.toString(response.getEntity(),
						DEFAULT_ENCODING);
				}
				return null;
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * A null url yields null, which requestHttp checks; Host and Referer are sent only when
	 * non-null.
	 */
	public static HttpGet newHttpGet(String url, String host, String refer) {
		if (url == null) return null;
		HttpGet get = new HttpGet(url);
		get.setHeader("Accept",
			"text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
		get.setHeader("Accept-Language", "zh-CN,zh;q=0.8");
		get.setHeader("Connection", "keep-alive");
		if (host != null) get.setHeader("Host", host);
		if (refer != null) get.setHeader("Referer", refer);
		get.setHeader(
			"User-Agent",
			"Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/35.0.1916.153 Safari/537.36");
		return get;
	}

	/**
	 * Sets Host and Referer unconditionally and declares form encoding, but attaches no body; the
	 * caller must set the entity.
	 */
	public static HttpPost newHttpPost(String url, String host, String refer) {
		HttpPost post = new HttpPost(url);
		post.setHeader("Accept",
			"text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
		post.setHeader("Accept-Language", "zh-CN,zh;q=0.8");
		post.setHeader("Connection", "keep-alive");
		post.setHeader("Content-Type", "application/x-www-form-urlencoded");
		post.setHeader("Host", host);
		post.setHeader("Referer", refer);
		post.setHeader(
			"User-Agent",
			"Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/35.0.1916.153 Safari/537.36");
		return post;
	}

	// parse httpget url to map
	public static Map<String, String> parseHttpUrl(String url) {
		// "a?b?c" splits into three parts and only "b" is read; "x?" splits into one part and
		// returns null.
		String[] args = url.split("\\?");
		if (args.length < 2) { return null; }
		Map<String, String> result = new HashMap<String, String>();
		// The "ROOT" key holds the text before the first "?". A query parameter named ROOT would
		// overwrite it.
		result.put("ROOT", args[0]);
		String[] params = args[1].split("&");
		for (String param : params) {
			String[] tags = param.split("=", 2);
			result.put(tags[0].trim(), tags.length > 1 ? tags[1].trim() : "");
		}
		return result;
	}

	public static String parseUrlAction(String url) {
		int end = url.indexOf("?");
		end = (end == -1) ? url.length() : end;
		int index = url.lastIndexOf("/", end);
		return url.substring(index + 1, end);
	}

	/**
	 * 获取HttpClient响应信息
	 * @param url
	 * @param params
	 * @return
	 */
	public static String getResponseAsString(String url,
		Map<String, Object> params) {
		// Returns "" when the request fails, but returns the body for any status code; params must
		// not be null.
		String result = "";
		HttpClient httpClient = new HttpClient();

		// Read timeout of 20000 ms and connect timeout of 2000 ms, both in milliseconds.
		httpClient.setTimeout(20000);
		httpClient.setConnectionTimeout(2000);

		PostMethod postMethod = new PostMethod(url);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			Object object = entry.getValue();
			if (object == null) {
				// A null value is sent as an empty parameter rather than omitted.
				postMethod.addParameter(entry.getKey(), "");
				continue;
			} else
				postMethod.addParameter(entry.getKey(), entry.getValue().toString());
		}

		try {
			postMethod.getParams().setParameter(
				HttpMethodParams.HTTP_CONTENT_CHARSET, "utf-8");
			httpClient.executeMethod(postMethod);
			result = postMethod.getResponseBodyAsString();
		} catch (Exception e) {
			log.info("getResponseAsString failed!" + e.getMessage(), e);
		} finally {
			// 释放连接
			postMethod.releaseConnection();
		}
		return result;
	}

	/**
	 * Exceptions are swallowed and "" is returned; as in getResponseAsString, the status code is
	 * not checked.
	 */
	public static String sendGetRequest(String url) {
		String result = "";
		HttpClient httpClient = new HttpClient();
		httpClient.setTimeout(20000);
		httpClient.setConnectionTimeout(2000);
		// The URL is passed through URIEncoder.encodeURI before the request is built.
		GetMethod getMethod = new GetMethod(URIEncoder.encodeURI(url));
		try {
			getMethod.getParams().setParameter(
				HttpMethodParams.HTTP_CONTENT_CHARSET, "utf-8");
			httpClient.executeMethod(getMethod);
			result = getMethod.getResponseBodyAsString();
		} catch (Exception e) {

		} finally {
			// 释放连接
			getMethod.releaseConnection();
		}
		return result;
	}

	/**
	 * The tokens are checked in a fixed order and the first match wins; Chrome comes before the
	 * applewebkit branch because Chrome User-Agents also contain "applewebkit/" and "safari/".
	 */
	public static BrowserInfo getBrowserInfoFromUserAgent(String userAgent)
		throws StringIndexOutOfBoundsException {
		BrowserInfo browInfo = new BrowserInfo();
		if (StringUtils.isNotEmpty(userAgent)) {
			userAgent = userAgent.toLowerCase();
			int occurIndex = -1;
			String temp = null;
			// The version is the text after the token up to the next space; a missing terminator
			// makes substring throw the declared StringIndexOutOfBoundsException.
			// "...chrome/35.0.1916.153 safari/537.36" gives "35.0.1916.153".
			if ((occurIndex = userAgent.indexOf("chrome/")) > -1) {
				// Chrome
				browInfo.setBrowserType("Chrome");
				temp = userAgent.substring(occurIndex + "chrome/".length());
				browInfo.setBrowserVersion(temp.substring(0, temp.indexOf(" ")));
			} else if ((occurIndex = userAgent.indexOf("msie ")) > -1) {
				// IE
				browInfo.setBrowserType("IE");
				temp = userAgent.substring(occurIndex + "msie ".length());
				// IE versions end at ";", so "msie 9.0; windows" gives "9.0".
				browInfo.setBrowserVersion(temp.substring(0, temp.indexOf(";")));
			} else if ((occurIndex = userAgent.indexOf("ucbrowser/")) > -1) {
				// UCBrowser
				browInfo.setBrowserType("UCBrowser");
				temp = userAgent.substring(occurIndex + "ucbrowser/".length());
				int endIndex = temp.indexOf(" ");
				// When no space follows, the rest of the string is taken, so this branch cannot
				// throw.
				browInfo.setBrowserVersion(temp
					.substring(0, (-1 == endIndex) ? temp.length() : endIndex));
			} else if ((occurIndex = userAgent.indexOf("mqqbrowser/")) > -1) {
				// MQQBrowser
				browInfo.setBrowserType("MQQBrowser");
				temp = userAgent.substring(occurIndex + "mqqbrowser/".length());
				browInfo.setBrowserVersion(temp.substring(0, temp.indexOf(" ")));
			} else if ((occurIndex = userAgent.indexOf("applewebkit/")) > -1) {
				// 苹果内核浏览器或应用，可能为Safari；也可能为内嵌安卓API的千牛应用
				if ((occurIndex = userAgent.indexOf("safari/")) > -1) {
					// Safari
					browInfo.setBrowserType("Safari");
					// The Safari version is read after "version/", not after "safari/".
					temp = userAgent.substring(userAgent.indexOf("version/")
						+ "version/".length());
					browInfo.setBrowserVersion(temp.substring(0,
						temp.indexOf(" ")));
				} else if ((occurIndex = userAgent.indexOf("mobile/")) > -1) {
					// 苹果手机，样例是千牛应用，不确定是否始终判定为Safari还有待验证
					browInfo.setBrowserType("AppleMobile");
					temp = userAgent.substring(userAgent
						.indexOf("applewebkit/") + "applewebkit/".length());
					browInfo.setBrowserVersion(temp.substring(0,
						temp.indexOf(" ")));
				}

			} else if ((occurIndex = userAgent.indexOf("firefox/")) > -1) {
				// Firefox
				browInfo.setBrowserType("Firefox");
				temp = userAgent.substring(occurIndex + "firefox/".length());
				// Takes everything after the token, trimmed, so a trailing token would be
				// included.
				browInfo.setBrowserVersion(temp.trim());
			} else if ((occurIndex = userAgent.indexOf("opera/")) > -1) {
				// Opera
				browInfo.setBrowserType("Opera");
				temp = userAgent.substring(occurIndex + "opera/".length());
				browInfo.setBrowserVersion(temp.substring(0, temp.indexOf(" ")));
			} else if ((occurIndex = userAgent.indexOf("mtopsdk/")) > -1) {
				// 移动（或者说是淘系）APP自带的浏览器
				if ((occurIndex = userAgent.indexOf("iphone os;")) > -1) {
					// iOS
					browInfo.setBrowserType("AppleMobile");
				} else if ((occurIndex = userAgent.indexOf("android;")) > -1) {
					// TODO 安卓
				}
			} else
				browInfo.setBrowserType("Unknown");
		}
		// An empty input returns an object with nothing set; "Unknown" is set only when no token
		// matches, and the applewebkit and mtopsdk branches can also leave the type unset.
		return browInfo;
	}

	/**
	 * Android is tested before linux because Android User-Agents also contain "linux"; each
	 * version is read from a fixed-width window after the token and then passed to findVersionNum.
	 */
	public static OsInfo getOsInfoFromUserAgent(String userAgent)
		throws StringIndexOutOfBoundsException {
		OsInfo osInfo = new OsInfo();
		if (StringUtils.isEmpty(userAgent))
			return osInfo;
		userAgent = userAgent.toLowerCase();

		int occurIndex = -1;
		String temp = null;
		if ((occurIndex = userAgent.indexOf("windows")) > -1) {
			// Windows
			osInfo.setOsType(OsType.WIN.getKey());
			// "windows nt 6.1; wow64" gives the 8-character window "nt 6.1; " and version "6.1"; a
			// window that runs past the end of the string throws.
			temp = userAgent.substring(occurIndex + "windows ".length(),
				occurIndex + "windows ".length() + 8);
			osInfo.setOsVersion(findVersionNum(temp));
		} else if (((occurIndex = userAgent.indexOf("iphone;")) > -1)
				|| ((occurIndex = userAgent.indexOf("ipad;")) > -1)) {
			// iOS
			osInfo.setOsType(OsType.IOS.getKey());
			// The first "os " is used; "(iphone; cpu iphone os 7_1_2 like mac os x)" gives the
			// window "7_1_2 like" and version "7.1.2".
			int startIndex = userAgent.indexOf("os ");
			temp = userAgent.substring(startIndex + "os ".length(),
				startIndex + "os ".length() + 10);
			osInfo.setOsVersion(findVersionNum(temp));
		} else if ((occurIndex = userAgent.indexOf("android")) > -1) {
			// Android
			osInfo.setOsType(OsType.ANDROID.getKey());
			// "android 4.4.2; xx" gives the window " 4.4.2; xx" and version "4.4.2".
			temp = userAgent.substring(occurIndex + "android".length(),
				occurIndex + "android".length() + 10);
			osInfo.setOsVersion(findVersionNum(temp));
		} else if ((occurIndex = userAgent.indexOf("macintosh;")) > -1) {
			// Mac
			osInfo.setOsType(OsType.MAC.getKey());
			int startIndex = userAgent.indexOf("mac os ");
			// "mac os x 10_9_3) ap" gives the window "x 10_9_3) ap" and version "10.9.3".
			temp = userAgent.substring(startIndex + "mac os ".length(),
				startIndex + "mac os ".length() + 12);
			osInfo.setOsVersion(findVersionNum(temp));
		} else if ((occurIndex = userAgent.indexOf("linux")) > -1) {
			// linux
			osInfo.setOsType(OsType.LINUX.getKey());
		} else if ((occurIndex = userAgent.indexOf("mtopsdk/")) > -1) {
			// 移动（或者说是淘系）APP自带的浏览器
			if ((occurIndex = userAgent.indexOf("iphone os;")) > -1) {
				// iOS
				osInfo.setOsType(OsType.IOS.getKey());
				temp = userAgent.substring(occurIndex + "iphone os;".length());
				// Here the version is the raw text after "iphone os;" up to the next ";", with no
				// findVersionNum normalization.
				osInfo.setOsVersion(temp.substring(0, temp.indexOf(";")));
			} else if ((occurIndex = userAgent.indexOf("android;")) > -1) {
				// TODO 安卓
			}
		} else
			osInfo.setOsType(OsType.UNKNOWN.getKey());
		return osInfo;
	}

	public static String getAppVersionFromUserAgent(String userAgent) {
		if (StringUtils.isNotEmpty(userAgent)) {
			// Looks for a whitespace-bounded Name(.../ver) token with at least three word or dot
			// characters in the version, and returns the text between the match's first "/" and
			// first ")".
			Matcher m = ALIAPP_PATTERN.matcher(userAgent);

			if (m.find()) {
				String rawAppVer = m.group().trim();
				return rawAppVer.substring(rawAppVer.indexOf("/") + 1,
					rawAppVer.indexOf(")")).trim();
			}
		}
		return null;
	}

	public static String getDeviceResolutionFromUserAgent(String userAgent) {
		if (StringUtils.isNotEmpty(userAgent)) {
			// Returns the first width-by-height run such as " 1080x1920 " as "1080x1920"; each
			// side must have 3 or 4 digits and be joined by "*", "X" or "x", and it must be
			// followed by whitespace or the end.
			Matcher m = RESOLUTION_PATTERN.matcher(userAgent);

			if (m.find()) { return m.group().trim(); }
		}
		return null;
	}

	/**
	 * 获取指定字符串中版本号信息
	 * 多个版本号以"."、"_"分隔的经常出现一起，需要特殊处理 
	 * @param input
	 * @return
	 */
	private static String findVersionNum(String input) {
		// Needs at least one separator, so "8" alone gives null; "7_1_2" gives "7.1.2".
		if (StringUtils.isEmpty(input)) return null;
		Matcher m = VERSION_PATTERN.matcher(input);
		if (m.find()) {
			String verNum = m.group();
			return verNum.replace("_", ".");
		}
		return null;
	}

	public static String getDeviceModelFromUserAgent(String userAgent) {
		if (StringUtils.isEmpty(userAgent))
			return null;
		// First isolates a whitespace-bounded parenthesized group, then takes the single token
		// right before " Build/".
		Matcher uaMatcher = ptnRawDeviceInfo.matcher(userAgent);
		if (uaMatcher.find()) {
			String deviceInfo = uaMatcher.group().trim();
			Matcher dvMatcher = ptnDeviceModel.matcher(deviceInfo);
			if (dvMatcher.find()) {
				String dv = dvMatcher.group().trim();
				// Only the last word before Build survives: "(Linux; U; Android 4.4; MI 3
				// Build/KTU84P)" gives "3".
				return dv.substring(0, dv.indexOf(" "));
			}
		}
		return null;

	}

	// url query to map
	public static Map<String, String> getQueryMap(String query) {
		// Values keep everything after the first "=" and are neither trimmed nor decoded:
		// "a=1&b&c=x=y" gives a=1, b="", c="x=y", and an empty query gives {""=""}.
		String[] params = query.split("&");
		Map<String, String> map = new HashMap<String, String>();
		for (String param : params) {
			String name = param.split("=", 2)[0];
			String value = param.indexOf("=") >= 0 ? param.split("=", 2)[1] : "";
			map.put(name, value);
		}
		return map;
	}

	private static final Pattern ALIAPP_PATTERN = Pattern.compile("\\sAliApp\\([\\w\\W]+/[\\w\\.]{3,}\\)\\s");
	private static final Pattern RESOLUTION_PATTERN = Pattern.compile("\\s\\d{3,4}(\\*|X|x)\\d{3,4}(\\s|$)");
	/**
	 * One or more digits followed by one or more groups of "_" or "." and more digits.
	 */
	private static final Pattern VERSION_PATTERN = Pattern.compile("\\d+((_|\\.)\\d+)+");
	private static Pattern ptnRawDeviceInfo = Pattern.compile("\\s\\([\\p{Graph}\\s]+\\)\\s");
	private static Pattern ptnDeviceModel = Pattern.compile("\\s\\p{Graph}+\\sBuild/");

	/**
	 * Without pooling, the basic manager holds a single connection, so that client serves one
	 * request at a time.
	 */
	public static DefaultHttpClient createHttpClient(boolean connPool, boolean ssl) {
		DefaultHttpClient httpclient = null;
		if (connPool) {
			httpclient = new DefaultHttpClient(new PoolingClientConnectionManager());
		} else {
			httpclient = new DefaultHttpClient(new BasicClientConnectionManager());
		}
		if (ssl) {
			enableHttpClientSSL(httpclient);
		}
		return httpclient;
	}

	/**
	 * Null key and trust managers select the JVM defaults; the factory registers as "https" on
	 * port 443 and replaces any earlier https scheme. A failure is printed and the client is left
	 * unchanged.
	 */
	public static void enableHttpClientSSL(DefaultHttpClient httpclient) {
		try {
			SSLContext sslcontext = SSLContext.getInstance("TLS");
			// default trust managers: server certificates are verified
			sslcontext.init(null, null, null);
			@SuppressWarnings("deprecation")
			SSLSocketFactory sf = new SSLSocketFactory(sslcontext,
					SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			Scheme https = new Scheme("https", 443, sf);
			httpclient.getConnectionManager().getSchemeRegistry().register(https);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Builds a new client on each call, with a 2000 ms connect and 5000 ms socket timeout, and
	 * posts params as a UTF-8 JSON body; it returns "" on a non-200 status or an exception.
	 */
	public static String postJsonData(String url, Map<String, Object> params) {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter("http.connection.timeout", 2000);
		httpClient.getParams().setParameter("http.socket.timeout", 5000);
		HttpPost method = new HttpPost(url);
		StringEntity entity = null;

		try {
			entity = new StringEntity(JSON.toJSONString(params), "utf-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			method.setEntity(entity);
			HttpResponse resp = httpClient.execute(method);
			int status = resp.getStatusLine().getStatusCode();
			if (status == HttpStatus.SC_OK) {
				// No default charset is given here, so decoding depends on what the response
				// declares.
				return EntityUtils.toString(resp.getEntity());
			}
			log.error("post failed, status code:" + status);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		} finally {
			method.releaseConnection();
		}

		return "";
	}

	/**
	 * 使用浏览器请求头发起GET请求，仅在返回200时返回响应内容
	 * @param client
	 * @param url
	 * @param domain
	 * @return
	 */

	public static String requestHttpGet(CloseableHttpClient client, String url,
									   String domain) throws Exception {
		// Unlike the other GET helpers, this one lets exceptions reach the caller; it uses the url
		// itself as Referer and returns null, with a log entry, on a non-200 status.
		HttpGet get = new HttpGet(url);
		get.addHeader("Accept",
				"text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
		get.addHeader("Accept-Language", "zh-CN,zh;q=0.8");
		get.addHeader("Cache-Control", "max-age=0");
		get.addHeader("Connection", "keep-alive");
		get.addHeader("Host", domain);
		get.addHeader("Referer", url);
		get.addHeader(
				"User-Agent",
				"Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/52.0.2743.116 Safari/537.36");

		try {
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toString(response.getEntity(), DEFAULT_ENCODING);
			} else {
				log.error("request http get response:" + response.getStatusLine());
			}
		} finally {
			get.releaseConnection();
		}
		return null;
	}


	public static HttpGet buildHttpGet(CloseableHttpClient client, String url,
									  String domain) {
		// Builds the same headers as requestHttpGet, minus Accept-Language, without executing
		// anything; the client argument is not read.
		HttpGet get = new HttpGet(url);
		get.addHeader("Accept",
				"text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
		get.addHeader("Cache-Control", "max-age=0");
		get.addHeader("Connection", "keep-alive");
		get.addHeader("Host", domain);
		get.addHeader("Referer", url);
		get.addHeader(
				"User-Agent",
				"Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/52.0.2743.116 Safari/537.36");

		return get;
	}


	/**
	 * 构造一个http client
	 * @param proxyHost
	 * @param proxyPort
	 * @param timeout
	 * @return
	 */
	public static CloseableHttpClient buildHttpClient(String proxyHost,
			int proxyPort, int timeout) {
		// One timeout value covers the connect, the connection lease from the pool and socket
		// reads; a proxy is set only when proxyHost is non-null.
		HttpClientBuilder httpClientBuilder = HttpClientBuilder.create();
		RequestConfig reqConfig = RequestConfig.custom()
				.setConnectTimeout(timeout).setConnectionRequestTimeout(timeout)
				.setSocketTimeout(timeout).build();
		httpClientBuilder.setDefaultRequestConfig(reqConfig);
		if (proxyHost != null) {
			HttpHost proxy = new HttpHost(proxyHost, proxyPort);
			httpClientBuilder.setProxy(proxy);
		}

		return httpClientBuilder.build();
	}


	/**
	 * 从response 中读取http请求的返回串
	 *
	 * @param inputStream
	 * @param isGzip
	 * @param htmlCode
	 * @return
	 * @throws IOException
	 */
	public static String getResponseStreamAsString(InputStream inputStream,
												   Boolean isGzip, String htmlCode) throws IOException {
		// http请求返回串
		String result = "";
		// Returns null for a null stream; otherwise uses htmlCode as the charset when it is not
		// blank and sniffs one with getEncoding when it is. isGzip must not be null because it is
		// unboxed.
		byte[] in2b = null;
		// 获取输入流并生成字符串

		ByteArrayOutputStream byteArrayOutPutStream = new ByteArrayOutputStream();
		try {
			if (inputStream != null) {
				byte[] buff = new byte[1024];
				int rc = 0;
				if (isGzip) {
					GZIPInputStream gzipInputStream = new GZIPInputStream(
							inputStream);

					if (gzipInputStream != null) {
						while ((rc = gzipInputStream.read(buff)) > 0) {
							byteArrayOutPutStream.write(buff, 0, rc);
						}
						gzipInputStream.close();
						// Closes the source stream as well, so the caller must not reuse it.
						inputStream.close();
					}

				} else {
					while ((rc = inputStream.read(buff)) > 0) {
						byteArrayOutPutStream.write(buff, 0, rc);
					}
					inputStream.close();
				}
				in2b = byteArrayOutPutStream.toByteArray();
				byteArrayOutPutStream.close();
				if (!StringUtils.isBlank(htmlCode)) {
					result = new String(in2b, htmlCode);
				} else {
					result = new String(in2b, getEncoding(in2b));
				}
			} else {
				log.error("fail to get inputstream");
				return null;
			}
		} catch (Exception e) {
			// On a read or gunzip failure, whatever bytes were already buffered are decoded and
			// returned; an unknown htmlCode here throws UnsupportedEncodingException, an
			// IOException.
			in2b = byteArrayOutPutStream.toByteArray();
			byteArrayOutPutStream.close();
			if (!StringUtils.isBlank(htmlCode)) {
				result = new String(in2b, htmlCode);
			} else {
				result = new String(in2b, getEncoding(in2b));
			}
		}
		return result;
	}

}
