package com.taldavio.p2n.xunbao.launch;

import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao.R;

/**
 * The user agreement, opened from the register screen's agreement link.
 */
public class UserAgreeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agree_activity);
        // Only the layout and the title are set; nothing is loaded here.
        setTitle(R.string.user_agreement);
    }
}
