/*
 * Scans camera preview frames for QR codes and stores any one-time-password token found in them.
 * While enabled and not paused, onPreviewFrame passes at most one frame per second to
 * PreviewCallbackImpl, and decoded results arrive at handleDecode. The first frame after
 * construction or after pause records the camera resolution and posts a message to
 * CriteriaHandler, which links the viewfinder to this object and redraws it. buildLuminanceSource
 * and getFramingRectInPreview cut the same central region out of the frame and out of the
 * on-screen surface. check() always passes.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.selveza.gobmobile.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.ScreenUtils;
import de.torlalor.totp.android.Token;
import de.torlalor.totp.android.onetimepasswords.TokenPersistence;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;

public class QrCodeCriteria implements
        PreviewCaptureCriteria,
        CaptureManager,
        CameraManager
{
    public static final String LOG_TAG = QrCodeCriteria.class.getName();
    /**
     * Minimum gap in milliseconds between two frames passed to the decoder.
     */
    private static final int DECODE_THRESHOLD = 1000;
    private static final int MESSAGE_UPDATE_UI = 0;

    private final FragmentActivity activity;
    private String characterSet;
    private String  urlPattern;
    private String  secureUrlPattern;
    /**
     * Starts false, so the constructor hides the surface until enable() is called.
     */
    private boolean enabled            = false;

    private CaptureHandler handler                 = null;
    private Map<DecodeHintType, ?> decodeHints;
    private PreviewCallbackImpl    previewCallbackImpl   = null;
    private Point                  cameraResolution     = null;
    private boolean                paused               = false;
    /**
     * Created with the no-argument constructor, so it delivers messages on the looper of the
     * thread that constructs this object.
     */
    private Handler                criteriaHandler      = new CriteriaHandler();
    private Rect                   framingRectInPreview = null;

    private ViewfinderView viewfinderView;
    private BeepManager    beepManager;
    /**
     * Time the last frame was passed to the decoder; it is set at construction, so the first
     * decode waits more than a second.
     */
    private long           lastTimeDecode;
    private final QrCodeSurface surface;

    QrCodeCriteria(FragmentActivity activity, QrCodeSurface surface)
    {
        this.activity = activity;
        this.surface = surface;

        this.viewfinderView = new ViewfinderView(activity);
        this.viewfinderView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        surface.addView(viewfinderView);
        if (!enabled)
        {
            surface.setVisibility(View.GONE);
        }

        this.beepManager = new BeepManager(activity);
        Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
        decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
        // decodeHints and characterSet have not been assigned at this point and are passed as
        // null.
        this.handler = new CaptureHandler(this, decodeFormats, decodeHints, characterSet, this);
        this.previewCallbackImpl = new PreviewCallbackImpl(this);
        this.previewCallbackImpl.setHandler(handler, R.id.kanzlei_restart_preview);
        this.lastTimeDecode = System.currentTimeMillis();
    }

    @Override
    public void resume()
    {
        paused = false;
    }

    @Override
    public void startPreview()
    {
    }

    @Override
    public void stopPreview()
    {
    }

    @Override
    public void pause()
    {
        // Clearing the resolution makes the first frame after resume repeat the viewfinder setup;
        // clearing the rectangle makes it be recomputed from the surface's size at that point.
        cameraResolution = null;
        framingRectInPreview = null;
        paused = true;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int orientation)
    {
        if (enabled && !paused)
        {
            // On the first frame the size is recorded and the viewfinder setup is posted rather
            // than run here, so it happens on criteriaHandler's looper.
            if (cameraResolution == null)
            {
                cameraResolution = new Point();
                cameraResolution.x = width;
                cameraResolution.y = height;
                // The message comes from the CaptureHandler's pool, but sending it through
                // criteriaHandler makes that handler its target, so CriteriaHandler handles it.
                Message message = handler.obtainMessage(MESSAGE_UPDATE_UI, this);
                criteriaHandler.sendMessage(message);
            }
            long now = System.currentTimeMillis();
            // Frames that arrive within 1000 ms of the last decoded one are dropped; at 30 frames
            // per second about one frame in 30 is decoded.
            if (now - lastTimeDecode > DECODE_THRESHOLD)
            {
                lastTimeDecode = now;
                previewCallbackImpl.onPreviewFrame(data, width, height, orientation);
            }
        }
    }

    public void disable()
    {
        this.enabled = false;
        this.surface.setVisibility(View.GONE);
    }

    public void enable()
    {
        this.enabled = true;
        this.surface.setVisibility(View.VISIBLE);
    }

    //    Camera Criteria interface methods
    @Override
    public CameraCriteriaManager.CriteriaResult check()
    {
        CameraCriteriaManager.CriteriaResult criteriaResult = new CameraCriteriaManager.CriteriaResult();
        // Always reports PASSED.
        criteriaResult.state = CameraCriteriaManager.State.PASSED;
        return criteriaResult;
    }

    @Override
    public boolean allowAutoTakingPicture()
    {
        return false;
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor, byte[] bytes)
    {
        // A decode without a bitmap is ignored entirely, with no beep.
        if (barcode != null)
        {
            this.beepManager.playBeepSoundAndVibrate();
            final String content = rawResult.getText();
            // Only texts containing "totp" are parsed as tokens; any other text just beeps.
            if (content != null && content.contains("totp"))
            {
                try
                {
                    Token token;
                    token = new Token(content);
                    final TokenPersistence persister = new TokenPersistence(this.activity);

                    // An already stored token closes the activity at once; a new token is saved in
                    // the background and the activity closes 2000 ms later.
                    if (persister.tokenExists(token))
                    {
                        this.activity.finish();
                    }
                    else
                    {
                        TokenPersistence.saveAsync(this.activity, token);
                        new Handler().postDelayed(this.activity::finish, 2000);
                    }
                }
                catch (Token.TokenUriInvalidException e)
                {
                    // An unparsable token URI is only logged, and the activity stays open.
                    Log.e(LOG_TAG, e.getMessage(), e);
                }
            }
        }
    }

    @Override
    public ViewfinderView getViewfinderView()
    {
        return viewfinderView;
    }

    @Override
    public void drawViewfinder()
    {
        this.viewfinderView.drawViewfinder();
    }

    @Override
    public void onDestroy()
    {
    }

    @Override
    public synchronized void requestPreviewFrame(Handler handler, int message, byte[] data)
    {
        // Points the preview callback at the given handler and message id for the frames it
        // decodes next.
        previewCallbackImpl.setHandler(handler, message);
    }

    @Override
    public void setDebuggable(boolean debuggable)
    {
    }

    @Override
    public Handler getHandler()
    {
        return handler;
    }

    //    Camera Manager interface implementations
    @Override
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height)
    {
        // Crops the frame to its centre, with left and right margins of width/5 and top and bottom
        // margins of height/3.5 truncated; a 1280x720 frame gives margins of 256 and 205 and a
        // 768x310 region.
        int leftOffset = width / 5;
        int topOffset = (int) (height / 3.5f);
        int rightOffset = leftOffset;
        int bottomOffset = topOffset;
        int surfaceWidth = this.surface.getWidth();
        int surfaceHeight = this.surface.getHeight();

        // Maps frame coordinates to surface coordinates for the viewfinder's dots; a 1080-wide
        // surface over a 1280-wide frame gives 0.84375.
        final float scaleFactorX = (float) surfaceWidth / (float) width;
        final float scaleFactorY = (float) surfaceHeight / (float) height;
        viewfinderView.setScaleFactorForDotsX(scaleFactorX);
        viewfinderView.setScaleFactorForDotsY(scaleFactorY);

        Rect rect = getFramingRectInPreview();
        if (rect != null)
        {
            return new PlanarYUVLuminanceSource(data, width, height, leftOffset,
                    topOffset, width - leftOffset - rightOffset,
                    height - topOffset - bottomOffset, false);
        }
        return null;
    }

    @Override
    public synchronized Rect getFramingRectInPreview()
    {
        // Uses the same margins as buildLuminanceSource but applied to the surface size, and is
        // cached until pause(); a 1080x1920 surface gives the rectangle (216, 548, 864, 1372).
        if (framingRectInPreview == null)
        {
            int surfaceWidth = this.surface.getWidth();
            int surfaceHeight = this.surface.getHeight();

            int leftOffset = surfaceWidth / 5;
            int topOffset = (int) (surfaceHeight / 3.5f);
            int rightOffset = leftOffset;
            int bottomOffset = topOffset;
            Rect rect = new Rect(leftOffset, topOffset, surfaceWidth - rightOffset, surfaceHeight - bottomOffset);
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    @Override
    public int getOrientation()
    {
        return ScreenUtils.getScreenOrientation(activity);
    }

    @Override
    public Point getCameraResolution()
    {
        // Null until the first frame after construction or after pause arrives.
        return cameraResolution;
    }

    public static class CriteriaHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            switch (msg.what)
            {
                // Gives the viewfinder this object as its camera manager, so it can read the
                // resolution and the framing rectangle, then refreshes the beep settings and
                // redraws; other message codes are ignored.
                case MESSAGE_UPDATE_UI:
                    QrCodeCriteria criteria = (QrCodeCriteria) msg.obj;
                    criteria.viewfinderView.setCameraManager(criteria);
                    criteria.beepManager.updatePrefs();
                    criteria.viewfinderView.invalidate();
                    break;

                default:
                    break;
            }
        }
    }
}
