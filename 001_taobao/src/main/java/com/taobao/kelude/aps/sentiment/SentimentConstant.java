/*
 * Holds the three classify codes compared against SentimentBean results; the private constructor
 * blocks instantiation.
 */
package com.taobao.kelude.aps.sentiment;

public final class SentimentConstant {

	/** 情感积极 */
	public static final int EMOTION_POS = 1;
	/** 情感消极 */
	public static final int EMOTION_NEG = -1;
	/** 情感中立 */
	public static final int EMOTION_MID = 0;
	
	private SentimentConstant() {
	}
}
