/*
 * Forwards operations' message sends to StationMsgService.add, which stores each message as
 * unread; a receiverId of 0 addresses all providers.
 */
package com.zennerix.adsmedia.service.stationMsg.facade.impl;

import com.zennerix.adsmedia.service.stationMsg.StationMsgService;
import com.zennerix.adsmedia.service.stationMsg.facade.FacadeStationMsgService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FacadeStationMsgServiceImpl implements FacadeStationMsgService {

    @Autowired
    private StationMsgService stationMsgService;

    @Override
    public Boolean send(String sender, Long receiverId, String subject, String context) {
        // The arguments are reordered, because add takes subject and context before sender.
        return stationMsgService.add(subject, context, sender, receiverId);
    }
}
