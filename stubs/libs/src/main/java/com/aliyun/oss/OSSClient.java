/* Stand-in for the Aliyun OSS client (com.aliyun.oss.OSSClient): objects are files under a local folder,
 * one sub-folder per bucket. Written from this project's call sites. */
package com.aliyun.oss;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import com.aliyun.oss.model.Bucket;
import com.aliyun.oss.model.BucketInfo;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.PutObjectResult;

/**
 * The endpoint is the storage folder: a plain path ("/data/oss") or a file: URL ("file:/data/oss").
 * A bucket is a sub-folder of it that must exist; an object key is a path below the bucket folder.
 */
public class OSSClient {

    private final File root;

    private final String accessKeyId;

    private final ClientConfiguration config;

    public OSSClient(String endpoint, String accessKeyId, String secretAccessKey, ClientConfiguration config) {
        if (endpoint == null || endpoint.trim().isEmpty()) {
            throw new IllegalArgumentException("endpoint is required");
        }
        String location = endpoint.trim();
        this.root = location.startsWith("file:") ? new File(URI.create(location)) : new File(location);
        this.accessKeyId = accessKeyId;
        this.config = config;
    }

    public BucketInfo getBucketInfo(String bucketName) {
        File bucket = bucketFolder(bucketName);
        return new BucketInfo(new Bucket(bucketName, bucket.getAbsolutePath(), new Date(bucket.lastModified())));
    }

    /** Stores the stream's content (and closes the stream); the ETag is the MD5 of the content. */
    public PutObjectResult putObject(String bucketName, String key, InputStream input) {
        File target = new File(bucketFolder(bucketName), key);
        File temp = null;
        try {
            target.getParentFile().mkdirs();
            temp = File.createTempFile(".upload", ".tmp", target.getParentFile());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            InputStream in = new DigestInputStream(input, md5);
            try {
                OutputStream out = Files.newOutputStream(temp.toPath());
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new PutObjectResult(hex(md5.digest()));
        } catch (IOException e) {
            if (temp != null) {
                temp.delete();
            }
            throw new ClientException("cannot write object " + key + " of bucket " + bucketName, e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public OSSObject getObject(String bucketName, String key) {
        File file = objectFile(bucketName, key);
        if (!file.isFile()) {
            throw new OSSException("NoSuchKey", "the object " + key + " does not exist in bucket " + bucketName);
        }
        try {
            return new OSSObject(bucketName, key, new FileInputStream(file));
        } catch (FileNotFoundException e) {
            throw new ClientException("cannot read object " + key + " of bucket " + bucketName, e);
        }
    }

    /** Deletes the object; deleting a missing object is not an error. */
    public void deleteObject(String bucketName, String key) {
        File file = objectFile(bucketName, key);
        if (file.isFile() && !file.delete()) {
            throw new ClientException("cannot delete object " + key + " of bucket " + bucketName, null);
        }
    }

    public boolean doesObjectExist(String bucketName, String key) {
        return objectFile(bucketName, key).isFile();
    }

    /**
     * A URL of the object's file carrying the expiry (seconds since the epoch) and the access key id as
     * query parameters: file:/folder/bucket/key?Expires=...&OSSAccessKeyId=...
     */
    public URL generatePresignedUrl(String bucketName, String key, Date expiration) {
        File file = new File(new File(root, bucketName), key);
        StringBuilder url = new StringBuilder(file.getAbsoluteFile().toURI().toString());
        url.append("?Expires=").append(expiration.getTime() / 1000);
        try {
            if (accessKeyId != null) {
                url.append("&OSSAccessKeyId=").append(URLEncoder.encode(accessKeyId, "UTF-8"));
            }
            return new URL(url.toString());
        } catch (IOException e) {
            throw new ClientException("cannot build the url of object " + key, e);
        }
    }

    private File bucketFolder(String bucketName) {
        File bucket = new File(root, bucketName);
        if (!bucket.isDirectory()) {
            throw new OSSException("NoSuchBucket", "the bucket " + bucketName + " does not exist under " + root);
        }
        return bucket;
    }

    private File objectFile(String bucketName, String key) {
        return new File(bucketFolder(bucketName), key);
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
