/*
 * Reads, adds, updates and deletes tag training corpus entries. Single entries use Long ids, while
 * product and tag ids are Integer.
 */
package com.taobao.kelude.aps.feedback.service.rules;

import com.taobao.kelude.aps.feedback.model.TagsTrainCorpus;

import java.util.List;

/**
 * TagsTrainCorpusService
 */
public interface TagsTrainCorpusService {

	/**
	 * 查询完全匹配规则
	 * @param productId
	 * @return
	 */
	public List<TagsTrainCorpus> queryTagsTrainCorpusByProduct(Integer productId);
	
	public TagsTrainCorpus queryTagsTrainCorpusById(Long id);
	
	public List<TagsTrainCorpus> queryTagsTrainCorpusByTagId(Integer tagId);
	
	public TagsTrainCorpus addTagsTrainCorpus(TagsTrainCorpus corpus);
	
	public boolean updateTagsTrainCorpus(TagsTrainCorpus corpus);
	
	/**
	 * Deletes work at three levels: one entry by id, every entry of a product, or every entry of a
	 * tag.
	 */
	public boolean delTagTrainCorpus(Long id);
	
	public boolean delTagsTrainCorpusByProduct(Integer productId);
	
	public boolean delTagsTrainCorpusByTagId(Integer tagId);
}
