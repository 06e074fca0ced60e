/*
 * Declares the native entry points behind CibImageFormatConvertionLibrary, with the same
 * parameters as each wrapper method. Calling any of them throws UnsatisfiedLinkError unless a
 * native library exporting these symbols has been loaded first, for example through
 * System.loadLibrary.
 */
package de.torlalor.imageconvertion.swig;

//------- Public Methods ----------

public class CibImageFormatConvertionLibraryJNI {
	public final static native long CibPreviewCreationGetVersion (int[] majorMinorBugfixBuild);
	public final static native long CibPreviewCreationGetVersionText (byte[] version);
	public final static native long CibPreviewCreationJobCreate (long[] job);
	public final static native long CibPreviewCreationJobFree (long[] job);
	public final static native long CibPreviewCreationJobRun (long job);
	public final static native long CibPreviewCreationJobSetProperty (long job, String property, String value);
	public final static native long CibPreviewCreationJobGetProperty (long job, String property, byte[] value);
	public final static native long CibPreviewCreationJobGetError (long job, int[] error);
	public final static native long CibPreviewCreationJobGetErrorText (long job, byte[] error);
}
