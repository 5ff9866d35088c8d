/*
 * Mutable, serializable carrier for a cloud account's identity and session data: ids, account
 * kind, parent and partner links, token and role details, and access credentials. The nested
 * AccountStructure enum pairs the numeric accountStructure field with four named kinds, and
 * isSubAccount, isMainAccount and isStsAccount test that field against the enum codes directly
 * rather than through the enum's get lookup. Nationality is spread over three fields so it can be
 * filled in after creation. The other members are plain accessors that store and return values as
 * given.
 */
package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;

public class AliyunAccount implements Serializable {

    private static final long   serialVersionUID  = -1L;

    public static final String MINI_LOGIN_TICKET_TYPE = "mini";

    /**
     * Fields have package access, so classes in the same package can read and write them directly
     * without going through the accessors.
     */
    String                      aliyunID;                 // name
    Long                        havanaId;                 // pk
    Long                        aliyunPK;                 // 短pk,long
    Integer                     accountStructure;         // 账户类型
    String                      parentPk;                 // 主账号pk
    String                      partnerId;
    String                      partnerPk;
    String                      lastLoginTime;            // 上次登陆时间
    Boolean                     isMfaChecked;

    String                      specialIdentity;

    /**
     * Boxed Boolean, so it has three states: null before anything is set, then true or false;
     * callers must handle null rather than rely on a false default.
     */
    Boolean isLoadNationalityCode; // 内部账户无法获取国家信息， 所以改为lazy load手段
    String                      nationalityCodeTemp; //lazy load暂存
    String                      nationalityCode;
    String                      tokenType;
    String                      tokenPrincipalId;
    String                      tokenPrincipalName;
    /**
     * Primitive boolean, unlike isMfaChecked, so it starts as false and can never be null.
     */
    boolean                     multiFactorAuthenticated;
    String                      roleId;
    String                      roleName;
    String                      roleSessionName;
    Long                        expireDate;
    String                      parentAlias;


    /** 云账号ak */
    String                      accessKeyId;
    String                      accessKeySecret;

    /** sts token */
    String                      securityToken;
    /** 盘古信息：ticket类型 */
    String                      aliyunLoginTicketType;

    /**
     * The null check must come first: comparing the int code with the Integer field unboxes it,
     * which would throw NullPointerException on null. Example: accountStructure 3 matches
     * ACCOUNT_SUB's code and returns true; null or 4 returns false.
     */
    public boolean isSubAccount() {
        return accountStructure != null && AccountStructure.ACCOUNT_SUB.code == accountStructure;
    }

    /**
     * Partner (code 1) and customer (code 2) both count as main accounts; sub (3), sts (4), any
     * other code and null all give false, with null caught before unboxing.
     */
    public boolean isMainAccount() {
        if (accountStructure != null && (
            AccountStructure.ACCOUNT_PARTNER.code == accountStructure
            || AccountStructure.ACCOUNT_CUSTOMER.code == accountStructure)) {
            return true;
        }
        return false;
    }

    /**
     * True only for code 4, the ACCOUNT_STS value; null short-circuits to false before unboxing.
     */
    public boolean isStsAccount() {
        return accountStructure != null && AccountStructure.ACCOUNT_STS.code == accountStructure;
    }

    public String getAliyunID() {
        return aliyunID;
    }

    public void setAliyunID(String aliyunID) {
        this.aliyunID = aliyunID;
    }

    public Long getHavanaId() {
        return havanaId;
    }

    public void setHavanaId(Long havanaId) {
        this.havanaId = havanaId;
    }

    public Long getAliyunPK() {
        return aliyunPK;
    }

    public void setAliyunPK(Long aliyunPK) {
        this.aliyunPK = aliyunPK;
    }

    public Integer getAccountStructure() {
        return accountStructure;
    }

    public void setAccountStructure(Integer accountStructure) {
        this.accountStructure = accountStructure;
    }

    public String getParentPk() {
        return parentPk;
    }

