/*
 * Gathers device, app, location and version facts into this map, then turns them into output maps
 * through two decorators. collect() fills the map in place from Build, the app context and the
 * package manager. When fine location permission is granted and a location is available, it also
 * adds GPS values: these are written in EXIF rational form into an ExifMetadata and read back
 * through its postProcess as display strings. get() hands this map to both decorators and merges
 * their outputs, so it sees only what collect() has already added.
 */
package de.torlalor.doxisafe.android.common.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.annotation.StringDef;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.util.NetworkUtils;
import de.torlalor.doxisafe.android.pdf.toolbox.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * collect() puts Strings under every key except ANDROID_API, which holds an Integer; the GPS
 * entries use ExifInterface tag names as keys.
 */
public class UserMetadata extends HashMap<String, Object> {
    private DocPropertyMetadataDecorator docPropertyDecorator = new DocPropertyMetadataDecorator();
    private XmpPageMetadataDecorator xmpPageDecorator = new XmpPageMetadataDecorator();

    static final String DOXISAFE_VERSION = "doxisafeVersion";
    static final String MANUFACTURER = "DeviceManufacturer";
    static final String BRAND = "Brand";
    static final String MODEL = "Model";
    static final String ANDROID_API = "AndroidAPI";
    static final String ANDROID_RELEASE = "AndroidVersion";
    static final String APPLICATION = "Application";

    /**
     * Source-only marker that lets lint check that a String annotated with it is one of these
     * seven keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
        DOXISAFE_VERSION,
        MANUFACTURER,
        BRAND,
        MODEL,
        ANDROID_API,
        ANDROID_RELEASE,
        APPLICATION,
    })
    public @interface TAG { }

    /**
     * Builds a fresh map on each call. The XMP decorator's entries are added second, so on a
     * shared key they replace the document-property entry. Each call also makes the XMP decorator
     * write a new temp file.
     */
    public Map<String, String> get() {
        Map<String, String> result = new HashMap<>();
        result.putAll(docPropertyDecorator.decorate(this));
        result.putAll(xmpPageDecorator.decorate(this));
        return result;
    }

    /**
     * Entries are only added or overwritten, never removed. Keys from an earlier call stay when
     * this call skips them, such as GPS tags when no location comes back.
     */
    public void collect() {
        final Context context = ContextProvidingApplication.context();
        this.put(UserMetadata.MANUFACTURER, Build.MANUFACTURER);
        this.put(UserMetadata.BRAND, Build.BRAND);
        this.put(UserMetadata.MODEL, Build.MODEL);
        this.put(UserMetadata.ANDROID_API, Build.VERSION.SDK_INT);
        this.put(UserMetadata.ANDROID_RELEASE, Build.VERSION.RELEASE);
        this.put(UserMetadata.APPLICATION, context.getString(R.string.app_name));

        // Without the fine location grant, or when getLocation returns null, no GPS keys are
        // added.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
            Location location = NetworkUtils.getLocation(context);
            if (location != null) {
                // seconds are stored in thousandths, written as a rational over 1000
                double lat = location.getLatitude();
                // Example: latitude 48.1374 gives 48 degrees and floor(0.1374 × 60 = 8.244) = 8
                // minutes. The seconds are 3600000 × (0.1374 − 8/60) ≈ 14640 thousandths, written
                // "48/1,8/1,14640/1000".
                int latDegrees = (int) Math.floor(lat);
                int latMinutes = (int) Math.floor((lat - latDegrees) * 60);
                double latSeconds = 3600000 * (lat - (latDegrees + (latMinutes / 60.0)));
                double lng = location.getLongitude();
                int lngDegrees = (int) Math.floor(lng);
                int lngMinutes = (int) Math.floor((lng - lngDegrees) * 60);
                double lngSeconds = 3600000 * (lng - (lngDegrees + (lngMinutes / 60.0)));

                ExifMetadata metadata = new ExifMetadata();
                // The int cast truncates the seconds to whole thousandths.
                metadata.setString(
                        ExifInterface.TAG_GPS_LATITUDE,
                        latDegrees + "/1," + latMinutes + "/1," + (int)(latSeconds) + "/1000"
                );
                metadata.setString(
                        ExifInterface.TAG_GPS_LONGITUDE,
                        lngDegrees + "/1," + lngMinutes + "/1," + (int)(lngSeconds) + "/1000"
                );
                // The reference comes only from the sign, so a value of exactly 0 yields "S" or
                // "W".
                metadata.setString(
                        ExifInterface.TAG_GPS_LATITUDE_REF,
                        (lat > 0) ? "N" : "S"
                );
                metadata.setString(
                        ExifInterface.TAG_GPS_LONGITUDE_REF,
                        (lng > 0) ? "E" : "W"
                );
                if (location.hasAltitude()) {
                    metadata.setFloat(
                            ExifInterface.TAG_GPS_ALTITUDE,
                            (float) location.getAltitude()
                    );
                }

                // Both stamps are formatted from the fix time in UTC; the trailing z adds a zone
                // suffix to the time.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String dateStamp = dateFormat.format(new Date(location.getTime()));

                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ssz", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timeStamp = sdf.format(new Date(location.getTime()));
                metadata.setString(ExifInterface.TAG_GPS_TIMESTAMP, timeStamp);
                metadata.setString(ExifInterface.TAG_GPS_DATESTAMP, dateStamp);

                // postProcess turns each tag into a display string, so the latitude above is
                // stored as "48.137 N". It returns null for the latitude and longitude reference
                // tags, so only their combined values reach this map. No altitude reference is set
                // here, so the altitude is copied as the float's plain string.
                for (String key : metadata.keySet()) {
                    String value = metadata.postProcess(key);
                    if (value != null) {
                        this.put(key, value);
                    }
                }
            }
        }

        // If the package lookup fails, the version key is left out, or kept from an earlier call.
        try {
            String packageName = context.getPackageName();
            this.put(
                    UserMetadata.DOXISAFE_VERSION,
                    context.getPackageManager().getPackageInfo(packageName, 0).versionName
            );
        } catch (PackageManager.NameNotFoundException e) { }
    }

}
