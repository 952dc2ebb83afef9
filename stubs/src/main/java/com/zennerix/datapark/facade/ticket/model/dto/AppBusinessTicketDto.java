// Stand-in for the business count query of the datapark service's client library, which no registry serves.
package com.zennerix.datapark.facade.ticket.model.dto;

import java.io.Serializable;

/**
 * Only passed through by DataparkServiceIntegration.findAppBusinessCountByDate, which nothing
 * calls, so it holds no fields.
 */
public class AppBusinessTicketDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
