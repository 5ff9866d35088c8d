/*
 * Holds user search criteria and turns them into a search request when freeze runs. The setters
 * store each criterion, escaping most free-text values and padding staff and boss ids on the left
 * with zeros. freeze then joins one clause per field into the filter query, puts the keyword into
 * the main query, and copies numeric rows and start strings into limit and offset. Both
 * constructors preset the stamp filter to full-time, outsource and part-time and the status filter
 * to active, and they select the edismax parser. Those defaults take part in every freeze unless
 * the lists are replaced. Criteria must be set before freeze, which reads the fields only at that
 * moment.
 */
package com.taobao.kelude.search.model;

import com.taobao.kelude.admin.model.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UserQuery extends BasicSearchQuery {
	private static final long serialVersionUID = 1L;

	private List<Integer> ids;
	private List<Integer> stamps;
	private String staffId;// 员工号
	private String bossId;
	private String realname;// 真实姓名
	private String email;// 邮箱
	private String department;// 部门
	private String nickname;// 花名
	private String realnamePinyin;
	private String nicknamePinyin;
	private String domainAccount;// 域账号

	private String source;
	private Long sourceId;
	private String admin;
	private String svn;
	private String wangwang;
	private String other;

    private List<String> excludeStamps;

	/**
	 * Exact-match criteria: freeze sends them to the fields with the _s suffix, not to the plain
	 * fields.
	 */
	private String exactEmail;
	private List<String> exactEmails;
	private String exactNickname;
	private String exactDomainAccount;
	private List<String> exactDomainAccounts;
	private String exactSvn;
	private String exactWangwang;
	private String exactDepartment;
	private String avatar;
	
	private String region;

	private List<String> excludeStaffIds;// 员工号
	private String status;
	private List<Integer> statusList;
	private Date updateTimeStart;
	private Date updateTimeEnd;

	/**
	 * Width that formatId pads staff and boss ids to.
	 */
	private static final int STAFF_ID_LENGTH = 6;

	public static final String ID = "id";
	public static final String STAMP = "stamp";
	public static final String STAFF_ID = "staff_id";
	public static final String BOSS_ID = "boss_id";
	public static final String REALNAME = "realname";
	public static final String EMAIL = "email";
	public static final String DEPARTMENT = "department";
	public static final String NICKNAME = "nickname";
	public static final String REALNAMEPINYIN = "realname_pinyin";
	public static final String NICKNAMEPINYIN = "nickname_pinyin";
	public static final String DOMAINACCOUNT = "domain_account";
	public static final String AVATAR = "avatar";
	public static final String WANGWANG = "wangwang";
	public static final String STATUS = "status";
	public static final String UPDATED_AT = "updated_at";
	public static final String SOURCE = "source";
	public static final String SOURCE_ID = "source_id";
	public static final String ADMIN = "admin";
	public static final String SVN = "svn";
	public static final String OTHER = "other";
	public static final String REGION = "region";

	/**
	 * Field names for exact matching are formed by appending _s to the plain names, so email
	 * becomes email_s.
	 */
	public static final String EMAIL_S = EMAIL + "_s";
	public static final String NICKNAME_S = NICKNAME + "_s";
	public static final String DOMAIN_ACCOUNT_S = DOMAINACCOUNT + "_s";
	public static final String WANGWANG_S = WANGWANG + "_s";
	public static final String SVN_S = SVN + "_s";
	public static final String DEPARTMENT_S = DEPARTMENT + "_s";

	/**
	 * Maps the string names of user stamps to the stamp codes defined on User; the
	 * instance-initializer block fills the map once, when the class is loaded.
	 */
	public static final Map<String, Integer> stampMap = new HashMap<String, Integer>() {
		{
			put("external", User.STAMP_EXTERNAL);
			put("externalOld", User.STAMP_EXTERNAL_OLD);
			put("fulltime", User.STAMP_FULLTIME);
			put("outside", User.STAMP_OUTSIDE);
			put("outsource", User.STAMP_OUTSOURCE);
			put("parttime", User.STAMP_PARTTIME);
			put("system", User.STAMP_SYSTEM);
			put("userGroup", User.STAMP_USERGROUP);
		}
	};

	/**
	 * Starts with stamps full-time, outsource and part-time, status active, the edismax parser and
	 * an empty keyword.
	 */
	public UserQuery() {
		super();
		stamps = new ArrayList<Integer>();
		stamps.add(User.STAMP_FULLTIME);
		stamps.add(User.STAMP_OUTSOURCE);
		stamps.add(User.STAMP_PARTTIME);
		statusList = new ArrayList<Integer>();
		statusList.add(User.STATUS_ACTIVE);
		this.setDefType("edismax");
		setKeyword("");
	}

	/**
	 * Same defaults as the no-argument constructor, but with content as the keyword.
	 */
	public UserQuery(String content) {
		super();
		stamps = new ArrayList<Integer>();
		stamps.add(User.STAMP_FULLTIME);
		stamps.add(User.STAMP_OUTSOURCE);
		stamps.add(User.STAMP_PARTTIME);
		statusList = new ArrayList<Integer>();
		statusList.add(User.STATUS_ACTIVE);
		this.setDefType("edismax");
		setKeyword(content);
	}

	/**
	 * The filter query is the concatenation of one clause per criterion, in the order below; only
	 * the keyword goes into the main query.
	 */
	@Override
	public void freeze() {

		this.setDefaultQueryOperator("");

		StringBuilder queryBuilder = new StringBuilder();

		// List.remove(Object) drops only the first null element, and it does so on the same list
		// object that was passed to setIds.
		if (ids != null) {
			ids.remove(null);
		}

		// Both statusList and the single status add clauses on status. Integer.valueOf makes
		// freeze throw NumberFormatException when status is not a plain integer string.
		// excludeStaffIds is passed with NOT to exclude those ids, and the exact-match fields come
		// last.
		queryBuilder.append(makeSolrQueryString(ID, ids))
				.append(makeSolrQueryString(STAFF_ID, staffId))
				.append(makeSolrQueryString(BOSS_ID, bossId))
				.append(makeSolrQueryString(REALNAME, realname))
				.append(makeSolrQueryString(EMAIL, email))
				.append(makeSolrQueryString(DEPARTMENT, department))
				.append(makeSolrQueryString(NICKNAME, nickname))
				.append(makeSolrQueryString(NICKNAMEPINYIN, nicknamePinyin))
				.append(makeSolrQueryString(REALNAMEPINYIN, realnamePinyin))
				.append(makeSolrQueryString(DOMAINACCOUNT, domainAccount))
				.append(makeSolrQueryString(UPDATED_AT, updateTimeStart, updateTimeEnd))
				.append(makeSolrQueryString(STAFF_ID, excludeStaffIds, "NOT"))
				.append(makeSolrQueryString(STAMP, stamps))
				.append(makeSolrQueryString(STATUS, statusList))
				.append(makeSolrQueryString(STATUS, status==null ? null : Integer.valueOf(status)))
				.append(makeSolrQueryString(ADMIN, admin))
				.append(makeSolrQueryString(SOURCE, source))
				.append(makeSolrQueryString(SOURCE_ID, sourceId))
				.append(makeSolrQueryString(SVN, svn))
				.append(makeSolrQueryString(OTHER, other))
				.append(makeSolrQueryString(WANGWANG, wangwang))
				.append(makeSolrQueryString(AVATAR, avatar))
				.append(makeSolrQueryString(EMAIL_S, exactEmail))
				.append(makeSolrQueryString(EMAIL_S, exactEmails))
				.append(makeSolrQueryString(NICKNAME_S, exactNickname))
				.append(makeSolrQueryString(DOMAIN_ACCOUNT_S, exactDomainAccount))
				.append(makeSolrQueryString(DOMAIN_ACCOUNT_S, exactDomainAccounts))
				.append(makeSolrQueryString(SVN_S, exactSvn))
				.append(makeSolrQueryString(WANGWANG_S, exactWangwang))
				.append(makeSolrQueryString(DEPARTMENT_S, exactDepartment))
				;

		String queryString = queryBuilder.toString();
		this.setFq(queryString);

		// Field criteria never reach the main query; they all sit in the filter query built above.
		this.setQ(this.getKeyword());

		// Rows reaches limit only when it is non-blank and all digits, so "20" sets limit to 20,
		// while "-5" or "20a" leave limit as it was.
		if (StringUtils.isNotBlank(this.getRows())
				&& StringUtils.isNumeric(this.getRows())) {
			this.setLimit(Integer.parseInt(this.getRows()));
		}

		// The same rule applies to start and offset: "40" sets offset to 40, while a negative or
		// non-digit string is ignored.
		if (StringUtils.isNotBlank(this.getStart())
				&& StringUtils.isNumeric(this.getStart())) {
			this.setOffset(Integer.parseInt(this.getStart()));
		}

	}

	// 左侧补零至员工号长度
	private static String formatId(String id) {
		// Worked example: "1234" has 4 characters, so the pad width is 6 - 4 = 2. Formatting 0
		// with "%1$02d" gives "00", and the result is "001234". Null ids, and ids of six or more
		// characters, are returned unchanged.
		if (id != null && id.toCharArray().length < STAFF_ID_LENGTH) {
			int length = STAFF_ID_LENGTH;
			String extra = String.format("%1$0" + (length - id.length()) + "d",
					0);
			id = extra + id;

		}
		return id;
	}

	public List<Integer> getIds() {
		return ids;
	}

	public void setIds(List<Integer> ids) {
		this.ids = ids;
	}

	public String getStaffId() {
		return staffId;
	}

	public void setStaffId(String staffId) {
		// Escaping runs before padding, so any escape characters added to the id count toward the
		// six-character width.
		staffId = escapeSpecialQueryCharacter(staffId);
		this.staffId = staffId;
		this.staffId = formatId(this.staffId);
	}

	public String getBossId() {
		return bossId;
	}

	public void setBossId(String bossId) {
		// Same escape-then-pad order as setStaffId.
		bossId = escapeSpecialQueryCharacter(bossId);
		this.bossId = bossId;
		this.bossId = formatId(bossId);
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		realname = escapeSpecialQueryCharacter(realname);
		this.realname = realname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		email = escapeSpecialQueryCharacter(email);
		this.email = email;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		department = escapeSpecialQueryCharacter(department);
		this.department = department;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		nickname = escapeSpecialQueryCharacter(nickname);
		this.nickname = nickname;
	}

	public String getRealnamePinyin() {
		return realnamePinyin;
	}

	public void setRealnamePinyin(String realnamePinyin) {
		realnamePinyin = this
				.escapeSpecialQueryCharacter(realnamePinyin);
		this.realnamePinyin = realnamePinyin;
	}

	public String getNicknamePinyin() {
		return nicknamePinyin;
	}

	public void setNicknamePinyin(String nicknamePinyin) {
		nicknamePinyin = this
				.escapeSpecialQueryCharacter(nicknamePinyin);
		this.nicknamePinyin = nicknamePinyin;
	}

	public String getDomainAccount() {
		return domainAccount;
	}

	public void setDomainAccount(String domainAccount) {
		domainAccount = this
				.escapeSpecialQueryCharacter(domainAccount);
		this.domainAccount = domainAccount;
	}

	public List<Integer> getStamps() {
		return stamps;
	}

	public void setStamps(List<Integer> stamps) {
		this.stamps = stamps;
	}

	public List<String> getExcludeStaffIds() {
		return excludeStaffIds;
	}

	public void setExcludeStaffIds(List<String> excludeStaffIds) {
		this.excludeStaffIds = excludeStaffIds;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		// The escaped string is parsed with Integer.valueOf in freeze, so a value that is not
		// digits makes freeze throw.
		status = escapeSpecialQueryCharacter(status);
		this.status = status;
	}

	public Date getUpdateTimeStart() {
		return updateTimeStart;
	}

	public void setUpdateTimeStart(Date updateTimeStart) {
		this.updateTimeStart = updateTimeStart;
	}

	public Date getUpdateTimeEnd() {
		return updateTimeEnd;
	}

	public void setUpdateTimeEnd(Date updateTimeEnd) {
		this.updateTimeEnd = updateTimeEnd;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public String getAdmin() {
		return admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public String getSvn() {
		return svn;
	}

	public void setSvn(String svn) {
		this.svn = svn;
	}

	public String getWangwang() {
		return wangwang;
	}

	public void setWangwang(String wangwang) {
		this.wangwang = wangwang;
	}

	public List<Integer> getStatusList() {
		return statusList;
	}

	public void setStatusList(List<Integer> statusList) {
		this.statusList = statusList;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public List<String> getExcludeStamps() {
		return excludeStamps;
	}

	public void setExcludeStamps(List<String> excludeStamps) {
		this.excludeStamps = excludeStamps;
	}

	public String getExactEmail() {
		return exactEmail;
	}

	public void setExactEmail(String exactEmail) {
		this.exactEmail = exactEmail;
	}

	public String getExactNickname() {
		return exactNickname;
	}

	public void setExactNickname(String exactNickname) {
		this.exactNickname = exactNickname;
	}

	public String getExactDomainAccount() {
		return exactDomainAccount;
	}

	public void setExactDomainAccount(String exactDomainAccount) {
		// This is the one exact-match setter that escapes its value before storing it; the others
		// store their input as given.
		this.exactDomainAccount = escapeSpecialQueryCharacter(exactDomainAccount);
	}

	public String getExactSvn() {
		return exactSvn;
	}

	public void setExactSvn(String exactSvn) {
		this.exactSvn = exactSvn;
	}

	public String getExactWangwang() {
		return exactWangwang;
	}

	public void setExactWangwang(String exactWangwang) {
		this.exactWangwang = exactWangwang;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public List<String> getExactDomainAccounts() {
		return exactDomainAccounts;
	}

	public void setExactDomainAccounts(List<String> exactDomainAccounts) {
		this.exactDomainAccounts = exactDomainAccounts;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public List<String> getExactEmails() {
		return exactEmails;
	}

	public void setExactEmails(List<String> exactEmails) {
		this.exactEmails = exactEmails;
	}

	public String getExactDepartment() {
		return exactDepartment;
	}

	public void setExactDepartment(String exactDepartment) {
		this.exactDepartment = exactDepartment;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

}
