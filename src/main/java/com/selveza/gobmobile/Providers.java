package com.selveza.gobmobile;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The services documents are kept with and sent to: "datev" (the local document list, uploaded to
 * DATEV) and "doxigate" (the doXigate document server).
 */
public final class Providers {

    /**
     * The providers in the order of the top navigation spinner; a spinner position indexes this
     * list, and the first entry is the screen Back returns to.
     */
    public static final List<String> PROVIDERS = Collections.unmodifiableList(Arrays.asList("datev", "doxigate"));

    /**
     * The spinner that switches between the providers is shown only when there is a choice.
     */
    public static final boolean SHOW_PROVIDER_SWITCHER = PROVIDERS.size() > 1;

    private Providers() {
    }

    /**
     * Display names of {@link #PROVIDERS}, in the same order.
     */
    public static List<String> getProvidersForTopNavigationSwitcher(Context context) {
        List<String> names = new ArrayList<>();
        for (String provider : PROVIDERS) {
            names.add(context.getString("datev".equals(provider) ? R.string.kanzlei_provider_datev : R.string.kanzlei_provider_doxigate));
        }
        return names;
    }
}
