/*
 * Declares requirement operations: creating one, searching with a large filter set, grouped
 * search, updating, and fetching related issues. search and groupSearch take nearly the same
 * filters, but groupSearch adds a groupBy name and returns a String-to-Integer map instead of
 * Issue lists. create hands back an Integer in its Result, while update reports only a Boolean.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.Issue;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ReqTopService {

    /**
     * projectId is a list, so one call can name several projects; extendFields maps each Integer
     * key to one String, and creator is a String, unlike the Integer principal.
     */
    Result<Integer> create(List<Integer> projectId, String title, String description, String type, Integer principal,
                           String status, List<Integer> assistIdList, String error, Integer priority, Integer versionId,
                           Date expectTime, Integer parentId, String tag, List<String> component,
                           Integer sprint, List<Integer> memberIdList, Map<Integer, String> extendFields, Boolean advanceMode, String creator, Integer categoryId, String extra);

    /**
     * Several filters accept many values at once, such as principalIdList, status, assistant and
     * projectIds; extendFields maps each Integer key to a list of Strings, unlike the single
     * String per key taken by create and update.
     */
    PagedResult<List<Issue>> search(Integer issueId, String title, String type, Integer pageIndex, Integer pageSize, List<Integer> principalIdList,
                                    List<String> status, List<Integer> assistant, Integer priority, String label, List<String> component,
                                    List<String> version, List<String> labels, List<String> products, Date expectStartTime, Date expectEndTime,
                                    Date gmtStart, Date gmtEnd, Integer levelStart, Integer levelEnd,
                                    String project, String keyWord, Map<Integer, List<String>> extendFields, String sprint, String keyWord2, List<Integer> groupIdList,
                                    List<Integer> parentIdList, String creator, List<String> includeStatus, String errorCode, Integer categoryId, Date updateStart, Date updateEnd, String productCode,
                                    String updatePerson, List<Integer> projectIds, Integer typeId, String customed_query);

    /**
     * groupBy is the only parameter search lacks, and each page holds a map from String to Integer
     * rather than issues.
     */
    PagedResult<Map<String, Integer>> groupSearch(Integer issueId, String title, String type, Integer pageIndex, Integer pageSize, List<Integer> principalIdList,
                                                  List<String> status, List<Integer> assistant, Integer priority, String label, String groupBy, List<String> component,
                                                  List<String> version, List<String> labels, List<String> products, Date expectStartTime, Date expectEndTime,
                                                  Date gmtStart, Date gmtEnd, Integer levelStart, Integer levelEnd,
                                                  String project, String keyWord, Map<Integer, List<String>> extendFields, String sprint, String keyWord2, List<Integer> groupIdList,
                                                  List<Integer> parentIdList, String creator, List<String> includeStatus, String errorCode, Integer categoryId, Date updateStart, Date updateEnd, String productCode, String updatePerson, List<Integer> projectIds, Integer typeId, String customed_query);

    /**
     * reqId names the requirement to change; relateIdList and log are accepted here but not by
     * create.
     */
    Result<Boolean> update(String title, Integer reqId, List<Integer> assistIdList,
                           String description, Integer priority, String status, String type, String error, String label, String tag, List<String> versionList, Boolean advanceMode, Integer sprint, List<Integer> memberIdList,
                           List<Integer> relateIdList, Map<Integer, String> extendFields, String log);

    /**
     * Answers with issue lists keyed by String, narrowed by the given issue type and relation type
     * lists.
     */
    Result<Map<String, List<Issue>>> getRelatedIssues(Integer id, List<String> issueTypeList, List<String> relateTypeList);

}
