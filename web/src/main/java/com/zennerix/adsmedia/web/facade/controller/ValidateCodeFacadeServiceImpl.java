/*
 * Answers the code of today's PhoneValidateCode record for a phone through a single
 * PhoneValidateCodeService lookup. Null is returned when no record exists instead of failing.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.dal.entity.PhoneValidateCode;
import com.zennerix.adsmedia.facade.service.ValidateCodeFacadeService;
import com.zennerix.adsmedia.service.common.PhoneValidateCodeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ValidateCodeFacadeServiceImpl implements ValidateCodeFacadeService {

    @Autowired
    private PhoneValidateCodeService phoneValidateCodeService;

    /**
     * The SMS code sent to the phone today, or nothing when none was sent.
     */
    @Override
    public String findValidateCode(String phone) {
        PhoneValidateCode phoneValidateCode = phoneValidateCodeService.findTodayRecordByPhone(phone);
        return null == phoneValidateCode ? null : phoneValidateCode.getValidateCode();
    }
}
