/*
 * One page of the task pager. It turns its pager position into a task status and, the first time
 * it becomes visible, builds the list adapter and a paging ListAgency. The ListAgency loads
 * ActiveInfoListRequest pages for that status into the pull-to-refresh root view.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.ActiveInfoListRequest;

public class TaskListFragment extends BaseFragment<MineTaskActivity> {

    /**
     * This status is passed to both the request and the adapter. Position 0 gives -1, 1 gives 0
     * and 2 gives 1; any other position keeps -1.
     */
    private int taskType = -1;
    public static TaskListFragment newInstance(int position){
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ptr_recyclerview;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        int position = bundle.getInt("position");
        switch (position){
            case 0:
                taskType = -1;
                break;
            case 1:
                taskType = 0;
                break;
            case 2:
                taskType = 1;
                break;
        }
    }

    @Override
    public void onUserVisible(boolean firstVisible) {
        // Every later visibility returns here, so the adapter and paging are set up only once per
        // fragment instance.
        if(!firstVisible){
            return;
        }
        TaskListAdapter adapter = new TaskListAdapter(this, getBaseActivity(), taskType );
        ListAgency.create((PullToRefreshRecyclerView)getRootView(), adapter, new ActiveInfoListRequest(this, taskType))
                .attach().refreshIfNeeded();
    }
}
