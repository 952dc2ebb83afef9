package com.zennerix.adsmedia.facade;

/**
 * 媒体公共接口类
 */
public class AdsMediaFacadeConstants {
    /**
     * 服务名称
     */
    public static final String SERVICE_NAME = "adsmedia";

}
