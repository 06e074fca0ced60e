/*
 * Resources subclass that returns the customization color for seven named color entries and the
 * normal value for every other id, sharing an existing Resources' assets, metrics and
 * configuration.
 */
package com.selveza.gobmobile.mycib;

import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.Nullable;

public class CustomizedResources extends Resources {
  public CustomizedResources(Resources resources) {
    super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
  }

  @Override public int getColor(int id) throws NotFoundException {
    return getColor(id, null);
  }

  @Override public int getColor(int id, @Nullable Theme theme) throws NotFoundException {
    String resourcesName = getResourceEntryName(id);

    switch (resourcesName) {
      case "icon_top_toolbar":
      case "background_button":
      case "background_status_bar":
      case "icon_active_toolbar":
      case "colorPrimary":
      case "colorPrimaryDark":
      case "text_accent":
        return Customization.getInstance().getColor();

      default:
        // The two-argument super.getColor exists only from Android M, so older devices use the
        // deprecated one-argument form.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? super.getColor(id, theme) : super.getColor(id);
    }
  }
}
