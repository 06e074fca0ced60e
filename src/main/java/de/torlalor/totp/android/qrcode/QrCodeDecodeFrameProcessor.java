/*
 * Decodes camera preview frames as QR codes with ZXing and hands the decoded text to the app as a
 * broadcast posted from the main thread. Each frame's bytes are wrapped as a luminance source
 * covering the whole frame, binarized with a HybridBinarizer, and read by a fresh QRCodeReader.
 * Frames that hold no readable code make decode throw and are only logged. The broadcast uses the
 * action and extra constants of QrCodeScannedBroadcastReceiver, which is how the scan activity
 * gets the text.
 */
package de.torlalor.totp.android.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;

public class QrCodeDecodeFrameProcessor implements FrameProcessor {

    private Context context;
    /**
     * One handler bound to the main looper, shared by every instance because it is static, so the
     * broadcast is always sent from the main thread.
     */
    private static Handler MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    QrCodeDecodeFrameProcessor(Context context) {
        this.context = context;
    }

    @Override
    public void process(final Frame frame) {
        // Decoding runs on the calling frame processor thread; only the result is posted to
        // the main thread.
        try {
            Reader reader = new QRCodeReader();

            // The crop rectangle starts at 0,0 with the full width and height, so the whole frame
            // is searched; the first width times height bytes are read as luminance, and false
            // means the image is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame.getImage(), frame.getSize().width, frame.getSize().height, 0, 0, frame.getSize().width, frame.getSize().height, false);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

            Result result = reader.decode(bitmap);

            final String qrcode = result.getText();
            MAIN_THREAD_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    sendTextToActivity(context, qrcode);
                }
            });

        } catch (Exception e) {
            // Every frame without a QR code ends up here, so a failed decode only prints a stack
            // trace and the next frame is tried.
            e.printStackTrace();
        }
    }

    private void sendTextToActivity(Context context, String scannedText) {
        Intent i = new Intent();
        i.setAction(QrCodeScannedBroadcastReceiver.ACTION_QR_CODE_SCANNED);
        // Setting the package limits delivery to receivers inside this app.
        i.setPackage(context.getPackageName());
        i.putExtra(QrCodeScannedBroadcastReceiver.EXTRA_SCANNED_TEXT, scannedText);
        context.sendBroadcast(i);
    }

}
