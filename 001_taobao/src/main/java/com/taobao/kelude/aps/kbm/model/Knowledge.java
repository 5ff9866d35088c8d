/*
 * A knowledge entry (title, PC and mobile answers, classify, product, status, ranking, expiry)
 * mapped to the "kbm_knowledges" search entity through @SearchMapping on its fields. Fields
 * without that annotation, such as the feedback counts, match count, questions and users, carry
 * data that is not part of the mapping. Custom attributes are kept as one string:
 * addCustomAttribute appends "name:value" entries to it, and getCustomAttributeMap parses it back
 * into a name-to-values map. KnowledgeQuery builds its custom-attribute search terms with the same
 * KbmHelper.customAttr encoding, so stored and queried values use the same form.
 */
package com.taobao.kelude.aps.kbm.model;

import com.alibaba.ak.base.model.User;
import com.taobao.kelude.aps.kbm.helper.KbmHelper;
import com.taobao.kelude.aps.opensearch.annotations.SearchEntity;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta;
import com.taobao.kelude.aps.opensearch.annotations.SearchMapping;
import com.taobao.kelude.aps.utils.StringUtils;
import com.taobao.kelude.common.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SearchEntity("kbm_knowledges")
public class Knowledge extends BaseModel {
	
	private static final long serialVersionUID = 1635558275502658399L;
	
	/**
	 * primaryKey=true marks id as the key of the search entity; the no-argument and
	 * twelve-argument constructors leave it null.
	 */
	@SearchMapping(value="id", primaryKey=true)
	private Integer id;						//程序自增主键
	@SearchMapping
	private String title;					//标题
	@SearchMapping(value="pc_answer")
	private String pcAnswer;				//答案 html
	@SearchMapping(value="mobile_answer")
	private String mobileAnswer;			//答案 mobile html
	@SearchMapping(value="kbm_classify_id")
	private Integer classifyId;				//分类id
	@SearchMapping(value="products_id")
	private Integer productId;		//产品id, 冗余字段
	@SearchMapping
	private Integer hot;		//设为热门 0 否  1 是
	
	/**
	 * Package-private, unlike most fields, defaulting to 0 and not mapped for search; the
	 * twelve-argument constructor overwrites them, with null if null is passed.
	 */
	Integer usefulCount = 0;				//有帮助
	Integer uselessCount = 0;				//没有帮助
	@SearchMapping
	Integer status;					//0 不生效  1 生效
	@SearchMapping(value="created_at")
	private Date createdAt;					//创建时间
	@SearchMapping(value="updated_at")
	private Date updatedAt;				//修改时间
	@SearchMapping(value="creator_id")
	private Integer creatorId;				//创建人
	@SearchMapping(value="modifier_id")
	private Integer modifierId;				//修改人
	@SearchMapping
	private Integer rank;					//排名
	@SearchMapping(value="rank_date")
	private Date rankDate;					//排名时间
	/**
	 * Defaults to 0; getMatchCount also turns a null set later into 0.
	 */
	private Long matchCount = 0l;			//命中 次数
	
	private Integer questionCount;			//问法数量
	private List<Question> questions;		//问法
	private User creator;
	private User modifier;
	
	private Float usefulProb;		//有用率
	@SearchMapping(value="expire_date")
	private Date expireDate;		//过期时间
	
	/**
	 * Built by addCustomAttribute and read by getCustomAttributeMap, which splits it on tabs and
	 * then each entry on ':'. Every entry therefore needs exactly one ':'. customAttr ensures this
	 * for values it writes by turning any ':' inside a name or value into the full-width '：'.
	 */
	@SearchMapping(value="custom_attributes", fieldType=SearchFieldMeta.SearchFieldType.ARRAY, arrayIndexType=SearchFieldMeta.SearchArrayIndexType.STRING_ARRAY)
	private String customAttributes;		//自定义属性索引值  name1:value1 name2:value2, 以 tab 分隔
	/**
	 * RELATE type: the classify is used for related lookups rather than stored as a plain field,
	 * and classifyId holds the id separately.
	 */
	@SearchMapping(fieldType=SearchFieldMeta.SearchFieldType.RELATE)
	private Classify classify;				//关联查询特定分类
	

