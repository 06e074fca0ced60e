package stubs.shadows;

import datev.de.dcal.CoreCrypto;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the crypto calls of the native library dcalCore (DATEV's SmartLogin offline
 * certificates), which can't be had here: the app never reaches them (only DCALApiIntern does),
 * and each says so by throwing rather than inventing a result.
 */
@Implements(value = CoreCrypto.class, isInAndroidSdk = false)
public class ShadowCoreCrypto {
    private static UnsupportedOperationException missing() {
        return new UnsupportedOperationException("Stand-in for dcalCore: no SmartLogin certificates here");
    }

    @Implementation
    protected void parseCertificate(byte[] data, int length, String passphrase) {
        throw missing();
    }

    @Implementation
    protected byte[] encryptWithCert(byte[] data, int dataLength, String publicCert, int publicCertLength) {
        throw missing();
    }

    @Implementation
    protected byte[] decrypt(byte[] data, int dataLength) {
        throw missing();
    }
}
