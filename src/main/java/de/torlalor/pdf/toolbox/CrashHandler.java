/*
 * Reports a native crash by logging the current Java stack trace.
 */
package de.torlalor.pdf.toolbox;

import de.torlalor.doxisafe.android.common.exception.NativeException;
import de.torlalor.doxisafe.android.common.log.Log;

public class CrashHandler {
	
	private static final String LOG_TAG = CrashHandler.class.getSimpleName();
	
	@SuppressWarnings("unused")
	public static void nativeCrashed() {
		// The exception is never thrown. It only captures the stack, which is printed to standard
		// error and logged at error level.
		NativeException nativeException = new NativeException("Native crash here (native trace should follow after the Java trace)");
		nativeException.printStackTrace();
		Log.e(LOG_TAG, nativeException.getMessage(), nativeException);
	}

}
