/*
 * Shows task lists as fragments from TaskPagerAdapter in a ViewPager, under a TabLayout titled by
 * three fixed tab titles. The more-tasks button is handled by GoodsTaskClickListener. Other
 * classes can share one LayoutInflater through getCachedInflater.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.paging.PagerFragmentAdapter;
import com.taldavio.p2n.xunbao.R;

public class MineTaskActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_mine_task);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The titles are set on the adapter before the TabLayout is linked, so the tabs can pick
        // them up.
        PagerFragmentAdapter.create(getSupportFragmentManager(), viewPager, new TaskPagerAdapter(this))
                .setTitles(tabTitles);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private static final String[] tabTitles = {"所有任务", "未完成", "已完成"};
    private LayoutInflater inflater;
    @Override
    public void initListener() {
        ViewBinder.bindClicksInActivity(this, new GoodsTaskClickListener(this), R.id.btn_more_task);
    }
    /**
     * Creates the inflater on the first call and returns that same instance on every later call.
     */
    public LayoutInflater getCachedInflater() {
        if(inflater == null)
            inflater = LayoutInflater.from(this);
        return inflater;
    }
}
