package com.taldavio.p2n.xunbao.treasure.request;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;
import com.taldavio.p2n.xunbao._common.entity.TaskReceive;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.task.LocalTaskManager;
import com.taldavio.p2n.xunbao.center.MineTaskDetailActivity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Receives ("领取") a task: the server makes the user's task, whose sub-tasks are then bound to
 * their beacons by the local task manager, and TaskStateEvent is posted.
 * Used as the request itself, or as the click listener of a task button, which sends it while the
 * button offers to take the task and opens the task's detail afterwards.
 */
public class TaskReceiveHandler extends JsonRequest implements View.OnClickListener {
    private final String taskId;
    private ActiveInfoDetail detail;
    private TextView button;
    /** Set on the request thread, handed to the task manager on the main thread. */
    private volatile TaskReceive received;

    /**
     * For a known activity, which TaskStateEvent then carries. There is no button, so this one
     * can't serve as a click listener.
     */
    public TaskReceiveHandler(Object tag, String taskId, ActiveInfoDetail detail) {
        super(tag, ApiUrls.addUserTaskUrl);
        this.taskId = taskId;
        this.detail = detail;
    }

    /**
     * For a task button; the event then carries a null activity.
     */
    public TaskReceiveHandler(Object tag, String taskId, TextView button) {
        super(tag, ApiUrls.addUserTaskUrl);
        this.taskId = taskId;
        this.button = button;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        AccountManager.putUserId(params);
        params.put("taskId", taskId);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // An error reply leaves received null, so onResponse does nothing.
        if (isError(json, true)) return;
        received = parseData(json, TaskReceive.class);
        setHandler(new TaskStateEvent(true, detail));
    }

    @Override
    protected void onResponse(JSONObject json) {
        // Nothing to do unless onSuccess parsed a task. Clearing it after hand-over keeps a second
        // call from receiving the same task again.
        if (received == null) return;
        LocalTaskManager.getInstance().receiveTask(received);
        received = null;
        // The new label no longer matches get_the_task, so the next click opens the detail instead
        // of sending again.
        if (button != null) {
            button.setText(R.string.look_code);
            button.setBackgroundResource(R.drawable.btn_cyan_circle);
        }
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // A logged-out user is sent to login and nothing is sent.
        if (LoginChecker.openLoginIfLoggedOut(context)) return;
        // The label is the state: only the "get the task" text sends. Needs the button
        // constructor, since the other one leaves button null.
        if (button.getText().toString().equals(AppUtils.getString(R.string.get_the_task))) {
            RequestSender.sendJsonPost(this);
        } else {
            context.startActivity(MineTaskDetailActivity.createIntent(context, taskId));
        }
    }
}
