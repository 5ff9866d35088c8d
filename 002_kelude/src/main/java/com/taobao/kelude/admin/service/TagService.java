/*
 * Declares the operations on Tag records and on the Tagging records that attach tags to targets.
 * These cover creating, updating, searching and deleting tags, adding and removing taggings singly
 * or in batches, and resolving tags to target ids and back. Many lookups are scoped by a stamp, a
 * tag type and a region id, and most methods take the calling ClientApp. searchTags, one
 * countTagGroup overload and getTargetIdsByTagId return a PagedResult, and
 * physicalDeleteTaggingByTarget returns a bare int.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Tag;
import com.taobao.kelude.admin.model.Tagging;
import com.taobao.kelude.admin.model.query.TagQuery;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface TagService {
    /**
     * One of three methods, with createTag and saveTag, that take a Tag and return a Result of
     * Tag; only this one takes no ClientApp.
     */
    public Result<Tag> insertTag(Tag tagDO);

    public Result<Boolean> update(Tag tagDO);

    public Result<List<Tag>> searchTagByName(String search, String tagType, Integer regionId, ClientApp clientApp);

    /**
     * Takes a boolean needRBLabel instead of a ClientApp, as the two searchTarget methods below
     * also do.
     */
    public Result<List<Tag>> searchTaskTagByName(String search, boolean needRBLabel);

    public Result<Boolean> deleteTagById(Integer userId, Integer targetId, ClientApp clientApp);

    public Result<List<Tag>> getTagListByDO(Tag tag, ClientApp clientApp);

    public Result<Tag> getByDO(Tag tag, ClientApp clientApp);

    public PagedResult<List<Tag>> searchTags(TagQuery tagQuery, ClientApp clientApp);

    public Result<Tagging>createTagging(Tagging taggingDO, ClientApp clientApp);

    public Result<Boolean>deleteTaggingById(Integer userId, Integer taggingId, ClientApp clientApp);

    Result<Tag> createTag(Tag tagDO, ClientApp clientApp);

    /**
     * This paged overload maps each Tag to an Integer within a stamp, tag type and region; the
     * overload below takes a list of tag ids and returns a map keyed by Integer instead.
     */
    PagedResult<Map<Tag, Integer>> countTagGroup(String stamp, Integer tagType, Integer regionId, ClientApp clientApp);

    Result<Map<Integer, Integer>> countTagGroup(List<Integer> longTagId, ClientApp clientApp);

    Result<Boolean> addTaggingBatch(List<Tagging> taggingDOList, ClientApp clientApp);

    /**
     * Scopes the batch delete by tag type and a single target id, unlike batchRemoveTagging, which
     * takes a stamp, a region and a list of target ids.
     */
    Result<Boolean> deleteTaggingBatch(Integer tagType, List<Integer> tagIdList, Integer targetId, ClientApp clientApp);

    Result<List<Integer>> getIssueIdListByTagIdList(List<Integer> tagIdList, Integer tagType, ClientApp clientApp);

    Result<List<Tagging>> getIssueTaggingListByIssueIds(List<Integer> issueIds, ClientApp clientApp);

    Result<List<Tag>> getTagListByTagIdList(List<Integer> doTagIdList, Integer regionId, ClientApp clientApp);

    Result<Tag> saveTag(Tag tagDO, ClientApp clientApp);

    Result<Boolean> updateIssueTag(Tag tagDO, Integer tagId, ClientApp clientApp);

    PagedResult<List<Integer>> getTargetIdsByTagId(Integer doTagId, String stamp,Integer regionId, Integer userId, ClientApp clientApp);

    /**
     * Groups Tag lists under Integer keys, using a TagQuery as its filter.
     */
    Result<Map<Integer, List<Tag>>> getMapOfTag(TagQuery tagDO, ClientApp clientApp);

    Result<Boolean> removeTagging(Integer tagId, String stamp, Integer regionId, Integer targetId, ClientApp clientApp);

    Result<Boolean> batchRemoveTagging(Integer tagId, String stamp, List<Integer> targetIdList, Integer regionId, ClientApp clientApp);

    Result<List<Tag>> searchTargetTagByName(String stamp, String name, boolean needRBLabel);

    Result<List<Tag>>searchTargetTagByNameAndRegion(String search, String tagType, boolean needRBLabel, Integer regionId);

    Result<Tag> getTagByNameAndStamp(String name, String stamp);

    Result<Tag> getTagByNameAndStampAndRegion(String name, String stampItem, Integer regionId);

    /**
     * Takes a list of region ids, where the other region-scoped methods take one.
     */
    Result<Boolean> updateTaggings(Integer targetId, Integer tagId, String stamp, List<Integer> regionIds);

    /**
     * Returns a bare int rather than a Result.
     */
    int physicalDeleteTaggingByTarget(String stamp,List<Integer> targetIds);
}
