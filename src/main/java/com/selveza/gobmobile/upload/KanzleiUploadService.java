package com.selveza.gobmobile.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.selveza.gobmobile.KanzleiApplication;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.base.Deposit;
import com.selveza.gobmobile.base.DepositContract;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.dcal.DCALService;
import com.selveza.gobmobile.doxigate.database.DoxigateDatabase;
import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;
import com.selveza.gobmobile.doxigate.server.Doxigate;
import com.selveza.gobmobile.doxigate.server.DoxigateAccount;
import com.selveza.gobmobile.doxigate.server.DoxigateUploadListener;
import com.selveza.gobmobile.settings.KanzleiSettings;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.service.JobIntentServiceWithNotification;
import de.torlalor.doxisafe.android.common.util.NetworkUtils;

import java.util.List;

public class KanzleiUploadService extends JobIntentServiceWithNotification {
	public static final int JOB_ID = 1;
	public static final String LOG_TAG = KanzleiUploadService.class.getSimpleName();
	public static final String ACTION_PROGRESS = "de.torlalor.doxisafe.android.upload.intent.action.PROGRESS";
	public static final String ACTION_CANCEL = "de.torlalor.doxisafe.android.upload.intent.action.CANCEL";

	CancelReceiver cancelReceiver = new CancelReceiver();

	public KanzleiUploadService() {
		super(KanzleiUploadService.class.getSimpleName());
		channelId = "doxisafe_channel_cloud_activities_id";
	}

	/**
	 * Convenience method for enqueuing work in to this service.
	 */
	public static void enqueueWork(Context context, Intent work) {
		enqueueWork(context, KanzleiUploadService.class, JOB_ID, work);
	}

	public static void start(Context context) {
		// Without a network nothing is enqueued, and a later call must start the work.
		if (NetworkUtils.isNetworkAvailable(ContextProvidingApplication.context())) {
			Intent intent = new Intent();
			KanzleiUploadService.enqueueWork(context, intent);
		}
	}

