/*
 * Scores one batch of comments on a pool thread. call sends the whole list to the SentimentService
 * and folds each returned bean into a new EmotionStatistic. If that throws anything other than
 * NullPointerException, the batch size is halved, not below 5, and the list is retried once in
 * pages without further splitting. Errors are logged rather than rethrown, so call returns
 * whatever was gathered.
 */
package com.taobao.kelude.aps.sentiment;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SentimentThread implements Callable<EmotionStatistic> {

	private static Logger log = LoggerFactory.getLogger(SentimentThread.class);

	private int maxFlush = 50;

	SentimentService sentimentService;

	List<SentimentBean> data;
	
	EmotionStatistic statisticBean;

	public SentimentThread(SentimentService sentimentService, List<SentimentBean> data) {
		this.sentimentService = sentimentService;
		this.data = data;
		this.maxFlush = data.size();
	}

	@Override
	public EmotionStatistic call() throws Exception {
		
		statisticBean = new EmotionStatistic();
		try {
			flushEmotion(data, true);
		} catch (Exception ex) {
			log.error("Fail to get emotion statistic data from thread " + Thread.currentThread().getName());
		}
		return statisticBean;
	}


	private void flushEmotion(List<SentimentBean> data, boolean recursion) throws SentimentException {

		// 没有数据
		if (data.isEmpty()) {
			return;
		}
		try {
			List<SentimentBean> result = sentimentService.getContentEmotions(data);
			for (SentimentBean bean : result) {
				statisticBean.updateBean(bean);
			}
			// Clears only the list passed in; in page mode that is the page copy, not the thread's
			// batch.
			data.clear();
		} catch (NullPointerException ne) {
			log.error(ne.getMessage(), ne);

		} catch (Exception ex) {
			// 失败后减半批量大小，按页重试
			int val = maxFlush / 2;
			// Example: 50 becomes 25, while 8 gives 4, which is raised to the floor of 5.
			maxFlush = val >= 5 ? val : 5;
			log.error("Fail to flush sentiment score. Cause " + ex.getMessage() + ". Try again by maxFlush "
					+ maxFlush);

			if (recursion) {
				flushPageEmotion(data);
			}
		}
	}

	private void flushPageEmotion(List<SentimentBean> data) {

		if (data.isEmpty()) {
			return;
		}
		int len = data.size();
		// Read once, so a failed page lowering maxFlush does not change this loop's paging.
		// Example: 30 items with pageSize 25 make 2 pages, of 25 and 5.
		int pageSize = maxFlush;
		int pageCount = len % pageSize == 0 ? len / pageSize : len / pageSize + 1;
		for (int i = 1; i <= pageCount; i++) {
			int curIndex = (i - 1) * pageSize;
			List<SentimentBean> pageList = new LinkedList<SentimentBean>();
			for (int j = curIndex; j < Math.min(curIndex + pageSize, len); j++) {
				pageList.add(data.get(j));
			}
			try {
				flushEmotion(pageList, false);
			} catch (SentimentException e) {
				log.error("Fail to flush page sentiment score. Cause " + e.getMessage(), e);
			}
		}
	}
}
