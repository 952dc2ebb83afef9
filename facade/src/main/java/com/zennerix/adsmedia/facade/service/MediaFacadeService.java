/*
 * Declares a Feign client for media records in the adsmedia service. One call lists the media of a
 * provider, and one pages through media awaiting review with filters. One records a review
 * decision, and one replaces a medium's tags. Each reply is a ResultModel, and the review and tag
 * calls also send the name of the modifier.
 */
package com.zennerix.adsmedia.facade.service;

import com.zennerix.adsmedia.facade.model.media.MediaAuditVO;
import com.zennerix.warcar.utils.response.ResultModel;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * All values travel as query parameters. In getAuditPage, mediaName and status must be given,
 * while companyName, mjCode and areaType may be absent. The declared defaults are -1 for
 * providerId, 1 for pageNum and 20 for pageSize, so a caller wanting the third page of twenty
 * passes 3 and 20. In audit every parameter is required, refuseReason and reviewRefuseIds included
 * even when auditPass is true. The refusal ids go as one String, so several ids must be joined
 * into that single value by the caller.
 */
@FeignClient(name = "adsmedia")
public interface MediaFacadeService {

    /**
     * 查询媒体
     *
     * @param providerId 服务商id
     * @return List<MediaAuditVO>
     */
    @GetMapping(value = "/facade/media/getByProviderId", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<List<MediaAuditVO>> getByProviderId(@RequestParam(name = "providerId") Long providerId);

    /**
     * 查询待审核媒体
     *
     * @param companyName 公司名称
     * @param mediaName   媒体名称
     * @param status      媒体状态
     * @param pageNum
     * @param pageSize
     * @return PageInfo<MediaAuditVO>
     */
    @RequestMapping(value = "/facade/media/getAuditPage", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<PageInfo<MediaAuditVO>> getAuditPage(@RequestParam(name = "companyName", required = false) String companyName,
                                                     @RequestParam(name = "mediaName") String mediaName,
                                                     @RequestParam(name = "status") Byte status,
                                                     @RequestParam(name = "providerId", required = false, defaultValue = "-1") Long providerId,
                                                     @RequestParam(name = "mjCode", required = false) String mjCode,
                                                     @RequestParam(name = "areaType", required = false) Integer areaType,
                                                     @RequestParam(name = "pageNum", defaultValue = "1") Integer pageNum,
                                                     @RequestParam(name = "pageSize", defaultValue = "20") Integer pageSize);

    /**
     * 审核媒体
     *
     * @param id        媒体id
     * @param auditPass 是否通过
     * @param isMJ      运营或者销售
     * @param modifier  审核人
     * @return ResultModel<Boolean>
     */
    @RequestMapping(value = "/facade/media/audit", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> audit(@RequestParam("id") Long id,
                               @RequestParam("auditPass") Boolean auditPass,
                               @RequestParam("isMJ") Boolean isMJ,
                               @RequestParam("refuseReason") String refuseReason,
                               @RequestParam("reviewRefuseIds") String reviewRefuseIds,
                               @RequestParam("modifier") String modifier);

    /**
     * 更新媒体标签
     *
     * @param id
     * @param tags
     * @param modifier
     * @return
     */
    @RequestMapping(value = "/facade/media/updateTags", produces = MediaType.APPLICATION_JSON_UTF8_VALUE)
    ResultModel<Boolean> updateTags(@RequestParam("id") Long id, @RequestParam("tags") String tags, @RequestParam("modifier") String modifier);
}
