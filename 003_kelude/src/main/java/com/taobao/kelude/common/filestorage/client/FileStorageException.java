/*
 * Unchecked exception signalling that a file storage operation failed.
 */
package com.taobao.kelude.common.filestorage.client;

public class FileStorageException extends RuntimeException{
	
	public FileStorageException() {}
	
	public FileStorageException(String message) {
		super(message);
	}
}
