/*
 * Shows the logged-in account's profile and opens editors for parts of it. initData fills the
 * views from AccountManager and LocationManager, and runs again on each UserEvent so that changes
 * made elsewhere appear. Clicks open a gender dialog, an avatar picker dialog or the nickname
 * screen, and activity results are forwarded to the picker dialog.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.DialogManager;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.frame.widget.CircleImageView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.AccountInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.dialog.TakePhotoDialog;
import com.taldavio.p2n.xunbao.listener.UserEvent;
import com.google.common.eventbus.Subscribe;

public class UpdateUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible, so other classes in this package can reach these fields.
     */
    TextView sexView;
    CircleImageView avatarView;
    private TextView nickNameView;
    private TextView nickNameLabel;
    private TextView passwordView;
    private TextView phoneView;
    private TextView areaView;
    private TextView addressView;
    /**
     * Activity results are forwarded here, so it must be set before any result arrives.
     */
    TakePhotoDialog imagePicker;

    private void showGenderDialog() {
        // Each dialog goes through DialogManager under its own key, one for gender and one for the
        // image picker.
        DialogManager.toggleDialog(self(), "toggleSexDialog", new GenderDialogFactory(this));
    }

    private void showHeadImagePicker() {
        DialogManager.toggleDialog(self(), "toggleImageDialog", new HeadImagePickerFactory(this));
    }

    @Override
    public void initView() {
        avatarView = (CircleImageView) findViewById(R.id.iv_update_head_image);
        nickNameView = (TextView) findViewById(R.id.et_nick_name);
        nickNameLabel = (TextView) findViewById(R.id.tv_nickname);
        passwordView = (TextView) findViewById(R.id.et_password);
        sexView = (TextView) findViewById(R.id.tv_sex);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        areaView = (TextView) findViewById(R.id.tv_area);
        addressView = (TextView) findViewById(R.id.tv_address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_head_image:
                showHeadImagePicker();
                break;
            case R.id.btn_update_sex:
                showGenderDialog();
                break;
            case R.id.btn_update_nick_name:
                openActivity(UpdateNameActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_update_user_info);
        registerRx();
    }

    @Subscribe
    public void onEvent(UserEvent event) {
        // Reloads every field so that a nickname or avatar changed elsewhere appears without
        // reopening the screen.
        initData();
    }

    @Override
    public void initData() {
        AccountInfo account = AccountManager.getInstance().getAccount();
        // The avatar thumbnail is loaded through ImageLoaders; the other values are set as plain
        // text.
        ImageLoaders.displayAvatarThumb(account.getAvatar(), avatarView);
        nickNameLabel.setText(account.getNickName());
        sexView.setText(account.getGenderText());
        phoneView.setText(AccountManager.getInstance().getAccount().getPhone());
        areaView.setText(LocationManager.getCityName());
    }

    @Override
    public void initListener() {
        ViewBinder.bindClicksInActivity(
                this, this, R.id.btn_update_head_image, R.id.btn_update_nick_name, R.id.btn_update_sex, R.id
                        .btn_update_area, R.id.btn_update_phone, R.id.btn_update_address);
    }
}
