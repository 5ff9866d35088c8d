/*
 * Static helpers for search code. They do lenient conversions between index field values and Java
 * types that return null or false instead of throwing, and copy between SolrDocument and plain
 * maps both ways. They also turn camelCase into underscore names, turn named periods such as
 * "today" or "7latest" into start and end dates, and test field names for multiple values. Only
 * the convert overloads call one another.
 */
package com.taobao.kelude.common.search.util;

import com.google.common.base.CaseFormat;
import com.taobao.kelude.common.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;

public class SearchUtils {

	/**
	 * Null, blank or any text other than "true" in any case gives false; o must be a String, since
	 * the cast sits outside the try.
	 */
	public static boolean parseObjectToBoolean(Object o) {
		if (o == null) {
			return false;
		}
		String s = (String) o;
		if (StringUtils.isBlank(s)) {
			return false;
		}
		try {
			return Boolean.parseBoolean(s);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns null for null, blank or non-numeric text such as "12a"; "42" gives 42.
	 */
	public static Integer parseObjectToInt(Object o) {
		if (o == null) {
			return null;
		}
		String s = (String) o;
		if (StringUtils.isBlank(s)) {
			return null;
		}
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same rules as parseObjectToInt with long range, so "3000000000" parses here but gives null
	 * there.
	 */
	public static Long parseObjectToLong(Object o) {
		if (o == null) {
			return null;
		}
		String s = (String) o;
		if (StringUtils.isBlank(s)) {
			return null;
		}
		try {
			return Long.parseLong(s);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Uses the Date(String) constructor; any failure, including a non-String argument, yields
	 * null.
	 */
	public static Date parseObjectToDate(Object o) {
		if (o == null) {
			return null;
		}
		try {
			String ob = (String) o;
			Date dt = new Date(ob);
			return dt;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Tries the date-time pattern first and the date-only one second, and once one parses the loop
	 * skips the rest. Year-month-day text alone fails the first and parses as midnight with the
	 * second; text matching neither gives null.
	 */
	public static Date parseStringToDate(String dateString) {
		if (StringUtils.isBlank(dateString)) {
			return null;
		}
		List<SimpleDateFormat> sdfs = Arrays.asList(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), new SimpleDateFormat("yyyy-MM-dd"));
		Date date = null;
		for (SimpleDateFormat sdf : sdfs) {
			if (date != null) {
				continue;
			}
			try {
				date = sdf.parse(dateString);
			} catch (ParseException e) {
				// do nothing
			}
		}
		return date;
	}

	/**
	 * Returns epoch milliseconds, not seconds; null gives 0.
	 */
	public static long date2UnixTimeStamp(Date date) {
		if (date != null) {
			return date.getTime();
		}
		return 0L;
	}

	public static String parseIntToString(Integer i) {
		if (i == null) {
			return null;
		}
		return String.valueOf(i);
	}

	public static String parseBooleanToString(Boolean b) {
		if (b == null) {
			return String.valueOf(false);
		}
		return String.valueOf(b);
	}

	/**
	 * Only true gives "1"; false and null give "0".
	 */
	public static String parseBooleanToInt(Boolean b) {
		if (b != null && b) {
			return "1";
		}
		return "0";
	}

	/**
	 * Boolean.valueOf is true only for "true" in any case; null gives false.
	 */
	public static Boolean parseStringToBoolean(String b) {
		if (b == null) {
			return false;
		}
		try {
			return Boolean.valueOf(b);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Positive integers give true: "3" is true, while "0", "-1", null and "x" are false.
	 */
	public static Boolean parseNumberStrToBoolean(String b) {
		if (b == null) {
			return false;
		}
		try {
			return Integer.parseInt(b) > 0;
		} catch (Exception e) {
			return false;
		}
	}

	public static Boolean parseIntToBoolean(Integer b) {
		if (b == null) {
			return false;
		}
		try {
			return (b > 0);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Unlike parseObjectToInt, the cast is inside the try, so non-String input gives null, and
	 * blank text fails Integer.valueOf and also gives null.
	 */
	public static Integer parseStringToInt(Object o) {
		if (o == null) {
			return null;
		}
		try {
			String s = (String) o;
			return Integer.valueOf(s);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Copies each entry into a new SolrDocument; values are put by reference.
	 */
	public static SolrDocument convert(Map<String, Object> map) {
		SolrDocument doc = new SolrDocument();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			doc.put(entry.getKey(), entry.getValue());
		}
		return doc;
	}

	/**
	 * Builds one SolrDocument per map via convert(Map), keeping list order.
	 */
	public static SolrDocumentList convert(List<Map<String, Object>> maps) {
		SolrDocumentList docs = new SolrDocumentList();
		for (Map<String, Object> map : maps) {
			SolrDocument doc = SearchUtils.convert(map);
			docs.add(doc);
		}
		return docs;
	}

	/**
	 * Inverse of convert(Map); entries go into a HashMap, so field order is not kept.
	 */
	public static Map<String, Object> convert(SolrDocument doc) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (Map.Entry<String, Object> entry : doc.entrySet()) {
			map.put(entry.getKey(), entry.getValue());
		}
		return map;
	}

	public static List<Map<String, Object>> convert(SolrDocumentList docs) {
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
		for (SolrDocument doc : docs) {
			Map<String, Object> map = convert(doc);
			maps.add(map);
		}
		return maps;
	}

	/**
	 * Guava turns lower camel into lower underscore, e.g. "assignedToId" into "assigned_to_id";
	 * irregular names such as createDate in SearchConst.CONST_STR_MAP are not covered.
	 */
	public static String caseFormatToUnderscore(String value) {
		return CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, value);
	}

	/**
	 * Fills dateMap with "startDate" and "endDate" for the named period and returns true when the
	 * name is recognised. Unknown, null or malformed names store two nulls and return false. Ends
	 * fall at 23:59:59 local time, except "after" and "latest", whose end is now.
	 */
	public static boolean convertDateFromStr(String dateStr, Map<String, Date> dateMap) {
		boolean isPeriod = false;
		Calendar nowCalendar = Calendar.getInstance();
		Date startDate = null;
		Date endDate = null;
		if ("today".equals(dateStr)) {
			nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
			nowCalendar.set(Calendar.MINUTE, 0);
			nowCalendar.set(Calendar.SECOND, 0);
			startDate = nowCalendar.getTime();
			nowCalendar.set(Calendar.HOUR_OF_DAY, 23);
			nowCalendar.set(Calendar.MINUTE, 59);
			nowCalendar.set(Calendar.SECOND, 59);
			endDate = nowCalendar.getTime();
			isPeriod = true;
		} else if ("yesterday".equals(dateStr)) {
			// Stepping back one day first puts the same midnight-to-23:59:59 span on yesterday.
			nowCalendar.add(Calendar.DAY_OF_MONTH, -1);
			nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
			nowCalendar.set(Calendar.MINUTE, 0);
			nowCalendar.set(Calendar.SECOND, 0);
			startDate = nowCalendar.getTime();
			nowCalendar.set(Calendar.HOUR_OF_DAY, 23);
			nowCalendar.set(Calendar.MINUTE, 59);
			nowCalendar.set(Calendar.SECOND, 59);
			endDate = nowCalendar.getTime();
			isPeriod = true;
		} else if ("weekseven".equals(dateStr)) {
			// With Monday as the first day, setting DAY_OF_WEEK moves to this week's Monday, and
			// adding 6 days reaches Sunday.
			nowCalendar.setFirstDayOfWeek(Calendar.MONDAY);
			nowCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
			nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
			nowCalendar.set(Calendar.MINUTE, 0);
			nowCalendar.set(Calendar.SECOND, 0);
			startDate = nowCalendar.getTime();
			nowCalendar.add(Calendar.DAY_OF_MONTH, 6);
			nowCalendar.set(Calendar.HOUR_OF_DAY, 23);
			nowCalendar.set(Calendar.MINUTE, 59);
			nowCalendar.set(Calendar.SECOND, 59);
			endDate = nowCalendar.getTime();
			isPeriod = true;
		} else if ("weekfive".equals(dateStr)) {
			nowCalendar.setFirstDayOfWeek(Calendar.MONDAY);
			nowCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
			nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
			nowCalendar.set(Calendar.MINUTE, 0);
			nowCalendar.set(Calendar.SECOND, 0);
			startDate = nowCalendar.getTime();
			// Same Monday start, with the end moved to Friday of that week.
			nowCalendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
			nowCalendar.set(Calendar.HOUR_OF_DAY, 23);
			nowCalendar.set(Calendar.MINUTE, 59);
			nowCalendar.set(Calendar.SECOND, 59);
			endDate = nowCalendar.getTime();
			isPeriod = true;
		} else if ("month".equals(dateStr)) {
			nowCalendar.set(Calendar.DAY_OF_MONTH, 1);
			nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
			nowCalendar.set(Calendar.MINUTE, 0);
			nowCalendar.set(Calendar.SECOND, 0);
			startDate = nowCalendar.getTime();
			// getActualMaximum gives the month's length, e.g. 30 or 31, so the end is its last
			// day.
			nowCalendar.set(Calendar.DAY_OF_MONTH, nowCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			nowCalendar.set(Calendar.HOUR_OF_DAY, 23);
			nowCalendar.set(Calendar.MINUTE, 59);
			nowCalendar.set(Calendar.SECOND, 59);
			endDate = nowCalendar.getTime();
			isPeriod = true;
		} else if ((dateStr != null) && dateStr.contains("ago")) {
			// Text before "ago" is the day count: "3ago" sets only endDate, at 23:59:59 three days
			// back, and startDate stays null.
			int dayIndex = dateStr.indexOf("ago");
			String dayStr = dateStr.substring(0, dayIndex);
			if (StringUtils.isNumeric(dayStr)) {
				Integer dayNumber = Integer.parseInt(dayStr);
				if (dayNumber.intValue() >= 0) {
					nowCalendar.add(Calendar.DAY_OF_MONTH, -dayNumber.intValue());
					nowCalendar.set(Calendar.HOUR_OF_DAY, 23);
					nowCalendar.set(Calendar.MINUTE, 59);
					nowCalendar.set(Calendar.SECOND, 59);
					endDate = nowCalendar.getTime();
					isPeriod = true;
				}
			}
		} else if ((dateStr != null) && (dateStr.contains("after") || dateStr.contains("latest"))) {
			// "after" is used when both words appear; "7latest" gives endDate now and startDate
			// 23:59:59 seven days back.
			int dayIndex = dateStr.contains("after") ? dateStr.indexOf("after") : dateStr.indexOf("latest");
			String dayStr = dateStr.substring(0, dayIndex);
			if (StringUtils.isNumeric(dayStr)) {
				Integer dayNumber = Integer.parseInt(dayStr);
				if (dayNumber.intValue() >= 0) {
					endDate = nowCalendar.getTime();
					nowCalendar.add(Calendar.DAY_OF_MONTH, -dayNumber.intValue());
					nowCalendar.set(Calendar.HOUR_OF_DAY, 23);
					nowCalendar.set(Calendar.MINUTE, 59);
					nowCalendar.set(Calendar.SECOND, 59);
					startDate = nowCalendar.getTime();
					isPeriod = true;
				}
			}
		}
		// Both keys are written on every path, replacing earlier values in dateMap.
		dateMap.put("startDate", startDate);
		dateMap.put("endDate", endDate);
		return isPeriod;
	}

	/**
	 * Treats a name as multi-valued when it ends in "s" (e.g. "tag_ids") or "path", or is
	 * "private_scope"; blank names give false.
	 */
	public static boolean isArrayField(String fieldName) {
		if (StringUtils.isBlank(fieldName)) {
			return false;
		}
		if (fieldName.endsWith("s")) {
			return true;
		}
		if (fieldName.endsWith("path")) {
			return true;
		}
		if ("private_scope".equals(fieldName)) {
			return true;
		}
		return false;
	}

}
