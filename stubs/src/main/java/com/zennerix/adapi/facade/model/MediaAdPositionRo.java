// Stand-in for the position list row of the adapi service's client library, which no registry serves.
package com.zennerix.adapi.facade.model;

import java.io.Serializable;

/**
 * Only named in a Feign signature (getList) that adsmedia never calls, so it holds no fields.
 */
public class MediaAdPositionRo implements Serializable {

    private static final long serialVersionUID = 1L;
}
