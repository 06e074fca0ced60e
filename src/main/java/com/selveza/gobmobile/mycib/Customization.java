/*
 * Stores and applies the app's branding and premium scan settings, and colours Android widgets to
 * match. A single shared instance reads and writes every value through KanzleiSettings, keyed by
 * string resources, and keeps logo images and info HTML files in a Customization folder under the
 * app's files directory. saveCustomizationFromMyCIB writes a server response into those settings
 * and files, and reset restores defaults while keeping that folder. The stored tax-office number
 * decides between the custom look and the built-in one: -1 or 0 selects the built-in red colour
 * and bundled logos, and any other value selects the stored hex colour and saved images. The many
 * customize overloads are then called by screens to tint individual views with getColor.
 */
package com.selveza.gobmobile.mycib;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.CompoundButtonCompat;

import com.selveza.gobmobile.KanzleiApplication;
import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.settings.FilterSettingsListPreference;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.io.FileUtils;

public class Customization {
    public final static String LOG_TAG = Customization.class.getSimpleName();
    /**
     * Created eagerly when the class loads; with the private constructor this is the only
     * instance, reached through getInstance.
     */
    private final static Customization instance = new Customization();
    /**
     * Subfolder name used under both the files directory and the cache directory, so the cache
     * copy made in reset mirrors the real folder's layout.
     */
    private final static String FOLDER = "Customization";
    private final static String APP_LOGO = "app_logo.png";
    private final static String COMPANY_LOGO = "company_logo.png";
    private final static String TOOLBAR_COMPANY_LOGO = "toolbar_company_logo.png";
    /**
     * Archive of info HTML pages, expected inside the customization folder; kanzleiInfo extracts
     * it into that same folder.
     */
    static final String KANZLEI_INFO = "Kanlzei_Info.zip";

    public static Customization getInstance() {
        return instance;
    }

    private Customization() {
    }

    /**
     * Returns kanzlei premium info. True if it is.
     *
     * @param context application context
     * @return boolean
     */
    public boolean isPremium(final Context context) {
        // The flag defaults to false, so a device that has never received a customization is
        // treated as non-premium.
        return KanzleiSettings.getInstance(context).getBoolean(context.getResources().getString(R.string.kanzlei_settings_premium), false);
    }

    /**
     * Returns true if premium and both the privacy and the terms URL are valid web URLs.
     *
     * @param context application context
     * @return boolean
     */
    public boolean isPremiumAndHasItOwnTermsAndConditions(final Context context) {
        // Non-premium always yields false, even when URLs are stored, so callers fall back to the
        // app's own terms.
        if (isPremium(context)) {
            final String privacyUrl = getInstance().privacyUrl(context);
            final String termsUrl = getInstance().termsUrl(context);

            // Both URLs must be non-empty and match Android's web URL pattern; the getters return
            // "" rather than null, so the empty checks also keep null away from the matcher.
            return !TextUtils.isEmpty(privacyUrl) && !TextUtils.isEmpty(termsUrl)
                    && Patterns.WEB_URL.matcher(privacyUrl).matches()
                    && Patterns.WEB_URL.matcher(termsUrl).matches();
        } else {
            return false;
        }
    }

    /**
     * Called with the result of comparing the server's type field against "PREMIUM" when a
     * customization is saved.
     */
    public void setPremium(Context context, boolean premium) {
        KanzleiSettings.getInstance(context).setBoolean(context.getResources().getString(R.string.kanzlei_settings_premium), premium);
    }

    /**
     * Returns the stored scan filter value; it is compared against the strings built by
     * getPremiumOptions, so both must use the same resource strings.
     */
    public String filter(final Context context) {
        return KanzleiSettings.getInstance(context).getString(context.getResources().getString(R.string.kanzlei_settings_key_k_camera));
    }

    private void setFilter(Context context, String filter) {
        KanzleiSettings.getInstance(context).setString(context.getResources().getString(R.string.kanzlei_settings_key_k_camera), filter);
    }

