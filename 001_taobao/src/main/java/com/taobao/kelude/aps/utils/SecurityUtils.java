/*
 * Builds and checks MD5 request tokens made from a user's secret key, a millisecond timestamp, the
 * literal "aps" and an app id. checkAuth rebuilds the token from the user's stored key, compares
 * it with the caller's, then rejects timestamps over five minutes from now.
 */
package com.taobao.kelude.aps.utils;

import org.apache.commons.lang.StringUtils;

import com.taobao.kelude.aps.security.model.SecurityBean;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.util.Md5Utils;

public class SecurityUtils {
	
	/** token的有效期：时间戳与当前时间相差5分钟以上的请求不予通过 */
	private static final long TOKEN_VALID_MILLIS = 5 * 60 * 1000L;
	
	/**
	 * 把字节数组转换为16进制数的字符串形式。
	 * @param bts
	 * @return
	 */
	public static String bytes2Hex(byte[] bts) {
		String des = "";  
		String tmp = null;
		for (int i = 0; i < bts.length; i++) {
			// Masking with 0xFF maps negative bytes to 0–255, so byte -1 gives "ff".
			tmp = (Integer.toHexString(bts[i] & 0xFF));
			// Pads one-digit values, e.g. 0x0a gives "0a", keeping two characters per byte.
			if (tmp.length() == 1) {
				des += "0";
			}
			des += tmp;
		}
		return des;
	}
	
	
	/**
	 * 校验token
	 * @param user
	 * @param timestamp 时间戳（毫秒）
	 * @param token MD5生成的密钥。
	 * @return
	 */
	public static Result<Boolean> checkAuth(SecurityBean user, Long timestamp, String token) {
		Result<Boolean> result = new Result<Boolean>();
		Integer appId = user == null ? null : user.getAppId();
		if(user == null || user.getAppId() == null 
			|| StringUtils.isBlank(user.getUserSkey()) || appId == null
			|| StringUtils.isBlank(token) || timestamp == null)  {
			result.addFailureMessage("no parameter or parameter error!");
			result.setResult(false);
			return result;
		}
		// Changing either the caller's timestamp or the stored key changes the hash, so tokens
		// must be rebuilt here.
		String realToken = buildToken(user.getUserSkey(), timestamp, user.getAppId());
		//不同token，判定签名认证不通过
		if(!token.equals(realToken)) {
			result.addFailureMessage("no permission!");
			result.setResult(false);
			return result;
		}
		//时间戳已过期，判定签名认证不通过
		if(Math.abs(System.currentTimeMillis() - timestamp) > TOKEN_VALID_MILLIS) {
			result.addFailureMessage("token expired!");
			result.setResult(false);
			return result;
		}
		return result;
	}
	
	
	/**
	 * 生成token
	 * @param userSkey
	 * @param timestamp
	 * @param appid
	 * @return
	 */
	public static String buildToken(String userSkey,Long timestamp,Integer appid){
		// The order is fixed: key "k", timestamp 1000 and app id 7 give "k1000aps7".
		StringBuilder userKey = new StringBuilder(""); 
		userKey.append(userSkey);
		userKey.append(timestamp);
		userKey.append("aps");
		userKey.append(appid);
		return Md5Utils.encode(userKey.toString().getBytes());
	}
}
