/*
 * Holds mail settings that Spring Boot binds from the properties under mail.info: the default SMTP
 * host, credentials, port, SSL flag and sender address. It also holds a packed string that lists
 * inline images for the audit mails. getImgRegisterAuditMap parses that string into a cid-to-path
 * map on its first call and caches the result.
 */
package com.zennerix.adsmedia.service.config;

import java.util.Map;

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang.StringUtils;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 邮件相关配置
 *
 */
@ConfigurationProperties(prefix = "mail.info")
public class MailConfiguration {
    private String defHost;
    private String defUsername;
    private String defPassword;
    private Integer defPort;
    private Boolean defSsl;
    private String defFrom;
    /**
     * account registration audit
     * "id|path||id|path||..."
     */
    private String imgRegisterAudit;

    /**
     * Null until the first getImgRegisterAuditMap call. Once built it is kept, and
     * setImgRegisterAudit does not clear it.
     */
    private Map<String, String> imgRegisterAuditMap;

    public Map<String, String> getImgRegisterAuditMap() {
        if (this.imgRegisterAuditMap == null) {
            this.imgRegisterAuditMap = this.handleImgs(this.imgRegisterAudit);
        }
        return imgRegisterAuditMap;
    }

    /**
     * Splits the input on "||" into entries, then each entry on "|" into an id and a path. For
     * example, "logo|a.png||top|b.png" gives {logo=a.png, top=b.png}. Blank entries and entries
     * with fewer than two fields, such as "id|", are skipped, and extra fields are ignored. A
     * repeated id keeps its last path. A blank input gives an empty map, never null.
     */
    private Map<String, String> handleImgs(String imgs) {
        Map<String, String> map = new HashedMap();
        if (StringUtils.isBlank(imgs)) {
            return map;
        }
        // The pipes are escaped because split takes a regex, where a bare | means alternation.
        String[] entries = imgs.split("\\|\\|");
        for (String entry : entries) {
            if (!StringUtils.isBlank(entry)) {
                String[] fields = entry.split("\\|");
                if (fields.length >= 2) {
                    String cid = fields[0];
                    String img = fields[1];
                    map.put(cid, img);
                }
            }

        }
        return map;
    }

    public String getDefHost() {
        return defHost;
    }

    public void setDefHost(String defHost) {
        this.defHost = defHost;
    }

    public String getDefUsername() {
        return defUsername;
    }

    public void setDefUsername(String defUsername) {
        this.defUsername = defUsername;
    }

    public String getDefPassword() {
        return defPassword;
    }

    public void setDefPassword(String defPassword) {
        this.defPassword = defPassword;
    }

    public Integer getDefPort() {
        return defPort;
    }

    public void setDefPort(Integer defPort) {
        this.defPort = defPort;
    }

    public Boolean getDefSsl() {
        return defSsl;
    }

    public void setDefSsl(Boolean defSsl) {
        this.defSsl = defSsl;
    }

    public String getDefFrom() {
        return defFrom;
    }

    public void setDefFrom(String defFrom) {
        this.defFrom = defFrom;
    }

    public String getImgRegisterAudit() {
        return imgRegisterAudit;
    }

    public void setImgRegisterAudit(String imgRegisterAudit) {
        this.imgRegisterAudit = imgRegisterAudit;
    }
}