    private void setOcr(Context context, boolean ocr) {
        KanzleiSettings.getInstance(context).setBoolean(context.getResources().getString(R.string.kanzlei_settings_key_ocr), ocr);
    }

    /**
     * Fills the filter list preference: non-premium users get the fixed name and value arrays,
     * premium users get only the enabled premium filters, with each filter string serving as both
     * label and stored value.
     */
    public void customize(FilterSettingsListPreference listPreference) {
        if (!isPremium(listPreference.getContext())) {
            listPreference.setEntries(R.array.kanzlei_settings_filter_names);
            listPreference.setEntryValues(R.array.kanzlei_settings_filter_values);
        } else {
            // getPremiumOptions builds a fresh list on each call, so the entries reflect the
            // option flags at the moment the preference is customized.
            CharSequence[] arrays = getPremiumOptions(listPreference.getContext()).toArray(new CharSequence[0]);
            listPreference.setEntries(arrays);
            listPreference.setEntryValues(arrays);
        }
    }

    /**
     * Reset all customized options.
     *
     * @param context
     */
    public void reset(final Context context) {
        // Resets the filter and OCR choice, then clears the app's files directory; when a tax
        // office is predefined, the customization folder is saved to the cache first and copied
        // back.
        final Resources resources = context.getResources();

        // In the premium branch the current filter survives if it is still allowed; otherwise the
        // last enabled option is picked. Example: with colour and greyscale disabled the list is
        // black-and-white 1, black-and-white 2, MRC, MRC high, so an unlisted filter becomes MRC
        // high.
        if (isPremium(context) && isTaxOfficePredefined()) {
            final ArrayList<String> filters = getPremiumOptions(context);

            // If every premium option is switched off, the list is empty and the filter stays.
            if (!filters.isEmpty() && !filters.contains(filter(context))) {
                setFilter(context, filters.get(filters.size() - 1));
            }
        } else {
            // The non-premium path always lands on black-and-white 1 with OCR off, whatever was
            // chosen before.
            setFilter(context, resources.getString(R.string.kanzlei_settings_filter_black_and_white_1));
            setOcr(context, false);
        }

        try {
            if (getInstance().isTaxOfficePredefined()) {
                // Setting 1 switches useDefaultCustomization to false, so restored logos and
                // colour are used again.
                getInstance().setTaxOffice(context, 1);

                // Keep the customization folder while the files directory is cleared
                String sourceFolder = getInstance().getCustomizationFolder(context);
                // The temporary copy lives in the cache directory, which the deleteDirectory call
                // below does not touch; copying before deleting is what keeps the folder.
                String destinationFolder = getInstance().getCustomizationTempFolder(context);

                final File sourceDirectory = new File(sourceFolder);
                final File destinationDirectory = new File(destinationFolder);
                final boolean hasFolder = sourceDirectory.exists();

                if (hasFolder) {
                    FileUtils.copyDirectory(sourceDirectory, destinationDirectory);
                }

                // This removes the whole files directory, including the customization folder just
                // copied.
                FileUtils.deleteDirectory(context.getFilesDir());

                if (hasFolder) {
                    FileUtils.copyDirectory(destinationDirectory, sourceDirectory);
                } else {
                    // Nothing to restore: the built-in look is used, as after a failed copy.
                    getInstance().setTaxOffice(context, -1);
                }
            } else {
                // Without a predefined tax office the built-in look is chosen before deleting, so
                // no view reads logo paths that no longer exist.
                getInstance().setTaxOffice(context, -1);
                FileUtils.deleteDirectory(context.getFilesDir());
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage(), e);

            // Any copy or delete failure falls back to the built-in look, because the
            // customization files may now be gone or incomplete.
            getInstance().setTaxOffice(context, -1);
        }
    }

    private String getColorHex(Context context) {
        final Resources resources = context.getResources();
        final String color = KanzleiSettings.getInstance(context).getString(resources.getString(R.string.kanzlei_settings_app_color));
        // Null and empty both become "", so callers get a string back, never null.
        return TextUtils.isEmpty(color) ? "" : color;
    }

