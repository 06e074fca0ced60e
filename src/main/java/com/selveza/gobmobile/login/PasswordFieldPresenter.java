/*
 * Toggles whether a password field shows its text, keeping the state per field id so several
 * fields on one screen flip independently. The view does the actual display change.
 */
package com.selveza.gobmobile.login;

import android.util.SparseBooleanArray;
import android.widget.EditText;
import android.widget.ImageButton;

public class PasswordFieldPresenter implements PasswordFieldContract.Presenter {

    private final PasswordFieldContract.View view;
    private SparseBooleanArray showPasswordsMap = new SparseBooleanArray();
    private String LOG_TAG = PasswordFieldPresenter.class.getSimpleName();

    public PasswordFieldPresenter(PasswordFieldContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void showPassword(ImageButton showPasswordButton, EditText password) {
        int viewId = password.getId();
        // An id not yet stored reads as false, so the first tap shows the password and the second
        // tap hides it again.
        boolean showPassword = showPasswordsMap.get(viewId) ? false : true;
        showPasswordsMap.put(viewId, showPassword);
        if (showPassword) {
            view.showPassword(showPasswordButton, password);
        } else {
            view.hidePassword(showPasswordButton, password);
        }
    }
}
