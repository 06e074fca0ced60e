/*
 * Loading, result, empty and sign-in states carried by the view model's network-state LiveData.
 */
package com.selveza.gobmobile.doxigate;

public enum NetworkState {
  AUTH_TOKEN_LOADED,
  INITIAL,
  LOADING,
  LOADED_NEW_DATA,
  EMPTY_STATE_TRANSACTIONS,
  EMPTY_STATE_FOLDER,
  FAILED,
  SIGN_IN_AGAIN
}
