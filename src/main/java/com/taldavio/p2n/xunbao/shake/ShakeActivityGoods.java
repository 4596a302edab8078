/*
 * Shake-to-win screen for one goods item, whose id arrives in the intent. A shake reported by the
 * ShakeDetector is gated by canShake and the stored shake count. It plays the split-screen
 * animation with vibration and sound, and after 1500 ms ShakeCheckTask sends the use request. The
 * UseToolResult event decrements and saves the count, and 500 ms later GoodsResultTask shows a
 * result fragment. canShake stays false across that cycle and is restored on a failed send or
 * response, on the no-chance result, or when back removes the last fragment.
 */
package com.taldavio.p2n.xunbao.shake;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.frame.widget.RotateImageView;
import com.taldavio.p2n.frame.widget.explosion.ExplosionField;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.ShakeCountUtil;
import com.taldavio.p2n.xunbao._helper.ShakeDetector;
import com.taldavio.p2n.xunbao._helper.ShakeListener;
import com.taldavio.p2n.xunbao._helper.useprop.PropAdapter;
import com.taldavio.p2n.xunbao._helper.useprop.PropHolder;
import com.taldavio.p2n.xunbao._helper.useprop.UserPropAnimView;
import com.taldavio.p2n.xunbao._helper.useprop.UserPropManager;
import com.taldavio.p2n.xunbao.listener.UserEvent;
import com.taldavio.p2n.xunbao.shake.request.PutTreasureInBoxRequest;
import com.taldavio.p2n.xunbao.shake.request.UseToolResult;
import com.google.common.eventbus.Subscribe;

public class ShakeActivityGoods extends BaseActivity implements ShakeListener {

    /**
     * Timings in milliseconds for Vibrator.vibrate(long[], int): wait 100, buzz 400, wait 100,
     * buzz 400; played once because the repeat index is -1.
     */
    private static final long[] VIBRATE_PATTERN = {100, 400, 100, 400};
    RotateImageView shakeCircleView;
    private SoundPool soundPool;
    /**
     * Sample ids in load order, matching the playShakeEffect codes: index 0 plays with the shake
     * vibration, 1 on a loss, 2 on a win.
     */
    private final int[] soundIds = new int[3];
    private ShakeDetector sensorHelper;
    private Vibrator vibrator;
    private int shakeCount;
    private TextView countText;

    private View topHalfView, bottomHalfView, shakeView;
    private ObjectAnimator topAnimator, bottomAnimator;

    /**
     * One instance is reused for every shake; when it runs it reads goodsId, propManager and
     * rotateAnimator from this activity.
     */
    private Runnable resetTask = new ShakeCheckTask(this);

    String goodsId;
    ObjectAnimator rotateAnimator;

    /**
     * Gate for onShake: cleared when a shake starts, and set again by ShakeCheckTask,
     * GoodsResultTask, onEvent(UseToolResult) or onBackPressed.
     */
    boolean canShake = true;

    UserPropManager propManager = new UserPropManager();

    private ObjectAnimator createTranslateAnimator(View target, float toY) {
        // The offset is a fraction of the view's measured height. For example, a 200 px half with
        // toY -0.5 gives -100, so the keyframes 0, -100, -100, -100, 0 over 1500 ms move it out,
        // hold it, then bring it back.
        float toYDelta = toY * target.getMeasuredHeight();
        // 每个值都是相对于动画起始位置的位移，而不是位移增量
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", 0, toYDelta, toYDelta, toYDelta, 0);
        animator.setDuration(1500);
        return animator;
    }

    public static Intent newIntent(Context context, String goodsId) {
        Intent i = new Intent(context, ShakeActivityGoods.class);
        i.putExtra("goodsId", goodsId);
        return i;
    }

    private void bindPropViews() {
        RecyclerView propList = (RecyclerView) findViewById(R.id.rccView);
        ImageView propImage = (ImageView) findViewById(R.id.iv_prop_thumb);
        TextView propName = (TextView) findViewById(R.id.tv_prop_func);

        PropAdapter mainAdapter = new PropAdapter(self(), propManager.getProps());

        propManager.setAnimView(UserPropAnimView.attachTo(this));
        propManager.setExplosionField(ExplosionField.attachTo(this));

        PropHolder propHolder = new PropHolder(R.mipmap.btn_addition_c, propImage, propName);
        // The prop selection is registered under this activity's tag, which ShakeCheckTask later
        // uses to look up and consume the selected prop.
        propManager.bindRecycler(tag, propList, mainAdapter, propHolder);
    }

    //region shake action

