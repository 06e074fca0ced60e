/*
 * Static Java entry points to a native image processing library, each forwarding its arguments
 * unchanged to the matching IPLJobJNI method and returning its long result. Job create and free
 * take the handle as a long array, while the other job calls take the handle value itself.
 * Version, property, and error text calls take caller-supplied byte or int arrays. The output
 * image call is the only one that changes its arguments before forwarding.
 */
package swig.jni.de.cib.ipl;

import android.graphics.Bitmap;

public class IPLJob {
  public static long CibImageProcessingGetVersion(long svnVersion[]) {
    return IPLJobJNI.CibImageProcessingGetVersion(svnVersion);
  }

  public static long CibImageProcessingGetVersionText(byte versionText[]) {
    return IPLJobJNI.CibImageProcessingGetVersionText(versionText);
  }

  public static long CibImageProcessingJobCreate(long jobHandle[]) {
    return IPLJobJNI.CibImageProcessingJobCreate(jobHandle);
  }

  public static long CibImageProcessingJobFree(long jobHandle[]) {
    return IPLJobJNI.CibImageProcessingJobFree(jobHandle);
  }

  public static long CibImageProcessingJobRun(long jobHandle) {
    return IPLJobJNI.CibImageProcessingJobRun(jobHandle);
  }

  public static long CibImageProcessingJobGetProperty(long jobHandle, String name, byte value[]) {
    return IPLJobJNI.CibImageProcessingJobGetProperty(jobHandle, name, value);
  }

  public static long CibImageProcessingJobSetProperty(long jobHandle, String name, String value) {
    return IPLJobJNI.CibImageProcessingJobSetProperty(jobHandle, name, value);
  }

  public static long CibImageProcessingJobGetError(long jobHandle, int error[]) {
    return IPLJobJNI.CibImageProcessingJobGetError(jobHandle, error);
  }

  public static long CibImageProcessingJobGetErrorText(long jobHandle, byte errorText[]) {
    return IPLJobJNI.CibImageProcessingJobGetErrorText(jobHandle, errorText);
  }

  public static long CibImageProcessingJobAddInputImage(long jobHandle, Bitmap bitmap) {
    return IPLJobJNI.CibImageProcessingJobAddInputImage(jobHandle, bitmap);
  }

  public static Bitmap CibImageProcessingJobGetOutputImage(long jobHandle, long index, Bitmap.Config config) {
    // RGB_565 is sent as 4 and every other config as 1. config must be non-null because equals is
    // called on it, and the returned Object is cast to Bitmap.
    return (Bitmap) IPLJobJNI.CibImageProcessingJobGetOutputImage(jobHandle, index, config.equals(Bitmap.Config.RGB_565) ? 4 : 1);
  }

}
