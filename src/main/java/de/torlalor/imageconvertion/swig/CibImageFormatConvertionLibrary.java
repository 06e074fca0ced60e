/*
 * Each static method passes its arguments unchanged to the same-named native method in
 * CibImageFormatConvertionLibraryJNI and returns that long result as is. Array parameters let
 * native code write values back, because Java passes array references. The job handle is an opaque
 * long that the caller keeps and passes into the later job calls.
 */
package de.torlalor.imageconvertion.swig;

//------- Public Methods ----------

public class CibImageFormatConvertionLibrary implements CibImageFormatConvertionLibraryConstants {
	public static long CibPreviewCreationGetVersion(int[] majorMinorBugfixBuild) {
		return CibImageFormatConvertionLibraryJNI.CibPreviewCreationGetVersion(majorMinorBugfixBuild);
	}

	public static long CibPreviewCreationGetVersionText(byte[] version) {
		return CibImageFormatConvertionLibraryJNI.CibPreviewCreationGetVersionText(version);
	}

	/**
	 * The one-element array gives the native side a slot for the new handle, which the caller
	 * reads from element 0 afterwards.
	 */
	public static long CibPreviewCreationJobCreate(long[] job) {
		return CibImageFormatConvertionLibraryJNI.CibPreviewCreationJobCreate(job);
	}

	public static long CibPreviewCreationJobFree(long[] job) {
		return CibImageFormatConvertionLibraryJNI.CibPreviewCreationJobFree(job);
	}

	public static long CibPreviewCreationJobRun(long job) {
		return CibImageFormatConvertionLibraryJNI.CibPreviewCreationJobRun(job);
	}

	public static long CibPreviewCreationJobSetProperty(long job, String property, String value)
	{
		return CibImageFormatConvertionLibraryJNI.CibPreviewCreationJobSetProperty(job, property, value);
	}

	public static long CibPreviewCreationJobGetProperty(long job, String property, byte[] value)
	{
		return CibImageFormatConvertionLibraryJNI.CibPreviewCreationJobGetProperty(job, property, value);
	}

	public static long CibPreviewCreationJobGetError(long job, int[] error)
	{
		return CibImageFormatConvertionLibraryJNI.CibPreviewCreationJobGetError(job, error);
	}

	public static long CibPreviewCreationJobGetErrorText(long job, byte[] error)
	{
		return CibImageFormatConvertionLibraryJNI.CibPreviewCreationJobGetErrorText(job, error);
	}
}
