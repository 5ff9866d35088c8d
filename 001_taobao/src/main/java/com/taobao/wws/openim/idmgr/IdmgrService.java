/*
 * Service contract that returns a profile String for a given closeKey.
 */
package com.taobao.wws.openim.idmgr;

public interface IdmgrService {
	String getProfile(String closeKey);
}
