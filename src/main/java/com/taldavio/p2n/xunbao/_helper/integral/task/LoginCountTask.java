/*
 * Counts the days this month on which setup ran and allows one points claim per day. setup
 * restarts the saved count when the month of the last recorded day differs from today's, adds one
 * at most once per day, and picks state 2 or 3 by whether today was already claimed. A successful
 * claim saves today as claimed and sets state 3.
 */
package com.taldavio.p2n.xunbao._helper.integral.task;

import android.view.View;

import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;
import com.taldavio.p2n.xunbao._common.util.DateFormatUtils;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.integral.IntegralTaskInfo;
import com.taldavio.p2n.xunbao._helper.integral.IntegralTask;
import com.taldavio.p2n.xunbao.treasure.request.IntegralRecordRequest;

import java.text.SimpleDateFormat;

public class LoginCountTask extends IntegralTask {
    public LoginCountTask(IntegralTaskInfo taskInfo) {
        super(taskInfo);
    }

    private int state;
    public int loginDays;

    @Override protected int computeState() {
        return state;
    }

    @Override protected void onGainPointsClick(View view) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            LoginChecker.openLoginIfLoggedOut(view.getContext());
        } else if (RequestSender.sendJsonPost(new IntegralRecordRequest(null, this.getTaskInfo(), 0))) {
            // Saving today's start is what makes setup choose state 3 again for the rest of the
            // day.
            PreferenceStore.putLong("loginCountRecordGet", DateFormatUtils.getTodayStart());
            state = 3;
            this.playAnimation();
            this.refresh();
        }
    }

    @Override public void setup() {
        long todayStart = DateFormatUtils.getTodayStart();

        // The counter starts again from 0 in a new month.
        SimpleDateFormat month = DateFormatUtils.createFormat("yyyy-MM");
        // With no saved record, the default 0 formats to a long-past month, so a first run starts
        // counting from 0.
        boolean sameMonth = month.format(PreferenceStore.getLong("loginCountRecord", 0L)).equals(month.format(todayStart));
        loginDays = sameMonth ? PreferenceStore.getInt("loginCount", 0) : 0;

        // count each new day only once
        if (todayStart != PreferenceStore.getLong("loginCountRecord", 0L)) {
            PreferenceStore.putLong("loginCountRecord", todayStart);
            // Example: last record on the 3rd with count 3, opened on the 5th of the same month:
            // the count becomes 4 and the 5th is saved, so opening again that day leaves it at 4.
            loginDays++;
            PreferenceStore.putInt("loginCount", loginDays);
        }
        if (todayStart != PreferenceStore.getLong("loginCountRecordGet", 0L)) {
            state = 2;
        } else {
            state = 3;
        }
    }

    @Override protected String getTitleText() {
        return String.format("月累计登录%d天", loginDays);
    }
}