    private void initSounds() {
        // SoundPool.Builder and AudioAttributes exist from API 21; older devices use the
        // constructor with up to 10 streams on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        } else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
        soundIds[0] = soundPool.load(self(), R.raw.shake_sound_male, 1);
        soundIds[1] = soundPool.load(self(), R.raw.shake_nomatch, 1);
        soundIds[2] = soundPool.load(self(), R.raw.shake_match, 1);
    }

    private void startAnimations() {
        // Animators are built on the first shake and reused, so the translate offsets use the
        // heights measured at that moment.
        if (topAnimator == null) {
            topAnimator = createTranslateAnimator(topHalfView, -0.5f);
        }
        if (bottomAnimator == null) {
            bottomAnimator = createTranslateAnimator(bottomHalfView, 0.5f);
        }
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(shakeView, "Rotation", 0f, 60f, 0f).setDuration(400);
            rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        }
        // Reset on every shake because ShakeCheckTask sets the repeat count to 0 to end the wobble
        // loop.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
        topAnimator.start();
        bottomAnimator.start();
    }

    private void updateCountText() {
        countText.setText(String.valueOf(shakeCount));
    }

    /**
     * 寻宝城市范围内摇一摇震动 音效 反馈
     */
    public void playShakeEffect(int code) {
        // Code 0 also vibrates; a code outside 0..2 plays nothing. For example, GoodsResultTask
        // passes 1 for a loss and 2 for a win, which give sound only.
        if (code == 0) vibrator.vibrate(VIBRATE_PATTERN, -1);
        if (code >= 0 && code < soundIds.length) {
            soundPool.play(soundIds[code], 1, 1, 0, 0, 1);
        }
    }

    public void showFragment(Fragment f) {
        // Each result page is pushed onto the back stack that onBackPressed counts;
        // commitAllowingStateLoss lets the delayed result tasks commit even after the state has
        // been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.container, f).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onShake() {
        if (canShake) {
            // With no shakes left, only the no-chance page shows, and canShake stays false until
            // back dismisses it.
            if (shakeCount <= 0) {
                canShake = false;
                showFragment(ShakeCityLoseFragment.newInstance(R.mipmap.shake_city_no_changce));
            } else {
                canShake = false;
                startAnimations();
                playShakeEffect(0);
                // The 1500 ms delay matches the length of the half-view animation, so the request
                // goes out as the halves close.
                MainThreadHandler.postDelayedByTag(tag, resetTask, 1500L);
            }
        }
    }

    //endregion

    @Override
    public void initView() {
        shakeCircleView = (RotateImageView) findViewById(R.id.v_shake_circle);
        topHalfView = findViewById(R.id.v_top_half);
        bottomHalfView = findViewById(R.id.v_bottom_half);
        shakeView = findViewById(R.id.v_shake);
    }

    /**
     * 返回栈只剩一个 Fragment 时，弹出后刷新次数并恢复摇一摇。
     */
    @Override
    public void onBackPressed() {
        // A count of 1 means the page being popped is the last result page. The number is redrawn
        // here because onEvent(UseToolResult) changes shakeCount without updating the text.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            updateCountText();
            canShake = true;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerRx();
        setContentView(R.layout.shake_activity_shake_goods);

        goodsId = getIntent().getStringExtra("goodsId");

        sensorHelper = new ShakeDetector(this, this);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        initSounds();

        // The count is stored per goodsId and written back by onEvent(UseToolResult) after each
        // accepted response.
        shakeCount = ShakeCountUtil.getCount(goodsId, 0);
        countText = (TextView) findViewById(R.id.tv_shake_count);
        updateCountText();

        bindPropViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
        propManager.unregister();
    }

    @Subscribe
    public void onEvent(UserEvent event) {
        RequestSender.sendJsonPost(new PutTreasureInBoxRequest());
    }

    @Subscribe
    public void onEvent(UseToolResult result) {
        // The tag filter comes first, so a result that rejectsTag excludes neither changes the
        // count nor reopens shaking.
        if (result.rejectsTag(this)) return;

        // A failed or empty response costs no shake: shaking reopens and the circle stops, with no
        // result page.
        if (!result.success || result.data == null) {
            canShake = true;
            shakeCircleView.stopRotate();
            return;
        }
        // The count drops only for an accepted response and is saved at once; the visible number
        // updates later in onBackPressed.
        shakeCount--;
        ShakeCountUtil.updateCount(goodsId, shakeCount);
        // Waits 500 ms before GoodsResultTask shows the outcome.
        MainThreadHandler.postDelayedByTag(tag, new GoodsResultTask(this, result), 500L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The detector is started in onResume and stopped here, so shakes are reported only while
        // the activity is resumed.
        sensorHelper.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorHelper.start();
    }
}
