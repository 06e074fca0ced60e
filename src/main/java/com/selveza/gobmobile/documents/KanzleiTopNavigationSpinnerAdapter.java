/*
 * Adapts a list of titles for the top navigation spinner. The closed spinner shows the selected
 * title with a dropdown arrow, coloured by theme. The open list shows plain title rows. Both
 * methods inflate a new row on every call instead of reusing convertView.
 */
package com.selveza.gobmobile.documents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.ThemesUtils;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.util.Utils;

import java.util.List;

public class KanzleiTopNavigationSpinnerAdapter extends ArrayAdapter<String> {

    @Nullable
    private List<String> objects;

    private Context context;

    KanzleiTopNavigationSpinnerAdapter(@NonNull Context context, int textViewResourceId, @NonNull List<String> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The lint warning is suppressed because convertView is never reused.
        @SuppressLint("ViewHolder")
        View rowView = inflater.inflate(R.layout.kanzlei_simple_spinner_item, parent, false);

        TextView textView = rowView.findViewById(android.R.id.text1);
        textView.setText(objects.get(position));

        ImageView imageView = rowView.findViewById(R.id.top_navigation_dropdown);

        // A light theme uses the customization colour for both the arrow and the text. A dark
        // theme uses a white-tinted arrow and white text.
        if (ThemesUtils.isLighterTheme()) {
            Customization.getInstance().customize(imageView);
            textView.setTextColor(Customization.getInstance().getColor());
        } else {
            imageView.setImageDrawable(Utils.changeDrawableColor(context.getResources().getDrawable(R.drawable.kanzlei_top_navigation_spinner_dropdown), Color.WHITE));
            textView.setTextColor(context.getResources().getColor(R.color.cib_white));
        }

        return rowView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Dropdown rows get no theme colouring and show only the title.
        View rowView = inflater.inflate(R.layout.kanzlei_spinner_dropdown_item, parent, false);
        TextView textView = rowView.findViewById(android.R.id.text1);
        textView.setText(objects.get(position));

        return rowView;

    }
}
