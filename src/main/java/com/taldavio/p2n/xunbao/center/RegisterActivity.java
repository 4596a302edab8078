/*
 * Runs a two-step sign-up. Step one takes a phone number, a verification code sent by the server,
 * and agreement to the terms. Step two is inflated from a stub on first use and takes a nickname,
 * the password twice and an optional avatar. Buttons stay disabled until the validators bound in
 * initListener and showStepTwo accept the fields, and each click checks the input again before a
 * request is sent. Server replies arrive as events: SendCodeResultEvent stores the expected code,
 * and RegisterSuccessEvent uploads the avatar, if one was picked, and closes the screen.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.DialogManager;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.util.InputValidator;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.widget.EditTextShowHideTip;
import com.taldavio.p2n.frame.widget.TextViewDeleteTip;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.AvatarUpdateRequest;
import com.taldavio.p2n.xunbao.center.account.RegisterRequest;
import com.taldavio.p2n.xunbao.center.account.RegisterSuccessEvent;
import com.taldavio.p2n.xunbao.center.account.SendCodeResultEvent;
import com.taldavio.p2n.xunbao.center.account.SendVerifyCodeRequest;
import com.taldavio.p2n.xunbao.dialog.TakePhotoDialog;
import com.taldavio.p2n.xunbao.launch.UserAgreeActivity;
import com.google.common.eventbus.Subscribe;

import java.io.File;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible so that RegisterPhoneCodeValidator and AccountFieldValidator can read these
     * inputs.
     */
    EditText phoneInput;
    EditText verifyCodeInput;
    EditText nickNameInput;
    EditText passwordInput;
    EditText passwordConfirmInput;
    private Button sendCodeButton;
    private CheckBox agreementCheckBox;
    private Button registerButton;
    private View stepOneLayout;
    private ViewStub stepTwoStub;
    private Button doneButton;
    /**
     * Holds the code from the last SendCodeResultEvent for this screen and is null until one
     * arrives; step two compares the typed code against it, and it is sent with the registration.
     */
    private String verifyCode;

    /**
     * Written by AvatarPickCallback and ImageDialogProvider; avatarPath stays null when no image
     * is picked, and then no upload is made.
     */
    ImageView avatarImage;
    TakePhotoDialog imagePicker;
    String avatarPath;

    @Override
    public void initView() {
        // Only step-one views exist at this point; step-two views are looked up after the stub is
        // inflated.
        stepOneLayout = findViewById(R.id.v_setup_1);
        phoneInput = (EditText) findViewById(R.id.et_phone_number);
        verifyCodeInput = (EditText) findViewById(R.id.et_verify_code);
        sendCodeButton = (Button) findViewById(R.id.btn_send_verify_code);
        agreementCheckBox = (CheckBox) findViewById(R.id.cb_agreement);
        registerButton = (Button) findViewById(R.id.btn_register);
    }

    private void showImagePicker() {
        // The provider builds the dialog only when DialogManager needs it, under the fixed key
        // "toggleImageDialog".
        DialogManager.toggleDialog(self(), "toggleImageDialog", new ImageDialogProvider(this));
    }

    private void showStepTwo() {

        // Each check here returns true when it refuses the input, so the method stops at the first
        // failing check and step two stays hidden.
        if(InputValidator.validateAgreement(agreementCheckBox))return;
        String phone = phoneInput.getText().toString();
        if(InputValidator.isPhoneInvalid(phone))return;
        String verifyCode = verifyCodeInput.getText().toString();
        // compares the entered code with the one received from the server
        if(InputValidator.verifyCodeMatch(verifyCode, this.verifyCode))return;
        // A ViewStub can be inflated only once, so the null check keeps the inflate and all
        // lookups and bindings to the first pass that gets this far.
        if (stepTwoStub == null) {
            stepTwoStub = (ViewStub) findViewById(R.id.v_setup_2);
            stepTwoStub.inflate();
            nickNameInput = (EditText) findViewById(R.id.et_nick_name);
            passwordInput = (EditText) findViewById(R.id.et_password);
            passwordConfirmInput = (EditText) findViewById(R.id.et_password_sure);
            doneButton = (Button) findViewById(R.id.btn_register_done);
            avatarImage = (ImageView) findViewById(R.id.iv_head_image_2);
            TextViewDeleteTip.setupWithTextView(this, R.id.tip_delete_nick_name, nickNameInput);
            EditTextShowHideTip.setupWithEditText(this, R.id.tip_password, passwordInput);
            EditTextShowHideTip.setupWithEditText(this, R.id.tip_password_sure, passwordConfirmInput);
            ViewBinder.bindClicksInActivity(this, this, R.id.btn_register_done, R.id.iv_head_image_2);
            ViewBinder.bindEnabledWhenValid(doneButton, new AccountFieldValidator(this),
                    nickNameInput, passwordInput, passwordConfirmInput);
        }
        // After inflation the stub passes setVisibility on to the inflated layout, so these two
        // calls swap the steps, and onBackPressed swaps them back.
        stepOneLayout.setVisibility(View.GONE);
        stepTwoStub.setVisibility(View.VISIBLE);
    }

    private void submitRegister() {

        String nickName = nickNameInput.getText().toString();
        if(InputValidator.isNickNameInvalid(nickName))return;
        String password = passwordInput.getText().toString();
        // A true result means the passwords differ, and nothing is sent; the request carries the
        // verifyCode field, which holds the code the server issued.
        if(InputValidator.validatePasswordMatch(password, passwordConfirmInput.getText().toString()))return;
        RequestSender.sendJsonPost(new RegisterRequest(this, verifyCode, nickName, phoneInput.getText().toString(), password));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imagePicker is set when ImageDialogProvider builds the dialog, so the dialog must exist
        // before a result arrives here.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // From step two, back returns to step one with its input kept instead of leaving the
        // screen.
        if (stepTwoStub != null && stepTwoStub.getVisibility() == View.VISIBLE) {
            stepOneLayout.setVisibility(View.VISIBLE);
            stepTwoStub.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    private void sendVerifyCode() {
        String phone = phoneInput.getText().toString();
        if(InputValidator.isPhoneInvalid(phone))return;
        // The screen's tag goes with the request so that onEvent can pick out replies meant for
        // this screen.
        RequestSender.sendJsonPost(new SendVerifyCodeRequest(tag, 1, phone, sendCodeButton));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_verify_code:
                sendVerifyCode();
                break;
            case R.id.btn_register_done:
                submitRegister();
                break;
            case R.id.btn_register:
                showStepTwo();
                break;
            case R.id.btn_user_agree:
                openActivity(UserAgreeActivity.class);
                break;
            case R.id.iv_head_image_2:
                showImagePicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_register);
        registerRx();
    }

    @Subscribe
    public void onEvent(SendCodeResultEvent event) {
        // Code results requested by other screens are ignored.
        if(event.matchesTag(this)){
            verifyCode = event.message;
        }
    }

    @Subscribe
    public void onEvent(RegisterSuccessEvent event) {
        // The avatar is uploaded only after registration succeeds, and the screen finishes right
        // away without waiting for the upload.
        if (avatarPath != null) {
            RequestSender.sendUpload(new AvatarUpdateRequest(null).setFile("headImg", new File(avatarPath)));
        }
        finish();
    }

    @Override
    public void initListener() {

        ViewBinder.bindClicksInActivity(this, this, R.id.btn_send_verify_code, R.id.btn_register,R.id.btn_user_agree);

        // The send-code button follows only the phone field; the register button needs both phone
        // and code to pass RegisterPhoneCodeValidator.
        ViewBinder.bindEnabledWhenValid(sendCodeButton, new com.taldavio.p2n.frame.util.PhoneCodeValidator(phoneInput, sendCodeButton), phoneInput);

        ViewBinder.bindEnabledWhenValid(registerButton, new RegisterPhoneCodeValidator(this), phoneInput, verifyCodeInput);
    }
}
