/*
 * Holds the settings of one monitored product: identity and timestamps, on/off switches for
 * collection, pools, detection and filters, order state and spec, department prefixes, raw config
 * strings, and a keyword list. Almost every member is a plain accessor with no checks. The one
 * piece of logic is isHeadline, which combines a numeric flag and a string identifier into one
 * answer and writes a default back into the flag. Five constructors each fill a different subset
 * of fields and leave the rest null. toString prints only part of the state.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.aps.crawler.model.MonitorKeyword;
import com.taobao.kelude.common.BaseModel;

import java.util.Date;
import java.util.List;

/**
 * 
 * 描述：关联关键词的产品实体类
 *
 */
public class Product extends BaseModel {
    /**
     * These limits are boxed Integer objects, so compare them by value, with equals or after
     * unboxing, not with == against another Integer. Nothing in this class applies them.
     * maxKeywordsNumber is a separate per-product field and has no link to them here.
     */
    public static final Integer      MAX_KEYWORD_AMOUNT          = 500;                       // 共享池关键词总量为MAX值为500
    public static final Integer      ALIYUN_MAX_KEYWORD_AMOUNT   = 10;                        // 阿里云的产品
    public static final Integer      BAICHUAN_MAX_KEYWORD_AMOUNT = 5;                         // 百川
    private static final long        serialVersionUID            = 28267356210945367L;
    /**
     * isHeadline compares identifier with this string. A product whose identifier equals it counts
     * as headline whatever headlineFlag holds.
     */
    public static final String       ID_HEADLINE                 = "headline";
    private Integer                  id;                                                      // 关键词id
    private String                   name;                                                    // 产品名称
    private Integer                  kProductId;                                              // 预留 总舆情系统的产品id
    private Date                     createdAt;                                               // 创建时间
    private Date                     updatedAt;                                               // 更新时间
    /**
     * This 0/1 switch and the similar ones below are boxed Integers, so null is a third state. A
     * test such as getMonitor() == 1 throws NullPointerException on null unless the caller checks
     * for null first.
     */
    private Integer                  monitor;                                                 // 采集开关 1为启用，0为关闭
    private Integer                  status;                                                  // 产品状态 1为启用，0为关闭
    private Integer                  orderStatus;                                             // 产品购买状态:
                                                                                               // 0:没有购买;
                                                                                               // 1:购买;
                                                                                               // 2:已经到期;
                                                                                               // 3:产品开通中
    private Integer                  orderSpec;                                               // 产品购买规格
                                                                                               // 1:基础版;
                                                                                               // 2:高级版
    private String                   orderInstance;                                           // 产品实例
    /**
     * The setter stores the caller's list and the getter returns that same list, not copies. A
     * change made through either one shows up in the other and in toString.
     */
    private List<MonitorKeyword>     monitorKeywords;                                         // 谨在读取关键词时有值，其他情况为空
    private Integer                  publicFlag;                                              // 是否有公共池
    private Integer                  mtlFlag;                                                 // 是否有实时检测
    private String                   mtlSourceIds;                                            // 站点权限
    private String                   mtlConfig;                                               // 站点权限的各个站点上下限
    private Integer                  kbmFlag;                                                 // 是否有共享池
    private Integer                  headlineFlag;                                            // 是否有头条权限
    private String                   identifier;                                              // 关键词的图标
    private Integer                  aiFilterFlag;                                            // 智能过滤
    /**
     * The flag and the value are independent fields. Nothing here requires dateFilterValue to be
     * set when dateFilterFlag is on.
     */
    private Integer                  dateFilterFlag;                                          // 最后登录日期过滤
    private Integer                  dateFilterValue;                                         // 最后登录时间
    private String                   extendsInfo;                                             // 扩展信息，用户全部关键词的拼接
    private Integer                  grayType;                                                // 使用那套逻辑 0为默认当前有的
                                                                                               // 为1的是新的降噪算法a。
    private Long                     userId;                                                  // 最初创建这个关键词的用户
    private String                   adminDepPre;                                             // 给老用户开放公共池全部部分建立权限所需要
                                                                                               // 分别表示的是该该关键词管理员的部门前缀
                                                                                               // 操做者
                                                                                               // 访客
    private String                   operatorDepPre;
    private String                   guestDepPre;
    private String                   clusterPrecisionType;                                    // 舆情聚类精度
    private Integer                  keludeType;                                              // 舆情采集类型, 老产品为null，query产品为1
    /**
     * The whole mask is stored and returned as one Integer, and nothing in this class tests or
     * sets single bits. For example, for a stamp of 5 (binary 101), stamp & 4 gives 4 and stamp &
     * 2 gives 0. A null stamp throws when unboxed for such a test.
     */
    private Integer                  stamp;                                                   // 端口开关， int类型，位与操作
    private String                   umengEmail;                                              // 用于查询umeng账户的邮件地址
    private Integer                  loginLogRead;                                            // 用于记录用户的登录状态，无论是订阅用户，还是非订阅用户
    /**
     * The flags from here down are Boolean wrappers, so null is distinct from false. Using one
     * directly in an if or with ! throws NullPointerException when it is null.
     */
    private Boolean                  isTopOpen;                                               // 这个用户组是否进行了阿里巴巴舆情的开通
    private String                   topAppkey;                                               // 阿里巴巴舆情里面关键字的appkey
    private String                   algoConfig;
    private Boolean                  wangWangPopOpenFlag;                                     // 用于记录旺旺的开关打开是否
    private Boolean                  offlineMonitor;                                          // 是否开启实时推送
    private Boolean                  isAliyunOpen;                                            // 是否开启阿里云相关权限
    private Integer                  maxKeywordsNumber;                                       // 该产品下关键词的总数
    private Boolean                  weiboFilterFlag;                                         // 过滤微博相关数据
    private Boolean                  autoTranslationFlag;                                     // 自动翻译功能
    private String                   bizConfig;                                               // 舆情关键词个性化配置，主要用于支持通一些开关，语言等设置，以后可扩展
    private Boolean                  autoTagVlidFlag;                                         // 是否打开产品自动标签分析
    private String                   aliyunId;                                                // 一网多舆共享关键词
    private Boolean                  voneFlag;                                                // 是否打开V1
    private Integer                  aoneProductLineId;                                       // 中文productLineId
    private Integer                  reverseRuleFlag;                                         // 反馈策略开关
    private Boolean                  isConsultOpen;                                           // 副空间开关
    private String                   robotConfig;                                             // 智能机器人信息

