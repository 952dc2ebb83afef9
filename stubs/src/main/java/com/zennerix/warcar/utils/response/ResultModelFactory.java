// Stand-in for the response factory of the shared "warcar" utility library, which no registry serves.
package com.zennerix.warcar.utils.response;

/**
 * SUCCESS wraps a value; FAILED and FAILED400 mark failure with an error code.
 */
public final class ResultModelFactory {

    private ResultModelFactory() {
    }

    public static <T> ResultModel<T> SUCCESS(T returnValue) {
        ResultModel<T> resultModel = new ResultModel<>();
        resultModel.setReturnValue(returnValue);
        return resultModel;
    }

    public static <T> ResultModel<T> FAILED(String errorCode, String errorDesc) {
        ResultModel<T> resultModel = new ResultModel<>();
        resultModel.setSuccessed(false);
        resultModel.setErrorCode(errorCode);
        resultModel.setErrorDesc(errorDesc);
        return resultModel;
    }

    public static <T> ResultModel<T> FAILED400(String errorDesc) {
        return FAILED("400", errorDesc);
    }
}
