/*
 * Turns exceptions thrown by any controller into ResultModel failure bodies, logs each one, and
 * returns the body through @ResponseBody. Spring chooses the handler whose declared type is
 * nearest the thrown exception in its class hierarchy. So the Exception and RuntimeException
 * handlers catch only what no narrower handler matches. Request-input problems get code "400",
 * authorization failures "401", and all others "500".
 */
package com.zennerix.adsmedia.web.handler;

import com.zennerix.adsmedia.common.exception.AuthException;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.warcar.utils.response.ResultModel;
import com.zennerix.warcar.utils.response.ResultModelFactory;

import javax.validation.ConstraintViolationException;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.ServletRequestBindingException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MaxUploadSizeExceededException;

@ControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * Bean-validation failures, such as constraint annotations on method parameters, are reported
     * with the exception's own message, which lists every violated constraint.
     */
    @ExceptionHandler(ConstraintViolationException.class)
    @ResponseBody
    public ResultModel handleRequestParameterException(ConstraintViolationException  e) {
        log.error("异常信息" + e.getMessage(), e);
        return ResultModelFactory.FAILED("400", e.getMessage());
    }

    /**
     * This is a subclass of ServletRequestBindingException, so this handler takes precedence over
     * the generic binding handler below. It names the missing parameter in the message.
     */
    @ExceptionHandler(MissingServletRequestParameterException.class)
    @ResponseBody
    public ResultModel handleRequestParameterException(MissingServletRequestParameterException e) {
        log.error("异常信息" + e.getMessage(), e);
        return ResultModelFactory.FAILED("400", e.getParameterName() + "：请检查参数是否正确！");
    }

    @ExceptionHandler(MethodArgumentNotValidException.class)
    @ResponseBody
    public ResultModel handleMethodArgumentNotValidException(MethodArgumentNotValidException e) {
        log.error("异常信息" + e.getMessage(), e);
        // Only the first field error's default message is returned, even when several fields fail
        // validation.
        return ResultModelFactory.FAILED("400", e.getBindingResult().getFieldErrors().get(0).getDefaultMessage());
    }

    /**
     * Other binding failures, such as missing headers, get a fixed message instead of the
     * exception text.
     */
    @ExceptionHandler(ServletRequestBindingException.class)
    @ResponseBody
    public ResultModel handleRequestBindingException(ServletRequestBindingException e) {
        log.error("请求异常：", e);
        return ResultModelFactory.FAILED("400", "请检查参数是否正确！");
    }


    /**
     * An oversized upload gets a fixed message, so the configured size limit is not exposed to the
     * client.
     */
    @ExceptionHandler(MaxUploadSizeExceededException.class)
    @ResponseBody
    public ResultModel handleMaxUploadSizeExceededException(MaxUploadSizeExceededException e) {
        log.error("异常信息" + e.getMessage(), e);
        return ResultModelFactory.FAILED("400", "上传失败，上传文件过大！");
    }


    /**
     * This is the last-resort handler, and the raw exception message is passed through to the
     * client.
     */
    @ExceptionHandler(Exception.class)
    @ResponseBody
    public ResultModel handleException(Exception e) {
        log.error("【system error】", e);
        return ResultModelFactory.FAILED("500", e.getMessage());
    }

    @ExceptionHandler({RuntimeException.class})
    @ResponseBody
    public ResultModel handleRuntimeException(RuntimeException e){
        log.error("异常信息" + e.getMessage(), e);
        return ResultModelFactory.FAILED("500", e.getMessage());
    }

    /**
     * A BusinessException is reported with code "500", the same code as unexpected errors.
     */
    @ExceptionHandler({BusinessException.class})
    @ResponseBody
    public ResultModel handleBusinessException(BusinessException e){
        log.error("异常信息" + e.getMessage(), e);
        return ResultModelFactory.FAILED("500", e.getMessage());
    }
    @ExceptionHandler({AuthException.class})
    @ResponseBody
    public ResultModel handleAuthException(AuthException e){
        log.error("异常信息" + e.getMessage(), e);
        // When the exception carries no message, or only whitespace, a fixed no-permission message
        // is sent instead.
        return ResultModelFactory.FAILED("401", StringUtils.isBlank(e.getMessage()) ? "未拥有权限操作！" : e.getMessage());
    }
}
