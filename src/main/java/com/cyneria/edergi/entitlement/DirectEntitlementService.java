/*
 * Signs a user in against the direct entitlement endpoint and returns a DirectEntitlementResponse.
 * getToken reads the protocol version and endpoint URL from SettingsService and adds app and
 * device parameters from DeviceUtils. Depending on the version, it sends the credentials as query
 * parameters or as an XML POST body, then opens the request through HttpUtils. A successful reply
 * is parsed by DirectEntitlementParser. Empty credentials, a missing endpoint, no connection or a
 * non-success status are logged and produce a default or status-only response. Parser, I/O and
 * connection exceptions propagate to the caller.
 */
package com.cyneria.edergi.entitlement;

import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.signal.SignalFactory;
import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.HttpUtils;
import com.cyneria.edergi.utils.UriUtils;
import com.google.common.base.Strings;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

@Singleton
public class DirectEntitlementService {

    /**
     * These fields are set once, in the constructor.
     */
    private HttpUtils _httpUtils;
    private SettingsService _settingsService;
    private DeviceUtils _deviceUtils;
    private DirectEntitlementParser _xmlParser;

    @Inject
    public DirectEntitlementService(SignalFactory signalFactory, HttpUtils httpUtils, SettingsService settingsService, DeviceUtils deviceUtils,
            DirectEntitlementParser xmlParser) {

        _httpUtils = httpUtils;
        _settingsService = settingsService;
        _deviceUtils = deviceUtils;
        _xmlParser = xmlParser;
    }

    /**
     * Gets a token for an entitlement, if available.
     */
    public DirectEntitlementResponse getToken(String emailAddress, String password) throws Exception {

        HttpURLConnection httpUrlConnection = null;
        DirectEntitlementResponse result = new DirectEntitlementResponse();
        // For example, a null or "" email returns the default response, with httpResponseCode -1,
        // without any network call.
        if (Strings.isNullOrEmpty(emailAddress) || Strings.isNullOrEmpty(password)) {
            DpsLog.e(DpsLogCategory.ENTITLEMENT, "username or password was null or empty");
            return result;
        }

        List<NameValuePair> query = new ArrayList<NameValuePair>();
        String body = null;

        // GET is the default. For a version other than 1 or 2, the request carries only the app
        // and device parameters added below.
        String method = "GET";
        int version = _settingsService.getInteger("Endpoints/DirectEntitlementVersion");

        // Version 1 sends the credentials as plain query parameters.
        if (version == 1) {
            query.add(new BasicNameValuePair("emailAddress", emailAddress));
            query.add(new BasicNameValuePair("password", password));
        }
        else if (version == 2) {
            // Version 2 POSTs the credentials as an escaped XML body built by
            // createCredentialsPayload.
            method = "POST";
            body = _xmlParser.createCredentialsPayload(emailAddress, password);
        }

        // These three parameters are added for every version.
        query.add(new BasicNameValuePair("appId", _deviceUtils.getApplicationId()));
        query.add(new BasicNameValuePair("appVersion", _deviceUtils.getMarketingVersion()));
        query.add(new BasicNameValuePair("uuid", _deviceUtils.getDeviceId()));

        try {

            String url = _settingsService.getString("Endpoints/DirectEntitlement");
            if (!Strings.isNullOrEmpty(url)) {
                List<Header> headers = new ArrayList<Header>();
                // The Accept header requests an XML reply, which is the format parseSignInResponse
                // reads.
                headers.add(new BasicHeader("Accept", "application/xml"));
                httpUrlConnection = _httpUtils.createConnection(UriUtils.combinePathParts(url, "/SignInWithCredentials"), query, body, headers,
                        "application/xml", method, 0L);
                // createConnection may return null. That case is only logged, and the default
                // result is kept.
                if (httpUrlConnection != null) {
                    httpUrlConnection.connect();
                    int responseCode = httpUrlConnection.getResponseCode();
                    if (HttpUtils.isHttpSuccessful(responseCode)) {
                        // On success, the parsed response replaces result. Its httpResponseCode
                        // comes from the XML result element, not the HTTP status, and stays -1 if
                        // that element is absent.
                        result = _xmlParser.parseSignInResponse(httpUrlConnection.getInputStream());
                    }
                    else {
                        // Only the status is recorded here. For example, 401 gives
                        // httpResponseCode 401 with a null token.
                        result.httpResponseCode = responseCode;
                        DpsLog.e(DpsLogCategory.ENTITLEMENT, "Unsuccessful response code [%d] received from direct entitlement server.", responseCode);
                    }

                }
                else {
                    DpsLog.e(DpsLogCategory.ENTITLEMENT, "no connection available for host: %s", url);
                }
            }
            else {
                DpsLog.e(DpsLogCategory.ENTITLEMENT, "direct entitlement endpoint setting is null or empty, so no direct entitlement was attempted.");
            }
        }
        finally {
            // disconnect runs even when connect, getResponseCode or parsing throws; the exception
            // still reaches the caller.
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }

        // This guard means callers never receive null from this method.
        if (result == null) {
            result = new DirectEntitlementResponse();
        }
        return result;
    }
}
