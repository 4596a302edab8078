/*
 * Signs a user in with a phone number and password, and refills the form from accounts saved in
 * the local database. initView loads the saved accounts, newest first by lastOptTime, and hides
 * the account check box when there are none; initData then fills the form from the newest one.
 * showAccountPopup opens a list of saved accounts under the phone field. confirmDeleteAccount and
 * deleteSelectedAccount remove an account after a dialog. Login posts a LoginRequest, and the
 * LoginSuccessEvent reply closes the screen; the register and forgot-password buttons open their
 * own screens.
 */
package com.taldavio.p2n.xunbao.center;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.AnimUtils;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.frame.util.DialogManager;
import com.taldavio.p2n.frame.util.InputValidator;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.widget.TextViewDeleteTip;
import com.taldavio.p2n.frame.widget.enhance.EndCursorEditText;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalAccount;
import com.taldavio.p2n.xunbao.center.account.LoginRequest;
import com.taldavio.p2n.xunbao.center.account.LoginSuccessEvent;
import com.google.common.eventbus.Subscribe;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_login);
        // Registers for the @Subscribe onEvent handler, which closes the screen after a successful login.
        registerRx();
    }

    @Override
    public void initView() {
        phoneEdit = (EndCursorEditText) findViewById(R.id.et_phone_number);
        passwordEdit = (EndCursorEditText) findViewById(R.id.et_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        container = findViewById(R.id.container);
        moreAccountCheck = (CheckBox) findViewById(R.id.cb_more_account);
        headImage = (ImageView) findViewById(R.id.iv_head_image);

        // Starts the container's enter animation, built with a duration of 300.
        AnimUtils.createEnterAnimator(container, 300).start();

        // Sorted by lastOptTime descending, so index 0 is the most recently used account, which
        // initData fills in.
        accounts = DbUtils.getTempDb().findAll(LocalAccount.class,"lastOptTime DESC");
        // With no saved accounts there is nothing to choose from, so the account check box is
        // hidden.
        if(accounts.size() == 0)
            moreAccountCheck.setVisibility(View.GONE);
        TextViewDeleteTip.setupWithTextView(this, R.id.tip_delete_phone_number, phoneEdit, new ClearPasswordClickListener(this));

    }

    @Override
    public void initListener() {
        ViewBinder.bindClicksInActivity(this, this, R.id.btn_login, R.id.btn_register, R.id.btn_forget_password);
        // The login button is enabled only while LoginFormValidator accepts both fields.
        ViewBinder.bindEnabledWhenValid(loginButton, new LoginFormValidator(this), phoneEdit, passwordEdit);
        moreAccountCheck.setOnClickListener(new MoreAccountClickListener(this));
        phoneEdit.addTextChangedListener(new AccountNameWatcher(this));
    }

    @Override
    public void initData() {
        // Uses the list loaded in initView; when the list is empty, the form is left blank.
        if(accounts.size() != 0)
            fillAccount(accounts.get(0));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.btn_forget_password:
                openActivity(ForgetPwdActivity.class);
                break;
        }
    }
    private void login()
    {
        String phone = phoneEdit.getText().toString();
        // Both inputs are checked again before posting; if either check fails, the method returns
        // without a request.
        if(InputValidator.isPhoneInvalid(phone))return;
        String password = passwordEdit.getText().toString();
        if(InputValidator.isPasswordInvalid(password))return;
        RequestSender.sendJsonPost(new LoginRequest(this, phone, password));
    }
    @Subscribe
    public void onEvent(LoginSuccessEvent event){
        // Returns early when rejectsTag(this) is true, so only replies meant for this instance
        // close the screen.
        if(event.rejectsTag(this))return;
        finish();
    }

    public void showAccountPopup(){
        // The popup is built once and reused, so its adapter and dismiss listener are set up a
        // single time and later calls only show it again.
        if(accountPopup == null){
            View contentView = getLayoutInflater().inflate(R.layout.center_activity_login_account_popu, null);
            RecyclerView rccView = (RecyclerView) contentView.findViewById(R.id.rccView);
            accountPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rccView.setLayoutManager(new LinearLayoutManager(self()));

            accountAdapter = new LoginAccountAdapter(this, self());
            rccView.setAdapter(accountAdapter);
            accountPopup.setFocusable(true);
            accountPopup.setTouchable(true);
            accountPopup.setOutsideTouchable(true);
            // A background drawable is set together with outside-touchable so that a touch outside
            // the popup can close it.
            accountPopup.setBackgroundDrawable(new BitmapDrawable());
            accountPopup.setOnDismissListener(new LoginPopupDismissListener(this));
        }
        accountPopup.showAsDropDown(phoneEdit);
    }
    void confirmDeleteAccount(LocalAccount account){
        // deleteSelectedAccount works on this stored account, so it must be set before the dialog
        // is confirmed.
        selectedAccount = account;
        DialogManager.toggleDialog(LoginActivity.this, "delete_account", new DeleteAccountDialogFactory(LoginActivity.this));
    }
    /**
     * Fills the phone field, the password field and the head image from the saved account; logins
     * keep no password, so the password field is left for the user.
     */
    void fillAccount(LocalAccount localAccount){
        phoneEdit.setTextCursorAtEnd(localAccount.getAccountName());
        // The password saved with the account is also put into the password field, with the cursor
        // at the end.
        passwordEdit.setTextCursorAtEnd(localAccount.getAccountPwd());
        // Loads the account's image into the head view using defaultHeadOptions.
        ImageLoaders.display(localAccount.getAccountImage(), headImage, defaultHeadOptions);
    }


    /**
     * Needs the popup to have been opened first, because accountAdapter and accountPopup are only
     * created in showAccountPopup.
     */
    final void deleteSelectedAccount(){
        // Deletes the row from the local database first, then removes it from the accounts list
        // and refreshes the popup adapter.
        DbUtils.getTempDb().delete(selectedAccount);
        accounts.remove(selectedAccount);
        accountAdapter.notifyDataSetChanged();
        // When the last account is removed, the check box is hidden and the popup is closed,
        // matching the empty state set up in initView.
        if(accounts.size() == 0){
            moreAccountCheck.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }


    EndCursorEditText phoneEdit;
    EndCursorEditText passwordEdit;
    ImageView headImage;
    CheckBox moreAccountCheck;
    /**
     * The newest-first list of saved accounts, read by initData and changed by
     * deleteSelectedAccount.
     */
    List<LocalAccount> accounts;
    PopupWindow accountPopup;
    LocalAccount selectedAccount;
    private View container;
    private Button loginButton;
    private LoginAccountAdapter accountAdapter;
    DisplayImageOptions defaultHeadOptions = ImageLoaders.buildOptions(R.mipmap.register_porflie);
}
