/*
 * Value holder for one entitlement's attributes. Its equality, hash code and string form are all
 * built from the same four fields.
 */
package com.cyneria.edergi.entitlement;

import com.google.common.base.Objects;

/**
 * A simple object to hold entitlement data.
 */
public class Entitlement {

	// Attributes
    public String productId = null;
    public String type = null;
    public String subscriberId = null;
    public String subscriberType = null;

    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString(){
        // Guava's helper includes null fields, for example Entitlement{productId=p1, type=null,
        // subscriberId=null, subscriberType=null}.
        return Objects.toStringHelper(this)
                                        .add("productId", productId)
                                        .add("type", type)
                                        .add("subscriberId", subscriberId)
                                        .add("subscriberType", subscriberType)
                                .toString();
    }

    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode(){
        // Hashes the same fields that equals compares, so equal objects get equal hash codes; null
        // fields are allowed.
        return Objects.hashCode(productId, type, subscriberId, subscriberType);
    }

    /*
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj){
        boolean result = false;
        // instanceof rejects null and unrelated types.
        if (obj instanceof Entitlement) {
            Entitlement that = (Entitlement)obj;
            // Objects.equal treats two nulls as equal, so two freshly created instances compare
            // equal.
            if (Objects.equal(this.productId, that.productId) &&
                 Objects.equal(this.type, that.type) &&
                 Objects.equal(this.subscriberId, that.subscriberId) &&
                 Objects.equal(this.subscriberType, that.subscriberType)) {
                result = true;
            }
        }
        return result;
    }
}
