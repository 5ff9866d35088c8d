package com.taobao.kelude.top.service;

import com.taobao.kelude.admin.model.Comment;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * top-业务-评论
 */
public interface CommentTopService {
    //获取评论列表
    public Result<List<Comment>> get(String targetType, List<Integer> targetIds);
}
