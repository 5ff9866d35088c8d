/*
 * Declares version management: paged search, single fetch, creation of plain and union versions,
 * updates, deletion, key-value attributes, change request lookup, a mobile search variant, the
 * caller's own versions and locking. createUnionVersion, addUnitedVersion, removeUnitedVersion and
 * updateUnionVersion each take a unitedIdList of Integer ids. Updates, deletion and the union
 * calls take a modifier Integer, while create takes a creator String.
 */
package com.taobao.kelude.top.service;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.ChangeRequest;
import com.taobao.kelude.project.model.Version;

import java.util.Date;
import java.util.List;

public interface VersionTopService {

    /**
     * Two Date pairs bound the release window and the start/end window; idList, groupIdList,
     * ownerIdList and tagList are list filters.
     */
    PagedResult<List<Version>> search(List<Integer> idList, List<Integer> groupIdList, Integer pageNo, Integer pageSize, String orderBy, Integer status, List<Integer> ownerIdList, Integer type, Integer sprintId, Date releaseStart, Date releaseEnd, String keyWord, Integer refuse, String creator, List<String> tagList, Integer overtime, Integer order1, Integer order2, Date startTime, Date endTime, String extra);

    Result<Version> get(Integer id);

    Result<Version> create(Integer groupId, String productCode, String name, String sandboxBranch, String dailyBranch, String preBranch, Date startTime, String creator, Integer projFirst, Date expectTime, Date preTime, Date remindTime);

    Result<Version> createUnionVersion(Integer groupId, String name, String version, Integer modifier, Date releaseTime, Integer status, Date startTime, Date expectTime, Date gmtModified, List<Integer> unitedIdList);

    Result<List<Version>> addUnitedVersion(Integer id, List<Integer> unitedIdList, Integer modifier);

    Result<List<Version>> removeUnitedVersion(Integer id, List<Integer> unitedIdList, Integer modifier);

    Result<Version> update(Integer id, Integer modifier, String name, String version, Integer status, Integer gray, Date releaseStart, Date releaseEnd, Date remindTime, Date gmtModified);

    Result<Version> updateUnionVersion(Integer id, Integer modifier, String name, String version, Integer status, Integer gray, Date releaseStart, Date releaseEnd, Date remindTime, Date gmtModified, List<Integer> unitedIdList);

    Result<Boolean> delete(Integer id, Integer modifier);

    /**
     * setAttr stores one String value under attrKey and returns the Version, getAttr reads it back
     * as a String, and setAttrByUserId also passes a user id.
     */
    Result<Version> setAttr(Integer id, String attrKey, String attrValue);

    Result<Version> setAttrByUserId(Integer id, String attrKey, String attrValue, Integer userId);

    Result<String> getAttr(Integer id, String attrKey);

    Result<List<ChangeRequest>> getChangeRequestsByVersionId(Integer id);

    /**
     * Same filter shape as search, but the ids arrive as String lists and the time window as
     * String startTime and endTime, with no release window or extra.
     */
    PagedResult<List<Version>> searchFromMobile(List<String> idList, List<String> groupIdList, Integer pageNo, Integer pageSize, String orderBy, Integer status, List<String> ownerIdList, Integer type, Integer sprintId, String startTime, String endTime, String keyWord, Integer refuse, String creator, List<String> tagList, Integer overtime, Integer order1, Integer order2);

    PagedResult<List<Version>> myVersion(Integer status, Integer page, Integer pageSize);

    /**
     * Returns a fastjson JSONObject rather than a model type; the locked flag, comment and
     * category are passed with the caller's identity.
     */
    Result<JSONObject> setVersionLocked(String identity, Integer id, Boolean locked, String comment, String category);
}
