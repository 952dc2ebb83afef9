/*
 * Phone validation code records with base CRUD, plus today's counts per IP and per phone, and a
 * phone's record.
 */
package com.zennerix.adsmedia.service.common;

import com.zennerix.adsmedia.dal.entity.PhoneValidateCode;

/**
 * PhoneValidateCodeService
 */
public interface PhoneValidateCodeService extends BaseService<PhoneValidateCode> {

    Integer findTodayValidateCodeCountByIp(String ip);

    Integer findTodayValidateCodeCountByPhone(String phone);

    PhoneValidateCode findTodayRecordByPhone(String phone);

}
