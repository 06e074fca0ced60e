/*
 * Login request payload carrying username, password, a login type string and a one-time code.
 */
package com.selveza.gobmobile.doxigate.gson;

import android.accounts.Account;
import android.content.Context;
import android.text.TextUtils;

import com.selveza.gobmobile.doxigate.server.DoxigateAccount;

public class RequestCredentials {

    final String username;
    final String password;
    String type = "de.torlalor.doxishare.rest.StandardLogin";
    String otp;

    /**
     * Reads login and password from the stored account's user data and passes an empty code, so
     * the StandardLogin type is kept.
     */
    public static RequestCredentials create(Context context) {
        DoxigateAccount doxigateAccount = DoxigateAccount.getInstance();
        Account account = doxigateAccount.getAccount(context);
        String username = doxigateAccount.getUserData(context, account, "login");
        String password = doxigateAccount.getUserData(context, account, "password");
        return new RequestCredentials(username, password, "");
    }

    /**
     * A null or empty otp keeps StandardLogin with otp set to ""; a non-empty code switches the
     * type to TwoFactorLogin and stores it.
     */
    public RequestCredentials(String username, String password, String otp) {
        this.username = username;
        this.password = password;
        this.otp = "";
        if (!TextUtils.isEmpty(otp)) {
            this.type = "de.torlalor.doxishare.rest.TwoFactorLogin";
            this.otp = otp;
        }
    }

}
