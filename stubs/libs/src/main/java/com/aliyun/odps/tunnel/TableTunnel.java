/* Stand-in for the ODPS (MaxCompute) tunnel SDK: uploads rows of a table partition, here appended as JSON lines to a
 * local file <root>/<project>/<table>/<partition>/data.json (root defaults to java.io.tmpdir/odps; the partition spec
 * logdate='20240101' becomes the folder logdate=20240101). Written from this project's call sites. */
package com.aliyun.odps.tunnel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.fasterxml.jackson.databind.ObjectMapper;

public class TableTunnel {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final File root;

    public TableTunnel() {
        this(new File(System.getProperty("java.io.tmpdir"), "odps"));
    }

    public TableTunnel(File root) {
        this.root = root;
    }

    /**
     * Uploads one block of rows into a partition of a table; all rows are written or the call fails.
     */
    public synchronized void upload(String project, String table, String partition, List<Map<String, Object>> rows)
            throws TunnelException {
        if (StringUtils.isBlank(project) || StringUtils.isBlank(table)) {
            throw new TunnelException("project and table are required");
        }
        File folder = new File(new File(new File(root, project), table), partitionFolder(partition));
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new TunnelException("cannot create " + folder);
        }
        StringBuilder block = new StringBuilder();
        try {
            for (Map<String, Object> row : rows) {
                block.append(MAPPER.writeValueAsString(row)).append('\n');
            }
            Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folder, "data.json"), true),
                    StandardCharsets.UTF_8);
            try {
                writer.write(block.toString());
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            throw new TunnelException("upload to " + project + "." + table + " failed: " + e.getMessage(), e);
        }
    }

    private static String partitionFolder(String partition) {
        if (StringUtils.isBlank(partition)) {
            return "__default__";
        }
        return partition.replaceAll("['\"\\s]", "").replace(',', File.separatorChar);
    }
}
