/*
 * Exposes the SSP's provider account routes (captchas, registration, login and logout, password
 * reset, profile and finance reads) and hands each to CaptchaService, ProviderService,
 * ProviderFinanceService or CommonService. The routes that create or change an account check a
 * captcha first. register and forgetPwd check an SMS code, while login, registerSmsCaptchaGet and
 * forgetPwdSmsCaptchaGet check an image captcha. A client therefore fetches an image captcha with
 * a uuid, then calls those routes with the same uuid. Request beans go to and from service DTOs
 * through BeanUtils.copyProperties, which matches property names.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.facade.enumdata.CaptchaSceneEnum;
import com.zennerix.adsmedia.facade.ssp.ProviderFinance;
import com.zennerix.adsmedia.facade.ssp.SSPFacadeService;
import com.zennerix.adsmedia.facade.ssp.UserRegister;
import com.zennerix.adsmedia.facade.ssp.sync.SyncSSPInfoDTO;
import com.zennerix.adsmedia.facade.ssp.sync.SyncSSPInfoResultDTO;
import com.zennerix.adsmedia.model.dto.auth.UserRegisterDTO;
import com.zennerix.adsmedia.model.dto.provider.UpdateProviderDTO;
import com.zennerix.adsmedia.service.common.CaptchaService;
import com.zennerix.adsmedia.service.common.CommonService;
import com.zennerix.adsmedia.service.provider.ProviderFinanceService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The SSP's account routes, each joined to the service that does its work. Routes whose logic
 * this version does not hold answer with a BusinessException.
 */
@RestController
public class SSPFacadeServiceImpl implements SSPFacadeService {

    /**
     * This is the one message thrown by syncPosition, mailCaptcha and validatedMailCaptcha.
     */
    private static final String NOT_PROVIDED = "该接口在当前版本中未提供！";

    @Autowired
    private CaptchaService captchaService;

    @Autowired
    private ProviderService providerService;

    @Autowired
    private ProviderFinanceService providerFinanceService;

    @Autowired
    private CommonService commonService;

    /**
     * The PNG is written to the response by the captcha service, so nothing is returned.
     */
    @Override
    public byte[] imgCaptchaGet(String uuid, Byte scene) {
        // An unknown scene code throws in scene() before any captcha is made.
        captchaService.imgCaptcha(scene(scene), uuid);
        return null;
    }

    @Override
    public ResultModel<Boolean> imgCaptchaVerify(String uuid, Byte sceneCode, String captcha) {
        // The answer is the service's verdict; a wrong code gives SUCCESS with false, not an
        // error.
        return ResultModelFactory.SUCCESS(captchaService.verifyImgCaptcha(scene(sceneCode), uuid, captcha));
    }

    @Override
    public ResultModel<Boolean> register(@RequestBody UserRegister userRegister) {
        // The SMS code must have been sent under the REGISTER scene, as registerSmsCaptchaGet
        // sends it.
        if (!captchaService.verifySmsCaptcha(CaptchaSceneEnum.REGISTER, userRegister.getPhoneNum(), userRegister.getCaptcha())) {
            // Unlike the other captcha checks in this class, this one answers a FAILED400 result
            // instead of throwing a BusinessException.
            return ResultModelFactory.FAILED400("注册失败，验证码输入错误！");
        }
        UserRegisterDTO dto = new UserRegisterDTO();
        // Only properties with the same name on UserRegister and UserRegisterDTO carry over.
        BeanUtils.copyProperties(userRegister, dto);
        providerService.register(dto);
        return ResultModelFactory.SUCCESS(true);
    }

    @Override
    public ResultModel<UserRegister> login(String uuid, String uName, String uPwd, String captcha) {
        // The image captcha is checked against the LOGIN scene, so a captcha fetched for another
        // scene with the same uuid does not count here.
        if (!captchaService.verifyImgCaptcha(CaptchaSceneEnum.LOGIN, uuid, captcha)) {
            throw new BusinessException("验证码错误！");
        }
        UserRegister userRegister = new UserRegister();
        // The captcha and uuid are handed to providerService.login as well. Whatever it answers is
        // copied into a fresh UserRegister by property name.
        BeanUtils.copyProperties(providerService.login(uName, uPwd, captcha, uuid), userRegister);
        return ResultModelFactory.SUCCESS(userRegister);
    }

    @Override
    public ResultModel<Boolean> loginOut() {
        // No token is passed in; CommonService finds the one to drop, and the route always answers
        // true.
        commonService.removeUserToken();
        return ResultModelFactory.SUCCESS(true);
    }

    @Override
    public ResultModel<Boolean> smsCaptcha(CaptchaSceneEnum captchaSceneEnum, String phoneNum, String context) {
        // context is the message text the code is sent with, as the fixed texts of the routes
        // below show.
        return ResultModelFactory.SUCCESS(captchaService.smsCaptcha(captchaSceneEnum, phoneNum, context));
    }

    @Override
    public ResultModel<Boolean> validatedSmsCaptcha(CaptchaSceneEnum captchaSceneEnum, String captcha, String phoneNum) {
        // The request's order (captcha, phone) is swapped here to the service's order (phone,
        // captcha).
        return ResultModelFactory.SUCCESS(captchaService.verifySmsCaptcha(captchaSceneEnum, phoneNum, captcha));
    }