    private void setColorHex(Context context, String color) {
        final Resources resources = context.getResources();
        KanzleiSettings.getInstance(context).setString(resources.getString(R.string.kanzlei_settings_app_color), color);
    }

    public String getAppName(Context context) {
        final Resources resources = context.getResources();
        // Same null-to-empty handling as getColorHex, applied to the stored application name.
        final String appName = KanzleiSettings.getInstance(context).getString(resources.getString(R.string.kanzlei_settings_app_name));
        return TextUtils.isEmpty(appName) ? "" : appName;
    }

    public String termsUrl(Context context) {
        final Resources resources = context.getResources();
        final String termsUrlName = KanzleiSettings.getInstance(context).getString(resources.getString(R.string.kanzlei_settings_terms_url));
        // Returns "" when no terms URL is stored; isPremiumAndHasItOwnTermsAndConditions relies on
        // this to reject a missing URL.
        return TextUtils.isEmpty(termsUrlName) ? "" : termsUrlName;
    }

    public String privacyUrl(Context context) {
        final Resources resources = context.getResources();
        // Returns "" when no privacy URL is stored, matching termsUrl.
        final String privacyUrl = KanzleiSettings.getInstance(context).getString(resources.getString(R.string.kanzlei_settings_privacy_url));
        return TextUtils.isEmpty(privacyUrl) ? "" : privacyUrl;
    }

    private void setAppName(Context context, String appName) {
        final Resources resources = context.getResources();
        KanzleiSettings.getInstance(context).setString(resources.getString(R.string.kanzlei_settings_app_name), appName);
    }


    /**
     * Returns ocr control value.
     *
     * @return boolean
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean ocr(Context context) {
        // Premium users get the server-controlled premium OCR flag (default true); others get
        // their own OCR setting (default false). Both values are read on each call, but only one
        // is returned.
        final Resources resources = context.getResources();
        final boolean premiumOcr = KanzleiSettings.getInstance(context).getBoolean(resources.getString(R.string.kanzlei_settings_premium_ocr), true);
        final boolean ocrSetting = KanzleiSettings.getInstance(context).getBoolean(resources.getString(R.string.kanzlei_settings_key_ocr), false);

        if (isPremium(context)) {
            return premiumOcr;
        } else {
            return ocrSetting;
        }
    }

    /**
     * OCR deeper.
     */
    public boolean deeper(Context context) {
        // Reads the deeper-OCR flag; it defaults to false when never stored.
        final Resources resources = context.getResources();
        return KanzleiSettings.getInstance(context).getBoolean(resources.getString(R.string.kanzlei_settings_key_ocr_deeper), false);
    }


    /**
     * Stores the customization received from the mycib server.
     *
     * @param responseCustomization response customization data object from mycib client
     * @param keepPreSettings       true keeps the current settings, else the defaults are applied first.
     */
    public void saveCustomizationFromMyCIB(ResponseCustomization responseCustomization, boolean keepPreSettings) {
        // Uses the application context rather than a caller's context, so this can run without an
        // activity.
        final Context context = KanzleiApplication.context();
        final Resources resources = context.getResources();
        final KanzleiSettings kanzleiSettings = KanzleiSettings.getInstance(context);

        // Apply default settings.
        if (!keepPreSettings && !isTaxOfficePredefined()) {
            setAppName(context, "");
            // Default brand colour written as a hex string; getColor later parses it with
            // Color.parseColor.
            setColorHex(context, "#e11e19");

            // premium
            setPremium(context, false);
            // All premium option flags are reset to true, so every filter is offered until the
            // server turns some off.
            kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_ocr), true);
            setOcr(context, true);

