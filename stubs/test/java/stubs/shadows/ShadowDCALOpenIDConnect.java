package stubs.shadows;

import datev.de.dcal.DCALOpenIDConnect;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the OpenID Connect calls of the native library dcalCore (DATEV's sign-in
 * service), which can't be had here. The authorisation request is an https URL carrying the
 * client's parameters, on this machine (localhost), since the service's own address is inside the
 * native library; the token calls answer an OAuth error, which DCALOpenIDConnect handles (signed
 * out, with an error for the delegate). No token is ever made.
 */
@Implements(value = DCALOpenIDConnect.class, isInAndroidSdk = false)
public class ShadowDCALOpenIDConnect {
    private static final String NO_SERVICE = "{\"error\":\"temporarily_unavailable\","
            + "\"error_description\":\"Stand-in for dcalCore: no DATEV sign-in service here\"}";

    @Implementation
    protected String authorizationRequest(String redirectUri, String clientID, String scope, boolean isProduction) {
        return "https://localhost/dcal-stand-in/authorize?response_type=" + encode("code id_token")
                + "&client_id=" + encode(clientID)
                + "&redirect_uri=" + encode(redirectUri)
                + "&scope=" + encode(scope)
                + "&state=" + UUID.randomUUID()
                + "&nonce=" + UUID.randomUUID();
    }

    @Implementation
    protected String requestToken(String authorizationCode, String redirectURI, String credential) {
        return NO_SERVICE;
    }

    @Implementation
    protected String refreshToken(String credential, String refreshToken, boolean isProduction) {
        return NO_SERVICE;
    }

    @Implementation
    protected String revokeToken(String token, String refreshToken, String credential, boolean isProduction) {
        return NO_SERVICE;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
