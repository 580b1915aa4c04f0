package com.cyneria.edergi.entitlement;

/**
 * This class simply defines a checked exception.
 *
 */
public class EntitlementParserException extends Exception {
    
	// Constructors
    
	/**
     * Instantiates a new entitlement parser exception.
     *
     * @param cause the cause
     */
    public EntitlementParserException(Throwable cause) {
        // Only a cause is kept, and the message becomes the cause's toString.
        super(cause);
    }

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
}
