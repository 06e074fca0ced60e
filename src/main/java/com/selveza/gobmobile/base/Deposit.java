package com.selveza.gobmobile.base;

import android.text.TextUtils;

import com.selveza.gobmobile.KanzleiApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

/**
 * Deposit definition used to pass a list of data to the Cloud.
 */
public class Deposit implements Serializable
{
	/**
	 * Fixed so that serialized Deposits stay readable after the class changes.
	 */
	private static final long serialVersionUID = 2569833687094474793L;

	public static final String CLOUD_SERVICE_DOXISAFE = "doxisafe";

	public static final String CLOUD_SERVICE_GOOGLE_DRIVE = "googledrive";

	public static final String CLOUD_SERVICE_DOXIGATE = "doxigate";

	public static final String CLOUD_SERVICE_DATEV = "datev";

	/**
	 * State codes stored in state. UNDEFINED (-1) fails the state > -1 checks in isValid and
	 * isThirdPartyCloudUpload.
	 */
	public static final int UNDEFINED = -1;
	public static final int WAITING = 0;
	public static final int DEPOSITING = 1;
	public static final int DEPOSITED = 2;
	public static final int ERROR = 3;
	public static final int STOPPED = 4;
	public static final int DUPLICATE = 5;
	public static final int WAITING_FOR_LOGIN = 6;
	public static final int WAITING_FOR_WIFI = 7;
	public static final int PAUSED = 8;

	/**
	 * -1 marks a deposit that never expires; isAvailable tests for the same value.
	 */
	public static final long NO_EXPIRATION_DATE = -1L;

	/**
	 * id in database
	 */
	private long _id = -1L;

	/**
	 * state as integer
	 */
	private int state;

	/**
	 * bundle name
	 */
	private String bundleName;

	/**
	 * bundle code
	 */
	private String code;

	/**
	 * bundle upload UTC-timestamp
	 */
	private long date;

	/**
	 * bundle expiration UTC-timestamp
	 */
	private long expiration_date;

	/**
	 * email optional parameter
	 */
	private String email;

	/**
	 * associated cloud service name
	 */
	private String cloudServiceName;

	/**
	 * associated file id in cloud
	 */
	private String cloudServiceFileId;

	/**
	 * associated view user
	 */
	private String viewUser;

	/**
	 * associated share uuid
	 */
	private String shareId;

	/**
	 * documents. they are not filled in this object, extra load with {@link #reloadDocuments()}
	 */
	private List<Document> documents;

	/**
	 * Default constructor
	 */
	public Deposit() {
	}

	/**
	 * extended constructor to construct a Deposit from a known state
	 *
	 * @param state       present state
	 * @param bundle      name
	 * @param code        to access bundle (can be empty)
	 * @param date        upload timestamp
	 * @param expiration  expiration timestamp
	 * @param email       bundle owner
	 * @param viewUser    view user
	 * @param shareId     share uuid
	 */
	public Deposit(final int state, final String bundle, final String code,
	               final long date, final long expiration, final String email, final String cloudServiceName,
	               final String cloudServiceFileId, final String viewUser, final String shareId)
	{
		this.state = state;
		bundleName = bundle;
		this.code = code;
		this.date = date;
		expiration_date = expiration;
		this.email = email;
		this.cloudServiceName = cloudServiceName;
		this.cloudServiceFileId = cloudServiceFileId;
		this.viewUser = viewUser;
		this.shareId = shareId;
	}

	/**
	 * create a new not started Deposit object by passing the included files/documents
	 */
	public static Deposit create(final Document[] documents) {
		// Expiration is 0, not NO_EXPIRATION_DATE, so isAvailable() reports false until an
		// expiration is set. The deposit row is written before the per-document entries that refer
		// to it.
		final Deposit deposit = new Deposit(WAITING, "", "", new Date().getTime(), 0, "", "", "", "", "");
		deposit.persist();

		deposit.documents = Arrays.asList(documents);
		deposit.setBundle(getDefaultBundleName(deposit.documents));

		/* create one DB entry per document */
		for (final Document document : documents) {
			// Null documents and documents without a file get no DB entry but still stay in
			// documents.
			if (document != null && document.getFile() != null) {
				KanzleiApplication.dbh().update(deposit, document.getId(), "");
			}
		}

		return deposit;
	}

