package stubs.shadows;

import android.net.Uri;

import datev.de.dcal.DCALOpenIDConnect;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the OpenID Connect calls of the native library dcalCore and for DATEV's sign-in
 * service behind them (neither can be had here). It works as an OAuth service of its own, held in
 * memory: the authorisation request is an https URL on this machine (localhost) naming a fresh
 * state; {@link #smartLoginAnswer} plays the SmartLogin app, which signs the user in and answers
 * the redirect with a one-time code; the token calls change a code (for the client and redirect it
 * was made for) or a refresh token into an access token, and revoke ends a session. The accounting
 * API's stand-in asks {@link #isActive} whether a bearer token is one of its live tokens.
 */
@Implements(value = DCALOpenIDConnect.class, isInAndroidSdk = false)
public class ShadowDCALOpenIDConnect {
    private static final long ACCESS_SECONDS = 3600;
    private static final long REFRESH_SECONDS = 30L * 24 * 3600;

    /** state → "redirect uri\nclient id" of an authorisation the user has not answered yet. */
    private static final Map<String, String> requests = new ConcurrentHashMap<>();
    /** code → "redirect uri\nclient id" of a signed-in user, until the code is used. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** access token → its expiry (ms); refresh token → client id. */
    private static final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    @Implementation
    protected String authorizationRequest(String redirectUri, String clientID, String scope, boolean isProduction) {
        String state = UUID.randomUUID().toString();
        requests.put(state, decode(redirectUri) + "\n" + clientID);
        return "https://localhost/dcal-stand-in/authorize?response_type=" + encode("code id_token")
                + "&client_id=" + encode(clientID)
                + "&redirect_uri=" + encode(redirectUri)
                + "&scope=" + encode(scope)
                + "&state=" + state
                + "&nonce=" + UUID.randomUUID();
    }

    /**
     * The SmartLogin app's answer to the link it was opened with: the user signs in, and the app
     * opens the redirect with a code for this authorisation (null for an unknown state).
     */
    public static Uri smartLoginAnswer(Uri smartLoginLink) {
        String state = smartLoginLink.getQueryParameter("state");
        String request = state == null ? null : requests.remove(state);
        if (request == null) {
            return null;
        }
        String code = UUID.randomUUID().toString();
        codes.put(code, request);
        return Uri.parse(request.split("\n")[0] + "#code=" + code + "&id_token=" + UUID.randomUUID()
                + "&state=" + state + "&session_state=" + UUID.randomUUID());
    }

    @Implementation
    protected String requestToken(String authorizationCode, String redirectURI, String credential) {
        String grant = codes.remove(authorizationCode);
        String clientId = clientOf(credential);
        if (grant == null || !grant.equals(decode(redirectURI) + "\n" + clientId)) {
            return error("invalid_grant");
        }
        return token(clientId, UUID.randomUUID().toString());
    }

    @Implementation
    protected String refreshToken(String credential, String refreshToken, boolean isProduction) {
        if (refreshToken == null || !clientOf(credential).equals(refreshTokens.get(refreshToken))) {
            return error("invalid_grant");
        }
        return token(clientOf(credential), refreshToken);
    }

    @Implementation
    protected String revokeToken(String token, String refreshToken, String credential, boolean isProduction) {
        accessTokens.remove(token);
        refreshTokens.remove(refreshToken);
        return "{}";
    }

    /** Whether accessToken was given out by this service and is neither revoked nor expired. */
    public static boolean isActive(String accessToken) {
        Long expiry = accessTokens.get(accessToken);
        return expiry != null && System.currentTimeMillis() < expiry;
    }

    private static String token(String clientId, String refreshToken) {
        String accessToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, System.currentTimeMillis() + ACCESS_SECONDS * 1000);
        refreshTokens.put(refreshToken, clientId);
        try {
            return new JSONObject().put("access_token", accessToken).put("token_type", "Bearer")
                    .put("expires_in", ACCESS_SECONDS).put("refresh_token", refreshToken)
                    .put("refresh_token_expires_in", REFRESH_SECONDS)
                    .put("id_token", UUID.randomUUID().toString()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The client id of a Base64 "id:secret" credential. */
    private static String clientOf(String credential) {
        String plain = new String(Base64.getDecoder().decode(credential), StandardCharsets.UTF_8);
        return plain.substring(0, Math.max(plain.indexOf(':'), 0));
    }

    private static String error(String error) {
        return "{\"error\":\"" + error + "\"}";
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app hands the redirect URI over URL-encoded. */
    private static String decode(String value) {
        return Uri.decode(value);
    }
}
