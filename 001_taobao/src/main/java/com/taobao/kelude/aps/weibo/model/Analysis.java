/*
 * Data record for one analysis of a weibo post, holding the post, its author, reports, progress
 * and repost totals as plain fields with accessors. Author details arrive as JSON text.
 * getMiniWeiboUser parses the stored uInfo string fully with fastjson, while the static
 * getWeiboUserExtendedInfo scans any given string for three quoted values without parsing it.
 * AnalysisStatus lists stage codes for an analysis run, each with a Chinese message.
 */
package com.taobao.kelude.aps.weibo.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.BaseModel;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微博账号分析信息
 *
 */
public class Analysis extends BaseModel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Codes fall into three bands: 100 to 160 are stages of a running analysis, 200 is completion,
	 * and 401 to 403 are failures; nothing in this class stores or reads these codes.
	 */
	@SuppressWarnings("unused")
	public enum AnalysisStatus {
		INIT(100, "分析初始化"),
		GET_REPOST(110, "获取转发数据"),
		STAT_INFO(120, "分析转发数据"),
		STAT_REPOST_RELATE(130, "计算转发关系"),
		STAT_SPREAD_PATH(140, "计算传播路径"),
		PROC_FINISHING(150, "等待分析完成"),
		WAIT_PARENT_ANALYSIS(160, "等待依赖分析完成"),
		
		SUCCESS(200, "分析完成"),
		
		GET_DATA_FAILED(401, "转发数据获取失败"),
		STAT_FAILED(402, "统计分析失败"),
		ANALYSIS_FAILED(403, "分析失败");
		
		
		int status;
		String message;

		AnalysisStatus(int status, String message) {
			this.status = status;
			this.message = message;
		}

		public int getStatus() {
			return this.status;
		}

		public String getMessage() {
			return this.message;
		}
	}

	
	private static final Logger log = LoggerFactory.getLogger(Analysis.class);

	
	/**
	 * Searched for as literal text, including both quotes and the colon, so a bare occurrence of
	 * the word without that exact framing does not match; the length is cached for the offset
	 * arithmetic in getWeiboUserExtendedInfo.
	 */
	private static final String LOC_KEY = "\"location\":";
	private static final int LOC_KEY_LEN = LOC_KEY.length();
	
	/**
	 * Same scheme as LOC_KEY; indexOf is case-sensitive, so the stored JSON must spell
	 * profileImageURL with capital URL exactly.
	 */
	private static final String IMG_URL_KEY = "\"profileImageURL\":";
	private static final int IMG_URL_KEY_LEN = IMG_URL_KEY.length();
	
	/**
	 * Same scheme as LOC_KEY, for the gender member.
	 */
	private static final String GENDER_KEY = "\"gender\":";
	private static final int GENDER_KEY_LEN = GENDER_KEY.length();
	
	/**
	 * 主键ID
	 */
	private Integer id;
	/**
	 * 用户ID
	 */
	private Integer userId;
	/**
	 * 用户名
	 */
	private String userName;
	/**
	 * 微博URL
	 */
	private String weiboUrl;
	/**
	 * 用户ID
	 */
	private String uid;
	/**
	 * 用户名
	 */
	private String screenName;
	/**
	 * 发布时间
	 */
	private Date pubTime;
	/**
	 * 微博内容
	 */
	private String content;
	/**
	 * 用户信息
	 */
	private String uInfo;
	/**
	 * 分析参与的微博信息
	 */
    private String wInfo;
	/**
	 * 关注总数
	 */
	private Long totalFollows;
	/**
	 * 简明分析报告
	 */
	private String simpleReport;
	/**
	 * 详细分析报告
	 */
	private String detailReport;
	/**
	 * 数据内容
	 */
	private String data;
	/**
	 * 图数据内容
	 */
	private String graphData;
	/**
	 * 创建时间
	 */
	private Date createdAt;
	/**
	 * 修改时间
	 */
	private Date updatedAt;
    /**
     * 产品ID
     */
    private Integer productId;
    /**
     * 机器信息
     */
    private String machineInfo;
    /**
     * 分析进度信息
     */
    private String progressInfo; 
    /**
     * 转发总数
     */
    private Long repostCount;
    /**
     * 分析微博ID
     */
    private String mid;
    /**
     * 微博ID
     */
    private Long weiboId;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getWeiboUrl() {
		return weiboUrl;
	}
	public void setWeiboUrl(String weiboUrl) {
		this.weiboUrl = weiboUrl;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getScreenName() {
		return screenName;
	}
	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}
	public Date getPubTime() {
		return pubTime;
	}
	public void setPubTime(Date pubTime) {
		this.pubTime = pubTime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Raw user JSON text that getMiniWeiboUser parses, so a value set here must be valid JSON,
	 * null or empty.
	 */
	public String getuInfo() {
		return uInfo;
	}
	public void setuInfo(String uInfo) {
		this.uInfo = uInfo;
	}

	public Long getTotalFollows() {
		return totalFollows;
	}
	public void setTotalFollows(Long totalFollows) {
		this.totalFollows = totalFollows;
	}
	public String getSimpleReport() {
		return simpleReport;
	}
	public void setSimpleReport(String simpleReport) {
		this.simpleReport = simpleReport;
	}
	public String getDetailReport() {
		return detailReport;
	}
	public void setDetailReport(String detailReport) {
		this.detailReport = detailReport;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getGraphData() {
		return graphData;
	}
	public void setGraphData(String graphData) {
		this.graphData = graphData;
	}
	/**
	 * Reads the same createdAt field as getCreatedAt further down; both spellings exist side by
	 * side.
	 */
	public Date getCreateAt() {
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
	
	public MiniWeiboUser getMiniWeiboUser() {
	    
	    // Null or empty uInfo yields null rather than an empty user. Otherwise the text is parsed
	    // in full, and keys absent from the JSON leave the matching field null. No exception is
	    // caught here, so a parse error reaches the caller.
	    if(StringUtils.isNotEmpty(this.getuInfo())) {
	    	MiniWeiboUser user = new MiniWeiboUser();
	    	JSONObject jsonUser = JSON.parseObject(this.getuInfo());
	    	user.setId(jsonUser.getString("id"));
	    	user.setScreenName(jsonUser.getString("screenName"));
	    	user.setLocation(jsonUser.getString("location"));
	    	user.setDescription(jsonUser.getString("description"));
	    	// The JSON key is profileImageURL with capital URL, while the setter name uses Url.
	    	user.setProfileImageUrl(jsonUser.getString("profileImageURL"));
	    	user.setGender(jsonUser.getString("gender"));
	    	return user;
	    }
	    
	    return null;
	}
	
	public static MiniWeiboUser getWeiboUserExtendedInfo(String jsonStr) {
	    
	    // Null or empty input returns null. Any other input returns a user object, even when no
	    // key is found, in which case all three fields stay unset.
	    if(StringUtils.isNotEmpty(jsonStr)) {
	    	
	    	MiniWeiboUser user = new MiniWeiboUser();
	    	
	    	try {
	    	
	    		// Each key is located by its first occurrence anywhere in the string, whatever its
	    		// nesting depth.
	    		int keyIdx = jsonStr.indexOf(LOC_KEY);
		    	if(keyIdx >= 0) {
		    		// Skips the key plus one more character, the value's opening quote, then takes
		    		// text up to the next double quote. For {"location":"Hangzhou"} the key starts
		    		// at 1 and LOC_KEY_LEN is 11, so startIdx is 13; the next quote is at 21, and
		    		// substring(13, 21) gives Hangzhou. This needs the quote to follow the colon
		    		// directly, with no space.
		    		int startIdx = keyIdx + LOC_KEY_LEN + 1;
		    		int endIdx = jsonStr.indexOf("\"", startIdx);
		    		// If no closing quote follows, the field stays unset rather than taking the
		    		// rest of the string.
		    		if(endIdx >= 0) {
		    			user.setLocation(jsonStr.substring(startIdx, endIdx));
		    		}
		    	}
		    	
		    	keyIdx = jsonStr.indexOf(IMG_URL_KEY);
		    	if(keyIdx >= 0) {
		    		int startIdx = keyIdx + IMG_URL_KEY_LEN + 1;
		    		int endIdx = jsonStr.indexOf("\"", startIdx);
		    		if(endIdx >= 0) {
		    			user.setProfileImageUrl(jsonStr.substring(startIdx, endIdx));
		    		}
		    	}
	    	
		    	keyIdx = jsonStr.indexOf(GENDER_KEY);
		    	if(keyIdx >= 0) {
		    		int startIdx = keyIdx + GENDER_KEY_LEN + 1;
		    		int endIdx = jsonStr.indexOf("\"", startIdx);
		    		if(endIdx >= 0) {
		    			user.setGender(jsonStr.substring(startIdx, endIdx));
		    		}
		    	}
		    	
	    	} catch(Exception e) {
	    		// Any runtime error during the scans is logged and swallowed, and the user filled
	    		// so far is still returned.
	    		log.error(e.getMessage(), e);
	    	}
	    	
	    	return user;
	    }
	    return null;
	}
	
	
	public String getwInfo() {
		return wInfo;
	}
	public void setwInfo(String wInfo) {
		this.wInfo = wInfo;
	}
	public Integer getProductId() {
		return productId;
	}
	public void setProductId(Integer productId) {
		this.productId = productId;
	}
	public String getMachineInfo() {
		return machineInfo;
	}
	public void setMachineInfo(String machineInfo) {
		this.machineInfo = machineInfo;
	}
	public String getProgressInfo() {
		return progressInfo;
	}
	public void setProgressInfo(String progressInfo) {
		this.progressInfo = progressInfo;
	}
	public Date getCreatedAt() {
		return createdAt;
	}

    public Long getRepostCount() {
        return repostCount;
    }

    public void setRepostCount(Long repostCount) {
        this.repostCount = repostCount;
    }
    public String getMid() {
        return mid;
    }
    public void setMid(String mid) {
        this.mid = mid;
    }
    public Long getWeiboId() {
        return weiboId;
    }
    public void setWeiboId(Long weiboId) {
        this.weiboId = weiboId;
    }
    @Override
    public String toString() {
        // Leaves out simpleReport, data and graphData, so those bodies never appear in text built
        // from this string.
        return "Analysis [id=" + id + ", userId=" + userId + ", userName=" + userName + ", weiboUrl=" + weiboUrl
                + ", uid=" + uid + ", screenName=" + screenName + ", pubTime=" + pubTime + ", content=" + content
                + ", uInfo=" + uInfo + ", wInfo=" + wInfo + ", totalFollows=" + totalFollows + ", detailReport="
                + detailReport + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", productId=" + productId
                + ", machineInfo=" + machineInfo + ", progressInfo=" + progressInfo + ", repostCount=" + repostCount
                + ", mid=" + mid + ", weiboId=" + weiboId + "]";
    }

	
}
