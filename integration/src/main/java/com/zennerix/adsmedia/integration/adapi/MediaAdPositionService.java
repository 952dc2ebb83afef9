/*
 * Declares the HTTP endpoints of the service registered as adapi, which Spring Cloud OpenFeign
 * turns into a proxy at startup. Each method maps to one path under /mediaAdPosition and returns
 * the adapi ResultModel wrapper. Write operations report success as a Boolean inside the wrapper,
 * and getList returns a PageHelper PageInfo page of records.
 */
package com.zennerix.adsmedia.integration.adapi;

import com.zennerix.adapi.facade.model.MediaAdPositionDto;
import com.zennerix.adapi.facade.model.MediaAdPositionEditDto;
import com.zennerix.adapi.facade.model.MediaAdPositionRo;
import com.zennerix.adapi.facade.model.ResultModel;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "adapi")
public interface MediaAdPositionService {
    @RequestMapping(value = "/mediaAdPosition/add", method = RequestMethod.POST)
    ResultModel<Boolean> add(@RequestBody MediaAdPositionEditDto mediaAdPositionEditDto) throws Exception;

    @RequestMapping(value = "/mediaAdPosition/delete", method = RequestMethod.DELETE)
    ResultModel<Boolean> delete(@RequestParam(value = "ids", required = true) List<Long> ids) throws Exception;

    @RequestMapping(value = "/mediaAdPosition/update", method = RequestMethod.PUT)
    ResultModel<Boolean> update(@RequestBody MediaAdPositionEditDto mediaAdPositionEditDto) throws Exception;

    @RequestMapping(value = "/mediaAdPosition/updateByAdPositionId", method = RequestMethod.PUT)
    ResultModel<Boolean> updateByAdPositionId(@RequestBody MediaAdPositionEditDto mediaAdPositionEditDto) throws Exception;

    @RequestMapping(value = "/mediaAdPosition/getList", method = RequestMethod.POST)
    ResultModel<PageInfo<MediaAdPositionRo>> getList(@RequestBody MediaAdPositionDto mediaAdPositionDto);

    /**
     * No HTTP method is set here, unlike the mappings above. This one targets a record by its
     * numeric id, while updateMaterialTypeByPositionId targets the string ad position ID.
     */
    @RequestMapping(value = "/mediaAdPosition/updateMaterialType")
    ResultModel<Boolean> updateMaterialType(@RequestParam(value = "id") Long id,@RequestParam(value = "materialType") String materialType);

    @RequestMapping(value = "/mediaAdPosition/querySize")
    ResultModel<Map<String, String>> querySize(@RequestBody List<String> adPositionIds);

    /**
     * A POST whose two values go as query parameters rather than in a body. This is the endpoint
     * that MediaAdPositionIntegration.updateMaterialType uses.
     */
    @RequestMapping(value = "/mediaAdPosition/updateMaterialTypeByPositionId", method = RequestMethod.POST)
    ResultModel<Boolean> updateMaterialTypeByPositionId(@RequestParam(name = "positionId") String positionId, @RequestParam(name = "materialType") String materialType);
}
