/*
 * Shared constants for search code: request option and result keys for opensearch, separators,
 * field names and patterns for custom fields in terminator, and a map from camelCase property
 * names to index field names.
 */
package com.taobao.kelude.common.search.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class SearchConst {

	// opensearch ====================================================

	public static final String OS_OPTS_FORMULA_NAME = "formula_name";

	public static final String OS_OPTS_QUERY = "query";

	public static final String OS_OPTS_FORMAT_JSON = "json";
	public static final String OS_OPTS_FORMAT_XML = "xml";

	/**
	 * Option names for scrolled queries; OS_OPTS_SCROLL_EXPIRE is a value rather than a key.
	 */
	public static final String OS_OPTS_SCROLL = "isScroll";
	public static final String OS_OPTS_SCROLL_ID = "scroll_id";
	public static final String OS_OPTS_SCROLL_EXPIRE = "10m";

	public static final String OS_RESULT_RESULT = "result";

	public static final String OS_RESULT_ITEMS = "items";

	public static final String OS_RESULT_SCROLL_ID = "scroll_id";

	public static final String OS_RESULT_TOTAL = "total";

	public static final String OS_RESULT_STATUS = "status";

	public static final String OS_RESULT_STATUS_FAIL = "FAIL";

	public static final String OS_RESULT_ERRORS = "errors";

	public static final String OS_RESULT_FACET = "facet";
	public static final String OS_RESULT_FACET_KEY = "key";
	public static final String OS_RESULT_FACET_VALUE = "value";
	public static final String OS_RESULT_FACET_COUNT = "count";

	// terminator ====================================================

	public static final String TS_CF_SEP = "¬";

	/**
	 * Together with TS_CF_SEP and TS_CF_EQ, these are the delimiters in custom field text;
	 * TS_CF_EQ is the same character that TS_CF_PT expects between id and value.
	 */
	public static final String TS_CF_MULTI_SEP = "`";

	public static final String TS_CF_EQ = "≈";

	public static final String TS_CF_NORMAL_FIELD = "cf_normal_fields";

	public static final String TS_CF_MULTI_FIELD = "cf_multi_fields";

	public static final String TS_CF_KEYWORD_FIELD = "cf_keyword_fields";

	/**
	 * Matches digits, the TS_CF_EQ character, then the rest: "12≈abc" yields group 1 "12" and
	 * group 2 "abc".
	 */
	public static final Pattern TS_CF_PT = Pattern.compile("(\\d+)≈(.*)");

	/**
	 * Anchored to the whole name: "cf_101426" matches with group 1 "101426", while "cf_x" does
	 * not.
	 */
	public static Pattern PT_CF = Pattern.compile("^cf_(\\d+)$");

	// general ====================================================

	public static final String OS_CF_FIELD = "cf_fields";

	public static final Integer OS_CF_PRIORITY_ID = 101426;

	/**
	 * The "cf_" prefix plus OS_CF_PRIORITY_ID, so PT_CF matches it with that id as group 1.
	 */
	public static final String OS_CF_PRIORITY_FIELD = "cf_101426";

	/**
	 * Filled by an instance initialiser of an anonymous HashMap subclass. Most entries follow the
	 * rule of SearchUtils.caseFormatToUnderscore, but not all: createDate maps to created_at,
	 * solutionId to solution, and sprintId and sprintIds share sprint_id.
	 */
	public static Map<String, String> CONST_STR_MAP = new HashMap<String, String>() {

		// Needed because the anonymous subclass is itself Serializable.
		private static final long serialVersionUID = 1L;

		{
			put("statusId", "status_id");
			put("assignedToId", "assigned_to_id");
			put("verifierId", "verifier_id");
			put("userId", "user_id");
			put("subject", "subject");
			put("createDate", "created_at");
			put("updateDate", "updated_at");
			put("templateId", "template_id");
			put("solutionId", "solution");
			put("priorityId", "priority_id");
			put("seriousLevelId", "serious_level_id");
			put("fixedDate", "fixed_date");
			put("id", "id");
			put("pid", "pid");
			put("expectedDate", "expected_at");
			put("commitDate", "commit_date");
			put("closedDate", "closed_date");
			put("timeout", "is_timeout");
			put("testcaseId", "testcase_ids");
			put("comment", "comments");
			put("description", "description");
			put("statusHistory", "status_history");
			put("tagId", "tag_ids");
			put("Module", "module_ids");
			put("Version", "version_ids");
			put("statusStage", "status_stage");
			put("assignedToIds", "assigned_to_ids");
			put("sprintId", "sprint_id");
			put("sprintIds", "sprint_id");
		}
	};

}
