/*
 * Issues and checks image and SMS verification codes that are held in the Redis cache. Image codes
 * are keyed by the scene's redis key and the uuid, and SMS codes by the scene and the phone
 * number, so a verify call only sees the code sent for the same scene and caller. SMS sends also
 * keep a per-phone record through PhoneValidateCodeService, whose counts feed the IP and phone
 * send limits. Each verify reads what the matching send stored and removes it once it is used up.
 */
package com.zennerix.adsmedia.service.common.impl;

import com.zennerix.adsmedia.common.context.user.RequestInfoContext;
import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.common.util.CaptchaImgCreator;
import com.zennerix.adsmedia.common.util.RandomUtil;
import com.zennerix.adsmedia.common.util.RegExpValidatorUtils;
import com.zennerix.adsmedia.common.util.WebUtil;
import com.zennerix.adsmedia.dal.entity.PhoneValidateCode;
import com.zennerix.adsmedia.model.constant.Constant;
import com.zennerix.adsmedia.model.constant.ProviderKeyGenerator;
import com.zennerix.adsmedia.model.dto.auth.VerifySmsCaptchaDTO;
import com.zennerix.adsmedia.facade.enumdata.CaptchaSceneEnum;
import com.zennerix.adsmedia.service.common.CaptchaService;
import com.zennerix.adsmedia.service.common.PhoneValidateCodeService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.adsmedia.service.redisson.UseLock;
import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.cache.impls.redis.JedisFetcher;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;
import com.zennerix.warcar.message.Message;
import com.zennerix.warcar.message.MessageSender;
import com.google.common.collect.Lists;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CaptchaServiceImpl implements CaptchaService {

    private static final Logger log = LoggerFactory.getLogger(CaptchaServiceImpl.class);


    @Autowired
    private JedisFetcher jedisFetcher;

    @Autowired
    private JedisUpdater jedisUpdater;

    @Autowired
    private PhoneValidateCodeService phoneValidateCodeService;

    @Autowired
    private ProviderService providerService;

    @Autowired
    @Qualifier("submailSmsMessageSender")
    private MessageSender messageSender;

    @Override
    @UseLock(key = "#uuid", prefix = "IMG_CAPTCHA_INIT_")
    public void imgCaptcha(CaptchaSceneEnum captchaSceneEnum, String uuid) {

        // The 4-character code is stored before the image is written, so a verify call made after
        // the download finds it; it lives for IMG_CAPTCHA_EXPIRE_SECOND.
        String random = RandomUtil.getRandomCode(4);
        KeyGenerator keyGenerator = ProviderKeyGenerator.Validate.getImgCaptcha(captchaSceneEnum.getRedisKey(), uuid);
        jedisUpdater.update(keyGenerator, random, Constant.ExpireTime.IMG_CAPTCHA_EXPIRE_SECOND.intValue());

        CaptchaImgCreator.instance(random).writeImg(RequestInfoContext.getResponse());
    }


    @Override
    @UseLock(key = "#uuid", prefix = "IMG_CAPTCHA_VERIFY_")
    public Boolean verifyImgCaptcha(CaptchaSceneEnum captchaSceneEnum, String uuid, String captcha) {
        KeyGenerator keyGenerator = ProviderKeyGenerator.Validate.getImgCaptcha(captchaSceneEnum.getRedisKey(), uuid);

        String captchaCache = jedisFetcher.fetch(keyGenerator, String.class);
        // A missing or blank cached code, such as an expired one, yields false rather than an
        // exception.
        if (StringUtils.isBlank(captchaCache)) {
            return false;
        }

        // The key is removed before the comparison, so each stored code can be checked once: a
        // wrong guess also uses it up, and a new image is needed.
        jedisUpdater.remove(keyGenerator);

        // The comparison ignores case, so "aB3x" matches "AB3X"; a null captcha never matches and
        // ends in the exception.
        boolean result = captchaCache.equalsIgnoreCase(captcha);
        if (!result) {        //  验证码不一致
            throw new BusinessException("验证码错误！");
        }
        return true;
    }

    /**
     * 发送短信验证码
     *
     * @param phoneNum
     * @param context
     * @return Boolean 发送成功时为 true
     */
    @UseLock(key = "#phoneNum", prefix = "SMS_CAPTCHA_SEND_")
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean smsCaptcha(CaptchaSceneEnum captchaSceneEnum, String phoneNum, String context) {

        // 验证手机号格式
        if (! RegExpValidatorUtils.isMobileNO(phoneNum)) {
            throw new BusinessException("请使用正确的手机号码！");
        }

        String ip = WebUtil.getIpAddr(RequestInfoContext.getRequest());

        // 验证发送次数
        if (StringUtils.isNotBlank(ip)) {
            // Both limits apply only when an IP is found; an IP count of 15 passes and 16 rejects,
            // a phone count of 10 passes and 11 rejects, and a null count passes.
            Integer ipCount = phoneValidateCodeService.findTodayValidateCodeCountByIp(ip);
            if (null != ipCount && ipCount > 15) {
                throw new BusinessException("发送失败，当日短信发送次数已不足！");
            }

            Integer phoneCount = phoneValidateCodeService.findTodayValidateCodeCountByPhone(phoneNum);
            if (null != phoneCount && phoneCount > 10) {
                throw new BusinessException("发送失败，当日短信发送次数已不足！");
            }
        }

        String captcha = RandomUtil.getRandom(6);

        // Each phone's record is reused: without one, a row is inserted with sendNums 1; otherwise
        // only the listed fields are updated and sendNums grows by one, e.g. 3 becomes 4.
        PhoneValidateCode phoneValidateCode = phoneValidateCodeService.findTodayRecordByPhone(phoneNum);

        if (null == phoneValidateCode) {
            phoneValidateCode = new PhoneValidateCode();
            phoneValidateCode.setIp(ip);
            phoneValidateCode.setPhone(phoneNum);
            phoneValidateCode.setCreated(new Date());
            phoneValidateCode.setModified(new Date());
            phoneValidateCode.setValidateCode(captcha);
            phoneValidateCode.setSendNums(1);

            // A false result from the insert or update throws, which rolls back the transaction
            // before any SMS is sent.
            if (! phoneValidateCodeService.insert(phoneValidateCode)) {
                throw new BusinessException("发送短信失败！");
            }
        } else {
            PhoneValidateCode updateEntity = new PhoneValidateCode();
            updateEntity.setId(phoneValidateCode.getId());
            updateEntity.setIp(ip);
            updateEntity.setPhone(phoneNum);

            // The modifier is the session's provider id when a user session exists, and null
            // otherwise.
            Long modifier = UserSessionContext.get() != null ? UserSessionContext.getProviderId() : null;
            updateEntity.setModifier(modifier);
            updateEntity.setModified(new Date());
            updateEntity.setValidateCode(captcha);
            updateEntity.setSendNums(phoneValidateCode.getSendNums() + 1);

            if (! phoneValidateCodeService.updateById(updateEntity)) {
                throw new BusinessException("发送短信失败！");
            }
        }

        // 发送短信
        sendSmsCaptcha(phoneNum, captcha, context);


        // The SMS goes out before this entry is cached, so if sending throws, the record change
        // rolls back and nothing is stored. The entry's key depends only on scene and phone, so a
        // new send replaces the earlier code and resets its error count to 0; expiry is kept as
        // absolute epoch milliseconds.
        VerifySmsCaptchaDTO verifySmsCaptchaDTO = new VerifySmsCaptchaDTO();
        verifySmsCaptchaDTO.setCaptcha(captcha);
        verifySmsCaptchaDTO.setPhoneNum(phoneNum);
        verifySmsCaptchaDTO.setErrorCount(0);
        verifySmsCaptchaDTO.setExpirationDate(System.currentTimeMillis() + Constant.ExpireTime.SMS_CAPTCHA_EXPIRE_MILLISECOND);

        KeyGenerator keyGenerator = ProviderKeyGenerator.Validate.getSmsCaptcha(captchaSceneEnum.getRedisKey(), phoneNum);
        // 缓存过期时间以秒为单位
        jedisUpdater.update(keyGenerator, verifySmsCaptchaDTO, Constant.ExpireTime.SMS_CAPTCHA_EXPIRE_MILLISECOND.intValue() / 1000);

        return true;
    }

    @Override
    @UseLock(key = "#phoneNum", prefix = "SMS_CAPTCHA_VERIFY_")
    public Boolean verifySmsCaptcha(CaptchaSceneEnum captchaSceneEnum, String phoneNum, String captcha) {
        if (null == captchaSceneEnum || StringUtils.isBlank(phoneNum) || StringUtils.isBlank(captcha)) {
            throw new BusinessException("在验证短信验证码的时候，参数不能为空！");
        }

        KeyGenerator keyGenerator = ProviderKeyGenerator.Validate.getSmsCaptcha(captchaSceneEnum.getRedisKey(), phoneNum);

        // No entry means none was sent for this scene and phone, or it expired or was used up; all
        // three are reported as an expired code.
        VerifySmsCaptchaDTO verifySmsCaptchaDTO = jedisFetcher.fetch(keyGenerator, VerifySmsCaptchaDTO.class);
        if (null == verifySmsCaptchaDTO) {
            throw new BusinessException("验证码已失效，请重新获取！");
        }

        // A match ignores case and removes the entry, so the same code cannot be used twice.
        if (StringUtils.isNotBlank(verifySmsCaptchaDTO.getCaptcha()) && verifySmsCaptchaDTO.getCaptcha().equalsIgnoreCase(captcha)) {
            jedisUpdater.remove(keyGenerator);
            return true;
        } else {

            int maxErrorCount = 3;
            // Mismatches are counted on the cached entry: the first and second store 1 and 2, and
            // the third reaches maxErrorCount 3 and deletes the entry, so even a correct fourth
            // attempt finds nothing. An entry found past its stored expiry is also deleted.
            int currentErrorCount = verifySmsCaptchaDTO.getErrorCount() + 1;

            if (currentErrorCount >= maxErrorCount) {
                jedisUpdater.remove(keyGenerator);
            } else if (System.currentTimeMillis() >= verifySmsCaptchaDTO.getExpirationDate()) {
                jedisUpdater.remove(keyGenerator);
            } else {
                verifySmsCaptchaDTO.setErrorCount(currentErrorCount);
                // The entry is rewritten with only its remaining lifetime in whole seconds, e.g.
                // 90500 ms left gives 90, so counting errors never extends the code's validity.
                jedisUpdater.update(keyGenerator, verifySmsCaptchaDTO, (int)((verifySmsCaptchaDTO.getExpirationDate() - System.currentTimeMillis()) / 1000));
            }
        }

        // Every mismatch path ends here, so the method never returns false.
        throw new BusinessException("验证码错误！");
    }


    /**
     * The message text is context followed directly by the code, sent to the one number through
     * the submailSmsMessageSender bean.
     */
    private void sendSmsCaptcha(String phoneNum, String captcha, String context) {
        Message message = new Message();
        message.setContent(context + captcha);
        message.setTos(Lists.newArrayList(phoneNum));
        messageSender.send2(message);
    }
}
