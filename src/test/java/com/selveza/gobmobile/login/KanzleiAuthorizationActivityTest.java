package com.selveza.gobmobile.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.selveza.gobmobile.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KanzleiAuthorizationActivityTest {
    @Test
    public void theManifestsLauncherStartsOnTheTaxOfficeScreen() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(KanzleiAuthorizationActivity.class.getName(), launcher.activityInfo.name);

        Activity activity = Robolectric.buildActivity(KanzleiAuthorizationActivity.class, main).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(shown,
                activity.getString(R.string.kanzlei_tax_office_loading), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