    /**
     * Every field of this class starts null. Values come only from setters.
     */
    public Product() {
        super();
    }

    /**
     * Sets only the id and the collection switch, and every other field stays null. That includes
     * headlineFlag, which isHeadline then treats as 0.
     */
    public Product(Integer id, Integer monitor) {
        super();
        this.id = id;
        this.monitor = monitor;
    }

    /**
     * Fills id, name, kProductId, updatedAt, the collection switch, publicFlag, mtlFlag, kbmFlag
     * and mtlSourceIds. createdAt, status and userId stay null.
     */
    public Product(Integer id, String name, Integer kProductId, Date updatedAt, Integer monitor, Integer publicFlag, Integer mtlFlag, Integer kbmFlag,
            String mtlSourceIds) {
        super();
        this.id = id;
        this.name = name;
        this.kProductId = kProductId;
        this.updatedAt = updatedAt;
        this.monitor = monitor;
        this.publicFlag = publicFlag;
        this.mtlFlag = mtlFlag;
        this.kbmFlag = kbmFlag;
        this.mtlSourceIds = mtlSourceIds;
    }

    /**
     * Unlike the constructor above, it takes no id and sets createdAt and userId instead of id and
     * mtlSourceIds. id stays null until setId is called.
     */
    public Product(String name, Integer kProductId, Date createdAt, Date updatedAt, Integer monitor, Integer publicFlag, Integer mtlFlag,
            Integer kbmFlag, Long userId) {
        super();
        this.name = name;
        this.kProductId = kProductId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.monitor = monitor;
        this.publicFlag = publicFlag;
        this.mtlFlag = mtlFlag;
        this.kbmFlag = kbmFlag;
        this.userId = userId;
    }

