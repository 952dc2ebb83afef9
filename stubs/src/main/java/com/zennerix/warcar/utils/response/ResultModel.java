// Stand-in for the response envelope of the shared "warcar" utility library, which no registry serves.
package com.zennerix.warcar.utils.response;

import lombok.Data;

import java.io.Serializable;

/**
 * The answer of every route: a new instance is a success with no value.
 */
@Data
public class ResultModel<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean successed = true;

    private String errorCode;

    private String errorDesc;

    private T returnValue;
}
