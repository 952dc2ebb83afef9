/*
 * One station message as shown to a provider; hadReadFlag is the message's own read state, and
 * sysMsgReadFlag carries that provider's state for a system message.
 */
package com.zennerix.adsmedia.model.vo.stationMsg;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 站内信息，系统消息的阅读状态先读入sysMsgReadFlag
 */
@Data
public class StationMsgVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String subject;

    private String context;

    private String sender;

    private Long receiverId;

    private Date sendDate;

    private Boolean hadReadFlag;

    private Boolean sysMsgReadFlag;
}