    /**
     * 用于新增产品时插入用户名。
     * 
     * @param id
     * @param name
     */
    public Product(Integer id, String name) {
        // Only id and name are set. Every other field, including both timestamps, stays null.
        super();
        this.id = id;
        this.name = name;
    }

    /**
     * @descrption 判断是否为头条的关键词
     * 
     * @return
     */
    public boolean isHeadline() {
        // Writes the default back into the field, so a null headlineFlag becomes 0 and stays 0.
        // After this call getHeadlineFlag returns 0 rather than null. The step also keeps the == 1
        // test below from unboxing null.
        headlineFlag = headlineFlag == null ? 0 : headlineFlag;
        // headlineFlag == 1 unboxes the flag and compares its value. Calling equals on the
        // constant makes a null identifier give false instead of throwing. Traces: flag null with
        // identifier "headline" gives 0 == 1, which is false, and then true from the identifier.
        // Flag 2 with identifier null gives false. Flag 1 gives true without looking at
        // identifier.
        return headlineFlag == 1 || ID_HEADLINE.equals(identifier);
    }

    /**
     * @return the grayType
     */
    public Integer getGrayType() {
        return grayType;
    }

    /**
     * @param grayType the grayType to set
     */
    public void setGrayType(Integer grayType) {
        this.grayType = grayType;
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

    /**
     * The lowercase k after get matches the field name, and bean-style tools derive the property
     * name kProductId from this getter and setter pair.
     */
    public Integer getkProductId() {
        return kProductId;
    }

    public void setkProductId(Integer kProductId) {
        this.kProductId = kProductId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Stores the caller's Date object itself, so changing that Date later also changes this
     * product's createdAt. setUpdatedAt and its getter behave the same way.
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<MonitorKeyword> getMonitorKeywords() {
        return monitorKeywords;
    }

    public void setMonitorKeywords(List<MonitorKeyword> monitorKeywords) {
        this.monitorKeywords = monitorKeywords;
    }

    public Integer getMonitor() {
        return monitor;
    }

    public void setMonitor(Integer monitor) {
        this.monitor = monitor;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * status and monitor are separate switches. Setting one never changes the other.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(Integer publicFlag) {
        this.publicFlag = publicFlag;
    }

    public Integer getMtlFlag() {
        return mtlFlag;
    }

    public void setMtlFlag(Integer mtlFlag) {
        this.mtlFlag = mtlFlag;
    }

    public Integer getKbmFlag() {
        return kbmFlag;
    }

    public void setKbmFlag(Integer kbmFlag) {
        this.kbmFlag = kbmFlag;
    }

    /**
     * Kept as one raw string, and the same holds for mtlConfig. Nothing in this class splits or
     * checks either one, so their format is fixed by whoever writes them.
     */
    public String getMtlSourceIds() {
        return mtlSourceIds;
    }

    public void setMtlSourceIds(String mtlSourceIds) {
        this.mtlSourceIds = mtlSourceIds;
    }

    public Integer getHeadlineFlag() {
        return headlineFlag;
    }

    /**
     * Null is accepted here, but the next isHeadline call replaces it with 0.
     */
    public void setHeadlineFlag(Integer headlineFlag) {
        this.headlineFlag = headlineFlag;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Plain text that this class never rebuilds from monitorKeywords. The two can differ until a
     * caller sets this again.
     */
    public String getExtendsInfo() {
        return extendsInfo;
    }

    public void setExtendsInfo(String extendsInfo) {
        this.extendsInfo = extendsInfo;
    }

    public Integer getAiFilterFlag() {
        return aiFilterFlag;
    }

    public void setAiFilterFlag(Integer aiFilterFlag) {
        this.aiFilterFlag = aiFilterFlag;
    }

    public Integer getDateFilterFlag() {
        return dateFilterFlag;
    }

    public void setDateFilterFlag(Integer dateFilterFlag) {
        this.dateFilterFlag = dateFilterFlag;
    }

    public Integer getDateFilterValue() {
        return dateFilterValue;
    }

    public void setDateFilterValue(Integer dateFilterValue) {
        this.dateFilterValue = dateFilterValue;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAdminDepPre() {
        return adminDepPre;
    }

    public void setAdminDepPre(String adminDepPre) {
        this.adminDepPre = adminDepPre;
    }

    public String getOperatorDepPre() {
        return operatorDepPre;
    }

    public void setOperatorDepPre(String operatorDepPre) {
        this.operatorDepPre = operatorDepPre;
    }

    public String getGuestDepPre() {
        return guestDepPre;
    }

    public void setGuestDepPre(String guestDepPre) {
        this.guestDepPre = guestDepPre;
    }

    public String getClusterPrecisionType() {
        return clusterPrecisionType;
    }

    public void setClusterPrecisionType(String clusterPrecisionType) {
        this.clusterPrecisionType = clusterPrecisionType;
    }

    /**
     * May return null for products of the older kind. Check for null before unboxing it for a
     * comparison.
     */
    public Integer getKeludeType() {
        return keludeType;
    }

    public void setKeludeType(Integer keludeType) {
        this.keludeType = keludeType;
    }

    public String getMtlConfig() {
        return mtlConfig;
    }

    public void setMtlConfig(String mtlConfig) {
        this.mtlConfig = mtlConfig;
    }

    /**
     * @return the stamp
     */
    public Integer getStamp() {
        return stamp;
    }

    /**
     * @param stamp the stamp to set
     */
    public void setStamp(Integer stamp) {
        this.stamp = stamp;
    }

    /**
     * @return the umengEmail
     */
    public String getUmengEmail() {
        return umengEmail;
    }

    /**
     * @param umengEmail the umengEmail to set
     */
    public void setUmengEmail(String umengEmail) {
        this.umengEmail = umengEmail;
    }

    public Integer getLoginLogRead() {
        return loginLogRead;
    }

    public void setLoginLogRead(Integer loginLogRead) {
        this.loginLogRead = loginLogRead;
    }

    /**
     * @return the isTopOpen
     */
    public Boolean getIsTopOpen() {
        return isTopOpen;
    }

    /**
     * @param isTopOpen the isTopOpen to set
     */
    public void setIsTopOpen(Boolean isTopOpen) {
        this.isTopOpen = isTopOpen;
    }

    /**
     * @return the topAppkey
     */
    public String getTopAppkey() {
        return topAppkey;
    }

    /**
     * @param topAppkey the topAppkey to set
     */
    public void setTopAppkey(String topAppkey) {
        this.topAppkey = topAppkey;
    }

    /**
     * @return the algoConfig
     */
    public String getAlgoConfig() {
        return algoConfig;
    }

    /**
     * @param algoConfig the algoConfig to set
     */
    public void setAlgoConfig(String algoConfig) {
        this.algoConfig = algoConfig;
    }

    public Boolean getWangWangPopOpenFlag() {
        return wangWangPopOpenFlag;
    }

    public void setWangWangPopOpenFlag(Boolean wangWangPopOpenFlag) {
        this.wangWangPopOpenFlag = wangWangPopOpenFlag;
    }

    /**
     * @return the offlineMonitor
     */
    public Boolean getOfflineMonitor() {
        return offlineMonitor;
    }

    /**
     * @param offlineMonitor the offlineMonitor to set
     */
    public void setOfflineMonitor(Boolean offlineMonitor) {
        this.offlineMonitor = offlineMonitor;
    }

    /**
     * @return the isAliyunOpen
     */
    public Boolean getIsAliyunOpen() {
        return isAliyunOpen;
    }

    /**
     * @param isAliyunOpen the isAliyunOpen to set
     */
    public void setIsAliyunOpen(Boolean isAliyunOpen) {
        this.isAliyunOpen = isAliyunOpen;
    }

    /**
     * @return the maxKeywordsNumber
     */
    public Integer getMaxKeywordsNumber() {
        return maxKeywordsNumber;
    }

    /**
     * @param maxKeywordsNumber the maxKeywordsNumber to set
     */
    public void setMaxKeywordsNumber(Integer maxKeywordsNumber) {
        this.maxKeywordsNumber = maxKeywordsNumber;
    }

    /**
     * 用于判断是否过滤微博信息
     */
    public Boolean getWeiboFilterFlag() {
        return weiboFilterFlag;
    }

    /**
     * 设置是否过滤微博信息。
     * 
     * @param weiboFilterFlag
     */
    public void setWeiboFilterFlag(Boolean weiboFilterFlag) {
        this.weiboFilterFlag = weiboFilterFlag;
    }

    public Boolean getAutoTranslationFlag() {
        return autoTranslationFlag;
    }

    public void setAutoTranslationFlag(Boolean autoTranslationFlag) {
        this.autoTranslationFlag = autoTranslationFlag;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderSpec() {
        return orderSpec;
    }

    public void setOrderSpec(Integer orderSpec) {
        this.orderSpec = orderSpec;
    }

    public String getOrderInstance() {
        return orderInstance;
    }

    public void setOrderInstance(String orderInstance) {
        this.orderInstance = orderInstance;
    }

    /**
     * Stored and returned as raw text, like algoConfig and robotConfig. This class neither parses
     * nor validates it, so a malformed value goes unnoticed until a caller reads it.
     */
    public String getBizConfig() {
        return bizConfig;
    }

    public void setBizConfig(String bizConfig) {
        this.bizConfig = bizConfig;
    }

    public Boolean getAutoTagVlidFlag() {
        return autoTagVlidFlag;
    }

    public void setAutoTagVlidFlag(Boolean autoTagVlidFlag) {
        this.autoTagVlidFlag = autoTagVlidFlag;
    }

    /**
     * @return the aliyunId
     */
    public String getAliyunId() {
        return aliyunId;
    }

    /**
     * @param aliyunId the aliyunId to set
     */
    public void setAliyunId(String aliyunId) {
        this.aliyunId = aliyunId;
    }

    /**
     * @return the aoneProductLineId
     */
    public Integer getAoneProductLineId() {
        return aoneProductLineId;
    }

    /**
     * @param aoneProductLineId the aoneProductLineId to set
     */
    public void setAoneProductLineId(Integer aoneProductLineId) {
        this.aoneProductLineId = aoneProductLineId;
    }

    /**
     * @return the reverseRuleFlag
     */
    public Integer getReverseRuleFlag() {
        return reverseRuleFlag;
    }

    /**
     * @param reverseRuleFlag the reverseRuleFlag to set
     */
    public void setReverseRuleFlag(Integer reverseRuleFlag) {
        this.reverseRuleFlag = reverseRuleFlag;
    }

    /**
     * @return the isConsultOpen
     */
    public Boolean getIsConsultOpen() {
        return isConsultOpen;
    }

    /**
     * @param isConsultOpen the isConsultOpen to set
     */
    public void setIsConsultOpen(Boolean isConsultOpen) {
        this.isConsultOpen = isConsultOpen;
    }

    /**
     * @return the voneFlag
     */
    public Boolean getVoneFlag() {
        return voneFlag;
    }

    /**
     * @param voneFlag the voneFlag to set
     */
    public void setVoneFlag(Boolean voneFlag) {
        this.voneFlag = voneFlag;
    }

    /**
     * @return the robotConfig
     */
    public String getRobotConfig() {
        return robotConfig;
    }

    /**
     * @param robotConfig the robotConfig to set
     */
    public void setRobotConfig(String robotConfig) {
        this.robotConfig = robotConfig;
    }

    @Override
    public String toString() {
        // Prints only part of the fields. monitorKeywords is printed through the list's own
        // toString, which can make the output long. userId, grayType, orderSpec, stamp,
        // algoConfig, robotConfig, umengEmail, topAppkey and others are left out, so a new field
        // appears here only if it is added by hand.
        return "Product [id=" + id + ", name=" + name + ", kProductId=" + kProductId + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt
                + ", monitor=" + monitor + ", status=" + status + ", monitorKeywords=" + monitorKeywords + ", publicFlag=" + publicFlag + ", mtlFlag="
                + mtlFlag + ", kbmFlag=" + kbmFlag + ", mtlSourceIds=" + mtlSourceIds + ", headlineFlag=" + headlineFlag + ", identifier=" + identifier
                + ", extendsInfo=" + extendsInfo + ", aiFilterFlag=" + aiFilterFlag + ", orderStatus=" + orderStatus + ", orderInstance=" + orderInstance
                + ", bizConfig=" + bizConfig + "]";
    }
}
