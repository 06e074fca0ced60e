/*
 * Shared key strings for OCR input and output paths, URI lists, language and job values, so
 * writers and readers use identical names.
 */
package de.torlalor.doxisafe.android.common.util;

public class OcrConstants {
  public static final String ARG_OUTPUT = "OUTPUT_FILE_PATH";
  public static final String ARG_OUTPUT_URI_LIST = "OUTPUT_URI_LIST";
  public static final String ARG_INPUT = "INPUT_FILE_PATH";
  public static final String ARG_INPUT_URI_LIST = "INPUT_URI_LIST";
  public static final String ARG_LANGUAGE = "Language";
  public static final String ARG_INPUT_JOB = "INPUT_JOB";
  public static final String ARG_OUTPUT_JOB = "OUTPUT_JOB";
}
