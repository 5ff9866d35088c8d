/*
 * Checks the table-name padding and the file-name helpers: suffix and type extraction, picture
 * detection, generated names, and Base64 encoding of a file's bytes.
 */
package com.taobao.kelude.aps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TableAndFileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void tableNameIsPaddedToFourDigits() {
        // The index is zero-padded to at least four digits after an underscore; 12345 stays whole.
        assertEquals("aps_feedback_0007", DBUtils.getTableName("aps_feedback", 7));
        assertEquals("aps_feedback_1023", DBUtils.getTableName("aps_feedback", 1023));
        assertEquals("aps_feedback_12345", DBUtils.getTableName("aps_feedback", 12345));
    }

    @Test
    public void fileNamesSuffixesAndTypes() throws Exception {
        // The suffix is the part between the first and second dot, while getFileType takes the
        // part after the last dot. Both give "" when there is no dot.
        assertEquals("tar", FileUtils.getFileNameSuffix("report.tar.gz"));
        assertEquals("", FileUtils.getFileNameSuffix("README"));
        assertEquals("gz", FileUtils.getFileType("report.tar.gz"));
        assertEquals("", FileUtils.getFileType("README"));
        // The check goes by the final extension and ignores case, so ".png.txt" is not a picture
        // and null is refused.
        assertTrue(FileUtils.isPicture("shot.PNG"));
        assertFalse(FileUtils.isPicture("shot.png.txt"));
        assertFalse(FileUtils.isPicture(null));
        // 32 lowercase hex characters followed by ".jpg".
        assertTrue(FileUtils.generateRandomJpgFileNameEx().matches("[0-9a-f]{32}\\.jpg"));
        // host name (dots made '_') + millis; empty when the host name is unknown
        assertTrue(FileUtils.generateRandomExcelFileName().matches("|[^.]+\\d{13}\\.xlsx"));
        assertTrue(FileUtils.generateRandomFileNameWithSuffix("csv").matches("|[^.]+\\d{13}\\.csv"));

        File file = tmp.newFile("a.txt");
        Files.write(file.toPath(), "反馈".getBytes("UTF-8"));
        // Base64 of the file's six UTF-8 bytes.
        assertEquals("5Y+N6aaI", FileUtils.encodeBase64File(file));
    }
}
