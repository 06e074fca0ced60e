/*
 * Server reply to a login, mapped from its JSON keys: the auth and URL tokens, user identity and
 * contact details, and the customer id.
 */
package com.selveza.gobmobile.doxigate.gson;

import com.google.gson.annotations.SerializedName;

public class ResponseLogin {

    @SerializedName("authToken")
    public String authToken;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("email")
    public String email;

    @SerializedName("id")
    public String id;

    @SerializedName("urlToken")
    public String urlToken;

    @SerializedName("username")
    public String username;

    @SerializedName("customerId")
    public String customerId;

}
