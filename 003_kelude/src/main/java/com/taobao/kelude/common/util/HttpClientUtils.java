/*
 * Sends HTTP GET and POST requests through Apache Commons HttpClient 3.x, creating a new
 * HttpClient for every call. Request and response charset arguments that are null or whitespace
 * fall back to UTF-8. Parameters become a URL-encoded query string for GET and form parameters for
 * POST. After the request runs, the caller gets either a ResultObject holding the body text and
 * status code, or the executed method passed to an HttpMethodHandler callback. Each request method
 * releases its connection in a finally block. Two helpers serialize a code/msg/data envelope and a
 * method's headers, body and status to JSON through JsonXmlUtils.
 */
package com.taobao.kelude.common.util;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.baseclass.HttpMethodHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 模拟发送HttpClient请求.
 *
 */
public class HttpClientUtils {

	/**
	 * Used only to log the final GET URL together with its built query string.
	 */
	private static final Logger logger = LoggerFactory.getLogger(HttpClientUtils.class);
	
	/** 默认响应报文编码. */
	private static final String DEFAULT_RESPONSE_ENCODING = "UTF-8";

	/** 默认请求字符集编码. */
	private static final String DEFAULT_REQUEST_CHARSET = "UTF-8";

	/** 函数功能-发送HTTP串行GET. */
	public static ResultObject sendGet(String url)throws UnsupportedEncodingException{
		// Null params means no query string is built, so the URL is sent exactly as given.
		return sendGet(url, null);
	}

	public static ResultObject sendGet(final String url, Map<String,Object> params)throws UnsupportedEncodingException{
		// Null charsets are resolved to UTF-8 by the four-argument overload.
		return sendGet(url, null, null,params);	
	}
	/** 函数功能-发送HTTP串行GET. */
	public static ResultObject sendGet(final String url,final String requestCharset,final String responseEncoding,Map<String,Object> params)throws UnsupportedEncodingException{
		// A fresh client per call, so no connection or setting is carried over between calls
		// through this class.
		HttpClient client = new HttpClient();
		ResultObject resultObject = null;
		String _requestCharset=requestCharset;
		String _responseEncoding=responseEncoding;
		// Null or whitespace-only input falls back to the default, so "  " becomes "UTF-8".
		if(null == _requestCharset || "".equals(_requestCharset.trim())) _requestCharset = DEFAULT_REQUEST_CHARSET;
		if(null == _responseEncoding || "".equals(_responseEncoding.trim())) _responseEncoding = DEFAULT_RESPONSE_ENCODING;
		GetMethod getMethod = new GetMethod(url);
		if(null != params){
			StringBuilder queryString = new StringBuilder("?");    
			// GetMethod has already split any query off the URL, and setQueryString replaces the
			// whole query, so an existing query is copied in first to keep it.
			String existingQuery = getMethod.getQueryString();
			if(null != existingQuery && !"".equals(existingQuery)) queryString.append(existingQuery).append("&");
			for(Entry<String,Object> param : params.entrySet()){
				// Keys and values are encoded with the response encoding. A null key or value
				// throws NullPointerException here, before the request is sent and outside the try
				// block. Example: url ending "?a=1" with params {b: "x y"} builds "?a=1&b=x+y&",
				// trailing ampersand included.
				String key = URLEncoder.encode(param.getKey().toString(), _responseEncoding);
				String value = URLEncoder.encode(param.getValue().toString(), _responseEncoding);
				queryString.append(key + "=" + value + "&");
			}
			getMethod.setQueryString(queryString.toString());
			logger.info(url+queryString);
		}
        // A form Content-Type carrying the request charset is added even though a GET has no body.
        getMethod.addRequestHeader("Content-Type","application/x-www-form-urlencoded; charset=" + _requestCharset);
		try {
			// The status returned by executeMethod is not used; it is read again from
			// getStatusCode when the result is built.
			client.executeMethod(getMethod);
			// The body is first decoded with the charset the response declares, re-encoded to
			// bytes in that same charset, then decoded with _responseEncoding. When the two
			// charsets differ, the bytes are reinterpreted, so Latin-1 text read as UTF-8 can
			// change.
			byte[] responseBody = getMethod.getResponseBodyAsString().getBytes(getMethod.getResponseCharSet());
			String content = new String(responseBody, _responseEncoding);
			resultObject = new ResultObject(content,getMethod.getStatusCode());
		} catch (Exception e) {
			// Every failure inside the try is wrapped unchecked, so the declared
			// UnsupportedEncodingException can only come from the URLEncoder calls above.
			throw new RuntimeException(e);   
		} finally{
			getMethod.releaseConnection();

		}
		return resultObject;
	}


	/** 函数功能-发送HTTP串行POST. */
	public static ResultObject sendPost(String url, Map<String,Object> params)throws UnsupportedEncodingException{ 
		// Passing null charsets makes both request and response use UTF-8.
		return sendPost(url,null,null,params);
	}

