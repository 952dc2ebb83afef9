/*
 * Sends an in-site message through the adsmedia service. The sender, receiver id, subject and text
 * all go as required query parameters, and the reply is a ResultModel<Boolean>.
 */
package com.zennerix.adsmedia.facade.service;

import com.zennerix.warcar.utils.response.ResultModel;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Because context goes in the query string, long message text is URL-encoded into the request URL.
 */
@FeignClient(name = "adsmedia")
public interface StationMsgFacadeService {

    /**
     * 发站内信
     *
     * @param sender
     * @param receiverId
     * @param subject
     * @param context
     * @return
     */
    @RequestMapping(value = "/facade/stationMsg/send", produces = "application/json;charset=UTF-8")
    ResultModel<Boolean> send(@RequestParam(name = "sender") String sender,
                              @RequestParam(name = "receiverId") Long receiverId,
                              @RequestParam(name = "subject") String subject,
                              @RequestParam(name = "context") String context);

}
