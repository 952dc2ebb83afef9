/*
 * Bundles one SSP account's registration, its provider finance details and its list of media into
 * one serializable payload; Lombok @Data generates the accessors, equals and hashCode.
 */
package com.zennerix.adsmedia.facade.ssp.sync;

import com.zennerix.adsmedia.facade.ssp.UserRegister;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 账号信息，财务信息，流量信息，个性化配置，分类，媒体入口
 */
@Data
public class SyncSSPInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    //ssp上账号信息
    private UserRegister userRegister;

    //SSP方流量提供方财务信息
    private SyncProviderFinanceDTO syncProviderFinanceDTO;

    //SSP流量信息
    private List<SyncMediaDTO> syncMediaDTOList;
}
