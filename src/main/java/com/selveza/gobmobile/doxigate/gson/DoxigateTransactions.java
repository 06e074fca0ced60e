/*
 * Subclass of DoxigateFolder that adds nothing and behaves exactly like it.
 */
package com.selveza.gobmobile.doxigate.gson;

public class DoxigateTransactions extends DoxigateFolder {

}
