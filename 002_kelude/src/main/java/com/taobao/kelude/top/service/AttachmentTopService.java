/*
 * Declares attachment operations: upload from a file parameter, preview, fetch by ids, create from
 * known storage details, and two delete overloads.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.top.model.AttachmentDTO;

import java.util.List;

/**
 * top-业务-附件
 */
public interface AttachmentTopService {
    //上传附件
    public Result<AttachmentDTO> upload(String fileName, String targetType, String fileParam, String operator, Integer targetId);
    //删除附件
    public Result<Boolean> delete(Integer attachmentId, String operator);
    //预览附件
    public Result<List<AttachmentDTO>> preview(Integer attachmentId, String operator);
    //获取附件
    public Result<List<AttachmentDTO>> get(List<Integer> attachmentIds, String operator);

    /**
     * Builds a record from storage details the caller already has, such as path, md5, size, local
     * and remote paths, domain and bucket, rather than from the fileParam that upload takes.
     */
    public Result<AttachmentDTO> create(Integer targetId, String targetType, String name, String path, String md5, String creator, Integer size, String localPath, String remotePath, String domain,  String bucket);

    /**
     * Overload of delete that also takes a targetType string.
     */
    public Result<Boolean> delete(Integer attachmentId, String operator, String targetType);
}
