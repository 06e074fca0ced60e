/*
 * Checks the prompt texts, Android version and permission, and reports the first failure to the
 * callback; only when all pass does displayBiometricPrompt show the platform prompt. Each prompt
 * gets a fresh CancellationSignal, kept in a field so that cancel() can stop it later. The
 * platform's outcomes are turned into BiometricCallback calls, and several error codes are mapped
 * to their own methods. Instances come only from BiometricBuilder.build(), which copies the
 * builder's context and texts into final fields.
 */
package com.selveza.gobmobile.login.biometric;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

/**
 * Shows the platform's biometric prompt (Android 9 and up) and reports the outcome to a
 * {@link BiometricCallback}. Built with {@link BiometricBuilder}.
 */
public class BiometricManager {

    private final Context context;

    private final String title;

    private final String negativeButtonText;

    /**
     * Signal of the running authentication; null while none runs.
     */
    private CancellationSignal cancellationSignal;

    /**
     * Private, so build() is the only way in; the values are read once here, and later setter
     * calls on the same builder do not change this manager.
     */
    private BiometricManager(BiometricBuilder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.negativeButtonText = builder.negativeButtonText;
    }

    /**
     * Shows the prompt, or reports at once to the callback why it can't be shown.
     */
    public void authenticate(@NonNull BiometricCallback callback) {
        // The text checks run before the version check, so a missing title is reported as an
        // internal error even on a device below Android 9.
        if (title == null) {
            callback.onBiometricAuthenticationInternalError("Biometric dialog title cannot be null");
            return;
        }
        if (negativeButtonText == null) {
            callback.onBiometricAuthenticationInternalError("Biometric dialog negative button text cannot be null");
            return;
        }
        // Below P the platform BiometricPrompt does not exist; returning here keeps
        // displayBiometricPrompt, which needs API level P, from being reached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback.onSdkVersionNotSupported();
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED) {
            callback.onBiometricAuthenticationPermissionNotGranted();
            return;
        }
        displayBiometricPrompt(callback);
    }

    /**
     * Cancels the running authentication, if any.
     */
    public void cancel() {
        // The signal is null until the first prompt is shown, and a signal that is already
        // cancelled is not cancelled again.
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private void displayBiometricPrompt(final BiometricCallback callback) {
        // A new signal for every prompt, because a cancelled signal stays cancelled; cancel()
        // therefore reaches only the most recent prompt.
        cancellationSignal = new CancellationSignal();
        // The negative button reports onAuthenticationCancelled, the same call as the CANCELED and
        // USER_CANCELED errors below, so every kind of dismissal looks the same to the caller. All
        // callbacks run on the main thread's executor.
        BiometricPrompt prompt = new BiometricPrompt.Builder(context)
                .setTitle(title)
                .setNegativeButton(negativeButtonText, context.getMainExecutor(),
                        (dialogInterface, which) -> callback.onAuthenticationCancelled())
                .build();
        prompt.authenticate(cancellationSignal, context.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Missing hardware or enrolment is not checked beforehand; it arrives here as an
                // error. Any other code, such as a lockout, is passed on unchanged with its text.
                switch (errorCode) {
                    case BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT:
                        callback.onBiometricAuthenticationNotSupported();
                        break;
                    case BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS:
                        callback.onBiometricAuthenticationNotAvailable();
                        break;
                    case BiometricPrompt.BIOMETRIC_ERROR_CANCELED:
                    case BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED:
                        callback.onAuthenticationCancelled();
                        break;
                    default:
                        callback.onAuthenticationError(errorCode, errString);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                callback.onAuthenticationHelp(helpCode, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                callback.onAuthenticationSuccessful();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthenticationFailed();
            }
        });
    }

    /**
     * Collects the texts of the prompt.
     */
    public static class BiometricBuilder {

        private final Context context;

        private String title;

        private String negativeButtonText;

        public BiometricBuilder(Context context) {
            this.context = context;
        }

        public BiometricBuilder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        /**
         * Text of the button that dismisses the prompt.
         */
        public BiometricBuilder setNegativeButtonText(@NonNull String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * Checks nothing; if a text is missing, authenticate reports it later as an internal
         * error.
         */
        public BiometricManager build() {
            return new BiometricManager(this);
        }
    }
}
