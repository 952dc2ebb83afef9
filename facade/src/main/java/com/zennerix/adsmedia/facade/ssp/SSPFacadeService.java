/*
 * Declares a Spring Cloud OpenFeign client, so callers use these Java methods as remote HTTP calls
 * to the service registered as adsmedia, and get back that service's response decoded into the
 * declared return type. It covers image, SMS and mail captchas, registration, login and logout,
 * password recovery, checks for existing email or phone numbers, user base and finance details,
 * app-secret lookup by appKey, and syncing SSP ad-position data. Every call except imgCaptchaGet
 * returns a ResultModel wrapper, while imgCaptchaGet returns the raw response bytes. Several
 * methods take the same uuid and captcha parameters as the image-captcha endpoints, but this
 * interface keeps no state, so any link between those calls is handled by the remote service.
 */
package com.zennerix.adsmedia.facade.ssp;

import com.zennerix.adsmedia.facade.enumdata.CaptchaSceneEnum;
import com.zennerix.adsmedia.facade.ssp.sync.SyncSSPInfoDTO;
import com.zennerix.adsmedia.facade.ssp.sync.SyncSSPInfoResultDTO;
import com.zennerix.warcar.utils.response.ResultModel;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "adsmedia")
@RequestMapping("/facade/ssp")
public interface SSPFacadeService {

