package com.selveza.gobmobile.login.biometric;

/**
 * Results of {@link BiometricManager#authenticate(BiometricCallback)}.
 */
public interface BiometricCallback {

    /**
     * The device runs an Android version without the platform's biometric prompt (below 9).
     */
    void onSdkVersionNotSupported();

    /**
     * The device has no biometric hardware.
     */
    void onBiometricAuthenticationNotSupported();

    /**
     * No fingerprint or other biometric is enrolled on the device.
     */
    void onBiometricAuthenticationNotAvailable();

    /**
     * The app lacks the permission to use the biometric hardware.
     */
    void onBiometricAuthenticationPermissionNotGranted();

    /**
     * The prompt could not be shown, for example because its title is missing.
     */
    void onBiometricAuthenticationInternalError(String error);

    /**
     * A biometric was offered but not recognised; the prompt stays open.
     */
    void onAuthenticationFailed();

    /**
     * The user dismissed the prompt, or it was cancelled.
     */
    void onAuthenticationCancelled();

    void onAuthenticationSuccessful();

    void onAuthenticationHelp(int helpCode, CharSequence helpString);

    void onAuthenticationError(int errorCode, CharSequence errString);
}
