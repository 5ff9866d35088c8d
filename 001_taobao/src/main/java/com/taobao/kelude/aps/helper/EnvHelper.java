/*
 * Holds the process-wide environment type, which stays LOCAL until a setter runs.
 */
package com.taobao.kelude.aps.helper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 环境帮助类
 * 
 */
public class EnvHelper {

	public static enum EnvType {
		PROD, TEST, LOCAL
	};

	private static volatile AtomicReference<EnvType> envRef = new AtomicReference<EnvType>(
			EnvType.LOCAL);
	
	public static EnvType getEnvType() {
		return envRef.get();
	}
	
	public static void setEnvType(EnvType t) {
		envRef.set(t);
	}

	/**
	 * Matching is exact and case-sensitive: "prod" and "test" map to their types, while null,
	 * "PROD" or any other string gives LOCAL.
	 */
	public static synchronized void setEnvType(String envString) {
		if ("prod".equals(envString)) {
			setEnvType(EnvType.PROD);
		} else if ("test".equals(envString)) {
			setEnvType(EnvType.TEST);
		} else {
			setEnvType(EnvType.LOCAL);
		}
	}

}
