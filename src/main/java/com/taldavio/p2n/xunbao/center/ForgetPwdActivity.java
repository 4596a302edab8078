/*
 * Resets a forgotten password in two steps on one screen. In step one, a verification code is sent
 * to the phone number, and then the number is posted with the typed code. When a
 * VerifyCodeSuccessEvent comes back, the first layout is hidden and the second is shown. In step
 * two, the same phone number is posted with the new password, and the ResetPasswordEvent reply
 * shows a toast and closes the screen. Each button is enabled only while its validator accepts the
 * fields bound to it.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.InputValidator;
import com.taldavio.p2n.frame.util.PhoneCodeValidator;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.widget.EditTextShowHideTip;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.ResetPasswordEvent;
import com.taldavio.p2n.xunbao.center.account.ResetPasswordRequest;
import com.taldavio.p2n.xunbao.center.account.SendVerifyCodeRequest;
import com.taldavio.p2n.xunbao.center.account.VerifyCodeRequest;
import com.taldavio.p2n.xunbao.center.account.VerifyCodeSuccessEvent;
import com.google.common.eventbus.Subscribe;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_forget_pwd);
        // Registers for the @Subscribe onEvent handlers below; without it the verification and reset
        // replies are never delivered.
        registerRx();
    }

    @Override
    public void onBackPressed() {
        if(stepTwoLayout.getVisibility() == View.VISIBLE)
            ;
        super.onBackPressed();
    }

    @Override
    public void initView() {
        stepOneLayout = (LinearLayout) findViewById(R.id.v_setup_1);
        phoneEdit = (EditText) findViewById(R.id.et_phone_number);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
        sendCodeButton = (Button) findViewById(R.id.btn_send_verify_code);

        stepTwoLayout = (LinearLayout) findViewById(R.id.v_setup_2);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        passwordSureEdit = (EditText) findViewById(R.id.et_password_sure);
        registerButton = (Button)findViewById(R.id.btn_register_done);
    }

    @Override
    public void initListener() {
        ViewBinder.bindClicksInActivity(this, this, R.id.btn_send_verify_code, R.id.btn_next_step, R.id.btn_register_done);
        // The send-code button depends on the phone field alone, the next-step button on the phone
        // and code fields, and the done button on both password fields.
        ViewBinder.bindEnabledWhenValid(sendCodeButton, new PhoneCodeValidator(phoneEdit, sendCodeButton), phoneEdit);
        ViewBinder.bindEnabledWhenValid(findViewById(R.id.btn_next_step), new ForgetPwdPhoneCodeValidator(this), phoneEdit, verifyCodeEdit);
        ViewBinder.bindEnabledWhenValid(registerButton, new PasswordLengthValidator(this), passwordEdit, passwordSureEdit);
        EditTextShowHideTip.setupWithEditText(this, R.id.tip_password, passwordEdit);
        EditTextShowHideTip.setupWithEditText(this, R.id.tip_password_sure, passwordSureEdit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_send_verify_code:
                sendVerifyCode();
                break;
            case R.id.btn_next_step:
                submitVerifyCode();
                break;
            case R.id.btn_register_done:
                submitNewPassword();
                break;
        }
    }

    private void sendVerifyCode() {
        String phoneNumber = phoneEdit.getText().toString();
        // The request goes out only when the phone number passes the check; the constant 2 and the
        // button are handed to SendVerifyCodeRequest as they are.
        if(!InputValidator.isPhoneInvalid(phoneNumber))
            RequestSender.sendJsonPost(new SendVerifyCodeRequest(this, 2, phoneNumber, sendCodeButton));
    }

    private void submitVerifyCode(){
        String phoneNumber = phoneEdit.getText().toString();
        // The button is already enabled by a validator, but both values are checked again here, so
        // a click never posts a bad phone number or code.
        if(InputValidator.isPhoneInvalid(phoneNumber))return;
        String verifyCode = verifyCodeEdit.getText().toString();
        if(InputValidator.isVerifyCodeInvalid(verifyCode))return;
        RequestSender.sendJsonPost(new VerifyCodeRequest(this, phoneNumber, verifyCode));
    }

    /**
     * Step two: sends the phone number with the new password, and the reply arrives as
     * ResetPasswordEvent.
     */
    private void submitNewPassword(){
        String password = passwordEdit.getText().toString();
        String passwordSure = passwordSureEdit.getText().toString();
        // When validatePasswordMatch returns true, nothing is sent.
        if(InputValidator.validatePasswordMatch(password, passwordSure))return;
        // The phone number is read again from step one's field, which keeps its text while its
        // layout is hidden.
        RequestSender.sendJsonPost(new ResetPasswordRequest(this, phoneEdit.getText().toString(), password));
    }

    @Subscribe
    public void onEvent(ResetPasswordEvent event){
        // Returns early when rejectsTag(this) is true, so only replies meant for this instance
        // take effect.
        if(event.rejectsTag(this))return;
        // Every unsuccessful reply is shown to the user as the phone number not being registered.
        if(event.success)
            ToastHelper.show(getString(R.string.update_success));
        else
            ToastHelper.show(getString(R.string.the_phone_not_register));
        // The screen closes after either outcome, so a failed reset has to be started again from
        // step one.
        finish();
    }
    @Subscribe
    public void onEvent(VerifyCodeSuccessEvent successEvent){
        if(successEvent.rejectsTag(this))return;
        // This visibility swap is the only way into step two; the phone and code fields keep their
        // values for submitNewPassword.
        stepOneLayout.setVisibility(View.GONE);
        stepTwoLayout.setVisibility(View.VISIBLE);
    }

    EditText phoneEdit;
    EditText verifyCodeEdit;
    EditText passwordEdit;
    EditText passwordSureEdit;

    private LinearLayout stepOneLayout;
    private Button sendCodeButton;
    private LinearLayout stepTwoLayout;
    private Button registerButton;

}
