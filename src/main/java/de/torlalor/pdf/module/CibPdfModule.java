/*
 * Wraps a native PDF job object in a fluent builder. The constructor loads the native library and
 * creates the job with its licensing properties already set. The path setters and execute return
 * this so calls can chain, and results are read back as named properties. A typical chain sets the
 * paths, calls execute, reads properties, then calls delete.
 */
package de.torlalor.pdf.module;

import android.content.Context;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;

import swig.jni.de.cib.pdf.CibPdfModuleJobInterface;

public class CibPdfModule {
  private static final String LOG_TAG = CibPdfModule.class.getSimpleName();

  private CibPdfModuleJobInterface cibPdfModuleJobInterface;

  public void loadPdfModule() {
    System.out.println(LOG_TAG + " Loading pdfModule library...");
    // The library name gets a 64 suffix when ContextProvidingApplication.is64bit is true.
    // System.loadLibrary skips a library that is already loaded, so later instances do not load it
    // again.
    System.loadLibrary("cibpdfmodule" + (ContextProvidingApplication.is64bit? "64" : ""));
    System.out.println(LOG_TAG + " Loaded!");
  }

  public CibPdfModule() {
    loadPdfModule();
    // The library is loaded before the job interface is created, because the job interface calls
    // native code.
    cibPdfModuleJobInterface = new CibPdfModuleJobInterface();
    // pdf toolbox licensing
    cibPdfModuleJobInterface.setProperty("LicenseCompany", ToolboxUtils.getPdfToolboxLicenseCompany());
    cibPdfModuleJobInterface.setProperty("LicenseKey", ToolboxUtils.getPdfToolboxLicenseKey());
  }

  public CibPdfModule inputFilePath(final String filePath) {
    cibPdfModuleJobInterface.setProperty("InputFilename", filePath);
    return this;
  }

  public CibPdfModule outputFilePath(final String filePath) {
    cibPdfModuleJobInterface.setProperty("OutputFilename", filePath);
    return this;
  }

  public String getProperty(final String propertyName) {
    return cibPdfModuleJobInterface.getProperty(propertyName);
  }

  /*
   * Starts execution of a configured command.
   */
  public CibPdfModule execute() {
    cibPdfModuleJobInterface.execute();
    return this;
  }

  public void delete() {
    cibPdfModuleJobInterface.delete();
  }

  public String getImageInfo() {
    return getProperty("ImageInfo");
  }

  /**
   * Trace function for pdf module.
   *
   * @param context application context
   * @return pdfModule instance
   */
  public CibPdfModule trace(Context context) {
    return this;
  }

}
