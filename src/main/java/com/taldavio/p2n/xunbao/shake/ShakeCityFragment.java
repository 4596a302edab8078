/*
 * Runs a shake-to-draw screen that allows a limited number of shakes. initData loads the remaining
 * count from ShakeCountUtil and binds the prop list. onShake sends a UseToolRequest and starts the
 * swing animation, and onEvent receives the matching UseToolResult. The canShake flag blocks new
 * sends: it is cleared when a request goes out and set again on a failed response, on an
 * unrecognised result code, or through onAction. A result page is attached no sooner than 1500 ms
 * after the shake, so the animation can play first.
 */
package com.taldavio.p2n.xunbao.shake;

import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.listener.SimpleCallback;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.frame.widget.EmptyRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.listener.PropListClickListener;
import com.taldavio.p2n.xunbao._common.entity.Prize;
import com.taldavio.p2n.xunbao._helper.ShakeCountUtil;
import com.taldavio.p2n.xunbao._helper.ShakeListener;
import com.taldavio.p2n.xunbao._helper.integral.IntegralManager;
import com.taldavio.p2n.xunbao._helper.useprop.PropAdapter;
import com.taldavio.p2n.xunbao._helper.useprop.PropHolder;
import com.taldavio.p2n.xunbao.shake.request.UseToolRequest;
import com.taldavio.p2n.xunbao.shake.request.UseToolResult;
import com.google.common.eventbus.Subscribe;

/**
 * 寻城记
 */
public class ShakeCityFragment extends BaseFragment<ShakeActivityMain> implements SimpleCallback, ShakeListener {

    /**
     * Cleared on a successful send. handleShakeResult resets it only in its default branch, so
     * after a win or a loss onAction has to set it again.
     */
    private boolean canShake = true;
    private TextView countText;
    private ObjectAnimator rotateAnimator;
    /**
     * Stamped in onShake. onEvent measures its 1500 ms hold from this moment.
     */
    private long lastShakeTime;

    private ImageView backgroundImage;

    private ImageView shakeImage;

    /**
     * Loaded from and saved back to ShakeCountUtil under the same key. It drops once per
     * successful response, not once per send.
     */
    private int remainingShakes;

    @Override
    protected int getLayoutId() {
        return R.layout.shake_fragment_city;
    }

    @Override
    public void initView() {
        countText = (TextView) findViewById(R.id.tv_shake_count);
        backgroundImage = (ImageView) findViewById(R.id.iv_shake_bg);
        shakeImage = (ImageView) findViewById(R.id.iv_shake);
    }

    @Override
    public void initData() {
        registerRxManager();

        // The key here is the same one onEvent writes back through updateCount.
        remainingShakes = ShakeCountUtil.getCount("cs0000", 3);
        updateCountText();
        initPropView();
    }

    @Override
    public void onAction() {
        canShake = true;
    }

    private void handleShakeResult(final UseToolResult result) {
        // A value of 0 is a loss and 1 is a win, each with its own feedback code. Any other value
        // shows the no-chance image, and this branch re-enables shaking itself.
        switch (result.data.getIsWining()) {
            case 0:
                getBaseActivity().playFeedback(1);
                getBaseActivity().attachFragment(this,
                        ShakeCityLoseFragment.newInstance(R.mipmap.shake_city_lost));
                break;
            case 1:
                getBaseActivity().playFeedback(2);
                getBaseActivity().attachFragment(this,
                        ShakeResultFragment.withPrize(Prize.fromData(result.data),
                                new ShakeCitySuccessFragment()));
                break;
            default:
                getBaseActivity().attachFragment(this,
                        ShakeCityLoseFragment.newInstance(R.mipmap.shake_city_no_changce));
                canShake = true;
                break;
        }
    }

    @Override
    public void onShake() {
        // When no shakes are left, the flag stays false and the no-chance page is attached without
        // sending anything; onAction must reset it.
        if (canShake) {
            if (remainingShakes <= 0) {
                canShake = false;
                getBaseActivity().attachFragment(this,
                        ShakeCityLoseFragment.newInstance(R.mipmap.shake_city_no_changce));
            } else {
                // The shake only counts when sendJsonPost returns true. Only then are the flag
                // cleared, the animation played, the time stamped, the prop used and the shake
                // counted. The selected prop's tools id for this fragment's tag goes with the
                // request.
                if (RequestSender.sendJsonPost(new UseToolRequest(this)
                        .setUserToolsId(getBaseActivity().getPropManager().getPropToolsId(tag)))) {
                    canShake = false;
                    playShakeAnimation();

                    lastShakeTime = System.currentTimeMillis();
                    getBaseActivity().getPropManager().useProp(tag);
                    IntegralManager.getInstance().countShake();
                }
            }

        }
    }

    /**
     * 播放摆动特效
     */
    private void playShakeAnimation() {
        // The animator is created once and reused on later shakes.
        if (rotateAnimator == null) {
            // Swings the image between -10 and 10 degrees. At 300 ms per run, 3 repeats give 4
            // runs, about 1200 ms in all, which finishes before the 1500 ms result hold.
            rotateAnimator = ObjectAnimator.ofFloat(shakeImage, "Rotation", 0, -10, 0, 10, 0).setDuration(300);
            rotateAnimator.setRepeatCount(3);
        }

        rotateAnimator.start();
        getBaseActivity().playFeedback(0);
    }

    private void updateCountText() {
        countText.setText(AppUtils.getString(R.string.can_also_shake_xxx_time, remainingShakes));
    }

    private void initPropView() {
        EmptyRecyclerView recyclerView = (EmptyRecyclerView) findViewById(R.id.rccView);
        recyclerView.setEmptyView(PropListClickListener.asView(findViewById(R.id.empty_view)), false);
        ImageView thumb = (ImageView) findViewById(R.id.iv_prop_thumb);
        TextView funcText = (TextView) findViewById(R.id.tv_prop_func);

        PropAdapter propAdapter = new PropAdapter(getBaseActivity(), getBaseActivity().getPropManager().getProps());
        PropHolder holder = new PropHolder(R.mipmap.btn_addition_c, thumb, funcText);

        // Binds under this fragment's tag, the same tag onShake uses to look up and consume the
        // selected prop.
        getBaseActivity().getPropManager().bindRecycler(tag, recyclerView, propAdapter, holder);
    }

    @Subscribe
    public void onEvent(final UseToolResult result) {
        // Drops results that rejectsTag says belong to another fragment.
        if (result.rejectsTag(this)) return;

        if (result.success && result.data != null) {
            // For example, a result arriving 400 ms after the shake gets a delay of 1100 ms and
            // shows at 1500 ms. One arriving at 1800 ms gives -300 and is shown at once. A delay
            // of exactly 0 still goes through postDelayedByTag.
            long delay = 1500 - (System.currentTimeMillis() - lastShakeTime);
            if (delay < 0) {
                handleShakeResult(result);
            } else {
                MainThreadHandler.postDelayedByTag(tag, new Runnable() {
                    @Override
                    public void run() {
                        handleShakeResult(result);
                    }
                }, delay);
            }

            // The count is decremented and saved when the response arrives, before the delayed
            // page shows, whatever the isWining code is.
            remainingShakes--;
            ShakeCountUtil.updateCount("cs0000", remainingShakes);
            updateCountText();
        } else {
            // On a failed or empty response, no shake is used up, the count is left as is, and
            // shaking is allowed again.
            canShake = true;
        }
    }
}
