/*
 * Runs the shake page for nearby goods. When the page becomes visible it requests the beacon goods
 * list, fills the wheel thumbnails, and only then allows shaking. A shake sends ShakeAroundRequest
 * with the selected prop and spins the wheel, and the ShakeAroundResult picks the slot where the
 * wheel stops. ShakeResultListener then asks the activity for a win or lose page with this
 * fragment as callback; when that page closes, onAction reopens shaking and rescans while shakes
 * remain. The remaining count is stored under a fixed key and drops once per successful result.
 */
package com.taldavio.p2n.xunbao.shake;

import android.animation.Animator;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.listener.SimpleCallback;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.AnimUtils;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.widget.EmptyRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TaskWinRecord;
import com.taldavio.p2n.xunbao._helper.PrizeCallback;
import com.taldavio.p2n.xunbao._helper.ShakeCountUtil;
import com.taldavio.p2n.xunbao._helper.ShakeListener;
import com.taldavio.p2n.xunbao._helper.ShakeWheel;
import com.taldavio.p2n.xunbao._helper.integral.IntegralManager;
import com.taldavio.p2n.xunbao._helper.useprop.PropAdapter;
import com.taldavio.p2n.xunbao._helper.useprop.PropHolder;
import com.taldavio.p2n.xunbao.listener.PropListClickListener;
import com.taldavio.p2n.xunbao.shake.request.BeaconListResult;
import com.taldavio.p2n.xunbao.shake.request.ScanBeaconRequest;
import com.taldavio.p2n.xunbao.shake.request.ShakeAroundRequest;
import com.taldavio.p2n.xunbao.shake.request.ShakeAroundResult;
import com.google.common.eventbus.Subscribe;


