/*
 * Shows the task detail layout with no further setup: no data loading and no listeners of its own.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao.R;

/**
 * 任务详情页面
 */
public class TaskDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_activity_task_detail);
    }

}
