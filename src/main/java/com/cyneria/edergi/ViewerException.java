/*
 * Abstract base for viewer errors that keeps an error code and a temporary flag alongside the
 * usual message and cause.
 */
package com.cyneria.edergi;

/*
 * Exception that carries a viewer error code.
 */

public abstract class ViewerException extends Exception {

    // -------------------- Constants --------------------

    private static final long serialVersionUID = 1L;

    // -------------------- Member Variables --------------------

    // Exception code.
    private final ViewerExceptionCode _errorCode;

    // If error is temporary
    public boolean temporary;

    // -------------------- Constructors --------------------

    public ViewerException(ViewerExceptionCode errorCode, String detailMessage) {
        // The code is appended to the message, so a detail of "Download failed" with code X reads
        // "Download failed (Code X)" from getMessage.
        super(detailMessage + " (Code " + errorCode + ")");
        // Forms without a temporary argument treat the error as permanent.
        this.temporary = false;
        this._errorCode = errorCode;
    }

    public ViewerException(ViewerExceptionCode errorCode, String detailMessage, Throwable throwable) {
        super(detailMessage + " (Code " + errorCode + ")", throwable);
        this.temporary = false;
        this._errorCode = errorCode;
    }

    public ViewerException(ViewerExceptionCode errorCode, String detailMessage, Throwable throwable, boolean temporary) {
        super(detailMessage + " (Code " + errorCode + ")", throwable);
        this.temporary = temporary;
        this._errorCode = errorCode;
    }

    /**
     * temporary is public and not final, so callers can still change it after construction.
     */
    public ViewerException(ViewerExceptionCode errorCode, String detailMessage, boolean temporary) {
        super(detailMessage + " (Code " + errorCode + ")");
        this.temporary = temporary;
        this._errorCode = errorCode;
    }

    // -------------------- Methods --------------------

    public ViewerExceptionCode getErrorCode() {
        return _errorCode;
    }

    public String getUserFacingErrorMessage() {
        // The base gives no user text; callers must expect null unless a subclass returns
        // something else.
        return null;
    }
}
