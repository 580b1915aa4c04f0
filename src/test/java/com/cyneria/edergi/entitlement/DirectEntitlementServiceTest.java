/*
 * Checks, against a local EntitlementServer stub, how DirectEntitlementService sends credentials
 * under each protocol version. Version 1 sends a GET with percent-encoded query parameters, and
 * version 2 sends a POST whose XML body escapes the markup character. Both calls must return a
 * token.
 */
package com.cyneria.edergi.entitlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.configuration.TestSettings;
import com.cyneria.edergi.stubs.EntitlementServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DirectEntitlementServiceTest {

    @Test
    public void version1SendsCredentialsInTheQueryAndVersion2InTheBody() throws Exception {
        EntitlementServer server = new EntitlementServer(0, Arrays.asList("a<b@x.org pw"));
        try {
            // The endpoint ends in a slash, yet the recorded paths start with a single one, so the
            // join does not double it.
            TestSettings.set("Endpoints/DirectEntitlement", "http://127.0.0.1:" + server.getPort() + "/");
            DirectEntitlementService service = MainApplication.getApplication().getApplicationGraph()
                    .get(DirectEntitlementService.class);

            // The version is switched on the same service instance, so it is read per request, not
            // when the service is built.
            TestSettings.set("Endpoints/DirectEntitlementVersion", "1");
            assertNotNull(service.getToken("a<b@x.org", "pw").token);
            TestSettings.set("Endpoints/DirectEntitlementVersion", "2");
            assertNotNull(service.getToken("a<b@x.org", "pw").token);

            // Device query suffix that both versions append; the uuid value is empty here.
            String device = "appId=com.cyneria.edergi&appVersion=32.5.6&uuid=";
            assertEquals(Arrays.asList("GET /SignInWithCredentials?emailAddress=a%3Cb%40x.org&password=pw&" + device,
                    "POST /SignInWithCredentials?" + device
                            + " <credentials><emailAddress>a&lt;b@x.org</emailAddress><password>pw</password></credentials>"),
                    server.received());
        }
        finally {
            server.stop();
        }
    }
}
