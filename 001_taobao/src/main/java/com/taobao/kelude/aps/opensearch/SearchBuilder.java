/*
 * Builds a query clause as text through chained calls on one StringBuilder. Most append methods
 * write field, separator and a quoted value, followed by a pending " AND ", so conditions can be
 * appended one after another. The operator methods, rightToken, RANK and build first cut one
 * trailing AND, ANDNOT or OR, so a caller can switch the pending connector or close a group
 * without leaving a dangling operator. build does not clear the buffer, so later appends extend
 * the same clause.
 */
package com.taobao.kelude.aps.opensearch;

import com.taobao.kelude.aps.utils.DateUtils;
import com.taobao.kelude.aps.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * search builder,构造检索子句
 */
public final class SearchBuilder {

	private static final int DEFAULT_BUFFER_LEN = 128;
	private static final String OP_AND = " AND ";
	private static final String OP_ANDNOT = " ANDNOT ";
	private static final String OP_OR = " OR ";
	/**
	 * Connectors that checkTailOper looks for at the end of the buffer, tested in this order.
	 */
	private static final String[] OP_ARRAY = new String[] { OP_AND, OP_ANDNOT,
			OP_OR };
	private static final char DEFAULT_VALUE_SEP = ':';

	private StringBuilder buffer = new StringBuilder(DEFAULT_BUFFER_LEN);
	/**
	 * Separator between field name and quoted value for equality appends; the comparator, range
	 * and in() appends write their own syntax.
	 */
	private char valueSep;

	private SearchBuilder(char valueSep) {
		this.valueSep = valueSep;
	}

	/**
	 * 默认的，需要searcher 的valueSep为默认的':'
	 * 
	 * @return
	 */
	public static SearchBuilder BUILDER() {
		return new SearchBuilder(DEFAULT_VALUE_SEP);
	}

	/**
	 * brief: 如果searcher 有自己的valuesep，调用该函数进行构造
	 * 
	 * @param valueSep
	 * @return
	 * 
	 */
	public static SearchBuilder BUILDER(char valueSep) {
		return new SearchBuilder(valueSep);
	}

	// @brief: 返回构造的搜索子句
	public String build() {
		// Cuts the pending connector, so id:'1' AND becomes id:'1'; the trim stays in the buffer.
		checkTailOper();
		return buffer.toString();
	}

	// @brief: appendRank会去掉已经填充的and 或者 or 类SearchBuilder
	public SearchBuilder RANK() {
		// The pending connector is replaced, e.g. id:'1' AND becomes id:'1' RANK.
		checkTailOper();
		buffer.append(" RANK ");
		return this;
	}

	// @brief: 添加左括号
	public SearchBuilder leftToken() {
		// Nothing is trimmed here, so a pending AND before the group is kept and joins the group
		// to what precedes it.
		buffer.append('(');
		return this;
	}

	// @brief: 去掉尾部已填充的操作符，再添加右括号
	public SearchBuilder rightToken() {
		// Trims the AND left by the last append inside the group: (a:'1' AND b:'2' AND becomes
		// (a:'1' AND b:'2').
		checkTailOper();
		buffer.append(')');
		return this;
	}

	// @brief: 去掉尾部已填充的操作符，非空时添加AND
	public SearchBuilder AND() {
		checkTailOper();
		// Nothing is added to an empty buffer, so a clause can't begin with an operator; after an
		// append this just restores the same AND.
		if (buffer.length() > 0) {
			buffer.append(OP_AND);
		}
		return this;
	}

	// @brief：去掉尾部已填充的操作符，非空时添加OR
	public SearchBuilder OR() {
		checkTailOper();
		// Swaps the pending connector for OR: id:'1' AND becomes id:'1' OR.
		if (buffer.length() > 0) {
			buffer.append(OP_OR);
		}
		return this;
	}

	// @brief：去掉尾部已填充的操作符，非空时添加ANDNOT
	public SearchBuilder ANDNOT() {
		checkTailOper();
		if (buffer.length() > 0) {
			buffer.append(OP_ANDNOT);
		}
		return this;
	}

