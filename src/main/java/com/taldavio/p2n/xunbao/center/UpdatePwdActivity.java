/*
 * Changes the password. On click, the three inputs are checked in a fixed order, and a
 * ChangePasswordRequest with the old and new passwords is posted only when every check passes. A
 * bus event for this screen shows a success toast and closes it.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.util.InputValidator;
import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.ChangePasswordRequest;
import com.google.common.eventbus.Subscribe;

public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener {

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_update_pwd);
        registerRx();
    }

    @Override
    public void initView() {
        oldPasswordInput = (EditText) findViewById(R.id.et_password_old);
        newPasswordInput = (EditText) findViewById(R.id.et_password);
        confirmPasswordInput = (EditText) findViewById(R.id.et_password_sure);
        confirmButton = (Button) findViewById(R.id.btn_confirm_update);
    }

    /**
     * Checks run in order and stop at the first failure: empty old password, old password refused
     * by isPasswordInvalid, empty new, empty confirmation, mismatch, and finally new equal to old.
     * For example, old "abc123" with new and confirmation "abc123" passes the match check but is
     * stopped by the last one.
     */
    private void submitPasswordChange() {
        String pwdOld = oldPasswordInput.getText().toString();
        if (TextUtils.isEmpty(pwdOld)) {
            ToastHelper.show("请输入原密码");
            return;
        }
        if (InputValidator.isPasswordInvalid(pwdOld)) {
            return;
        }
        String pwdNew = newPasswordInput.getText().toString();
        if (TextUtils.isEmpty(pwdNew)) {
            ToastHelper.show("请输入新密码");
            return;
        }
        String pwdSure = confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(pwdSure)) {
            ToastHelper.show("请输入确定密码");
            return;
        }
        // Returns true when the two entries differ, which ends the submit.
        if(InputValidator.validatePasswordMatch(pwdNew, pwdSure))return;
        if (pwdOld.equals(pwdNew)) {
            ToastHelper.show(getString(R.string.new_password_cannot_be_the_same_as_the_old_password));
            return;
        }
        RequestSender.sendJsonPost(new ChangePasswordRequest(this, pwdOld, pwdNew));
    }

    @Subscribe
    public void onEventUpdatePwd(BusEvent event) {
        // Events whose tag does not match this screen are skipped; any other BusEvent is treated
        // as success.
        if (event.rejectsTag(this)) return;
        ToastHelper.show(getString(R.string.update_password_success));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_update:
                submitPasswordChange();
                break;
        }
    }

    @Override
    public void initListener() {

        ViewBinder.bindClicksInActivity(this, this, R.id.btn_confirm_update);
    }
}
