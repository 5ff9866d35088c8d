/*
 * Describes one crawl source: where crawling starts, how requests are made (method, params,
 * headers, encoding, timeout, agent), which downloader and login module apply, scheduling values,
 * many numeric tuning values, and owner and tag data. Most members are plain accessors, but four
 * getters carry logic. getHost falls back to the host of startUrl when host is blank, while
 * getPeriod and getTimeout turn a negative stored value into null. getAttr and setAttr treat the
 * other string as a JSON object of extra attributes, and the static logger is used only when
 * setAttr meets text that fails to parse.
 */
package com.taobao.kelude.aps.spider.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.net.URI;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serializable; the static logger stays out of the serialized form, while every instance field,
 * none of them transient, goes into it.
 */
public class SpiderSource implements Serializable {
    private static final long serialVersionUID = -2601377521222073192L;
    private static final Logger logger = LoggerFactory.getLogger(SpiderSource.class);
    
    /**
     * GET方式请求动态网页
     */
    public static final String GET_METHOD = "GET";
    /**
     * POST方式请求动态网页
     */
    public static final String POST_METHOD = "POST";
    
    /**
     * id and sourceId are separate fields with separate setters; id is the one written into the
     * setAttr warning log.
     */
    private Integer id;

    private Integer sourceId;

    private String name;

    private String startUrl;

    /**
     * May be left blank; getHost then derives a value from startUrl on each call without storing
     * it here.
     */
    private String host;

    private Integer netType;

    private String regUrl;// 正则表达式

    private Integer maxDeep; // 最大抓取深度

    private Integer priority; // 抓取优先级

    /**
     * 下载器类型
     */
    private Integer isJSHandled;

    /**
     * 模拟登录模块id
     */
    private Integer loginModuleId;

    /**
     * Holds JSON object text for extra attributes, read by getAttr and rewritten by setAttr;
     * setting it directly to non-JSON text makes getAttr return null for every key.
     */
    private String other; // anything for json

    private Date createdAt;

    private Date updatedAt;

    /**
     * Nothing here checks the value; GET_METHOD and POST_METHOD supply the two strings the comment
     * allows.
     */
    private String requestMethod;// 可选范围（GET、POST）

    private String region;// 抓取资源所属的国家

    private String sourceIdentify;

    /**
     * 功能描述：请求参数
     */
    private String httpParams;
    private String encoding;


    /**
     * 抓取周期
     */
    private Integer period;
    /**
     * 超时时间
     */
    private Integer timeout;

    private Integer status;

    /**
     * agentIp and agentPort are stored separately and never checked against each other in this
     * class.
     */
    private String agentIp;

    private Integer agentPort;

    private Integer keywordType;
    private Integer riskType;
    private String langType;
    private String keySeparator;

    private Integer crawlerType;
    /**
     * jsonBegin and jsonEnd are stored as given; no method in this class reads them.
     */
    private String jsonBegin;
    private String jsonEnd;
    private String referer;
    private String htmlCode;
    private String childHtmlCode;
    private Integer downloadInterval;
    private Integer siteTimezone;
    private Integer isVirtual;
    private Integer httpsFlag;
    private Integer crawerDay;
    private Integer commentKeyType;
    private String headerParams;
    private Integer isOutChina;
    /**
     * 所属用户id
     */
    private Long userId = 0L;
    /**
     * 所属舆情系统产品id
     */
    private Integer productId = 0;
    
    private String tagNames;

    private String tagSystemNames;
    
    private String description;

    private Integer htmlVersion;
    
    private Integer titleMin;
    
    private String urlForbidSuffixs;
    
    private Integer hostNameType;

    private Integer operateSystem;

    private Integer minLineCount;

    private Integer minLineRate;

    private Integer oneLineCount;

    private Float minDataSizeRate;

    private Float afterTopRate;

    private Float dataSizeMin;

    private Float dataSizeMax;

    private Integer jsBlankCount;

    private Integer addLine;

