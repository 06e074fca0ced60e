package com.selveza.gobmobile;

import com.selveza.gobmobile.base.DoxisafeCameraActivity;

/**
 * The app's camera screen: takes document photos for the scan process and reads token QR codes
 * (extra ARG_START_CAMERA_WITH_QR_CODE_MODE).
 */
public class KanzleiCameraActivity extends DoxisafeCameraActivity {
}
