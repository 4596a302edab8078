/*
 * Hosts the three shake pages (city, around, task) in a ViewPager and routes each detected shake
 * to the page currently shown, if that page is a ShakeListener. Pages show a result by calling
 * attachFragment with themselves as callback. Only one result page is kept at a time, and its
 * callback's onAction runs when back removes it. The activity also owns the prop manager and
 * explosion field that the pages reach through getters. On a UserEvent it reloads the props and
 * refreshes the login-dependent views of open result pages.
 */
package com.taldavio.p2n.xunbao.shake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.listener.SimpleCallback;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.paging.PagerFragmentAdapter;
import com.taldavio.p2n.frame.widget.explosion.ExplosionField;
import com.taldavio.p2n.frame.widget.indicator.IndicatorRadioGroup;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.ShakeDetector;
import com.taldavio.p2n.xunbao._helper.ShakeFeedback;
import com.taldavio.p2n.xunbao._helper.ShakeListener;
import com.taldavio.p2n.xunbao._helper.useprop.UserPropAnimView;
import com.taldavio.p2n.xunbao._helper.useprop.UserPropManager;
import com.taldavio.p2n.xunbao.listener.UserEvent;
import com.taldavio.p2n.xunbao.shake.request.PutTreasureInBoxRequest;
import com.google.common.eventbus.Subscribe;

import java.util.List;

public class ShakeActivityMain extends BaseActivity implements ShakeListener {

    /**
     * Background colours indexed by page position, in the same order as the page classes given to
     * PagerFragmentAdapter.
     */
    private static final int[] TAB_COLORS = {
            R.color.shake_city_color,
            R.color.shake_around_color,
            R.color.shake_task_color};

    private ShakeFeedback shakeHelper;
    private ShakeDetector sensorHelper;
    private PagerFragmentAdapter pagerAdapter;
    private View rootView;
    /**
     * Callback of the result page now on the back stack; null means none is showing and
     * attachFragment may add one.
     */
    private SimpleCallback currentFragment;

    private UserPropManager propManager;
    private ExplosionField explosionField;
    public static Intent newIntent(Context context, int pos) {
        Intent intent = new Intent(context, ShakeActivityMain.class);
        intent.putExtra("position", pos);
        return intent;
    }

    final void setTabColor(int pos) {
        // pos must be a page index from 0 to 2, or the array lookup throws.
        rootView.setBackgroundColor(getResources().getColor(TAB_COLORS[pos]));
    }

    public void attachFragment(SimpleCallback callback, Fragment fragment) {
        // A request made while a result page is showing is dropped along with its fragment.
        if (currentFragment == null) {
            currentFragment = callback;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    public void playFeedback(int code) {
        shakeHelper.playFeedback(code);
    }

    @Override
    public void onShake() {
        // Shakes on a page that does not implement ShakeListener are ignored.
        Fragment fragment = pagerAdapter.getCurrentFragment();
        if (fragment instanceof ShakeListener) {
            ((ShakeListener) fragment).onShake();
        }
    }

    /**
     * 返回栈只剩一个 Fragment 时，弹出后通知回调并清除当前回调。
     */
    @Override
    public void onBackPressed() {
        // With one entry left, the result page is about to be popped, and onAction lets its page
        // resume; for example, ShakeAroundFragment starts a new scan.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            currentFragment.onAction();
            currentFragment = null;
        }
        super.onBackPressed();
    }

    UserPropAnimView propAnimView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shake_activity_main);

        // The explosion field and prop manager are created before the pager builds its pages,
        // which read them through getPropManager and getExplosionField.
        explosionField = ExplosionField.attachTo(this);
        propManager = new UserPropManager();
        getRxManager().addHelper(propManager);
        propManager.setExplosionField(explosionField);

        propAnimView = UserPropAnimView.attachTo(this);
        propManager.setAnimView(propAnimView);

        registerRx();
        rootView = findViewById(R.id.rootView);
        sensorHelper = new ShakeDetector(this, this);
        shakeHelper = ShakeFeedback.create(self());

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // With three pages, a limit of 3 keeps every page alive, so state such as a running wheel
        // survives swiping.
        viewPager.setOffscreenPageLimit(3);

        // Start page from the intent, defaulting to the first; it also picks the initial
        // background colour.
        int pos = getIntent().getIntExtra("position", 0);
        pagerAdapter = PagerFragmentAdapter.create(getSupportFragmentManager(),
                viewPager,
                ShakeCityFragment.class,
                ShakeAroundFragment.class,
                ShakeTaskFragment.class);
        viewPager.setCurrentItem(pos);
        setTabColor(pos);

        IndicatorRadioGroup indicatorView = (IndicatorRadioGroup) findViewById(R.id.indicator_title);
        indicatorView.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ShakePageListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the feedback helper is released here; the prop manager was handed to the Rx manager
        // in onCreate.
        shakeHelper.release();
    }

    @Subscribe
    public void onEvent(UserEvent event) {
        RequestSender.sendJsonPost(new PutTreasureInBoxRequest());
        // After a login change the props are reloaded, and every ShakeResultFragment still
        // attached redraws its login-dependent buttons.
        propManager.init();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof ShakeResultFragment) {
                ((ShakeResultFragment) fragments.get(i)).refreshLoginViews();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorHelper.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorHelper.start();
    }

    public UserPropManager getPropManager() {
        return propManager;
    }

    public ExplosionField getExplosionField() {
        return explosionField;
    }

    /**
     * The title bar (back and the page tabs), for result pages that cover it.
     */
    ShakeTitleBar createTitleBar() {
        // Wraps the parent of the back arrow, so the bar is whatever layout contains that button.
        return new ShakeTitleBar((View) findViewById(R.id.base_arrow_back).getParent());
    }
}
