/*
 * Pairs the password-visibility presenter with its view: the presenter's showPassword decides the
 * new state and then calls the view's showPassword or hidePassword to apply it.
 */
package com.selveza.gobmobile.login;

import android.widget.EditText;
import android.widget.ImageButton;

import com.selveza.gobmobile.base.BasePresenter;
import com.selveza.gobmobile.base.BaseView;

class PasswordFieldContract {

    interface Presenter extends BasePresenter {
        void showPassword(ImageButton showPasswordButton, EditText password);
    }

    interface View extends BaseView {
        void showPassword(ImageButton showPasswordButton, EditText password);

        void hidePassword(ImageButton showPasswordButton, EditText password);
    }

}
