/*
 * Fragment base typed to a BaseActivity subclass T. It inflates getLayoutId once and reuses that
 * root view when the view is recreated, but runs the init hooks on every onCreateView.
 * onUserVisible fires once the view exists and the user-visible hint is true, and passes first as
 * true only on the first dispatch. The per-instance tag cancels handler messages and HTTP calls on
 * destroy, and rxManager is created eagerly and unregistered then as well.
 */
package com.taldavio.p2n.frame.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.lifecycle.LifeCycleManager;
import com.taldavio.p2n.frame.http2.HttpClient;
import com.taldavio.p2n.frame.util.AnalyticsUtils;
import com.taldavio.p2n.frame.util.MainThreadHandler;

public abstract class BaseFragment<T extends BaseActivity>
        extends Fragment {

    protected String tag = getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    protected LifeCycleManager rxManager = new LifeCycleManager();

    /**
     * Cast from getActivity() in onCreate; null before that.
     */
    private T activity;
    private View rootView;
    private boolean viewCreated;
    /**
     * Cleared after the first onUserVisible, so later dispatches pass false.
     */
    private boolean firstVisible = true;

    /**
     * Returning -1 skips inflation and leaves rootView null.
     */
    protected abstract int getLayoutId();

    public void initView() {}

    public void initData() {}

    public void initListener() {}

    protected void registerRxManager() {
        rxManager.register(this);
    }

    public View findViewById(int resId) {
        // Requires rootView, so it only works after onCreateView with a real layout id.
        return rootView.findViewById(resId);
    }

    public void openActivity(Class pClass) {
        activity.openActivity(pClass);
    }

    public void onUserVisible(boolean first) {
        Log.d(tag,"onUserVisible,isFirst" + " = " + first);
    }

    private void dispatchUserVisibleHint() {
        // Both conditions are required. A true hint before the view exists does nothing, and
        // onCreateView dispatches later with first as true, while later true hints pass false.
        if (viewCreated && getUserVisibleHint()) {
            onUserVisible(firstVisible);
            if (firstVisible) {
                firstVisible = false;
            }
        }
    }

    public View getRootView() {
        return rootView;
    }

    public T getBaseActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return getBaseActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (T) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int layoutId = getLayoutId();
        // Reused on later onCreateView calls, such as returning from the back stack, and the hooks
        // then rerun against the same views.
        if (rootView == null && layoutId != -1) {
            rootView = inflater.inflate(layoutId,container,false);
        }
        initView();
        initData();
        initListener();
        // Set before the dispatch so that a hint that is already true is delivered now.
        viewCreated = true;
        dispatchUserVisibleHint();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainThreadHandler.cancelByTag(tag);
        HttpClient.getInstance().cancelCalls(tag);
        rxManager.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics pages are keyed by the fully qualified class name.
        AnalyticsUtils.endPage(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.startPage(getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only true hints dispatch; becoming hidden is not reported.
        if (isVisibleToUser) {
            dispatchUserVisibleHint();
        }
    }

    @Override
    public String toString() {
        return tag;
    }

}
