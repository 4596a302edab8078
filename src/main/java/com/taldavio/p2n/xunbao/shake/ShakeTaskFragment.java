/*
 * Runs a shake-for-task screen. When beacons are active it loads recommended sub-tasks from
 * LocalTaskManager, shows the task at taskIndex, and on a shake submits a TaskSubmitRequest for
 * that task. onEvent lowers the task's shake count and, 2500 ms later, attaches a success or fail
 * page and calls consumeCurrentTask. That call drops finished or exhausted tasks and reloads the
 * list once it is empty. A null taskList means there is no task, and a placeholder card is shown
 * instead. Shaking first requires a login, and canShake blocks repeat submissions while a response
 * is pending.
 */
package com.taldavio.p2n.xunbao.shake;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.listener.SimpleCallback;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.widget.EmptyRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.listener.PropListClickListener;
import com.taldavio.p2n.xunbao.shop.ShopActivityAct;
import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao._common.entity.Prize;
import com.taldavio.p2n.xunbao._common.entity.dao.SubTaskDao;
import com.taldavio.p2n.xunbao._helper.ShakeListener;
import com.taldavio.p2n.xunbao._helper.task.LocalTaskManager;
import com.taldavio.p2n.xunbao._helper.integral.IntegralManager;
import com.taldavio.p2n.xunbao._helper.useprop.PropAdapter;
import com.taldavio.p2n.xunbao._helper.useprop.PropHolder;
import com.taldavio.p2n.xunbao.databinding.ShakeTaskBinding;
import com.taldavio.p2n.xunbao.shake.request.TaskSubmitRequest;
import com.taldavio.p2n.xunbao.shake.request.TaskSubmitResult;
import com.google.common.eventbus.Subscribe;

import java.util.List;

/**
 * 任务
 */
public class ShakeTaskFragment extends BaseFragment<ShakeActivityMain> implements SimpleCallback, ShakeListener {

    /**
     * Cleared on a successful submit. It is set again by a failed response, by a default-branch
     * result that carries a message, or by onAction.
     */
    boolean canShake = true;
    /**
     * 任务列表
     */
    private List<SubTaskDao> taskList;
    /**
     * 任务位置
     */
    private int taskIndex;

    private ShakeTaskBinding taskBinding;

    /**
     * Built once and reused whenever there is no real task to show.
     */
    private SubTaskDao placeholderTask;

    @Override
    protected int getLayoutId() {
        return R.layout.shake_fragment_task;
    }

    /**
     * 完成摇一摇后续处理
     *
     * @param success 是否成功抽取
     */
    final void consumeCurrentTask(boolean success) {
        // Requires a non-null taskList with an entry at taskIndex. taskIndex is only ever set to
        // 0, so after a removal the next task slides into that slot.
        final SubTaskDao task = taskList.get(taskIndex);

        if (success) {
            taskList.remove(task);
            LocalTaskManager.getInstance().deleteSubTask(task, true);
        } else {
            // On a failed draw the task stays unless its count has reached zero. onEvent has
            // already taken one off, and result code 2 forces the count to zero.
            if (task.getCurrentShakeCount() == 0) {
                taskList.remove(task);
                LocalTaskManager.getInstance().deleteSubTask(task, false);
            }
        }

        // When the list runs out it is reloaded. If loadTasks yields nothing, taskList becomes
        // null and showCurrentTask falls back to the placeholder.
        if (taskList.size() == 0) {
            loadTasks();
        }

        showCurrentTask();
    }

    private void loadTasks() {
        // Tasks are kept only when beacons are active and the recommendation list is non-empty.
        // For example, active beacons with an empty list still end with taskList null and the
        // index reset.
        if (LocalTaskManager.getInstance().hasActiveBeacons()) {
            // This list is kept as the working list, and consumeCurrentTask removes entries from
            // it.
            taskList = LocalTaskManager.getInstance().getRecommendedSubTasks();

            if (taskList.size() > 0) {
                return;
            }
        }

        taskList = null;
        taskIndex = 0;
    }

    private void initPropView() {
        EmptyRecyclerView recyclerView = (EmptyRecyclerView) findViewById(R.id.rccView);
        recyclerView.setEmptyView(PropListClickListener.asView(findViewById(R.id.empty_view)), false);
        ImageView thumb = (ImageView) findViewById(R.id.iv_prop_thumb);
        TextView funcText = (TextView) findViewById(R.id.tv_prop_func);

        PropAdapter propAdapter = new PropAdapter(getBaseActivity(), getBaseActivity().getPropManager().getProps());
        PropHolder holder = new PropHolder(R.mipmap.btn_addition_c, thumb, funcText);

        getBaseActivity().getPropManager().bindRecycler(tag, recyclerView, propAdapter, holder);
    }

    final SubTaskDao getCurrentTask() {
        // Returns null for a null list or an index past the end. showCurrentTask and the look
        // button rely on this, while onShake and onEvent index taskList directly.
        return taskList != null && taskList.size() > taskIndex ? taskList.get(taskIndex) : null;
    }

