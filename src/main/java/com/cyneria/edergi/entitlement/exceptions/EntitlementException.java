package com.cyneria.edergi.entitlement.exceptions;

import com.cyneria.edergi.ViewerException;
import com.cyneria.edergi.ViewerExceptionCode;

public class EntitlementException extends ViewerException {

    private static final long serialVersionUID = 1L;

    public EntitlementException(ViewerExceptionCode errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

    public EntitlementException(ViewerExceptionCode errorCode, String detailMessage, Throwable throwable) {
        super(errorCode, detailMessage, throwable);
    }
}
