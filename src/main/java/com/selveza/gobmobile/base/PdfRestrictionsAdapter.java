/*
 * Shows a PDF's permission flags as allowed or not allowed in a RecyclerView with a single row. On
 * bind, the restriction string is parsed as an integer and tested against a bit mask paired with
 * each label view id in textViewArray. Each label found in the inflated row gets an allowed or
 * not-allowed string.
 */
package com.selveza.gobmobile.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.R;

import java.io.File;

/**
 * RecyclerView Adapter for PDF Restrictions
 */
class PdfRestrictionsAdapter extends RecyclerView.Adapter<PdfRestrictionsAdapter.ViewHolder> {
    public static String LOG_TAG = "PdfRestrictionsAdapter";

    private final FileDetailContract.Presenter presenter;
    private final File file;
    private final String restriction;

    // Permission bit masks
    private static final int PRINT = 4;
    /**
     * Masks with several bits need every one of them set: ASSEMBLY 1032 is 1024 plus 8, so a value
     * with only 1024 set shows not allowed. Three rows share 256, so they always show the same
     * answer.
     */
    private static final int ASSEMBLY = 1032;
    private static final int COPY = 16;
    private static final int CONTENT_ACCESSIBILITY = 512;
    private static final int PAGE_EXTRACTION = 1064;
    private static final int COMMENTING = 32;
    private static final int FILL_FORM_FIELDS = 256;
    private static final int SIGNING = 256;
    private static final int CREATION_TEMPLATE = 256;
    // Used when no restriction value is given or it cannot be parsed
    private static final int unsecured = 820;

    /**
     * Each entry pairs a label view id with its mask; ids not found in the row are skipped.
     */
    private static final int[][] textViewArray = {
            {R.id.print_value, PRINT},
            {R.id.assembly_value, ASSEMBLY},
            {R.id.copy_value, COPY},
            {R.id.cont_access_value, CONTENT_ACCESSIBILITY},
            {R.id.page_ext_value, PAGE_EXTRACTION},
            {R.id.comment_value, COMMENTING},
            {R.id.fill_form_value, FILL_FORM_FIELDS},
            {R.id.signing_value, SIGNING},
            {R.id.create_template_value, CREATION_TEMPLATE}
    };

    PdfRestrictionsAdapter(File file, FileDetailContract.Presenter presenter, String restriction) {
        this.presenter = presenter;
        this.file = file;
        this.restriction = restriction;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, since
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kanzlei_list_item_file_detail_pdf_restrictions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Visibility is reset on every bind because recycled holders may carry GONE from an
        // earlier bind.
        holder.imageView.setVisibility(View.VISIBLE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.secondaryTextView.setVisibility(View.VISIBLE);

        // Only position 0 is bound with content, since getItemCount returns 1; any other position
        // hides all three views.
        switch (position) {
            case 0:
                if (ThemesUtils.isLighterTheme()) {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_security_grey_32dp);
                } else {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_security_white_32dp);
                }
                holder.textView.setVisibility(View.GONE);
                holder.secondaryTextView.setVisibility(View.GONE);

                int restrictionsInt;
                // restriction must be non-null. Empty or non-numeric text falls back to 820, while
                // a negative number such as "-1" has every bit set and shows all rows allowed.
                if (restriction.isEmpty()) {
                    restrictionsInt = unsecured;
                } else {
                    try {
                        restrictionsInt = Integer.parseInt(restriction);
                    } catch (NumberFormatException nex) {
                        restrictionsInt = unsecured;
                    }
                }

                for (int[] array : textViewArray) {
                    TextView tv = holder.view.findViewById(array[0]);
                    if (tv != null) {
                        // Example: "20" is 16+4, so print and copy show allowed and every other
                        // row shows not allowed.
                        if ((restrictionsInt & array[1]) == array[1]) {
                            tv.setText(R.string.pdf_permissions_allowed);
                        } else {
                            tv.setText(R.string.pdf_permissions_not_allowed);
                        }
                    }
                }
                break;
            default:
                holder.imageView.setVisibility(View.GONE);
                holder.textView.setVisibility(View.GONE);
                holder.secondaryTextView.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Keeps the root view so onBindViewHolder can look up the permission labels by id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final ImageView imageView;
        private final TextView textView;
        private final TextView secondaryTextView;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            imageView = view.findViewById(R.id.thumbnail);
            textView = view.findViewById(R.id.text);
            secondaryTextView = view.findViewById(R.id.secondary_text);
        }
    }

}