	/**
	 * brief: 添加Long类型 检索条件，自动跳过null类型
	 * 
	 * @param value
	 *            Long类型的输入，null时不添加到子句
	 * @param fieldName
	 * @return
	 */
	public SearchBuilder appendLongField(Long value, String fieldName) {
		// A Long 12 with field id renders as id:'12' AND; null adds nothing.
		if (value != null) {
			buffer.append(fieldName).append(valueSep).append('\'').append(value)
					.append('\'').append(OP_AND);
		}
		return this;
	}

	/**
	 * brief: 添加Integer类型 检索条件，自动跳过null类型
	 * 
	 * @param value
	 *            Integer 类型的输入，null时不添加进子句
	 * @param fieldName
	 * @return
	 */
	public SearchBuilder appendIntField(Integer value, String fieldName) {
		if (value != null) {
			buffer.append(fieldName).append(valueSep).append('\'').append(value)
					.append('\'').append(OP_AND);
		}
		return this;
	}

	/**
	 * brief: 添加Boolean 类型 检索条件，自动跳过null类型
	 * 
	 * @param value
	 *            Boolean 类型的输入，null时不进行子句
	 * @param fieldName
	 * @return
	 */
	public SearchBuilder appendBoolField(Boolean value, String fieldName) {
		// true is written as '1' and false as '0', e.g. flag:'1' AND.
		if (value != null) {
			buffer.append(fieldName).append(valueSep).append('\'')
					.append(value ? 1 : 0).append('\'').append(OP_AND);
		}
		return this;
	}

	/**
	 * brief: long 类型字段检索，可基于提供的'='或者'>'，'<'进行检索 ，非null有效
	 * 
	 * @param value
	 * @param fieldName
	 * @param oper
	 * @return
	 */
	public SearchBuilder appendLongComparatorField(Long value,
			String fieldName, char oper) {
		// oper takes the place of valueSep, so '>' with 100 renders f>'100' AND.
		if (value != null) {
			buffer.append(fieldName).append(oper).append('\'').append(value)
					.append('\'').append(OP_AND);
		}
		return this;
	}

	/**
	 * Adds an inclusive time range on fieldName from two date strings parsed by
	 * DateUtils.formatDate, writing each present bound unquoted in epoch milliseconds. Any
	 * failure, including a parse error, is rethrown as OpenSearchException.
	 */
	public SearchBuilder appendTimeField(String startDateStr, String endDateStr,
			Integer duration, String fieldName) {
		Date startDate = null, endDate = null;
		try {
			if (startDateStr != null && !"".equals(startDateStr.trim())) {
				startDate = DateUtils.formatDate(startDateStr);
			}

			if (endDateStr != null && !"".equals(endDateStr.trim())) {
				endDate = DateUtils.formatDate(endDateStr);
			}
			// duration counts only when neither string gave a date: the start is taken from the
			// current time shifted by -duration through DateUtils.addMinutes, and the end stays
			// open, so only a >= bound is written.
			if (startDate == null && endDate == null && duration != null) {
				startDate = DateUtils.addMinutes(new Date(), -duration);
				endDate = null;
			}
			if (startDate != null) {
				buffer.append(fieldName).append(">=").append(startDate.getTime())
						.append(OP_AND);
			}
			if (endDate != null) {
				buffer.append(fieldName).append("<=").append(endDate.getTime())
						.append(OP_AND);
			}
			return this;
		} catch (Exception e) {
			throw new OpenSearchException(e.getMessage(), e);
		}

	}

	/**
	 * Writes fieldName!=value, with the value unquoted, for a non-blank value; null or
	 * whitespace-only values add nothing.
	 */
	public SearchBuilder appendEmptyField(String value, String fieldName) {

		try {

			if (value != null && !"".equals(value.trim())) {
				buffer.append(fieldName).append("!=").append(value)
						.append(OP_AND);
			}
			return this;
		} catch (Exception e) {
			throw new OpenSearchException(e.getMessage(), e);
		}
	}

