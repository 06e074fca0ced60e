/*
 * Keeps the Doxigate sign-in as an Android AccountManager account of type
 * com.selveza.gobmobile.doxigate, with the login response fields stored as account user data.
 * create first removes existing accounts of that type, then adds a new one holding the password,
 * tokens and profile fields. The getters look the account up again on every call, so they return
 * null once it is removed. DoxigateService reads the auth token from here each time it builds a
 * client.
 */
package com.selveza.gobmobile.doxigate.server;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.doxigate.gson.ResponseLogin;

import de.torlalor.doxisafe.android.common.log.Log;

public class DoxigateAccount {

    public static final String LOG_TAG = DoxigateAccount.class.getSimpleName();

    public static final String EXTRA_AUTH_TOKEN = "authToken";
    public static final String EXTRA_URL_TOKEN = "urlToken";
    public static final String EXTRA_PASSWORD = "password";
    public static final String EXTRA_LOGIN = "login";
    public static final String EXTRA_USERNAME = "username";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_CUSTOMER_ID = "customerId";
    public static final String EXTRA_DISPLAY_NAME = "displayName";

    private static DoxigateAccount self;

    public static DoxigateAccount getInstance() {
        if (self == null) {
            self = new DoxigateAccount();
        }
        return self;
    }

    public boolean isLoggedIn(Context context) {
        return getAccount(context) != null;
    }

    /**
     * Returns the first account of the Doxigate type, or null when none exists.
     */
    public Account getAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccountsByType("com.selveza.gobmobile.doxigate");
        if(accounts.length > 0) {
            for (Account account : accounts) {
                if (account.type.equals("com.selveza.gobmobile.doxigate")) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * A null account returns null without querying AccountManager.
     */
    public String getUserData(Context context, Account account, String key) {
        AccountManager manager = AccountManager.get(context);
        if (account != null) {
            return manager.getUserData(account, key);
        } else {
            return null;
        }
    }

    /**
     * Does nothing for a null account, so saving a token before any account exists stores nothing.
     */
    private void setUserData(Context context, Account account, String key, String value) {
        AccountManager manager = AccountManager.get(context);
        if (account != null) {
            manager.setUserData(account, key, value);
        }
    }

    /**
     * Writes the same token under both the auth token and URL token keys.
     */
    public void saveAuthToken(Context context, String authToken) {
        Account account = getAccount(context);
        setUserData(context, account, EXTRA_AUTH_TOKEN, authToken);
        setUserData(context, account, EXTRA_URL_TOKEN, authToken);
    }

    public String getAuthToken(Context context) {
        Account account = getAccount(context);
        if (account != null) {
            return getUserData(context, account, EXTRA_AUTH_TOKEN);
        } else {
            return null;
        }
    }

    public String getEmail(Context context) {
        Account account = getAccount(context);
        if (account != null) {
            return getUserData(context, account, EXTRA_EMAIL);
        } else {
            return null;
        }
    }

    /**
     * Returns false only when addAccountExplicitly fails, and true once the account is added.
     */
    public boolean create(Context context, String login, String password, ResponseLogin responseLogin) {

        AccountManager manager = AccountManager.get(context);
        // addAccountExplicitly returns false for an account whose name and type already exist, so
        // old accounts of this type are removed first.
        removeExistingAccounts(manager, "com.selveza.gobmobile.doxigate");
        // The account name comes from a string resource, so every sign-in uses the same name,
        // whatever login was entered.
        final Account account = new Account(context.getString(R.string.kanzlei_doxigate), "com.selveza.gobmobile.doxigate");

        Bundle userData = new Bundle();
        userData.putString(EXTRA_USERNAME, responseLogin.username);
        userData.putString(EXTRA_LOGIN, login);
        userData.putString(EXTRA_PASSWORD, password);
        userData.putString(EXTRA_AUTH_TOKEN, responseLogin.authToken);
        userData.putString(EXTRA_URL_TOKEN, responseLogin.urlToken);
        userData.putString(EXTRA_EMAIL, responseLogin.email);
        userData.putString(EXTRA_ID, responseLogin.id);
        userData.putString(EXTRA_CUSTOMER_ID, responseLogin.customerId);
        userData.putString(EXTRA_DISPLAY_NAME, responseLogin.displayName);

        if (manager.addAccountExplicitly(account, password, userData)) {
            // After a successful add, the account is set to sync automatically with the contacts
            // authority.
            ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, true);
        } else {
            /*
            * The account exists or some other error occurred.
            */
            Log.e(LOG_TAG, "Account has been not added successfully.");
            return false;
        }
        return true;
    }

    /**
     * Same removal steps as Doxigate.logout. From API 22 removal is synchronous; older versions
     * remove asynchronously without a callback.
     */
    private void removeExistingAccounts(AccountManager manager, String accountType) {
        Account[] gobmobileAccounts = manager.getAccountsByType(accountType);
        Handler handler = new Handler();
        for (Account account : gobmobileAccounts) {
            if (account.type.equals(accountType)) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (!manager.removeAccountExplicitly(account)) {
                        Log.e(LOG_TAG, "Cannot remove account did not exist,the account is null, or another error occurs.");
                    }
                } else {
                    manager.removeAccount(account, null, handler);
                }
            }
        }
    }
}
