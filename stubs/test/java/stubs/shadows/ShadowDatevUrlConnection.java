package stubs.shadows;

import datev.de.dcal.DatevUrlConnection;
import datev.de.dcal.HTTPHeader;
import datev.de.dcal.HTTPResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the HTTP calls of the native library dcalCore behind the deprecated
 * DatevUrlConnection, which can't be had here: the app never reaches them (it uses
 * DatevConnection), and each says so by throwing rather than inventing a response.
 */
@Implements(value = DatevUrlConnection.class, isInAndroidSdk = false)
public class ShadowDatevUrlConnection {
    private static UnsupportedOperationException missing() {
        return new UnsupportedOperationException("Stand-in for dcalCore: DatevUrlConnection is not here");
    }

    @Implementation
    protected String get(String url, String header) {
        throw missing();
    }

    @Implementation
    protected HTTPResult performRequest(String url, String method, byte[] payload, HTTPHeader[] header, String cacheDir) {
        throw missing();
    }
}
