/*
 * Edits the user's nickname. The save button is bound to UpdateNameClickListener, and saveNickName
 * checks the name before posting a profile update. When a UserEvent arrives, the screen shows a
 * success toast and closes.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;
import android.widget.EditText;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.util.InputValidator;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.ProfileUpdateRequest;
import com.taldavio.p2n.xunbao.listener.UserEvent;
import com.google.common.eventbus.Subscribe;

public class UpdateNameActivity extends BaseActivity {

    EditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_update_name);
        registerRx();
        ViewBinder.bindClicksInActivity(this, new UpdateNameClickListener(this), R.id.btn_save);
    }

    @Override
    public void initView() {
        nameInput = (EditText) findViewById(R.id.et_input);
    }

    final void saveNickName() {
        String nickName = nameInput.getText().toString();
        // The check returns true when it refuses the name, and then nothing is sent.
        if (InputValidator.isNickNameInvalid(nickName)) {
            return;
        }
        RequestSender.sendJsonPost(new ProfileUpdateRequest(this).setNickname(nickName));
    }

    @Subscribe
    public void onEvent(UserEvent event) {
        ToastHelper.show(AppUtils.getString(R.string.update_success));
        finish();
    }
}
