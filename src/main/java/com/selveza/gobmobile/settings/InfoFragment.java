/*
 * Builds an information screen showing the app version, the versions of the native
 * document-processing modules and a contact block with clickable links. onCreate sets up the
 * hosting activity's action bar before any view exists: it picks a back indicator by theme, sets
 * the title and hides the activity logo. onCreateView then inflates the layout, applies the shared
 * Customization styling to headings and links, and fills each text field. The module list comes
 * from getNativeModulesVersions, which calls each library's load method before querying it, so
 * opening this screen loads those libraries.
 */
package com.selveza.gobmobile.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.imageconvertion.ImageConverter;
import de.torlalor.imageprocessing.CibIpl;
import de.torlalor.ocr.CibOcrImpl;
import de.torlalor.pdf.toolbox.CibPdfToolbox;

public class InfoFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only an AppCompatActivity has a support action bar; with another host, or an activity
        // without an action bar, both the bar and the activity logo are left untouched.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();

            if (appCompatActivity.getSupportActionBar() != null) {
                Drawable d = null;
                // The back arrow drawable is chosen to contrast with the current theme: the
                // regular one on lighter themes, the dark variant otherwise.
                if (KanzleiThemesUtils.isLighterTheme()) {
                    d = getResources().getDrawable(R.drawable.kanzlei_back);

                } else {
                    d = getResources().getDrawable(R.drawable.kanzlei_back_dark);

                }

                appCompatActivity.getSupportActionBar().setHomeAsUpIndicator(d);
                appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
                appCompatActivity.getSupportActionBar()
                        .setTitle(R.string.kanzlei_settings_info);
                // The activity layout must contain a view with id logo; findViewById returns null
                // otherwise and setVisibility would throw.
                appCompatActivity.findViewById(R.id.logo).setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { //NOSONAR
        View fragmentView = inflater.inflate(R.layout.kanzlei_fragment_info, container, false);
        // This logo is looked up inside the inflated fragment view, so it is a different view from
        // the activity-level logo hidden in onCreate.
        ImageView companyLogo = fragmentView.findViewById(R.id.logo);
        // The layout's own image stays unless a non-default customization is active, in which case
        // Customization supplies the company logo.
        if (!Customization.getInstance().useDefaultCustomization(requireContext())) {
            Customization.getInstance().companyLogo(companyLogo);
        }

        TextView version = fragmentView.findViewById(R.id.version);
        PackageManager manager = requireActivity().getPackageManager();
        // NameNotFoundException is not expected for the app's own package; if it is thrown, the
        // version field keeps its layout text and is not customized.
        try {
            PackageInfo info = manager.getPackageInfo(
                    requireActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
            // For example, a versionName of "3.2.1" is shown as "Version 3.2.1".
            version.setText("Version " + info.versionName);
            Customization.getInstance().customize(version);
        } catch (PackageManager.NameNotFoundException e) {
        }

        TextView modulesTitle = fragmentView.findViewById(R.id.modules_title);
        Customization.getInstance().customize(modulesTitle);

        TextView modules = fragmentView.findViewById(R.id.modules);
        // Fills the field with one line per native module, built by getNativeModulesVersions.
        modules.setText(getNativeModulesVersions());
        TextView contacts_title = fragmentView.findViewById(R.id.contacts_title);
        Customization.getInstance().customize(contacts_title);

        TextView contacts = fragmentView.findViewById(R.id.contacts);

        // Html.fromHtml with a flags argument exists from API 24 (N) on, and older releases use
        // the single-argument form. Both branches pass the same markup, so any change to the
        // contact text has to be made twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            contacts.setText(Html.fromHtml(
                    "<span>Beispiel Systeme AG" +
                            "<br>\n" +
                            "Musterstr. 1" +
                            "<br>\n" +
                            "12345 Musterstadt" +
                            "<br>\n" +
                            "T: +49 000 000 00 – 000" +
                            "<br>\n" +
                            "<a href=\"mailto:app@beispiel.example\">app@beispiel.example</a>" +
                            "<br>\n" +
                            "<a href=\"https://app.beispiel.example\">app.beispiel.example</a>" +
                            "<br>\n" +
                            "Sitz: Musterstadt" +
                            "<br>\n" +
                            "Registergericht Musterstadt, HRB 000000" +
                            "<br>\n" +
                            "Geschäftsführer: Max Mustermann</span>"
                    , Html.FROM_HTML_MODE_COMPACT));
        } else {
            contacts.setText(Html.fromHtml(
                    "<span>Beispiel Systeme AG" +
                    "<br>\n" +
                    "Musterstr. 1" +
                    "<br>\n" +
                    "12345 Musterstadt" +
                    "<br>\n" +
                    "T: +49 000 000 00 – 000" +
                    "<br>\n" +
                    "<a href=\"mailto:app@beispiel.example\">app@beispiel.example</a>" +
                    "<br>\n" +
                    "<a href=\"https://app.beispiel.example\">app.beispiel.example</a>" +
                    "<br>\n" +
                    "Sitz: Musterstadt" +
                    "<br>\n" +
                    "Registergericht Musterstadt, HRB 000000" +
                    "<br>\n" +
                    "Geschäftsführer: Max Mustermann</span>"
            ));
        }
        // LinkMovementMethod makes the mail and web anchors in the parsed text respond to taps;
        // without it they are drawn as links but do nothing when touched.
        contacts.setMovementMethod(LinkMovementMethod.getInstance());
        // The link colour follows the customization colour, so links match the customized
        // headings.
        contacts.setLinkTextColor(Customization.getInstance().getColor());

        return fragmentView;

    }

    /**
     * The base toolbox version comes first; if it is empty, the result is empty and no other
     * module is queried. Each further line is appended only when it is non-empty, so a toolbox
     * text "A", an empty renderer text and an OCR text "B" give "A\nB".
     */
    private String getNativeModulesVersions() {
        // The version getters below query these native libraries, so every library is loaded
        // before any version is read.
        CibPdfToolbox.loadStl();
        CibPdfToolbox.loadToolboxRenderLibs();
        CibPdfToolbox.loadToolboxParserLibs();
        CibPdfToolbox.loadToolbox();
        CibPdfToolbox.loadJbig2();
        CibOcrImpl.loadOcr();
        CibPdfToolbox.loadPdfModule();
        CibIpl.load();


        String version = CibPdfToolbox.GetVersionText();
        if (!version.isEmpty()) {
            String s = CibPdfToolbox.RendererGetVersionText();
            if (!s.isEmpty()) {
                version += "\n";
                version += s;
            }
            s = CibOcrImpl.GetVersionText();
            if (!s.isEmpty()) {
                version += "\n";
                version += s;
            }
            s = CibPdfToolbox.Jbig2GetVersionText();
            if (!s.isEmpty()) {
                version += "\n";
                version += s;
            }
            // The image converter returns a bare version name, so a fixed label is put in front of
            // it, while the other modules' texts are used as they are.
            s = ImageConverter.getVersionName();
            if (!s.isEmpty()) {
                version += "\n";
                version += "CIB image toolbox " + s;
            }
            s = CibPdfToolbox.GetPdfModuleVersionText();
            if (!s.isEmpty()) {
                version += "\n";
                version += s;
            }
        }
        return version;
    }
}
