/*
 * Supplies the rows of a RecyclerView from stored one-time-password tokens. Each row is a
 * TokenLayout bound to the token at the same index in TokenPersistence, colored from the theme and
 * the customization, with the caller's callback attached. A flag set through showCopyToClipboard
 * decides whether each row's copy area is visible, and changing it rebinds every row.
 */
package com.selveza.gobmobile.authenticator;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.totp.android.Token;
import de.torlalor.totp.android.onetimepasswords.TokenLayout;
import de.torlalor.totp.android.onetimepasswords.TokenPersistence;

/**
 * Display all Tokens in a List
 */
public class KanzleiTokenAdapter extends RecyclerView.Adapter<KanzleiTokenAdapter.ViewHolder> {

    private final TokenPersistence tokenPersistence;
    private final TokenLayout.Callback callback;
    private boolean showCopyToClipboard = true;

    KanzleiTokenAdapter(final Context context, final TokenLayout.Callback callback) {
        // Both the item count and the binding read from this storage object, so its length and
        // indices stay in step with the list.
        tokenPersistence = new TokenPersistence(context);
        this.callback = callback;
    }

    @NonNull
    @Override
    public KanzleiTokenAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.token, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final KanzleiTokenAdapter.ViewHolder holder, final int position) {
        final TokenLayout itemView = (TokenLayout) holder.itemView;
        final Token token = tokenPersistence.get(position);

        // With default customization the row color follows the theme: black on a lighter theme and
        // white otherwise. A custom customization supplies its own color instead.
        itemView.setColor(Customization.getInstance().useDefaultCustomization(holder.itemView.getContext()) ? (KanzleiThemesUtils.isLighterTheme() ? Color.BLACK : Color.WHITE) : Customization.getInstance().getColor());
        itemView.setTextColor(KanzleiThemesUtils.isLighterTheme() ? Color.BLACK : Color.WHITE);
        itemView.bind(token);
        itemView.setCallback(this.callback);

        // The copy area is looked up first because the token layout may not contain it, and its
        // visibility is set only when it is present.
        if (itemView.findViewById(R.id.copy_to_clipboard_area) != null) {
            // INVISIBLE rather than GONE keeps the area's space, so the row layout does not shift.
            itemView.findViewById(R.id.copy_to_clipboard_area).setVisibility(showCopyToClipboard ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showCopyToClipboard(boolean showCopyToClipboard) {
        this.showCopyToClipboard = showCopyToClipboard;
        // Rebinding all rows is what applies the new flag to rows already on screen.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tokenPersistence.length();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
