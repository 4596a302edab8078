/*
 * Supplies the three task pages by creating a new TaskListFragment for each position from 0 to 2;
 * each fragment maps its position to a task status.
 */
package com.taldavio.p2n.xunbao.center;

import android.support.v4.app.Fragment;

import com.taldavio.p2n.frame.paging.FragmentProvider;

class TaskPagerAdapter implements FragmentProvider {
    final MineTaskActivity activity;

    TaskPagerAdapter(MineTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getFragment(int position) {
        return TaskListFragment.newInstance(position);
    }
}
