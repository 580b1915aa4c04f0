/*
 * A checked exception that carries a message together with the lower-level failure behind it.
 */
package com.cyneria.edergi.foliomodel.parser;

public class FolioReaderException extends Exception {

    private static final long serialVersionUID = 1L;

    public FolioReaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
