/*
 * Declares inserting a FeedbackRelation and reading one feedback's relations as Long id lists
 * grouped under string keys.
 */
package com.taobao.kelude.aps.feedback.service.relation;

import com.taobao.kelude.aps.feedback.model.FeedbackRelation;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface FeedbackRelationService {
	Result<Long> insert(FeedbackRelation relation);

	Result<Map<String, List<Long>>> queryMapRelations(Long feedbackId);
}