public class ShakeAroundFragment extends BaseFragment<ShakeActivityMain>
        implements SimpleCallback,
        ShakeListener {

    private Animator showAnimator, hideAnimator;
    /**
     * Receives the wheel outcome passed to groupHelper.prepare: null for a loss, a TaskWinRecord
     * for a win.
     */
    private PrizeCallback resultListener = new ShakeResultListener(this);
    private int remainingCount;
    private TextView countText;

    EmptyRecyclerView recyclerView;
    private ShakeWheel groupHelper;
    /**
     * False while a scan, a shake request or a result page is pending; a send that fails in
     * onShake leaves it true.
     */
    private boolean canShake = true;
    /**
     * Slots of the current wheel, from the last successful beacon list; onEvent(ShakeAroundResult)
     * matches the returned record against it.
     */
    private java.util.List<TaskWinRecord> goodsList;

    private void setupPropViews() {
        recyclerView = (EmptyRecyclerView) findViewById(R.id.rccView);
        recyclerView.setEmptyView(PropListClickListener.asView(findViewById(R.id.empty_view)), false);

        ImageView propImage = (ImageView) findViewById(R.id.iv_prop_thumb);
        TextView propName = (TextView) findViewById(R.id.tv_prop_func);

        PropAdapter mainAdapter = new PropAdapter(getBaseActivity(),
                getBaseActivity().getPropManager().getProps());

        PropHolder propHolder = new PropHolder(R.mipmap.btn_addition_c, propImage, propName);
        getBaseActivity().getPropManager().bindRecycler(tag, recyclerView, mainAdapter,
                propHolder, new AroundFragmentCallback(this));
    }

    final void showList() {
        // Both slide animators are created on first use and reused afterwards.
        if (showAnimator == null) showAnimator = AnimUtils.createSlideInAnimator(recyclerView, 300);
        showAnimator.start();
    }

    final void hideList() {
        if (hideAnimator == null) hideAnimator = AnimUtils.createSlideOutAnimator(recyclerView, 300);
        hideAnimator.start();
    }

    private void startShake() {
        canShake = false;
        // canShake is cleared before sending and set again only by a successful BeaconListResult;
        // the loading text shows only when the request actually went out.
        if (RequestSender.sendJsonPost(new ScanBeaconRequest(this))) {
            countText.setText("正在拉取宝贝");
        }
    }

    private void reserveSlot() {

    }

    private void updateCountText() {
        countText.setText(AppUtils.getString(R.string.can_also_shake_xxx_time, remainingCount));
    }

    @Override
    public void onAction() {
        // Called when the result page closes. With shakes left, a new scan starts and shaking
        // waits for it; with none, the next shake shows the no-chance page.
        canShake = true;
        if (remainingCount > 0) startShake();
    }

    @Override
    public void onUserVisible(boolean userVisible) {
        // Each call starts a new scan, which clears canShake until the list arrives.
        startShake();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shake_fragment_around;
    }

    @Override
    public void initData() {
        countText = (TextView) findViewById(R.id.tv_shake_count);

        groupHelper = new ShakeWheel(findViewById(R.id.v_group));
        registerRxManager();

        // Read with the same fixed key that onEvent(ShakeAroundResult) writes after each
        // successful result.
        remainingCount = ShakeCountUtil.getCount("cs0001", 3);
        updateCountText();
        reserveSlot();
        setupPropViews();

        // Both the prop thumbnail and the centre item toggle the prop list.
        ViewBinder.bindClicksInView(getRootView(), new ToggleClickListener(this),
                R.id.iv_prop_thumb, R.id.item_center);
    }

    @Override
    public void onShake() {
        if (canShake) {
            // With no shakes left the no-chance page opens with this fragment as callback, so
            // onAction runs when it closes.
            if (remainingCount <= 0) {
                getBaseActivity().attachFragment(this, ShakeCityLoseFragment.newInstance(R.mipmap.shake_around_no_chance));
                canShake = false;
                return;
            }
            // The selected prop's tools id goes with the request; the prop is consumed, and the
            // shake counted, only once the request is sent.
            boolean sent = RequestSender.sendJsonPost(new ShakeAroundRequest(this)
                    .setUserToolsId(getBaseActivity().getPropManager().getPropToolsId(tag)));

            if (sent) {
                getBaseActivity().playFeedback(0);
                canShake = false;
                groupHelper.start(-1);
                getBaseActivity().getPropManager().useProp(tag);
                IntegralManager.getInstance().countShake();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        groupHelper.cancel();
    }

    @Subscribe
    public void onEvent(BeaconListResult result) {
        if (result.rejectsTag(this)) return;
        // The count text replaces the loading text whether or not the scan succeeded; shaking is
        // reopened only on success.
        updateCountText();
        if (result.success) {
            ImageView[] thumbs = groupHelper.getThumbs();
            goodsList = result.data;
            // Fills at most as many thumbs as there are records, so a short list leaves the
            // remaining thumbs unchanged. Winning records show their goods image and the others a
            // default image.
            for (int i = 0; i < thumbs.length; i++) {
                if (i >= goodsList.size()) break;
                TaskWinRecord item = goodsList.get(i);
                if (item.getIsWining()) {
                    ImageLoaders.displayPropThumb(item.getGoodsMainPath(), thumbs[i]);
                } else {
                    thumbs[i].setImageResource(R.mipmap.scroll_default_thx);
                }
            }
            canShake = true;
        }
    }

    @Subscribe
    public void onEvent(ShakeAroundResult result) {
        if (result.rejectsTag(this)) return;
        // On a failure, or when no goods list is loaded yet, the result falls through to the loss
        // path below.
        if (result.success && goodsList != null) {
            remainingCount--;
            ShakeCountUtil.updateCount("cs0001", remainingCount);
            updateCountText();
            for (int i = 0; i < goodsList.size(); i++) {
                // Found with List.indexOf, so the match relies on TaskWinRecord equality; a record
                // not in the list also falls through to a loss, after the count has dropped.
                int position = goodsList.indexOf(result.data);
                if (position != -1) {
                    // Positions are capped at 7. For example, with 10 records and a hit at index
                    // 9, the toast reports item 10 of 10 and the wheel stops on slot 7.
                    if (position >= 8) {
                        ToastHelper.show("本次共有" + goodsList.size() + "个宝贝," + "你抽中了第" + (position + 1) + "位的宝贝");
                        position = 7;
                    }
                    if (!result.data.getIsWining()) {
                        // A non-winning hit still stops on its own slot, but null makes
                        // ShakeResultListener show the loss page.
                        result.data = null;
                    }
                    groupHelper.prepare(position, result.data, resultListener);
                    return;
                }
            }
        }
        // On the loss path the server message, if any, is shown, and the wheel stops on slot 7
        // with no prize.
        if (result.data != null && !TextUtils.isEmpty(result.data.getMsg())) {
            ToastHelper.show(result.data.getMsg());
        }
        groupHelper.prepare(7, null, resultListener);
    }
}
