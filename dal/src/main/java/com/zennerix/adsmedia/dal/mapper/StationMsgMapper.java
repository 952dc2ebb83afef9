/*
 * Pages StationMsg records as view objects and counts the unread ones; both queries filter by a
 * provider id bound with @Param.
 */
package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.StationMsg;
import com.zennerix.adsmedia.model.vo.stationMsg.StationMsgVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StationMsgMapper extends BaseMapper<StationMsg> {
    /**
     * The Page is raw, so the compiler does not check its element type against StationMsgVO.
     */
    List<StationMsgVO> getPage(Page page,@Param("providerId")Long providerId);

    Integer getUnreadMsgCount(@Param("providerId")Long providerId);
}
