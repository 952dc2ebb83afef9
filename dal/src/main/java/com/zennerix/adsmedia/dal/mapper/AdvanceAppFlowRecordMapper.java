package com.zennerix.adsmedia.dal.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.AdvanceAppFlowRecord;
import com.zennerix.adsmedia.facade.model.provider.advance.AdvanceAppFlowRecordTotalRO;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 专项垫付账户明细(AdvanceAppFlowRecord)表数据库访问层
 *
 */
public interface AdvanceAppFlowRecordMapper extends BaseMapper<AdvanceAppFlowRecord> {

    /**
     * Times are Strings here, while other methods in this mapper take Date. Callers must format
     * them the way the SQL compares them.
     */
    List<AdvanceAppFlowRecordTotalRO> getAdvanceAppSumFlowRecordInTimeFrame(@Param("appKeys") Collection<String> appKeys, @Param("startTime") String startTime,
        @Param("endTime") String endTime);

    List<AdvanceAppFlowRecord> getAdvanceAppFlowRecords(Page<AdvanceAppFlowRecord> page, @Param("appKey") String appKey,
        @Param("onlyShowRechargeFlag") Integer onlyShowRechargeFlag, @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * 根据消耗时间，查询AppKey集合的垫付账户列表最小一条
     * @param appKeys AppKey列表
     * @param orderTime 消耗时间
     * @return 查询结果
     */
    List<AdvanceAppFlowRecord> findListByAppKeysAndOrderTime(@Param("appKeys")List<String> appKeys, @Param("orderTime") Date orderTime);

    List<AdvanceAppFlowRecord> findListByAppKeysBeforeOrderTimeGroupByAppKey(@Param("appKeys")List<String> appKeys, @Param("orderTime") Date orderTime);

    /**
     * The int returned is the affected row count.
     */
    int insertBatch(@Param("advanceAppFlowRecords")List<AdvanceAppFlowRecord> advanceAppFlowRecords);

    /**
     * 消耗更新
     * @param advanceAppFlowRecords
     * @param modifier
     * @return
     */
    int updateConsumeBatch(@Param("advanceAppFlowRecords")List<AdvanceAppFlowRecord> advanceAppFlowRecords, @Param("modifier")String modifier);

    /**
     * 余额更改
     * @param advanceAppFlowRecords
     * @param orderTime
     * @param modifier
     * @return
     */
    int updateBalanceBatch(@Param("advanceAppFlowRecords")List<AdvanceAppFlowRecord> advanceAppFlowRecords,@Param("orderTime") Date orderTime, @Param("modifier")String modifier);
}
