/*
 * Shows an error dialog through AlertCallbacks. With a throwable, the message resource id is
 * resolved to text, and the detail is the throwable's toString followed by one line for each
 * non-null stack frame. Without a throwable, the overload taking a resource id is called with null
 * detail text.
 */
package de.torlalor.doxisafe.android.common.util;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;

public class AlertUtils {

    public static void informUser(AlertCallbacks alertCallbacks, final int title, final int message, Throwable throwable) {

        String exceptionText = null;

        if (throwable != null) {

            exceptionText = throwable.toString();

            StackTraceElement[] trace = throwable.getStackTrace();

            if (trace != null) {

                for (StackTraceElement traceElement : trace) {

                    if (traceElement != null) {

                        // Each frame is appended after a newline, giving for example
                        // "java.io.IOException: x" followed by one line per frame.
                        exceptionText = exceptionText + "\n"
                                + traceElement.toString();
                    }

                }
            }

            alertCallbacks.showExceptionDialog(title, ContextProvidingApplication.context().getResources().getString(message), exceptionText);
            return;
        }
        // Without a throwable, the message stays a resource id and the detail text passed on is
        // null.
        alertCallbacks.showExceptionDialog(title, message, exceptionText);
    }
}
