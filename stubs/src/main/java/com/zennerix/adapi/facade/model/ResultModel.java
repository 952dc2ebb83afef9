// Stand-in for the response envelope of the adapi service's client library, which no registry serves.
package com.zennerix.adapi.facade.model;

/**
 * Same JSON shape as the warcar envelope (successed, errorCode, errorDesc, returnValue): a new
 * instance is a success with no value.
 */
public class ResultModel<T> extends com.zennerix.warcar.utils.response.ResultModel<T> {

    private static final long serialVersionUID = 1L;
}
