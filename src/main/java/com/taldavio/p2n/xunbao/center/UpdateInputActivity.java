/*
 * Edits one profile value on a screen set up entirely by intent extras: hint, default text, tip,
 * title and the name of a validation rule. readExtras runs first in onCreate and stores these
 * values for initData to show. When the sure button is clicked, the typed text is checked by the
 * rule, which is found by reflection, and a profile update request is posted if the rule allows
 * it.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.ProfileUpdateRequest;

import java.lang.reflect.Method;

public class UpdateInputActivity extends BaseActivity implements View.OnClickListener {

    private String contentHint;
    private String defaultContent;
    private String tipText;
    private EditText inputField;
    private TextView tipView;
    private String titleText;
    /**
     * A static rule taking one String; it stays null when no rule name is given or the lookup
     * fails.
     */
    private Method ruleMethod;

    private void sendProfileUpdate(String input) {
        RequestSender.sendJsonPost(new ProfileUpdateRequest(this));
    }

    private void readExtras() {
        Intent intent = super.getIntent();
        if (intent != null) {
            contentHint = intent.getStringExtra("contentHint");
            defaultContent = intent.getStringExtra("contentDefault");
            tipText = intent.getStringExtra("tip");
            titleText = intent.getStringExtra("title");
            String ruleMethodName = intent.getStringExtra("ruleMethod");
            // An empty rule name skips the lookup, so no input is refused.
            if (!"".equals(ruleMethodName)) {
                try {
                    // the validation rule is looked up by name on the validator class
                    ruleMethod = Class.forName("com.taldavio.p2n.frame.util.InputValidator").getMethod(ruleMethodName, String.class);
                } catch (Exception e) {
                    // A name with no matching method leaves ruleMethod null, so no input is
                    // refused.
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public void initData() {
        inputField.setHint(contentHint);
        inputField.setText(defaultContent);
        tipView.setText(tipText);
        setTitle(titleText);
    }

    @Override
    public void initView() {
        inputField = (EditText) findViewById(R.id.et_input);
        tipView = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    public void onClick(View v) {
        String input = inputField.getText().toString();
        // The rule is static, so invoke gets null as its target; if the rule throws, the exception
        // is logged and nothing is sent.
        try {
            // A rule returns true for input it refuses (and says why); with no rule nothing is refused.
            if (ruleMethod == null || !(Boolean) ruleMethod.invoke(null, input)) {
                sendProfileUpdate(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is set, so the values initData uses are ready.
        readExtras();
        setContentView(R.layout.center_activity_update_info);
    }

    @Override
    public void initListener() {
        ViewBinder.bindClicksInActivity(this, this, R.id.btn_sure);
    }
}
