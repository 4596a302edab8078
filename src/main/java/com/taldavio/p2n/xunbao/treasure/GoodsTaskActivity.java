/*
 * Runs the points task centre, made of a paged task list from ActiveInfoListRequest plus four
 * header blocks. Each block is bound to a task id through IntegralManager and shares one animation
 * view attached to this activity. Events keep it current: a UserEvent reloads the list and a
 * TaskStateEvent redraws the rows. updateTaskButton is a static helper that styles a task row's
 * button by status.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;
import com.taldavio.p2n.xunbao._helper.integral.IntegralAnimView;
import com.taldavio.p2n.xunbao._helper.integral.IntegralManager;
import com.taldavio.p2n.xunbao._helper.integral.IntegralViewHolder;
import com.taldavio.p2n.xunbao.listener.UserEvent;
import com.taldavio.p2n.xunbao.treasure.request.ActiveInfoListRequest;
import com.taldavio.p2n.xunbao.treasure.request.TaskStateEvent;
import com.google.common.eventbus.Subscribe;

/**
 *积分任务中心
 */
public class GoodsTaskActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.treasure_activity_goods_task);

    registerRx();

    PullToRefreshRecyclerView listView =
        (PullToRefreshRecyclerView) findViewById(R.id.ptrRView);
    // The adapter must exist before bindIntegralBlocks, which reads its header binding.
    this.adapter = new GoodsTaskAdapter(this, self(), listView);
    // listAgency is kept so the UserEvent handler can reload the list later.
    this.listAgency = ListAgency.create(listView, adapter,
        new ActiveInfoListRequest(this)).attach().refreshIfNeeded();
    adapter.setListener(new GoodsTaskClickListener(this));
    bindIntegralBlocks();

  }

  @Subscribe
  public void onEvent(UserEvent event) {
    // A UserEvent reloads the task list.
    listAgency.reload(false);
  }

  @Subscribe
  public void onEvent(TaskStateEvent event) {
    // Redraws rows from the adapter's current data without sending a new request.
    adapter.notifyDataSetChanged();
  }

  /**
   * Status 0 shows the get_the_task text, the red background and the arrow; any other status shows
   * the look_code text, the cyan background and hides the arrow.
   */
  public static void updateTaskButton(TextView taskBtn, ImageView iconArrow,
      ActiveInfoDetail item) {
    if (item.getStatus() == 0) {
      taskBtn.setText(R.string.get_the_task);
      taskBtn.setBackgroundResource(R.drawable.btn_red_circle);
      iconArrow.setVisibility(View.VISIBLE);
    } else {
      taskBtn.setText(R.string.look_code);
      taskBtn.setBackgroundResource(R.drawable.btn_cyan_circle);
      iconArrow.setVisibility(View.GONE);
    }
  }

  private ListAgency listAgency;

  GoodsTaskAdapter adapter;

  /**
   * Finds the container inside the adapter's header and binds four child blocks, each to its own
   * task id, all sharing one animation view and the IntegralManager singleton.
   */
  private void bindIntegralBlocks() {
    final IntegralAnimView animView = IntegralAnimView.attach(this);
    final IntegralManager manager = IntegralManager.getInstance();
    View containerRef = adapter.headerBinding.getRoot()
        .findViewById(R.id.container);

    playIntegralAnim(animView, manager, containerRef.findViewById(R.id.container_integral_register), "10001");
    playIntegralAnim(animView, manager, containerRef.findViewById(R.id.container_integral_shake), "10002");
    playIntegralAnim(animView, manager, containerRef.findViewById(R.id.container_integral_login), "10003");
    playIntegralAnim(animView, manager, containerRef.findViewById(R.id.container_integral_shop), "10004");
  }

  /**
   * Wraps target in a holder whose points text is the animation target on animView, binds the
   * holder to taskId, and adds it to the activity's Rx manager.
   */
  private void playIntegralAnim(final IntegralAnimView animView, final IntegralManager manager,
      View target, String taskId) {

    IntegralViewHolder holder = new IntegralViewHolder(target);
    holder.setAnimTarget(holder.pointsText, animView);
    manager.bindTaskById(holder, taskId);
    getRxManager().addHelper(holder);
  }

}
