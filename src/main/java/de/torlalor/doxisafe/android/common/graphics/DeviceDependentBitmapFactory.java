/*
 * Chooses, once when the class is loaded, a megapixel range from the device year class that
 * YearClass reports for the application context. The range is kept in public static fields, which
 * ScanBitmapFactory reads when it decodes a scan. The initial values of 1 and Integer.MAX_VALUE
 * are replaced in the static block before any outside code can read them.
 */
package de.torlalor.doxisafe.android.common.graphics;

import android.graphics.BitmapFactory;

import com.facebook.device.yearclass.YearClass;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;

public class DeviceDependentBitmapFactory extends BitmapFactory {

   public static final String LOG_TAG = "DeviceDependentBitmapFactory";
   public static int MIN_MEGA_PIXELS = 1;
   public static int MAX_MEGA_PIXELS = Integer.MAX_VALUE;

   static {
      final int year = YearClass.get(ContextProvidingApplication.context());
      // The check runs from the newest year class down, and the first match wins; for example, a
      // 2012 device takes the 2011 branch and gets 3 to 7 megapixels.
      if (year >= 2014) {
         MIN_MEGA_PIXELS = 5;
         MAX_MEGA_PIXELS = 9;
      } else if (year >= 2013) {
         MIN_MEGA_PIXELS = 5;
         MAX_MEGA_PIXELS = 9;
      } else if (year >= 2011) {
         MIN_MEGA_PIXELS = 3;
         MAX_MEGA_PIXELS = 7;
      } else {
         MIN_MEGA_PIXELS = 2;
         MAX_MEGA_PIXELS = 5;
      }
      Log.i(DeviceDependentBitmapFactory.class.getSimpleName(), "Year: " + year + " Selected megapixels: min:" + MIN_MEGA_PIXELS + " max:" + MAX_MEGA_PIXELS);
   }
}