    /**
     * 获取图片验证码
     *
     * @param uuid
     * @return
     */
    @RequestMapping(value = "/img/get", method = {RequestMethod.GET}, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    byte[] imgCaptchaGet(@RequestParam(name = "uuid") String uuid, @RequestParam(name = "scene") Byte scene);

    /**
     * 校验图片验证码
     *
     * @param uuid
     * @param sceneCode
     * @param captcha
     * @return
     */
    @RequestMapping(value = "/img/verify", method = {RequestMethod.GET}, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> imgCaptchaVerify(@RequestParam(name = "uuid") String uuid,
                                          @RequestParam(name = "sceneCode") Byte sceneCode,
                                          @RequestParam(name = "captcha") String captcha);

    /**
     * 注册操作
     *
     * @param userRegister
     * @return
     */
    @RequestMapping(value = "/register", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> register(@RequestBody UserRegister userRegister);


    /**
     * 登录
     *
     * @param uName
     * @param uPwd
     * @return
     */
    @RequestMapping(value = "/login", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<UserRegister> login(@RequestParam(name = "uuid") String uuid,
                                    @RequestParam(name = "uName") String uName,
                                    @RequestParam(name = "uPwd") String uPwd,
                                    @RequestParam(name = "captcha") String captcha);

    /**
     * 登出
     *
     * @return
     */
    @RequestMapping(value = "/loginOut", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> loginOut();


    /**
     * 发送短信验证码
     *
     * @param captchaSceneEnum phoneNum
     * @return
     */
    @RequestMapping(value = "/smsCaptcha", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> smsCaptcha(@RequestParam(name = "captchaSceneEnum") CaptchaSceneEnum captchaSceneEnum,
                                    @RequestParam(name = "phoneNum") String phoneNum,
                                    @RequestParam(name = "context") String context);

    /**
     * 验证短信验证码
     *
     * @param captchaSceneEnum
     * @return
     */
    @RequestMapping(value = "/validatedSmsCaptcha", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> validatedSmsCaptcha(@RequestParam(name = "captchaSceneEnum") CaptchaSceneEnum captchaSceneEnum,
                                             @RequestParam(name = "captcha") String captcha,
                                             @RequestParam(name = "phoneNum") String phoneNum);
    /**
     * 注册时获取短信验证码
     *
     * @param captcha
     * @param phoneNum
     * @return
     */
    @RequestMapping(value = "/register/smsCaptcha", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> registerSmsCaptchaGet(@RequestParam(name = "uuid") String uuid,
                                               @RequestParam(name = "captcha") String captcha,
                                               @RequestParam(name = "phoneNum") String phoneNum);

    /**
     * 检查邮箱是否存在
     *
     * @param email
     * @return
     */
    @RequestMapping(value = "/checkEmailExist", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> checkEmailExist(@RequestParam(name = "email") String email);

    /**
     * 检查电话号码是否存在
     *
     * @param phoneNum
     * @return
     */
    @RequestMapping(value = "/checkPhoneNumExist", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> checkPhoneNumExist(@RequestParam(name = "phoneNum") String phoneNum);

    /**
     * 忘记密码-获取手机验证码接口
     *
     * @param uuid
     * @param captcha
     * @param phoneNum
     * @return
     */
    @RequestMapping(value = "/forgetPwd/smsCaptcha", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> forgetPwdSmsCaptchaGet(@RequestParam(name = "uuid") String uuid,
                                                @RequestParam(name = "captcha") String captcha,
                                                @RequestParam(name = "phoneNum") String phoneNum);

    /**
     * 忘记密码
     *
     * @param newPwd
     * @param phoneNum
     * @param captcha
     * @param mail
     * @return
     */
    @RequestMapping(value = "/forgetPwd", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> forgetPwd(@RequestParam(name = "newPwd") String newPwd,
                                   @RequestParam(name = "phoneNum") String phoneNum,
                                   @RequestParam(name = "captcha") String captcha,
                                   @RequestParam(name = "mail") String mail);
    /**
     * 根据appKey查询appSecret
     *
     * @param appKey
     * @return
     */
    @RequestMapping(value = "/getAppSecretByAppKey", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<String> getAppSecretByAppKey(@RequestParam("appKey") String appKey);

    /**
     * 获取用户基本信息
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/getBaseInfo", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<UserRegister> getBaseInfo(@RequestParam("id") Long id);
    /**
     * 更新用户基本信息
     */
    @RequestMapping(value = "/updateBaseInfo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateBaseInfo(@RequestBody UserRegister userRegister);

    /**
     * 获取用户财务信息
     *
     * @param id
     */
    @RequestMapping(value = "/getFinanceInfo", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<ProviderFinance> getFinanceInfo(@RequestParam("id") Long id);

    /**
     * 获取手机验证码接口
     *
     * @param phoneNum
     * @return
     */
    @RequestMapping(value = "/updatePhoneNum/smsCaptcha", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updatePhoneNumSmsCaptchaGet(@RequestParam(name = "phoneNum") String phoneNum);

    /**
     * 同步ssp广告位信息
     *
     * @param syncSSPInfoDTO
     * @return
     */
    @RequestMapping(value = "/sync/position", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<SyncSSPInfoResultDTO> syncPosition(@RequestBody SyncSSPInfoDTO syncSSPInfoDTO);

    /**
     * @param uuid
     * @param captcha
     * @param captchaSceneEnum
     * @param mail
     * @return com.zennerix.warcar.utils.response.ResultModel<java.lang.Boolean>
     * @Description: //邮箱验证码发送
     */
    @RequestMapping(value = "/mailCaptcha", method = {RequestMethod.GET}, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> mailCaptcha(@RequestParam(name = "uuid") String uuid,
                                     @RequestParam(name = "captcha") String captcha,
                                     @RequestParam(name = "captchaSceneEnum") CaptchaSceneEnum captchaSceneEnum,
                                     @RequestParam(name = "mail") String mail);


    /**
     * @param captchaSceneEnum
     * @param mail
     * @param captcha
     * @return com.zennerix.warcar.utils.response.ResultModel<java.lang.Boolean>
     * @Description: 邮箱验证码验证
     */
    @RequestMapping(value = "/validatedMailCaptcha", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> validatedMailCaptcha(@RequestParam("captchaSceneEnum") CaptchaSceneEnum captchaSceneEnum,
                                              @RequestParam("mail") String mail,
                                              @RequestParam("captcha") String captcha);
}
