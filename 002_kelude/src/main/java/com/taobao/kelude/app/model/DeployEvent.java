/*
 * Holds one deployment event as a plain serializable bean: the application deployed, the target
 * host and environment, the repository path and revision, who deployed it, start and finish times,
 * and the release-plan details that came with the event. The public string constants list the
 * values the string fields are expected to carry. Every setter stores whatever it is given, so
 * callers must compare against these constants themselves. All fields are boxed or references, so
 * any field that was never set reads back as null.
 */
package com.taobao.kelude.app.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/**
 * 
 * Description: 部署事件
 *
 */
public class DeployEvent extends BaseModel {
    /**
     * Fixed so that serialized events stay readable after compatible changes to the class; change
     * it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = -8580514456789608943L;

    /** 部署环境 */
    public static final String ENV_PROJECT = "project";
    public static final String ENV_DAILY = "daily";
    public static final String ENV_PREPUB = "prepub";
    public static final String ENV_PROD = "prod";
    public static final String ENV_BETA = "beta"; // 内部微环境
    public static final String ENV_SECOND = "2nd"; // 外部微环境
    public static final String ENV_OTHER = "other"; // 自定义环境

    /** start 表示部署开始, done表示部署结束，其他类型用result表示(success, failed, cancel等) */
    public static final String TYPE_START = "start";
    public static final String TYPE_DONE = "done";
    /** 结果说明，success 表示部署成功，failed表示部署失败，cancel表示部署被中断(一般是取消发布物料) */
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAILED = "failed";
    public static final String RESULT_CANCEL = "cancel";

    /** 发布单类型-正常发布 */
    public static final String PLAN_KIND_NORMAL = "normal";
    /** 发布单类型-回滚 */
    public static final String PLAN_KIND_CALLBACK = "rollback";

    /**
     * Boxed, so a null id means no id has been assigned yet.
     */
    private Integer id;

    /**
     * appId and appName are stored separately, and this class does nothing to keep them consistent
     * with each other.
     */
    private Integer appId;
    private String appName;

    private String ip;

    private String repoPath;
    private String revision;

    /**
     * deployById and deployByNick are set independently; neither is filled in from the other.
     */
    private Integer deployById;
    private String deployByNick;

    /**
     * Expected to hold one of the RESULT_ constants; compare with equals, since it is a plain
     * String.
     */
    private String result;

    /**
     * Expected to hold one of the ENV_ constants; the stored strings differ from the constant
     * names, for example ENV_SECOND stores "2nd" and ENV_OTHER stands for any custom environment.
     */
    private String env;

    /**
     * startedAt and doneAt are independent; nothing in this class keeps doneAt after startedAt or
     * derives one from the other.
     */
    private Date startedAt;
    private Date doneAt;

    /**
     * Stored as given; it is not computed from startedAt and doneAt here, and its unit is whatever
     * the code that fills it uses.
     */
    private Integer duration;
    /** aone打的标使用的分支 */
    private String aoneTagBranch;
    /** aone部署单号 */
    private String aoneDeployPackage;

    /** 发布计划ID */
    private Integer fdPlanId;
    /** 发布单号 */
    private String fdReleaseId;
    /** 发布类型，普通发布/回滚 */
    private String fdPlanKind;
    /** 发起部署系统，发布系统/KD自己/AONE等 */
    private String fdCallSystem;

    /** 消息来源 */
    private String source;

    /**
     * Free-form text whose structure this class does not check, unlike Repo, which reads its own
     * other field as JSON.
     */
    private String other;

    /**
     * createdAt and updatedAt are record timestamps, separate from startedAt and doneAt; they are
     * only stored here and never set automatically.
     */
    private Date createdAt;

    private Date updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getRepoPath() {
        return repoPath;
    }

    public void setRepoPath(String repoPath) {
        this.repoPath = repoPath;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public Integer getDeployById() {
        return deployById;
    }

    public void setDeployById(Integer deployById) {
        this.deployById = deployById;
    }

    public String getDeployByNick() {
        return deployByNick;
    }

    public void setDeployByNick(String deployByNick) {
        this.deployByNick = deployByNick;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public Date getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
    }

    public Date getDoneAt() {
        return doneAt;
    }

    public void setDoneAt(Date doneAt) {
        this.doneAt = doneAt;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getAoneTagBranch() {
        return aoneTagBranch;
    }

    public void setAoneTagBranch(String aoneTagBranch) {
        this.aoneTagBranch = aoneTagBranch;
    }

    public String getAoneDeployPackage() {
        return aoneDeployPackage;
    }

    public void setAoneDeployPackage(String aoneDeployPackage) {
        this.aoneDeployPackage = aoneDeployPackage;
    }

    public Integer getFdPlanId() {
        return fdPlanId;
    }

    public void setFdPlanId(Integer fdPlanId) {
        this.fdPlanId = fdPlanId;
    }

    public String getFdReleaseId() {
        return fdReleaseId;
    }

    public void setFdReleaseId(String fdReleaseId) {
        this.fdReleaseId = fdReleaseId;
    }

    public String getFdPlanKind() {
        return fdPlanKind;
    }

    public void setFdPlanKind(String fdPlanKind) {
        this.fdPlanKind = fdPlanKind;
    }

    public String getFdCallSystem() {
        return fdCallSystem;
    }

    public void setFdCallSystem(String fdCallSystem) {
        this.fdCallSystem = fdCallSystem;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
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

}
