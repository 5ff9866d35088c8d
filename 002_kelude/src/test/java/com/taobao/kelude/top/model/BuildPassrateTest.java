/*
 * Checks that the pass rate counts only the cases that were not skipped.
 */
package com.taobao.kelude.top.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BuildPassrateTest {

    @Test
    public void passrateLeavesSkippedCasesOut() {
        // 20 total, 5 skipped and 3 failed leave 12 passed of 15 run, which is 80%.
        BuildPassrate rate = new BuildPassrate(1, 2, 3, 4, 3, 20, 5);
        assertEquals(80.0f, rate.getPassrate(), 0f);
        assertEquals(Integer.valueOf(12), rate.getSuccessCount());
    }

    @Test
    public void accumulatedCountsRecomputeToOneDecimal() {
        BuildPassrate rate = new BuildPassrate();
        rate.addFailCount(1);
        rate.addTotalCount(3);
        rate.addSkipCount(0);
        rate.addFailCount(1);
        rate.addTotalCount(4);
        rate.addSkipCount(1);
        // Totals of 7, failed 2 and skipped 1 give 4 of 6, rounded to 66.7. Skipping all 7 gives
        // 0.
        assertEquals(66.7f, rate.getPassrate(), 0f);

        rate.addSkipCount(6);
        assertEquals(0f, rate.getPassrate(), 0f);
    }
}