	/** 函数功能-发送HTTP串行POST. */
	public static ResultObject sendPost(String url,String requestCharset,String responseEncoding, Map<String,Object> params){
		HttpClient client = new HttpClient();
		ResultObject resultObject = null;
		String _requestCharset=requestCharset;
		String _responseEncoding=responseEncoding;
		if(null == _requestCharset || "".equals(_requestCharset.trim())) _requestCharset =DEFAULT_REQUEST_CHARSET;
		if(null == _responseEncoding || "".equals(_responseEncoding.trim())) _responseEncoding = DEFAULT_RESPONSE_ENCODING;
		PostMethod postMethod = new PostMethod(url);
		if(null != params){
			for(Entry<String,Object> param : params.entrySet()){
				// String.valueOf turns a null value into the text "null" instead of throwing.
				postMethod.addParameter(param.getKey(), String.valueOf(param.getValue()));
			}
		}
		postMethod.addRequestHeader("Content-Type","application/x-www-form-urlencoded; charset=" + _requestCharset);
		try {
			// This overload sets a 5000 ms connection timeout; the other overloads leave library
			// defaults, except the one taking a timeout.
			client.getHttpConnectionManager().getParams().setConnectionTimeout(5000);
			// Installs the library's default retry handler under its parameter key for this client
			// only.
			client.getParams().setParameter("http.method.retry-handler", new DefaultHttpMethodRetryHandler());  
			client.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBodyAsString().getBytes(postMethod.getResponseCharSet());
			String content = new String(responseBody, _responseEncoding);
			resultObject = new ResultObject(content, postMethod.getStatusCode());
		} catch (Exception e) {
			throw new RuntimeException(e);   
		} finally{
			postMethod.releaseConnection();
		}
		return resultObject;
	}

	/** 函数功能-发送HTTP POST，Content-Type可在参数中配置. */
	public static ResultObject sendPost(String url,String requestCharset,String responseEncoding,String contentType, Map<String,Object> params){
		HttpClient client = new HttpClient();
		ResultObject resultObject = null;
		String _requestCharset=requestCharset;
		String _responseEncoding=responseEncoding;
		if(null == _requestCharset || "".equals(_requestCharset.trim())) _requestCharset =DEFAULT_REQUEST_CHARSET;
		if(null == _responseEncoding || "".equals(_responseEncoding.trim())) _responseEncoding = DEFAULT_RESPONSE_ENCODING;
		PostMethod postMethod = new PostMethod(url);
		if(null != params){
			for(Entry<String,Object> param : params.entrySet()){
				postMethod.addParameter(param.getKey(), String.valueOf(param.getValue()));
			}
		}
		// The caller's content type gets the resolved charset appended, so "application/json" with
		// a null charset becomes "application/json; charset=UTF-8".
		postMethod.addRequestHeader("Content-Type",contentType+ "; charset=" + _requestCharset);
		
		try {
			client.executeMethod(postMethod);
			byte[] responseBody = postMethod.getResponseBodyAsString().getBytes(postMethod.getResponseCharSet());
			String content = new String(responseBody, _responseEncoding);
			resultObject = new ResultObject(content, postMethod.getStatusCode());
		} catch (Exception e) {
			throw new RuntimeException(e);   
		} finally{
			postMethod.releaseConnection();
		}
		return resultObject;
	}
	
	/** 函数功能-发送HTTP POST，返回HttpMethod . */
	public static HttpMethod sendPost(String url,String requestCharset, Map<String,Object> params,HttpMethodHandler handler){
		HttpClient client = new HttpClient();
		String _requestCharset=requestCharset;
		if(null == _requestCharset || "".equals(_requestCharset.trim())) _requestCharset =DEFAULT_REQUEST_CHARSET;
		PostMethod postMethod = new PostMethod(url);
		if(null != params){
			for(Entry<String,Object> param : params.entrySet()){
				postMethod.addParameter(param.getKey(), String.valueOf(param.getValue()));
			}
		}
        postMethod.addRequestHeader("Content-Type","application/x-www-form-urlencoded; charset=" + _requestCharset);
		try {
			client.executeMethod(postMethod);
			// A null handler throws here after the request has already been sent; the exception is
			// wrapped and the connection is still released.
			handler.handleMethod(postMethod);
		} catch (Exception e) {
			throw new RuntimeException(e);   
		} finally{
			postMethod.releaseConnection();
		}
		return postMethod;
	}
	
	/** 函数功能-发送HTTP串行GET. */
	public static ResultObject sendGet(final String url,final String requestCharset,final String responseEncoding,Map<String,Object> params,HttpMethodHandler handler)throws UnsupportedEncodingException{
		HttpClient client = new HttpClient();
		ResultObject resultObject = null;
		String _requestCharset=requestCharset;
		String _responseEncoding=responseEncoding;
		if(null == _requestCharset || "".equals(_requestCharset.trim())) _requestCharset = DEFAULT_REQUEST_CHARSET;
		if(null == _responseEncoding || "".equals(_responseEncoding.trim())) _responseEncoding = DEFAULT_RESPONSE_ENCODING;
		GetMethod getMethod = new GetMethod(url);
		if(null != params){
			StringBuilder queryString = new StringBuilder("?");    
			for(Entry<String,Object> param : params.entrySet()){
				String key = URLEncoder.encode(param.getKey().toString(), _responseEncoding);
				String value = URLEncoder.encode(param.getValue().toString(), _responseEncoding);
				queryString.append(key + "=" + value + "&");
			}
			getMethod.setQueryString(queryString.toString());
			logger.info(url+queryString);
		}
        getMethod.addRequestHeader("Content-Type","application/x-www-form-urlencoded; charset=" + _requestCharset);
		try {
			client.executeMethod(getMethod);
			handler.handleMethod(getMethod);
 		} catch (Exception e) {
			throw new RuntimeException(e);   
		} finally{
			getMethod.releaseConnection();

		}
		return resultObject;
	}

