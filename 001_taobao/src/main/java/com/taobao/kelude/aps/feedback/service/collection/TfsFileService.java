/*
 * Declares uploads from bytes, a URL or a local path, each returning a String.
 */
package com.taobao.kelude.aps.feedback.service.collection;

/**
 * 图片
 * 
 */
public interface TfsFileService {

    String uploadFile(byte[] bytes, String extName);

    String uploadFile(String url, String extName);
    
    String uploadLocalFile(String path);
}
