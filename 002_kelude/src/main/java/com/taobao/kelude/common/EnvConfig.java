/*
 * Reads configuration properties for one environment from a classpath resource named by location.
 * The file is loaded on the first getProperty call and cached in p, so setLocation must be called
 * before the first lookup, and setP can replace the loaded set directly. The one-argument
 * getProperty falls back to a second set, antxP, when the main set lacks the key. The two-argument
 * form does not consult antxP and returns its default instead.
 */
package com.taobao.kelude.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 
 * Description: 用来表示环境相关信息，包括prepub,prod等，读取配置文件信息的工具类
 *
 */
public class EnvConfig {
    public static final String ENV_PREPUB = "prepub";
    public static final String ENV_PROD = "prod";

    /** 阿里云环境-企业版 */
    public static final String CLOUD_ENV_CORP = "corp";
    /** 阿里云环境-公共版 */
    public static final String CLOUD_ENV_CLOUD = "cloud";

    private String env;
    private String location;
    private Properties p;

    /** 独立用户antx的信息 */
    private Properties antxP;
    /** 散客/专有版 标识 */
    private String cloudEnv;

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Example: if key is missing from p but present in antxP, the antxP value is returned; if
     * antxP is unset, the result is null.
     */
    public String getProperty(String key) {
        if (p == null) {
            p = loadProperties(location);
        }
        if (p != null) {
            if (p.getProperty(key) != null) {
                return p.getProperty(key);
            }
            else {
                if (antxP == null) {
                    return null;
                }
                return antxP.getProperty(key);
            }
        }
        return null;
    }

    public String getProperty(String key, String defaultValue) {
        if (p == null) {
            p = loadProperties(location);
        }
        if (p != null) {
            return p.getProperty(key, defaultValue);
        }
        return null;
    }

    /**
     * Also assigns the field p, so the loaded set is cached for later calls; with a null location
     * nothing is loaded and the current p, possibly null, is returned.
     */
    protected Properties loadProperties(String location) {
        InputStream fis = null;

        try {
            if (location != null) {
                fis = EnvConfig.class.getResourceAsStream(location);
                p = new Properties();
                p.load(fis);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            // Closes the stream in finally so it is released whether or not loading failed.
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return p;
    }

    public Properties getP() {
        return p;
    }

    public void setP(Properties p) {
        this.p = p;
    }

    public Properties getAntxP() {
        return antxP;
    }

    public void setAntxP(Properties antxP) {
        this.antxP = antxP;
    }

    public String getCloudEnv() {
        return cloudEnv;
    }

    public void setCloudEnv(String cloudEnv) {
        this.cloudEnv = cloudEnv;
    }
}
