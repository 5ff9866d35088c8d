/*
 * Storage contract for named files. init() prepares the backend, and writes return the name the
 * content is stored under; reads, deletes, view URLs and existence checks then work from that
 * name. Failures surface as the unchecked FileStorageException.
 */
package com.taobao.kelude.common.filestorage.client;

import java.io.InputStream;
import java.util.Date;

public interface FileStorageClient {
	
    public boolean init();
    
	public String write(String expectFilename, byte[] content)throws FileStorageException;
	
	public String write(String expectFilename, InputStream content)throws FileStorageException;
	
	public InputStream read(String filename)throws FileStorageException;
	
	public boolean delete(String filename)throws FileStorageException;
	
	public String getPermanentViewUrl(String filename)throws FileStorageException;
	
	public String getTemporaryViewUrl(String filename, Date expiration)throws FileStorageException;
	
	public boolean isFileExist(String filename)throws FileStorageException;
	
}
