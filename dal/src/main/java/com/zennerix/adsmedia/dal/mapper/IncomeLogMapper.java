package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.IncomeLog;
import com.zennerix.adsmedia.model.ro.ProfitChartRO;
import com.zennerix.adsmedia.model.vo.income.IncomeLogRangeVO;
import com.zennerix.adsmedia.model.vo.income.IncomeLogVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 助盈广告平台流量主展示数据日志，为AdIncomeLog 中每一个媒体，按日分派得到的业务结算单表(IncomeLog)表数据库访问层
 *
 */
public interface IncomeLogMapper extends BaseMapper<IncomeLog> {
    
    /**
     * The SQL reads its values from this map by key. Key names are not compile-checked.
     */
    List<ProfitChartRO> getPreProfitChartByProduct(Map<String, Object> map);

    List<IncomeLogVO> getIncomeLogPage(Page page,@Param("appKey") String appKey, @Param("status") Byte status,@Param("beginDate") Date beginDate, @Param("endDate") Date endDate);

    /**
     * Takes no date range, only appKey and status.
     */
    IncomeLogRangeVO getTotalIncomeInRange(@Param("appKey") String appKey, @Param("status") Byte status);

    List<IncomeLog> findAvailableIncomeLogListInTimeFrame(@Param("appKey") String appKey, @Param("startTime")Date startTime, @Param("endTime") Date endTime);

}
