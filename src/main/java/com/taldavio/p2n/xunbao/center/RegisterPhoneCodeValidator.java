/*
 * Enables the step-one register button once a four-character code and an eleven-character phone
 * number starting with "1" are entered.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.listener.InputValidator;

class RegisterPhoneCodeValidator implements InputValidator {

    final RegisterActivity activity;

    RegisterPhoneCodeValidator(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isValid() {
        String phone = activity.phoneInput.getText().toString();
        // Only lengths and the first character are checked: "1" followed by any ten characters
        // passes.
        return activity.verifyCodeInput.getText().length() == 4 && phone.length() == 11 && phone.startsWith("1");
    }
}
