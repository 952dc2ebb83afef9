/*
 * Implements provider account operations on the provider table through BaseServiceImpl. login
 * matches the phone number and password, then caches a User in Redis under a fresh random token
 * that the returned UserVO carries. register enforces a unique phone and email and fills in a
 * sequential code, a random app key and secret, and zeroed counters. The update methods write a
 * new Provider that holds only the id and the changed columns.
 */
package com.zennerix.adsmedia.service.provider.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.entity.User;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.dal.entity.Media;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.entity.ProviderFinance;
import com.zennerix.adsmedia.dal.mapper.AppEntranceMapper;
import com.zennerix.adsmedia.dal.mapper.MediaMapper;
import com.zennerix.adsmedia.dal.mapper.ProviderFinanceMapper;
import com.zennerix.adsmedia.dal.mapper.ProviderMapper;
import com.zennerix.adsmedia.model.constant.ProviderKeyGenerator;
import com.zennerix.adsmedia.model.dto.auth.UserRegisterDTO;
import com.zennerix.adsmedia.model.dto.provider.UpdateProviderDTO;
import com.zennerix.adsmedia.model.vo.auth.UserVO;
import com.zennerix.adsmedia.model.vo.provider.ProviderBaseInfoVO;
import com.zennerix.adsmedia.service.common.CommonService;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 合作方(开发者)账号：登录、注册、密码、手机号与基础信息。密码按原样保存与比对。
 */
@Service
public class ProviderServiceImpl extends BaseServiceImpl<ProviderMapper, Provider> implements ProviderService {

    private static final Logger log = LoggerFactory.getLogger(ProviderServiceImpl.class);

    /**
     * 登录会话的有效期(秒)，与CommonServiceImpl刷新会话时相同
     */
    private static final int SESSION_EXPIRE_SECONDS = 60 * 120;

    @Autowired
    private JedisUpdater jedisUpdater;

    @Autowired
    private CommonService commonService;

    @Autowired
    private ProviderFinanceMapper providerFinanceMapper;

    @Autowired
    private MediaMapper mediaMapper;

    @Autowired
    private AppEntranceMapper appEntranceMapper;

    /**
     * The image captcha is verified by the caller before this runs, so captchaCode and
     * captchaToken are not checked again here.
     */
    @Override
    public UserVO login(String userLoginName, String password, String captchaCode, String captchaToken) {
        // The login name is matched only against phone_num, so an email address never finds a
        // provider.
        Provider provider = super.findOneByOneParam("phone_num", userLoginName);
        // Objects.equals treats two nulls as equal; an unknown phone and a wrong password raise
        // the same error.
        if (null == provider || !Objects.equals(provider.getPassword(), password)) {
            throw new BusinessException("用户名或密码错误！");
        }

        User user = new User();
        BeanUtils.copyProperties(provider, user);
        // A random UUID with its four hyphens removed gives a 32-character hex token.
        user.setToken(UUID.randomUUID().toString().replace("-", ""));
        // Stored for 7200 seconds (60 × 120, two hours) under a key built from the token, so the
        // token must be set before this call.
        jedisUpdater.update(ProviderKeyGenerator.Session.getToken(user.getToken()), user, SESSION_EXPIRE_SECONDS);

        UserVO userVO = new UserVO();
        BeanUtils.copyProperties(provider, userVO);
        userVO.setToken(user.getToken());
        return userVO;
    }

