/*
 * Shows the pages of MineChestPagerAdapter in a ViewPager, with a TabLayout whose tabs follow
 * those pages. setupWithViewPager runs after setAdapter, so the tabs are created from the adapter
 * that is already set.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao.R;

public class MineChestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_mine_chest);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MineChestPagerAdapter(this));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private ViewPager viewPager;
    String[] tabTitles = {"宝贝", "道具"};
}
