package com.zennerix.adsmedia.service.provider;

import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.model.dto.auth.UserRegisterDTO;
import com.zennerix.adsmedia.model.dto.provider.UpdateProviderDTO;
import com.zennerix.adsmedia.model.vo.auth.UserVO;
import com.zennerix.adsmedia.model.vo.provider.ProviderBaseInfoVO;
import com.zennerix.adsmedia.service.common.BaseService;

/**
 * <p>
 * 合作方表 服务类
 * </p>
 */
public interface ProviderService extends BaseService<Provider> {

    /**
     * 登录。密码登录
     *
     * @param userLoginName 手机号
     * @param password      密码
     * @param captchaCode   图片验证码
     * @param captchaToken  图片验证码token
     * @return 合作方信息
     */
    UserVO login(String userLoginName, String password, String captchaCode, String captchaToken);

    /**
     * 注册受邀的合作方
     *
     * @param userRegisterDTO 受邀合作方的注册信息
     */
    void register(UserRegisterDTO userRegisterDTO);

    /**
     * 检查邮箱是否已经存在
     *
     * @param email 邮箱
     */
    Boolean checkEmailExist(String email);

    /**
     * 检查电话号码是否已经存在
     *
     * @param phoneNum 手机号
     */
    Boolean checkPhoneNumExist(String phoneNum);

    /**
     * 已登录，修改登录密码
     *
     * @param oldPassWord 旧密码
     * @param newPassWord 新密码
     * @param providerId  合作方id
     * @return
     */
    Boolean updatePwdWhenLoggedIn(String oldPassWord, String newPassWord, Long providerId);

    /**
     * 忘记密码，修改登录密码
     *
     * @param phoneNum    手机号
     * @param newPassWord 新密码
     * @return
     */
    Boolean updatePwdWhenForget(String phoneNum, String newPassWord);

    /**
     * 修改绑定的手机号
     *
     * @param providerId 合作方id
     * @param phoneNum   新手机号
     * @return
     */
    Boolean updatePhoneNum(Long providerId, String phoneNum);

    /**
     * 获取指定流量主的基础信息
     *
     * @param providerId 流量主Id
     * @return
     */
    ProviderBaseInfoVO getBaseInfo(Long providerId);

    /**
     * 更新合作方基础信息
     *
     * @param updateProviderDTO
     * @return
     */
    Boolean updateBaseInfo(UpdateProviderDTO updateProviderDTO);

    /**
     * 获取财务信息的审核状态
     *
     * @param providerId
     * @return
     */
    String getFinanceInfoStatus(Long providerId);

    /**
     * 更新媒体或入口数量
     *
     * @param providerId
     * @return
     */
    Boolean updateMediaOrAppEntranceCount(Long providerId);

    /**
     * 变更审核信息
     *
     * @param providerId
     * @return
     */
    Boolean updateReviewInfo(Long providerId);
}
