/*
 * Declares CustomValue storage calls: two writes returning int, two list queries (by a sample
 * object or by a Long id), and one lookup by an Integer key and a Long feedback id.
 */
package com.taobao.kelude.aps.ots.service;

import com.taobao.kelude.aps.feedback.model.CustomValue;

import java.util.List;

public interface OtsCustomValuesService {

	public int insert(CustomValue customValues);
	
	public int updateCustomValueByKeyPair(CustomValue customValues);
	
	public List<CustomValue> getListByDo(CustomValue customValuesTest);
	
	public List<CustomValue> queryCustomValuesByFeedback(Long keyId);
	
	public CustomValue queryCustomValueByKeyPair(Integer keyId,Long feedbackId);

}
