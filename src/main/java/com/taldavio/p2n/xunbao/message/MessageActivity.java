/*
 * Shows the message screen; on creation it only inflates message_activity_main on top of the
 * BaseActivity setup.
 */
package com.taldavio.p2n.xunbao.message;

import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao.R;

public class MessageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_main);
    }
}
