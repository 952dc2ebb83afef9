/*
 * Reports a first-level provider audit: a completion flag and, for risk-control audits, which
 * finance record, media and positions were changed. All fields are wrappers, so unset values are
 * null rather than false or empty.
 */
package com.zennerix.adsmedia.facade.model.provider;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 开发者一审结果；风控审核时还带回财务信息及各媒体、广告位的处理结果
 */
@Data
public class FirstProviderAuditDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 审核是否完成
     */
    private Boolean result;

    /**
     * 风控审核时，财务信息的状态是否被本次审核更新
     */
    private Boolean providerFinanceStatus;

    /**
     * 风控审核时，状态被本次审核更新的媒体id
     */
    private List<Long> mediaSuccessIds;

    /**
     * 风控审核时，状态被本次审核更新的广告位id
     */
    private List<Long> appEntranceSuccessIds;
}
