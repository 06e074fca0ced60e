/*
 * Declares the native methods that IPLJob forwards to. Each is a static JNI method whose body
 * lives in native code, so its library must be loaded before the first call or the call fails with
 * UnsatisfiedLinkError.
 */
package swig.jni.de.cib.ipl;

public class IPLJobJNI {
  public final static native long CibImageProcessingGetVersion(long[] svnVersion);
  public final static native long CibImageProcessingGetVersionText(byte[] versionText);
  public final static native long CibImageProcessingJobCreate(long[] jobHandle);
  public final static native long CibImageProcessingJobFree(long[] jobHandle);
  public final static native long CibImageProcessingJobRun(long jobHandle);
  public final static native long CibImageProcessingJobGetProperty(long jobHandle, String name, byte[] value);
  public final static native long CibImageProcessingJobSetProperty(long jobHandle, String name, String value);
  public final static native long CibImageProcessingJobGetError(long jobHandle, int[] error);
  public final static native long CibImageProcessingJobGetErrorText(long jobHandle, byte[] errorText);
  /**
   * Typed as Object at the native boundary; IPLJob passes an Android Bitmap here.
   */
  public final static native long CibImageProcessingJobAddInputImage(long jobHandle, Object image);
  /**
   * bitmapFormat receives 4 or 1 from IPLJob, and the returned Object is cast back to Bitmap
   * there.
   */
  public final static native Object CibImageProcessingJobGetOutputImage(long jobHandle, long index, long bitmapFormat);
}
