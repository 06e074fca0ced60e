/*
 * Camera screen that scans a QR code and stores it as a token. onCreate registers a
 * QrCodeScannedBroadcastReceiver for the scan action, inflates the layout and builds a back-camera
 * Fotoapparat session whose frame processor decodes each preview frame. onStart and onStop start
 * and stop the camera. When the decode broadcast arrives, the receiver calls
 * onQrCodeScannedListener, which parses the text into a Token and unregisters the receiver so no
 * further scans are delivered. It then finishes at once if the token already exists or could not
 * be parsed, or saves it and closes two seconds later.
 */
package de.torlalor.totp.android.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import de.torlalor.totp.android.R;
import de.torlalor.totp.android.Token;
import de.torlalor.totp.android.onetimepasswords.TokenPersistence;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraView;

public class QrCodeScanActivity extends Activity implements QrCodeScannedListener {

    /**
     * Camera session built in onCreate and started and stopped with the activity's visibility.
     */
    private Fotoapparat fotoapparat;
    /**
     * Registered in onCreate and unregistered after the first scan or in onDestroy, whichever
     * comes first.
     */
    private QrCodeScannedBroadcastReceiver receiver;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new QrCodeScannedBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter(QrCodeScannedBroadcastReceiver.ACTION_QR_CODE_SCANNED);
        // From API 33 the receiver is marked not exported, and before that it asks the sender for
        // the app's own signature permission, so only this app can deliver the scan action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        setContentView(R.layout.scan_activity);

        CameraView cameraView = findViewById(R.id.camera_view);

        // firstAvailable picks the first focus mode the camera supports, trying continuous picture
        // focus, then autofocus, then fixed.
        fotoapparat = Fotoapparat
                .with(this)
                .into(cameraView)
                .previewScaleType(ScaleType.CenterCrop)
                .lensPosition(LensPositionSelectorsKt.back())
                .photoResolution(ResolutionSelectorsKt.highestResolution())
                .focusMode(SelectorsKt.firstAvailable(
                        FocusModeSelectorsKt.continuousFocusPicture(),
                        FocusModeSelectorsKt.autoFocus(),
                        FocusModeSelectorsKt.fixed()))
                .frameProcessor(new QrCodeDecodeFrameProcessor(this))
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fotoapparat.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        fotoapparat.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver may already have been unregistered after a scan, and unregistering twice
        // throws IllegalArgumentException, which is swallowed here.
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException ex) {
            // we don't care
        }
    }

    /**
     * Runs on the main thread, because the receiver is registered without its own handler.
     */
    @Override
    /**
     * We scanned a Qr Code with the Camera
     */
    public void onQrCodeScannedListener(String scannedText) {
        // Stays null if the scanned text is not a valid token URI.
        Token newToken = null;
        try {
            newToken = new Token(scannedText);
        } catch (Token.TokenUriInvalidException e) {
            e.printStackTrace();
        }

        // Unregistering first means later frames that decode the same code no longer reach this
        // method.
        unregisterReceiver(receiver);

        TokenPersistence persistence = new TokenPersistence(this);
        if (persistence.tokenExists(newToken)) {
            QrCodeScanActivity.this.finish();
            return;
        }
        TokenPersistence.saveAsync(this, newToken);
        if (newToken == null) {
            QrCodeScanActivity.this.finish();
            return;
        }

        // close the scanner after a short delay
       ImageView image = findViewById(R.id.image);
        // Posting through the image view finishes the activity on the main thread 2000 ms later,
        // leaving the screen visible for two seconds after a save.
        image.postDelayed(new Runnable() {
            @Override
            public void run() {
                QrCodeScanActivity.this.finish();
            }
        }, 2000);
    }

}
