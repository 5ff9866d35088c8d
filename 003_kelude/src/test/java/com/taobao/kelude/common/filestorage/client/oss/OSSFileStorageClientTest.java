/*
 * Checks OSSFileStorageClient with a local temporary folder as the endpoint. It covers writing
 * bytes or a stream, reading back, existence checks and deletion. It also covers building URLs and
 * the init failure when the bucket folder is missing.
 */
package com.taobao.kelude.common.filestorage.client.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taobao.kelude.common.filestorage.client.FileStorageException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OSSFileStorageClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String endpoint;

    @Before
    public void makeBucket() throws Exception {
        endpoint = folder.getRoot().getPath();
        // The bucket must exist as a folder under the endpoint before init, as the last test
        // shows.
        folder.newFolder("attachments");
    }

    private static String text(InputStream in) {
        // The \A delimiter makes next return the whole stream as one token, and closing the
        // scanner also closes the stream. An empty stream would make next throw.
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        try {
            return scanner.next();
        } finally {
            scanner.close();
        }
    }

    @Test
    public void writeReadExistDeleteAndUrls() throws Exception {
        OSSFileStorageClient client = new OSSFileStorageClient(endpoint, "key-id", "secret", "attachments");
        assertTrue(client.init());

        assertEquals("issue/7/log.txt", client.write("issue/7/log.txt", "first".getBytes("UTF-8")));
        assertTrue(new File(endpoint, "attachments/issue/7/log.txt").isFile());
        assertEquals("first", text(client.read("issue/7/log.txt")));
        // A second write to the same key replaces the content.
        client.write("issue/7/log.txt", new ByteArrayInputStream("second".getBytes("UTF-8")));
        assertEquals("second", text(client.read("issue/7/log.txt")));
        assertTrue(client.isFileExist("issue/7/log.txt"));

        assertEquals("http://attachments." + endpoint + "/issue/7/log.txt", client.getPermanentViewUrl("issue/7/log.txt"));
        // An expiry given in milliseconds appears as whole seconds in Expires, followed by the
        // access key id.
        assertTrue(client.getTemporaryViewUrl("issue/7/log.txt", new Date(1700000000000L))
                .endsWith("/attachments/issue/7/log.txt?Expires=1700000000&OSSAccessKeyId=key-id"));
        long expires = Long.parseLong(client.getTemporaryViewUrl("issue/7/log.txt", null).replaceAll(".*Expires=(\\d+).*", "$1"));
        // A null expiry means a time more than 98 years ahead.
        assertTrue(expires * 1000 > System.currentTimeMillis() + 98L * 365 * 24 * 3600 * 1000);

        assertTrue(client.delete("issue/7/log.txt"));
        assertFalse(client.isFileExist("issue/7/log.txt"));
        try {
            client.read("issue/7/log.txt");
            fail("read of a deleted file");
        } catch (FileStorageException e) {
            // Reading a deleted file throws FileStorageException rather than returning null.
            assertEquals("OSS file read failed", e.getMessage());
        }
    }

    @Test
    public void initFailsWithoutTheBucket() {
        // init returns false when the bucket folder does not exist under the endpoint.
        assertFalse(new OSSFileStorageClient(endpoint, "key-id", "secret", "missing").init());
    }
}
