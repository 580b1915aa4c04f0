/*
 * A ViewerException for the entitlement service that maps only some error codes to user-facing
 * text, which AuthenticationFragment shows in place of its generic failure message.
 */
package com.cyneria.edergi.entitlement.exceptions;

import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.R;
import com.cyneria.edergi.ViewerException;
import com.cyneria.edergi.ViewerExceptionCode;

public class EntitlementException extends ViewerException {

    /**
     * Fixed because Throwable is Serializable.
     */
    private static final long serialVersionUID = 1L;

    public EntitlementException(ViewerExceptionCode errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

    public EntitlementException(ViewerExceptionCode errorCode, String detailMessage, Throwable throwable) {
        super(errorCode, detailMessage, throwable);
    }

    /**
     * Says what went wrong for refused credentials and an unreachable server; null otherwise.
     */
    @Override
    public String getUserFacingErrorMessage() {
        switch (getErrorCode()) {
            case INVALID_CREDENTIALS:
                return MainApplication.getResourceString(R.string.auth_invalid_credentials);
            case NETWORK_UNAVAILABLE:
                return MainApplication.getResourceString(R.string.auth_network_unavailable);
            default:
                // Null makes AuthenticationFragment fall back to auth_failed with the detail
                // message, e.g. for PARSE_ERROR or BAD_RESPONSE.
                return null;
        }
    }
}