	@Override
	protected void onHandleWork(Intent intent) {
		super.onHandleWork(intent);

		// Every run uses this fixed id, so all runs share one notification.
		notifyID = 1051231446;

		// A null intent or no network means no work, and the receiver is not registered.
		if (intent != null && NetworkUtils.isNetworkAvailable(this)) {
			// Register cancel receiver
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(CancelReceiver.CANCEL_UPLOAD);
			registerReceiver(cancelReceiver, intentFilter);

			// Only doxigate and datev deposits are read, newest first (highest _id).
			Cursor cursorItem = getContentResolver().query(DepositContract.DepositEntry.CONTENT_URI,
					DepositContract.DepositEntry.DEPOSIT_COLUMNS,
					"deposits.cloud_service_name = ? OR cloud_service_name = ?",
					new String[] { "doxigate", "datev" },
					"_id DESC");

			try {
				DatabaseHandler dbHandler = DatabaseHandler.getInstance(this);
				// An empty result skips the loop, and the notification is not cancelled.
				if (cursorItem != null && cursorItem.moveToFirst() && cursorItem.getCount() > 0) {
					do {
						//Whenever there is no network, we exit this outer do while.
						if (!NetworkUtils.isNetworkAvailable(this)) {
							break;
						}

						Deposit request = dbHandler.createDeposit(cursorItem);

						// This makes onCancelled and the notification refer to the deposit being
						// handled.
						super.id = request.getId();

						if (isCancelled()) {
							onCancelled(true);
						}

						// States DEPOSITING (set while uploading), DEPOSITED (set on success) and
						// ERROR (set on failure), as well as STOPPED and DUPLICATE, are skipped.
						// Only other states, such as WAITING, WAITING_FOR_LOGIN or
						// WAITING_FOR_WIFI, get uploaded.
						if (request.getState() == Deposit.DEPOSITING
								|| request.getState() == Deposit.DEPOSITED
								|| request.getState() == Deposit.STOPPED
								|| request.getState() == Deposit.DUPLICATE
								|| request.getState() == Deposit.ERROR) {
							continue;
						}
						if (request.getCloudServiceName().equals("datev")) {
							if(!DCALService.getInstance().isLoggedIn()) {
								// When not logged in, the deposit is marked WAITING_FOR_LOGIN and the whole run
								// ends, so later rows are not visited.
								request.setState(Deposit.WAITING_FOR_LOGIN);
								request.update();
								DocumentProviderHelper.notifyChange();
								return;
							} else if(KanzleiSettings.getInstance(getApplicationContext()).getBoolean(getString(R.string.kanzlei_settings_key_upload_wlanupload),false)) {
								WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
								// With the WLAN-only setting on and Wi-Fi off, the deposit is
								// marked WAITING_FOR_WIFI and the run ends. A null WifiManager lets the upload go
								// ahead.
								if(wifiManager != null && !wifiManager.isWifiEnabled()) {
									request.setState(Deposit.WAITING_FOR_WIFI);
									request.update();
									DocumentProviderHelper.notifyChange();
									return;
								}
							}

							request.setState(Deposit.WAITING);
							request.update();
							DocumentProviderHelper.notifyChange();
							List<Document> uploadDocuments = KanzleiApplication.dbh().getDocuments(request);
							if (uploadDocuments.size() > 0) {
								// Re-reads the deposit from the database. If another run already
								// moved it to DEPOSITING, it is not uploaded a second time.
								DatabaseHandler.getInstance(getApplicationContext()).reload(request);
								if (request.getState() != Deposit.DEPOSITING) {
									request.setState(Deposit.DEPOSITING);
									request.update();
									DocumentProviderHelper.notifyChange();
									Log.i(LOG_TAG, "Upload a document to DATEV");

									// only the first document of the deposit is uploaded
									final Document document = uploadDocuments.get(0);
									// The upload runs asynchronously, and the callbacks later set
									// DEPOSITED or ERROR. The loop does not wait, so several DATEV
									// deposits can be started in one run.
									DCALService.getInstance().upload(ContextProvidingApplication.context(), document.getFile(),
											request.getCode(),
											request.getBundle(),
											request.getEmail(),
											(result) -> {
												// A success reported while the network is gone is
												// recorded as failure (ERROR). Auto-delete happens
												// only after a success with the network up.
												if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
													request.setState(Deposit.DEPOSITED);
													request.update();
													DocumentProviderHelper.notifyChange();
													if (KanzleiSettings.getInstance(getApplicationContext()).getBoolean(
															getString(R.string.kanzlei_settings_key_upload_auto_delete_after_upload), false)) {
														document.delete();
													}
												} else {
													request.setState(Deposit.ERROR);
													request.update();
													DocumentProviderHelper.notifyChange();
												}
											},
											(error) -> {
												request.setState(Deposit.ERROR);
												request.update();
												Log.e(LOG_TAG, error.getMessage() != null ? error.getMessage() : "failed");
												DocumentProviderHelper.notifyChange();
											});
								}
							}
						} else if (request.getCloudServiceName().equals("doxigate")) {

							if (DoxigateAccount.getInstance().isLoggedIn(this)) {
								List<Document> uploadDocuments = KanzleiApplication.dbh().getDocuments(request);

								if (uploadDocuments.size() > 0) {
									Log.i(LOG_TAG, "Upload a document to doXigate");

									// only the first document of the deposit is uploaded
									final Document document = uploadDocuments.get(0);

									List<DoxigateFolder> folder = DoxigateDatabase.getInstance(this).folderDao().getById(request.getCode());
									if (folder != null && folder.size() != 0) {
										request.setState(Deposit.DEPOSITING);
										request.update();
										DocumentProviderHelper.notifyChange();
										for (DoxigateFolder f : folder) {
											f.message = "Versand...";
											DoxigateDatabase.getInstance(this).folderDao().update(f);
										}

										Doxigate.getInstance().upload(this, new DoxigateUploadListener() {
											@Override
											public void onSuccess() {
												request.setState(Deposit.DEPOSITED);
												request.update();
												DocumentProviderHelper.notifyChange();
											}

											@Override
											public void onFailure() {
												// The folder messages are updated on a background
												// thread rather than in the callback's thread.
												AsyncTask.execute(() -> {
													for (DoxigateFolder f : folder) {
														f.message = "Warte auf Versand: Fehler";
														DoxigateDatabase.getInstance(KanzleiUploadService.this).folderDao().update(f);
													}
												});

												request.setState(Deposit.ERROR);
												request.update();
												DocumentProviderHelper.notifyChange();
											}
										}, folder.get(0), document);
										// At most one doXigate deposit is sent per run. A missing
										// folder leaves the state unchanged.
										return;
									}
								}
								// When logged in with no documents or no folder, and when not
								// logged in, the loop moves on to the next deposit.
								continue;
							}
						}
					} while (cursorItem.moveToNext());
					// This is reached only when the loop finishes or breaks on network loss, not
					// on the returns above.
					cancelNotification();
				}
			} finally {
				// This runs on every path, including the early returns inside the loop.
				if (cursorItem != null && !cursorItem.isClosed()) {
					cursorItem.close();
				}

				// Unregister cancel receiver
				try {
					// Unregistering throws if the receiver is not registered. The error is logged
					// instead of failing the job.
					unregisterReceiver(cancelReceiver);
				}
				catch (Exception e) {
					Log.e(LOG_TAG, e.getMessage());
				}
			}
		}
	}

	// Called when the application has been removed from the recent-apps list
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		cancelNotification();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelNotification();
	}

	@Override
	protected void onError() {
	}

	@Override
	protected void onSuccess() {
	}

	@Override
	protected void onCancelled(boolean statusChanged) {
		// This only clears the processing flag for the current id. The loop is not stopped.
		sMap.put(id, false); // remove processing state
	}

	@Override
	public String getCancelAction() {
		return ACTION_CANCEL;
	}

	@Override
	public String getProgressAction() {
		return ACTION_PROGRESS;
	}

	public static class CancelReceiver extends BroadcastReceiver {
		/**
		 * The same string as ACTION_CANCEL.
		 */
		private static final String CANCEL_UPLOAD = "de.torlalor.doxisafe.android.upload.intent.action.CANCEL";

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				// The notify id extra must be present, but the deposit is found by the service id
				// extra, which falls back to -1. Deposits already uploaded (DEPOSITED) are kept.
				if (intent.hasExtra("de.torlalor.doxisafe.intent.EXTRA_NOTIFY_ID")) {
					long req_id = intent.getLongExtra("de.torlalor.doxisafe.intent.EXTRA_SERVICE_ID", -1);
					Deposit deposit = DatabaseHandler.getInstance(context).findDepositById(req_id);
					if (deposit != null && deposit.getState() != Deposit.DEPOSITED ) {
						DatabaseHandler.getInstance(context).delete(deposit);
					}
				}
			}
		}
	}
}