	public SearchBuilder appendConsultDateStrRangeField(String startStr,
			String endStr, String fieldName) {
		try {
			// A new formatter is made per call; the yyyyMMdd pattern is parsed in the JVM default
			// time zone, so each bound is local midnight in epoch milliseconds.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			Date date = null;
			Long timeStemp = null;

			if (startStr != null && !"".equals(startStr.trim())) {
				date = simpleDateFormat.parse(startStr);
				timeStemp = date.getTime();
				buffer.append(fieldName).append(">=").append(timeStemp)
						.append(OP_AND);
			}
			if (endStr != null && !"".equals(endStr.trim())) {
				date = simpleDateFormat.parse(endStr);
				timeStemp = date.getTime();
				buffer.append(fieldName).append("<=").append(timeStemp)
						.append(OP_AND);
			}

			return this;
		} catch (Exception e) {
			// If only the end string fails to parse, the start bound already written stays in the
			// buffer when the exception propagates.
			throw new OpenSearchException(e.getMessage(), e);
		}
	}

	/**
	 * 添加一个str类型字段,非fuzzy
	 * 
	 * @param value
	 *            待添加的值，null或者blank串,不添加
	 * @param fieldName
	 * @return
	 */
	public SearchBuilder appendStrField(String value, String fieldName) {
		return appendStrField(value, fieldName, false);
	}

	/**
	 * 添加一个str类型字段，可配置isFuzzy
	 * 
	 * @param value
	 *            待添加的值，null或者blank串不添加
	 * @param fieldName
	 * @param isFuzzy
	 *            字段是否使用fuzzy检索
	 * @return
	 */
	public SearchBuilder appendStrField(String value, String fieldName,
			boolean isFuzzy) {
		return appendStrField(value, fieldName, isFuzzy, false);
	}

	/**
	 * 添加一个str类型字段，可配置isFuzzy
	 * 
	 * @param value
	 *            待添加的值，null或者blank串不添加
	 * @param fieldName
	 * @param isFuzzy
	 *            字段是否可以fuzzy检索
	 * @param doubleQuota
	 *            值是否使用双引号，默认值使用单引号
	 * @return
	 */
	public SearchBuilder appendStrField(String value, String fieldName,
			boolean isFuzzy, boolean doubleQuota) {
		// Values that StringUtils.isEmpty rejects are skipped; otherwise the escaped, quoted
		// clause from getStrField is followed by a pending AND.
		if (!StringUtils.isEmpty(value)) {
			String strField = getStrField(value, fieldName, isFuzzy,
					doubleQuota);
			buffer.append(strField).append(OP_AND);
		}
		return this;
	}

	/**
	 * 添加若干个strField为and or 检索
	 * 
	 * @param values
	 * @param fieldNames
	 * @param isFuzzy
	 * @param doubleQuota
	 * @return
	 */
	public SearchBuilder appendStrFieldOrPair(String[] values,
			String[] fieldNames, boolean isFuzzy, boolean doubleQuota) {
		if (values == null || fieldNames == null) {
			return this;
		}
		// Values and field names pair up by index; entries beyond the shorter array are ignored.
		int len = Math.min(values.length, fieldNames.length);
		if (len <= 0) {
			return this;
		}
		int valid = 0;
		// The '(' is written before it is known whether any value is non-null.
		buffer.append('(');
		for (int i = 0; i < len; ++i) {
			String value = values[i];
			// Only null is skipped; an empty string still renders as field:''.
			if (value == null) {
				continue;
			}
			String fieldName = fieldNames[i];
			String strField = getStrField(value, fieldName, isFuzzy, doubleQuota);
			if (valid > 0) {
				buffer.append(OP_OR);
			}
			buffer.append(strField);
			valid++;
		}
		if (valid > 0) {
			buffer.append(')').append(OP_AND);
		} else {
			// No value was written, so this removes just the '(' and leaves the buffer as before;
			// by contrast, {"a", null} with {"t", "u"} gives (t:'a') AND.
			buffer.setLength(buffer.length() - 1);
		}
		return this;
	}

