/*
 * Checks the lookup order of EnvConfig. Keys come from the properties file set as its location.
 * The antx Properties fill in only the keys that file lacks, and a supplied default is used only
 * when neither source has the key.
 */
package com.taobao.kelude.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Properties;

import org.junit.Test;

public class EnvConfigTest {

    @Test
    public void readsLocationFileThenAntxFallback() {
        EnvConfig config = new EnvConfig();
        config.setLocation("/envconfig-test.properties");
        assertEquals("127.0.0.1", config.getProperty("search.host"));
        assertNull(config.getProperty("antx.only"));

        Properties antx = new Properties();
        antx.setProperty("antx.only", "from-antx");
        antx.setProperty("search.port", "9999");
        config.setAntxP(antx);
        assertEquals("from-antx", config.getProperty("antx.only"));
        // Antx also holds search.port, but the value from the file wins.
        assertEquals("8080", config.getProperty("search.port"));
        assertEquals("dflt", config.getProperty("missing", "dflt"));
        assertEquals("8080", config.getProperty("search.port", "dflt"));
    }
}
