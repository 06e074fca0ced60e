/*
 * Hosts the authenticator list fragment in its own screen with a themed toolbar. onCreate applies
 * the theme, inflates the layout and adds the fragment once. It then sets up the toolbar with a
 * back arrow chosen by theme and the customized logo, and the toolbar's home item goes back just
 * as the system back key does.
 */
package com.selveza.gobmobile.authenticator;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.selveza.gobmobile.KanzleiRuntimePermissionsActivity;
import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.settings.InfoFragment;

/**
 * Activity to display authenticator
 */
public class KanzleiTokenActivity extends KanzleiRuntimePermissionsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so that the inflated
        // views pick it up.
        KanzleiThemesUtils.setThemeToActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kanzlei_activity_token);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            final String TAG_FRAGMENT_INFO = InfoFragment.class.getSimpleName();

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, new KanzleiTotpAuthenticatorFragment(), TAG_FRAGMENT_INFO)
                    .commit();
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayShowTitleEnabled(false);
            final Drawable upArrow;
            // A lighter theme gets the plain back drawable, and any other theme gets the dark
            // variant.
            if (KanzleiThemesUtils.isLighterTheme()) {
                upArrow = getResources().getDrawable(R.drawable.kanzlei_back);
            } else {
                upArrow = getResources().getDrawable(R.drawable.kanzlei_back_dark);
            }
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            Customization.getInstance().toolbarCompanyLogo((ImageView) findViewById(R.id.logo));

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above; returning true here keeps the
        // superclass from also handling it.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
