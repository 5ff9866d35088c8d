/*
 * Running sentiment tally for one group of classified comments. updateBean folds in one
 * SentimentBean: a non-neutral one adds its kernel-weighted signed score to totalScore and its
 * magnitude to totalCount, while a neutral one only grows midOffset. SentimentAnalysis later sums
 * these fields across instances.
 */
package com.taobao.kelude.aps.sentiment;

public class EmotionStatistic {
	
	/**
	 * Each neutral comment adds 0.001 to midOffset; SentimentAnalysis caps the summed offset at
	 * 0.05 in doFinal.
	 */
	private static final float OFFSET_VAL = 0.001f;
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
	
	
	public EmotionStatistic() {
	}
	
	public EmotionStatistic(int totalScore, int totalCount, float midOffset, int posCount, int midCount, int negCount) {
		this.totalScore = totalScore;
		this.totalCount = totalCount;
		this.midOffset = midOffset;
		this.posCount = posCount;
		this.midCount = midCount;
		this.negCount = negCount;
	}
	
	/**
	 * Example: classify -1 with count 3 gets kernel weight 5, so val is -5; totalScore falls by 5,
	 * totalCount rises by 5 and negCount by 1.
	 */
	public void updateBean(SentimentBean bean) {
		
		int emotionScore = bean.getClassify();
		if (emotionScore != SentimentConstant.EMOTION_MID) {
			int val = emotionScore * SentimentAnalysis.KernelFunc.kernel(bean.getCount());
			totalScore += val;
			totalCount += Math.abs(val);
			if (val > 0) {
				posCount++;
			} else {
				negCount++;
			}
		} else {
			midOffset += OFFSET_VAL;
			midCount++;
		}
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


	public float getMidOffset() {
		return midOffset;
	}


	public void setMidOffset(float midOffset) {
		this.midOffset = midOffset;
	}


	public int getPosCount() {
		return posCount;
	}


	public void setPosCount(int posCount) {
		this.posCount = posCount;
	}


	public int getMidCount() {
		return midCount;
	}


	public void setMidCount(int midCount) {
		this.midCount = midCount;
	}


	public int getNegCount() {
		return negCount;
	}


	public void setNegCount(int negCount) {
		this.negCount = negCount;
	}


	@Override
	public String toString() {
		return "EmotionStatistic [totalScore=" + totalScore + ", totalCount=" + totalCount + ", midOffset=" + midOffset
				+ ", posCount=" + posCount + ", midCount=" + midCount + ", negCount=" + negCount + "]";
	}
}
