/*
 * Holds the filters and paging for a project search and turns them into search-engine parameters.
 * Callers set fields through the setters, and several of those setters escape special query
 * characters before storing the value. Callers then call freeze. It builds the filter query from
 * the exact-match fields, the main query from keyword, region, name and description, and the row
 * window from page number and page size. The constructors preset edismax parsing, equal boosts on
 * name, identifier and tag, and an activity boost function. They also default to active records
 * stamped Project, so those filters apply unless a caller replaces them.
 */
package com.taobao.kelude.search.model;

import com.taobao.kelude.project.model.Project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ProjectQuery extends BasicSearchQuery {

    private final static long serialVersionUID = 7632095229197590988L;

    public final static String ID = "id";
    public final static String PARENT_ID = "parent_id";
    public final static String NAME = "name";
    public final static String IDENTIFIER = "identifier";
    public final static String OTHER = "other";
    public final static String DESCRIPTION = "description";
    public final static String STATUS = "status";
    public final static String STAMP = "stamp";
    public final static String USER_ID = "user_id";
    public final static String ONLINE_TIME = "online_time";
    public final static String REPO = "repo";
    public final static String SCOPE = "scope";
    public final static String SOURCE_ID = "source_id";
    public final static String SOURCE = "source";
    public final static String IS_SEC_TEST = "is_sec_test";
    public final static String IS_PERF_TEST = "is_perf_test";
    public final static String COMPANY_ID = "company_id";
    public final static String GUID = "guid";
    public final static String ID_PATH = "id_path";
    public final static String IS_LEAF = "is_leaf";
    public final static String CREATED_AT = "created_at";
    public final static String UPDATED_AT = "updated_at";
    public final static String ELEVATE = "elevate";
    public final static String TAG = "tag";
    public final static String ACTIVITY = "activity";
    public final static String REGION = "region";
    /**
     * Minimum-should-match spec in edismax syntax: with one or two query clauses all must match,
     * with three or four one may be missing, and above four up to 40% may be missing.
     */
    public final static String DEFAULT_MM_RULE = "2<-1 4<-40%";
    /**
     * Query fields, each weighted 4, so a keyword hit in name, identifier or tag raises the score
     * by the same weight.
     */
    public final static List<String> QF_RULE = Arrays.asList("name^4", "identifier^4", "tag^4");
    /**
     * Boost function computing activity times 1 plus 0, so projects with higher activity get a
     * higher score.
     */
    public final static String BF_RULE = "linear(activity,1,0)";
    public final static String MEMBERS = "members";
    public final static String WATCHERS = "watchers";

    private Integer parentId;
    private Integer companyId;
    private String identifier;
    private String name;
    private String other;
    private String description;
    private Integer status;
    private String stamp;
    private Integer userId;
    private Integer scope;
    private Integer sourceId;
    private String source;
    /**
     * Stored as text but must hold a decimal integer, because freeze parses it before filtering on
     * id_path.
     */
    private String idPath;
    /**
     * Each entry must parse as an integer in freeze; an empty list is treated the same as null.
     */
    private List<String> idPathList;
    private Boolean isLeaf;
    private Integer isSecTest;
    private Integer isPerfTest;
    /**
     * Only the setter uses this; freeze filters on idPath, which that setter fills in.
     */
    private Integer ancestorProjectId;
    private List<Integer> projectIdList;
    private List<String> stampList;
    private List<Integer> statusList;
    private List<Integer> memberList;
    private String region;

    private Date updatedAtFrom;
    private Date updatedAtTo;
    private Date createdAtFrom;
    private Date createdAtTo;

    /**
     * Page number counted from 1 and rows per page; freeze turns these into a start offset.
     */
    private Integer toPage = 1;
    private Integer pageSize = 20;

    private String order;
    private Boolean isOrder = true;

    /**
     * Sets edismax defaults with an empty keyword; the later setStatus call leaves the status
     * filter at Project.STATUS_ACTIVE.
     */
    public ProjectQuery() {
        setStatus(1);
        setKeyword("");
        setMm(DEFAULT_MM_RULE);
        setDefType("edismax");
        setQf(QF_RULE);
        setBf(BF_RULE);
        setStatus(Project.STATUS_ACTIVE);
        setStamp("Project");
    }

    /**
     * Same defaults as the no-argument constructor, but the caller's keyword is stored as given
     * and freeze matches it against the name field.
     */
    public ProjectQuery(String keyword) {
        setStatus(1);
        setKeyword(keyword);
        setMm(DEFAULT_MM_RULE);
        setDefType("edismax");
        setQf(QF_RULE);
        setBf(BF_RULE);
        setStatus(Project.STATUS_ACTIVE);
        setStamp("Project");
    }

    /**
     * Must run after all setters, since it reads every field once to build fq, q, rows and start;
     * a setter called afterwards has no effect until freeze runs again.
     */
    @Override
    public void freeze() {

        // A value such as "12a" makes Integer.parseInt throw NumberFormatException, which aborts
        // the whole build.
        Integer idPathInt = null;
        if (this.idPath != null) {
            idPathInt = Integer.parseInt(this.idPath);
        }

        // Converts each id path to an integer in the same order; a null or empty list leaves this
        // null.
        List<Integer> idPathListInt = null;
        if (idPathList != null && !idPathList.isEmpty()) {
            idPathListInt = new ArrayList<>();
            for (String idPath : idPathList) {
                idPathListInt.add(Integer.parseInt(idPath));
            }
        }

        this.setDefaultQueryOperator("");

        StringBuilder queryBuilder = new StringBuilder();
        // Filter clauses joined by AND, with an empty operator on the first because nothing
        // precedes it. Status and stamp are each passed twice, once as a single value and once as
        // a list. isLeaf is passed as 1, 0 or null rather than as a Boolean.
        queryBuilder
                .append(this.makeFilterQueryString("", PARENT_ID, this.parentId))
                .append(this.makeFilterQueryString("AND", COMPANY_ID, this.companyId))
                .append(this.makeFilterQueryString("AND", IDENTIFIER, this.identifier))
                .append(this.makeFilterQueryString("AND", OTHER, this.other))
                .append(this.makeFilterQueryString("AND", STATUS, this.status))
                .append(this.makeFilterQueryString("AND", STAMP, this.stamp))
                .append(this.makeFilterQueryString("AND", STAMP, this.stampList))
                .append(this.makeFilterQueryString("AND", USER_ID, this.userId))
                .append(this.makeFilterQueryString("AND", STATUS, this.statusList))
                .append(this.makeFilterQueryString("AND", UPDATED_AT, this.updatedAtFrom, this.updatedAtTo))
                .append(this.makeFilterQueryString("AND", CREATED_AT, this.createdAtFrom, this.createdAtTo))
                .append(this.makeIntegerFilterQueryString("AND", ID, this.projectIdList))
                .append(this.makeFilterQueryString("AND", SCOPE, this.scope))
                .append(this.makeFilterQueryString("AND", SOURCE, this.source))
                .append(this.makeFilterQueryString("AND", SOURCE_ID, this.sourceId))
                .append(this.makeFilterQueryString("AND", IS_PERF_TEST, this.isPerfTest))
                .append(this.makeFilterQueryString("AND", ID_PATH, idPathInt))
                .append(this.makeFilterQueryString("AND", ID_PATH, idPathListInt))
                .append(this.makeFilterQueryString("AND", MEMBERS, this.memberList))
                .append(this.makeFilterQueryString("AND", IS_SEC_TEST, this.isSecTest))
                .append(this.makeFilterQueryString("AND", IS_LEAF, this.isLeaf == null ? null : (this.isLeaf ? 1 : 0)));
        String queryString = queryBuilder.toString();
        this.setFq(queryString);

        StringBuilder builder1 = new StringBuilder();
        // The main query matches the keyword against name, then adds region, name and description.
        // setName also sets the keyword, so a name set that way reaches both the keyword clause
        // and the name clause.
        builder1.append(this.makeQueryString("", NAME, this.getKeyword(), "")).
                append(this.makeQueryString("AND", REGION, this.region, "")).
                append(this.makeQueryString("AND", NAME, this.name, "")).
                append(this.makeQueryString("AND", DESCRIPTION, this.description, ""));
        this.setQ(builder1.toString());

        // Paging trace: toPage 3 and pageSize 20 give rows "20" and start (3-1)*20 = 40. A null
        // toPage throws NullPointerException here.
        super.setRows(pageSize.toString());
        Integer start = (toPage - 1) * pageSize;
        super.setStart(start.toString());

        // Limit and offset are copied only from non-blank digit strings; StringUtils.isNumeric
        // accepts digits alone, so a negative start such as "-20" is not copied to offset.
        if (StringUtils.isNotBlank(this.getRows()) && StringUtils.isNumeric(this.getRows())) {
            super.setLimit(Integer.parseInt(this.getRows()));
        }
        if (StringUtils.isNotBlank(this.getStart()) && StringUtils.isNumeric(this.getStart())) {
            super.setOffset(Integer.parseInt(this.getStart()));
        }

    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        // Stored escaped, so the getter returns the escaped form rather than the caller's input.
        identifier = this.escapeSpecialQueryCharacter(identifier);
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // The keyword receives the raw name, while the name field keeps the escaped form.
        this.setKeyword(name);
        name = this.escapeSpecialQueryCharacter(name);
        this.name = name;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        other = this.escapeSpecialQueryCharacter(other);
        this.other = other;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        description = this.escapeSpecialQueryCharacter(description);
        this.description = description;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        // The constructors' default "Project" also goes through this escaping.
        stamp = this.escapeSpecialQueryCharacter(stamp);
        this.stamp = stamp;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getToPage() {
        return toPage;
    }

    public void setToPage(Integer toPage) {
        this.toPage = toPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        // A null or non-positive size is ignored, so the previous value stays (20 by default) and
        // the start computation in freeze never multiplies by zero.
        if (pageSize != null && pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    public List<Integer> getProjectIdList() {
        return projectIdList;
    }

    public void setProjectIdList(List<Integer> projectIdList) {
        this.projectIdList = projectIdList;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Boolean getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(Boolean isOrder) {
        this.isOrder = isOrder;
    }

    public List<String> getStampList() {
        return stampList;
    }

    public void setStampList(List<String> stampList) {
        this.stampList = stampList;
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

    public String getIdPath() {
        return idPath;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public Boolean getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(Boolean isLeaf) {
        this.isLeaf = isLeaf;
    }

    public Integer getAncestorProjectId() {
        return ancestorProjectId;
    }

    public void setAncestorProjectId(Integer ancestorProjectId) {
        // Ancestor filtering runs through id_path: a non-null id overwrites idPath with its
        // decimal text, while null keeps any idPath already set.
        this.ancestorProjectId = ancestorProjectId;
        if (ancestorProjectId != null) {
            this.idPath = String.valueOf(ancestorProjectId);
        }
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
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