    /**
     * One transaction that rolls back on any exception, including the BusinessException thrown
     * below when the insert reports failure.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void register(UserRegisterDTO userRegisterDTO) {
        // Phone is checked before email, so when both are taken only the phone error is reported.
        if (checkPhoneNumExist(userRegisterDTO.getPhoneNum())) {
            throw new BusinessException("手机号已被注册！");
        }
        if (checkEmailExist(userRegisterDTO.getEmail())) {
            throw new BusinessException("邮箱已被注册！");
        }

        Provider insertEntity = new Provider();
        // Same-named DTO properties are copied first, so the fields set below take precedence over
        // any DTO value of the same name.
        BeanUtils.copyProperties(userRegisterDTO, insertEntity);
        insertEntity.setCode(nextCode());
        // Sets a 16-character app key and a 32-character app secret, both lowercase hex from
        // randomHex.
        insertEntity.setAppKey(randomHex(16));
        insertEntity.setAppSecret(randomHex(32));
        insertEntity.setAdvanceTypeFlag(false);
        insertEntity.setMediaCount(0);
        insertEntity.setAppEntranceCount(0);
        insertEntity.setReviewFlag(false);
        insertEntity.setCreateDate(new Date());
        // Reuses the creation date, so both timestamps are identical on a new row.
        insertEntity.setModifyDate(insertEntity.getCreateDate());

        // A false insert result becomes an exception, so the transaction rolls back.
        if (!super.insert(insertEntity)) {
            throw new BusinessException("注册失败！");
        }
    }

    @Override
    public Boolean checkEmailExist(String email) {
        // Counts every provider row with exactly this email, with no other condition; any count
        // above zero means the email is taken.
        return super.selectCount(new EntityWrapper<Provider>().eq("email", email)) > 0;
    }

    @Override
    public Boolean checkPhoneNumExist(String phoneNum) {
        return super.selectCount(new EntityWrapper<Provider>().eq("phone_num", phoneNum)) > 0;
    }

    @Override
    public Boolean updatePwdWhenLoggedIn(String oldPassWord, String newPassWord, Long providerId) {
        Provider provider = super.findByIdWithNotNull(providerId);
        if (!Objects.equals(provider.getPassword(), oldPassWord)) {
            throw new BusinessException("原密码错误！");
        }
        return updatePassword(provider.getId(), newPassWord);
    }

    @Override
    public Boolean updatePwdWhenForget(String phoneNum, String newPassWord) {
        // Looks the provider up by phone only and sets the new password without checking the old
        // one, so the phone must be verified before this call.
        Provider provider = super.findOneByOneParam("phone_num", phoneNum);
        if (null == provider) {
            throw new BusinessException("该手机号未注册！");
        }
        return updatePassword(provider.getId(), newPassWord);
    }

    @Override
    public Boolean updatePhoneNum(Long providerId, String phoneNum) {
        // The phone may already belong to this same provider; only another provider's ownership is
        // rejected, so resubmitting the current number succeeds.
        Provider owner = super.findOneByOneParam("phone_num", phoneNum);
        if (null != owner && !owner.getId().equals(providerId)) {
            throw new BusinessException("手机号已被注册！");
        }
        Provider updateEntity = new Provider();
        updateEntity.setId(super.findByIdWithNotNull(providerId).getId());
        // Only phone and modify date are non-null, so updateById leaves the other columns as they
        // are.
        updateEntity.setPhoneNum(phoneNum);
        updateEntity.setModifyDate(new Date());
        return super.updateById(updateEntity);
    }

    @Override
    public ProviderBaseInfoVO getBaseInfo(Long providerId) {
        ProviderBaseInfoVO baseInfoVO = new ProviderBaseInfoVO();
        BeanUtils.copyProperties(super.findByIdWithNotNull(providerId), baseInfoVO);
        return baseInfoVO;
    }

    /**
     * Null fields of the DTO are left as they are; a logged-in provider's cached session is
     * refreshed afterwards.
     */
    @Override
    public Boolean updateBaseInfo(UpdateProviderDTO updateProviderDTO) {
        super.findByIdWithNotNull(updateProviderDTO.getId());
        // A blank email skips the uniqueness check, but the value is still copied below: an empty
        // string is written as is, while null leaves the column unchanged.
        if (StringUtils.isNotBlank(updateProviderDTO.getEmail())) {
            Provider owner = super.findOneByOneParam("email", updateProviderDTO.getEmail());
            if (null != owner && !owner.getId().equals(updateProviderDTO.getId())) {
                throw new BusinessException("邮箱已被注册！");
            }
        }
        Provider updateEntity = new Provider();
        // Every DTO property is copied, id included, so the DTO's id picks the row to update.
        BeanUtils.copyProperties(updateProviderDTO, updateEntity);
        updateEntity.setModifyDate(new Date());
        if (!super.updateById(updateEntity)) {
            throw new BusinessException("修改失败！");
        }
        // The refresh takes no provider id, so it works from the current session context, not from
        // updateProviderDTO.
        if (UserSessionContext.hasLogged()) {
            commonService.refreshUserSessionInfoInCache();
        }
        return true;
    }

