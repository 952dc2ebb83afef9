/*
 * Pairs an assets template id with a count. The all-args constructor takes them in field order:
 * template id, then count.
 */
package com.zennerix.adsmedia.facade.model.appentrance;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 记录素材模板id及数量
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppEntranceAssetsTemplateIdAndNumVo implements Serializable {

    private static final long serialVersionUID = 5236415212017069267L;

    private Long assetsTemplateId;

    private Long num;
}
