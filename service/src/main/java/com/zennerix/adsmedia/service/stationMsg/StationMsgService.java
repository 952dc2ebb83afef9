package com.zennerix.adsmedia.service.stationMsg;

import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.StationMsg;
import com.zennerix.adsmedia.model.vo.stationMsg.StationMsgVO;
import com.zennerix.adsmedia.service.common.BaseService;

/**
 * 站内消息服务，receiverId为0的消息是发给所有开发者的系统消息
 */
public interface StationMsgService extends BaseService<StationMsg> {

    /**
     * 开发者的消息分页，含系统消息
     */
    Page<StationMsgVO> getPage(Long providerId, Integer pageNum, Integer pageSize);

    /**
     * 开发者未读的消息数
     */
    Integer getUnreadMsgCount(Long providerId);

    /**
     * 新增一条未读消息
     */
    Boolean add(String subject, String context, String sender, Long receiverId);

    /**
     * 当前登录开发者标记已读
     */
    Boolean read(Long id);

    /**
     * 当前登录开发者删除消息
     */
    Boolean delete(Long id);
}
