/*
 * Checks ApsFeedback's derived values: validity, the pipe-joined tag, tag-id and event strings,
 * the emotion score rules, id formatting, attachment URLs, and the maps built for other systems by
 * toYuQingHash, toHash, toKQHash and toAliweiHash. It also checks that a FeedbackExtern built from
 * a feedback takes its id, time and subject and starts with fixed cluster values, and that
 * ApsIssue keeps its product when a project is set. Tags are made by the shared tag helper from an
 * id, a name and a type.
 */
package com.taobao.kelude.aps.feedback.model;

import static com.taobao.kelude.aps.opensearch.SearchMappingTest.tag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.admin.model.Attachment;
import com.taobao.kelude.aps.feedback.enums.FeedbackType;
import com.taobao.kelude.aps.feedback.enums.ProcStatus;
import com.taobao.kelude.aps.feedback.enums.SourceType;
import com.taobao.kelude.aps.feedback.enums.ValidStatus;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class ApsFeedbackTest {

    @Test
    public void feedbackFeedsItsClusterRecord() {
        ApsFeedback fb = new ApsFeedback();
        // An empty feedback is not valid; the fields set below make it valid.
        assertFalse(fb.valid());
        fb.setId(9L);
        fb.setSubject("s");
        fb.setProductId(3);
        fb.setProductType(0);
        fb.setDescription("slow");
        fb.setValidStatus(ValidStatus.VALID.getKey());
        fb.setCreatedAt(new Date(1000L));
        fb.setTags(Arrays.asList(tag(1, "a", Tag.TYPE_NORMAL, null), tag(2, "b", Tag.TYPE_NORMAL, null),
                tag(3, "in", Tag.TYPE_INTERNAL_EVENTS, null), tag(4, "out", Tag.TYPE_EXTERNAL_EVENTS, null),
                tag(5, "cls", Tag.TYPE_CLASSIFY, null)));
        assertTrue(fb.valid());
        // Only normal tags go into the tag and tag-id strings, joined with "|", while the internal
        // and external event tags form the events string.
        assertEquals("a|b", fb.getTagsStr());
        assertEquals("1|2", fb.getTagIdsStr());
        assertEquals("in|out", fb.getEventsStr());

        FeedbackExtern extern = new FeedbackExtern(fb);
        assertEquals(Long.valueOf(9L), extern.getFeedbackId());
        // The classify tag is not part of any tag string; it becomes the record's classification.
        assertEquals("cls", extern.getFeedbackClassify());
        assertEquals(new Date(1000L), extern.getNewestTime());
        assertEquals(Integer.valueOf(4), extern.getClusterPriority());
        assertEquals(Integer.valueOf(ValidStatus.INVALID.getKey()), extern.getClusterValidStatus());
        assertEquals(Integer.valueOf(ProcStatus.TODO.key), extern.getClusterProcStatus());
        assertEquals(Integer.valueOf(0), extern.getClusterProcFlag());
        assertEquals(Long.valueOf(9L), extern.getNewestFeedbackId());
        assertEquals("s", extern.getNewestFeedbackSubject());
    }

    @Test
    public void defaultsTagStringsAndEmotion() {
        ApsFeedback fb = new ApsFeedback();
        assertEquals(Boolean.FALSE, fb.getIsReplied());
        fb.setTagIdsStr("7|8");
        // An explicitly set id string is returned until setTags replaces it with ids derived from
        // the normal tags, which here is "" because the only tag is a classify tag.
        assertEquals("7|8", fb.getTagIdsStr());
        fb.setTags(Arrays.asList(tag(5, "cls", Tag.TYPE_CLASSIFY, null)));
        assertEquals("", fb.getTagIdsStr());
        fb.clearUpdate();
        // After clearUpdate the processing status is null, as is the importance of emptyValue().
        assertNull(fb.getProcStatus());
        assertNull(ApsFeedback.emptyValue().getImportance());

        // The tendency sets a fixed score of +20 or -20 rather than adding to it, so a second -1
        // keeps -20 instead of reaching -40.
        fb.modifyFlagTendency(1);
        assertEquals(Integer.valueOf(20), fb.getEmotionScore());
        fb.modifyFlagTendency(-1);
        assertEquals(Integer.valueOf(-20), fb.getEmotionScore());
        fb.modifyFlagTendency(-1);
        assertEquals(Integer.valueOf(-20), fb.getEmotionScore());
        fb.setEmotionScore(0);
        fb.modifyFlagTendency(-1);
        assertEquals(Integer.valueOf(-20), fb.getEmotionScore());
        assertEquals(Integer.valueOf(-1), fb.getEmotionConfirmTendency());
        // A negative tendency confirms -1 and leaves the category at 0.
        assertEquals(Integer.valueOf(0), fb.getEmotionCategory());

        fb.setUrlMD5("0123456789abcdef0123456789abcdef");
        // The 32 hex digits are grouped 8-4-4-4-12 with dashes, and "C" is put in front.
        assertEquals("C01234567-89ab-cdef-0123-456789abcdef", fb.getUmengFeedbackId());
        // With no attachments the URL string is null, not empty; with attachments it joins their
        // URLs with commas.
        assertNull(fb.getAttachmentUrls());
        fb.setAttachments(Arrays.asList(attachment("u1"), attachment("u2")));
        assertEquals("u1,u2", fb.getAttachmentUrls());
    }

    @Test
    public void hashesForOtherSystems() {
        ApsFeedback fb = new ApsFeedback();
        fb.setId(1L);
        fb.setFeedbackType(FeedbackType.EXTERNAL.getKey());
        fb.setSource("Weibo");
        fb.setTbNickname("nick");
        fb.setParentSource(String.valueOf(SourceType.WEIBO_COMMENT.getKey()));
        fb.setDescription(StringUtils.repeat("d", 150));
        fb.setCreatedAt(new Date(5L));
        fb.setSourceTopicId(11);
        fb.setIp("mc1");
        // With true, the description is cut from 150 to 100 characters, createdAt becomes epoch
        // milliseconds, and sourceTopicId appears as spiderTopicId.
        Map<String, Object> hash = fb.toYuQingHash(true);
        // With the first source and a comment parent source, from is the nickname and wbType is 2.
        assertEquals("nick", hash.get("from"));
        assertEquals(2, hash.get("wbType"));
        assertEquals(100, ((String) hash.get("description")).length());
        assertEquals(5L, hash.get("createdAt"));
        assertEquals(11, hash.get("spiderTopicId"));

        fb.setSource("news");
        fb.setParentSource(String.valueOf(SourceType.WEIBO_REPOST_STATUS.getKey()));
        hash = fb.toYuQingHash(false);
        // With source "news" and a repost parent source, from is the parent source and wbType is
        // 1; with false the description keeps all 150 characters.
        assertEquals(fb.getParentSource(), hash.get("from"));
        assertEquals(1, hash.get("wbType"));
        assertEquals(150, ((String) hash.get("description")).length());
        fb.setFeedbackType(FeedbackType.INTERNAL.getKey());
        fb.setParentSource(null);
        hash = fb.toYuQingHash(false);
        // For internal feedback with no parent source, from is back to the nickname and there is
        // no wbType.
        assertEquals("nick", hash.get("from"));
        assertNull(hash.get("wbType"));

        assertEquals("news", fb.toHash().get("source"));
        // The ip field is sent as market_content_id.
        assertEquals("mc1", fb.toKQHash().get("market_content_id"));
        assertEquals("nick", fb.toAliweiHash().get("tbNickName"));
    }

    @Test
    public void issueKeepsProductWhenProjectIsSet() {
        ApsIssue issue = new ApsIssue();
        issue.setkProductId(5);
        issue.setkProjectId(9);
        // Setting the project after the product leaves the product as it was.
        assertEquals(Integer.valueOf(5), issue.getkProductId());
    }

    /**
     * Builds an attachment that has only the URL the joined string reads.
     */
    private static Attachment attachment(String url) {
        Attachment attachment = new Attachment();
        attachment.setUrl(url);
        return attachment;
    }
}
