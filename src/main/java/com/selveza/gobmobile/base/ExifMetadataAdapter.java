/*
 * Feeds a RecyclerView with five fixed rows describing one image file: modification date and time,
 * absolute path, pixel size with orientation and byte size, camera make, model and shot settings,
 * and GPS position. onBindViewHolder picks each row's content purely by adapter position. It reads
 * the file itself for date, path and size, and the supplied ExifMetadata for everything else.
 * Every ViewHolder inflates the same item layout with an icon and two text lines, and rows with
 * nothing to show hide their views. Clicks on the path and location rows go to the presenter to
 * open the file or a map.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import androidx.exifinterface.media.ExifInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.R;
import com.google.android.gms.maps.model.LatLng;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.TimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DateFormat;

class ExifMetadataAdapter extends RecyclerView.Adapter<ExifMetadataAdapter.ViewHolder> {
    public static String LOG_TAG = ExifMetadataAdapter.class.getSimpleName();

    /**
     * The row count is fixed; the five position constants below must stay within 0 to ITEM_COUNT -
     * 1 and match the cases in onBindViewHolder.
     */
    private static final int ITEM_COUNT = 5;
    private static final int FILE_DATE_POSITION = 0;
    private static final int FILE_PATH_POSITION = 1;
    private static final int FILE_SIZE_POSITION = 2;
    private static final int CAMERA_INFO_POSITION = 3;
    private static final int LOCATION_INFO_POSITION = 4;

    /**
     * Used only by the ViewHolder click listener, to open the file or the map.
     */
    private final FileDetailContract.Presenter presenter;

    private File jpeg;

    /**
     * Must be non-null, as every EXIF-based row calls getString on it without a check.
     */
    private ExifMetadata exif;

    ExifMetadataAdapter(File jpegFile, FileDetailContract.Presenter repository, ExifMetadata metadata) {
        this.presenter = repository;
        this.jpeg = jpegFile;
        this.exif  = metadata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
        // still lets the item root's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kanzlei_list_item_file_detail, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Needed for the localized strings built in the size and camera rows.
        Context context = holder.imageView.getContext();
        // Holders are recycled, so every bind first makes all three views visible again; otherwise
        // a view hidden for one row, such as the path row's secondary text, would stay hidden when
        // the holder is reused.
        holder.imageView.setVisibility(View.VISIBLE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.secondaryTextView.setVisibility(View.VISIBLE);
        switch (position) {
            case FILE_DATE_POSITION:
                // Draw an icon according to the current theme
                if (ThemesUtils.isLighterTheme()) {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_event_grey_32px);
                } else {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_event_white_32px);
                }
                // Both lines come from the file's last-modified time, formatted with the default
                // locale's date style and time style.
                String date = TimeUtils.getDate(jpeg.lastModified(), DateFormat.getDateInstance());
                holder.textView.setText(date);
                String time = TimeUtils.getDate(jpeg.lastModified(), DateFormat.getTimeInstance());
                holder.secondaryTextView.setText(time);
                break;
            case FILE_PATH_POSITION:
                if (ThemesUtils.isLighterTheme()) {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_image_grey_32dp);
                } else {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_image_white_32dp);
                }
                String path = jpeg.getAbsolutePath();
                holder.textView.setText(path);
                // The path row has a single line; tapping it opens the file through the presenter.
                holder.secondaryTextView.setVisibility(View.GONE);
                break;
            case FILE_SIZE_POSITION:
                holder.imageView.setImageResource(R.drawable.kanzlei_ic_image_grey_32dp);
                // The icon is made invisible rather than gone, so it still takes up its space and
                // this row's text lines up with the other rows.
                holder.imageView.setVisibility(View.INVISIBLE);
                try {
                    BitmapFactory.Options image = BitmapUtils.getImageExtends(jpeg);
                    // outWidth and outHeight of the returned options give the pixel size; e.g.
                    // 3000 and 4000 yield "3000 x 4000   ".
                    String width = String.valueOf(image.outWidth);
                    String height = String.valueOf(image.outHeight);
                    // The byte size is shown twice: human-readable in the unit chosen in the
                    // application settings, then the exact count in parentheses.
                    String filesize = FileSizeUtil.humanReadableByteCount(jpeg.length(), ApplicationSettings.getInstance().getSizeMeasure()) + " (" + FileSizeUtil.humanReadableExactByteCount(jpeg.length()) + ")";
                    String details = width + " x " + height + "   ";
                    if (!TextUtils.isEmpty(exif.getString(ExifInterface.TAG_ORIENTATION))) {
                        // The EXIF orientation code is mapped to degrees; only the three rotate
                        // codes give 90°, 180° or 270°, and every other value, including the
                        // mirrored ones, is shown as 0°.
                        int orientation = Integer.valueOf(exif.getString(ExifInterface.TAG_ORIENTATION));
                        String degree;
                        switch(orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                degree = "90°";
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                degree = "180°";
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                degree = "270°";
                                break;
                            default:
                                degree = "0°";
                        }
                        details = details + context.getString(R.string.file_detail_orientation, degree) + "   ";
                    }
                    if (!TextUtils.isEmpty(details)) {
                        holder.textView.setText(details);
                    } else {
                        holder.textView.setVisibility(View.GONE);
                    }
                    holder.secondaryTextView.setText(filesize);
                } catch (FileNotFoundException e) {
                    Log.e(LOG_TAG, e.getMessage(), e);
                }
                break;
            case CAMERA_INFO_POSITION:
                // Draw an icon according to the current theme
                if (ThemesUtils.isLighterTheme()) {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_camera_grey_32px);
                } else {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_camera_white_32px);
                }
                // Make and model each get three trailing spaces as a separator; e.g. make "Maker"
                // and model "X1" give "Maker   X1   ".
                String camera = "";
                String maker = exif.getString(ExifInterface.TAG_MAKE);
                String model =exif.getString(ExifInterface.TAG_MODEL);
                if (!TextUtils.isEmpty(maker)) {
                    camera += maker + "   ";
                }
                if (!TextUtils.isEmpty(model)) {
                    camera += model + "   ";
                }
                if (!TextUtils.isEmpty(camera)) {
                    holder.textView.setText(camera);
                } else {
                    holder.textView.setVisibility(View.GONE);
                }

                // Shot settings are appended in a fixed order (f-number, focal length, ISO,
                // exposure time, flash, white balance), each ending in three spaces.
                String settings = "";
                if (!TextUtils.isEmpty(exif.getString(ExifInterface.TAG_F_NUMBER))) {
                    // E.g. an f-number of "2.8" adds "f/2.8   ".
                    settings += "f/" + exif.getString(ExifInterface.TAG_F_NUMBER) + "   ";
                }
                String focal = exif.getString(ExifInterface.TAG_FOCAL_LENGTH);
                if (!TextUtils.isEmpty(focal)) {
                    settings += focal + "mm   ";
                }
                if (!TextUtils.isEmpty(exif.getString(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY))) {
                    settings += "ISO" + exif.getString(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY) + "   ";
                }
                if (!TextUtils.isEmpty(exif.getString(ExifInterface.TAG_EXPOSURE_TIME))) {
                    // Exposure time is in seconds; below one second it is shown as its reciprocal
                    // truncated to an int, so 0.25 gives "1/4", otherwise as seconds.
                    double exptime = Double.valueOf(exif.getString(ExifInterface.TAG_EXPOSURE_TIME));
                    if (exptime < 1.0) {
                        settings += "1/" + (int) (1.0 / exptime) + "   ";
                    } else {
                        settings += exif.getString(ExifInterface.TAG_EXPOSURE_TIME) + "s   ";
                    }
                }
                // Only the exact strings OFF and ON add a localized flash label; any other flash
                // value adds nothing.
                String flash = exif.getString(ExifInterface.TAG_FLASH);
                if (!TextUtils.isEmpty(flash)) {
                    if (flash.equals("OFF")) {
                        settings += context.getString(R.string.action_flash_off) + "   ";
                    } else if (flash.equals("ON")) {
                        settings += context.getString(R.string.action_flash_on) + "   ";
                    }
                }
                String whiteBalance = exif.getString(ExifInterface.TAG_WHITE_BALANCE);
                if (!TextUtils.isEmpty(whiteBalance)) {
                    settings += context.getString(R.string.file_detail_white_balance, whiteBalance) + "   ";
                }

                if (TextUtils.isEmpty(camera)) {
                    holder.textView.setVisibility(View.GONE);
                } else {
                    holder.textView.setText(camera);
                }
                if (TextUtils.isEmpty(settings)) {
                    holder.secondaryTextView.setVisibility(View.GONE);
                } else {
                    holder.secondaryTextView.setText(settings);
                }
                // With neither camera nor settings text, the icon is hidden too, so the row shows
                // nothing.
                if (TextUtils.isEmpty(camera) && TextUtils.isEmpty(settings)) {
                    holder.imageView.setVisibility(View.GONE);
                }
                break;
            case LOCATION_INFO_POSITION:
                if (ThemesUtils.isLighterTheme()) {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_place_grey_32dp);
                } else {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_place_white_32dp);
                }

                // LocationUtils.convert turns the EXIF latitude and longitude strings into a
                // LatLng; a null result hides the whole row.
                LatLng latLng = LocationUtils.convert(exif.getString(ExifInterface.TAG_GPS_LATITUDE), exif.getString(ExifInterface.TAG_GPS_LONGITUDE));
                if (latLng != null) {
                    // Shown as decimal degrees separated by a comma; e.g. 48.1 and 11.5 give
                    // "48.1, 11.5".
                    holder.textView.setText(latLng.latitude + ", " + latLng.longitude);
                    // Location is a single line, so the secondary text is cleared and hidden.
                    holder.secondaryTextView.setText("");
                    holder.secondaryTextView.setVisibility(View.GONE);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                    holder.textView.setVisibility(View.GONE);
                    holder.secondaryTextView.setVisibility(View.GONE);
                }
                break;
            default:
                // Any position outside the five constants hides all three views.
                holder.imageView.setVisibility(View.GONE);
                holder.textView.setVisibility(View.GONE);
                holder.secondaryTextView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    /**
     * Non-static so that the click listener can reach the adapter's presenter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView textView;
        private final TextView secondaryTextView;

        ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.thumbnail);
            textView = (TextView) itemView.findViewById(R.id.text);
            secondaryTextView = (TextView) itemView.findViewById(R.id.secondary_text);
            // The listener is set once per holder and reads getAdapterPosition at click time, so
            // it follows whichever row the holder is currently bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on other rows do nothing.
                    if (getAdapterPosition() == FILE_PATH_POSITION) { // path
                        presenter.openFile();
                    } else if (getAdapterPosition() == LOCATION_INFO_POSITION) { // location
                        presenter.openMap();
                    }
                }
            });
        }
    }
}
