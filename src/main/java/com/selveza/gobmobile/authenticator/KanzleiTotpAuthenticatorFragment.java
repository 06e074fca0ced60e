/*
 * Lists the stored authenticator tokens, lets the user add one by scanning a QR code, and forwards
 * a chosen code. When hosted by KanzleiTokenActivity the code goes back as the activity result;
 * otherwise it starts the authorization screen with the code. onCreateView builds the adapter,
 * empty view and receiver, and every later lifecycle method relies on them. onStart restyles the
 * host toolbar and registers a receiver that redraws the list, onStop unregisters it, and onResume
 * refreshes the empty state and the copy-area visibility.
 */
package com.selveza.gobmobile.authenticator;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.KanzleiCameraActivity;
import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.doxigate.DoxigateKanzleiAuthorizationActivity;
import com.selveza.gobmobile.doxigate.server.DoxigateAccount;
import com.selveza.gobmobile.mycib.Customization;

public class KanzleiTotpAuthenticatorFragment extends Fragment {

    private View emptyState;
    private KanzleiTokenAdapter tokenAdapter;
    private RefreshListBroadcastReceiver receiver;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays, so the
        // codes shown here are not captured.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kanzlei_fragment_authenticator, container, false);
        Button addAuthenticatorButton = rootView.findViewById(R.id.new_account);
        Customization.getInstance().customize(addAuthenticatorButton);

        // The lambda is the TokenLayout callback and receives the selected code string. Both
        // branches pass that code under the same extra key.
        tokenAdapter = new KanzleiTokenAdapter(requireContext(), code -> {
            if (getActivity() instanceof KanzleiTokenActivity) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("EXTRA_TWO_FA_CODE", code);
                // RESULT_OK plus finish hands the code back to whichever activity started
                // KanzleiTokenActivity for a result.
                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                getActivity().finish();
            } else {
                Intent intent = new Intent(getContext(), DoxigateKanzleiAuthorizationActivity.class);
                intent.putExtra("EXTRA_TWO_FA_CODE", code);
                startActivity(intent);
            }
        });
        // Hides the copy area in every row when the user is logged into the account and the
        // fragment is not hosted by KanzleiTokenActivity. onResume repeats this check because the
        // login state can change while the screen is away.
        if (DoxigateAccount.getInstance().isLoggedIn(requireContext()) && !(getActivity() instanceof KanzleiTokenActivity)) {
            tokenAdapter.showCopyToClipboard(false);
        }
        final RecyclerView recyclerView = rootView.findViewById(R.id.list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        // Adds a divider between rows, with its orientation matching the vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        recyclerView.setAdapter(tokenAdapter);

        emptyState = rootView.findViewById(R.id.empty_state_authenticator);

        addAuthenticatorButton.setOnClickListener(v -> openCamera());

        // One receiver is created per view, and onStart and onStop register and unregister this
        // same instance, so the two calls must stay paired.
        receiver = new RefreshListBroadcastReceiver();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; the up arrow stays shown only when hosted by KanzleiTokenActivity.
        syncToolbarState();
        // The receiver is registered on start and removed on stop, so list refreshes from this
        // broadcast arrive only while the fragment is started.
        requireContext().registerReceiver(receiver, new IntentFilter("de.torlalor.totp.android.ACTION_IMAGE_SAVED"));
    }

    @Override
    public void onStop() {
        super.onStop();
        requireContext().unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The empty state shows only when storage holds no tokens. Recomputing it here means a
        // token added on the camera screen hides it when the user comes back.
        emptyState.setVisibility(tokenAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);

        if (DoxigateAccount.getInstance().isLoggedIn(requireContext()) && !(getActivity() instanceof KanzleiTokenActivity)) {
            tokenAdapter.showCopyToClipboard(false);
        }
        // Rebinds every row so that tokens added or changed while the screen was away appear.
        tokenAdapter.notifyDataSetChanged();
    }

    private void openCamera() {
        final Intent intent = new Intent(requireContext(), KanzleiCameraActivity.class);
        // Both flags tell the camera activity to open directly in QR-code mode for adding a token.
        intent.putExtra("START_CAMERA", true);
        intent.putExtra("ARG_START_CAMERA_WITH_QR_CODE_MODE", true);
        startActivity(intent);
    }

    /**
     * Restyles the host's toolbar for this screen: back arrow by theme, no title, logo shown,
     * navigation spinner hidden and the authenticator title placed below the logo. The host layout
     * must contain the logo, top_navigation_spinner and toolbar_title_below_logo views, since each
     * lookup is used without a null check.
     */
    private void syncToolbarState() {
        if (getActivity() instanceof AppCompatActivity) {
            final AppCompatActivity activity = ((AppCompatActivity) getActivity());
            if (activity.getSupportActionBar() != null) {
                final Drawable upArrow;
                if (KanzleiThemesUtils.isLighterTheme()) {
                    upArrow = getResources().getDrawable(R.drawable.kanzlei_back);
                } else {
                    upArrow = getResources().getDrawable(R.drawable.kanzlei_back_dark);
                }
                activity.getSupportActionBar().setHomeAsUpIndicator(upArrow);
                activity.getSupportActionBar().setTitle("");
                activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
                getActivity().findViewById(R.id.logo).setVisibility(View.VISIBLE);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(activity instanceof KanzleiTokenActivity);
                activity.findViewById(R.id.top_navigation_spinner).setVisibility(View.GONE);

                final TextView titleBelowLogo = activity.findViewById(R.id.toolbar_title_below_logo);
                titleBelowLogo.setText(R.string.kanzlei_authenticator);
                Customization.getInstance().customize(titleBelowLogo);
                // This runs after customize, so on a dark theme the title ends up white whatever
                // color customize set.
                if (!KanzleiThemesUtils.isLighterTheme()) {
                    titleBelowLogo.setTextColor(Color.WHITE);
                }
                titleBelowLogo.setVisibility(View.VISIBLE);
            }
        }
    }

    public class RefreshListBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only redraws the rows; the empty-state view is updated in onResume, not here.
            tokenAdapter.notifyDataSetChanged();
        }
    }
}
