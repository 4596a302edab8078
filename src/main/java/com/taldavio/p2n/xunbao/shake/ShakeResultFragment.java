/*
 * Base class for shake result pages. withPrize stores a Prize in the arguments, and onCreate reads
 * it into prize for subclasses before their initData runs. initData stops touches from reaching
 * the screen underneath. If the layout has a view with id view, it hands that view to the
 * activity's title bar 200 ms later. refreshLoginViews is an empty hook that subclasses can
 * override.
 */
package com.taldavio.p2n.xunbao.shake;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.listener.ConsumeTouchListener;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.Prize;

/**
 * 摇一摇结果
 */
public abstract class ShakeResultFragment extends BaseFragment {

    protected Prize prize;

    /**
     * Returns the fragment that was passed in, with its arguments replaced by a new bundle.
     */
    public static ShakeResultFragment withPrize(Prize prize, ShakeResultFragment fragment) {
        Bundle b = new Bundle();
        b.putParcelable("goods", prize);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initData() {
        getRootView().setOnTouchListener(new ConsumeTouchListener());

        final View view = findViewById(R.id.view);

        if (view != null) {
            // The cast assumes the host is ShakeActivityMain. Any exception from the cast or the
            // attach is swallowed, and the page then shows without that view in the title bar.
            MainThreadHandler.postDelayedToMain(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((ShakeActivityMain) getBaseActivity()).createTitleBar().attachView(view);
                    } catch (Exception e) {

                    }
                }
            }, 200);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so both hide the view.
     */
    public static void setVisibleIfNotEmpty(String content, View v) {
        if (TextUtils.isEmpty(content)) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    public void refreshLoginViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        // prize stays null when the fragment has no arguments.
        if (b != null) {
            prize = b.getParcelable("goods");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
