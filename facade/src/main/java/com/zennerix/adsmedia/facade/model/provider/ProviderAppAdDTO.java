/*
 * Holds the optional keywords, mjCode and bdCode filters for listing provider apps, with accessors
 * from Lombok @Data.
 */
package com.zennerix.adsmedia.facade.model.provider;

import java.io.Serializable;

import lombok.Data;

/**
 * 开发者应用查询条件；为空的条件不参与查询
 */
@Data
public class ProviderAppAdDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    //app_key或别名
    private String keywords;

    private String mjCode;

    private String bdCode;
}
