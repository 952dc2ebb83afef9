/*
 * Turns the adapi Feign client's ad-position writes into plain Boolean results. Each method calls
 * one remote endpoint and returns the reply's value when the reply is marked successful. Otherwise
 * it logs the error code and description, or the exception, and returns false. A null reply makes
 * isSuccessed() throw, which the catch also turns into false.
 */
package com.zennerix.adsmedia.integration.adapi;

import com.zennerix.adapi.facade.model.MediaAdPositionEditDto;
import com.zennerix.adapi.facade.model.ResultModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 媒体广告位
 *
 */
@Component
public class MediaAdPositionIntegration {
    private static final Logger log = LoggerFactory.getLogger(MediaAdPositionIntegration.class);
    /**
     * Proxy built by Spring Cloud OpenFeign for the adapi service, so every call is remote and may
     * throw.
     */
    @Autowired
    private MediaAdPositionService mediaAdPositionService;

    /**
     * 增加广告位
     */
    public Boolean add(MediaAdPositionEditDto mediaAdPositionEditDto) {
        try {
            ResultModel<Boolean> resultModel = mediaAdPositionService.add(mediaAdPositionEditDto);
            // A successful reply's value is returned as is, so a successful reply with no value
            // yields null rather than false.
            if (resultModel.isSuccessed()) {
                return resultModel.getReturnValue();
            } else {
                log.error("调用ad-api add服务失败！-->{},{}", resultModel.getErrorCode(), resultModel.getErrorDesc());
            }
        } catch (Exception e) {
            log.error("调用ad-api add服务异常！", e);
        }
        return false;
    }

    /**
     * 修改广告位
     */
    public Boolean updateByAdPositionId(MediaAdPositionEditDto mediaAdPositionEditDto) {
        try {
            ResultModel<Boolean> resultModel = mediaAdPositionService.updateByAdPositionId(mediaAdPositionEditDto);
            if (resultModel.isSuccessed()) {
                return resultModel.getReturnValue();
            } else {
                log.error("调用ad-api updateByAdPositionId服务失败！-->{},{}", resultModel.getErrorCode(), resultModel.getErrorDesc());
            }
        } catch (Exception e) {
            log.error("调用ad-api updateByAdPositionId服务异常！", e);
        }
        return false;
    }

    /**
     * 根据广告位ID修改素材
     */
    public Boolean updateMaterialType (String positionId, String materialType) {
        try {
            // Goes to the endpoint keyed by the string position ID, not to the client's
            // updateMaterialType, which takes a numeric record id.
            ResultModel<Boolean> resultModel = mediaAdPositionService.updateMaterialTypeByPositionId(positionId,materialType);
            if (resultModel.isSuccessed()) {
                return resultModel.getReturnValue();
            } else {
                log.error("调用ad-api 根据广告位ID修改素材失败！-->{},{}", resultModel.getErrorCode(), resultModel.getErrorDesc());
            }
        } catch (Exception e) {
            log.error("调用ad-api  根据广告位ID修改素材异常！", e);
        }
        return false;
    }
}
