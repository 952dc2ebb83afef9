package com.zennerix.adsmedia.service.common;

import java.util.List;
import java.util.Map;

/**
 * Each method mails every address in to, with params supplying the content; callers must handle
 * both a false return and a thrown exception.
 */
public interface MailService {
    /**
     * 发送注册审核成功邮件
     * @param to
     * @param subject
     * @param params
     * @return
     * @throws Exception
     */
    boolean sendRegisterAuditSuccess(List<String> to, String subject, Map<String, Object> params) throws Exception;

    /**
     * 发送注册审核失败邮件
     * @param to 收件人
     * @param subject 邮件主题
     * @param params 参数
     * @return
     * @throws Exception
     */
    boolean sendRegisterAuditFail(List<String> to, String subject, Map<String, Object> params) throws Exception;

    /**
     * 发送注册审核失败邮件通知财务
     * @param to 收件人
     * @param subject 邮件主题
     * @param params 待发送的参数
     * @return
     * @throws Exception
     */
    boolean sendRegisterAuditFailForFinance(List<String> to, String subject, Map<String, Object> params) throws Exception;
}