    /**
     * Show Task
     */
    private void showCurrentTask() {
        SubTaskDao task = getCurrentTask();

        if (task != null) {
            taskBinding.setTask(task);
            taskBinding.btnLookTask.setVisibility(View.VISIBLE);

            // A non-empty preId marks a task that waits on an earlier one. Its tip says the task
            // is not active and tasks must be done in order, and onShake refuses it with the same
            // text.
            if (TextUtils.isEmpty(task.getPreId())) {
                taskBinding.tvTip.setText(R.string.shake_tip);
            } else {
                taskBinding.tvTip.setText("该任务未激活,请按任务顺序依次完成");
            }

            ImageLoaders.displayPropThumb(task.getImage(), taskBinding.ivThumb);
        } else {
            showPlaceholderTask();
        }
    }

    private void showPlaceholderTask() {
        if (placeholderTask == null) {
            placeholderTask = new SubTaskDao();
            placeholderTask.setHostName("摇一摇 做任务");
            placeholderTask.setName("没有关联任务");
            placeholderTask.setCurrentShakeCount(0);
        }

        taskBinding.setTask(placeholderTask);
        taskBinding.ivThumb.setImageResource(R.mipmap.cry);
        // INVISIBLE keeps the button's space in the layout but hides it, because the placeholder
        // has no task id to open.
        taskBinding.btnLookTask.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAction() {
        canShake = true;
    }

    @Override
    public void initData() {
        registerRxManager();

        // The binding must exist before showCurrentTask writes the task into it.
        taskBinding = DataBindingUtil.bind(getRootView());

        loadTasks();

        showCurrentTask();
        initPropView();

        ViewBinder.bindClicks(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_look_task: {
                        SubTaskDao task = getCurrentTask();
                        if (task != null) {
                            startActivity(ShopActivityAct.buildUserTaskIntent(getBaseActivity(), task.getId()));
                        }
                        break;
                    }
                }
            }
        }, taskBinding.btnLookTask);
    }

    @Override
    public void onShake() {
        // Does nothing when openLoginIfLoggedOut returns true.
        if (LoginChecker.openLoginIfLoggedOut(getBaseActivity())) return;

        // With no task list, a shake is ignored without feedback.
        if (canShake && taskList != null) {
            // A locked task only gets a toast; nothing is sent and canShake stays as it was.
            if (!TextUtils.isEmpty(taskList.get(taskIndex).getPreId())) {
                ToastHelper.show("该任务未激活,请按任务顺序依次完成");
            } else if (RequestSender.sendJsonPost(new TaskSubmitRequest(this, taskList.get(taskIndex).getId())
                    .setUserToolsId(getBaseActivity().getPropManager().getPropToolsId(tag)))) {
                // Reached only when sendJsonPost returns true. The prop and the shake are counted
                // only in that case.
                canShake = false;
                getBaseActivity().playFeedback(0);

                getBaseActivity().getPropManager().useProp(tag);
                IntegralManager.getInstance().countShake();
            }
        }
    }

    @Subscribe
    public void onEvent(final TaskSubmitResult result) {
        if (result.success && result.data != null) {
            // Takes the task at taskIndex when the response arrives, and the delayed runnable
            // keeps this same reference.
            final SubTaskDao task = taskList.get(taskIndex);
            // The count drops by one before the outcome is known. A win removes the task anyway,
            // and a loss removes it once the count reaches zero.
            LocalTaskManager.getInstance().setShakeCount(task, task.getCurrentShakeCount() - 1);

            MainThreadHandler.postDelayedByTag(tag, new Runnable() {
                @Override
                public void run() {
                    // Codes 1 and 4 are wins: they build a Prize from the task's host name, name
                    // and image and consume the task as finished. Code 2 falls through to 0. Any
                    // other code toasts the server message if there is one and consumes the task
                    // as not won.
                    switch (result.data.getIsWining()) {
                        case 1:
                        case 4:
                            Prize prize = new Prize(task.getHostName(), 0, task.getName(),
                                    task.getImage(), null, null);

                            getBaseActivity().playFeedback(2);
                            getBaseActivity().attachFragment(ShakeTaskFragment.this,
                                    ShakeResultFragment.withPrize(prize, new ShakeTaskSuccessFragment()));
                            consumeCurrentTask(true);
                            break;
                        case 2:
                            // Falls through into case 0 on purpose. The zero count makes
                            // consumeCurrentTask(false) remove this task.
                            task.setCurrentShakeCount(0);
                        case 0:
                            getBaseActivity().playFeedback(1);
                            getBaseActivity().attachFragment(ShakeTaskFragment.this,
                                    ShakeCityLoseFragment.newInstance(R.mipmap.shake_task_fail));
                            consumeCurrentTask(false);
                            break;
                        default:
                            if (!TextUtils.isEmpty(result.data.getMsg())) {
                                ToastHelper.show(result.data.getMsg());
                                // Shaking is re-enabled here only when a message is present;
                                // otherwise it waits for onAction.
                                canShake = true;
                            }
                            consumeCurrentTask(false);
                            break;
                    }
                }
            }, 2500);
        } else {
            // A failed or empty response leaves the task and its count alone and allows shaking
            // again.
            canShake = true;
        }
    }
}
