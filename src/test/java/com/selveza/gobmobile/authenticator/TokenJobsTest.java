/*
 * Runs the authenticator flows under Robolectric and checks what ends up in TokenPersistence, in
 * the list rows and on the 2FA screen. setUp clears the app's singletons, gives each test its own
 * CustomizationPortal, grants the camera permission and registers one back camera; tearDown closes
 * each camera screen opened through openCamera, then the portal and the camera info. Camera tests
 * open KanzleiCameraActivity through openCamera and feed it frames from qrFrame through
 * holdInFrontOfCamera, which repeats the frame until the expected effect shows. The other tests
 * save a token through store, which waits for the background save, and fix the clock with
 * SystemClock so the codes shown are known.
 */
package com.selveza.gobmobile.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selveza.gobmobile.JobRuns;
import com.selveza.gobmobile.KanzleiCameraActivity;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.doxigate.Doxigate2FActivity;
import com.selveza.gobmobile.mycib.CustomizationPortal;

import de.torlalor.totp.android.Token;
import de.torlalor.totp.android.onetimepasswords.TokenPersistence;
import de.torlalor.totp.android.qrcode.QrCodeScanActivity;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.Frame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The one-time-password jobs as a user runs them: add a token from its QR code with the app's
 * camera, see the tokens with their current codes, hand a code to the 2FA screen, and the older
 * scanner QrCodeScanActivity. The camera is Robolectric's ShadowCamera, fed with preview frames of
 * a QR code made here; codes are checked against the test vectors of RFC 6238 (de.torlalor.totp is
 * listed under instrumentedPackages, so tokens read Robolectric's clock).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenJobsTest {
    /** RFC 6238's SHA-1 seed "12345678901234567890" in Base32. */
    private static final String SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
    /**
     * The path gives the token id checked in the first test; the row shows the part after the
     * colon as label and the issuer parameter as issuer.
     */
    private static final String URI = "otpauth://totp/Kanzlei:alice@example.com?secret=" + SECRET + "&issuer=Kanzlei";

    private Context context;
    private CustomizationPortal portal;
    /**
     * Filled only by openCamera, so tearDown can take each camera screen through pause, stop and
     * destroy.
     */
    private final List<ActivityController<KanzleiCameraActivity>> cameras = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs first, so the singletons built on an earlier test's application are gone before
        // this test's application is used.
        JobRuns.reset();
        context = RuntimeEnvironment.getApplication();
        portal = new CustomizationPortal().use(context);
        // The user lets the app use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // addCameraInfo is static, so the entry outlives the test unless tearDown clears it.
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void tearDown() {
        // The user leaves the camera screens, which ends their scanning.
        for (ActivityController<KanzleiCameraActivity> camera : cameras) {
            // Each controller was set up to resumed, so pause has to come before stop and destroy.
            camera.pause().stop().destroy();
        }
        portal.close();
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void addingATokenFromItsQrCodeStoresItAndTheListShowsIt() throws Exception {
        // setup runs create, start and resume; a new test has no stored tokens, so the empty-state
        // view is expected.
        KanzleiTokenActivity tokens = Robolectric.buildActivity(KanzleiTokenActivity.class).setup().get();
        assertEquals(View.VISIBLE, tokens.findViewById(R.id.empty_state_authenticator).getVisibility());

        tokens.findViewById(R.id.new_account).performClick();
        // The click must start the camera in QR mode, which openCamera asserts before building the
        // screen.
        KanzleiCameraActivity camera = openCamera(shadowOf(tokens).getNextStartedActivity());
        // length reads the preferences anew on every call, so the condition turns true once the
        // background save has committed.
        holdInFrontOfCamera(camera, URI, "the token was not stored", () -> new TokenPersistence(context).length() == 1);

        assertEquals("Kanzlei:alice@example.com", new TokenPersistence(context).get(0).getID());
        // The list refreshes on the broadcast that the token was saved.
        RecyclerView list = tokens.findViewById(R.id.list);
        // Polled because the save and its broadcast run off the main thread, so a single idle
        // could come too early.
        JobRuns.await("the list does not show the token", () -> list.getChildCount() == 1);
        assertEquals("alice@example.com", ((TextView) list.getChildAt(0).findViewById(R.id.token_label)).getText().toString());
        // Two seconds of looper time let a delayed finish of the camera screen run before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void aQrCodeThatIsNoTokenIsRefused() throws Exception {
        // Built by hand with the extras openCamera checks, so this test needs no list screen.
        KanzleiCameraActivity camera = openCamera(new Intent(context, KanzleiCameraActivity.class)
                .putExtra("START_CAMERA", true).putExtra("ARG_START_CAMERA_WITH_QR_CODE_MODE", true));
        Vibrator vibrator = (Vibrator) camera.getSystemService(Context.VIBRATOR_SERVICE);
        // It is read (the scanner vibrates) but stored as nothing, and the camera stays open.
        holdInFrontOfCamera(camera, "https://example.com/totp?secret=" + SECRET, "the code was not read",
                () -> shadowOf(vibrator).getMilliseconds() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Despite the decoded frame the store stays empty and, below, the screen stays open.
        assertEquals(0, new TokenPersistence(context).length());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void theListShowsEachTokenWithItsCurrentCode() throws Exception {
        // Set before the token is stored, so the list's first refresh already computes the code
        // for 59 s.
        SystemClock.setCurrentTimeMillis(59_000L);
        store(URI);
        KanzleiTokenActivity tokens = Robolectric.buildActivity(KanzleiTokenActivity.class).setup().get();
        RecyclerView list = tokens.findViewById(R.id.list);
        // One idle pass lets the list lay out and bind its row before getChildAt(0) is read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        assertEquals("Kanzlei", ((TextView) row.findViewById(R.id.token_issuer)).getText().toString());
        // RFC 6238's SHA-1 codes at 59 s and 1111111109 s, six digits.
        assertEquals("287082", ((TextView) row.findViewById(R.id.token_code)).getText().toString());
        SystemClock.setCurrentTimeMillis(1_111_111_109_000L);
        // Moving the clock changes nothing shown by itself; the row is expected to show the new
        // code once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // The leading zero shows the code is padded to six digits.
        assertEquals("081804", ((TextView) row.findViewById(R.id.token_code)).getText().toString());
    }

    @Test
    public void aTappedCodeGoesBackToTheTwoFactorScreen() throws Exception {
        SystemClock.setCurrentTimeMillis(59_000L);
        store(URI);
        // Brings the app through first start and sign-up, up to the document list, before the 2FA
        // screen is built.
        JobRuns.signUp("geheim");
        ActivityController<Doxigate2FActivity> twoFa = Robolectric.buildActivity(Doxigate2FActivity.class).setup();
        twoFa.get().findViewById(R.id.show_authenticator).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(twoFa.get()).getNextStartedActivityForResult();
        // The authenticator is started for a result, and the result must come back under this
        // request code.
        assertEquals(804, opened.requestCode);

        // Built from the intent the 2FA screen sent, as the system would start it.
        KanzleiTokenActivity tokens = Robolectric.buildActivity(KanzleiTokenActivity.class, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) tokens.findViewById(R.id.list)).getChildAt(0).performClick();
        assertTrue(tokens.isFinishing());

        twoFa.pause();
        // Robolectric does not route the result by itself: the 2FA screen is paused, handed the
        // tokens screen's result code and data, then resumed, as the system does around
        // onActivityResult.
        shadowOf(twoFa.get()).receiveResult(opened.intent, shadowOf(tokens).getResultCode(), shadowOf(tokens).getResultIntent());
        twoFa.resume();
        // The code for 59 s, the same one the list showed, lands in the password field.
        assertEquals("287082", ((TextView) twoFa.get().findViewById(R.id.sign_in_password)).getText().toString());
    }

    @Test
    public void theQrCodeScanActivityStoresTheTokenItSees() throws Exception {
        Intent start = new Intent(context, QrCodeScanActivity.class);
        // Fails here if the scanner is not declared in the manifest, before any screen is built.
        assertNotNull(context.getPackageManager().resolveActivity(start, 0));
        QrCodeScanActivity scanner = Robolectric.buildActivity(QrCodeScanActivity.class, start).setup().get();
        // This scanner gets its frame through Fotoapparat, not through the ShadowCamera that
        // KanzleiCameraActivity uses; the frame is shown once, and the wait below covers the save
        // off the main thread.
        Fotoapparat.showToRunningCameras(new Frame(new Resolution(640, 480), qrFrame(URI, 640, 480)));
        JobRuns.await("the token was not stored", () -> new TokenPersistence(context).length() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void theCodesFollowRfc6238ForTheTokensAlgorithmDigitsAndPeriod() throws Exception {
        SystemClock.setCurrentTimeMillis(59_000L);
        String uri = "otpauth://totp/alice?digits=8&secret=";
        // Tokens are built directly here, with no store or screen; digits=8 asks for eight digits.
        assertEquals("94287082", new Token(uri + SECRET).getCode());
        // The SHA-256 and SHA-512 seeds are the same digits repeated to 32 and 64 bytes.
        assertEquals("46119246", new Token(uri + SECRET + "GEZDGNBVGY3TQOJQGEZA&algorithm=SHA256").getCode());
        // The algorithm is given in lower case here, so its parsing is expected to ignore case.
        assertEquals("90693936", new Token(uri + SECRET + SECRET + SECRET + "GEZDGNA=&algorithm=sha512").getCode());
        // With 60 s periods, 59 s is still the first period: RFC 4226's code for count 0.
        assertEquals("755224", new Token("otpauth://totp/alice?period=60&secret=" + SECRET).getCode());
    }

    @Test
    public void aBadUriIsRefused() {
        // Each URI breaks one rule: a scheme other than otpauth, a type other than totp, an empty
        // label, no secret, a secret with a character outside Base32, nine digits, an unsupported
        // algorithm.
        for (String uri : new String[]{
                "https://example.com/totp?secret=" + SECRET,
                "otpauth://motp/alice?secret=" + SECRET,
                "otpauth://totp/?secret=" + SECRET,
                "otpauth://totp/alice",
                "otpauth://totp/alice?secret=GEZ1",
                "otpauth://totp/alice?digits=9&secret=" + SECRET,
                "otpauth://totp/alice?algorithm=MD5&secret=" + SECRET}) {
            try {
                new Token(uri);
                // fail throws an AssertionError, which the catch below does not take, so an
                // accepted URI ends the test.
                fail("accepted " + uri);
            } catch (Token.TokenUriInvalidException expected) {
                // refused
            }
        }
    }

    /**
     * Waits for exactly one stored token, so it only suits a store that was empty before.
     */
    private static void store(String uri) throws Token.TokenUriInvalidException {
        Context context = RuntimeEnvironment.getApplication();
        TokenPersistence.saveAsync(context, new Token(uri));
        JobRuns.await("the token was not stored", () -> new TokenPersistence(context).length() == 1);
    }

    private KanzleiCameraActivity openCamera(Intent intent) {
        assertEquals(KanzleiCameraActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("ARG_START_CAMERA_WITH_QR_CODE_MODE", false));
        ActivityController<KanzleiCameraActivity> controller = Robolectric.buildActivity(KanzleiCameraActivity.class, intent).setup();
        // Kept so tearDown closes the screen even when an assertion fails later.
        cameras.add(controller);
        KanzleiCameraActivity camera = controller.get();
        // Polled until the screen has a camera, so the preview callbacks that follow have a
        // target.
        JobRuns.await("the camera did not open", () -> camera.getCamera() != null);
        return camera;
    }

    /** Holds the QR code of text in front of the camera, frame after frame, until done holds. */
    private static void holdInFrontOfCamera(KanzleiCameraActivity screen, String text, String what, BooleanSupplier done) throws WriterException {
        Camera camera = screen.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is built at the preview size the camera reports, so its byte length matches a
        // preview frame of that camera.
        byte[] frame = qrFrame(text, size.width, size.height);
        JobRuns.await(what, () -> {
            // Each poll feeds the frame again, so the test does not depend on which frame the
            // scanner decodes.
            shadowOf(camera).invokePreviewCallback(frame);
            return done.getAsBoolean();
        });
    }

    /** A grey NV21 preview frame with the QR code of text in its middle. */
    private static byte[] qrFrame(String text, int width, int height) throws WriterException {
        // The code square is a third of the height, which fits whenever width is at least height /
        // 3; for 640x480 it asks for 160x160.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height / 3, height / 3);
        // NV21 is a full-size Y plane followed by V and U at a quarter of the resolution, so the
        // buffer holds width * height * 3 / 2 bytes: 460800 for 640x480.
        byte[] frame = new byte[width * height * 3 / 2];
        // Y bytes of 255 make the background as bright as it goes.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        // 128 is the neutral chroma value, so the frame carries no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - code.getWidth()) / 2;
        // Centres the code: a 160x160 code in 640x480 gets left 240 and top 160.
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Only the Y plane is written; a dark module sets luma 0 at row top + y,
                    // column left + x.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
