package de.torlalor.doxisafe.android.common.activity;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.callback.AlertDialogDecisionCallbacks;
import de.torlalor.doxisafe.android.common.callback.RuntimePermissionsObservable;
import de.torlalor.doxisafe.android.common.fragment.dialog.DecisionDialogFragment;
import de.torlalor.doxisafe.android.common.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides all necessary behaviour to handle runtime permission requirements. After request it
 * notifies all registered observers, if the internal check for permission was positive.
 * <p/>
 * The main reasons for this, are the initial not optional read/write external storage permission. In
 * addition for single optional permissions like camera, location etc., single requests can be
 * performed by the provided overloaded requestPermission(permission, request-code) method.
 * Permission wise a runtime permission is considered as <b>granted</b> if all
 * {@link #requiredPermissions} are <b>granted</b>.
 *
 * <p/>
 * See <a href="http://developer.android.com/training/permissions/index.html">
 * http://developer.android.com/training/permissions/index.html </a>
 */
public abstract class RuntimePermissionsActivity extends AppCompatActivity
		implements RuntimePermissionsObservable {


	private static String LOG_TAG = RuntimePermissionsActivity.class
			.getSimpleName();

	/**
	 * Key under which isPermissionsDialogActive survives recreation, so a restored activity does
	 * not open a rationale dialog while a system permission prompt is still showing.
	 */
	public static final String ARG_PERMISSIONS_DIALOG_ACTIVE = "ARG_PERMISSIONS_DIALOG_ACTIVE";
	protected boolean isPermissionsDialogActive = false;

	public static final int REQUEST_CODE_RUNTIME_PERMISSIONS = 0;
	public static final int REQUEST_CODE_CAMERA_RUNTIME_PERMISSION = 1;
	public static final int REQUEST_CODE_LOCATION_RUNTIME_PERMISSION = 2;
	public static final int REQUEST_CODE_READ_CONTACTS_RUNTIME_PERMISSION = 3;
	public static final int REQUEST_CODE_WRITE_SETTINGS_PERMISSION = 4;

	/**
	 * Last request code passed to onRequestPermissionsResult, read again in onPostResume. It
	 * starts at 0, which equals REQUEST_CODE_RUNTIME_PERMISSIONS, so before any result the
	 * required permissions are checked.
	 */
	private int requestCode;
	/**
	 * Static, so it is shared by every instance and subclass. It is set in onResume and cleared
	 * only in onDestroy, so it stays true while the activity is paused or stopped.
	 */
	public static boolean appInForeground;

	protected String[] requiredPermissions = {
			permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Set when a required permission is denied and cleared by a later main request result without
	 * a denial. While set, every onResume shows the exit dialog.
	 */
	private boolean needToExitAppAfterOnStart = false;
	/**
	 * Set by requestPermissions instead of showing the rationale at once. onResume shows the
	 * rationale if it is still warranted, then clears this flag.
	 */
	private boolean needToShowRationale = false;

	/**
	 * runtime permission request observers
	 */
	private SparseArray<RuntimePermissionsObserver> runtimePermissionsObservers = new SparseArray<RuntimePermissionsObserver>();

	/**
	 * One observer per request code; registering again for the same code replaces the previous
	 * one.
	 */
	@Override
	public void registerRuntimePermissionObserver(int requestCode, RuntimePermissionsObserver observer) {
		runtimePermissionsObservers.put(requestCode, observer);
	}

	@Override
	public void notifyRuntimePermissionObservers(int requestCode) {
		RuntimePermissionsObserver observer = runtimePermissionsObservers
				.get(requestCode);
		if (observer != null) {
			observer.onRequestPermissionsSuccess(requestCode);
			// Removed after the first success, so an observer fires at most once and must be
			// registered again for a later request.
			runtimePermissionsObservers.remove(requestCode);
		}
	}

	/**
	 * if we have possible to request are denied, stop the app
	 * 
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		this.requestCode = requestCode;
		isPermissionsDialogActive = false;
		// Only the main request is evaluated here. For other codes only requestCode is stored and
		// the dialog flag cleared, and onPostResume notifies their observers.
		switch (requestCode) {
		case REQUEST_CODE_RUNTIME_PERMISSIONS:
			List<String> deniedPermissions = new ArrayList<String>();
			// grantResults[i] is the result for permissions[i]. Empty arrays, as from an
			// interrupted request, count as no denial.
			for (int permissionIndex = 0; permissionIndex < permissions.length; permissionIndex++) {
				String permission = permissions[permissionIndex];
				int grantResult = grantResults[permissionIndex];
				if (grantResult != PackageManager.PERMISSION_GRANTED) {
					deniedPermissions.add(permission);
				}
			}
			// Any denial marks the app for exit. The snackbar lists names without their prefix,
			// e.g. "CAMERA, READ_CONTACTS are denied."
			needToExitAppAfterOnStart = false;
			if (deniedPermissions.size() > 0) {
				needToExitAppAfterOnStart = true;
				if (deniedPermissions.size() == 1) {
					Snackbar
							.make(
									findViewById(android.R.id.content),
									permissionToUIString(deniedPermissions)
											+ " is denied.", Snackbar.LENGTH_LONG)
							.show();
				} else {
					Snackbar
							.make(
									findViewById(android.R.id.content),
									permissionToUIString(deniedPermissions)
															+ " are denied.", Snackbar.LENGTH_LONG)
							.show();
				}
			}
			isPermissionsDialogActive = false;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh start requests at once. On recreation the saved flag is restored first, so the
		// rationale is skipped while a system prompt is still open.
		if (savedInstanceState == null) {
			requestPermissions();
		} else {
			isPermissionsDialogActive = savedInstanceState
					.getBoolean(ARG_PERMISSIONS_DIALOG_ACTIVE);
			showRequestPermissionRationale();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState
				.putBoolean(ARG_PERMISSIONS_DIALOG_ACTIVE,
						isPermissionsDialogActive);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Checks again after coming back from the background, because permissions may have been
		// revoked in the meantime.
		requestPermissions();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needToExitAppAfterOnStart) {
			showExitDialog();
		}
		if (needToShowRationale) {
			// Asked again because the platform may no longer want a rationale, e.g. after the user
			// chose not to be asked again.
			if (shouldShowRequestPermissionRationale()) {
				showRequestPermissionRationale();
			}
		}
		needToShowRationale = false;
		appInForeground = true;
	}

	@Override
	protected void onDestroy() {
		appInForeground = false;
		super.onDestroy();
	}

	/**
	 * Checks if even one requested permission is not granted.
	 *
	 * @return <code>true</code> at least one permission is not granted
	 * <code>false</code> all permissions are granted.
	 */
	protected boolean checkSelfPermission() {
		for (String permission : requiredPermissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();

		// Check for updated permissions
		switch (requestCode) {
		// A single-permission code notifies only once that permission is granted; a denial leaves
		// its observer registered.
		case REQUEST_CODE_CAMERA_RUNTIME_PERMISSION:
			if (ContextCompat.checkSelfPermission(this,
					permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				notifyRuntimePermissionObservers(requestCode);
			}
			break;
		case REQUEST_CODE_LOCATION_RUNTIME_PERMISSION:
			if (ContextCompat.checkSelfPermission(
					this,
					permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				notifyRuntimePermissionObservers(requestCode);
			}
			break;
		case REQUEST_CODE_READ_CONTACTS_RUNTIME_PERMISSION:
			if (ContextCompat.checkSelfPermission(
					this,
					permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
				notifyRuntimePermissionObservers(requestCode);
			}
			break;
		case REQUEST_CODE_WRITE_SETTINGS_PERMISSION:
			if (ContextCompat.checkSelfPermission(
					this,
					permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
				notifyRuntimePermissionObservers(requestCode);
			}
			break;
		// The main request notifies only when every required permission is granted.
		case REQUEST_CODE_RUNTIME_PERMISSIONS:
			if (!checkSelfPermission()) {
				notifyRuntimePermissionObservers(requestCode);
			}
			break;
		// default: do nothing
		}
	}

	/**
	 * Filters out all already granted permissions.
	 */
	protected String[] filterRequiredPermissions() {
		List<String> stillRequiredPermissions = new ArrayList<String>();
		for (String permission : requiredPermissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				stillRequiredPermissions.add(permission);
			}
		}
		// Empty when everything is granted; callers check checkSelfPermission() before requesting.
		return stillRequiredPermissions
				.toArray(new String[stillRequiredPermissions.size()]);
	}

	/**
	 * Checks for every requested permission, if it is reasonable to show a rationale.
	 *
	 * @return <code>true</code> if rationale for one or more permissions is returned <code>false</code> for no permissions
	 */
	protected boolean shouldShowRequestPermissionRationale() {
		for (String permission : requiredPermissions) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(
					RuntimePermissionsActivity.this, permission)) {
				return true;
			}
		}
		return false;
	}

	protected void showRequestPermissionRationale() {
		// The flag keeps a second dialog from opening while a system prompt is pending.
		if (shouldShowRequestPermissionRationale()
				&& !isPermissionsDialogActive) {
			DecisionDialogFragment permissionDialog = new DecisionDialogFragment();
			permissionDialog.setTitleId(R.string.permission_title);
			String permissionString = "";
			for (String permission : requiredPermissions) {
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					// Joins the names with ", ", e.g. "CAMERA, READ_CONTACTS"; the first name gets
					// no separator.
					permissionString = permissionString
							.equals("") ? permissionString
							: permissionString + ", ";
					permissionString += permissionToUIString(permission);
				}
			}
			permissionDialog.setMessage(getResources().getString(
					R.string.permission_message, permissionString));
			permissionDialog.setOkLabelId(R.string.positive_button);
			permissionDialog.setCancelLabelId(R.string.negative_button);
			// Not kept over configuration changes; onCreate rebuilds it from the restored flag.
			permissionDialog.setKeepAfterConfigurationChanges(false);
			permissionDialog
					.setCallbacks(new AlertDialogDecisionCallbacks() {
						@Override
						public void discardDecisionChanges() {
							// do exit the app, no permission => no work :)
							showExitDialog();
						}

						@Override
						public void acceptDecisionChanges() {
							// Checked again because permissions may have been granted while the
							// dialog was open.
							if(checkSelfPermission()) {
								isPermissionsDialogActive = true;
								ActivityCompat.requestPermissions(RuntimePermissionsActivity.this,
										filterRequiredPermissions(),
										REQUEST_CODE_RUNTIME_PERMISSIONS);
							}
						}
					});
			DialogManager.showDialog(this, permissionDialog);
		}
	}

	protected void showExitDialog() {
		DecisionDialogFragment permissionExitDialog = new DecisionDialogFragment();
		permissionExitDialog.setTitleId(R.string.permission_exit_title);
		String permissionString = "";
		for (String permission : requiredPermissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				permissionString = permissionString.equals("") ? permissionString
						: permissionString + ", ";
				permissionString += permissionToUIString(permission);
			}
		}
		permissionExitDialog.setMessage(getResources().getString(
				R.string.permission_exit_message));
		permissionExitDialog.setOkLabelId(R.string.positive_button);
		permissionExitDialog
				.setCallbacks(new AlertDialogDecisionCallbacks() {
					@Override
					public void acceptDecisionChanges() {
						finish();
					}

					@Override
					public void discardDecisionChanges() {
					}
				});
		DialogManager.showDialog(this, permissionExitDialog);
	}

	private void requestPermissions() {
		if(checkSelfPermission()) {
			if (shouldShowRequestPermissionRationale()) {
				needToShowRationale = true;
			} else {
				// Set before prompting, so a recreation during the prompt saves it and suppresses
				// the rationale.
				isPermissionsDialogActive = true;
				ActivityCompat.requestPermissions(this, filterRequiredPermissions(),
						REQUEST_CODE_RUNTIME_PERMISSIONS);
			}
        }
	}

	/**
	 * Requests a single runtime permission, if it is not granted yet.
	 *
	 * @param requestPermission permission to ask for
	 * @param requestCode       this request-code will later be returned by a successfully granted permission via {@link
	 *                          #onRequestPermissionsResult(int, String[], int[])}.
	 */
	public void requestPermission(String requestPermission, int requestCode) {
		// If the permission is already granted, nothing is requested and
		// onRequestPermissionsResult is not called.
		if (ContextCompat.checkSelfPermission(this, requestPermission) != PackageManager.PERMISSION_GRANTED) {
			isPermissionsDialogActive = true;
			ActivityCompat.requestPermissions(this,
					new String[]{requestPermission}, requestCode);
		}
	}

	/**
	 * Joins names with ", " after stripping "android.permission.", e.g.
	 * ["android.permission.CAMERA"] becomes "CAMERA".
	 */
	private String permissionToUIString(List<String> deniedPermissions) {
		String deniedPermissionString = "";
		for (String deniedPermission : deniedPermissions) {
			deniedPermissionString = deniedPermissionString.equals("") ? deniedPermissionString
					: deniedPermissionString + ", ";
			deniedPermissionString += deniedPermission.replace("android.permission.", "");
		}
		return deniedPermissionString;
	}

	protected String permissionToUIString(String permission) {
		// Names without that prefix pass unchanged.
		return permission.replace("android.permission.", "");
	}

	public interface RuntimePermissionsObserver {
		void onRequestPermissionsSuccess(int requestCode);
	}

}
