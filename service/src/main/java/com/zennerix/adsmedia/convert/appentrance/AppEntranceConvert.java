/*
 * Static helpers that turn one AppEntrance entity into the facade RO, the audit view, the list
 * view or the detail view, each through Spring's BeanUtils.copyProperties. Only properties with
 * matching names and compatible types are copied; all others stay at their defaults, with no
 * error.
 */
package com.zennerix.adsmedia.convert.appentrance;

import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAdRO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAuditVO;
import com.zennerix.adsmedia.model.vo.media.AppEntranceInfoVO;
import com.zennerix.adsmedia.model.vo.media.AppEntranceVO;

import org.springframework.beans.BeanUtils;

/**
 * 广告位实体到各视图的转换，按同名属性复制
 */
public final class AppEntranceConvert {

    /**
     * Private so the class is used only through its static methods.
     */
    private AppEntranceConvert() {
    }

    /**
     * A null entity makes copyProperties throw IllegalArgumentException, so every method here
     * needs a loaded entity.
     */
    public static AppEntranceAdRO convertAppEntranceAdRO(AppEntrance appEntrance) {
        AppEntranceAdRO appEntranceAdRO = new AppEntranceAdRO();
        BeanUtils.copyProperties(appEntrance, appEntranceAdRO);
        return appEntranceAdRO;
    }

    public static AppEntranceAuditVO convertAppEntranceAuditVO(AppEntrance appEntrance) {
        AppEntranceAuditVO appEntranceAuditVO = new AppEntranceAuditVO();
        BeanUtils.copyProperties(appEntrance, appEntranceAuditVO);
        return appEntranceAuditVO;
    }

    public static AppEntranceVO convertAppEntranceVO(AppEntrance appEntrance) {
        AppEntranceVO appEntranceVO = new AppEntranceVO();
        BeanUtils.copyProperties(appEntrance, appEntranceVO);
        return appEntranceVO;
    }

    public static AppEntranceInfoVO convertAppEntranceInfoVO(AppEntrance appEntrance) {
        AppEntranceInfoVO appEntranceInfoVO = new AppEntranceInfoVO();
        BeanUtils.copyProperties(appEntrance, appEntranceInfoVO);
        return appEntranceInfoVO;
    }
}
