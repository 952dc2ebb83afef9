/*
 * Serves the developer-account endpoints: login and logout, registration, password reset,
 * phone-change captcha, and reading or updating the provider's own profile. Flows that change
 * credentials are gated by captchas from CaptchaService, each tied to a CaptchaSceneEnum scene. An
 * image captcha keyed by the uuid header must pass before an SMS code is sent, and that SMS code,
 * keyed by phone number, is checked on the follow-up request. Profile endpoints take the provider
 * id or phone from UserSessionContext instead of the request, so they depend on an established
 * session.
 */
package com.zennerix.adsmedia.web.controller.provider;

import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.common.util.RegExpValidatorUtils;
import com.zennerix.adsmedia.model.dto.auth.UserRegisterDTO;
import com.zennerix.adsmedia.model.dto.provider.UpdateProviderDTO;
import com.zennerix.adsmedia.facade.enumdata.CaptchaSceneEnum;
import com.zennerix.adsmedia.model.enums.ProviderTypeEnum;
import com.zennerix.adsmedia.model.vo.auth.UserVO;
import com.zennerix.adsmedia.model.vo.provider.ProviderBaseInfoVO;
import com.zennerix.adsmedia.service.common.CaptchaService;
import com.zennerix.adsmedia.service.common.CommonService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;

import javax.validation.constraints.NotBlank;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RestController
@RequestMapping("/provider")
public class ProviderController {

    private static final Logger log = LoggerFactory.getLogger(ProviderController.class);

    @Autowired
    private ProviderService providerService;

    @Autowired
    private CaptchaService captchaService;

    @Autowired
    private CommonService commonService;

    @RequestMapping(value = "/login", method = RequestMethod.POST)
    public ResultModel<UserVO> login(@NotBlank(message = "uuid不能为空！") @RequestHeader(name = "uuid") String uuid,
                                     @NotBlank(message = "用户名不能为空！") @RequestParam(name = "uName") String uName,
                                     @NotBlank(message = "密码不能为空！") @RequestParam(name = "uPwd") String pwd,
                                     @NotBlank(message = "验证码不能为空！") @RequestParam(name = "captcha") String captcha) {
        // The image captcha is checked under the LOGIN scene before credentials are looked at; a
        // wrong captcha stops the login without contacting the provider service.
        if (!captchaService.verifyImgCaptcha(CaptchaSceneEnum.LOGIN, uuid, captcha)) {
            throw new BusinessException("验证码错误！");
        }
        return ResultModelFactory.SUCCESS(providerService.login(uName, pwd, captcha, uuid));
    }

    @RequestMapping(value = "/loginOut", method = RequestMethod.POST)
    public ResultModel<Boolean> loginOut() {
        // Always reports true; the outcome of token removal is not reflected in the result.
        commonService.removeUserToken();
        return ResultModelFactory.SUCCESS(true);
    }

    @RequestMapping(value = "/register/smsCaptcha", method = RequestMethod.GET)
    public ResultModel<Boolean> registerSmsCaptchaGet(@NotBlank(message = "uuid不能为空！") @RequestHeader(name = "uuid") String uuid,
                                                      @NotBlank(message = "验证码不能为空！") @RequestParam(name = "captcha") String captcha,
                                                      @NotBlank(message = "手机号不能为空！") @RequestParam(name = "phoneNum") String phoneNum) {
        // The image captcha must match the one issued for this uuid under the REGISTER scene.
        if (!captchaService.verifyImgCaptcha(CaptchaSceneEnum.REGISTER, uuid, captcha)) {
            throw new BusinessException("请输入正确的图片验证码！");
        }
        // Checked before sending, so an already registered number never receives a registration
        // SMS.
        if (providerService.checkPhoneNumExist(phoneNum)) {
            throw new BusinessException("手机号已被注册！");
        }
        // The text passed here is the message prefix for the SMS, and the boolean result comes
        // straight from the captcha service.
        return ResultModelFactory.SUCCESS(captchaService.smsCaptcha(CaptchaSceneEnum.REGISTER, phoneNum,
                "【示例】示例开发者平台欢迎您的加入,获取的验证码是："));
    }

    @RequestMapping(value = "/register", method = RequestMethod.POST)
    public ResultModel<Boolean> register(@Validated @RequestBody UserRegisterDTO dto) {
        // The SMS code must come from an earlier /register/smsCaptcha call for the same phone
        // under the REGISTER scene. Failures in this method return a FAILED400 result instead of
        // throwing.
        if (!captchaService.verifySmsCaptcha(CaptchaSceneEnum.REGISTER, dto.getPhoneNum(), dto.getCaptcha())) {
            return ResultModelFactory.FAILED400("注册失败，验证码输入错误！");
        }
        if (!RegExpValidatorUtils.isEmail(dto.getEmail())) {
            return ResultModelFactory.FAILED400("注册失败，邮箱格式不正确！");
        }
        if (!RegExpValidatorUtils.isMobileNO(dto.getPhoneNum())) {
            return ResultModelFactory.FAILED400("注册失败，手机号格式不正确！");
        }
        // An unknown provider type code gives null here and is rejected.
        if (null == ProviderTypeEnum.getByCode(dto.getProviderTypeCode())) {
            return ResultModelFactory.FAILED400("注册失败，请选择正确的开发者类型！");
        }
        // Success is reported as true whatever register returns; failures inside it can only
        // surface as exceptions.
        providerService.register(dto);
        return ResultModelFactory.SUCCESS(true);
    }

