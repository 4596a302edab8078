/*
 * Enables the view after each text change when the validator passes, and disables it otherwise.
 */
package com.taldavio.p2n.frame.util;

import android.text.Editable;
import android.view.View;

import com.taldavio.p2n.frame.listener.InputValidator;
import com.taldavio.p2n.frame.listener.SimpleTextWatcher;

class ValidatingTextWatcher extends SimpleTextWatcher {

    View view;

    InputValidator validator;

    public ValidatingTextWatcher(View view, InputValidator validator) {
        this.view = view;
        this.validator = validator;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (validator.isValid()) {
            view.setEnabled(true);
        } else {
            view.setEnabled(false);
        }
    }
}
