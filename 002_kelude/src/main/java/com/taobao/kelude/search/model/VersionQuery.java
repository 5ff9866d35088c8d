/*
 * Holds version search criteria and turns them into an edismax search request when freeze runs.
 * Field criteria become a filter query joined with AND, while the keyword, description and region
 * form the main query. The page number and page size become start and rows, and then offset and
 * limit. Both constructors preset four statuses and three stamps as filters, along with the mm, qf
 * and bf ranking rules. setAncestorProjectId feeds idPath, which freeze parses as an integer, so
 * path values must be numeric strings by the time freeze runs.
 */
package com.taobao.kelude.search.model;

import com.taobao.kelude.project.model.Version;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class VersionQuery extends BasicSearchQuery {

	private static final long serialVersionUID = -2884292312944130686L;

	public static final String ID = "id";
	public static final String ID_PATH = "id_path";
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String STATUS = "status";
	public static final String USER_ID = "user_id";
	public static final String CREATED_AT = "created_at";
	public static final String UPDATED_AT = "updated_at";
	public static final String PROJECT_ID = "project_id";
	public static final String SOURCE = "source";
	public static final String SOURCE_ID = "source_id";
	public static final String STAMP = "stamp";
	public static final String SCOPE = "scope";
	public static final String OTHER = "other";
	public static final String EXPECT_END_DATE = "expect_end_date";
	public static final String EXPECT_START_DATE = "expect_start_date";
	public static final String ACTUAL_END_DATE = "actual_end_date";
	public static final String ACTUAL_START_DATE = "actual_start_date";
	public static final String TAG = "tag";
	public static final String ACTIVITY = "activity";
	
	/**
	 * In edismax minimum-should-match syntax, queries of 1 or 2 clauses need every clause, and 3
	 * or 4 clauses may miss one. Above 4, 40% may be missing, rounded down: with 5 clauses, 2 may
	 * be missing and 3 are required.
	 */
	public static final String DEFAULT_MM_RULE = "2<-1 4<-40%";
	/**
	 * Query fields name and tag, each weighted by 4.
	 */
	public static final List<String> QF_RULE = Arrays.asList("name^4", "tag^4");
	/**
	 * linear(activity,1,0) is activity times 1 plus 0, so the activity value serves as the boost
	 * function.
	 */
	public static final String BF_RULE = "linear(activity,1,0)";
	
	public static final String STATUS_ORDER = "status_order";
	
	public static final String MEMBERS = "members";
	public static final String WATCHERS = "watchers";
	
	public static final String REGION = "region";
	
	// 编号
	private List<Integer> idList;

	// 所属项目id列表
	private List<Integer> fatherProjectIdList;
	
	/**
	 * Filters project_id, as fatherProjectIdList does; freeze adds a clause for each of the two.
	 */
	private Integer fatherProjectId;


	/* 父级项目ID或从属项目id (默认包含从属的所有项目ID)  */
	private Integer ancestorProjectId;

	// 迭代名
	private String name;
	
	private Integer status;
	
	private List<Integer> statusList;

	private String orderType = "desc";
	
	/**
	 * Stays positive because setPageSize ignores null and non-positive values.
	 */
	private Integer pageSize = 10; //分页 每页大小
	
	/**
	 * One-based page number; freeze turns it into a start offset.
	 */
	private Integer toPage = 1; //目标页码

	private Boolean page = true;

	// 最后更新时间区间  前
	private Date updatedAtFrom;
	
	// 最后更新时间区间  后
	private Date updatedAtTo;

	// 创建时间区间   前
	private Date createdAtFrom;

	// 创建时间区间   后
	private Date createdAtTo;
	
	// 描述
	private String description;
	
	private Integer userId;
	
	private String source;
	
	/**
	 * Kept as text and filtered on only when freeze finds it all digits.
	 */
	private String sourceId;
	
	private String stamp;
	
	private List<String> stampList;
	
	private Integer scope;
	
	/**
	 * Set directly or through setAncestorProjectId; freeze parses it with Integer.parseInt, so a
	 * non-numeric value makes freeze throw NumberFormatException.
	 */
	private String idPath;

	private List<String> idPathList;
	
	private List<Integer> memberList;
	
	private String region;

	/**
	 * Defaults to statuses unpublished, published, locked and archived, and stamps union, daily
	 * and release. Callers replace these lists to widen or narrow the filter.
	 */
	public VersionQuery() {
		this.statusList = new ArrayList<Integer>();
		this.statusList.add(Version.STATUS_UNPUBLISHED);
		this.statusList.add(Version.STATUS_PUBLISHED);
		this.statusList.add(Version.STATUS_LOCK);
		this.statusList.add(Version.STATUS_ARCHIVE);
		this.stampList = new ArrayList<String>();
		this.stampList.add("union");
		this.stampList.add("daily");
		this.stampList.add("release");
		this.setKeyword("");
		setMm(DEFAULT_MM_RULE);
		this.setDefType("edismax");
		setQf(QF_RULE);
		setBf(BF_RULE);
	}


	/**
	 * Same defaults with the given keyword; the status list holds the same four codes in a
	 * different order.
	 */
	public VersionQuery(String keyword) {
		this.statusList = new ArrayList<Integer>();
		this.statusList.add(Version.STATUS_LOCK);
		this.statusList.add(Version.STATUS_UNPUBLISHED);
		this.statusList.add(Version.STATUS_PUBLISHED);
		this.statusList.add(Version.STATUS_ARCHIVE);
		this.stampList = new ArrayList<String>();
		this.stampList.add("union");
		this.stampList.add("daily");
		this.stampList.add("release");
		this.setKeyword(keyword);
		setMm(DEFAULT_MM_RULE);
		this.setDefType("edismax");
		setQf(QF_RULE);
		setBf(BF_RULE);
	}

	@Override
	public void freeze() {
		
		Integer idPathInt = null;
		// Parsed before any clause is built, so a bad idPath aborts freeze before fq or q are
		// touched.
		if(idPath != null){
			idPathInt = Integer.parseInt(idPath);
		}
		
		List<Integer> idPathListInt = null;
		// Each path string is parsed to an integer. An empty list leaves idPathListInt null, which
		// is the same as giving no list.
		if(idPathList != null && !idPathList.isEmpty()){
			idPathListInt = new ArrayList<Integer>();
			for(String path : idPathList){
				idPathListInt.add(Integer.parseInt(path));
			}
		}
		
		this.setDefaultQueryOperator("");

		StringBuilder queryBuilder = new StringBuilder();
		// The id clause passes an empty operator and every later clause passes AND. Status and
		// statusList, stamp and stampList, and idPath and idPathList each add clauses on the same
		// field.
		queryBuilder.append(makeIntegerFilterQueryString("", ID, this.idList))
				.append(makeFilterQueryString("AND", PROJECT_ID, this.fatherProjectId))
				.append(makeIntegerFilterQueryString("AND", PROJECT_ID, this.fatherProjectIdList))
				.append(makeFilterQueryString("AND", STATUS, this.status))
				.append(makeFilterQueryString("AND", STATUS, this.statusList))
				.append(makeFilterQueryString("AND", USER_ID, this.userId))
				.append(makeFilterQueryString("AND", SOURCE, this.source))
				.append(makeFilterQueryString("AND", STAMP, this.stamp))
				.append(makeFilterQueryString("AND", STAMP, this.stampList))
				.append(makeFilterQueryString("AND", SCOPE, this.scope))
				.append(makeFilterQueryString("AND", ID_PATH, idPathInt))
				.append(makeFilterQueryString("AND", ID_PATH, idPathListInt))
				.append(makeFilterQueryString("AND", MEMBERS, this.memberList))
				.append(makeFilterQueryString("AND", UPDATED_AT, this.updatedAtFrom, this.updatedAtTo))
				.append(makeFilterQueryString("AND", CREATED_AT, this.createdAtFrom, this.createdAtTo));
		
		// commons-lang isNumeric is false for null, which short-circuits before sourceId.isEmpty()
		// is called. It is true for an empty string, so the isEmpty check keeps "" from reaching
		// Integer.parseInt. Digit strings beyond int range still throw.
		if(StringUtils.isNumeric(sourceId) && !sourceId.isEmpty()){
			queryBuilder.append(makeFilterQueryString("AND", SOURCE_ID, Integer.valueOf(Integer.parseInt(sourceId))));
		}
		
		String queryString = queryBuilder.toString();
		this.setFq(queryString);

		StringBuilder builder1 = new StringBuilder();
		// The keyword searches name, and setName stores the keyword before escaping the name.
		// Description and region are used as their setters stored them.
		builder1.append(makeQueryString("", NAME, this.getKeyword(), ""))
				.append(makeQueryString("AND", DESCRIPTION, this.getDescription(), ""))
				.append(makeQueryString("AND", REGION, region, ""));
		
		this.setQ(builder1.toString());
		
		//rows和start
		super.setRows(pageSize.toString());
		// Worked example: pageSize 10 and toPage 3 give start (3 - 1) * 10 = 20, so rows is "10"
		// and start is "20". A null toPage makes this unboxing throw NullPointerException.
		Integer start = (toPage - 1) * pageSize;
		super.setStart(start.toString());
		
		if (StringUtils.isNotBlank(getRows())
				&& StringUtils.isNumeric(getRows())) {
			super.setLimit(Integer.parseInt(getRows()));
		}

		// With toPage 0, start becomes "-10", which fails isNumeric, so offset keeps its previous
		// value.
		if (StringUtils.isNotBlank(getStart())
				&& StringUtils.isNumeric(getStart())) {
			super.setOffset(Integer.parseInt(getStart()));
		}
	}

	public String getSource() {
		return source;
	}


	public void setSource(String source) {
		this.source = source;
	}


	public String getSourceId() {
		return sourceId;
	}


	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}


	public List<Integer> getIdList() {
		return idList;
	}

	public void setIdList(List<Integer> idList) {
		this.idList = idList;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		// Null or non-positive sizes are ignored and the previous size is kept (10 by default), so
		// freeze never multiplies by a null or zero page size.
		if(pageSize != null && pageSize > 0){
			this.pageSize = pageSize;
		}
	}

	public Integer getToPage() {
		return toPage;
	}

	public void setToPage(Integer toPage) {
		this.toPage = toPage;
	}

	public Boolean getPage() {
		return page;
	}

	public void setPage(Boolean page) {
		this.page = page;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// The raw name becomes the keyword that freeze searches; the escaped copy is stored only
		// in the name field.
		setKeyword(name);
		name = escapeSpecialQueryCharacter(name);
		this.name = name;
	}

	public List<Integer> getFatherProjectIdList() {
		return fatherProjectIdList;
	}

	public void setFatherProjectIdList(List<Integer> fatherProjectIdList) {
		this.fatherProjectIdList = fatherProjectIdList;
	}


	public Integer getFatherProjectId() {
		return fatherProjectId;
	}


	public void setFatherProjectId(Integer fatherProjectId) {
		this.fatherProjectId = fatherProjectId;
	}

	public Integer getAncestorProjectId() {
		return ancestorProjectId;
	}


	public void setAncestorProjectId(Integer ancestorProjectId) {
		this.ancestorProjectId = ancestorProjectId;
		// A null ancestor leaves any earlier idPath in place; a non-null one overwrites it with
		// its decimal string.
		if(ancestorProjectId != null){
			this.idPath = String.valueOf(ancestorProjectId);
		}
	}


	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getUpdatedAtFrom() {
		return updatedAtFrom;
	}

	public void setUpdatedAtFrom(Date updatedAtFrom) {
		this.updatedAtFrom = updatedAtFrom;
	}

	public Date getUpdatedAtTo() {
		return updatedAtTo;
	}

	public void setUpdatedAtTo(Date updatedAtTo) {
		this.updatedAtTo = updatedAtTo;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public Integer getUserId() {
		return userId;
	}


	public void setUserId(Integer userId) {
		this.userId = userId;
	}


	public List<Integer> getStatusList() {
		return statusList;
	}

	
	public void setStatusList(List<Integer> statusList) {
		this.statusList = statusList;
	}


	public String getStamp() {
		return stamp;
	}


	public void setStamp(String stamp) {
		this.stamp = stamp;
	}


	public List<String> getStampList() {
		return stampList;
	}


	public void setStampList(List<String> stampList) {
		this.stampList = stampList;
	}


	public Integer getScope() {
		return scope;
	}


	public void setScope(Integer scope) {
		this.scope = scope;
	}


	public String getIdPath() {
		return idPath;
	}


	public void setIdPath(String idPath) {
		this.idPath = idPath;
	}


	public List<String> getIdPathList() {
		return idPathList;
	}


	public void setIdPathList(List<String> idPathList) {
		this.idPathList = idPathList;
	}


	public List<Integer> getMemberList() {
		return memberList;
	}


	public void setMemberList(List<Integer> memberList) {
		this.memberList = memberList;
	}


	public String getRegion() {
		return region;
	}


	public void setRegion(String region) {
		this.region = region;
	}


	public Date getCreatedAtFrom() {
		return createdAtFrom;
	}


	public void setCreatedAtFrom(Date createdAtFrom) {
		this.createdAtFrom = createdAtFrom;
	}


	public Date getCreatedAtTo() {
		return createdAtTo;
	}


	public void setCreatedAtTo(Date createdAtTo) {
		this.createdAtTo = createdAtTo;
	}

}
