/*
 * Scores the overall sentiment of a stream of comments. update filters each comment, sends empty
 * ones straight to a neutral tally and buffers the rest; once maxFlush are buffered they go as one
 * batch to a SentimentThread on the pool. doFinal must come once, after the last update: it
 * flushes what is left, waits for each batch, sums the per-batch statistics into this object's
 * fields and turns them into a score from -100 to 100. Nothing here is synchronized, so update and
 * doFinal belong on one caller thread.
 */
package com.taobao.kelude.aps.sentiment;

import com.taobao.kelude.aps.helper.EnvHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SentimentAnalysis {

	private static Logger log = LoggerFactory.getLogger(SentimentAnalysis.class);


	private static final int MAX_WAIT_TIME = 10000;

    // 针对中性词鉴定，为避免导致全部偏中性，添加偏移量，此为偏移量上限
    private static final float OFFSET_MAX = 0.05f;
    
    private static final int MAX_SCORE = 100;
    
    /**
     * Like-count buckets used by KernelFunc; the last entry, 30, is the cutoff at which weights
     * switch to a logarithm.
     */
    private static int[] SCOPE = new int[] {1, 5, 10, 15, 20, 25, 30};
    
    private static int MAX_SCOPE = SCOPE[SCOPE.length - 1];
    
    private int maxFlush = 50;
    
    /* 线程池 */
    private ExecutorService threadPool;
    
    /* 线程池是否由本对象创建 */
    private boolean ownsThreadPool = false;
    
    SentimentService sentimentService;
    
    List<SentimentBean> cache = new LinkedList<SentimentBean>();
    
    List<Future<EmotionStatistic>> futures = new LinkedList<Future<EmotionStatistic>>();
    
    EmotionStatistic midStaticticBean = new EmotionStatistic();
    
    // 情感总分
	int totalScore;
	// 加权总量
	int totalCount;
	// 中性偏移量
	float midOffset;
	// 积极反馈
	int posCount = 0;
	// 中立反馈
	int midCount = 0;
	// 消极反馈
	int negCount = 0;
	
    /**
     * 
     * 情绪判定分析器构造函数
     * @param sentimentService：外部情感服务接口
     */
	public SentimentAnalysis(SentimentService sentimentService) {
		this(sentimentService, 10);
	}

	public SentimentAnalysis(SentimentService sentimentService, int threadCount) {
	
		this.sentimentService = sentimentService;
		// doFinal shuts down only pools built here; the ExecutorService constructor leaves
		// ownsThreadPool false, so a shared pool stays running.
		this.ownsThreadPool = true;
		if (EnvHelper.getEnvType() == EnvHelper.EnvType.PROD){
			this.threadPool = Executors.newFixedThreadPool(threadCount);
			this.maxFlush = 50;
		} else {
			this.threadPool = Executors.newFixedThreadPool(2);
			this.maxFlush = 30;
		}
	}
	
	public SentimentAnalysis(SentimentService sentimentService, ExecutorService threadPool) {
		
		this.sentimentService = sentimentService;
		this.threadPool = threadPool;
		if (EnvHelper.getEnvType() == EnvHelper.EnvType.PROD){
			this.maxFlush = 50;
		} else {
			this.maxFlush = 30;
		}
	}
	
	/**
	 * 分析输入的评论，分析结束后通过{@link #doFinal()}方法获得情感
	 * @param userId	评论所有的用户id
	 * @param content	评论
	 * @param number	评论点赞数
	 * @throws SentimentException
	 */
	public void update(String userId, String content, int number) throws SentimentException {

		try {
			// 对输入的评论内容做初步过滤
			content = WeiboFilter.filterComment(content);
			SentimentBean bean = new SentimentBean(content, number);
			// A comment that is empty after filtering counts as neutral at once and never reaches
			// the remote service.
			if ("".equals(content)) {
				bean.setClassify(SentimentConstant.EMOTION_MID);
				midStaticticBean.updateBean(bean);
			} else {
				cache.add(bean);
			}
			if (cache.size() >= maxFlush) {
				flushEmotion();
			}
		} catch (Exception ex) {
			throw new SentimentException("Fail to update sentiment score. Cause " + ex.getMessage(), ex);
		}
	}

	/**
	 * 将缓存的待计算情感评论提交到线程池计算
	 * @throws SentimentException
	 */
	private void flushEmotion() throws SentimentException {
		
		// Copies into a new list before clearing cache, so the worker owns its batch while later
		// update calls refill cache. With a null service the copy is discarded and those comments
		// are never scored.
		List<SentimentBean> data = new LinkedList<SentimentBean>();
		int len = cache.size();
		for (int i = 0; i < len; i++) {
			data.add(cache.get(i));
		}
		cache.clear();
		if (sentimentService != null) {
			SentimentThread thread = new SentimentThread(sentimentService, data);
			Future<EmotionStatistic> future = threadPool.submit(thread);
			futures.add(future);
		}
	}

	/**
	 * 分析完所有待分析评论及留言后，通过doFinal获得情感计算结果
	 * 
	 * @return 情感得分，正数表示正面，负数表示负面
	 */
	public int doFinal() throws SentimentException {

		// Flushing must come before doStatistic so the last partial batch has a future to wait on;
		// the totals read by the getters stay 0 until this runs.
		flushEmotion();
		doStatistic();
		if (ownsThreadPool) {
			threadPool.shutdown();
		}
		if (Float.compare(this.midOffset, OFFSET_MAX) > 0) {
			this.midOffset = OFFSET_MAX;
		}
		// Example: totalScore 6, totalCount 10 and midOffset 0.003 give per 0.6 - 0.003 = 0.597
		// and a result of 59.
		float per = 0;
		if (totalCount != 0) {
			per = (float) totalScore / totalCount;
		}
		// The neutral offset lowers a positive per and raises a negative one; when totalScore is
		// 0, per stays 0.
		if (totalScore > 0) {
			per -= midOffset;
		} else if (totalScore < 0) {
			per += midOffset;
		}
		log.debug("pos:" + posCount + " neg:" + negCount + " mid:" + midCount + " midoff:" + midOffset + " per:" + per);
		return (int) (per * MAX_SCORE);
	}

	private void doStatistic() {
	
		for (Future<EmotionStatistic> future: futures) {
			try {
				// Waits at most 10 seconds per batch; on timeout or failure that batch is logged
				// and left out of every total.
				EmotionStatistic statistic = future.get(MAX_WAIT_TIME, TimeUnit.MILLISECONDS);
				midOffset += statistic.getMidOffset();
				totalScore += statistic.getTotalScore();
				totalCount += statistic.getTotalCount();
				posCount += statistic.getPosCount();
				midCount += statistic.getMidCount();
				negCount += statistic.getNegCount();
			} catch (Exception ex) {
				log.error("Fail to wait emotion score data. Cause " + ex.getMessage(), ex);
			}
		}
		// Neutral comments counted directly in update are added last.
		midOffset += midStaticticBean.getMidOffset();
		totalScore += midStaticticBean.getTotalScore();
		totalCount += midStaticticBean.getTotalCount();
		posCount += midStaticticBean.getPosCount();
		midCount += midStaticticBean.getMidCount();
		negCount += midStaticticBean.getNegCount();
	}
	
	public int getPosCount() {
		return posCount;
	}
	
	public int getMidCount() {
		return midCount;
	}
	
	public int getNegCount() {
		return negCount;
	}

	public int getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}


	
	
	static class KernelFunc {
		
		// 按点赞数计算权重：小于上限时取所在区间的上界，否则取对数
		public static int kernel(int n) {
			
			// Examples: n 3 gives 5, n 12 gives 15, n 0 or below gives 1, and n 30 gives (int)(ln
			// 30 * 10) = 34.
			if (n < MAX_SCOPE) {
                int ret = n;
                for (int v: SCOPE) {
                    if (n <= v) {
                        ret = v;
                        break;
                    }
                }
                return ret;
			} else {
				return (int)(Math.log(n)*10);
			}
		}
	}
}
