/*
 * Base activity that runs all layout setup through one sequence: the content view is set, the
 * subclass hooks initView, initData and initListener run, and then the optional title bar views
 * are wired. A loading dialog and a LifeCycleManager are created lazily on first use. The
 * per-instance tag is the key under which handler messages, dialogs and HTTP calls are cancelled
 * or released in onDestroy. Resume and pause are reported to AnalyticsUtils, and resume and
 * destroy also to AppContext.
 */
package com.taldavio.p2n.frame.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.taldavio.p2n.frame.app.AppContext;
import com.taldavio.p2n.frame.lifecycle.LifeCycleManager;
import com.taldavio.p2n.frame.http2.HttpClient;
import com.taldavio.p2n.frame.util.AnalyticsUtils;
import com.taldavio.p2n.frame.util.DialogManager;
import com.taldavio.p2n.frame.util.LifecycleHooks;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.frame.widget.loading.LoadingDialog;
import com.taldavio.p2n.xunbao.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Simple class name plus the hex hash code, such as "LoginActivity@" followed by hex digits.
     * toString returns it, and onDestroy cancels work keyed by it.
     */
    public String tag = getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());

    private LoadingDialog loadingDialog;
    private LifeCycleManager rxManager;

    /**
     * Stays null unless the layout has base_tv_title as a TextView, in which case onTitleChanged
     * mirrors setTitle into it.
     */
    private TextView titleView;

    public void initView() {

    }

    public void initData() {

    }

    public void initListener() {

    }

    public final BaseActivity self() {
        return this;
    }

    private void setStatusBarTranslucent() {
        // The translucent status flag only exists from KitKat (API 19); on older versions the
        // window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Both views are optional. A missing or non-TextView title leaves titleView null, and the back
     * arrow is only wired if it exists.
     */
    private void initTitleBar() {
        View title = findViewById(R.id.base_tv_title);
        if (title instanceof TextView){
            titleView = (TextView) title;
        }

        View arrowBack = findViewById(R.id.base_arrow_back);
        if (arrowBack != null) {
            arrowBack.setOnClickListener(new BackClickListener(this));
        }
    }


    /**
     * The layout is set first so the hooks can find views. The title bar is wired after the hooks,
     * so any title set inside them only reaches titleView later through onTitleChanged.
     */
    public void initContentView(int resId, boolean fullscreen) {
        super.setContentView(resId);
        if (fullscreen) {
            setStatusBarTranslucent();
        }
        initView();
        initData();
        initListener();
        initTitleBar();
    }

    @Override
    public void setContentView(int resId) {
        initContentView(resId, false);
    }

    public void openActivity(Class<?> pClass) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }



    protected void registerRx() {
        // Creates the manager on demand. onDestroy only unregisters if a manager exists.
        getRxManager().register(this);
    }

    public void showLoading() {
        // Created on the first call and reused afterwards, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public LifeCycleManager getRxManager() {
        if (rxManager == null) {
            rxManager = new LifeCycleManager();
        }
        return rxManager;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Everything after this is keyed by tag or by this activity and releases work that would
        // otherwise outlive the screen.
        System.out.println("onDestroy TAG=" + tag);
        hideLoading();
        AppContext.onActivityDestroyed(this);
        MainThreadHandler.cancelByTag(tag);
        LifecycleHooks.onActivityEvent(this);
        DialogManager.releaseDialogs(tag);
        HttpClient.getInstance().cancelCalls(tag);
        if (rxManager != null) {
            rxManager.unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.pausePage(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.resumePage(this);
        AppContext.onActivityResumed(this);
    }

    @Override
    public String toString() {
        return tag;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null){
            titleView.setText(title);
        }
    }
    
}
