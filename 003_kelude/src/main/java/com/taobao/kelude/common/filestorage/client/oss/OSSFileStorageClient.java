/*
 * Implements FileStorageClient on the Aliyun OSS SDK for a single bucket. Endpoint, key pair and
 * bucket are set through the four-argument constructor or the setters, and init() must run after
 * that. init() builds the OSSClient and checks the bucket; every method except getPermanentViewUrl
 * then calls that client. SDK errors are logged through ExceptionLog and rethrown as
 * FileStorageException with a fixed message, without the SDK exception attached as cause.
 */
package com.taobao.kelude.common.filestorage.client.oss;

import com.aliyun.oss.ClientConfiguration;
import com.aliyun.oss.ClientException;
import com.aliyun.oss.OSSClient;
import com.aliyun.oss.OSSException;
import com.aliyun.oss.model.BucketInfo;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.PutObjectResult;
import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.common.filestorage.client.FileStorageClient;
import com.taobao.kelude.common.filestorage.client.FileStorageException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OSSFileStorageClient implements FileStorageClient {
	
	private static final Logger logger = LoggerFactory.getLogger(OSSFileStorageClient.class);
	
	private String endpoint;
	
	private String accessKeyId;
	
	private String accessKeySecret;
	
	private String bucketName;
	
	private OSSClient client;
	
	
	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}


	public void setAccessKeyId(String accessKeyId) {
		this.accessKeyId = accessKeyId;
	}


	public void setAccessKeySecret(String accessKeySecret) {
		this.accessKeySecret = accessKeySecret;
	}


	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}


	public OSSFileStorageClient() {}
	
	public OSSFileStorageClient(String endPoint, String accessKeyId, String accessKeySecret, String bucketName) {
		this.setEndpoint(endPoint);
		this.setAccessKeyId(accessKeyId);
		this.setAccessKeySecret(accessKeySecret);
		this.setBucketName(bucketName);
	}
	
	
	/**
	 * The OSS SDK takes timeouts in milliseconds: 100 ms to connect and 3 s waiting for data. The
	 * pool holds up to 200 connections, and retryable errors get 3 retries.
	 */
	private ClientConfiguration getClientConfiguration(){
		ClientConfiguration conf = new ClientConfiguration();
		conf.setMaxConnections(200);
		conf.setConnectionTimeout(100);
		conf.setSocketTimeout(3000);
		conf.setMaxErrorRetry(3);
		return conf;
	}
	
	
	
	
	/**
	 * Creates the client once under a class-wide lock, then checks the bucket on every call, even
	 * when the client already existed. It returns false if either step throws, so a repeated init
	 * also works as a connectivity probe.
	 */
	@Override
	public boolean init() {
		if(client == null) {						//double-check
			synchronized (OSSFileStorageClient.class) {
				if(client == null) {
					try {
						ClientConfiguration conf = this.getClientConfiguration();
						client = new OSSClient(endpoint, accessKeyId, accessKeySecret,conf);
					} catch (Exception e) {
						ExceptionLog.printStackTrace(e);
						return false;
					}
				}
			}
		}
		
		// The network lookup happens after the lock is released, so threads waiting to create the
		// client are not held up by it.
		try{
			//check the bucket outside the sync code block
			BucketInfo bucketInfo = client.getBucketInfo(bucketName);
			logger.info("init OSS client succeed, on bucket:"+bucketName);
			logger.info("OSS bucket info:"+bucketInfo.getBucket().toString());
			return true;
		}catch (Exception e) {
			ExceptionLog.printStackTrace(e);
			return false;
		}
	
	}

	
	
	/**
	 * Returns expectFilename unchanged, so the object key is exactly the requested name and any
	 * object already under that key is replaced. The ETag is only logged.
	 */
	@Override
	public String write(String expectFilename, byte[] content) throws FileStorageException {
		try {
			PutObjectResult result = client.putObject(bucketName, expectFilename, new ByteArrayInputStream(content));
			logger.info("write file ["+expectFilename+"]into oss, return ETag:"+result.getETag());
			return expectFilename;
		}catch (OSSException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS write failed");
		}catch (ClientException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS write failed");
		}
	}

	
	
	/**
	 * Streams content straight to OSS; this method does not close the stream, so the caller keeps
	 * that duty.
	 */
	@Override
	public String write(String expectFilename, InputStream content) throws FileStorageException {
		try {
			PutObjectResult result = client.putObject(bucketName, expectFilename, content);
			logger.info("write file ["+expectFilename+"]into oss, return ETag:"+result.getETag());
			return expectFilename;
		}catch (OSSException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS file write failed");
		}catch (ClientException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS file write failed");
		}
	}

	
	
	

	/**
	 * The returned stream reads the object over an open connection; callers should close it to
	 * release that connection.
	 */
	@Override
	public InputStream read(String filename) throws FileStorageException {
		try{
			OSSObject result = client.getObject(bucketName, filename);
			return result.getObjectContent();
		}catch (OSSException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS file read failed");
		}catch (ClientException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS file read failed");
		}
	}

	
	
	

	/**
	 * Returns true on success and never returns false; any failure throws instead.
	 */
	@Override
	public boolean delete(String filename) throws FileStorageException {
		try {
			client.deleteObject(bucketName, filename);
			logger.info("delete file ["+filename+"] in oss succeed");
			return true;
		}catch (OSSException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS file delete failed");
		}catch (ClientException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS file delete failed");
		}
	}

	
	
	

	@Override
	public String getPermanentViewUrl(String filename) throws FileStorageException {
		StringBuilder sb=new StringBuilder();
		sb.append("http://").append(bucketName).append(".").append(endpoint).append("/").append(filename);
		return sb.toString();
	}

	
	

	@Override
	public String getTemporaryViewUrl(String filename, Date expiration) throws FileStorageException {
		if(expiration == null){
			// A null expiration becomes now plus 99 × 365 days, which is 3,122,064,000,000 ms. The
			// long literal 99L keeps the product from overflowing int.
			expiration = new Date(System.currentTimeMillis()+99L*365*24*3600*1000);
		}
		try {
			URL url = client.generatePresignedUrl(bucketName, filename, expiration);
			return url.toString();
		}catch (ClientException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS file inspect failed");
		}
	}

	
	
	

	/**
	 * Errors throw rather than return false, so false means OSS reported no such object.
	 */
	@Override
	public boolean isFileExist(String filename) throws FileStorageException {
		try {
			boolean exist = client.doesObjectExist(bucketName, filename);
			return exist;
		}catch (OSSException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS file inspect failed");
		}catch (ClientException e) {
			ExceptionLog.printStackTrace(e);
			throw new FileStorageException("OSS file inspect failed");
		}
		
	}

}
