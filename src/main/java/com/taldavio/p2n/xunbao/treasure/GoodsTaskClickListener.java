/*
 * Handles taps in the goods task list, where position 0 is a header, so every item lookup uses
 * position minus one. A row tap opens the shop activity screen for that row's activity. A tap on
 * the receive-task button first requires login, then either sends a request to take the task or,
 * when the button shows other text, opens the task detail.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.widget.TextView;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.MineTaskDetailActivity;
import com.taldavio.p2n.xunbao.shop.ShopActivityAct;
import com.taldavio.p2n.xunbao.treasure.request.TaskReceiveHandler;
import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;

class GoodsTaskClickListener extends ItemEventListener {
    final GoodsTaskActivity activity;

    GoodsTaskClickListener(GoodsTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Position 1 maps to items[0], the first row after the header.
        activity.startActivity(ShopActivityAct.buildActiveIntent(
                activity.self(), activity.adapter.items.get(position - 1).getActiveId()));
    }

    @Override
    public void onItemViewClick(android.view.View view, int position) {
        switch (view.getId()) {
            case R.id.btn_receive_task:
                // A true result from openLoginIfLoggedOut stops handling here, so login must be settled
                // before a task can be taken.
                if (LoginChecker.openLoginIfLoggedOut(activity.self())) {
                    break;
                }
                // Also header-offset by one, matching onItemClick.
                final ActiveInfoDetail detail = activity.adapter.items.get(position - 1);
                ActiveInfoDetail.TaskBean task = detail.getTask();
                if (task == null) {
                    ToastHelper.show("此活动没有任务,请选择其他的任务");
                    break;
                }
                // The button's label picks the action: only while it reads the get-the-task string
                // is a request sent; any other label leads to the task's detail screen.
                if (((TextView) view).getText().equals(AppUtils.getString(R.string.get_the_task))) {
                    // A true result sets the item's receive value to 3 and rebinds all rows; on
                    // false the item is left as it was.
                    boolean isSuccess = RequestSender.sendJsonPost(new TaskReceiveHandler(activity.self(), task.getTaskId(), detail));
                    if (isSuccess) {
                        detail.setReceive(3);
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    activity.startActivity(MineTaskDetailActivity.createIntent(activity.self(), task.getTaskId()));
                }
                break;
            default:
                break;
        }
    }
}
