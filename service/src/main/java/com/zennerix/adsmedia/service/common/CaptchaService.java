package com.zennerix.adsmedia.service.common;

import com.zennerix.adsmedia.facade.enumdata.CaptchaSceneEnum;

/**
 * The scene's redis key is part of every cache key, so a code issued for one scene does not verify
 * in another.
 */
public interface CaptchaService {

    /**
     * 获取验证码图片
     */
    void imgCaptcha(CaptchaSceneEnum captchaSceneEnum, String uuid);

    /**
     * 验证图片验证码
     * @param uuid UUID
     * @param captcha 验证码
     */
    Boolean verifyImgCaptcha(CaptchaSceneEnum captchaSceneEnum, String uuid, String captcha);

    /**
     * 发送短信验证码
     *
     * @param phoneNum
     * @param context
     * @return Boolean 发送成功时为 true
     */
    Boolean smsCaptcha(CaptchaSceneEnum captchaSceneEnum, String phoneNum, String context);

    /**
     * Returns true on a match; a wrong, expired or missing code throws BusinessException instead
     * of returning false.
     */
    Boolean verifySmsCaptcha(CaptchaSceneEnum captchaSceneEnum, String phoneNum, String captcha);
}
