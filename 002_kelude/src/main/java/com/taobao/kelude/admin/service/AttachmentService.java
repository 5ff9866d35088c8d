/*
 * Declares the attachment contract: saving files from bytes, URLs or existing records, relinking
 * attachments to a target type and ID, looking them up, deleting them and streaming their content.
 * Every operation except getRecordsByIssueId returns a Result wrapper, so callers check the
 * wrapper before using the value. Several methods, among them the clone, source and target-list
 * variants, take no ClientApp at all.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Attachment;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AttachmentService {
    public Result<Boolean> save(Attachment attachment, ClientApp clientApp);

    /**
     * Unlike saveFromUrl, this takes a free-form extra map alongside the url.
     */
    public Result<Attachment> saveFileForYuqing(String filename, String originName, String url, String type, Integer userId, Integer size,
                                                final String targetType, final Integer targetId, Map<String, Object> extra,
                                                ClientApp clientApp);
    public Result<Attachment> saveFromUrl(String filename, String originName, String path, String type, Integer userId, Integer size,
                                          final String targetType, final Integer targetId, ClientApp clientApp);
    /**
     * Takes only a target ID, with no target type and no ClientApp, plus the user who becomes the
     * owner of the copy.
     */
    public Result<Attachment> saveFromAttachmentForClone(Attachment attachment, Integer userId, Integer targetId);

    public Result<Integer> updateTargetIdByIds(List<Integer> ids, Integer targetId, ClientApp clientApp);

    /**
     * Relinks like updateTargetIdByIds, but also replaces the target type.
     */
    public Result<Integer> updateTargetByIds(List<Integer> ids, String targetType,
                                             Integer targetId, ClientApp clientApp);

    /**
     * Selects attachments by String mids rather than Integer ids.
     */
    public Result<Integer> updateTargetIdByMids(List<String> mids, Integer targetId, ClientApp clientApp);

    public Result<Attachment> getById(Integer id, ClientApp clientApp);

    public Result<Attachment> getByFilename(String filename, ClientApp clientApp);

    public Result<Boolean> deleteById(Integer id, Integer userId, ClientApp clientApp);

    public Result<Boolean> deleteByTarget(String targetType, final Integer targetId, Integer userId, ClientApp clientApp);

    public Result<List<Attachment>> getListByTarget(String targetType, final Integer targetId, ClientApp clientApp);

    public Result<List<Attachment>> getListByIssueIds(final List<Integer> issueIds, ClientApp clientApp);
    /**
     * Batch overload over many target IDs; unlike the single-target version, it has no ClientApp
     * parameter.
     */
    public Result<List<Attachment>> getListByTarget(String targetType, final List<Integer> targetIds);

    /**
     * Takes the file as an in-memory byte array plus explicit creation and modification dates,
     * rather than a URL or path.
     */
    public Result<Attachment> saveFileWithCreateTime(String filename, String originName, byte[] file,
                                                     String type, Integer userId, Integer size,
                                                     final String targetType, final Integer targetId, final Date createTime, final Date gmtModified,
                                                     ClientApp clientApp);
    /**
     * 根据文件名读取文件内容
     *
     * @param filename     文件名称key（文件生成后的唯一key）
     * @param type         文件类型
     * @param outputStream 输出流（根据需求而定）
     */
    @Deprecated
    public Result<Boolean> readFile(String filename, String type, OutputStream outputStream, ClientApp clientApp);

    public Result<Integer> updateSourceIdByIds(List<Integer> ids, Integer sourceId);

    public Result<Boolean> updateSource(Attachment attachment);

    public Result<Attachment> getBySource(String source, Integer sourceId);

    /**
     * Returns a bare list, not a Result, so it has no success flag or error message to report
     * through.
     */
    public List<Integer> getRecordsByIssueId(Integer taskId);

    public Result<Attachment> migrateFile(Attachment attachment);

    /**
     * Non-deprecated counterpart of readFile that drops the type argument. It identifies the
     * caller by a plain clientFrom string instead of a ClientApp and writes into the caller's
     * stream.
     */
    Result<Boolean> readFile(String filename, OutputStream outputStream, String clientFrom);
}
