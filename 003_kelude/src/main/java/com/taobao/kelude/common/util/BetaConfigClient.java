/*
 * Decides beta membership by looking up one comma-separated staff-id list per module in the
 * default config file, via PropertyUtils, which caches the file after its first load.
 */
package com.taobao.kelude.common.util;

/**
 * 灰度（beta）用户配置：每个模块的beta用户工号列表配置在 config.properties 中，
 * 键为 beta.{module}.staffIds，值为逗号分隔的工号
 */
public class BetaConfigClient {

    private static final String KEY_PREFIX = "beta.";

    private static final String KEY_SUFFIX = ".staffIds";

    /**
     * 判断用户是否是模块的beta用户
     *
     * @param module 模块名，如搜索模块名
     * @param staffId 工号
     * @return 工号在该模块的beta用户列表中则返回true
     */
    public boolean isBetaUser(String module, String staffId) {
        if (StringUtils.isBlank(module) || StringUtils.isBlank(staffId)) {
            return false;
        }
        String staffIds = PropertyUtils.getProperty(KEY_PREFIX + module + KEY_SUFFIX);
        if (StringUtils.isBlank(staffIds)) {
            return false;
        }
        // Both sides are trimmed before an exact, case-sensitive match, so the list "a01, a02"
        // matches " a02" but not "A02".
        for (String betaStaffId : staffIds.split(",")) {
            if (betaStaffId.trim().equals(staffId.trim())) {
                return true;
            }
        }
        return false;
    }
}
