package de.torlalor.doxisafe.android.common.activity;

import android.os.Build;
import android.view.KeyEvent;

/**
 * Workaround for LG devices: the menu key is consumed on key down
 * and the options menu is opened directly on key up.
 */
public class AppCompatActivityWorkaroundOnKeyEvent extends RuntimePermissionsActivity {
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key down is consumed on LG devices so the default handling never runs. The menu
        // opens on key up instead.
        if (keyCode == KeyEvent.KEYCODE_MENU
                && "LGE".equalsIgnoreCase(Build.BRAND)) {
            // Return TRUE so that the KeyEvent will not be passed to
            // the parent ViewGroup.
            return true;

        }

        // Falls back to old behavior.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU
                && "LGE".equalsIgnoreCase(Build.BRAND)) {
            // Return TRUE so that the KeyEvent will not be passed to
            // the parent ViewGroup.
            openOptionsMenu();

            // The key up is consumed after the menu opens, so the parent does not also handle it.
            return true;
        }

        // Falls back to old behavior.
        return super.onKeyUp(keyCode, event);
    }
}
