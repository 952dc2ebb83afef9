package com.zennerix.adsmedia.facade.service;

import com.zennerix.adsmedia.facade.model.cashapplylog.CashApplyLogPageDto;
import com.zennerix.adsmedia.facade.model.cashapplylog.CashApplyLogPageSearchDto;
import com.zennerix.warcar.utils.response.ResultModel;
import com.github.pagehelper.PageInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 提现申请记录-服务接口
 */
@FeignClient(name = "adsmedia")
public interface CashApplyLogFacadeService {

    /**
     * 获取提现申请记录分页
     * @param pageSearchDto 分页查询实体
     * @return ResultModel
     */
    @RequestMapping(value = "/facade/cashapplylog/page", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<PageInfo<CashApplyLogPageDto>> getPageCashApplyLog(@RequestBody CashApplyLogPageSearchDto pageSearchDto);

}
