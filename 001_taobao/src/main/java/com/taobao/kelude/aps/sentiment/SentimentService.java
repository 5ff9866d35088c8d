/*
 * Pluggable scorer: takes a batch of SentimentBean and returns beans whose classify codes
 * EmotionStatistic reads.
 */
package com.taobao.kelude.aps.sentiment;

import java.util.List;

public interface SentimentService {

	public List<SentimentBean> getContentEmotions(List<SentimentBean> data) throws Exception;
}
