/*
 * Loads three HTML mail templates from the classpath once, at construction, and exposes them as
 * strings. A failed load is logged and swallowed, so a template that could not be read stays null.
 * Each template is stored as one line with its line breaks removed.
 */
package com.zennerix.adsmedia.service.config;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class MailTemplateConfiguration {
    private static final Logger log = LoggerFactory.getLogger(MailTemplateConfiguration.class);

    private static final String FILE_MAIL_REGISTER_AUDIT_SUCCESS = "mail-register-audit-success.html";
    private static final String FILE_MAIL_REGISTER_AUDIT_FAIL = "mail-register-audit-fail.html";
    private static final String FILE_MAIL_REGISTER_AUDIT_FAIL_FINANCE = "mail-register-audit-fail-finance.html";

    private String registerAuditSuccess;
    private String registerAuditFail;
    private String registerAuditFailFinance;

    /**
     * Loading in the constructor means the templates are ready before any mail is sent; load can
     * be called again to reread them.
     */
    public MailTemplateConfiguration() {
        this.load();
    }

    public void load() {
        // A single try covers all three reads, so a failure leaves that template and any after it
        // null while earlier ones stay set.
        try {
            this.registerAuditSuccess = this.getTemplate(FILE_MAIL_REGISTER_AUDIT_SUCCESS);
            this.registerAuditFail = this.getTemplate(FILE_MAIL_REGISTER_AUDIT_FAIL);
            this.registerAuditFailFinance = this.getTemplate(FILE_MAIL_REGISTER_AUDIT_FAIL_FINANCE);
            System.out.println("Mail template load ok!");
        } catch (Exception e) {
            log.error("load error:", e);
        }
    }

    private String getTemplate(String fileName) throws Exception {
        BufferedReader read = null;
        try {
            // A missing resource yields a null stream, and InputStreamReader then throws
            // NullPointerException, which load catches and logs.
            InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(fileName);
            // Templates are read as UTF-8, whatever the platform's default charset.
            read = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // readLine strips line terminators and nothing is appended between lines, so
            // "<p>\nHi</p>" becomes "<p>Hi</p>".
            while ((line = read.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            throw e;
        } finally {
            if (null != read) {
                // Closing the reader also closes the underlying resource stream.
                read.close();
            }
        }

    }

    public String getRegisterAuditSuccess() {
        return registerAuditSuccess;
    }

    public String getRegisterAuditFail() {
        return registerAuditFail;
    }

    public String getRegisterAuditFailFinance() {
        return registerAuditFailFinance;
    }
}