    /**
     * The audit status of the provider's finance info as text, or null when none was submitted.
     */
    @Override
    public String getFinanceInfoStatus(Long providerId) {
        List<ProviderFinance> finances = providerFinanceMapper.selectList(
                new EntityWrapper<ProviderFinance>().eq("provider_id", providerId));
        // Only the first returned row is read; an empty list or a null status yields null.
        if (CollectionUtils.isEmpty(finances) || null == finances.get(0).getStatus()) {
            return null;
        }
        // The status byte is returned as decimal text; for example, 3 becomes "3".
        return String.valueOf(finances.get(0).getStatus());
    }

    @Override
    public Boolean updateMediaOrAppEntranceCount(Long providerId) {
        // The provider is loaded for its appKey, which links ad slots to it; media link to it
        // through provider_id.
        Provider provider = super.findByIdWithNotNull(providerId);
        Provider updateEntity = new Provider();
        updateEntity.setId(provider.getId());
        // Only rows with deleted_flag false are counted, and the result replaces the stored value,
        // so repeated calls give the same count.
        updateEntity.setMediaCount(mediaMapper.selectCount(new EntityWrapper<Media>()
                .eq("provider_id", providerId).eq("deleted_flag", false)));
        updateEntity.setAppEntranceCount(appEntranceMapper.selectCount(new EntityWrapper<AppEntrance>()
                .eq("app_key", provider.getAppKey()).eq("deleted_flag", false)));
        return super.updateById(updateEntity);
    }

    /**
     * Marks the provider's info as submitted for review.
     */
    @Override
    public Boolean updateReviewInfo(Long providerId) {
        Provider updateEntity = new Provider();
        updateEntity.setId(super.findByIdWithNotNull(providerId).getId());
        updateEntity.setReviewFlag(true);
        updateEntity.setSubmitReviewDate(new Date());
        return super.updateById(updateEntity);
    }

    private Boolean updatePassword(Long providerId, String password) {
        Provider updateEntity = new Provider();
        updateEntity.setId(providerId);
        updateEntity.setPassword(password);
        updateEntity.setModifyDate(new Date());
        return super.updateById(updateEntity);
    }

    /**
     * 开发者编号：当前最大编号加一，从1开始
     */
    private Long nextCode() {
        // ifnull(max(code), 0) yields 0 on an empty table, so the first provider gets code 1;
        // selectObjs returns that single value in a one-element list.
        List<Object> max = super.selectObjs(new EntityWrapper<Provider>().setSqlSelect("ifnull(max(code), 0)"));
        // Read through Number because the driver's numeric type for the aggregate is not fixed; a
        // maximum of 41 returns 42.
        return ((Number) max.get(0)).longValue() + 1;
    }

    /**
     * Appends 32-character UUID hex blocks until the length is reached, then cuts: 16 keeps half
     * of one block, 32 keeps exactly one, and 40 keeps one block plus 8 characters of a second. A
     * length of 0 returns an empty string.
     */
    private static String randomHex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) {
            hex.append(UUID.randomUUID().toString().replace("-", ""));
        }
        return hex.substring(0, length);
    }
}
