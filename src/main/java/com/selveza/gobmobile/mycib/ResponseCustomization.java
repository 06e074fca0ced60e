/*
 * Gson model of the customization response: each field is filled from the JSON key in its
 * SerializedName, and keys absent from the JSON leave the field null.
 */
package com.selveza.gobmobile.mycib;

import com.google.gson.annotations.SerializedName;

public class ResponseCustomization {
  @SerializedName("customerProductId")
  String customerProductId;

  @SerializedName("type")
  String type;

  @SerializedName("logoHeader")
  String logoHeader;

  @SerializedName("logoWelcome")
  String logoWelcome;

  @SerializedName("applicationName")
  String applicationName;

  @SerializedName("appColor")
  String appColor;

  @SerializedName("termsUrl")
  String termsUrl;

  @SerializedName("privacyUrl")
  String privacyUrl;

  /**
   * The JSON key androidIcon is stored in a field named icon.
   */
  @SerializedName("androidIcon")
  String icon;

  @SerializedName("premium")
  Premium premium;

  static class Premium {
    @SerializedName("imprint")
    String imprint;

    @SerializedName("options")
    Options options;
  }

  /**
   * Boolean wrappers rather than boolean keep a missing option as null, distinct from an explicit
   * false.
   */
  public static class Options {
    //Color mode
    @SerializedName("color")
    Boolean color;
    @SerializedName("blackwhite")
    Boolean blackwhite;
    @SerializedName("greyscale")
    Boolean greyscale;
    //Compression
    @SerializedName("mrcCompressionNormal")
    Boolean mrcCompressionNormal;
    @SerializedName("mrcCompressionHigh")
    Boolean mrcCompressionHigh;
    @SerializedName("bwCompression")
    Boolean bwCompression;
    @SerializedName("ocr")
    Boolean ocr;
  }

}