	/**
	 * Immutable pair of decoded body text and HTTP status code, built only after a request has
	 * completed.
	 */
	public static class ResultObject {
		final String content;
		final int status;

		public ResultObject(String content, int status) {
			this.content = content;
			this.status = status;
		}

		public String getContent() {
			return content;
		}

		public int getStatus() {
			return status;
		}

		@Override
		public String toString() {
			return "ResultObject [status=" + status + ", content=" + content + "]";
		}
	}
	
	/**
	 * 渲染json数据请求返回
	 * 
	 * @param code
	 *            状态码
	 * @param msg
	 *            返回信息
	 * @param data
	 *            返回详细数据
	 */
	public static String renderJsonResponse(Integer code, String msg, Map<String, Object> data) {
		// Builds a {code, msg, data} envelope in a HashMap, so key order in the output is not
		// fixed. With fastjson's default settings null entries are left out, e.g. (0, "ok", null)
		// gives only code and msg.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("code", code);
		map.put("msg", msg);
		map.put("data", data);
		return JsonXmlUtils.toJSONString(map);
	}
	
	
	/**
	 * Collects response headers into a name-to-value object; for repeated header names put
	 * overwrites, so the last value wins.
	 */
	public static String transPostMethodObject(HttpMethod postMethod){
		JSONObject json = new JSONObject();
		Header[] headers = postMethod.getResponseHeaders();
		JSONObject headersJson = new JSONObject();
		for(Header header:headers){
			headersJson.put(header.getName(), header.getValue());
		}
		json.put("headers", headersJson);
		try {
			// The body is read before "code" is put, so an IOException while reading skips the
			// status and the JSON holds only headers, or headers and body.
			if(postMethod.getResponseBodyAsString()!=null){
				// Encoding to UTF-8 and decoding back leaves well-formed text as it was.
				byte[] responseBody = postMethod.getResponseBodyAsString().getBytes("UTF-8");
				String content = new String(responseBody, "UTF-8");
				json.put("body", content);
			}
			json.put("code", postMethod.getStatusCode());
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return JsonXmlUtils.toJSONString(json);
	}
	
	/**
	 * Demo call: params is empty but not null, so the query already in the URL is kept and a
	 * trailing "&" is appended.
	 */
	public static void main(String[] args) {
		
		Map<String,Object> params = new HashMap<String,Object>();
		String api = "http://issues.example/api/issues/new";
		String queryString = "?version_id=18110&author=dev.user@mail.example&tracker_id=15";
		ResultObject obj;
		try {
			obj = sendGet(api + queryString,params);
			System.out.println(obj.getContent());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
    public static ResultObject sendPost(String url, String requestCharset, String responseEncoding, Map<String, Object> params,
            Integer timeout) throws Exception {
        // Connect timeout is fixed at 10000 ms and the caller's timeout, in milliseconds, becomes
        // the socket read timeout; a null timeout throws NullPointerException on unboxing before
        // any request is made.
        HttpClient client = new HttpClient();
        // 设置连接超时
        client.getHttpConnectionManager().getParams().setConnectionTimeout(10000);
        // 设置读取数据超时
        client.getHttpConnectionManager().getParams().setSoTimeout(timeout);

        ResultObject resultObject = null;
        String _requestCharset = requestCharset;
        String _responseEncoding = responseEncoding;
        if (null == _requestCharset || "".equals(_requestCharset.trim())) {
            _requestCharset = DEFAULT_REQUEST_CHARSET;
        }
        if (null == _responseEncoding || "".equals(_responseEncoding.trim())) {
            _responseEncoding = DEFAULT_RESPONSE_ENCODING;
        }
        PostMethod postMethod = new PostMethod(url);
        if (null != params) {
            for (Entry<String, Object> param : params.entrySet()) {
                postMethod.addParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        postMethod.addRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=" + _requestCharset);
        try {
            client.executeMethod(postMethod);
            byte[] responseBody = postMethod.getResponseBodyAsString().getBytes(postMethod.getResponseCharSet());
            String content = new String(responseBody, _responseEncoding);
            resultObject = new ResultObject(content, postMethod.getStatusCode());
        } catch (Exception e) {
            // Failures are rethrown as a checked Exception, so unlike the other overloads callers
            // must catch or declare it.
            throw new Exception(e);
        } finally {
            postMethod.releaseConnection();
        }
        return resultObject;
    }
}
