/*
 * Copies a fixed set of EXIF tags between an image file and an ExifMetadata map. readMetadata
 * builds a private instance only to carry the file name into the extractor. The extractor reads
 * each tag through ExifInterface and stores it only when present, turning the flash bits into
 * "ON"/"OFF" and the white balance codes into "Auto"/"Manual". It ends by adding the image width
 * and length. writeMetadata goes the other way for most of the same tags, maps those words back to
 * codes and saves the file once at the end; width and length are read but never written.
 */
package de.torlalor.doxisafe.android.common.metadata;

import androidx.exifinterface.media.ExifInterface;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;

import java.io.File;
import java.io.IOException;

public class MetadataProcessor {
    private static final String LOG_TAG = MetadataProcessor.class.getSimpleName();
    /**
     * Path handed to ExifInterface and, for the image size, to BitmapUtils.
     */
    private final String imageFileName;

    /**
     * Private, so instances exist only inside readMetadata.
     */
    private MetadataProcessor(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    /**
     * Passing true leaves TAG_ORIENTATION out, so a later writeMetadata with this map keeps the
     * target file's own orientation. Never returns null: after an I/O error the map holds whatever
     * was read before it.
     */
    public static ExifMetadata readMetadata(String imageFileName, boolean withoutOrientation) {
        return extractMetadataFromJpegReader(new MetadataProcessor(imageFileName), withoutOrientation);
    }

    /**
     * Copies only the listed tags. Tags absent from metadata, or holding null, keep the file's
     * current value. A null file name or null metadata does nothing. Values are passed as their
     * strings, so each must already be in a form ExifInterface accepts for that tag, except the
     * flash and white balance words from readMetadata, which are mapped back to their numbers.
     */
    public static void writeMetadata(String imageFileName, ExifMetadata metadata) {
        // The setAttribute calls below change only ExifInterface's in-memory copy; nothing reaches
        // the file until saveAttributes.
        if (imageFileName != null && metadata != null) {
            try {
                ExifInterface exif = new ExifInterface(imageFileName);
                // The same pattern repeats for each tag below: an entry that is absent or whose
                // value is null is skipped, so the file keeps its value for that tag.
                if (metadata.containsTag(ExifInterface.TAG_DATETIME) && metadata.getString(ExifInterface.TAG_DATETIME) != null) {
                    exif.setAttribute(ExifInterface.TAG_DATETIME, metadata.getString(ExifInterface.TAG_DATETIME));
                }
                if (metadata.containsTag(ExifInterface.TAG_MAKE) && metadata.getString(ExifInterface.TAG_MAKE) != null) {
                    exif.setAttribute(ExifInterface.TAG_MAKE, metadata.getString(ExifInterface.TAG_MAKE));
                }
                if (metadata.containsTag(ExifInterface.TAG_MODEL) && metadata.getString(ExifInterface.TAG_MODEL) != null) {
                    exif.setAttribute(ExifInterface.TAG_MODEL, metadata.getString(ExifInterface.TAG_MODEL));
                }
                if (metadata.containsTag(ExifInterface.TAG_FLASH) && metadata.getString(ExifInterface.TAG_FLASH) != null) {
                    String flash = metadata.getString(ExifInterface.TAG_FLASH);
                    // Reverses the reader's mapping: "ON" becomes "1" (fired, all other flash bits
                    // clear) and "OFF" becomes "0". Any other string is written unchanged.
                    exif.setAttribute(ExifInterface.TAG_FLASH, "ON".equals(flash) ? "1" : "OFF".equals(flash) ? "0" : flash);
                }
                // Coordinates are written as given, so they must be DMS rationals such as
                // "48/1,8/1,14640/1000". The hemisphere goes in the separate ref tags below.
                if (metadata.containsTag(ExifInterface.TAG_GPS_LATITUDE) && metadata.getString(ExifInterface.TAG_GPS_LATITUDE) != null) {
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, metadata.getString(ExifInterface.TAG_GPS_LATITUDE));
                }
                if (metadata.containsTag(ExifInterface.TAG_GPS_LONGITUDE) && metadata.getString(ExifInterface.TAG_GPS_LONGITUDE) != null) {
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, metadata.getString(ExifInterface.TAG_GPS_LONGITUDE));
                }
                if (metadata.containsTag(ExifInterface.TAG_GPS_LATITUDE_REF) && metadata.getString(ExifInterface.TAG_GPS_LATITUDE_REF) != null) {
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, metadata.getString(ExifInterface.TAG_GPS_LATITUDE_REF));
                }
                if (metadata.containsTag(ExifInterface.TAG_GPS_LONGITUDE_REF) && metadata.getString(ExifInterface.TAG_GPS_LONGITUDE_REF) != null) {
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, metadata.getString(ExifInterface.TAG_GPS_LONGITUDE_REF));
                }
                // The reader stores altitude as a Float, so its string such as "123.4" is what
                // gets written here; the sign belongs in the ref tag.
                if (metadata.containsTag(ExifInterface.TAG_GPS_ALTITUDE) && metadata.getString(ExifInterface.TAG_GPS_ALTITUDE) != null) {
                    exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, metadata.getString(ExifInterface.TAG_GPS_ALTITUDE));
                }
                // The reader stores the ref as an Integer, whose string is "0" or "1".
                if (metadata.containsTag(ExifInterface.TAG_GPS_ALTITUDE_REF) && metadata.getString(ExifInterface.TAG_GPS_ALTITUDE_REF) != null) {
                    exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, metadata.getString(ExifInterface.TAG_GPS_ALTITUDE_REF));
                }
                if (metadata.containsTag(ExifInterface.TAG_GPS_TIMESTAMP) && metadata.getString(ExifInterface.TAG_GPS_TIMESTAMP) != null) {
                    exif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, metadata.getString(ExifInterface.TAG_GPS_TIMESTAMP));
                }
                if (metadata.containsTag(ExifInterface.TAG_GPS_DATESTAMP) && metadata.getString(ExifInterface.TAG_GPS_DATESTAMP) != null) {
                    exif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, metadata.getString(ExifInterface.TAG_GPS_DATESTAMP));
                }
                if (metadata.containsTag(ExifInterface.TAG_GPS_PROCESSING_METHOD) && metadata.getString(ExifInterface.TAG_GPS_PROCESSING_METHOD) != null) {
                    exif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, metadata.getString(ExifInterface.TAG_GPS_PROCESSING_METHOD));
                }
                if (metadata.containsTag(ExifInterface.TAG_EXPOSURE_TIME) && metadata.getString(ExifInterface.TAG_EXPOSURE_TIME) != null) {
                    exif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, metadata.getString(ExifInterface.TAG_EXPOSURE_TIME));
                }
                if (metadata.containsTag(ExifInterface.TAG_APERTURE_VALUE) && metadata.getString(ExifInterface.TAG_APERTURE_VALUE) != null) {
                    exif.setAttribute(ExifInterface.TAG_APERTURE_VALUE, metadata.getString(ExifInterface.TAG_APERTURE_VALUE));
                }
                if (metadata.containsTag(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY) && metadata.getString(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY) != null) {
                    exif.setAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, metadata.getString(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY));
                }
                if (metadata.containsTag(ExifInterface.TAG_WHITE_BALANCE) && metadata.getString(ExifInterface.TAG_WHITE_BALANCE) != null) {
                    String whiteBalance = metadata.getString(ExifInterface.TAG_WHITE_BALANCE);
                    // "Auto" becomes "0" and "Manual" becomes "1"; any other string is written
                    // unchanged.
                    exif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, "Auto".equals(whiteBalance) ? "0" : "Manual".equals(whiteBalance) ? "1" : whiteBalance);
                }
                if (metadata.containsTag(ExifInterface.TAG_FOCAL_LENGTH) && metadata.getString(ExifInterface.TAG_FOCAL_LENGTH) != null) {
                    exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, metadata.getString(ExifInterface.TAG_FOCAL_LENGTH));
                }
                if (metadata.containsTag(ExifInterface.TAG_ORIENTATION) && metadata.getString(ExifInterface.TAG_ORIENTATION) != null) {
                    // The orientation is reset first and then the value from the map is set, so
                    // the map's value, for example "6" for a 90° rotation, is the one saved.
                    exif.resetOrientation();
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, metadata.getString(ExifInterface.TAG_ORIENTATION));
                }
                // One save writes every change made above.
                exif.saveAttributes();
            } catch (IOException e) {
                // Only the message is logged, and the exception is not rethrown, so the caller
                // gets no sign of the failure.
                Log.e(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * Each tag is looked up once. String tags are stored only when getAttribute returns non-null,
     * and numeric ones only when the value read differs from the default passed in. If the
     * ExifInterface constructor fails, the map comes back empty.
     */
    private static ExifMetadata extractMetadataFromJpegReader(MetadataProcessor processor, boolean withoutOrientation) {
        ExifMetadata metadata = new ExifMetadata();
        try {
            ExifInterface exif = new ExifInterface(processor.imageFileName);
            String result = exif.getAttribute(ExifInterface.TAG_DATETIME);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_DATETIME, result);
            }

            result = exif.getAttribute(ExifInterface.TAG_MAKE);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_MAKE, result);
            }

            result = exif.getAttribute(ExifInterface.TAG_MODEL);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_MODEL, result);
            }

            // -1 marks a missing tag. A set fired bit (bit 0) is shown as "ON", otherwise "OFF".
            int res = exif.getAttributeInt(ExifInterface.TAG_FLASH, -1);
            if (res != -1) {
                result = (res & 1) != 0 ? "ON" : "OFF";
                metadata.setString(ExifInterface.TAG_FLASH, result);
            }

            // Coordinates stay in raw EXIF rational text, the form that
            // ExifMetadata.convertDmsToDegree reads and writeMetadata writes back.
            result = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_GPS_LATITUDE, result);
            }

            result = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_GPS_LONGITUDE, result);
            }

            result = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_GPS_LATITUDE_REF, result);
            }

            result = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_GPS_LONGITUDE_REF, result);
            }

            // Read as a double and narrowed to float, with -1 as the "missing" marker. EXIF stores
            // altitude unsigned, so the sign is carried by the ref tag read next.
            float res2 = (float) exif.getAttributeDouble(ExifInterface.TAG_GPS_ALTITUDE, -1.0);
            if (res2 != -1.0f) {
                metadata.setFloat(ExifInterface.TAG_GPS_ALTITUDE, res2);
            }

            // Stored as an Integer, 0 or 1; ExifMetadata.postProcess negates the altitude when its
            // string is "1".
            res = exif.getAttributeInt(ExifInterface.TAG_GPS_ALTITUDE_REF, -1);
            if (res != -1) {
                metadata.setInt(ExifInterface.TAG_GPS_ALTITUDE_REF, res);
            }

            // Kept as the text ExifInterface returns; postProcess re-formats it for display.
            result = exif.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_GPS_TIMESTAMP, result);
            }

            result = exif.getAttribute(ExifInterface.TAG_GPS_DATESTAMP);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_GPS_DATESTAMP, result);
            }

            result = exif.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_GPS_PROCESSING_METHOD, result);
            }

            // Exposure time, aperture and sensitivity are kept as the strings ExifInterface
            // returns, so writeMetadata can pass them back unchanged.
            result = exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_EXPOSURE_TIME, result);
            }

            result = exif.getAttribute(ExifInterface.TAG_APERTURE_VALUE);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_APERTURE_VALUE, result);
            }

            result = exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY);
            if (result != null) {
                metadata.setString(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, result);
            }

            // Only codes 0 and 1 are stored. A missing tag (-1) or any other code leaves the key
            // out.
            res = exif.getAttributeInt(ExifInterface.TAG_WHITE_BALANCE, -1);
            switch (res) {
                case 0:
                    result = "Auto";
                    metadata.setString(ExifInterface.TAG_WHITE_BALANCE, result);
                    break;
                case 1:
                    result = "Manual";
                    metadata.setString(ExifInterface.TAG_WHITE_BALANCE, result);
                    break;
                default:
                    break;
            }

            // A default of 0 means missing, so only positive focal lengths are kept, as a Float.
            res2 = (float) exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 0.0f);
            if (res2 > 0.0f) {
                metadata.setFloat(ExifInterface.TAG_FOCAL_LENGTH, res2);
            }
            // When included, the orientation is always set; a missing tag gives "0", the value of
            // ORIENTATION_UNDEFINED.
            if (!withoutOrientation) {
                result = String.valueOf(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
                metadata.setString(ExifInterface.TAG_ORIENTATION, result);
            }

            if (metadata.containsTag(ExifInterface.TAG_IMAGE_WIDTH)
                && metadata.getString(ExifInterface.TAG_IMAGE_WIDTH) != null) {
                metadata.setString(
                    ExifInterface.TAG_IMAGE_WIDTH,
                    exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH)
                );
            } else {
                // The width is the outWidth of what BitmapUtils.getImageExtends returns for the
                // file, stored as a string.
                metadata.setString(
                    ExifInterface.TAG_IMAGE_WIDTH,
                    String.valueOf(BitmapUtils.getImageExtends(new File(processor.imageFileName)).outWidth)
                );
            }
            if (metadata.containsTag(ExifInterface.TAG_IMAGE_LENGTH)
                && metadata.getString(ExifInterface.TAG_IMAGE_LENGTH) != null) {
                metadata.setString(
                    ExifInterface.TAG_IMAGE_LENGTH,
                    exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH)
                );
            } else {
                // The height is taken the same way, from outHeight.
                metadata.setString(
                        ExifInterface.TAG_IMAGE_LENGTH,
                        String.valueOf(BitmapUtils.getImageExtends(new File(processor.imageFileName)).outHeight)
                );
            }
        } catch (IOException e) {
            // Only the message is logged; the map is returned with whatever tags were read before
            // the error.
            Log.e(LOG_TAG, e.getMessage());
        }
        return metadata;
    }


}
