/*
 * Accepts input when the code button shows one of two verify-code texts and the phone field holds
 * 11 characters starting with "1". The last check goes to isCodeAllowed, which a subclass can
 * override to add rules.
 */
package com.taldavio.p2n.frame.util;

import android.widget.TextView;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.listener.InputValidator;
import com.taldavio.p2n.xunbao.R;

public class PhoneCodeValidator implements InputValidator {

    TextView phoneView;
    TextView codeButton;

    public PhoneCodeValidator(TextView phoneView, TextView codeButton) {
        this.phoneView = phoneView;
        this.codeButton = codeButton;
    }

    @Override
    public boolean isValid() {
        String codeButtonText = codeButton.getText().toString();
        // Any other button text fails, for example any text other than the two resource strings.
        if (!codeButtonText.equals(AppUtils.getString(R.string.get_verify_code)) && !codeButtonText.equals(AppUtils.getString(R.string.re_get_verify_code))) {
            return false;
        }

        String phone = phoneView.getText().toString();
        // "13800000000" has 11 characters and starts with "1", so it passes; a 10-character number
        // fails.
        if (phone.length() != 11 || !phone.startsWith("1")) {
            return false;
        }

        return isCodeAllowed();
    }

    /**
     * Default allows any code; subclasses override it to add their own check.
     */
    protected boolean isCodeAllowed() {
        return true;
    }
}
