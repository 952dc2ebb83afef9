package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.zennerix.adsmedia.dal.entity.PhoneValidateCode;

/**
 * 手机号验证码表(PhoneValidateCode)表数据库访问层
 *
 */
public interface PhoneValidateCodeMapper extends BaseMapper<PhoneValidateCode> {

}
