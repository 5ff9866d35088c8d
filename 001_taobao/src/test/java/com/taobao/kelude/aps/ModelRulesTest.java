/*
 * Pins down the small rules that the model, query and enum classes keep: JSON user parsing,
 * query-string encoding, sort orders, keyword trimming, alarm validity, host derivation from a
 * start URL, and code lookups. Each test builds plain objects with setters and asserts on getters
 * or rendered strings, with no container or database. The tests share no state and may run in any
 * order. The path helper builds SitePathBean fixtures for the sort check.
 */
package com.taobao.kelude.aps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taobao.kelude.aps.feedback.enums.ValidStatus;
import com.taobao.kelude.aps.feedback.enums.WorkStatus;
import com.taobao.kelude.aps.feedback.manager.statistic.HotRate;
import com.taobao.kelude.aps.feedback.model.AliyunAccount;
import com.taobao.kelude.aps.feedback.model.AliyunAccount.AccountStructure;
import com.taobao.kelude.aps.feedback.model.ClusterNews;
import com.taobao.kelude.aps.feedback.model.RiskPriority;
import com.taobao.kelude.aps.feedback.model.RiskSourcePriority;
import com.taobao.kelude.aps.spider.model.SitePathBean;
import com.taobao.kelude.aps.spider.model.SpiderSource;
import com.taobao.kelude.aps.survey.enums.SurveySourceType;
import com.taobao.kelude.aps.umeng.enums.UFeedbackStatus;
import com.taobao.kelude.aps.umeng.model.UFeedbackQuery;
import com.taobao.kelude.aps.umeng.model.UReplyQuery;
import com.taobao.kelude.aps.weibo.model.Analysis;
import com.taobao.kelude.aps.weibo.model.AnalysisIndexResult;
import com.taobao.kelude.aps.weibo.model.MiniWeiboUser;
import com.taobao.kelude.aps.weibo.model.WeiboAnalysisIndex;
import com.taobao.kelude.aps.weibo.model.WeiboUserTagQuery;
import com.taobao.kelude.aps.weibo.service.incr.IndexPageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ModelRulesTest {

    /**
     * A user JSON fixture whose id is a number, which lets the test check how the id is turned
     * into text.
     */
    private static final String USER = "{\"id\":42,\"screenName\":\"sam\",\"location\":\"Hangzhou\","
            + "\"profileImageURL\":\"http://img/1.png\",\"gender\":\"m\"}";

    @Test
    public void weiboUserFromUserJson() {
        Analysis analysis = new Analysis();
        // Before uInfo is set there is nothing to parse, so no user is built.
        assertNull(analysis.getMiniWeiboUser());
        analysis.setuInfo(USER);
        MiniWeiboUser user = analysis.getMiniWeiboUser();
        // The numeric JSON id 42 is read back as the string "42".
        assertEquals("42", user.getId());
        assertEquals("sam", user.getScreenName());
        assertEquals("http://img/1.png", user.getProfileImageUrl());

        // The static parser reads the same JSON and also fills location and gender, which the
        // plain user check does not cover.
        MiniWeiboUser extended = Analysis.getWeiboUserExtendedInfo(USER);
        assertEquals("Hangzhou", extended.getLocation());
        assertEquals("http://img/1.png", extended.getProfileImageUrl());
        assertEquals("m", extended.getGender());
        // A field missing from the JSON leaves its property null, and empty input gives no object
        // at all.
        assertNull(Analysis.getWeiboUserExtendedInfo("{\"id\":1}").getGender());
        assertNull(Analysis.getWeiboUserExtendedInfo(""));
    }

    @Test
    public void umengQueryStrings() throws Exception {
        UFeedbackQuery query = new UFeedbackQuery();
        // With no filters set, only the paging defaults are written, and they always come last.
        assertEquals("count=20&page=1", query.toQueryString());
        query.setAppkeys(Arrays.asList("k1", "k2"));
        query.setFrom("2015-01-01");
        query.setUpdatedAt(5L);
        query.setTags(Arrays.asList("a b", "c"));
        query.setFavorite(true);
        query.setIsReplied(false);
        // The status given by the name "Replied" is written in lower case in the query string.
        query.setStatus(UFeedbackStatus.getByName("Replied"));
        query.setQuery("x&y");
        // Lists are joined with commas for appkeys and with "^^" (encoded %5E%5E) for tags, a
        // space becomes +, booleans become 1 and 0, and the & inside the query value is encoded so
        // it cannot split a parameter.
        assertEquals("appkey=k1,k2&from=2015-01-01&updated_at=5&tags=a+b%5E%5Ec&favorite=1&isreplied=0"
                + "&status=replied&query=x%26y&count=20&page=1", query.toQueryString());

        UReplyQuery reply = new UReplyQuery();
        reply.setFeedbackId("f1");
        // A feedback id alone does not make the reply query valid; it only passes once appkey and
        // updatedAt are also set.
        assertFalse(reply.isValid());
        reply.setAppkey("k1");
        reply.setUpdatedAt("2015-01-01 10:00");
        assertTrue(reply.isValid());
        // Values are URL-encoded, so the space in the time becomes + and the colon becomes %3A.
        assertEquals("feedback_id=f1&appkey=k1&updated_at=2015-01-01+10%3A00", reply.toQueryString());
    }

    @Test
    public void orderingRules() {
        // Each entry differs from "a" in one constructor argument, so the expected order can be
        // read pairwise. A lower fourth argument (-0.9 for "hot"), a lower third (-5 for "moved")
        // or a higher second (9 for "big") each sorts ahead of "a", and of the full ties "b" comes
        // before "a".
        List<HotRate> rates = new ArrayList<HotRate>(Arrays.asList(new HotRate("a", 1, 0, 0.1), new HotRate("b", 1, 0, 0.1),
                new HotRate("big", 9, 0, 0.1), new HotRate("moved", 1, -5, 0.1), new HotRate("hot", 1, 0, -0.9)));
        Collections.sort(rates);
        List<String> clusters = new ArrayList<String>();
        for (HotRate rate : rates) {
            clusters.add(rate.getCluster());
        }
        assertEquals(Arrays.asList("hot", "moved", "big", "b", "a"), clusters);

        // The expected order puts the higher score first and, at the equal score 5.0, the shorter
        // path (2 before 9).
        SitePathBean low = path(1.0, 1), longer = path(5.0, 9), best = path(5.0, 2);
        List<SitePathBean> paths = new ArrayList<SitePathBean>(Arrays.asList(low, longer, best));
        Collections.sort(paths);
        assertEquals(Arrays.asList(best, longer, low), paths);

        WeiboUserTagQuery tagQuery = new WeiboUserTagQuery();
        tagQuery.setPageIndex(3);
        assertEquals(Integer.valueOf(40), tagQuery.getStartIndex());
        tagQuery.setAnalysisCountOrderingMethod(true);
        tagQuery.setTagOrderingMethod(false);
        // After the two tag calls only one tag entry remains, placed after analysisCount, which
        // was set first; true is rendered as asc.
        tagQuery.setTagOrderingMethod(true);
        assertEquals("analysisCount asc,tag asc", tagQuery.getOrderingMethods());

        WeiboAnalysisIndex index = new WeiboAnalysisIndex();
        // With analyzedAt unset the comparison returns 1, even against time 0.
        assertEquals(1, index.compareAnalysisTime(0L));
        index.setAnalyzedAt(new Date(10000L));
        // The result is analyzedAt minus the argument: 10000 - 10005 = -5.
        assertEquals(-5, index.compareAnalysisTime(10005L));
        // 10000 - Long.MAX_VALUE does not fit in an int. A plain (int) cast would keep its low 32
        // bits and give 10001, so the expected Integer.MIN_VALUE shows that the difference is
        // clamped to the int range.
        assertEquals(Integer.MIN_VALUE, index.compareAnalysisTime(Long.MAX_VALUE));
    }

    @Test
    public void riskClusterSpiderAndIndexRules() {
        IndexPageInfo pages = new IndexPageInfo();
        // Pages under one key keep their first-insertion order and drop repeats, so adding 2, 1, 2
        // yields [2, 1].
        pages.add(10, 2);
        pages.add(10, 1);
        pages.add(10, 2);
        assertEquals(Arrays.asList(2, 1), new ArrayList<Integer>(pages.getPagesKeyMap().get(10)));

        assertEquals("P2", RiskPriority.getPriorityName(2));
        RiskPriority risk = new RiskPriority();
        risk.setPriority(RiskPriority.LOWEST_PRIORITY);
        risk.setMediaKeywords(" ");
        risk.setWeiboKeywords(" a ");
        // ruleKeywords trims each keyword string and turns one that is blank after trimming into
        // null.
        risk.ruleKeywords();
        assertNull(risk.getMediaKeywords());
        assertEquals("a", risk.getWeiboKeywords());
        // Neither the lowest priority alone nor the lowest priority with the alarm opened is
        // enough; only priority 1 with the alarm opened makes the alarm valid.
        assertFalse(risk.validAlarm());
        risk.setOpenAlarm(1);
        assertFalse(risk.validAlarm());
        risk.setPriority(1);
        assertTrue(risk.validAlarm());
        // The fans count reads as 0, not null, when it was never set.
        assertEquals(Long.valueOf(0), risk.getWeiboFansCount());
        RiskSourcePriority source = new RiskSourcePriority();
        source.setSourceExcludeKeywords(" x ");
        source.ruleKeywords();
        assertEquals("x", source.getSourceExcludeKeywords());

        ClusterNews news = new ClusterNews();
        news.setWbFansCount(3L);
        // ensureWeibo keeps a count that was already set and fills the unset repost count with 0.
        news.ensureWeibo();
        assertEquals(Long.valueOf(3), news.getWbFansCount());
        assertEquals(Long.valueOf(0), news.getWbRepostCount());

        SpiderSource spider = new SpiderSource();
        spider.setStartUrl("http://bbs.example.com/list?page=1");
        // With no host set, the host is taken from the start URL.
        assertEquals("bbs.example.com", spider.getHost());
        spider.setHost("h");
        // A host set explicitly wins over the one taken from the start URL.
        assertEquals("h", spider.getHost());
        spider.setOther("not json");
        // Attributes read from text that is not JSON come back null, and setAttr still stores a
        // value that getAttr then returns.
        assertNull(spider.getAttr("depth"));
        spider.setAttr("depth", 2);
        assertEquals(2, spider.getAttr("depth"));
        spider.setPeriod(-1);
        // A negative period is read back as null.
        assertNull(spider.getPeriod());

        AnalysisIndexResult result = new AnalysisIndexResult();
        assertTrue(result.isSuccess());
        // A new result counts as a success until fail records an error code, here 101 for
        // INVALID_URL.
        result.fail(AnalysisIndexResult.IndexError.INVALID_URL.code(), "bad url");
        assertFalse(result.isSuccess());
        assertEquals(101, result.getErrCode());
    }

    @Test
    public void enumAndAccountLookups() {
        // Lookup by value returns null for a value that no constant has.
        assertEquals(SurveySourceType.ZHILIAO, SurveySourceType.getByValue(1));
        assertNull(SurveySourceType.getByValue(9));
        // contains accepts several spellings of the source types and rejects the empty string and
        // unknown text.
        assertTrue(SurveySourceType.contains("ht") && SurveySourceType.contains("知了") && SurveySourceType.contains("hitest"));
        assertFalse(SurveySourceType.contains("") || SurveySourceType.contains("x"));

        AliyunAccount account = new AliyunAccount();
        // With no account structure set, none of the three account checks holds.
        assertFalse(account.isSubAccount() || account.isMainAccount() || account.isStsAccount());
        account.setAccountStructure(AccountStructure.ACCOUNT_SUB.getCode());
        assertTrue(account.isSubAccount() && !account.isMainAccount());
        account.setAccountStructure(AccountStructure.ACCOUNT_PARTNER.getCode());
        assertTrue(account.isMainAccount());
        account.setAccountStructure(AccountStructure.ACCOUNT_STS.getCode());
        assertTrue(account.isStsAccount());
        // A structure can also be looked up by its numeric code; an unknown code such as 7 throws
        // IllegalArgumentException instead of returning null.
        assertTrue(AccountStructure.get(2).isCustomerAccount());
        assertFalse(AccountStructure.ACCOUNT_SUB.isEqual(null));
        try {
            AccountStructure.get(7);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // Blank or unknown names give null rather than throwing.
        assertNull(UFeedbackStatus.getByName(" "));
        assertNull(UFeedbackStatus.getByName("gone"));
        assertEquals(ValidStatus.FILTER, ValidStatus.getEnumByKey(2));
        // A null key and an unknown key both give null.
        assertNull(ValidStatus.getEnumByKey(null));
        assertNull(ValidStatus.getEnumByKey(7));
        assertEquals(WorkStatus.FINISHED, WorkStatus.getEnumByKey(1));
        // Lookup by key and lookup by description resolve to the same constant.
        assertEquals(WorkStatus.FINISHED, WorkStatus.getEnumByDescription("已处理"));
    }

    /**
     * Builds a path fixture with only the two fields that the sort order reads.
     */
    private static SitePathBean path(double scores, int length) {
        SitePathBean path = new SitePathBean();
        path.setScores(scores);
        path.setPathLength(length);
        return path;
    }
}