    private Integer maxClick;

    private String urlModel;

    private Integer noMatchCount;

    private String userAgent;

    private Integer htmlPageSize;
    /**
     * 是否是post请求携带的参数为json串
     */
    private Integer isPostJson;
    /**
     * 蚂蚁上数账号，用于登录上数的
     */
    private String ssdataUsername;
    /**
     * 蚂蚁上数密码，用于登录上数
     */
    private String ssdataPassword;
    
    
    /**
     * An Integer flag rather than a boolean, so it may be null when unset and callers decide how
     * null is read.
     */
    public Integer getIsPostJson() {
        return isPostJson;
    }

    public void setIsPostJson(Integer isPostJson) {
        this.isPostJson = isPostJson;
    }

    public Integer getHtmlPageSize() {
        return htmlPageSize;
    }

    public void setHtmlPageSize(Integer htmlPageSize) {
        this.htmlPageSize = htmlPageSize;
    }

    public String getSsdataUsername() {
        return ssdataUsername;
    }

    public void setSsdataUsername(String ssdataUsername) {
        this.ssdataUsername = ssdataUsername;
    }

    public String getSsdataPassword() {
        return ssdataPassword;
    }

    public void setSsdataPassword(String ssdataPassword) {
        this.ssdataPassword = ssdataPassword;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public Integer getAddLine() {
        return addLine;
    }

    public Integer getJsBlankCount() {
        return jsBlankCount;
    }

    public void setJsBlankCount(Integer jsBlankCount) {
        this.jsBlankCount = jsBlankCount;
    }

    public String getChildHtmlCode() {
        return childHtmlCode;
    }

    public void setChildHtmlCode(String childHtmlCode) {
        this.childHtmlCode = childHtmlCode;
    }

    public Integer getMaxClick() {
        return maxClick;
    }

    public void setMaxClick(Integer maxClick) {
        this.maxClick = maxClick;
    }

    public void setAddLine(Integer addLine) {
        this.addLine = addLine;
    }

    public Integer getNoMatchCount() {
        return noMatchCount;
    }

    public void setNoMatchCount(Integer noMatchCount) {
        this.noMatchCount = noMatchCount;
    }

    public String getUrlModel() {
        return urlModel;
    }

    public void setUrlModel(String urlModel) {
        this.urlModel = urlModel;
    }

    public Integer getOperateSystem() {
        return operateSystem;
    }

    public Integer getMinLineCount() {
        return minLineCount;
    }

    public void setMinLineCount(Integer minLineCount) {
        this.minLineCount = minLineCount;
    }

    public Integer getMinLineRate() {
        return minLineRate;
    }

    public void setMinLineRate(Integer minLineRate) {
        this.minLineRate = minLineRate;
    }

    public Integer getOneLineCount() {
        return oneLineCount;
    }

    public void setOneLineCount(Integer oneLineCount) {
        this.oneLineCount = oneLineCount;
    }

    public Float getMinDataSizeRate() {
        return minDataSizeRate;
    }

    public void setMinDataSizeRate(Float minDataSizeRate) {
        this.minDataSizeRate = minDataSizeRate;
    }

    public Float getAfterTopRate() {
        return afterTopRate;
    }

    public void setAfterTopRate(Float afterTopRate) {
        this.afterTopRate = afterTopRate;
    }

    public Float getDataSizeMin() {
        return dataSizeMin;
    }

    public void setDataSizeMin(Float dataSizeMin) {
        this.dataSizeMin = dataSizeMin;
    }

    public Float getDataSizeMax() {
        return dataSizeMax;
    }

    public void setDataSizeMax(Float dataSizeMax) {
        this.dataSizeMax = dataSizeMax;
    }

    public void setOperateSystem(Integer operateSystem) {
        this.operateSystem = operateSystem;
    }

    public Integer getHostNameType() {
        return hostNameType;
    }

    public void setHostNameType(Integer hostNameType) {
        this.hostNameType = hostNameType;
    }
    
    public Integer getTitleMin() {
        return titleMin;
    }

    public void setTitleMin(Integer titleMin) {
        this.titleMin = titleMin;
    }

    public String getUrlForbidSuffixs() {
        return urlForbidSuffixs;
    }

    public void setUrlForbidSuffixs(String urlForbidSuffixs) {
        this.urlForbidSuffixs = urlForbidSuffixs;
    }
    
    public Integer getHtmlVersion() {
        return htmlVersion;
    }

    public void setHtmlVersion(Integer htmlVersion) {
        this.htmlVersion = htmlVersion;
    }
    
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getTagSystemNames() {
        return tagSystemNames;
    }

    public void setTagSystemNames(String tagSystemNames) {
        this.tagSystemNames = tagSystemNames;
    }
    
    public String getTagNames() {
        return tagNames;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    /**
     * Starts at 0L rather than null, so a bean whose owner was never set reports 0.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Defaults to 0 like userId, so an unset product reads as 0, not null.
     */
    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getIsOutChina() {
        return isOutChina;
    }

    public void setIsOutChina(Integer isOutChina) {
        this.isOutChina = isOutChina;
    }

    public String getHeaderParams() {
        return headerParams;
    }

    /**
     * Kept as one string; this class does not split or parse it.
     */
    public void setHeaderParams(String headerParams) {
        this.headerParams = headerParams;
    }

    public Integer getCommentKeyType() {
        return commentKeyType;
    }

    public void setCommentKeyType(Integer commentKeyType) {
        this.commentKeyType = commentKeyType;
    }

    public Integer getCrawerDay() {
        return crawerDay;
    }

    public void setCrawerDay(Integer crawerDay) {
        this.crawerDay = crawerDay;
    }

    public Integer getHttpsFlag() {
        return httpsFlag;
    }

    public void setHttpsFlag(Integer httpsFlag) {
        this.httpsFlag = httpsFlag;
    }

    public Integer getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(Integer isVirtual) {
        this.isVirtual = isVirtual;
    }

    public Integer getSiteTimezone() {
        return siteTimezone;
    }

    public void setSiteTimezone(Integer siteTimezone) {
        this.siteTimezone = siteTimezone;
    }

    public Integer getDownloadInterval() {
        return downloadInterval;
    }

    public void setDownloadInterval(Integer downloadInterval) {
        this.downloadInterval = downloadInterval;
    }

    public String getHtmlCode() {
        return htmlCode;
    }

    public void setHtmlCode(String htmlCode) {
        this.htmlCode = htmlCode;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getJsonBegin() {
        return jsonBegin;
    }

    public void setJsonBegin(String jsonBegin) {
        this.jsonBegin = jsonBegin;
    }

    public String getJsonEnd() {
        return jsonEnd;
    }

    public void setJsonEnd(String jsonEnd) {
        this.jsonEnd = jsonEnd;
    }

    public Integer getCrawlerType() {
        return crawlerType;
    }

    public void setCrawlerType(Integer crawlerType) {
        this.crawlerType = crawlerType;
    }

    public String getKeySeparator() {
        return keySeparator;
    }

    public void setKeySeparator(String keySeparator) {
        this.keySeparator = keySeparator;
    }

    public Integer getRiskType() {
        return riskType;
    }

    public void setRiskType(Integer riskType) {
        this.riskType = riskType;
    }

    public Integer getKeywordType() {
        return keywordType;
    }

    public void setKeywordType(Integer keywordType) {
        this.keywordType = keywordType;
    }

    public String getAgentIp() {
        return agentIp;
    }

    public void setAgentIp(String agentIp) {
        this.agentIp = agentIp;
    }

    public Integer getAgentPort() {
        return agentPort;
    }

    public void setAgentPort(Integer agentPort) {
        this.agentPort = agentPort;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        // Blank covers null, empty and whitespace-only values; only then is startUrl parsed, and
        // the derived host is returned without being saved to the field.
        if (StringUtils.isBlank(host)) {
            try {
                // new URI throws on a null or malformed startUrl, and both cases land in the
                // catch, which falls through to return the blank host; a well-formed but relative
                // startUrl parses fine and getHost returns the URI's null host.
                URI uri = new URI(this.startUrl);
                return uri.getHost();
            }
            catch (Exception e) {
                // JUST return host.
            }
        }
        return host;
    }

    /**
     * A blank value here makes getHost fall back to startUrl again.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public Integer getIsJSHandled() {
        return isJSHandled;
    }

    /**
     * Any Integer is accepted; the field comment calls it the downloader type, and no range check
     * happens here.
     */
    public void setIsJSHandled(Integer isJSHandled) {
        this.isJSHandled = isJSHandled;
    }

    public Integer getLoginModuleId() {
        return loginModuleId;
    }

    public void setLoginModuleId(Integer loginModuleId) {
        this.loginModuleId = loginModuleId;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Parses other afresh on every call. Invalid JSON, or a parse that yields no object so that
     * obj.get throws, ends in the catch and returns null, which makes a missing key and unreadable
     * text look the same to callers.
     */
    public Object getAttr(String key) {
        try {
            JSONObject obj = JSONObject.parseObject(other);
            return obj.get(key);
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds or replaces one key and writes the whole object back as text: if other holds a JSON
     * object with key a, setAttr("b", 2) leaves other holding both a and b.
     */
    public void setAttr(String key, Object value) {
        JSONObject obj = null;
        try {
            obj = JSONObject.parseObject(other);
        }
        catch (Exception e) {
            // Text that fails to parse is logged and replaced by an empty object, so its earlier
            // content is lost once the new key is written back.
            logger.warn("other is not invalid json - id:" + this.id, e);
            obj = new JSONObject();
        }
        // Covers a parse that returns null instead of throwing, so put always has an object to
        // write into.
        if (obj == null) {
            obj = new JSONObject();
        }
        obj.put(key, value);
        other = obj.toJSONString();
    }


    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getRegUrl() {
        return regUrl;
    }

    /**
     * Stored as text; no Pattern is compiled here, so an invalid expression is accepted.
     */
    public void setRegUrl(String regUrl) {
        this.regUrl = regUrl;
    }

    public Integer getMaxDeep() {
        return maxDeep;
    }

    /**
     * Stored as given, including null or negative values; no limit is applied in this class.
     */
    public void setMaxDeep(Integer maxDeep) {
        this.maxDeep = maxDeep;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getStartUrl() {
        return startUrl;
    }

    /**
     * Changing startUrl changes what getHost returns whenever host is blank, since the host is
     * derived on each call.
     */
    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }

    public Integer getNetType() {
        return netType;
    }

    public void setNetType(Integer netType) {
        this.netType = netType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSourceIdentify() {
        return sourceIdentify;
    }

    public void setSourceIdentify(String sourceIdentify) {
        this.sourceIdentify = sourceIdentify;
    }

    public String getEncoding() {
        return encoding;
    }

    /**
     * Stored as given; no charset lookup or check happens here.
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getHttpParams() {
        return httpParams;
    }

    /**
     * Plain string; unlike other, this class does not parse it.
     */
    public void setHttpParams(String httpParams) {
        this.httpParams = httpParams;
    }

    public Integer getPeriod() {
        // A negative period is treated as unset: the getter clears the field to null and returns
        // null, so -1 comes back as null while 0 and positive values pass through. Reading
        // therefore changes state, and a bean serialized afterwards holds null rather than -1.
        if (period != null && period < 0) {
            setPeriod(null);
        }
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Integer getTimeout() {
        // Same rule as getPeriod: a stored timeout of -5 is cleared to null on read, while 0 is
        // kept; setTimeout accepts negatives, so the field stays negative until this getter runs.
        if (timeout != null && timeout < 0) {
            setTimeout(null);
        }
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }
}
