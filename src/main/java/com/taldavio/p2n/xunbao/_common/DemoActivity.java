/*
 * Activity that runs the standard creation steps and then sets the aaa_demo_activity layout as its
 * content.
 */
package com.taldavio.p2n.xunbao._common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.taldavio.p2n.xunbao.R;

public class DemoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaa_demo_activity);
    }
}
