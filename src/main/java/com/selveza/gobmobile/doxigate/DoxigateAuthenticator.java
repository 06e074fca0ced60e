/*
 * Answers the system account manager for Doxigate accounts. Adding an account or updating
 * credentials returns an intent for DoxigateKanzleiAuthorizationActivity that carries the caller's
 * response. A token request returns the token kept in the account's user data, or that same intent
 * when no token is kept. Property editing is unsupported, credential confirmation gives null, and
 * hasFeatures answers false for any feature list.
 */
package com.selveza.gobmobile.doxigate;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selveza.gobmobile.doxigate.server.DoxigateAccount;

/**
 * Authenticator of the account type com.selveza.gobmobile.doxigate, bound through
 * DoxigateAuthenticationService. The account itself is created by DoxigateAccount.create after a
 * sign-in; the token lives in its user data.
 */
public class DoxigateAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Used to reach the AccountManager and to build the sign-in intent.
     */
    private final Context context;

    public DoxigateAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    /**
     * Adding an account from the system settings opens the Doxigate sign-in.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        return signInIntent(response);
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    /**
     * Hands out the token stored with the account, or the sign-in if there is none.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        // The token is read from the account's user data rather than from the AccountManager token
        // cache. A null or empty value sends the caller to sign in.
        String authToken = AccountManager.get(context).getUserData(account, DoxigateAccount.EXTRA_AUTH_TOKEN);
        if (TextUtils.isEmpty(authToken)) {
            return signInIntent(response);
        }
        // These three keys make up the result bundle AccountManager expects from a successful
        // token request.
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // The type string itself serves as its label.
        return authTokenType;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return signInIntent(response);
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    private Bundle signInIntent(AccountAuthenticatorResponse response) {
        Intent intent = new Intent(context, DoxigateKanzleiAuthorizationActivity.class);
        // Carrying the response lets the sign-in screen report its outcome to the AccountManager
        // caller that is waiting.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        // A bundle holding KEY_INTENT tells AccountManager to launch that intent instead of
        // treating the bundle as a finished result.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }
}