	/**
	 * 添加Integer list 检索条件，自动跳过null类型
	 * 
	 * @param values
	 *            Integer 类型的输入，null时不添加进子句
	 * @param fieldName
	 * @return
	 */
	public SearchBuilder appendIntListField(List<Integer> values,
			String fieldName, boolean orWay) {
		if (values == null || values.isEmpty()) {
			return this;
		}
		// A single element is delegated to appendIntField, so it gets no parentheses.
		if (values.size() == 1) {
			return appendIntField(values.get(0), fieldName);
		}
		// OR WAY
		if (orWay) {
			buffer.append('(');
			int valid = 0;
			for (int i = 0; i < values.size(); ++i) {
				Integer value = values.get(i);
				if (value == null) {
					continue;
				}
				if (valid > 0) {
					buffer.append(OP_OR);
				}
				buffer.append(fieldName).append(valueSep).append('\'')
						.append(value).append('\'');
				valid++;
			}
			buffer.append(')');
		} else {
			// Compact form: f:'1'|'2' AND; setLength drops the last '|'.
			buffer.append(fieldName).append(valueSep);
			for (Integer value : values) {
				buffer.append('\'').append(value).append('\'').append('|');
			}
			buffer.setLength(buffer.length() - 1);
		}
		buffer.append(OP_AND);
		return this;
	}

	/**
	 * 添加Long list 检索条件，自动跳过null类型
	 * 
	 * @param values
	 *            Long 类型的输入，null时不添加进子句
	 * @param fieldName
	 * @return
	 */
	public SearchBuilder appendLongListField(List<Long> values,
			String fieldName, boolean orWay) {
		// Renders exactly as appendIntListField does, for Long values.
		if (values == null || values.isEmpty()) {
			return this;
		}
		if (values.size() == 1) {
			return appendLongField(values.get(0), fieldName);
		}
		// OR WAY
		if (orWay) {
			buffer.append('(');
			int valid = 0;
			for (int i = 0; i < values.size(); ++i) {
				Long value = values.get(i);
				if (value == null) {
					continue;
				}
				if (valid > 0) {
					buffer.append(OP_OR);
				}
				buffer.append(fieldName).append(valueSep).append('\'')
						.append(value).append('\'');
				valid++;
			}
			buffer.append(')');
		} else {
			buffer.append(fieldName).append(valueSep);
			for (Long value : values) {
				buffer.append('\'').append(value).append('\'').append('|');
			}
			buffer.setLength(buffer.length() - 1);
		}
		buffer.append(OP_AND);
		return this;
	}

	/**
	 * 添加String list检索
	 * 
	 * @param values
	 * @param fieldName
	 * @param orWay
	 * @return
	 */
	public SearchBuilder appendStrListField(List<String> values,
			String fieldName, boolean orWay) {
		if (values == null || values.isEmpty()) {
			return this;
		}
		if (values.size() == 1) {
			// A single element goes through appendStrField and is escaped like the OR branch,
			// which calls getStrField.
			return appendStrField(values.get(0), fieldName);
		}
		if (orWay) {
			buffer.append('(');
			int valid = 0;
			for (int i = 0; i < values.size(); ++i) {
				String value = values.get(i);
				if (value == null) {
					continue;
				}
				String strField = getStrField(value, fieldName, false, false);
				if (valid > 0) {
					buffer.append(OP_OR);
				}
				buffer.append(strField);
				valid++;
			}
			buffer.append(')');
		} else {
			// 有效性由调用者保证
			buffer.append(fieldName).append(valueSep);
			// Each value is put between single quotes as given, followed by '|', and the last '|'
			// is trimmed below.
			for (String value : values) {
				buffer.append('\'').append(value).append('\'').append('|');
			}
			buffer.setLength(buffer.length() - 1);
		}
		buffer.append(OP_AND);
		return this;
	}

