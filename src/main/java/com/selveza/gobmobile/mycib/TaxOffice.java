/*
 * Three int constants, -1, 0 and 1, for a selection state.
 */
package com.selveza.gobmobile.mycib;

public class TaxOffice {
  public static final int NOT_SELECTED = -1;
  public static final int DEFAULT = 0;
  public static final int SELECTED = 1;
}
