/*
 * Implements AuthenticationProvider against the direct entitlement server: signIn trades a user
 * name and password for a token, and getEntitlements sends that token to fetch the account's
 * entitlements. The token in preferences is the sign-in state, and two signals announce changes,
 * one with the signed-in flag and one with the token itself. Every failure leaves as an
 * EntitlementException whose ViewerExceptionCode says what kind of failure it was.
 */
package com.cyneria.edergi.entitlement;

import com.cyneria.edergi.ViewerExceptionCode;
import com.cyneria.edergi.auth.AuthenticationProvider;
import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.entitlement.exceptions.EntitlementException;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.HttpUtils;
import com.cyneria.edergi.utils.PreferencesService;
import com.cyneria.edergi.utils.UriUtils;
import com.google.common.base.Strings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Signs in against the direct entitlement server and asks it for the account's entitlements. The
 * token and the user name are kept in the preferences, so they outlast the app.
 */
@Singleton
public class EntitlementService implements AuthenticationProvider {

    /**
     * Preference keys distinct from DistributionService's, so the two providers do not share
     * stored state.
     */
    static final String TOKEN_KEY = "entitlementToken";
    static final String USER_NAME_KEY = "entitlementUserName";

    private final Signal<Boolean> _authenticationChangedSignal = new Signal<Boolean>();
    /**
     * Carries the new token on sign-in and null on logout.
     */
    private final Signal<String> _tokenChangedSignal = new Signal<String>();

    private final DirectEntitlementService _directEntitlementService;
    private final EntitlementXmlParser _xmlParser;
    private final HttpUtils _httpUtils;
    private final SettingsService _settingsService;
    private final PreferencesService _preferencesService;

    @Inject
    EntitlementService(DirectEntitlementService directEntitlementService, EntitlementXmlParser xmlParser,
            HttpUtils httpUtils, SettingsService settingsService, PreferencesService preferencesService) {
        _directEntitlementService = directEntitlementService;
        _xmlParser = xmlParser;
        _httpUtils = httpUtils;
        _settingsService = settingsService;
        _preferencesService = preferencesService;
    }

    @Override
    public boolean isAuthenticated() {
        // Signed-in state follows the token, not the user name.
        return getToken() != null;
    }

    @Override
    public Signal<Boolean> getAuthenticationChangedSignal() {
        return _authenticationChangedSignal;
    }

    /**
     * Asks the server for a token. With one, the user is signed in; without, the exception's code
     * says why not.
     */
    @Override
    public void signIn(String username, String password) throws EntitlementException {
        DirectEntitlementResponse response;
        try {
            response = _directEntitlementService.getToken(username, password);
        }
        catch (DirectEntitlementParserException e) {
            // Catches run from most to least specific; anything that is neither a parser error nor
            // an IOException becomes UNKNOWN_ERROR below.
            throw new EntitlementException(ViewerExceptionCode.PARSE_ERROR, "Unreadable sign-in answer", e);
        }
        catch (IOException e) {
            throw new EntitlementException(ViewerExceptionCode.NETWORK_UNAVAILABLE, "Entitlement server not reached", e);
        }
        catch (Exception e) {
            throw new EntitlementException(ViewerExceptionCode.UNKNOWN_ERROR, "Sign-in failed", e);
        }

        // Strings.isNullOrEmpty counts both a null and an empty token as a refusal.
        if (Strings.isNullOrEmpty(response.token)) {
            ViewerExceptionCode code;
            // The status picks the code: -1 gives INVALID_ARGUMENTS, 401 or 403
            // INVALID_CREDENTIALS, 500 and above INTERNAL_SERVER_ERROR, and anything else, such as
            // 200 or 404 without a token, BAD_RESPONSE.
            if (response.httpResponseCode == -1) {
                code = ViewerExceptionCode.INVALID_ARGUMENTS;
            }
            else if (response.httpResponseCode == 401 || response.httpResponseCode == 403) {
                code = ViewerExceptionCode.INVALID_CREDENTIALS;
            }
            else if (response.httpResponseCode >= 500) {
                code = ViewerExceptionCode.INTERNAL_SERVER_ERROR;
            }
            else {
                code = ViewerExceptionCode.BAD_RESPONSE;
            }
            throw new EntitlementException(code, "No token: status " + response.httpResponseCode + ", error "
                    + response.errorCode);
        }

        // Both values are stored before either signal fires, so handlers that call
        // isAuthenticated, getUserName or getToken see the new account.
        _preferencesService.setString(USER_NAME_KEY, username);
        _preferencesService.setString(TOKEN_KEY, response.token);
        _authenticationChangedSignal.dispatch(true);
        _tokenChangedSignal.dispatch(response.token);
    }

    @Override
    public void logout() {
        // Clears and dispatches even when nobody was signed in, so listeners hear false and null
        // on every call.
        _preferencesService.setString(USER_NAME_KEY, null);
        _preferencesService.setString(TOKEN_KEY, null);
        _authenticationChangedSignal.dispatch(false);
        _tokenChangedSignal.dispatch(null);
    }

    public String getToken() {
        return _preferencesService.getString(TOKEN_KEY);
    }

    @Override
    public String getUserName() {
        return _preferencesService.getString(USER_NAME_KEY);
    }

    public Signal<String> getTokenChangedSignal() {
        return _tokenChangedSignal;
    }

    /**
     * The entitlements the server gives the current token; without a token, those it gives anyone.
     */
    public List<Entitlement> getEntitlements() throws EntitlementException {
        // With a token, it rides as the authToken query parameter.
        List<NameValuePair> query = new ArrayList<NameValuePair>();
        if (getToken() != null) {
            query.add(new BasicNameValuePair("authToken", getToken()));
        }
        HttpURLConnection connection = null;
        try {
            // The URL is the Endpoints/DirectEntitlement setting with "/entitlements" appended
            // through UriUtils.combinePathParts.
            connection = _httpUtils.createConnection(UriUtils.combinePathParts(
                    _settingsService.getString("Endpoints/DirectEntitlement"), "/entitlements"), query, null, null,
                    null, "GET", 0L);
            int responseCode = connection.getResponseCode();
            if (!HttpUtils.isHttpSuccessful(responseCode)) {
                // Unlike signIn, only 401 is told apart here: UNAUTHORIZED for it, BAD_RESPONSE
                // for any other unsuccessful status, 500 included.
                throw new EntitlementException(responseCode == 401 ? ViewerExceptionCode.UNAUTHORIZED
                        : ViewerExceptionCode.BAD_RESPONSE, "Entitlements refused: status " + responseCode);
            }
            // The list is fully parsed before the return completes, and only then does the finally
            // block disconnect.
            return _xmlParser.parseEntitlements(connection.getInputStream());
        }
        catch (EntitlementParserException e) {
            throw new EntitlementException(ViewerExceptionCode.PARSE_ERROR, "Unreadable entitlements", e);
        }
        catch (IOException e) {
            throw new EntitlementException(ViewerExceptionCode.NETWORK_UNAVAILABLE, "Entitlement server not reached", e);
        }
        finally {
            // Null only when createConnection itself threw; otherwise the connection is closed on
            // every path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
