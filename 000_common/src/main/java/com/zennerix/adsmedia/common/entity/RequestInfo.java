/*
 * Immutable pair of a servlet request and its response, set once through the all-arguments
 * constructor and read through getters.
 */
package com.zennerix.adsmedia.common.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The request being served and its response.
 */
@Getter
@AllArgsConstructor
public class RequestInfo {

    private final HttpServletRequest request;

    private final HttpServletResponse response;
}
