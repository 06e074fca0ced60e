/*
 * Callback through which the scan receiver hands over decoded QR text.
 */
package de.torlalor.totp.android.qrcode;

public interface QrCodeScannedListener {

    public void onQrCodeScannedListener(String scannedText);

}
