package com.taobao.kelude.aps.feedback.manager.users;

import com.taobao.kelude.admin.model.Member;
import com.taobao.kelude.common.Result;

/**
 * 从buc同步用户以及用户邀请
 */
public interface MembersManager {

    /**
     * 增加成员时向用户发送信息
     * @param admissionId
     * @param operatorId
     * @param bizType
     * @return
     */
    Result<Boolean> sendAddMemberNotify(Integer admissionId, Integer operatorId, Integer bizType);

    /**
     * 从buc同步用户信息
     * @param staffId 用户bucid
     * @param productId 空间
     * @param operatorId 操作人id
     * @param source 来源
     * @return
     */
    Result<Member> syncUserInfo(String staffId, Integer productId, Integer operatorId, String source);
}
