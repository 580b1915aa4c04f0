package com.cyneria.edergi.entitlement;

import com.cyneria.edergi.utils.BaseXmlParser;

import javax.inject.Inject;

public class EntitlementXmlParser extends BaseXmlParser {

    @Inject
    EntitlementXmlParser() {
    }
}