	public static Deposit create(final Document document) {
		final Deposit deposit = new Deposit(WAITING, "", "", new Date().getTime(), 0, "", "", "", "", "");
		deposit.persist();

		deposit.documents = new ArrayList<>();
		deposit.documents.add(document);
		deposit.setBundle(getDefaultBundleName(deposit.documents));

		// document must be non-null here; unlike the array variants there is no check.
		KanzleiApplication.dbh().update(deposit, document.getId(), "");

		return deposit;
	}

	public static Deposit create(final Document document, final String cloudServiceName,
	                             final String cloudServiceFileId)
	{
		final Deposit deposit = new Deposit(DEPOSITED, "", "", new Date().getTime(),
				0, "", cloudServiceName, cloudServiceFileId, "", "");
		deposit.persist();

		deposit.documents = new ArrayList<>();
		deposit.documents.add(document);
		deposit.setBundle(getDefaultBundleName(deposit.documents));

		KanzleiApplication.dbh().update(deposit, document.getId(), "");

		return deposit;
	}

	/**
	 * create a new not started Deposit object by passing the included files/documents and the already saved parameters from a previous Deposit (e.g. duplicates/name conflicts)
	 *
	 * @param documents {@link Document}s to be deposited
	 * @param bundle    name
	 * @param code      to access bundle (can be empty)
	 * @param date      upload timestamp
	 * @param viewUser  (view user)
	 * @param shareId   (share id)
	 * @return Deposit with documents assigned in 'Waiting' State
	 */
	public static Deposit create(final Document[] documents, final String bundle,
	                             final String code, final long date, final String viewUser, final String shareId)
	{
		// The cloud service is fixed to doxisafe and the file id is left null.
		final Deposit deposit = new Deposit(WAITING, bundle, code, date, 0, "", CLOUD_SERVICE_DOXISAFE, null, viewUser, shareId);
		deposit.persist();

		// documents is set and a default name derived only when no bundle name was passed.
		// Otherwise documents stays null until getDocuments() loads it.
		if (TextUtils.isEmpty(bundle)) {
			deposit.documents = Arrays.asList(documents);
			deposit.setBundle(getDefaultBundleName(deposit.documents));
		}

		/* create one DB entry per document */
		for (final Document document : documents) {
			if (document != null && document.getFile() != null) {
				KanzleiApplication.dbh().update(deposit, document.getId(), "");
			}
		}

		return deposit;
	}

	@Override
	public String toString() {
		return "_id:" + _id + "\n" +
			   "state:" + state + "\n\n" +
			   "bundle_name:" + bundleName + "\n" +
			   "code:" + code + "\n\n\n\n" +
			   "date:" + date + "\n" +
			   "expiration_date:" + expiration_date + "\n" +
			   "email:" + email;
	}

	@Override
	public boolean equals(final Object o) {
		// Equality uses only the DB id, so two deposits that both still hold -1 are equal.
		return o instanceof Deposit && ((Deposit) o).getId() == _id;
	}

	@Override
	public int hashCode() {
		// Ids beyond the int range are truncated, but equal ids still give equal hashes.
		return (int) _id;
	}

	/**
	 * store this {@link Deposit} object in database
	 *
	 * @return the id of the stored object or -1 on error
	 */
	public long persist() {
		final long id = KanzleiApplication.dbh().add(this);

		// Any negative id from the DB helper is normalised to -1.
		return id < 0 ? -1 : id;
	}

	/**
	 * update this deposit in the database
	 *
	 * @return number of affected entries in the database <code>(=1)</code> or 0 on error
	 */
	public long update() {
		return KanzleiApplication.dbh().update(this);
	}

	/**
	 * delete this deposit in the database
	 *
	 * @return <code>true</code> on success
	 */
	public boolean delete() {
		return KanzleiApplication.dbh().delete(this);
	}

	public int getState() {
		return state;
	}

	public void setState(final int status) {
		state = status;
	}

	public String getBundle() {
		return bundleName;
	}