    public void setParentPk(String parentPk) {
        this.parentPk = parentPk;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerPk() {
        return partnerPk;
    }

    public void setPartnerPk(String partnerPk) {
        this.partnerPk = partnerPk;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public Boolean getIsMfaChecked() {
        return isMfaChecked;
    }

    public void setIsMfaChecked(Boolean isMfaChecked) {
        this.isMfaChecked = isMfaChecked;
    }

    public String getSpecialIdentity() {
        return specialIdentity;
    }

    public void setSpecialIdentity(String specialIdentity) {
        this.specialIdentity = specialIdentity;
    }

    public Boolean getIsLoadNationalityCode() {
        return isLoadNationalityCode;
    }

    public void setIsLoadNationalityCode(Boolean isLoadNationalityCode) {
        this.isLoadNationalityCode = isLoadNationalityCode;
    }

    public String getNationalityCodeTemp() {
        return nationalityCodeTemp;
    }

    public void setNationalityCodeTemp(String nationalityCodeTemp) {
        this.nationalityCodeTemp = nationalityCodeTemp;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getTokenPrincipalId() {
        return tokenPrincipalId;
    }

    public void setTokenPrincipalId(String tokenPrincipalId) {
        this.tokenPrincipalId = tokenPrincipalId;
    }

    public String getTokenPrincipalName() {
        return tokenPrincipalName;
    }

    public void setTokenPrincipalName(String tokenPrincipalName) {
        this.tokenPrincipalName = tokenPrincipalName;
    }

    public boolean isMultiFactorAuthenticated() {
        return multiFactorAuthenticated;
    }

    public void setMultiFactorAuthenticated(boolean multiFactorAuthenticated) {
        this.multiFactorAuthenticated = multiFactorAuthenticated;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleSessionName() {
        return roleSessionName;
    }

    public void setRoleSessionName(String roleSessionName) {
        this.roleSessionName = roleSessionName;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public String getParentAlias() {
        return parentAlias;
    }

    public void setParentAlias(String parentAlias) {
        this.parentAlias = parentAlias;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getAliyunLoginTicketType() {
        return aliyunLoginTicketType;
    }

    public void setAliyunLoginTicketType(String aliyunLoginTicketType) {
        this.aliyunLoginTicketType = aliyunLoginTicketType;
    }

    /**
     * Fixed set of account kinds, each pairing the numeric code stored in accountStructure with a
     * short text name; the outer class reads the private code field directly, which Java allows
     * because the enum is nested in it.
     */
    public static enum AccountStructure implements Serializable {
        /**
         * 商务账户
         */
        ACCOUNT_PARTNER(1,"partner"),
        /**
         * 普通阿里云账户
         */
        ACCOUNT_CUSTOMER(2,"customer"),
        /**
         * 普通阿里云下的RAM账户
         */
        ACCOUNT_SUB(3,"sub"),
        /**
         * 底层用于访问sts的RAM account
         **/
        ACCOUNT_STS(4,"sts");

        private String name;
        private int code;

        /**
         * Arguments come code first, then name, matching declarations such as
         * ACCOUNT_SUB(3,"sub").
         */
        private AccountStructure(int code, String name) {
            this.name = name;
            this.code = code;
        }

        /**
         * Linear scan over the four constants by code. Example: get(2) returns ACCOUNT_CUSTOMER;
         * get(0) or get(5) falls through the loop and throws IllegalArgumentException, so callers
         * with an unchecked value must expect that exception.
         */
        public static AccountStructure get(int code) {
            for (AccountStructure type : AccountStructure.values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            throw new IllegalArgumentException("account structure must be in(1, 2, 3)");
        }

        /**
         * Compares by code rather than by identity; a null argument gives false instead of
         * throwing.
         */
        public boolean isEqual(AccountStructure accountStructure) {
            if (accountStructure == null) {
                return false;
            }
            return this.code == accountStructure.getCode();
        }

        /**
         * Changes the name on the single shared enum constant, so every part of the program
         * holding that constant sees the new name; code stays the same.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getCode() {
            return code;
        }

        /**
         * Each of these helpers compares this constant's code with one fixed constant's code, so
         * it is true for exactly that constant.
         */
        public boolean isCustomerAccount() {
            return this.code == ACCOUNT_CUSTOMER.getCode();
        }

        public boolean isPartnerAccount() {
            return this.code == ACCOUNT_PARTNER.getCode();
        }

        public boolean isSubAccount() {
            return this.code == ACCOUNT_SUB.getCode();
        }

        /**
         * Prints the code and the current name, which reflects any earlier setName call.
         */
        @Override
        public String toString() {
            return "code=" + code + ", name=" + name;
        }
    }


}
