/*
 * Checked exception that wraps the I/O, XML and number failures DirectEntitlementParser meets
 * while reading a sign-in reply.
 */
package com.cyneria.edergi.entitlement;

public class DirectEntitlementParserException extends Exception {

    private static final long serialVersionUID = 1L;

    public DirectEntitlementParserException(Throwable cause) {
        super(cause);
    }
}
