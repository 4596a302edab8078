/*
 * Holds the process-wide set of point tasks, one per task id, and connects them to list rows and
 * to user events. The constructor builds four task infos, registers each task under its id and
 * then calls the inherited register(). onEvent, marked @Subscribe, forwards each UserEvent to
 * every task. unregister() empties the map and clears the singleton, so the next getInstance()
 * builds a fresh manager.
 */
package com.taldavio.p2n.xunbao._helper.integral;

import com.taldavio.p2n.frame.lifecycle.LifeCycleHelper;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.integral.task.ApplyIntegralTask;
import com.taldavio.p2n.xunbao._helper.integral.task.DisabledIntegralTask;
import com.taldavio.p2n.xunbao._helper.integral.task.LoginCountTask;
import com.taldavio.p2n.xunbao._helper.integral.task.ShakeIntegralTask;
import com.taldavio.p2n.xunbao.listener.UserEvent;
import com.google.common.eventbus.Subscribe;

import java.util.HashMap;

/**
 * Process-wide registry of the four point tasks keyed by task id, and bus listener forwarding UserEvent
 * events to each task.
 */
public class IntegralManager extends LifeCycleHelper {
    private static IntegralManager instance;
    private HashMap<String, IntegralTask> tasks = new HashMap<>();

    public IntegralManager() {
        IntegralTaskInfo registerInfo = new IntegralTaskInfo("10001", "注册新用户", 100, R.mipmap.ic_register);
        IntegralTaskInfo shakeInfo = new IntegralTaskInfo("10002", "成功摇一摇十次", 1000, R.mipmap.ic_shake_task);
        // This title keeps a %s placeholder, and the base getTitleText returns the title
        // unformatted, so filling the placeholder is left to the task class.
        IntegralTaskInfo loginCountInfo = new IntegralTaskInfo("10003", "月累计登录%s天", 50, R.mipmap.ic_mon);
        IntegralTaskInfo sportInfo = new IntegralTaskInfo("10004", "逛店健身赢积分", 100, R.mipmap.ic_sport);

        register(new ApplyIntegralTask(registerInfo));
        register(new ShakeIntegralTask(shakeInfo));
        register(new LoginCountTask(loginCountInfo));
        register(new DisabledIntegralTask(sportInfo));

        // This is the inherited no-argument register(), not the private overload below, and it
        // runs only after the map is filled.
        register();
    }

    /**
     * A second task with the same id would replace the first one in the map.
     */
    private void register(IntegralTask integralTask) {
        tasks.put(integralTask.getTaskInfo().getId(), integralTask);
    }

    /**
     * Lazy creation is synchronized, so at most one manager exists at a time until unregister()
     * clears it.
     */
    public synchronized static IntegralManager getInstance(){
        if(instance == null){
            instance = new IntegralManager();
        }

        return instance;
    }

    public void bindTask(IntegralViewHolder viewHolder, IntegralTask integralTask) {
		viewHolder.setTask(integralTask);
    }

    /**
     * An unknown id is logged and ignored, which leaves the holder unbound.
     */
    public void bindTaskById(IntegralViewHolder viewHolder, String id) {
        IntegralTask task = tasks.get(id);
        if (task == null) {
            Logger.error(tag, "bind: integralTask == null)");
            return;
        }

        bindTask(viewHolder, task);
    }

    @Override
    public void unregister() {
        super.unregister();
        tasks.clear();
        // With instance cleared, a later getInstance() builds and registers a new manager with
        // fresh tasks.
        instance = null;
    }

    public void countShake() {
        // Needs the map to be filled: the constructor registers id 10002 as a ShakeIntegralTask,
        // and unregister() empties the map.
        ShakeIntegralTask shakeTask = (ShakeIntegralTask) tasks.get("10002");
        shakeTask.countShake();
    }

    @Subscribe
    public void onEvent(UserEvent event) {
        // Every registered task sees every event, but the base onUserEvent does nothing, so only
        // tasks that override it react.
        for (IntegralTask task : tasks.values()) {
            task.onUserEvent(event);
        }
    }
}
