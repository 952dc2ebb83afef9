/*
 * Manages an app key's ad entrances (positions): paged listing, paged listing by media, single
 * lookup, creation, editing and approved counts per media. Reads build MyBatis-Plus EntityWrapper
 * queries and convert the rows to view objects. For entries that have not passed review, the
 * comma-separated refusal config ids are expanded into readable refusal text. Writes run under a
 * lock and a transaction. The row is saved first, then the remote ad API is notified through
 * syncAdApi, and a false result at any step throws BusinessException so the database work rolls
 * back. A successful add also refreshes the provider's count and writes two Redis hash entries
 * keyed by the new position id.
 */
package com.zennerix.adsmedia.service.media.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adapi.facade.model.MediaAdPositionEditDto;
import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.convert.appentrance.AppEntranceConvert;
import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.dal.entity.Media;
import com.zennerix.adsmedia.dal.entity.Provider;
import com.zennerix.adsmedia.dal.entity.ReviewRefuseConfig;
import com.zennerix.adsmedia.dal.mapper.AppEntranceMapper;
import com.zennerix.adsmedia.dal.mapper.ReviewRefuseConfigMapper;
import com.zennerix.adsmedia.integration.adapi.MediaAdPositionIntegration;
import com.zennerix.adsmedia.model.constant.ProviderKeyGenerator;
import com.zennerix.adsmedia.model.dto.media.UpdateAppEntranceDTO;
import com.zennerix.adsmedia.model.enums.AuditResultsEnum;
import com.zennerix.adsmedia.model.ro.media.AppEntranceCountByMediaRO;
import com.zennerix.adsmedia.model.vo.media.AppEntranceInfoVO;
import com.zennerix.adsmedia.model.vo.media.AppEntranceVO;
import com.zennerix.adsmedia.model.vo.media.PositionVO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.media.AppEntranceService;
import com.zennerix.adsmedia.service.media.MediaService;
import com.zennerix.adsmedia.service.provider.ProviderService;
import com.zennerix.adsmedia.service.redisson.UseLock;
import com.zennerix.adsmedia.service.util.PageUtil;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AppEntranceServiceImpl extends BaseServiceImpl<AppEntranceMapper, AppEntrance> implements AppEntranceService {

    private static final Logger log= LoggerFactory.getLogger(AppEntranceServiceImpl.class);

    @Autowired
    private MediaService mediaService;

    @Autowired
    private ProviderService providerService;

    @Autowired
    private MediaAdPositionIntegration mediaAdPositionIntegration;

    @Autowired
    private JedisUpdater jedisUpdater;

    @Autowired
    private ReviewRefuseConfigMapper reviewRefuseConfigMapper;

    /**
     * Zero-pads the provider code to at least six digits. For example, code 42 becomes "000042",
     * so entrance id 7 is shown as "000042-7". Codes wider than six digits are printed in full.
     */
    public static final String CODE_NAME_FORMAT="%06d";

    @Override
    public Page<AppEntranceVO> getPage(String appEntranceName, Integer pageNum, Integer pageSize) {
        EntityWrapper<AppEntrance> wrapper = new EntityWrapper<>();
        wrapper.eq("app_key", UserSessionContext.getAppKey());
        if (StringUtils.isNotBlank(appEntranceName))
            wrapper.like("app_entrance_name", appEntranceName);

        Page<AppEntrance> appEntrancePage = super.findPage(wrapper, pageNum, pageSize);
        List<AppEntrance> appEntrances = appEntrancePage.getRecords();

        // An empty page returns early, before any media or provider lookup is made.
        if (CollectionUtils.isEmpty(appEntrances)) {
            return PageUtil.noneDataPage();
        }
        // 批量获取广告位绑定的媒体信息
        List<Long> mediaIds = appEntrances.stream().map(AppEntrance::getMediaId).collect(Collectors.toList());
        // Media are loaded in one batch query instead of one query per row. Rows whose media is
        // missing simply get no media name.
        Map<Long, Media> mediaMap = getMediaMap(mediaIds);
        // The provider code is fetched once per page and prefixes every row's display code.
        Long code = providerService.findByIdWithNotNull(UserSessionContext.getProviderId()).getCode();


        Page<AppEntranceVO> appEntranceVOPage = new Page<>();
        // Copies the paging properties by matching names. The records list is replaced with the
        // converted views before returning.
        BeanUtils.copyProperties(appEntrancePage, appEntranceVOPage);
        List<AppEntranceVO> appEntranceVOS = Lists.newArrayListWithExpectedSize(appEntrances.size());
        for (AppEntrance appEntrance : appEntrances) {
            AppEntranceVO appEntranceVO = AppEntranceConvert.convertAppEntranceVO(appEntrance);

            // Refusal text is built only for rows that have not passed and have non-blank refusal
            // ids. Otherwise the converted value is kept.
            if (appEntranceVO.getStatus() != AuditResultsEnum.PASS.getStatus()&&StringUtils.isNotBlank(appEntranceVO.getReviewRefuseIds())) {
                // Stored ids look like "3, 7" and become [3, 7]; trim tolerates the spaces. An
                // empty or non-numeric piece, such as in "3,,7", makes Long.parseLong throw
                // NumberFormatException.
                List<Long> ids = Arrays.asList(appEntranceVO.getReviewRefuseIds().split(",")).stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
                // Runs one query per qualifying row.
                List<ReviewRefuseConfig> reviewRefuseConfigList=reviewRefuseConfigMapper.getListByIds(ids);
                if (CollectionUtils.isNotEmpty(reviewRefuseConfigList)){
                    StringBuffer refuseReason=new StringBuffer();
                    for (ReviewRefuseConfig reviewRefuseConfig:reviewRefuseConfigList){
                        // Each config adds one line: a fixed prefix, the shown reason, a tab and
                        // separator, the advice, then a newline. Lines follow the order of the
                        // list the mapper returns.
                        refuseReason.append("广告位信息：").append(reviewRefuseConfig.getMediaShowReason()).append("\t，").append(reviewRefuseConfig.getAdvise()).append( "\n");
                    }
                    appEntranceVO.setRefuseReason(refuseReason.toString());
                }


            }

            // Is null when the entry has no media id or the media row was not found.
            Media media = mediaMap.get(appEntranceVO.getMediaId());
            if (null != media) {
                // 只添加绑定的媒体名称，没有则不添加
                appEntranceVO.setMediaName(media.getMediaName());
                appEntranceVO.setMediaSysType(media.getMediaSysType());
            }
            appEntranceVO.setCode(String.format(CODE_NAME_FORMAT,code)+"-"+appEntrance.getAppEntranceId());
            appEntranceVOS.add(appEntranceVO);
        }

        appEntranceVOPage.setRecords(appEntranceVOS);
        return appEntranceVOPage;
    }

    @Override
    public Page<AppEntranceVO> getPageListByMediaId(String mediaId, Integer pageNum, Integer pageSize) {
        EntityWrapper<AppEntrance> wrapper = new EntityWrapper<>();
        wrapper.eq("media_id", mediaId);
        Page<AppEntranceVO> appEntranceVOPage = super.selectPageAndConvert(wrapper, pageNum, pageSize, AppEntranceVO.class);

        if (CollectionUtils.isNotEmpty(appEntranceVOPage.getRecords())){
            for (AppEntranceVO appEntranceVO:appEntranceVOPage.getRecords()){
                // Uses the same refusal-text expansion as getPage, with one config query per row.
                if (appEntranceVO.getStatus() != AuditResultsEnum.PASS.getStatus()&&StringUtils.isNotBlank(appEntranceVO.getReviewRefuseIds())) {
                    List<Long> ids = Arrays.asList(appEntranceVO.getReviewRefuseIds().split(",")).stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
                    List<ReviewRefuseConfig> reviewRefuseConfigList=reviewRefuseConfigMapper.getListByIds(ids);
                    if (CollectionUtils.isNotEmpty(reviewRefuseConfigList)){
                        StringBuffer refuseReason=new StringBuffer();
                        for (ReviewRefuseConfig reviewRefuseConfig:reviewRefuseConfigList){
                            refuseReason.append("广告位信息：").append(reviewRefuseConfig.getMediaShowReason()).append("\t，").append(reviewRefuseConfig.getAdvise()).append( "\n");
                        }
                        appEntranceVO.setRefuseReason(refuseReason.toString());
                    }


                }
            }
        }

        return appEntranceVOPage;
    }

    @Override
    public AppEntranceInfoVO get(Long id) {
        AppEntrance appEntrance = super.findByIdWithNotNull(id);
        AppEntranceInfoVO appEntranceInfoVO = AppEntranceConvert.convertAppEntranceInfoVO(appEntrance);

        // Uses equals with the enum's status as receiver, so a null status counts as not passed
        // and still gets its refusal text.
        if (!AuditResultsEnum.PASS.getStatus().equals(appEntranceInfoVO.getStatus())&&StringUtils.isNotBlank(appEntranceInfoVO.getReviewRefuseIds())) {

            List<Long> ids = Arrays.asList(appEntranceInfoVO.getReviewRefuseIds().split(",")).stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());

            List<ReviewRefuseConfig> reviewRefuseConfigList=reviewRefuseConfigMapper.getListByIds(ids);
            if (CollectionUtils.isNotEmpty(reviewRefuseConfigList)){
                StringBuffer refuseReason=new StringBuffer();
                for (ReviewRefuseConfig reviewRefuseConfig : reviewRefuseConfigList){
                    refuseReason.append("广告位信息：").append(reviewRefuseConfig.getMediaShowReason()).append("\t，").append(reviewRefuseConfig.getAdvise()).append( "\n");
                }
                appEntranceInfoVO.setRefuseReason(refuseReason.toString());
            }

        }
        //空白的拒审ID及拒审原因置为null；
        if (appEntranceInfoVO.getReviewRefuseIds()!=null&&StringUtils.isBlank(appEntranceInfoVO.getReviewRefuseIds().trim())){
            appEntranceInfoVO.setReviewRefuseIds(null);
        }
        if (appEntranceInfoVO.getRefuseReason()!=null&&StringUtils.isBlank(appEntranceInfoVO.getRefuseReason().trim())){
            appEntranceInfoVO.setRefuseReason(null);
        }
        // Runs last, so it overrides any refusal data still stored on a passed entry.
        if (AuditResultsEnum.PASS.getStatus().equals(appEntranceInfoVO.getStatus())){
            appEntranceInfoVO.setRefuseReason(null);
            appEntranceInfoVO.setReviewRefuseIds(null);
        }
        return appEntranceInfoVO;
    }

    /**
     * Returns media keyed by id. An empty input or an empty result gives an empty map without
     * further work.
     */
    private Map<Long, Media> getMediaMap(List<Long> mediaIds) {
        if (CollectionUtils.isEmpty(mediaIds)) {
            return  Collections.emptyMap();
        }

        List<Media> medias = mediaService.selectBatchIds(mediaIds);
        if (CollectionUtils.isEmpty(medias)) {
            return  Collections.emptyMap();
        }

        // Unlike Collectors.toMap, a repeated id here overwrites the earlier entry instead of
        // throwing.
        return medias.stream().collect(HashMap::new,(map, item) -> map.put(item.getId(), item), HashMap::putAll);
    }

    @Override
    @UseLock(key = "#providerId", prefix = "APP_ENTRANCE_ADD_")
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Boolean add(Long providerId, UpdateAppEntranceDTO dto) {
        Media media = mediaService.findByIdWithNotNull(dto.getMediaId());
        // Must run under the lock above, because the id comes from the current highest id plus
        // one.
        Long newAppEntranceId = getInsertAppEntranceId(UserSessionContext.getAppKey());
        AppEntrance insertEntity = new AppEntrance();
        insertEntity.setMediaId(media.getId());
        insertEntity.setAppKey(UserSessionContext.getAppKey());
        insertEntity.setAppEntranceName(dto.getName());
        insertEntity.setAppEntranceId(newAppEntranceId);
        insertEntity.setAlias(dto.getName());
        // Position ids combine app key and entrance id. For example, app key "k1" and id 5 give
        // "k1-5". This id keys the remote API record and both Redis hashes.
        insertEntity.setPositionId(UserSessionContext.getAppKey() + "-" + newAppEntranceId);

        insertEntity.setMediaSysType(media.getMediaSysType());
        insertEntity.setMediaClassId(media.getMediaClassId());
        insertEntity.setMediaChildClassId(media.getMediaChildClassId());
        insertEntity.setDockingMethod(dto.getDockingMethod());
        insertEntity.setImageSize(dto.getSize());
        // New entries start in FIRST_PASS, the same status an edit resets them to.
        insertEntity.setStatus(AuditResultsEnum.FIRST_PASS.getStatus());

        // The empty string is later reported as null by get, which normalizes blank reasons.
        insertEntity.setRefuseReason("");
        insertEntity.setDspFlag(dto.getDspFlag());
        insertEntity.setClosedFlag(false);
        insertEntity.setEntranceScene(dto.getEntranceScene());
        insertEntity.setEntrancePicUrl(dto.getEntrancePicUrl());

        insertEntity.setCreator(providerId);
        insertEntity.setCreatedTime(new Date());
        insertEntity.setDeletedFlag(false);

        boolean result = super.insert(insertEntity);
        if (!result) {
            throw new BusinessException("添加失败！");
        }

        // Runs after the insert so the refreshed count can include the new row.
        result = providerService.updateMediaOrAppEntranceCount(providerId);
        if (!result) {
            throw new BusinessException("添加失败！");
        }

        // The remote call comes after the local writes. A false result throws, which rolls back
        // the insert and the count update.
        result = syncAdApi(insertEntity, false);
        if (!result) {
            log.error("===================新增广告位，通知媒体素材服务，失败！");
            throw new BusinessException("添加失败！");
        }

        // Redis is written only after every step above succeeded, so an add that throws leaves no
        // entry here. The value 1 is stored under the position id.
        jedisUpdater.hupdate(ProviderKeyGenerator.getKeyGeneratorByPositionStatusSwitch(), insertEntity.getPositionId(), 1);

        PositionVO dest = new PositionVO();
        dest.setId(insertEntity.getPositionId());
        dest.setName(insertEntity.getAppEntranceName());
        dest.setStatus((byte) 1);
        dest.setIsCheck((byte) 0);

        // Stores a position snapshot with status 1 and isCheck 0 in the all-positions hash, under
        // the same position id.
        jedisUpdater.hupdate(ProviderKeyGenerator.getAllPositions(), insertEntity.getPositionId(), dest);

        return true;
    }

    /**
     * Builds the remote DTO from the stored row and the provider found by app key. updateFlag
     * chooses an update by position id or an add.
     */
    private Boolean syncAdApi(AppEntrance appEntrance, Boolean updateFlag) {
        Provider provider = providerService.findOneByOneParamWithNotNull("app_key", appEntrance.getAppKey());

        MediaAdPositionEditDto adPositionEditDto = new MediaAdPositionEditDto();
        adPositionEditDto.setAdPositionId(appEntrance.getPositionId());
        adPositionEditDto.setAppName(provider.getAppAlias());
        adPositionEditDto.setAdPositionName(appEntrance.getAppEntranceName());
        adPositionEditDto.setImageSize(appEntrance.getImageSize());

        adPositionEditDto.setMediaType(appEntrance.getMediaSysType());
        // Class ids are sent as strings only when present; a null id leaves the field unset.
        if (null != appEntrance.getMediaClassId()) {
            adPositionEditDto.setMediaClass(appEntrance.getMediaClassId().toString());
        }
        if (null != appEntrance.getMediaChildClassId()) {
            adPositionEditDto.setMediaChildClass(appEntrance.getMediaChildClassId().toString());
        }

        adPositionEditDto.setPositionType(null);

        adPositionEditDto.setMaterialType(appEntrance.getEntranceScene());
        // intValue requires a non-null docking method; a null value throws NullPointerException
        // and rolls back the caller's transaction.
        adPositionEditDto.setDockingMethod(appEntrance.getDockingMethod().intValue());

        if (updateFlag) {
            return mediaAdPositionIntegration.updateByAdPositionId(adPositionEditDto);
        }

        return mediaAdPositionIntegration.add(adPositionEditDto);
    }

    @Override
    @UseLock(key = "#dto.id", prefix = "APP_ENTRANCE_EDIT_")
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Boolean update(UpdateAppEntranceDTO dto) {
        AppEntrance appEntrance = super.findByIdWithNotNull(dto.getId());
        if (appEntrance.getStatus().equals(AuditResultsEnum.PASS.getStatus())) {
            throw  new BusinessException("广告位信息已审核通过， 不允许被修改！");
        }

        boolean mediaHasChangeFlag = false;
        Media media = null;
        // If the stored media id is null, media stays null and the DTO's media id is ignored. The
        // same media is reloaded without checks. A different media must exist and belong to the
        // session provider, or the call fails as not found.
        if (appEntrance.getMediaId() != null) {
            if (appEntrance.getMediaId().equals(dto.getMediaId())) {
                media = mediaService.selectById(appEntrance.getMediaId());
            } else {
                mediaHasChangeFlag = true;
                media = mediaService.findByIdWithNotNull(dto.getMediaId());
                if (!UserSessionContext.getProviderId().equals(media.getProviderId())) {
                    throw new BusinessException("未查询到数据！");
                }
            }
        }

        appEntrance.setAppEntranceName(dto.getName());
        appEntrance.setAlias(dto.getName());

        // Media fields are copied only on a change. Keeping the same media leaves its stored type
        // and classes untouched.
        if (mediaHasChangeFlag&&null != media) {  // 更换过媒体
            appEntrance.setMediaId(media.getId());
            appEntrance.setMediaSysType(media.getMediaSysType());
            appEntrance.setMediaClassId(media.getMediaClassId());
            appEntrance.setMediaChildClassId(media.getMediaChildClassId());
        }
        appEntrance.setDockingMethod(dto.getDockingMethod());
        appEntrance.setImageSize(dto.getSize());
        //修改广告位信息再次变为一审通过状态；
        appEntrance.setStatus(AuditResultsEnum.FIRST_PASS.getStatus());
        //失败原因及建议直接置为空；
        appEntrance.setReviewRefuseIds(null);
        appEntrance.setRefuseReason(null);
        appEntrance.setDspFlag(dto.getDspFlag());
        appEntrance.setEntranceScene(dto.getEntranceScene());
        appEntrance.setEntrancePicUrl(dto.getEntrancePicUrl());

        // The modifier is stored as the provider id in string form.
        appEntrance.setModifier(UserSessionContext.getProviderId().toString());
        appEntrance.setModifiedTime(new Date());

        // Writes every column, nulls included. That is how the cleared refusal ids and reason
        // reach the database.
        boolean result = super.updateAllColumnById(appEntrance);
        if (!result) {
            throw new BusinessException("修改失败！");
        }

        // Re-reads the row so the remote API receives the stored state, including the unchanged
        // app key and position id.
        appEntrance = super.findByIdWithNotNull(dto.getId());
        result = syncAdApi(appEntrance, true);
        if (!result) {
            throw new BusinessException("修改失败：AD-API修改失败！");
        }
        return true;
    }

    @Override
    public Map<Long, Integer> findApprovedAppEntranceCount(List<Long> mediaIds) {
        if (CollectionUtils.isEmpty(mediaIds)) {
            return Collections.emptyMap();
        }

        List<AppEntranceCountByMediaRO> appEntranceCountByMediaROS = baseMapper.findApprovedAppEntranceCount(mediaIds);
        return appEntranceCountByMediaROS.stream().collect(HashMap::new, (map, item) -> map.put(item.getMediaId(), item.getCount()), HashMap::putAll);
    }

    /**
     * Returns the highest entrance id for the app key plus one, or 1 when the key has no rows. For
     * example, existing ids 1, 2 and 5 give 6, so gaps are not reused. The value is read without
     * locking here; add's lock keeps concurrent adds for one provider apart.
     */
    private Long getInsertAppEntranceId(String appKey) {
        EntityWrapper<AppEntrance> wrapper = new EntityWrapper<>();
        wrapper.eq("app_key", appKey);
        wrapper.orderBy("app_entrance_id", false);
        wrapper.last("limit 1");
        List<AppEntrance> appEntrances = super.selectList(wrapper);
        if (CollectionUtils.isEmpty(appEntrances)) {
            return 1L;
        }

        return appEntrances.get(0).getAppEntranceId() + 1;
    }

}