	public void setBundle(final String name) {
		bundleName = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(final String bundle_code) {
		code = bundle_code;
	}

	public long getDate() {
		return date;
	}

	public void setDate(final long date) {
		this.date = date;
	}

	public long getExpirationDate() {
		return expiration_date;
	}

	public void setExpirationDate(final long expirationDate) {
		expiration_date = expirationDate;
	}

	public boolean isAvailable() {
		// NO_EXPIRATION_DATE never expires. Otherwise the value is compared with the current time in millis, so 0
		// counts as expired.
		return expiration_date == NO_EXPIRATION_DATE || expiration_date > System.currentTimeMillis();
	}

	public long getId() {
		return _id;
	}

	public void setId(final long id) {
		_id = id;
	}

	/**
	 * loads all included documents from the database.
	 */
	private void reloadDocuments() {
		documents = KanzleiApplication.dbh().getDocuments(this);
	}

	/**
	 * loads all documents from the database to this deposit object
	 */
	public final Document[] getDocuments() {
		// Always reloads from the DB, so the array reflects the stored links rather than the list
		// set at creation.
		reloadDocuments();

		return documents.toArray(new Document[documents.size()]);
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public String getEmail() {
		// Null and empty both read as "".
		if (email == null || email.isEmpty()) {
			return "";
		} else {
			return this.email;
		}
	}

	public String getCloudServiceName() {
		return cloudServiceName;
	}

	public String getCloudServiceFileId() {
		return cloudServiceFileId;
	}

	/**
	 * deposit is only valid, if all required data is set, otherwise the Cloud will fail during deposit response
	 *
	 * @return <code>true</code> if deposit is valid and ready to deposit
	 */
	public boolean isValid() {
		final String code = getCode();
		final int state = getState();
		final long date = getDate();
		final String cloudServiceName = getCloudServiceName();

		// cloudServiceName must be non-null, as equals is called on it. For doxisafe, a deposit
		// with a code passes with any state from 0 up. Without a code it passes only if the state
		// is not DEPOSITED. Both cases need date > 0.
		if (cloudServiceName.equals(CLOUD_SERVICE_DOXISAFE)) {
			if (code != null && !code.isEmpty() && state > -1 && date > 0) {
				return true;
			}
			if ((code == null || code.isEmpty()) && state != DEPOSITED && date > 0) {
				return true;
			}
			if (code != null && !code.isEmpty() && state != DEPOSITED && date > 0) {
				return true;
			}
		} else if (cloudServiceName.equals(CLOUD_SERVICE_GOOGLE_DRIVE)) {
			// Google Drive needs state 0 or more and a positive date; any other service name is
			// never valid.
			if (state > -1 && date > 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * checks if this deposit has been uploaded to a third party cloud.
	 *
	 * @return <code>true</code> if deposit successfully uploaded, otherwise <code>false</code>
	 */
	public boolean isThirdPartyCloudUpload() {
		final String cloudServiceName = getCloudServiceName();
		final int state = getState();
		final long date = getDate();

		// A null or empty service name, or doxisafe, counts as not third-party.
		return cloudServiceName != null && !cloudServiceName.isEmpty() && !cloudServiceName.equals(CLOUD_SERVICE_DOXISAFE) && state > -1 && date > 0;
	}

	/**
	 * gets the associated view user, if set during deposit, otherwise the access code
	 * @return view user
	 */
	public String getViewUser() {
		// Falls back to the access code when no view user is stored.
		if (viewUser == null || viewUser.isEmpty()) {
			return this.code;
		} else {
			return this.viewUser;
		}
	}

	/**
	 * gets the associated share id, if set during deposit, otherwise <code>null</code>
	 * @return share uuid
	 */
	public String getShareId() {
		if (shareId == null || !shareId.isEmpty()) {
			return this.shareId;
		} else {
			return null;
		}
	}

	/**
	 * returns a default bundle name from the name of the first document
	 * @return name of the first document with no extension
	 */
	public static String getDefaultBundleName(final List<Document> documents) {
		// An empty list or a null first document gives "". For example, "scan.pdf" gives "scan".
		if (documents.size() > 0 && documents.get(0) != null) {

			return FilenameUtils.getBaseName(documents.get(0).getFilename());
		}

		return "";
	}
}
