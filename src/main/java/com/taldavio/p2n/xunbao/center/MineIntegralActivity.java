/*
 * Shows the integral layout without any further setup.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.taldavio.p2n.xunbao.R;

public class MineIntegralActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_integral);
    }
}
