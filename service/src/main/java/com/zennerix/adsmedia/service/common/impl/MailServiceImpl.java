/*
 * Sends three kinds of HTML mail about registration audits. Each public method builds an
 * EmailSender from the default SMTP host, credentials, port, SSL flag and sender in
 * MailConfiguration. It fills the matching template from MailTemplateConfiguration by swapping
 * {{name}} placeholders for valueMap entries and attaches the inline image map. It then hands the
 * sender to send, which logs a failure and rethrows it. The three methods differ only in the
 * template they use.
 */
package com.zennerix.adsmedia.service.common.impl;

import com.zennerix.adsmedia.common.util.EmailSender;
import com.zennerix.adsmedia.service.common.MailService;
import com.zennerix.adsmedia.service.config.MailConfiguration;
import com.zennerix.adsmedia.service.config.MailTemplateConfiguration;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.text.StrSubstitutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@EnableConfigurationProperties(MailConfiguration.class)
public class MailServiceImpl implements MailService {
    private static final Logger log = LoggerFactory.getLogger(MailServiceImpl.class);

    @Autowired
    private MailConfiguration mailConfiguration;
    @Autowired
    private MailTemplateConfiguration mailTemplateConfiguration;


    @Override
    public boolean sendRegisterAuditSuccess(List<String> toList, String subject, Map<String, Object> valueMap) throws Exception {
        // Uses the audit-success template; the image map is the cid-to-path map that
        // MailConfiguration parses once and then caches.
        EmailSender sender = EmailSender.create(mailConfiguration.getDefHost()
                , mailConfiguration.getDefUsername()
                , mailConfiguration.getDefPassword()
                , mailConfiguration.getDefPort()
                , mailConfiguration.getDefSsl()
                , true)
            .setFrom(mailConfiguration.getDefFrom())
            .setToList(toList)
            .setSubject(subject)
            .setHtml(replace(mailTemplateConfiguration.getRegisterAuditSuccess(), valueMap), null)
            .setImageMap(mailConfiguration.getImgRegisterAuditMap());

        return send(sender);
    }

    @Override
    public boolean sendRegisterAuditFail(List<String> toList, String subject, Map<String, Object> valueMap) throws Exception {
        // Uses the audit-fail template with the same server settings and image map.
        EmailSender sender = EmailSender.create(mailConfiguration.getDefHost()
                , mailConfiguration.getDefUsername()
                , mailConfiguration.getDefPassword()
                , mailConfiguration.getDefPort()
                , mailConfiguration.getDefSsl()
                , true)
            .setFrom(mailConfiguration.getDefFrom())
            .setToList(toList)
            .setSubject(subject)
            .setHtml(replace(mailTemplateConfiguration.getRegisterAuditFail(), valueMap), null)
            .setImageMap(mailConfiguration.getImgRegisterAuditMap());

        return send(sender);
    }

    @Override
    public boolean sendRegisterAuditFailForFinance(List<String> toList, String subject, Map<String, Object> valueMap) throws Exception {
        // Uses the finance audit-fail template; the recipients, subject and values all come from
        // the caller.
        EmailSender sender = EmailSender.create(mailConfiguration.getDefHost()
                , mailConfiguration.getDefUsername()
                , mailConfiguration.getDefPassword()
                , mailConfiguration.getDefPort()
                , mailConfiguration.getDefSsl()
                , true)
            .setFrom(mailConfiguration.getDefFrom())
            .setToList(toList)
            .setSubject(subject)
            .setHtml(replace(mailTemplateConfiguration.getRegisterAuditFailFinance(), valueMap), null)
            .setImageMap(mailConfiguration.getImgRegisterAuditMap());

        return send(sender);
    }

    /**
     * Returns the result of sender.send(). Any exception is logged together with the sender and
     * rethrown as it is, so callers see the original failure.
     */
    private boolean send(EmailSender sender) throws Exception {
        try {
            return sender.send();
        } catch (Exception e) {
            log.error("sender={},e={}", sender, e);
            throw e;
        }
    }

    private String replace(String source, Map<String, Object> valueMap) {
        // Placeholders are wrapped in {{ and }}. For example, "Hi {{name}}" with name=Ann becomes
        // "Hi Ann", and a placeholder with no entry in valueMap stays as written.
        StrSubstitutor strSubstitutor = new StrSubstitutor(valueMap, "{{", "}}");
        // Names may contain placeholders themselves. For example, "{{msg_{{lang}}}}" with lang=en
        // first resolves to the key msg_en, then looks that key up.
        strSubstitutor.setEnableSubstitutionInVariables(true);
        return strSubstitutor.replace(source);
    }

}
