/*
 * Receives the scan broadcast and passes its text extra to a QrCodeScannedListener supplied at
 * construction.
 */
package de.torlalor.totp.android.qrcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class QrCodeScannedBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_QR_CODE_SCANNED = "de.torlalor.totp.android.ACTION_QR_CODE_SCANNED";
    public static final String EXTRA_SCANNED_TEXT = "EXTRA_SCANNED_TEXT";

    private QrCodeScannedListener listener;

    public QrCodeScannedBroadcastReceiver(QrCodeScannedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields null, which is passed on unchanged.
        String text = intent.getStringExtra(EXTRA_SCANNED_TEXT);
        listener.onQrCodeScannedListener(text);
    }

}