	@SearchMapping(value="nws_title")
	private String nwsTitle;
	@SearchMapping(value="short_title")
	private String shortTitle;				//标题
	/**
	 * Marked writeable=false, unlike pcAnswer and mobileAnswer, which map to pc_answer and
	 * mobile_answer.
	 */
	@SearchMapping(value="index_pc_answer", writeable=false)
	private String indexPcAnswer;				//答案 html
	@SearchMapping(value="index_mobile_answer", writeable=false)
	private String indexMobileAnswer;			//答案 mobile html
	@SearchMapping(value="questions")
	private String indexQuestions;			//问法
	
	private String robotConfig;
	
	public Knowledge() {
		
	}

	/**
	 * Sets only id, rank and rankDate; all other fields stay null apart from the defaults
	 * usefulCount 0, uselessCount 0 and matchCount 0.
	 */
	public Knowledge(Integer id, Integer rank, Date rankDate) {
		this.id = id;
		this.rank = rank;
		this.rankDate = rankDate;
	}

	/**
	 * Leaves classifyId, productId, creatorId, dates and counts unset.
	 */
	public Knowledge(Integer id, String title, String pcAnswer, String mobileAnswer, Integer hot, Integer status, Integer modifierId) {
		this.id = id;
		this.title = title;
		this.pcAnswer = pcAnswer;
		this.mobileAnswer = mobileAnswer;
		this.hot = hot;
		this.status = status;
		this.modifierId = modifierId;
	}

	/**
	 * Leaves id null. The given usefulCount, uselessCount and matchCount replace the field
	 * defaults of 0, so null arguments make them null.
	 */
	public Knowledge(String title, String pcAnswer, String mobileAnswer, Integer classifyId, Integer productId,
			Integer hot, Integer usefulCount, Integer uselessCount, Integer status, Integer creatorId,
			Integer modifierId, Long matchCount) {
		this.title = title;
		this.pcAnswer = pcAnswer;
		this.mobileAnswer = mobileAnswer;
		this.classifyId = classifyId;
		this.productId = productId;
		this.hot = hot;
		this.usefulCount = usefulCount;
		this.uselessCount = uselessCount;
		this.status = status;
		this.creatorId = creatorId;
		this.modifierId = modifierId;
		this.matchCount = matchCount;
	}

