/*
 * Defines a callback that receives and acts on a Commons HttpClient method.
 */
package com.taobao.kelude.common.baseclass;

import org.apache.commons.httpclient.HttpMethod;

public interface HttpMethodHandler {
	public void handleMethod(HttpMethod method);
}
