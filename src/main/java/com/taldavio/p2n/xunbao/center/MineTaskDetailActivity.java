/*
 * Shows one task and its items. onCreate posts a TaskListRequest for the task id in the "tag_task"
 * extra. The TaskListResult reply binds selectedTask into the layout and fills the list with
 * result.data. The three static TaskStatusStyle values each pair a status label with two colours,
 * one mipmap image and one drawable.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.TaskListRequest;
import com.taldavio.p2n.xunbao.center.account.TaskListResult;
import com.taldavio.p2n.xunbao.databinding.MineTaskDetailActivityBinding;
import com.google.common.eventbus.Subscribe;

public class MineTaskDetailActivity extends BaseActivity {
    public static Intent createIntent(Context context, String taskId){
        Intent intent = new Intent(context, MineTaskDetailActivity.class);
        intent.putExtra("tag_task", taskId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mine_task_detail_activity);
        // Registered before the request is posted, so a subscriber is in place when the reply
        // arrives.
        registerRx();
        // If the extra is missing, getStringExtra returns null, and null is sent as the task id.
        RequestSender.sendJsonPost(new TaskListRequest(self(), getIntent().getStringExtra("tag_task")));
    }
    @Subscribe
    public void onEvent(TaskListResult result){
        // Returns early when rejectsTag(this) is true, so only the reply to this instance's
        // request is shown.
        if(result.rejectsTag(this))return;
        binding.setTask(result.selectedTask);
        // A new ListAgency is created for each accepted reply; no request is given, so the list
        // shows only result.data.
        ListAgency.create((RecyclerView)findViewById(R.id.rccView),
                new MineTaskDetailAdapter(this, self(), result.data)
                , null)
                .attach();
    }
    static final TaskStatusStyle statusUnfinished = new TaskStatusStyle("未完成", Color.parseColor("#f9f9f9"),
            Color.parseColor("#3b3e43"), R.mipmap.bg_slash_gray, R.drawable.bg_slash_gray);
    static final TaskStatusStyle statusUnexchanged = new TaskStatusStyle("未兑换", Color.parseColor("#fff7f8"),
            Color.parseColor("#ff5c66"), R.mipmap.bg_slash_red, R.drawable.bg_slash_red);
    static final TaskStatusStyle statusExchanged = new TaskStatusStyle("已兑换", Color.parseColor("#effbeb"),
            Color.parseColor("#6fb944"), R.mipmap.bg_slash_green, R.drawable.bg_slash_cyan);



    /**
     * Set in onCreate and used by onEvent to bind the selected task.
     */
    private MineTaskDetailActivityBinding binding;
}
