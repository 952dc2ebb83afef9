package com.zennerix.adsmedia.service.stationMsg.facade;

/**
 * 运营后台发站内信
 */
public interface FacadeStationMsgService {

    /**
     * 给receiverId发一条站内信，receiverId为0时发给所有开发者
     */
    Boolean send(String sender, Long receiverId, String subject, String context);
}
