/*
 * Exercises the comment sentiment aggregator against a stub scoring service. It checks
 * like-weighted totals, counts per class, the splitting of refused batches, and the comment text
 * filter. Each test feeds comments through update and then calls doFinal, which scores them on the
 * pool and returns the final score; the getters are read only after that. The stub labels comments
 * by keywords and fails a whole call when the batch is too large or holds a blocked word, which
 * lets tests steer the retry path.
 */
package com.taobao.kelude.aps.sentiment;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;

public class SentimentAnalysisTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own two-thread pool,
     * stopped in stopPool.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(2);

    /** Word-list scoring; refuses batches larger than maxBatch and batches holding a "坏" comment. */
    static class WordListService implements SentimentService {
        /**
         * Largest list accepted; a list of maxBatch + 1 is refused before any bean is labelled.
         */
        final int maxBatch;

        WordListService(int maxBatch) {
            this.maxBatch = maxBatch;
        }

        @Override
        public List<SentimentBean> getContentEmotions(List<SentimentBean> data) throws Exception {
            if (data.size() > maxBatch) {
                throw new IllegalArgumentException("batch too big: " + data.size());
            }
            // A blocked word fails the whole call even after earlier beans were labelled, so the
            // caller gets no result for that batch.
            for (SentimentBean bean : data) {
                String c = bean.getContent();
                if (c.contains("坏")) {
                    throw new IllegalStateException("cannot score " + c);
                }
                // The positive words are checked first, so a comment holding both a positive word
                // and 垃圾 counts as positive.
                bean.setClassify(c.contains("好") || c.contains("喜欢") ? SentimentConstant.EMOTION_POS
                        : c.contains("垃圾") ? SentimentConstant.EMOTION_NEG : SentimentConstant.EMOTION_MID);
            }
            return data;
        }
    }

    @After
    public void stopPool() {
        // shutdownNow interrupts scoring tasks still running, so no threads outlive the test.
        pool.shutdownNow();
    }

    @Test
    public void scoresCommentsWeightedByLikes() throws Exception {
        SentimentAnalysis analysis = new SentimentAnalysis(new WordListService(100), pool);
        analysis.update("u1", "这个功能很好用!!!", 3);
        analysis.update("u2", "@张三 垃圾软件", 12);
        analysis.update("u3", "回复@李四:哈哈", 0);
        analysis.update("u4", "界面还行", 100);
        analysis.update("u5", "喜欢", 40);
        // weights: 3 -> 5, 12 -> 15, 40 -> (int) (ln 40 * 10) = 36; two neutral comments pull 0.002 towards 0
        assertEquals(46, analysis.doFinal());
        // The score is positive minus negative weight, 5 + 36 - 15 = 26. The count is 5 + 15 + 36
        // = 56, so neutral comments add to neither, and 26 / 56 ≈ 0.464 matches the 46 above.
        assertEquals(26, analysis.getTotalScore());
        assertEquals(56, analysis.getTotalCount());
        assertEquals(2, analysis.getPosCount());
        assertEquals(1, analysis.getNegCount());
        assertEquals(2, analysis.getMidCount());
    }

    @Test
    public void negativeScoreIsPulledTowardsNeutral() throws Exception {
        SentimentAnalysis analysis = new SentimentAnalysis(new WordListService(100), pool);
        analysis.update("u1", "垃圾", 1);
        analysis.update("u2", "。。。", 0);
        // Negative weight alone gives a ratio of -1; the neutral comment shifts the result to -99
        // instead of -100.
        assertEquals(-99, analysis.doFinal());
    }

    @Test
    public void batchRefusedByServiceIsScoredInHalves() throws Exception {
        SentimentAnalysis analysis = new SentimentAnalysis(new WordListService(6), pool);
        for (int i = 0; i < 12; i++) {
            // Every comment has one like, so all weights are equal. A batch of 12 exceeds the
            // limit of 6, so it is only scored once split into halves.
            analysis.update("u" + i, i < 9 ? "好评" + i : "垃圾" + i, 1);
        }
        // (9 - 3) / 12 = 0.5 gives 50, so each comment was scored exactly once.
        assertEquals(50, analysis.doFinal());
        assertEquals(9, analysis.getPosCount());
        assertEquals(3, analysis.getNegCount());
    }

    @Test
    public void pagesAfterAFailedRetryPageKeepTheirSize() throws Exception {
        SentimentAnalysis analysis = new SentimentAnalysis(new WordListService(12), pool);
        // Added first so that it shares the first page with u1..u11.
        analysis.update("u0", "坏了", 1);
        for (int i = 1; i < 25; i++) {
            analysis.update("u" + i, "好评" + i, 1);
        }
        analysis.doFinal();
        // the first page of 12 fails and is dropped; the pages 12..23 and 24 are scored once
        assertEquals(13, analysis.getPosCount());
    }

    @Test
    public void filterDropsNamesStopWordsAndRepeatedPunctuation() {
        // The leading @name is removed, and each run of one punctuation mark shrinks to a single
        // mark.
        assertEquals("太棒了！?", WeiboFilter.filterComment("@张三 太棒了！！！??"));
        // The forwarding phrase and the space after it are removed.
        assertEquals("好好看", WeiboFilter.filterComment("转发微博 好好看"));
        // Once the reply prefix and the run of tildes are removed, nothing is left, so the result
        // is an empty string.
        assertEquals("", WeiboFilter.filterComment("回复@李四: ~~~"));
    }
}
