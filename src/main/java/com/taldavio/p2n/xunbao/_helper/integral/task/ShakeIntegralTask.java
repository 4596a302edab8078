/*
 * Runs a shake task as a saved state machine. A claim click moves it to 1, countShake counts up to
 * 10 shakes while in 1 and then moves it to 2, and a successful points request moves it to 3.
 * Every state change goes through updateButton, which saves and redraws. setup restores both the
 * state and the shake count.
 */
package com.taldavio.p2n.xunbao._helper.integral.task;

import android.view.View;

import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;
import com.taldavio.p2n.xunbao._helper.integral.IntegralTaskInfo;
import com.taldavio.p2n.xunbao._helper.integral.IntegralTask;
import com.taldavio.p2n.xunbao.treasure.request.IntegralRecordRequest;

public class ShakeIntegralTask extends IntegralTask {
    public ShakeIntegralTask(IntegralTaskInfo taskInfo) {
        super(taskInfo);
    }

    private int state;
    private int shakeCount;

    @Override protected int computeState() {
        return this.state;
    }

    @Override protected void onClaimClick(View view) {
        this.updateButton(1);
    }

    private void updateButton(int newState) {
        this.state = newState;
        // Saved at once, so a restart resumes the same step through setup.
        PreferenceStore.putInt("IntegralApply_InitState", this.state);
        this.refresh();
    }

    @Override public void setup() {
        this.shakeCount = PreferenceStore.getInt("IntegralApply_ShakeCount", 0);
        this.state = PreferenceStore.getInt("IntegralApply_InitState", 0);
    }

    @Override protected void onClaimedClick(View view) {
        ToastHelper.show("您只摇了" + this.shakeCount + "次,赶快去摇一摇吧");
    }

    @Override protected void onGainPointsClick(View view) {
        // The state moves to 3 only when the request succeeds; otherwise it stays where it was.
        if (RequestSender.sendJsonPost(new IntegralRecordRequest(null, this.getTaskInfo(), 2))) {
            this.playAnimation();
            this.updateButton(3);
        }
    }

    /**
     * Counts shakes only while in state 1 and stops at 10. Reaching 10 sets and saves state 2,
     * and redraws a bound row.
     */
    public void countShake() {
        if ((state == 1) && (this.shakeCount < 10)) {
            ++this.shakeCount;
            PreferenceStore.putInt("IntegralApply_ShakeCount", shakeCount);
            if (this.shakeCount == 10) {
                this.updateButton(2);
            }
        }
    }
}
