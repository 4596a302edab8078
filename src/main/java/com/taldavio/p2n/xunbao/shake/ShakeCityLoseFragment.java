/*
 * Shows one full-screen image chosen by the caller, either the loss image or the no-chance image.
 * When the image is tapped, the page closes through the activity's back handling. newInstance
 * stores the drawable id in the arguments, and initData reads it from there.
 */
package com.taldavio.p2n.xunbao.shake;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.listener.ConsumeTouchListener;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.xunbao.R;

/**
 * 沒中奖/次数用完
 */
public class ShakeCityLoseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * res must be a drawable resource id, because initData hands it to setImageResource.
     */
    public static ShakeCityLoseFragment newInstance(int res) {
        ShakeCityLoseFragment f = new ShakeCityLoseFragment();
        Bundle b = new Bundle();
        b.putInt("tag_res", res);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shake_fragment_lose;
    }

    @Override
    public void initData() {
        //消耗触摸事件，让下层界面无法响应
        getRootView().setOnTouchListener(new ConsumeTouchListener());

        ImageView thumb = (ImageView) findViewById(R.id.iv_thumb);
        // Needs the arguments that newInstance sets; an instance built any other way has none.
        thumb.setImageResource(getArguments().getInt("tag_res"));
        ViewBinder.bindClicks(this, thumb);
    }

    @Override
    public void onClick(View v) {
        getBaseActivity().onBackPressed();
    }
}
