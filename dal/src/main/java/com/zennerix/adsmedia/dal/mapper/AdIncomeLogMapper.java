package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.zennerix.adsmedia.dal.entity.AdIncomeLog;
import com.zennerix.adsmedia.model.dto.income.AdvanceSumIncomeDTO;
import com.zennerix.adsmedia.model.ro.AdIncomeLogRO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 助盈广告平台流量主展示数据收益日志（相当于助盈广告平台流量主展示数据总表）(AdIncomeLog)表数据库访问层
 *
 */
public interface AdIncomeLogMapper extends BaseMapper<AdIncomeLog> {
    
    /**
     * The SQL reads its values from this map by key. The compiler does not check key names, and a
     * misspelled key binds null.
     */
    List<AdIncomeLogRO> findBusinessProfitByAppKey(Map<String, Object> map);

    /**
     * Map keys are checked only at run time, as above.
     */
    List<AdIncomeLogRO> findBusinessProfitAppKeyAndDate(Map<String, Object> map);
    
    /**
     * 获取垫付所需收益指标
     * @param orderTime
     * @return
     */
    List<AdvanceSumIncomeDTO> getAdvanceAppRevenueAmount(@Param("orderTime") Date orderTime);

}
