/*
 * Decides whether step two of registration may be submitted, using only the lengths of three
 * fields on the registration screen.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.listener.InputValidator;

class AccountFieldValidator implements InputValidator {

    final RegisterActivity activity;

    AccountFieldValidator(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isValid() {
        // Nickname "ab" with both passwords "123456" passes, and a five-character password fails;
        // whether the passwords match is checked later, on submit.
        return activity.nickNameInput.getText().length() >= 2 &&
                activity.passwordInput.getText().length() >= 6 &&
                activity.passwordConfirmInput.getText().length() >= 6;
    }
}
