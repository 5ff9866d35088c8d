/*
 * Validates domain objects (products, versions, modules, issues, relations, product lines,
 * members, permissions, users, services, sprints, groups and groupings) before they are saved, by
 * recording failure message keys in a caller-supplied Result. Each check adds one message per
 * broken rule and keeps going, so the caller receives every problem at once. The boolean return is
 * most often decided by whether the Result holds any messages at all. Because of that, messages
 * already present from earlier calls on the same Result make a later check return false even when
 * its object is valid. Some checks also call setSuccess(false), either directly or through
 * getReturnResult; the rest do not.
 */
package com.taobao.kelude.common.util;

import com.alibaba.common.lang.StringUtil;
import com.taobao.kelude.admin.model.Group;
import com.taobao.kelude.admin.model.Grouping;
import com.taobao.kelude.admin.model.Member;
import com.taobao.kelude.admin.model.Permission;
import com.taobao.kelude.admin.model.Service;
import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.Issue;
import com.taobao.kelude.issue.model.IssueAssociate;
import com.taobao.kelude.issue.model.IssuePosition;
import com.taobao.kelude.issue.model.Relation;
import com.taobao.kelude.issue.model.RelationRecord;
import com.taobao.kelude.project.model.Module;
import com.taobao.kelude.project.model.Productline;
import com.taobao.kelude.project.model.Project;
import com.taobao.kelude.project.model.Sprint;
import com.taobao.kelude.project.model.Version;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字段验证
 * 
 */
public class FieldValidation {

    /**
     * Length limits counted in Java chars (UTF-16 units), not bytes; NAME_MAX_NUM is shared by the
     * product, version, module and group name checks.
     */
    private static final int    NAME_MAX_NUM        = 100;
    private static final int    DESCRIPTION_MAX_NUM = 1000;
    private static final int    IDENTIFIER_MAX_NUM  = 100; // 标识字段字符长度最大
    private static final int    IDENTIFIER_MIN_NUM  = 2; // 标识字段字符长度最小
    private static final int    ISSUE_SUBJECT_MAX_NUM = 500; // 事项标题字符长度最大
    public static final int     SPRINT_NAME_MAX_NUM  = 50;
    /**
     * Anchored at both ends, so find() matches only when the whole identifier fits. It needs a
     * leading letter and at least one more letter or digit: "a1b" passes, while "1ab" and "a"
     * fail.
     */
    private static final Pattern PATTERN            = Pattern.compile("^[A-Za-z][A-Za-z0-9]+$");