            // options
            kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_color), true);
            kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_greyscale), true);
            kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_bw), true);
            kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_bwCompression), true);
            kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_mrcCompressionNormal), true);
            kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_mrcCompressionHigh), true);

            // Imprint, terms and privacy values are cleared, so a customization without them
            // removes earlier ones.
            kanzleiSettings.setString(resources.getString(R.string.kanzlei_settings_imprint), "");

            kanzleiSettings.setString(resources.getString(R.string.kanzlei_settings_terms_url), "");
            kanzleiSettings.setString(resources.getString(R.string.kanzlei_settings_privacy_url), "");
        }

        // Company logo
        if (responseCustomization != null && responseCustomization.logoWelcome != null) {
            // The image arrives as Base64 text; it is decoded to bytes, then to a bitmap, and
            // saved as PNG at quality 95 inside the customization folder.
            final byte[] decodedString = Base64.decode(responseCustomization.logoWelcome, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            final String folder = getCustomizationFolder(context);

            try {
                BitmapUtils.createFileAndSaveBitmap(new File(folder + File.separator + COMPANY_LOGO), bitmap, Bitmap.CompressFormat.PNG, 95);
            } catch (IOException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        }

        // Application logo.
        if (responseCustomization != null && responseCustomization.icon != null) {
            // Same decode-and-save steps as the company logo, stored as the app logo read by
            // doxigateLogoForSettings.
            final byte[] decodedString = Base64.decode(responseCustomization.icon, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            final String folder = getCustomizationFolder(context);

            try {
                BitmapUtils.createFileAndSaveBitmap(new File(folder + File.separator + APP_LOGO), bitmap, Bitmap.CompressFormat.PNG, 95);
            } catch (IOException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        }

        // Toolbar company logo
        if (responseCustomization != null && responseCustomization.logoHeader != null) {
            // Same decode-and-save steps, stored as the toolbar logo read by toolbarCompanyLogo.
            final byte[] decodedString = Base64.decode(responseCustomization.logoHeader, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            final String folder = getCustomizationFolder(context);

            try {
                BitmapUtils.createFileAndSaveBitmap(new File(folder + File.separator + TOOLBAR_COMPANY_LOGO), bitmap, Bitmap.CompressFormat.PNG, 95);
            } catch (IOException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        }

        if (responseCustomization != null && responseCustomization.applicationName != null) {
            setAppName(context, responseCustomization.applicationName);
        }

        if (responseCustomization != null && responseCustomization.appColor != null) {
            // Stored as given; getColor passes this string to Color.parseColor when the custom
            // look is active.
            setColorHex(context, responseCustomization.appColor);
        }

        if (responseCustomization != null && responseCustomization.customerProductId != null) {
            kanzleiSettings.setString(resources.getString(R.string.kanzlei_settings_customer_product_id), responseCustomization.customerProductId);
        }

        if (responseCustomization != null && responseCustomization.type != null) {
            // The comparison is exact and case-sensitive, so any other type value, such as
            // "premium" in lowercase, clears premium.
            setPremium(context, responseCustomization.type.equals("PREMIUM"));
        }

        if (responseCustomization != null && responseCustomization.premium != null && responseCustomization.premium.options != null) {
            // The OCR option sets both the premium OCR flag and the user's OCR setting, so the ocr
            // method returns the server value whether or not premium is active.
            if (responseCustomization.premium.options.ocr != null) {
                kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_ocr), responseCustomization.premium.options.ocr);
                setOcr(context, responseCustomization.premium.options.ocr);
            }

            if (responseCustomization.premium.options.color != null) {
                kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_color), responseCustomization.premium.options.color);
            }

            if (responseCustomization.premium.options.greyscale != null) {
                kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_greyscale), responseCustomization.premium.options.greyscale);
            }

            if (responseCustomization.premium.options.blackwhite != null) {
                kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_bw), responseCustomization.premium.options.blackwhite);
            }

            if (responseCustomization.premium.options.bwCompression != null) {
                kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_bwCompression), responseCustomization.premium.options.bwCompression);
            }

            if (responseCustomization.premium.options.mrcCompressionNormal != null) {
                kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_mrcCompressionNormal), responseCustomization.premium.options.mrcCompressionNormal);
            }

            if (responseCustomization.premium.options.mrcCompressionHigh != null) {
                kanzleiSettings.setBoolean(resources.getString(R.string.kanzlei_settings_premium_options_mrcCompressionHigh), responseCustomization.premium.options.mrcCompressionHigh);
            }
        }

        // Update filter.
        final String filter = filter(context);
        final ArrayList<String> filters = getPremiumOptions(context);

        if (!filters.isEmpty() && !filters.contains(filter)) {
            // Picks the last enabled option, which follows the fixed order colour, greyscale,
            // black-and-white 1 and 2, MRC normal and MRC high.
            setFilter(context, filters.get(filters.size() - 1));
        }

        if (responseCustomization != null && responseCustomization.premium != null && responseCustomization.premium.imprint != null) {
            kanzleiSettings.setString(resources.getString(R.string.kanzlei_settings_imprint), responseCustomization.premium.imprint);
        }

        if (responseCustomization != null && responseCustomization.termsUrl != null) {
            kanzleiSettings.setString(resources.getString(R.string.kanzlei_settings_terms_url), responseCustomization.termsUrl);
        }

        if (responseCustomization != null && responseCustomization.privacyUrl != null) {
            kanzleiSettings.setString(resources.getString(R.string.kanzlei_settings_privacy_url), responseCustomization.privacyUrl);
        }

        // Save last customization update time.
        final Date parseDate = new Date(System.currentTimeMillis());
        // The subclass adds a colon into the zone offset: format yields, for example,
        // "2000-01-01T10:00:00+0100", and inserting at length minus 2 turns the ending into
        // "+01:00".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()) {
            @Override
            public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
                StringBuffer r = super.format(date, toAppendTo, pos);
                return r.insert(r.length() - 2, ':');
            }
        };

        // Looks up the default zone again by its ID, so the timestamp and offset use the device's
        // local zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));

        final String dateString = simpleDateFormat.format(parseDate);
        // Every successful call records this timestamp, including calls with a null response.
        kanzleiSettings.setString(resources.getString(R.string.kanzlei_settings_last_customization_update), dateString);
    }


    /**
     * Builds the allowed filter list from the six premium option flags in a fixed order; a flag
     * that has never been stored counts as enabled.
     */
    private ArrayList<String> getPremiumOptions(final Context context) {
        final KanzleiSettings kanzleiSettings = KanzleiSettings.getInstance(context);
        final Resources resources = context.getResources();
        final ArrayList<String> result = new ArrayList<>();

        if (kanzleiSettings.getBoolean(resources.getString(R.string.kanzlei_settings_premium_options_color), true)) {
            // The colour option maps to the "none" filter value, meaning no colour filter.
            result.add(resources.getString(R.string.kanzlei_settings_filter_none));
        }

        if (kanzleiSettings.getBoolean(resources.getString(R.string.kanzlei_settings_premium_options_greyscale), true)) {
            result.add(resources.getString(R.string.kanzlei_settings_filter_greyscale));
        }

        if (kanzleiSettings.getBoolean(resources.getString(R.string.kanzlei_settings_premium_options_bw), true)) {
            result.add(resources.getString(R.string.kanzlei_settings_filter_black_and_white_1));
        }

        if (kanzleiSettings.getBoolean(resources.getString(R.string.kanzlei_settings_premium_options_bwCompression), true)) {
            result.add(resources.getString(R.string.kanzlei_settings_filter_black_and_white_2));
        }

        if (kanzleiSettings.getBoolean(resources.getString(R.string.kanzlei_settings_premium_options_mrcCompressionNormal), true)) {
            result.add(resources.getString(R.string.kanzlei_settings_filter_mrc));
        }

        if (kanzleiSettings.getBoolean(resources.getString(R.string.kanzlei_settings_premium_options_mrcCompressionHigh), true)) {
            result.add(resources.getString(R.string.kanzlei_settings_filter_mrc_high));
        }

        return result;
    }


    public void customize(CheckBox checkBox) {
        // Both the checked and the default state use the brand colour, so the box tint does not
        // change when toggled.
        final int color = getColor();

        // The empty state array matches any state, so it must stay last or it would hide the
        // checked entry.
        int[][] states = {
                {android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = {
                color,
                color
        };

        ColorStateList color_state_list = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(checkBox, color_state_list);
    }

    public void customize(Button button) {
        final int color = getColor();
        // Alpha 200 out of 255 keeps the brand RGB but lets about a fifth of the background show
        // through when the button is disabled.
        final int disabledColor = Color.argb(200, Color.red(color), Color.green(color), Color.blue(color));

        // ColorStateList picks the first entry whose states match, so checked wins first, then
        // enabled, then the disabled entry.
        final ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},   // checked
                        new int[]{android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_enabled}
                },
                new int[]{
                        color,
                        color,
                        disabledColor
                }
        );

        button.setBackgroundTintList(colorStateList);
    }


    public void companyLogo(ImageView imageView) {
        final Context context = imageView.getContext();
        // In the custom look the saved PNG path is loaded directly; the bundled logos are used
        // only for the built-in look.
        if (!useDefaultCustomization(context)) {
            final String folder = getCustomizationFolder(context) + File.separator + COMPANY_LOGO;
            imageView.setImageDrawable(Drawable.createFromPath(folder));
        } else {
            // The built-in logo is chosen by theme, with separate light and dark drawables.
            if (KanzleiThemesUtils.isLighterTheme()) {
                // Light theme
                imageView.setImageDrawable(context.getDrawable(R.drawable.kanzlei_company_logo));
            } else {
                imageView.setImageDrawable(context.getDrawable(R.drawable.kanzlei_company_logo_dark));
            }
        }
    }

    /**
     * Sets the settings screen logo: the saved app logo when present, otherwise the bundled logo
     * tinted with the brand colour.
     */
    public void doxigateLogoForSettings(ImageView imageView) {
        final Context context = imageView.getContext();
        if (!useDefaultCustomization(context)) {
            final String appLogoPath = getCustomizationFolder(context) + File.separator + APP_LOGO;

            // Checks that the file exists before loading it, because a customization may have
            // arrived without an icon.
            if (new File(appLogoPath).exists()) {
                // Load local logo directly
                imageView.setImageDrawable(Drawable.createFromPath(appLogoPath));
            } else {
                // Change logo's color with doxigate theme
                final Drawable drawable = context.getDrawable(R.drawable.doxigate_customizable);
                // getDrawable may return null, so the tint is applied only to a loaded drawable.
                if (drawable != null) {
                    Utils.changeDrawableColor(drawable, getColor());
                }
                imageView.setImageDrawable(drawable);
            }
        } else {
            // The built-in look shows the bundled logo untinted.
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.doxigate_customizable));
        }
    }

    /**
     * Works like companyLogo, but with the toolbar image and the toolbar drawables.
     */
    public void toolbarCompanyLogo(ImageView imageView) {
        final Context context = imageView.getContext();
        if (!useDefaultCustomization(context)) {
            final String folder = getCustomizationFolder(context) + File.separator + TOOLBAR_COMPANY_LOGO;
            imageView.setImageDrawable(Drawable.createFromPath(folder));
        } else {
            if (KanzleiThemesUtils.isLighterTheme()) {
                // Light theme
                imageView.setImageDrawable(context.getDrawable(R.drawable.kanzlei_toolbar_company_logo));
            } else {
                // Dark theme
                imageView.setImageDrawable(context.getDrawable(R.drawable.kanzlei_toolbar_company_logo_dark));
            }
        }
    }

    public void customize(RadioButton radioButton) {
        // Checked and enabled-unchecked states share the brand colour; a disabled button matches
        // neither entry.
        radioButton.setButtonTintList(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked}, // checked
                        new int[]{android.R.attr.state_enabled} // unchecked
                },
                new int[]{
                        getColor(),
                        getColor()
                }));
    }

    /**
     * Reads the application context each time, so the colour reflects the current stored tax
     * office and theme.
     */
    public int getColor() {
        Context context = KanzleiApplication.context();

        if (!useDefaultCustomization(context)) {
            // Parses the stored hex string, such as the default "#e11e19"; the result is an ARGB
            // int usable in colour state lists.
            return Color.parseColor(getColorHex(context));
        } else {
            return getRedColor();
        }
    }

    public int getRedColor() {
        Context context = KanzleiApplication.context();
        // The built-in red has a separate value for dark themes.
        if (KanzleiThemesUtils.isLighterTheme()) {
            // Light theme
            return context.getResources().getColor(R.color.cib_red);
        } else {
            return context.getResources().getColor(R.color.cib_red_dark);
        }
    }

    /**
     * Package-visible path used for logos, the info zip and its extracted HTML pages.
     */
    String getCustomizationFolder(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + FOLDER;
    }

    /**
     * Same folder name under the cache directory; reset uses it as a holding place while the files
     * directory is deleted.
     */
    private String getCustomizationTempFolder(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator + FOLDER;
    }

    public void customize(TextView textView) {
        textView.setTextColor(getColor());
    }

    public void customize(ImageView imageView) {
        // Recolours the view's current drawable, so the image must already be set before this is
        // called.
        imageView.setImageDrawable(Utils.changeDrawableColor(imageView.getDrawable(), getColor()));
    }

    public void customize(BottomNavigationView bottomNavigationBarView) {
        final Context context = bottomNavigationBarView.getContext();
        final Resources resources = context.getResources();

        // Unchecked items use the neutral toolbar icon colour and the checked item uses the brand
        // colour, for both icons and labels.
        int[][] states = {
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };

        int[] colors = {
                resources.getColor(R.color.kanzlei_icon_toolbar),
                getColor()
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        bottomNavigationBarView.setItemIconTintList(colorStateList);
        bottomNavigationBarView.setItemTextColor(colorStateList);
    }

    /**
     * Give a color to the switch item in app settings.
     *
     * @param switchPreference
     */
    public void customize(Switch switchPreference) {
        // Order matters: a disabled switch matches the first entry whether or not it is checked,
        // an enabled checked one gets the brand colour, and the empty array catches the rest as
        // grey.
        final ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}},

                new int[]{
                        KanzleiThemesUtils.isLighterTheme() ? Color.LTGRAY : Color.DKGRAY,
                        getColor(),
                        Color.GRAY});

        // The same list tints both thumb and track, so both parts of the switch show the brand
        // colour when on.
        switchPreference.getThumbDrawable().setTintList(colorStateList);
        switchPreference.getTrackDrawable().setTintList(colorStateList);
    }

    /**
     * @param context
     * @param unzip   Unzip info html first; otherwise the html files are restyled with a dark background.
     * @return The url of premium.html, or null if it does not exist
     */
    public String kanzleiInfo(final Context context, final boolean unzip) {
        // Without unzipping, each HTML file already in the folder is rewritten to a black
        // background with white text, and the file is overwritten in place.
        if (!unzip) {
            final File[] files = new File(getCustomizationFolder(context)).listFiles();

            // Only plain files whose names contain ".html" are rewritten; subfolders and other
            // files are skipped.
            for (File file : files) {
                if (file.isFile() && file.getName().contains(".html")) {
                    try {
                        String oldContent = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
                        // replaceAll treats the first argument as a regular expression; these
                        // patterns contain no special characters, so they match literally.
                        String newContent = oldContent.replaceAll("background-color: #fafafa", "background-color: black");

                        newContent = newContent.replaceAll("background-color:#fafafa", "background-color: black").replaceAll("background-color: white", "background-color: black");

                        // Text color
                        newContent = newContent.replaceAll("color:#212529", "color:#FFFF");

                        // Backgrounds
                        newContent = newContent.replaceAll("<body>", "<body style='background-color: black'>");

                        newContent = newContent.replaceAll("<div class=\"row d-flex justify-content-center\">", "<div style='background-color: black' class=\"row d-flex justify-content-center\">");

                        newContent = newContent.replaceAll("bg-white", "bg-black").replaceAll("bg-white", "bg-black");

                        // Texts
                        newContent = newContent.replaceAll("<h2>", "<h2 style='color: white'>");
                        newContent = newContent.replaceAll("<div class=\"row p-4\">", "<div class=\"row p-4\" style='color: white'>");
                        newContent = newContent.replaceAll("<p>", "<p style='color: white'>");

                        // getBytes uses the platform default charset, while the file was read as
                        // UTF-8.
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            fos.write(newContent.getBytes());
                            fos.flush();
                        } catch (Exception e) {
                            Log.e(LOG_TAG, e.getMessage(), e);
                        } finally {
                            // Closing in finally releases the file even when the write fails; a
                            // failure on close reaches the outer catch and is logged.
                            fos.close();
                        }
                    } catch (IOException e) {
                        Log.e(LOG_TAG, e.getMessage(), e);
                    }
                }
            }
        } else {
            // Unzip customization returned file.
            try {
                final File zipFile = new File(getCustomizationFolder(context) + File.separator + Customization.KANZLEI_INFO);
                // Extracts the info archive into the same folder that holds it, so premium.html
                // ends up beside the logos.
                Zip.unzip(zipFile, new File(getCustomizationFolder(context)));

            } catch (IOException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        }

        // The result works in both modes: a file URL when premium.html is present, otherwise null.
        final String indexPath = getCustomizationFolder(context) + File.separator + "premium.html";
        return new File(indexPath).exists() ? "file://" + indexPath : null;
    }

    public void customize(MenuItem item) {
        if (item != null) {
            // Wraps the title in a span covering its full length, so the whole menu label shows
            // the brand colour.
            SpannableString spanString = new SpannableString(item.getTitle());
            spanString.setSpan(new ForegroundColorSpan(getColor()), 0, spanString.length(), 0);
            item.setTitle(spanString);
        }
    }

    public void customize(androidx.appcompat.app.AlertDialog alertDialog) {
        // Dialog buttons are created only when the dialog is shown, so the colour is applied in
        // the show listener rather than immediately.
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor());
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor());

            // The neutral button is optional, so it is coloured only when the dialog has one.
            if (alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL) != null) {
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getColor());
            }
        });
    }

    public void customize(ProgressBar progressBar) {
        // Only the indeterminate animation is tinted; progress shown as a determinate bar keeps
        // its own colour.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(getColor()));
    }

    public void customize(EditText editText) {
        // mutate gives this field its own background drawable, so the colour filter does not
        // spread to other views sharing the same drawable.
        editText.getBackground().mutate().setColorFilter(getColor(), PorterDuff.Mode.SRC_ATOP);

        if (!useDefaultCustomization(editText.getContext())) {
            // Set the cursor drawable through the hidden TextView field
            try {
                // TextView has no public setter for this field here, so reflection sets the cursor
                // drawable; any exception is swallowed and the default cursor remains.
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, R.drawable.kanzlei_cursor);
            } catch (Exception e) {
            }
        }
    }

    /**
     * True for tax office -1 (never set or reset) or 0; any other value selects the stored colour
     * and saved logos.
     */
    public boolean useDefaultCustomization(final Context context) {
        context.getResources();
        KanzleiSettings.getInstance(context);
        int taxOffice = getTaxOffice(context);

        return taxOffice == -1 || taxOffice == 0;
    }

    public boolean isTaxOfficePredefined() {
        // The literal is non-empty, so this always returns true.
        return !TextUtils.isEmpty("KANZAPP0042");
    }

    public int getTaxOffice(final Context context) {
        final Resources resources = context.getResources();
        // Defaults to -1 when nothing is stored, which useDefaultCustomization treats as the
        // built-in look.
        return KanzleiSettings.getInstance(context).getInt(resources.getString(R.string.kanzlei_settings_tax_office), -1);
    }

    /**
     * Stores the raw number; reset writes only 1 or -1.
     */
    public void setTaxOffice(final Context context, int roomWelcome) {
        final Resources resources = context.getResources();
        KanzleiSettings.getInstance(context).setInt(resources.getString(R.string.kanzlei_settings_tax_office), roomWelcome);
    }
}
