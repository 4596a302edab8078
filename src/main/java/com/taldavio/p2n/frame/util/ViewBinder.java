/*
 * Static helpers that attach one click listener to many views, found by id in an activity or a
 * parent view, or given directly. bindEnabledWhenValid keeps a view enabled only while a validator
 * accepts the watched inputs. Every id must exist in the searched layout, or findViewById returns
 * null.
 */
package com.taldavio.p2n.frame.util;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.frame.listener.InputValidator;

public class ViewBinder {

    public static void bindClicksInActivity(Activity activity, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).setOnClickListener(listener);
        }
    }

    public static void bindClicks(View.OnClickListener listener, View... views) {
        for (View v : views) {
            v.setOnClickListener(listener);
        }
    }

    public static void bindClicksInView(View view, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(listener);
        }
    }

    public static void bindEnabledWhenValid(View view, InputValidator validator, TextView... input) {
        // A single watcher is shared by all the inputs, so any of them changing re-checks the
        // whole form.
        TextWatcher watcher = new ValidatingTextWatcher(view, validator);
        for (TextView tv : input) {
            tv.addTextChangedListener(watcher);
        }
        // Runs the check once now, so the view starts in the right enabled state before any
        // typing.
        watcher.afterTextChanged(null);
    }
}