	public synchronized void addCustomAttribute(String key, String multiValue) {
		if (key == null || "".equals(key.trim())) {
			return;
		}
		
		String[] values = KbmHelper.getAttrMultiValues(multiValue);
		
		for (String value : values) {
			// Blank pieces, such as an empty piece from two adjacent separators, are skipped;
			// other values are kept untrimmed.
			if ("".equals(value.trim())) {
				continue;
			}
			// customAttr turns any ':' in key or value into '：'. For example, key "a:b" with value
			// "c" becomes "a：b:c", which keeps the single ':' that getCustomAttributeMap splits
			// on.
			String attr = KbmHelper.customAttr(key, value);
			// When the current string is null or only whitespace, it is replaced instead of
			// appended to, so no leading tab appears; whitespace-only content is discarded.
			if (customAttributes == null || "".equals(customAttributes.trim())) {
				customAttributes = attr;
				continue;
			}
			// Duplicates are not removed, so adding the same pair twice stores two entries and
			// getCustomAttributeMap returns that value twice.
			customAttributes = StringUtils.bufferString(customAttributes, '\t', attr);
		}
	}

	
	/**
	 * Returns a new map each call, which is empty when customAttributes is null or blank. Example:
	 * "a:1\ta:2\tb:3" gives {a=[1, 2], b=[3]}, with each list in stored order. An entry must
	 * contain a ':' followed by a non-empty value. "x" or "x:" gives a split array of length 1,
	 * and reading index 1 throws ArrayIndexOutOfBoundsException. Text after a second ':' in an
	 * entry is dropped.
	 */
	public Map<String, List<String>> getCustomAttributeMap() {
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		if (customAttributes == null || "".equals(customAttributes.trim())) {
			return map;
		}
		String[] attrsArray = customAttributes.split("\t");
		for (String attr : attrsArray) {
			String[] attrValue = attr.split(KbmHelper.CUSTOM_ATTR_SEP);
			String attrName = attrValue[0];
			String value = attrValue[1];
			List<String> list = map.get(attrName);
			if (list == null) {
				list = new ArrayList<>();
				map.put(attrName, list);
			}
			list.add(value);
		}
		return map;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPcAnswer() {
		return pcAnswer;
	}

	public void setPcAnswer(String pcAnswer) {
		this.pcAnswer = pcAnswer;
	}

	public String getMobileAnswer() {
		return mobileAnswer;
	}

	public void setMobileAnswer(String mobileAnswer) {
		this.mobileAnswer = mobileAnswer;
	}

	public Integer getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(Integer classifyId) {
		this.classifyId = classifyId;
	}

	public Integer getHot() {
		return hot;
	}

	public void setHot(Integer hot) {
		this.hot = hot;
	}

	public Integer getUsefulCount() {
		return usefulCount;
	}

	public void setUsefulCount(Integer usefulCount) {
		this.usefulCount = usefulCount;
	}

	public Integer getUselessCount() {
		return uselessCount;
	}

	public void setUselessCount(Integer uselessCount) {
		this.uselessCount = uselessCount;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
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

	public Integer getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(Integer creatorId) {
		this.creatorId = creatorId;
	}

	public Integer getModifierId() {
		return modifierId;
	}

	public void setModifierId(Integer modifierId) {
		this.modifierId = modifierId;
	}

	/**
	 * Never returns null: a null matchCount, possible through the setter or the twelve-argument
	 * constructor, reads as 0.
	 */
	public Long getMatchCount() {
		return matchCount == null ? 0L : matchCount.longValue();
	}

	public void setMatchCount(Long matchCount) {
		this.matchCount = matchCount;
	}

	public List<Question> getQuestions() {
		return questions;
	}

	public void setQuestions(List<Question> questions) {
		this.questions = questions;
	}

	public User getCreator() {
		return creator;
	}

	public void setCreator(User creator) {
		this.creator = creator;
	}

	public User getModifier() {
		return modifier;
	}

	public void setModifier(User modifier) {
		this.modifier = modifier;
	}

	public Integer getQuestionCount() {
		return questionCount;
	}

	public void setQuestionCount(Integer questionCount) {
		this.questionCount = questionCount;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Float getUsefulProb() {
		return usefulProb;
	}

	public void setUsefulProb(Float usefulProb) {
		this.usefulProb = usefulProb;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public Date getRankDate() {
		return rankDate;
	}

	public void setRankDate(Date rankDate) {
		this.rankDate = rankDate;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public String getCustomAttributes() {
		return customAttributes;
	}

	public void setCustomAttributes(String customAttributes) {
		this.customAttributes = customAttributes;
	}

	public Classify getClassify() {
		return classify;
	}

	public void setClassify(Classify classify) {
		this.classify = classify;
	}
	
	public String getNwsTitle() {
		return nwsTitle;
	}

	public void setNwsTitle(String nwsTitle) {
		this.nwsTitle = nwsTitle;
	}

	public String getShortTitle() {
		return shortTitle;
	}

	public void setShortTitle(String shortTitle) {
		this.shortTitle = shortTitle;
	}

	public String getIndexPcAnswer() {
		return indexPcAnswer;
	}

	public void setIndexPcAnswer(String indexPcAnswer) {
		this.indexPcAnswer = indexPcAnswer;
	}

	public String getIndexMobileAnswer() {
		return indexMobileAnswer;
	}

	public void setIndexMobileAnswer(String indexMobileAnswer) {
		this.indexMobileAnswer = indexMobileAnswer;
	}

	public String getIndexQuestions() {
		return indexQuestions;
	}

	public void setIndexQuestions(String indexQuestions) {
		this.indexQuestions = indexQuestions;
	}
	
	public String getRobotConfig() {
		return robotConfig;
	}

	public void setRobotConfig(String robotConfig) {
		this.robotConfig = robotConfig;
	}

	/**
	 * Omits the feedback counts, matchCount, questionCount, questions, usefulProb and robotConfig.
	 */
	@Override
	public String toString() {
		return "Knowledge [id=" + id + ", title=" + title + ", pcAnswer=" + pcAnswer + ", mobileAnswer="
				+ mobileAnswer + ", classifyId=" + classifyId + ", productId=" + productId + ", hot=" + hot
				+ ", status=" + status + ", creatorId=" + creatorId + ", modifierId=" + modifierId + ", rank=" + rank
				+ ", rankDate=" + rankDate + ", creator=" + creator + ", modifier=" + modifier + ", expireDate="
				+ expireDate + ", customAttributes=" + customAttributes + ", classify=" + classify + ", nwsTitle="
				+ nwsTitle + ", shortTitle=" + shortTitle + ", indexPcAnswer=" + indexPcAnswer + ", indexMobileAnswer="
				+ indexMobileAnswer + ", indexQuestions=" + indexQuestions + "]";
	}
	
}
