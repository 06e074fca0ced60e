package stubs.shadows;

import datev.de.dcal.SimpleNetwork;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the HTTP calls of the native library dcalCore, which can't be had here: the app
 * never reaches them (its requests go through DatevConnection and Volley), and each says so by
 * throwing rather than inventing a response.
 */
@Implements(value = SimpleNetwork.class, isInAndroidSdk = false)
public class ShadowSimpleNetwork {
    private static UnsupportedOperationException missing() {
        return new UnsupportedOperationException("Stand-in for dcalCore: SimpleNetwork is not here");
    }

    @Implementation
    protected String getHTTP(String url, String header, String cookiePath) {
        throw missing();
    }

    @Implementation
    protected String postHTTP(String url, String header, String postFields, String cookiePath) {
        throw missing();
    }
}