    /**
     * 产品的校验 描述，名称[不能包括 '/']，标识必须是字母（大小写）和数字的组合，并且以字母开头
     */
    public static boolean checkProjectNew(Result<?> result, Project product) {
        // A null product is the only case that stops early; every later rule runs in turn and adds
        // its own message.
        if (product == null) {
            result.addFailureMessage("${PRODUCT_CANNOT_BE_NULL}");
            return false;
        }
        // A blank stamp adds a message but does not stop the name, description and identifier
        // checks.
        if (StringUtil.isBlank(product.getStamp())) {
            result.addFailureMessage("${STAMP_CANNOT_BE_EMPTY}");
        }

        // The chained name checks add at most one name message. The slash rule applies only when
        // the source is exactly "kelude" and the name is already non-blank and within 100 chars.
        if (StringUtil.isBlank(product.getName())) {
            result.addFailureMessage("${PRODUCT_NAME_CAN_NOT_BE_EMPTY}");
        } else if (product.getName().length() > NAME_MAX_NUM) {
            result.addFailureMessage("${NAME_IS_LONGER_THAN_100_CHARACTERS}");
        } else if ("kelude".equals(product.getSource())
                   && product.getName().contains("/")) {
            result.addFailureMessage("${PRODUCT_NAME_CAN_NOT_CONTAIN__CHARACTER}");
        }

        if (org.apache.commons.lang.StringUtils.isNotBlank(product.getDescription())
            && product.getDescription().length() > DESCRIPTION_MAX_NUM) {
            result.addFailureMessage("${PRODUCT_DESCRIPTION_MUST_BE_LESS_THAN_1000_CHARACTERS}");
        }

        // Identifier length must be 2 to 100 chars. A blank identifier skips this check and the
        // pattern check below, so the identifier is optional. A one-letter identifier such as "a"
        // fails both checks and adds two messages.
        if (org.apache.commons.lang.StringUtils.isNotBlank(product.getIdentifier())
            && (product.getIdentifier().length() > IDENTIFIER_MAX_NUM || product.getIdentifier()
                .length() < IDENTIFIER_MIN_NUM)) {
            result.addFailureMessage("${THE_MAX_LENGTH_OF_PRODUCT_IDENTIFIER_IS_10_CHARACTERSTHE_MIN_LENGTH_IS_2_CHARACTERS}");
        }
        if (!org.apache.commons.lang.StringUtils.isBlank(product.getIdentifier())) {
            Matcher m = PATTERN.matcher(product.getIdentifier());
            if (!m.find()) {
                result.addFailureMessage("${PRODUCT_IDENTIFIER_IS_ONLY_A_COMBINATION_OF_LETTERS_AND_NUMBERS_WHICH_MUST_BEGIN_WITH_A_LETTER}");
            }
        }

        // Counts every message in the Result, including any added before this call.
        if (result.getMessages().size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 产品Id非空校验
     */
    public static boolean checkProjectId(Result<?> result, Integer projectId) {
        // The null test comes first so the comparison with 0 never unboxes a null Integer; both
        // null and 0 are rejected.
        if (projectId == null || projectId == 0) {
            result.addFailureMessage("${NO_BLANK_NO_ZERO_FOR_PRODUCT_ID}");
            return false;
        }
        return true;
    }

    /**
     * 版本的校验 名称非空，名称字符长度小于100
     */
    public static boolean checkVersion(Result<?> result, Version pv) {
        if (pv == null) {
            result.addFailureMessage("${PROJECT_CANNOT_BE_NULL}");
            return false;
        }
        // The blank check and the length check run independently; the null guard on the length
        // check lets a null name add only the blank message.
        if (org.apache.commons.lang.StringUtils.isBlank(pv.getName())) {
            result.addFailureMessage("${PROJECT_NAME_CAN_NOT_BE_EMPTY}");
        }
        if (pv.getName() != null && pv.getName().length() > NAME_MAX_NUM) {
            result.addFailureMessage("${PROJECT_NAME_LONGER_THAN_100_CHARACTERS}");
        }
        // Date ordering is skipped for source "aone2". Otherwise, when both dates are set, the
        // check fails only if the start is strictly after the end, so equal dates pass.
        if (!"aone2".equals(pv.getSource())) { // not from aone
            if (pv.getExpectStartDate() != null
                && pv.getExpectEndDate() != null
                && pv.getExpectStartDate().after(pv.getExpectEndDate())) {
                result.addFailureMessage("${START_TIME_NOT_LATER_THAN_THE_END_OF_TIME}");
            }
        }

        if (pv.getProjectId() == null) {
            result.addFailureMessage("${YOU_MUST_SELECT_PRODUCT}");
        }

        if (result.getMessages().size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 模块校验：模块不可以为空 名称字符长度小于100 描述字符长度小于1000 产品属性非空 名称非空，字符长度小于100
     */
    public static boolean checkModule(Result<?> result, Module m) {
        if (m == null) {
            result.addFailureMessage("${MODULE_CANNOT_BE_EMPTY}");
            return false;
        }
        // The length rule runs before the blank rule, so a 101-char name adds only the length
        // message, and a null name adds only the blank message.
        if (m.getName() != null && m.getName().length() > NAME_MAX_NUM) {
            result.addFailureMessage("${MODULE_NAME_IS_LONGER_THAN_100_CHARACTERS}");
        }
        if (m.getDescription() != null && m.getDescription().length() > DESCRIPTION_MAX_NUM) {
            result.addFailureMessage("${THE__LENGTH_OF__MODULE_DESCRIPTON_MORE_THAN_1000_CHARACTERS}");
        }
        // Both a missing project id and a project id of 0 are rejected.
        if (m.getProjectId() == null || m.getProjectId() == 0) {
            result.addFailureMessage("${YOU_MUST_SELECT_PROJECT}");
        }

        if (org.apache.commons.lang.StringUtils.isBlank(m.getName())) {
            result.addFailureMessage("${MODULE_NAME_CAN_NOT_BE_EMPTY}");
        }

        if (result.getMessages().size() == 0) {
            return true;
        } else {
            // Unlike checkProjectNew and checkVersion, a failure here also marks the Result
            // unsuccessful.
            result.setSuccess(false);
            return false;
        }
    }

    /**
     * 事项Id是否为空
     */
    public static boolean checkIssueId(Result<?> result, Integer issueId) {
        if (issueId == null) {
            result.addFailureMessage("${ISSUE_ID_CANT_BE_EMPTY}");
            return false;
        }
        return true;
    }

    /**
     * 事项校验： 事项不可以为空 事项名称长度小于500 事项处理人以及创建者都不能为空
     */
    public static boolean checkIssue(Result<?> result, Issue issue) {
        if (issue == null) {
            result.addFailureMessage("${ISSUE_CANT_BE_EMPTY}");
            return false;
        }
        String subject = issue.getSubject();

        // At most one subject message: over 500 chars reports length, and null or blank reports
        // empty.
        if (subject != null && subject.length() > ISSUE_SUBJECT_MAX_NUM) {
            result.addFailureMessage("${TITLE_MUST_BE_LESS_THAN_500_CHARACTERS}");
        } else if (subject == null || org.apache.commons.lang.StringUtils.isBlank(subject)) {
            result.addFailureMessage("${NAME_CANNOT_BE_EMPTY}");
        }
        // 统一事项不强制需要ProductId 视图统一事项
        if (Issue.UNION_STAMPS.contains(issue.getStamp())
            || "ReqChange".equals(issue.getStamp())) { // 聚合事项校验productId
            if (issue.getProjectId() != null && Integer.valueOf(0).equals(issue.getProjectId())) {
                result.addFailureMessage("产品Id不能为0");
            }
        } else { // 非聚合事项校验ProductId
            if (issue.getProjectId() == null || Integer.valueOf(0).equals(issue.getProjectId())) {
                result.addFailureMessage("${PROJECT_ID_CANNOT_BE_EMPTY_OR_0}");
            }
        }
        if (issue.getTemplateId() == null) {
            result.addFailureMessage("${NO_BLANK_FOR_TEMPLATE_ID}");
        }
        // The assignee passes when assignedToId is set and non-zero, or when it is null and
        // assignedToIds is non-blank. An assignedToId of 0 fails even when assignedToIds is
        // filled.
        if ((issue.getAssignedToId() == null && org.apache.commons.lang.StringUtils.isBlank(issue.getAssignedToIds()))
            || Integer.valueOf(0).equals(issue.getAssignedToId())) {
            result.addFailureMessage("${SOLVER_CAN_NOT_BE_EMPTY}");
        }
        if (issue.getUserId() == null || Integer.valueOf(0).equals(issue.getUserId())) {
            result.addFailureMessage("${CREATOR_CAN_NOT_BE_EMPTY}");
        }
        if (issue.getStamp() == null || org.apache.commons.lang.StringUtils.isBlank(issue.getStamp())) {
            result.addFailureMessage("${STAMP_CAN_NOT_BE_EMPTY}");
        }
        if (issue.getStatusId() == null) {
            result.addFailureMessage("${STATUS_ID_CANNOT_BE_EMPTY}");
        }
        // The limit is measured in bytes of the platform default charset, not chars. With the
        // limit at 1024*1024 = 1048576 bytes, a description of 400000 three-byte chars (1200000
        // bytes) fails.
        if (org.apache.commons.lang.StringUtils.isNotBlank(issue.getDescription())
            && issue.getDescription().getBytes().length > (1024 * 1024)) {
            result.addFailureMessage("【描述】的内容不能超过1M");
        }
        
        // Uses the StringUtils of this package (the commons-lang one is always written fully
        // qualified here). A true result for the subject or the description adds a message.
        if(StringUtils.check4Bytes(issue.getSubject())) {
            result.addFailureMessage("标题中含有4字节特殊字符");
        }
        
        if(StringUtils.check4Bytes(issue.getDescription())) {
            result.addFailureMessage("描述中含有4字节特殊字符");
        }
        return getReturnResult(result);
    }

    /**
     * 事项关联关系检验： 1.事项ID不能为空；2.关联对象ID 与 关联对象类型不能为空
     */
    public static boolean checkIssueAssociate(Result<?> result, IssueAssociate associate) {
        if (associate == null) {
            result.addFailureMessage("${ISSUEASSOCIATE_CANT_BE_EMPTY}");
            return false;
        }
        // The target id and type are only examined when issueId is present, so one call reports at
        // most one of these two problems.
        if (associate.getIssueId() == null) {
            result.addFailureMessage("${ISSUE_ID_CANT_BE_EMPTY}");
        } else if (associate.getTargetId() == null || associate.getTargetType() == null) {
            result.addFailureMessage("${TARGET_TYPE_OR_TARGET_ID_CAN_NOT_BE_NULL}");
        }
        return getReturnResult(result);
    }

    /**
     * IssuePosition校验： 事项位置信息不能为空
     */
    public static boolean checkIssuePosition(Result<?> result, IssuePosition ip) {
        if (ip == null) {
            result.addFailureMessage("${ISSUEPOSITION_CANT_BE_EMPTY}");
            return false;
        }
        // A missing issue id, project id or position adds one shared message.
        if (ip.getIssueId() == null || ip.getProjectId() == null || ip.getPosition() == null) {
            result.addFailureMessage("${ISSUEPOSITION_INFO_INCOMPLETE}");
        }
        return getReturnResult(result);
    }

    /**
     * 关联关系校验： 关联关系不能为空
     */
    public static boolean checkRelation(Result<?> result, Relation model) {
        if (model == null) {
            result.addFailureMessage("${RELATION_CAN_NOT_BE_EMPTY}");
            return false;
        }
        // Only null is rejected for the name; an empty or blank name passes this rule.
        if (model.getName() == null) {
            result.addFailureMessage("${RELATIONSHIP_NAME_CAN_NOT_BE_EMPTY}");
        }
        if (model.getInverseRelationId() == null || model.getStamp() == null) {
            result.addFailureMessage("${INVERSE_RELATION_ID_OR_RELAION_TYPE_CANNOT_BE_BLANK}");
        }

        return getReturnResult(result);
    }

    /**
     * 任意记录之间的关联关系
     */
    public static boolean checkRelationRecord(Result<?> result, RelationRecord relationRecord) {
        if (null == relationRecord) {
            result.addFailureMessage("${RELATIONSHIP_BETWEEN_THE_RECORDS_CAN_NOT_BE_EMPTY}");
            return false;
        }

        // Stops at the first failure. The success path returns true without looking at the Result,
        // so messages added earlier do not affect this check, and it never calls setSuccess.
        if (null == relationRecord.getFromId() || null == relationRecord.getFromType()
            || null == relationRecord.getToId() || null == relationRecord.getToType()
            || null == relationRecord.getRelationId()) {
            result.addFailureMessage("${INCOMPLETE_RELATIONSHIP_INFORMATION}");
            return false;
        }

        return true;
    }

    /**
     * 产品线校验：非空校验 公司Id和父产品线Id不能同时为空
     */
    public static boolean checkProductline(Result<?> result, Productline productline) {
        if (productline == null) {
            result.addFailureMessage("${PRODUCT_LINE_CANNOT_BE_BLANK}");
            return false;
        }

        // The company is needed only for a top-level line, that is when parentId is null. Example:
        // parentId null with companyId 5 passes, parentId 3 with companyId null passes, and
        // parentId null with companyId 0 fails.
        if (productline.getParentId() == null
            && (productline.getCompanyId() == null || productline.getCompanyId() == 0)) {
            result.addFailureMessage("${TO_CREATE_A_PRODUCT_LINE_MUST_SELECT_THE_COMPANY_TO_CREATE_A_NON_FIRST_GRADE_PRODUCT_LINE_MUST_SELECT_THE_PARENT_PRODUCT_LINE}");
        }
        if (org.apache.commons.lang.StringUtils.isBlank(productline.getName())) {
            result.addFailureMessage("${PRODUCT_LINE_NAME_CAN_NOT_BE_EMPTY}");
        }
        if (result.getMessages().size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 产品线Id非空校验
     */
    public static boolean checkProductlineId(Result<Productline> result, Integer productlineId) {
        // Unlike the other checks, this one accepts only a Result typed for Productline.
        if (null == productlineId || productlineId == 0) {
            result.addFailureMessage("${YOU_MUST_SELECT_PRODUCT_LINE}");
            return false;
        }
        return true;
    }

    /**
     * member校验
     */
    public static boolean checkMember(Result<?> result, Member record) {
        // Even the null case goes through getReturnResult, so it also marks the Result
        // unsuccessful.
        if (null == record) {
            result.addFailureMessage("${MEMBER_CANNOT_BE_NULL}");
            return getReturnResult(result);
        }

        if (null == record.getRoleId()) {
            result.addFailureMessage("${NO_BLANK_FOR_ROLE_ID}");
        }
        if (null == record.getUserId()) {
            result.addFailureMessage("${NO_BLANK_FOR_USER_ID}");
        }

        if (null == record.getTargetId()) {
            result.addFailureMessage("${NO_BLANK_FOR_TARGETID}");
        }

        // A blank target type adds its own message after the target id check, so a record missing
        // both ends up with two entries.
        if (org.apache.commons.lang.StringUtils.isBlank(record.getTargetType())) {
            result.addFailureMessage("${NO_BLANK_FOR_TARGETID}");
        }
        return getReturnResult(result);
    }

    /**
     * 权限校验：非空校验
     */
    public static boolean checkPermission(Result<?> result, Permission permission) {
        if (permission == null) {
            result.addFailureMessage("${AUTHORITY_CANNOT_BE_NULL}");
            return false;
        }
        if (org.apache.commons.lang.StringUtils.isBlank(permission.getName())) {
            result.addFailureMessage("${PERMISSION_BODY_CAN_NOT_BE_EMPTY}");
        }

        if (result.getMessages().size() == 0) {
            return true;
        } else {
            result.setSuccess(false);
            return false;
        }
    }

    /**
     * Shared finisher for several checks: it returns true only when the Result holds no messages,
     * and otherwise sets success to false. It does not look at which call added the messages.
     */
    public static boolean getReturnResult(Result<?> result) {
        if (result.getMessages().size() == 0) {
            return true;
        } else {
            result.setSuccess(false);
            return false;
        }
    }

    /**
     * Takes its arguments in the opposite order from the other checks. Its messages are plain
     * English text rather than ${...} keys.
     */
    public static boolean checkUser(User user, Result<?> result) {
        if (user == null) {
            result.addFailureMessage("user should not be null");
            return false;
        }

        // Only the source field is checked; null, empty and whitespace-only values all fail.
        if (org.apache.commons.lang.StringUtils.isBlank(user.getSource())) {
            result.addFailureMessage("source should not be null or empty");
        }

        if (result.getMessages().size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 服务管理校验： 服务名称、目标、Logo、作者非空 URL地址采用正则表达式简易过滤，只支持http/https协议格式
     */
    public static boolean checkService(Result<?> result, Service s) {
        if (s == null) {
            result.addFailureMessage("${SERVICE_TARGET_CAN_NOT_BE_EMPTY}");
            return false;
        }
        // Stamp, name, identifier and author are each required on their own, so a service missing
        // all four adds four messages.
        if (StringUtil.isBlank(s.getStamp())) {
            result.addFailureMessage("${STAMP_CAN_NOT_BE_EMPTY}");
        }
        if (StringUtil.isBlank(s.getName())) {
            result.addFailureMessage("${NAME_CANNOT_BE_EMPTY}");
        }
        if (org.apache.commons.lang.StringUtils.isBlank(s.getIdentifier())) {
            result.addFailureMessage("${LOGO_CANNOT_BE_EMPTY}");
        }
        // A blank URL is allowed. A non-blank one must match the given regular expression over its
        // whole length, because String.matches requires a full match.
        if (!org.apache.commons.lang.StringUtils.isBlank(s.getUrl())
            && !(s.getUrl().matches("[http|https]+[://]+[0-9A-Za-z:/[-]_#[?][=][.][&]]*"))) {
            result.addFailureMessage("${URL_CONFIGURATION_ERRORONLY_SUPPORT_HTTPHTTPS_PROTOCOL}");
        }
        if (s.getUserId() == null) {
            result.addFailureMessage("${AUTHOR_CANNOT_BE_EMPTY}");
        }

        if (result.getMessages().size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkSprint(Result<?> result, Sprint sprint) {
        if (sprint == null) {
            result.addFailureMessage("${ITERATION_TARGET_CAN_NOT_BE_EMPTY}");
            return false;
        }
        // Checks only the name and the creator.
        if (org.apache.commons.lang.StringUtils.isBlank(sprint.getName())) {
            result.addFailureMessage("${ITERATION_NAME_CAN_NOT_BE_EMPTY}");
        }
        if (org.apache.commons.lang.StringUtils.isBlank(sprint.getCreator())) {
            result.addFailureMessage("${THE__CREATOR__CANNOT_BE_EMPTY}");
        }

        if (result.getMessages().size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * isAdd selects create rules or update rules; the length limit below applies in both modes.
     */
    public static boolean checkGroup(Result<?> result, Group record, boolean isAdd) {
        if (record == null) {
            result.addFailureMessage("${GROUP_OBJECT_IS_NULL}");
            return false;
        }
        // Creating a group requires an author id and a non-blank name.
        if (isAdd) {
            if (null == record.getUserId()) {
                result.addFailureMessage("${AUTHOR_CANNOT_BE_BLANK}");
            }
            if (org.apache.commons.lang.StringUtils.isBlank(record.getName())) {
                result.addFailureMessage("${GROUP_NAME_CANNOT_BE_BLANK}");
            }
        } else {
            // On update a null name passes, while an empty string "" is rejected. A
            // whitespace-only name such as "  " also passes this rule and skips the length check,
            // since that check needs a non-blank name.
            if (null != record.getName() && record.getName().isEmpty()) {
                result.addFailureMessage("${GROUP_NAME_CANNOT_BE_BLANK}");
            }
        }
        // A name of 101 non-blank chars fails in either mode; exactly 100 chars passes.
        if (org.apache.commons.lang.StringUtils.isNotBlank(record.getName()) && record.getName().length() > NAME_MAX_NUM) {
            result.addFailureMessage("${GROUP_NAME_CAN_NOT_BE_LONGER_THAN_100}");
        }
        if (result.getMessages().size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkGrouping(Result<?> result, Grouping record, boolean isAdd) {
        if (record == null) {
            result.addFailureMessage("${TASK_GROUP_RECORD_IS_EMPTY}");
            return false;
        }
        // All three ids are required only when adding. In update mode only a null record fails, so
        // the result then depends solely on messages already present in the Result.
        if (isAdd) {
            if (null == record.getUserId()) {
                result.addFailureMessage("${OPERATOR_OF_TASK_GROUPING_CANNOT_BE_EMPTY}");
            }
            if (null == record.getGroupId()) {
                result.addFailureMessage("${TASK_GROUP_ID_CANNOT_BE_BLANK}");
            }
            if (null == record.getTargetId()) {
                result.addFailureMessage("${NO_BLANK_FOR_TASK_ID}");
            }
        }
        if (result.getMessages().size() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
