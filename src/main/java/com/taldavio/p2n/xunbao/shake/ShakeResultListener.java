/*
 * Turns the wheel outcome of ShakeAroundFragment into a result page. A null result plays loss
 * feedback (code 1) and opens the lose page; a TaskWinRecord plays win feedback (code 2) and opens
 * the success page built from its Prize. The fragment is passed as callback, so closing the page
 * runs its onAction.
 */
package com.taldavio.p2n.xunbao.shake;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.Prize;
import com.taldavio.p2n.xunbao._common.entity.TaskWinRecord;
import com.taldavio.p2n.xunbao._helper.PrizeCallback;

class ShakeResultListener implements PrizeCallback {
    final ShakeAroundFragment fragment;

    ShakeResultListener(ShakeAroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int key, Object result) {
        if (result == null) {
            fragment.getBaseActivity().playFeedback(1);
            fragment.getBaseActivity().attachFragment(fragment, ShakeCityLoseFragment.newInstance(R.mipmap.shake_around_lose));
        } else if (result instanceof TaskWinRecord) {
            TaskWinRecord prize = (TaskWinRecord)result;
            fragment.getBaseActivity().playFeedback(2);
            fragment.getBaseActivity().attachFragment(fragment, ShakeSuccessFragment.withPrize(Prize.fromRecord(prize), new ShakeSuccessFragment()));
        }
    }
}
