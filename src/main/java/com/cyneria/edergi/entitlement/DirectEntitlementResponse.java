package com.cyneria.edergi.entitlement;

/**
 * A simple object to hold the response from the Direct Entitlement Service.
 * 
 */
public class DirectEntitlementResponse {

    /**
     * -1 means no status was recorded, for example when no request was made.
     */
    public int httpResponseCode = -1;
    public String token = null;
    public String errorCode = null;
}