    @Override
    public ResultModel<Boolean> registerSmsCaptchaGet(String uuid, String captcha, String phoneNum) {
        // The image captcha is checked first, so whether a phone number is registered is only
        // revealed after a correct captcha.
        if (!captchaService.verifyImgCaptcha(CaptchaSceneEnum.REGISTER, uuid, captcha)) {
            throw new BusinessException("请输入正确的图片验证码！");
        }
        if (providerService.checkPhoneNumExist(phoneNum)) {
            throw new BusinessException("手机号已被注册！");
        }
        // The SMS is only sent once both checks pass; the Boolean answered is the service's send
        // result.
        return ResultModelFactory.SUCCESS(captchaService.smsCaptcha(CaptchaSceneEnum.REGISTER, phoneNum,
                "【示例】示例开发者平台欢迎您的加入,获取的验证码是："));
    }

    @Override
    public ResultModel<Boolean> checkEmailExist(String email) {
        return ResultModelFactory.SUCCESS(providerService.checkEmailExist(email));
    }

    @Override
    public ResultModel<Boolean> checkPhoneNumExist(String phoneNum) {
        return ResultModelFactory.SUCCESS(providerService.checkPhoneNumExist(phoneNum));
    }

    @Override
    public ResultModel<Boolean> forgetPwdSmsCaptchaGet(String uuid, String captcha, String phoneNum) {
        // The image captcha must belong to the UPDATE_PWD scene, the same scene the SMS goes out
        // under.
        if (!captchaService.verifyImgCaptcha(CaptchaSceneEnum.UPDATE_PWD, uuid, captcha)) {
            throw new BusinessException("请输入正确的图片验证码！");
        }
        return ResultModelFactory.SUCCESS(captchaService.smsCaptcha(CaptchaSceneEnum.UPDATE_PWD, phoneNum,
                "【示例】您当前正在修改密码，获取的验证码是："));
    }

    @Override
    public ResultModel<Boolean> forgetPwd(String newPwd, String phoneNum, String captcha, String mail) {
        // The SMS code is checked under UPDATE_PWD, the scene forgetPwdSmsCaptchaGet sent it
        // under; only then is the password replaced for that phone.
        if (!captchaService.verifySmsCaptcha(CaptchaSceneEnum.UPDATE_PWD, phoneNum, captcha)) {
            throw new BusinessException("修改失败，验证码输入错误！");
        }
        return ResultModelFactory.SUCCESS(providerService.updatePwdWhenForget(phoneNum, newPwd));
    }

    @Override
    public ResultModel<String> getAppSecretByAppKey(String appKey) {
        // The provider is looked up by the app_key column and only its secret is returned.
        return ResultModelFactory.SUCCESS(providerService.findOneByOneParamWithNotNull("app_key", appKey).getAppSecret());
    }

    @Override
    public ResultModel<UserRegister> getBaseInfo(Long id) {
        UserRegister userRegister = new UserRegister();
        // Base info is copied onto a new UserRegister by matching property names.
        BeanUtils.copyProperties(providerService.getBaseInfo(id), userRegister);
        return ResultModelFactory.SUCCESS(userRegister);
    }

    @Override
    public ResultModel<Boolean> updateBaseInfo(@RequestBody UserRegister userRegister) {
        UpdateProviderDTO dto = new UpdateProviderDTO();
        // Only UserRegister properties that UpdateProviderDTO also has reach the update.
        BeanUtils.copyProperties(userRegister, dto);
        return ResultModelFactory.SUCCESS(providerService.updateBaseInfo(dto));
    }

    @Override
    public ResultModel<ProviderFinance> getFinanceInfo(Long id) {
        ProviderFinance providerFinance = new ProviderFinance();
        // Only properties named alike on the finance record and ProviderFinance are copied.
        BeanUtils.copyProperties(providerFinanceService.findByProviderId(id), providerFinance);
        return ResultModelFactory.SUCCESS(providerFinance);
    }

    @Override
    public ResultModel<Boolean> updatePhoneNumSmsCaptchaGet(String phoneNum) {
        return ResultModelFactory.SUCCESS(captchaService.smsCaptcha(CaptchaSceneEnum.UPDATE_PHONE_NUM, phoneNum,
                "【示例】您当前正在修改手机号，获取的验证码是："));
    }

    @Override
    public ResultModel<SyncSSPInfoResultDTO> syncPosition(@RequestBody SyncSSPInfoDTO syncSSPInfoDTO) {
        throw new BusinessException(NOT_PROVIDED);
    }

    @Override
    public ResultModel<Boolean> mailCaptcha(String uuid, String captcha, CaptchaSceneEnum captchaSceneEnum, String mail) {
        throw new BusinessException(NOT_PROVIDED);
    }

    @Override
    public ResultModel<Boolean> validatedMailCaptcha(CaptchaSceneEnum captchaSceneEnum, String mail, String captcha) {
        throw new BusinessException(NOT_PROVIDED);
    }

    private static CaptchaSceneEnum scene(Byte code) {
        // getByCode answers null for a code no scene has. That null becomes a BusinessException
        // here, so the captcha service never receives a null scene.
        CaptchaSceneEnum scene = CaptchaSceneEnum.getByCode(code);
        if (null == scene) {
            throw new BusinessException("验证码场景不正确！");
        }
        return scene;
    }
}
