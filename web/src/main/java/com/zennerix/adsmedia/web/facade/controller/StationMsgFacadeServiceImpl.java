/*
 * Sends a station message by checking that all four arguments are present and then delegating to
 * FacadeStationMsgService, whose Boolean result is wrapped with ResultModelFactory.SUCCESS.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.facade.service.StationMsgFacadeService;
import com.zennerix.adsmedia.service.stationMsg.facade.FacadeStationMsgService;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class StationMsgFacadeServiceImpl implements StationMsgFacadeService {
    private static final Logger log = LoggerFactory.getLogger(StationMsgFacadeServiceImpl.class);
    @Autowired
    private FacadeStationMsgService facadeStationMsgService;

    @Override
    public ResultModel<Boolean> send(String sender, Long receiverId, String subject, String context) {

        // StringUtils.isBlank treats null, empty and whitespace-only text as blank. Any missing
        // value throws BusinessException instead of returning a failure ResultModel, so the
        // service is never called with incomplete input.
        if (StringUtils.isBlank(sender) || null == receiverId || StringUtils.isBlank(subject) || StringUtils.isBlank(context) ) {
            throw new BusinessException("请检查参数！");
        }
        Boolean result = facadeStationMsgService.send(sender, receiverId, subject, context);
        return ResultModelFactory.SUCCESS(result);
    }
}
