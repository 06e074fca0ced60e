/*
 * A switch-style settings row whose title and subtitle each carry an underlined range, coloured
 * with the customization colour, and each open a fixed web address when tapped. Both texts are
 * restyled on every bind. A tap on the switch widget is routed through the preference's own
 * performClick, so it behaves like a tap on the row.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

public class DeeperSwitchPreference extends KaznleiSwitchPreference {

    public DeeperSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DeeperSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DeeperSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeeperSwitchPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The title uses android.R.id.title, while the subtitle and switch use the app's
        // R.id.subtitle and R.id.checkbox. The layout must provide all three, because each result
        // is used without a null check.
        TextView textView = (TextView) holder.itemView.findViewById(android.R.id.title);
        addLink2title(textView);

        TextView subtitle = (TextView) holder.itemView.findViewById(R.id.subtitle);
        addLink2subtitle(subtitle);

        holder.itemView.findViewById(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                performClick();
            }
        });
    }

    /**
     * Styles characters 0 to 9, since the end index 10 is exclusive, so the title must be at least
     * 10 characters or setSpan throws. The whole TextView opens the link, not just the styled
     * range.
     */
    private void addLink2title(TextView textView) {

        SpannableString currentText = new SpannableString(textView.getText());
        currentText.setSpan(new UnderlineSpan(), 0, 10, 0);
        currentText.setSpan(new ForegroundColorSpan(Customization.getInstance().getColor()), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(currentText);

        textView.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://product.example"));
            textView.getContext().startActivity(intent);
        });
    }

    /**
     * Same scheme over characters 116 to 127, a 12-character range. The subtitle must be at least
     * 128 characters long, and rewording it means moving both offsets.
     */
    private void addLink2subtitle(TextView textView) {

        SpannableString currentText = new SpannableString(textView.getText());
        currentText.setSpan(new UnderlineSpan(), 116, 128, 0);
        currentText.setSpan(new ForegroundColorSpan(Customization.getInstance().getColor()), 116, 128, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(currentText);

        // As with the title, a tap anywhere on the subtitle opens the address.
        textView.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.vendor.example/de/datenschutz.html"));
            textView.getContext().startActivity(intent);
        });
    }
}
