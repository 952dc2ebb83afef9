/*
 * Serves the ad-position routes by delegating to FacadeAppEntranceService, AppEntranceService and
 * ProviderService and wrapping results in success ResultModels. Batch add borrows
 * UserSessionContext: it sets each provider as the current user around AppEntranceService.add and
 * restores the caller afterwards. The audit page and batch audit share ReviewRefuseReasons with
 * MediaFacadeServiceImpl to turn refuse ids into text under this class's prefix. Several update
 * routes look a row up by position_id, build an AppEntrance holding only its id and the changed
 * fields, and pass it to updateById.
 */
package com.zennerix.adsmedia.web.facade.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.entity.User;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAdRO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAddDTO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAssetsTemplateIdAndNumVo;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAuditVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceCountByAppKeyVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceMinOnlineTimeByAppKeyVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceUrlVO;
import com.zennerix.adsmedia.facade.model.appentrance.AppKeysStrDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppAdPositionDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceByMinOnlineTimeParamDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceParamDTO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryPositionIdAndNameVo;
import com.zennerix.adsmedia.facade.model.appentrance.UpdateAppEntranceDTO;
import com.zennerix.adsmedia.facade.service.AppEntranceFacadeService;
import com.zennerix.adsmedia.model.enums.AuditResultsEnum;
import com.zennerix.adsmedia.service.media.AppEntranceService;
import com.zennerix.adsmedia.service.media.facade.FacadeAppEntranceService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.adsmedia.web.controller.base.FileUploadController;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * The back office's ad-position routes, each joined to the service method that does its work;
 * comma strings are split into the lists the services take. Routes whose logic this version does
 * not hold answer with a BusinessException. @Validated makes the @Valid list of batchAdd check
 * each of its elements.
 */
@Validated
@RestController
public class AppEntranceFacadeServiceImpl implements AppEntranceFacadeService {

    /**
     * Message of the BusinessException thrown by each route that this class answers without doing
     * any work.
     */
    private static final String NOT_PROVIDED = "该接口在当前版本中未提供！";

    /**
     * Passed to ReviewRefuseReasons.describe by both the audit page and batch audit, so reasons
     * for ad positions carry the same lead text.
     */
    private static final String REFUSE_PREFIX = "广告位信息：";

    @Autowired
    private FacadeAppEntranceService facadeAppEntranceService;

    @Autowired
    private AppEntranceService appEntranceService;

    @Autowired
    private ProviderService providerService;

    @Autowired
    private FileUploadController fileUploadController;

    @Autowired
    private ReviewRefuseReasons reviewRefuseReasons;

    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Each position is inserted as AppEntranceServiceImpl.add inserts it for a logged-in provider,
     * here for the provider its DTO names; the DTO's class ids, media attribute, cooperation and
     * put-in types have no place in that insert and are passed nowhere.
     */
    @Override
    public ResultModel<List<AppEntranceAdRO>> appEntranceBatchAdd(@RequestBody @Valid ArrayList<AppEntranceAddDTO> appEntranceAddList) {
        List<AppEntranceAdRO> added = new ArrayList<>(appEntranceAddList.size());
        // The caller's session user is saved before the loop so the finally block can put it back;
        // without that, the last provider would stay as the request's user.
        User caller = UserSessionContext.get();
        try {
            for (AppEntranceAddDTO addDTO : appEntranceAddList) {
                // Each DTO names its own provider, so the session user is replaced per element:
                // the provider's matching properties are copied into a new User, which is set as
                // the context before add runs.
                Provider provider = providerService.findByIdWithNotNull(addDTO.getProviderId());
                User user = new User();
                BeanUtils.copyProperties(provider, user);
                UserSessionContext.setContext(user);

                com.zennerix.adsmedia.model.dto.media.UpdateAppEntranceDTO dto = new com.zennerix.adsmedia.model.dto.media.UpdateAppEntranceDTO();
                dto.setMediaId(addDTO.getMediaId());
                dto.setName(addDTO.getAppEntranceName());
                dto.setSize(addDTO.getPositionSize());
                dto.setEntrancePicUrl(addDTO.getEntrancePicUrl());
                // A null docking method leaves the field unset; otherwise the number is narrowed
                // with byteValue, so only values from -128 to 127 keep their value (300 would
                // become 44).
                if (null != addDTO.getDockingMethod()) {
                    dto.setDockingMethod(addDTO.getDockingMethod().byteValue());
                }
                // The return value of add is not used here, so the new row is found afterwards by
                // a query.
                appEntranceService.add(provider.getId(), dto);

                // The new row is taken to be the row of the provider's app key with the highest
                // app_entrance_id, so this depends on add having inserted the newest such row; an
                // empty result throws IndexOutOfBoundsException from get(0).
                AppEntrance newest = facadeAppEntranceService.selectList(new EntityWrapper<AppEntrance>()
                        .eq("app_key", provider.getAppKey()).orderBy("app_entrance_id", false).last("limit 1")).get(0);
                // The answer holds the full ad-position view read back by position id, in the same
                // order as the request's elements.
                added.add(facadeAppEntranceService.find(newest.getPositionId()));
            }
        } finally {
            // Runs on success and on any exception, so a failure part-way through still restores
            // the caller; the exception then reaches the client and no list is returned.
            UserSessionContext.setContext(caller);
        }
        return ResultModelFactory.SUCCESS(added);
    }

