/*
 * Turns EXIF-style latitude and longitude strings into a LatLng. It tries a DMS-to-degree
 * conversion first and the leading token of each raw value second, and returns null when neither
 * parses.
 */
package com.selveza.gobmobile.base;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import de.torlalor.doxisafe.android.common.exception.AndroidUncheckedException;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;

public class LocationUtils {

    private static final String LOG_TAG = "LocationUtils";

    public static LatLng convert(final String latitudeValue, final String longitudeValue) {
        LatLng locationPosition = null;
        // Both values must be non-empty; otherwise null is returned without logging.
        if (!TextUtils.isEmpty(latitudeValue) && !TextUtils.isEmpty(longitudeValue)) {
            final String latitude = ExifMetadata.convertDmsToDegree(latitudeValue);
            final String longitude = ExifMetadata.convertDmsToDegree(longitudeValue);

            locationPosition = create(latitude, longitude);
            if (locationPosition == null) {
                // Fallback: each raw value up to its first space, e.g. "48.1 N" becomes "48.1".
                locationPosition = create(extractDegree(latitudeValue), extractDegree(longitudeValue));
            }
            if (locationPosition == null) {
                // Digits are masked before logging, so "48.1" is reported as "??.?" and no
                // coordinates reach the log.
                Log.w(LOG_TAG, new AndroidUncheckedException("Unexpected latitude: "
                        + latitudeValue.replaceAll("[0-9]", "?") + " longitude: "
                        + longitudeValue.replaceAll("[0-9]", "?")));
            }
        }
        return locationPosition;
    }

    private static LatLng create(final String latitude, final String longitude) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            try {
                final double latitudeValue = Double.valueOf(latitude);

                final double longitudeValue = Double.valueOf(longitude);

                return new LatLng(latitudeValue, longitudeValue);
            } catch (final NumberFormatException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        }
        return null;
    }

    private static String extractDegree(final String fullDegree) {
        final String[] split = fullDegree.split(" ");
        return split[0];
    }

}
