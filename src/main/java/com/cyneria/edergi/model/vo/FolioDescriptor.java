/*
 * Plain public fields, all null by default. Folio.updateWith reads only the three entitlement
 * values.
 */
package com.cyneria.edergi.model.vo;

/**
 * The values that update a folio. A null field leaves the folio's value as it is.
 */
public class FolioDescriptor {

    public String id = null;
    public String entitlementType = null;
    public String subscriberId = null;
    public String subscriberType = null;
}
