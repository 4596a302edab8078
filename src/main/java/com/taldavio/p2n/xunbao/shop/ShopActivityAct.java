/*
 * Shows the detail page for a shop activity. The page opens either by user task id or by activity
 * id, with the activity id taken from an extra or from the id query parameter of the launch URI,
 * and sends one detail request. The matching response fills the data binding, the thumbnail and
 * the rich text. When the activity has a task, it also fills the task name, description, receive
 * button, task list and goods image grid.
 */
package com.taldavio.p2n.xunbao.shop;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail.TaskBean;
import com.taldavio.p2n.xunbao.databinding.ShopActBinding;
import com.taldavio.p2n.xunbao.shop.request.ShopActivityDetailRequest;
import com.taldavio.p2n.xunbao.shop.request.ShopActivityDetailResponse;
import com.taldavio.p2n.xunbao.treasure.GoodsTaskActivity;
import com.taldavio.p2n.xunbao.treasure.TaskListAdapter;
import com.taldavio.p2n.xunbao.treasure.request.TaskReceiveHandler;
import com.google.common.eventbus.Subscribe;

import java.util.List;

public class ShopActivityAct extends BaseActivity {

    /**
     * 按用户任务编号打开
     */
    public static Intent buildUserTaskIntent(Context context, String userTaskId) {
        Intent intent = new Intent(context, ShopActivityAct.class);
        intent.putExtra("tag_user_task_id", userTaskId);
        return intent;
    }

    /**
     * 按活动编号打开
     */
    public static Intent buildActiveIntent(Context context, String id) {
        Intent intent = new Intent(context, ShopActivityAct.class);
        intent.putExtra("tag_active_id", id);
        return intent;
    }

    private ShopActBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.shop_activity_act);
        registerRx();
        // A user task id takes precedence; the activity id is read only when the user task id is
        // absent.
        String userTaskId = getIntent().getStringExtra("tag_user_task_id");
        if (userTaskId != null) {
            RequestSender.sendJsonPost(new ShopActivityDetailRequest(this, null).setUserTaskId(userTaskId));
        } else {
            String id = getIntent().getStringExtra("tag_active_id");
            // An activity id extra wins over the URI, whose query id is used only for a launch
            // with data and no extra. With neither, the screen shows a toast, finishes and sends
            // nothing.
            if (id == null && getIntent().getData() != null) {
                id = getIntent().getData().getQueryParameter("id");
            }
            if (id == null) {
                ToastHelper.show("activeId 不能为空");
                finish();
                return;
            }
            RequestSender.sendJsonPost(new ShopActivityDetailRequest(this, id));
        }
    }

    @Subscribe
    public void onEvent(ShopActivityDetailResponse response) {
        // Skips responses that rejectsTag marks as not meant for this activity.
        if (!response.rejectsTag(this)) {
            binding.setActInfo(response.data);
            ImageLoaders.displayAd(response.data.getThumbUrl(), binding.ivThumb);
            TaskBean task;
            binding.richTv.setRichText(response.data.getRichText());

            // Everything from here, including the goods images, runs only when the activity has a
            // task. Without a task, the task and image containers keep their layout state.
            if ((task = response.data.getTask()) != null) {
                binding.btnReceiveTask.setOnClickListener(new TaskReceiveHandler(null, task.getTaskId(), binding.btnReceiveTask));
                binding.containerTaskName.setVisibility(View.VISIBLE);
                binding.tvTaskName.setText(task.getTaskName());
                binding.containerTaskDesc.setVisibility(View.VISIBLE);
                binding.tvTaskDesc.setText(task.getTaskDesc());
                GoodsTaskActivity.updateTaskButton(binding.btnReceiveTask, binding.ivTip, response.data);
                if (task.getTaskList() != null) {
                    binding.containerTaskList.setVisibility(View.VISIBLE);
                    // showIndex is on only when the task status is 2. Here task is the same object
                    // as response.data.getTask().
                    setUpTaskList(response.data.getTask().getStatus() == 2, 0, binding.rcsView, task.getTaskList());
                }

                List goodsImages = response.data.getGoodsImages();
                // The grid is built only for a non-empty list and shows four images per row. The
                // click listener gets the same list, so taps map to its entries.
                if (goodsImages != null && goodsImages.size() != 0) {
                    Logger.debug(tag, "size = " + goodsImages.size());
                    binding.containerGoodsImages.setVisibility(View.VISIBLE);
                    MyGoodsAdapter adapter = new MyGoodsAdapter(ShopActivityAct.this.self(), goodsImages);
                    binding.rcsViewGoods.setLayoutManager(new GridLayoutManager(this, 4));
                    ListAgency.create(binding.rcsViewGoods, adapter, null).attach();
                    adapter.setListener(new MyGoodsItemClickListener(this, goodsImages));
                }
            }
        }
    }

    /**
     * Creates the list adapter once per RecyclerView and reuses it on later calls. A null body is
     * logged and the method returns, leaving any previous tasks shown. Otherwise the adapter's
     * tasks are replaced by body and the list is redrawn.
     */
    private void setUpTaskList(boolean showIndex, int businessId, RecyclerView recyclerView, List<TaskBean> body) { // 宝贝任务
        LayoutInflater inflater = LayoutInflater.from(self());
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(self()));

            recyclerView.setAdapter(new TaskListAdapter(inflater));
        }
        if (body == null) {
            Logger.error("error", "宝贝任务 setUpTaskList: bodys 后台返回为空");
            return;
        }
        TaskListAdapter listAdapter = ((TaskListAdapter) recyclerView.getAdapter());

        listAdapter.tasks.clear();
        listAdapter.tasks.addAll(body);
        listAdapter.showIndex = showIndex;
        listAdapter.notifyDataSetChanged();
    }

}
