/*
 * Tracks a one-time apply task for each user. setup reads a saved flag keyed by user id, and
 * computeState turns login status and that flag into state 0, 2 or 3. A successful points request
 * sets and saves the flag, then animates and redraws. A user event reloads the flag and redraws.
 */
package com.taldavio.p2n.xunbao._helper.integral.task;

import android.view.View;

import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.integral.IntegralTaskInfo;
import com.taldavio.p2n.xunbao._helper.integral.IntegralTask;
import com.taldavio.p2n.xunbao.listener.UserEvent;
import com.taldavio.p2n.xunbao.treasure.request.IntegralRecordRequest;

public class ApplyIntegralTask extends IntegralTask {
    public ApplyIntegralTask(IntegralTaskInfo taskInfo) {
        super(taskInfo);
    }

    private boolean applied;

    @Override public int computeState() {
        // Logged out always gives 0, whatever the flag holds; otherwise the state is 2 until
        // applied, then 3.
        return !AccountManager.getInstance().isLoggedIn() ? 0 : !this.applied ? 2 : 3;
    }

    @Override protected void onClaimClick(View view) {
        LoginChecker.openLoginIfLoggedOut(view.getContext());
    }

    @Override public void onUserEvent(UserEvent event) {
        setup();
        this.refresh();
    }

    @Override protected void onGainPointsClick(View view) {
        if (RequestSender.sendJsonPost(new IntegralRecordRequest(null, this.getTaskInfo(), 1))) {
            this.applied = true;
            // The key includes the user id, so each account on the device keeps its own flag.
            PreferenceStore.putBoolean("IntegralApply" + AccountManager.getInstance().getUserId(), applied);
            this.playAnimation();
            this.refresh();
        }
    }

    @Override public void setup() {
        if (AccountManager.getInstance().isLoggedIn()) {
            this.applied =
                PreferenceStore.getBoolean("IntegralApply" + AccountManager.getInstance().getUserId(), false);
        }
    }
}