    @RequestMapping(value = "/checkEmailExist", method = RequestMethod.GET)
    public ResultModel<Boolean> checkEmailExist(@NotBlank(message = "邮箱不能为空！") @RequestParam(name = "email") String email) {
        return ResultModelFactory.SUCCESS(providerService.checkEmailExist(email));
    }

    @RequestMapping(value = "/checkPhoneNumExist", method = RequestMethod.GET)
    public ResultModel<Boolean> checkPhoneNumExist(@NotBlank(message = "手机号不能为空！") @RequestParam(name = "phoneNum") String phoneNum) {
        return ResultModelFactory.SUCCESS(providerService.checkPhoneNumExist(phoneNum));
    }

    @RequestMapping(value = "/forgetPwd/smsCaptcha", method = RequestMethod.GET)
    public ResultModel<Boolean> forgetPwdSmsCaptchaGet(@NotBlank(message = "uuid不能为空！") @RequestHeader(name = "uuid") String uuid,
                                                       @NotBlank(message = "验证码不能为空！") @RequestParam(name = "captcha") String captcha,
                                                       @NotBlank(message = "手机号不能为空！") @RequestParam(name = "phoneNum") String phoneNum) {
        // Uses the UPDATE_PWD scene, so a captcha issued for login or registration does not pass
        // here. Unlike registration, the phone number is not checked for existence before sending.
        if (!captchaService.verifyImgCaptcha(CaptchaSceneEnum.UPDATE_PWD, uuid, captcha)) {
            throw new BusinessException("请输入正确的图片验证码！");
        }
        return ResultModelFactory.SUCCESS(captchaService.smsCaptcha(CaptchaSceneEnum.UPDATE_PWD, phoneNum, "【示例】" +
                "您当前正在修改密码，获取的验证码是："));
    }

    @RequestMapping(value = "/forgetPwd", method = RequestMethod.POST)
    public ResultModel<Boolean> forgetPwd(@NotBlank(message = "新密码不能为空！") @RequestParam(name = "newPwd") String newPwd,
                                          @NotBlank(message = "手机号不能为空！") @RequestParam(name = "phoneNum") String phoneNum,
                                          @NotBlank(message = "验证码不能为空！") @RequestParam(name = "captcha") String captcha) {
        // Verifies the SMS code sent by /forgetPwd/smsCaptcha for this phone, so that endpoint
        // must be called first.
        if (!captchaService.verifySmsCaptcha(CaptchaSceneEnum.UPDATE_PWD, phoneNum, captcha)) {
            throw new BusinessException("修改失败，验证码输入错误！");
        }
        return ResultModelFactory.SUCCESS(providerService.updatePwdWhenForget(phoneNum, newPwd));
    }

    @RequestMapping(value = "/updatePhoneNum/smsCaptcha", method = RequestMethod.GET)
    public ResultModel<Boolean> updatePhoneNumSmsCaptchaGet() {
        // Takes no input; the SMS goes to the phone number stored in the current session, under
        // the UPDATE_PHONE_NUM scene.
        return ResultModelFactory.SUCCESS(captchaService.smsCaptcha(CaptchaSceneEnum.UPDATE_PHONE_NUM,
                UserSessionContext.getPhoneNum(), "【示例】您当前正在修改手机号，获取的验证码是："));
    }

    @RequestMapping(value = "/getBaseInfo", method = RequestMethod.GET)
    public ResultModel<ProviderBaseInfoVO> getBaseInfo() {
        // The provider id comes from the session, so only the caller's own record is read.
        return ResultModelFactory.SUCCESS(providerService.getBaseInfo(UserSessionContext.getProviderId()));
    }

    @RequestMapping(value = "/updateBaseInfo", method = RequestMethod.POST)
    public ResultModel<Boolean> updateBaseInfo(@RequestBody UpdateProviderDTO dto) {
        // Overwrites any id sent in the body with the session's provider id before updating.
        dto.setId(UserSessionContext.getProviderId());
        return ResultModelFactory.SUCCESS(providerService.updateBaseInfo(dto));
    }

    @RequestMapping(value = "/getFinanceInfoStatus", method = RequestMethod.GET)
    public ResultModel<String> getFinanceInfoStatus() {
        // Reads the finance info status for the session's provider and returns it as a string.
        return ResultModelFactory.SUCCESS(providerService.getFinanceInfoStatus(UserSessionContext.getProviderId()));
    }

    @RequestMapping(value = "/updateReviewInfo", method = RequestMethod.POST)
    public ResultModel<Boolean> updateReviewInfo() {
        // Passes only the session's provider id; the request carries no body.
        return ResultModelFactory.SUCCESS(providerService.updateReviewInfo(UserSessionContext.getProviderId()));
    }

}