	/**
	 * Writes (f1:'c' OR f2:'c' ...) for clusterId c over the non-empty field names, plus OR
	 * cluster_id:'k' when keywordId k is given. It returns void and adds no pending AND, so a
	 * following append joins directly onto ')' unless AND() or OR() is called first. A null or
	 * negative clusterId, or no field names, adds nothing.
	 */
	public void appendClusterOrFields(Long clusterId, Long keywordId,
			String... fieldNames) {
		if (clusterId == null || clusterId < 0 || fieldNames.length == 0) {
			return;
		}
		buffer.append('(');
		int index = 0;
		for (String field : fieldNames) {
			if (null != field && StringUtils.isNotEmpty(field)) {
				if (index > 0) {
					buffer.append(OP_OR);
				}
				buffer.append(field).append(valueSep).append('\'')
						.append(clusterId).append('\'');
				index++;
			}
		}
		if (keywordId != null) {
			buffer.append(OP_OR).append("cluster_id").append(valueSep)
					.append('\'').append(keywordId).append('\'');
		}
		buffer.append(')');
	}

	// 构造子句
	private String getStrField(String value, String fieldName,
			boolean isFuzzy, boolean doubleQuota) {
		// Escaping runs before the fuzzy markers are added, so the ^ and $ inserted below are
		// never escaped.
		value = escapeStr(value);
		char quota = doubleQuota ? '"' : '\'';
		// 如果不使用模糊检索，则直接使用原始的渲染方式'fieldName:'value''
		if (isFuzzy) {
			// A trailing * becomes a leading ^; otherwise a leading * becomes a trailing $. So
			// abc* gives ^abc and *abc gives abc$, while *abc* gives ^*abc because only one side
			// is converted.
			if (value.endsWith("*")) {
				value = '^' + value.substring(0, value.length() - 1);
			} else if (value.startsWith("*")) {
				value = value.substring(1, value.length()) + '$';
			}
		}
		return StringUtils.bufferString(fieldName, valueSep, quota, value,
				quota);
	}

	private String escapeStr(String value) {
		// 字符串本身包含'\'，且'\'结尾则需要去掉，否则转码后的反斜杠会将字段的引号转义
		if (value.endsWith("\\")) {
			value = value.substring(0, value.length() - 1);
		}
		// Backslashes are doubled before quotes are escaped; in the other order, the backslash
		// added before each quote would be doubled too. For example, it's becomes it\'s.
		value = value.replace("\\", "\\\\").replace("'", "\\'");
		return value;
	}

	private String wrapStr(String value, boolean doubleQuota) {
		char quota = doubleQuota ? '"' : '\'';
		return StringUtils.bufferString(quota, escapeStr(value), quota);
	}

	/*
	 * 检查尾部是否有AND or ORerator，如果有则virtual移除(length - 1)
	 */
	private void checkTailOper() {
		// At most one connector is cut per call: the first in OP_ARRAY that the buffer ends with
		// is removed by truncating to its start.
		if (buffer.length() == 0) {
			return;
		}
		for (String op : OP_ARRAY) {
			int index = StringUtils.endsWith(buffer, op);
			if (index >= 0) {
				buffer.setLength(index);
				return;
			}
		}
	}

	/*
	 * brief: 添加 list类
	 * 
	 * @param values
	 * 
	 * @param fieldName
	 * 
	 * @return
	 */
	public SearchBuilder appendListField(List<Long> values, String fieldName) {
		// Writes in(field,"1|2|3") AND, joining the list with '|'; a null or empty list adds
		// nothing.
		if (values == null || values.isEmpty()) {
			return this;
		}
		buffer.append("in(").append(fieldName).append(",\"")
				.append(StringUtils.toCollectionString(values, '|'))
				.append("\")").append(OP_AND);
		return this;
	}
}
