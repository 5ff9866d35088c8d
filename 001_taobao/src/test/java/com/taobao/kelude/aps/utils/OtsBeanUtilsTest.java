/*
 * Checks the converters between feedback model objects and OTS row objects in both directions. A
 * create call fills defaults for fields left unset, while an update call leaves unset fields null.
 * The tests cover the main feedback row, its extern row and the custom value row.
 */
package com.taobao.kelude.aps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.CustomValue;
import com.taobao.kelude.aps.feedback.model.FeedbackExtern;
import com.taobao.kelude.aps.ots.model.CustomValuesOts;
import com.taobao.kelude.aps.ots.model.FeedbackExternOts;
import com.taobao.kelude.aps.ots.model.FeedbackOts;

import java.util.Date;

import org.junit.Test;

public class OtsBeanUtilsTest {

    @Test
    public void feedbackRoundTripsThroughOtsRow() {
        ApsFeedback fb = new ApsFeedback();
        fb.setId(9L);
        fb.setSubject("登录闪退");
        fb.setCreatedAt(new Date(1000L));
        fb.setIsJailbreak(true);
        fb.setTagsStr("登录,闪退");
        fb.setUrlMD5("abc");
        fb.setPriority(2);
        fb.setLangType("en");
        fb.setSourceTopicId(12);
        fb.setSpiderTopicId(13);

        FeedbackOts row = OtsBeanUtils.createFeedback(fb);
        // true is stored as 1, and the tags string is kept as it is.
        assertEquals("1 12 登录,闪退", row.getIsJailbreak() + " " + row.getSpiderTopicId() + " " + row.getTags());
        ApsFeedback back = OtsBeanUtils.parseFeedback(row);
        assertEquals(Long.valueOf(9L), back.getId());
        assertEquals("登录闪退 abc en", back.getSubject() + " " + back.getUrlMD5() + " " + back.getLangType());
        assertEquals(new Date(1000L), back.getCreatedAt());
        assertTrue(back.getIsJailbreak());
        assertEquals("登录,闪退", back.getTagsStr());
        // Priority comes back unchanged; the parsed feedback reports 12 for both the source and
        // spider topic ids.
        assertEquals("2 12 12", back.getPriority() + " " + back.getSourceTopicId() + " " + back.getSpiderTopicId());
    }

    @Test
    public void newRowGetsDefaultsUpdateRowKeepsNulls() {
        ApsFeedback fb = new ApsFeedback();
        fb.setCreatedAt(new Date(1000L));
        fb.setSpiderTopicId(13);
        FeedbackOts row = OtsBeanUtils.createFeedback(fb);
        // Defaults on a new row: priority 4, jailbreak 0, feedback type 0, language "ch", and
        // source and monitor keyword ids 0. The spider topic id 13 is kept.
        assertEquals("4 0 0 ch 0 0 13", row.getPriority() + " " + row.getIsJailbreak() + " " + row.getFeedbackType() + " "
                + row.getLangType() + " " + row.getSourceId() + " " + row.getMonitorKeywordId() + " " + row.getSpiderTopicId());

        FeedbackOts update = OtsBeanUtils.createUpdateFeedback(fb);
        // The update row leaves createdAt null even though the feedback has one set.
        assertNull(update.getCreatedAt());
        assertNull(update.getPriority());
        assertNull(update.getIsJailbreak());
        assertNull(update.getLangType());
        assertNull(update.getSpiderTopicId());
    }

    @Test
    public void externAndCustomValueRoundTrip() {
        FeedbackExtern ext = new FeedbackExtern();
        ext.setFeedbackId(9L);
        ext.setEmotionScore(-30);
        FeedbackExternOts row = OtsBeanUtils.createFeedbackExtern(ext);
        // Defaults on a new extern row: validity 50, emotion tendency 0 and points count 0. The
        // emotion score -30 that was set is copied as it is.
        assertEquals("50 -30 0 0", row.getValidityScore() + " " + row.getEmotionScore() + " " + row.getEmotionTendency() + " "
                + row.getPointsCount());
        FeedbackExtern back = OtsBeanUtils.parseFeedbackExtern(row);
        // The validity default of 50 survives the round trip back to the model.
        assertEquals("9 50 -30", back.getFeedbackId() + " " + back.getValidityScore() + " " + back.getEmotionScore());
        // The update variant leaves validity null instead of applying the default.
        assertNull(OtsBeanUtils.createUpdateFeedbackExtern(ext).getValidityScore());

        CustomValue value = new CustomValue();
        value.setFeedbackId(9L);
        value.setCustomFieldId(3);
        value.setValue("iPhone");
        CustomValuesOts valueRow = OtsBeanUtils.createCustomValues(value);
        CustomValue valueBack = OtsBeanUtils.parseCustomValues(valueRow);
        // The feedback id, field id and value all survive the round trip.
        assertEquals("9 3 iPhone", valueBack.getFeedbackId() + " " + valueBack.getCustomFieldId() + " " + valueBack.getValue());
    }
}
