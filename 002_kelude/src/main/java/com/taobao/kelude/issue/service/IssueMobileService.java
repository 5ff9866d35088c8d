/*
 * Declares the issue operations offered to a mobile client: creating, reading and updating issues,
 * listing templates, statuses, tags and custom-field values, per-user counts and to-do lists,
 * starring and collecting targets, and creating comments. Most lookups identify the user by the
 * integer loginUserId, while the count, sticky, to-do, tracking and collection methods take a
 * String staffId instead, so callers must supply whichever identifier each signature names. Every
 * method returns a Result or ListResult wrapper rather than a bare value.
 */
package com.taobao.kelude.issue.service;

import com.taobao.kelude.admin.model.ChangeLog;
import com.taobao.kelude.admin.model.Comment;
import com.taobao.kelude.admin.model.Tag;
import com.taobao.kelude.admin.model.dto.UserTrackDataDTO;
import com.taobao.kelude.common.ListResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.dto.GroupInfoDTO;
import com.taobao.kelude.issue.model.Issue;
import com.taobao.kelude.issue.model.IssueForMobileDTO;

import java.util.List;
import java.util.Map;

public interface IssueMobileService {
	Result<Issue> insert(Issue divSaveDO);
	Result<Issue> getById(Integer id,Integer loginUserId);
	/**
	 * Changes arrive as a String-keyed params map together with a stamp, and only a Boolean comes
	 * back, so a caller that needs the updated issue has to read it again through getById.
	 */
	Result<Boolean> update(Integer issueId, Integer loginUserId, Map<String, Object> params,String stamp);
	/**
	 * Resolves one akProjectId from the user id alone, which can then feed
	 * getOperationalStatusMap, getByAkProjectId and getCountByAkProjectId.
	 */
	Result<Integer> getAkProjectId(Integer loginUserId);
	Result<List<Map<String, Object>>> getTemplates(Integer loginUserId, String stamp);
	/**
	 * 获取某个用户下的所有业务状态
	 * @param akProjectId
	 * @param loginUserId
	 * @return
	 */
	Result<List<Map<String, Object>>> getOperationalStatusMap(Integer akProjectId, Integer loginUserId);

	Result<Map<String, Object>> getDefaultIssue(Integer loginUserId, String stamp, String type);
	/**
	 * page and limit choose the slice, while statusId, templateId, type and the extra param map
	 * narrow it; the answer is a loose String-keyed map, not a typed list.
	 */
	Result<Map<String, Object>> getByAkProjectId(Integer loginUserId, Integer akProjectId, Integer statusId, String stamp, Integer templateId, Integer page, Integer limit, String type, Map<String, Object> param);
	/**
	 * Unlike the other methods here, stamp is an Integer, and the result maps integer keys to
	 * strings.
	 */
	Result<Map<Integer, String>> getQueryInfo(Integer stamp, String type);
	/**
	 * cfs已经处理成字符串
	 * @param templateId
	 * @param targetId
	 * @param stamp
	 * @param loginUserId
	 * @return
	 */
	Result<Map<String, Object>> getCfs(Integer templateId, Integer targetId, String stamp, Integer loginUserId);

	Result<Map<String, Object>> getStatusByAkProjectId(Integer akProjectId);
	Result<Integer> getCountByAkProjectId(Integer akProjectId, String stamp, Integer loginUserId);
	/**
	 * 搜索所有的标签
	 * @param targetId
	 * @param stamp
	 * @param targetType
	 * @param akProjectId
	 * @return
	 */
	Result<List<Tag>> searchTags(Integer targetId, String stamp, String targetType, Integer akProjectId);

	/**
	 * 根据用户ID获取该用户的修改记录
	 * @param userId
	 * @return
	 */
	Result<List<ChangeLog>> getIssueChangeLogByUserId(Integer userId, Integer page, Integer limit);
	/**
	 * Counts here key the user by staffId, not by the integer loginUserId used by the methods
	 * above.
	 */
	Result<Integer> countHandleIssueByUserId(String staffId);
	Result<Integer> countJoinedProjectsByUserId(String staffId);

	/**
	 * 置顶(星标)关注，支持issue,test_case和project
	 * @param staffId
	 * @param stamp
	 * @param targetId
	 * @return
	 */
	Result<Long> setStickyData(String staffId,String stamp,Integer targetId);

	/**
	 * 取消置顶(星标)，支持issue,test_case和project
	 * @param staffId
	 * @param stamp
	 * @param targetId
	 * @return
	 */
	Result<Boolean> cancelStickyData(String staffId,String stamp,Integer targetId);

	ListResult<List<IssueForMobileDTO>> getUserTodoList(String staffId, String targetType, Boolean onlyDueTime, Integer akProjectId, String sortField);

	/**
	 * Overload of the previous method with one extra type String; both return mobile DTOs inside a
	 * ListResult rather than Issue models.
	 */
	ListResult<List<IssueForMobileDTO>> getUserTodoList(String staffId, String targetType, Boolean onlyDueTime, Integer akProjectId, String sortField, String type);

	/*
	 * @apiName查询我收藏和关注的高优未完成、披露状态的ODPS，用于移动端添加分享
	* @param staffId 用户id
	* @return Result<UserTrackDataDTO>
	 */
	Result<UserTrackDataDTO> getUserTrackDataByStaffId(String staffId);

	/**
	 * Narrows the staffId lookup by akProjectId and a primitive disclosureState flag, so that flag
	 * can never be null.
	 */
	Result<UserTrackDataDTO> getUserTrackDataByStaffIdAndType(String staffId, Integer akProjectId, boolean disclosureState);

	/**
	 * Collection toggles take only targetId and staffId, with no stamp, unlike setStickyData and
	 * cancelStickyData.
	 */
	Result<Boolean> addCollection(Integer targetId, String staffId);

	Result<Boolean> cancelCollection(Integer targetId, String staffId);
	Result<Integer> getOdpsExpiredInfCountByStaffIdAndTargetType(String staffId, String targetType);

	Result<Boolean> isIssueWatched(Integer issueId, String staffId);

	/**
	 * 根据token特定的分组字段
	 * @param staffId
	 * @param akProjectId
	 * @param appName
	 * @param key
	 * @return
	 */
	Result<List<GroupInfoDTO>> getGroupInfo(String staffId, Integer akProjectId, String appName, String key);
	/**
	 * 创建评论
	 * @param targetId
	 * @param content
	 * @param userId
	 * @param targetType
	 * @param stamp
	 * @return
	 */
	Result<Comment> createComment(Integer targetId,String content,Integer userId,String targetType,String stamp);
}