    @Override
    public ResultModel<String> uploadAppEntranceImg(@RequestPart(name = "file") MultipartFile file) {
        // A BusinessException from uploadImg is rethrown as is, so its own message reaches the
        // client; any other exception becomes a BusinessException with a generic upload-failed
        // message and no cause attached.
        try {
            return ResultModelFactory.SUCCESS(fileUploadController.uploadImg(file));
        } catch (BusinessException e) {
            throw e;
        } catch (Exception e) {
            throw new BusinessException("上传失败！");
        }
    }

    @Override
    public ResultModel<AppEntranceAdRO> findByPositionId(String positionId) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.find(positionId));
    }

    @Override
    public ResultModel<List<AppEntranceAdRO>> findListByPositionIds(String positionIdsStr) {
        // A null positionIdsStr throws NullPointerException in split; an empty one gives an empty
        // list.
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.findListByPositionIds(split(positionIdsStr)));
    }

    @Override
    public ResultModel<List<AppEntranceAdRO>> findByFuzzyProviderAlias(String providerAlias) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.findByFuzzyProviderAlias(providerAlias));
    }

    @Override
    public ResultModel<List<AppEntranceAdRO>> findByIds(String idsStr) {
        // Duplicates are kept, e.g. "4,4" gives [4, 4].
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.findByIds(splitIds(idsStr)));
    }

    @Override
    public ResultModel<PageInfo<AppEntranceAdRO>> getPage(@RequestBody QueryAppEntranceParamDTO queryAppEntranceParamDTO) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.getPageInFacade(queryAppEntranceParamDTO));
    }

    /**
     * areaType has no place in the service and is passed nowhere.
     */
    @Override
    public ResultModel<PageInfo<AppEntranceAuditVO>> getAuditPage(String keywords, Byte status, Long providerId, String mjCode,
                                                                  Integer areaType, Integer pageNum, Integer pageSize) {
        // pageNum and pageSize go to the service as given, without the 1 and 20 defaults that the
        // advance settlement route fills in.
        PageInfo<AppEntranceAuditVO> page = facadeAppEntranceService.getAuditPage(keywords, status, providerId, mjCode, pageNum, pageSize);
        for (AppEntranceAuditVO appEntranceAuditVO : page.getList()) {
            // Only rows whose status differs from PASS get a reason; equals is called on the
            // enum's status, so a row with a null status also counts as not passed.
            if (!AuditResultsEnum.PASS.getStatus().equals(appEntranceAuditVO.getStatus())) {
                String refuseReason = reviewRefuseReasons.describe(appEntranceAuditVO.getReviewRefuseIds(), REFUSE_PREFIX);
                // A null description keeps whatever refuseReason the service already filled in.
                if (null != refuseReason) {
                    appEntranceAuditVO.setRefuseReason(refuseReason);
                }
            }
        }
        return ResultModelFactory.SUCCESS(page);
    }

    @Override
    public ResultModel<List<Long>> batchAudit(String idsStr, Boolean auditPass, Boolean isMJ, String refuseReason,
                                              String reviewRefuseIds, String modifier) {
        // The service receives the free-text refuseReason, the raw reviewRefuseIds and their
        // description under the ad-position prefix.
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.batchAudit(splitIds(idsStr), auditPass, isMJ, refuseReason,
                reviewRefuseIds, reviewRefuseReasons.describe(reviewRefuseIds, REFUSE_PREFIX), modifier));
    }

    @Override
    public ResultModel<Boolean> positionSwitch(String positionId, Boolean closeFlag, String modifier) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.positionSwitch(positionId, closeFlag, modifier));
    }

    @Override
    public ResultModel<Boolean> updateByPositionId(@RequestBody UpdateAppEntranceDTO updateAppEntranceDTO) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.updateByPositionId(updateAppEntranceDTO));
    }

    @Override
    public ResultModel<Integer> queryDockMethod(String appKey, String appEntranceId) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.queryDockMethod(appKey, appEntranceId));
    }

    @Override
    public ResultModel<List<String>> getPositionIdsByIds(String ids) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.getPositionIdsByIds(splitIds(ids)));
    }

    @Override
    public ResultModel<List<QueryPositionIdAndNameVo>> getPositionIdAndName(String keyWords, String appKey) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.getPositionIdAndName(keyWords, appKey));
    }

    /**
     * The body is an AppKeysStrDTO as JSON, its app keys comma-separated.
     */
    @Override
    public ResultModel<List<AppEntranceCountByAppKeyVO>> getAppEntranceCountGroupByAppKeys(@RequestBody String appKeysJson) {
        // The body is taken as a raw string and parsed here, so any unreadable JSON becomes a
        // BusinessException asking the caller to check the parameters, and the JSON error itself
        // is not passed on.
        AppKeysStrDTO appKeysStrDTO;
        try {
            appKeysStrDTO = objectMapper.readValue(appKeysJson, AppKeysStrDTO.class);
        } catch (Exception e) {
            throw new BusinessException("请检查参数是否正确！");
        }
        // A body whose appKeys is null or missing makes split throw NullPointerException.
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.getAppEntranceCountGroupByAppKeys(split(appKeysStrDTO.getAppKeys())));
    }

    @Override
    public ResultModel<List<AppEntranceMinOnlineTimeByAppKeyVO>> getAppEntranceMinOnlineTimeGroupByAppKey(
            @RequestBody QueryAppEntranceByMinOnlineTimeParamDTO queryAppEntranceByMinOnlineTimeParamDTO) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.getAppEntranceMinOnlineTimeGroupByAppKey(queryAppEntranceByMinOnlineTimeParamDTO));
    }

    @Override
    public ResultModel<List<AppEntranceAdRO>> getListByPositionIds(String positionIds) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.getListByPositionIds(split(positionIds)));
    }

    @Override
    public ResultModel<List<AppEntranceAdRO>> getPositionList(@RequestBody QueryAppAdPositionDTO queryAppAdPositionDTO) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.getPositionList(queryAppAdPositionDTO));
    }

    @Override
    public ResultModel<List<String>> getAllPositionIds(@RequestBody QueryAppEntranceParamDTO queryAppEntranceParamDTO) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.getAllPositionIds(queryAppEntranceParamDTO));
    }

    /**
     * The getPageInFacade query on one page that holds every row.
     */
    @Override
    public ResultModel<List<AppEntranceAdRO>> getList(@RequestBody QueryAppEntranceParamDTO queryAppEntranceParamDTO) {
        // Sets paging on the caller's own DTO so that one page of Integer.MAX_VALUE rows holds
        // every match; the PageInfo wrapper is dropped and only its list is answered.
        queryAppEntranceParamDTO.setPageNum(1);
        queryAppEntranceParamDTO.setPageSize(Integer.MAX_VALUE);
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.getPageInFacade(queryAppEntranceParamDTO).getList());
    }

    @Override
    public ResultModel<PageInfo<AppEntranceAdRO>> pageList(@RequestBody QueryAppEntranceParamDTO queryAppEntranceParamDTO) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.getPageInFacade(queryAppEntranceParamDTO));
    }

    @Override
    public ResultModel<Boolean> updateMaterialType(String positionId, String materialType) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.updateMaterialType(positionId, materialType));
    }

    @Override
    public ResultModel<Boolean> updateCouponsInfo(@RequestBody UpdateAppEntranceDTO updateAppEntranceDTO) {
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.updateCouponsInfo(updateAppEntranceDTO));
    }

    @Override
    public ResultModel<Boolean> updatePutinTypeInfo(@RequestBody UpdateAppEntranceDTO updateAppEntranceDTO) {
        throw new BusinessException(NOT_PROVIDED);
    }

    @Override
    public ResultModel<Boolean> updateWechatMiniAppPutInfo(@RequestBody UpdateAppEntranceDTO updateAppEntranceDTO) {
        throw new BusinessException(NOT_PROVIDED);
    }

    @Override
    public ResultModel<Boolean> updateTemplateId(String positionId, Integer informationFlowTemplateSize, Integer areaType) {
        // A new entity carrying only the row's id, looked up by position_id, and the two given
        // values is passed to updateById.
        AppEntrance updateEntity = new AppEntrance();
        updateEntity.setId(facadeAppEntranceService.findOneByOneParamWithNotNull("position_id", positionId).getId());
        updateEntity.setInformationFlowTemplateSize(informationFlowTemplateSize);
        updateEntity.setAreaType(areaType);
        return ResultModelFactory.SUCCESS(facadeAppEntranceService.updateById(updateEntity));
    }

    @Override
    public ResultModel<AppEntranceUrlVO> getUrl(String positionId) {
        throw new BusinessException(NOT_PROVIDED);
    }

    @Override
    public ResultModel<Boolean> updateCooperationTypeByAppKey(String appKey) {
        throw new BusinessException(NOT_PROVIDED);
    }

    @Override
    public ResultModel<List<AppEntranceAssetsTemplateIdAndNumVo>> getPositionNumByTemplateId(String assetsTemplateIds) {
        throw new BusinessException(NOT_PROVIDED);
    }

    @Override
    public List<String> getAllPositionId() {
        // No condition is set, so the id of every ad position is read, and setSqlSelect limits the
        // query to the position_id column; unlike the other routes, this returns a bare list, not
        // a ResultModel.
        return facadeAppEntranceService.selectList(new EntityWrapper<AppEntrance>().setSqlSelect("position_id")).stream()
                .map(AppEntrance::getPositionId).collect(Collectors.toList());
    }

    @Override
    public void onTop(String positionId, Integer onTop) {
        // Same lookup and partial update as updateTemplateId, setting only onTop; the updateById
        // result is not returned because the route is void.
        AppEntrance updateEntity = new AppEntrance();
        updateEntity.setId(facadeAppEntranceService.findOneByOneParamWithNotNull("position_id", positionId).getId());
        updateEntity.setOnTop(onTop);
        facadeAppEntranceService.updateById(updateEntity);
    }

    /**
     * Pieces are trimmed and empty ones dropped, e.g. " a, ,b," gives [a, b]; a null argument
     * throws NullPointerException.
     */
    private static List<String> split(String commaSeparated) {
        return Arrays.stream(commaSeparated.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    /**
     * Each trimmed piece goes through Long.valueOf, so "7, 8" gives [7, 8] and any non-numeric
     * piece throws NumberFormatException.
     */
    private static List<Long> splitIds(String commaSeparated) {
        return split(commaSeparated).stream().map(Long::valueOf).collect(Collectors.toList());
    }
}
